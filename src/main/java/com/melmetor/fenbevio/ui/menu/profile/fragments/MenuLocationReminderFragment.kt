/*
 * Drives the location-reminder dialog and the location permission flow behind it. Each button logs
 * a tracking event and closes the screen through the activity's back press. Confirming writes a
 * preference flag when permission is already held; otherwise the request that
 * checkPermissionAllowed launches stays pending. checkPermissionAllowed both tests and requests
 * permissions under request code 9, and onRequestPermissionsResult answers that code by updating
 * the pending-reminder flag in the view model shared with the activity.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentLocationReminderBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuLocationReminderFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the pending-reminder flag set
     * here stays visible to other screens after this one closes.
     */
    private val viewModel by sharedViewModel<ProfileMenuViewModel>()
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: FragmentLocationReminderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_disable_location_reminder_on_dialog")
            // Clears the pending reminder before leaving, so declining undoes an earlier grant.
            viewModel.setPendingReminder(false)
            activity?.onBackPressed()
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_location_reminder_dialog")
            activity?.onBackPressed()
        }
        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_enable_location_reminder_on_dialog")
            // A false result means a permission request has just been launched, so neither branch
            // below runs a second request.
            if (checkPermissionAllowed()) {
                // The flag is written only when permission is already held; with no context
                // nothing is stored, but the screen still closes.
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.let {
                    it.edit().putBoolean("IS_GEOFENCING_NOTIFICATION_ON", true).apply()
                }
                activity?.onBackPressed()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || activity?.let {
                    ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } != true
            ) {
                // Reached below Android Q, or when no rationale is due for background location,
                // which covers both a first request and a lasting denial.
                showNeedLocationPermission(true)
            }
        }
        // Runs on open, so a missing permission is requested at once; the result is ignored here
        // and comes back through onRequestPermissionsResult.
        checkPermissionAllowed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_location_reminder_dialog")
    }

    /**
     * Returns true only when the needed permissions are granted, or when there is no context.
     * Otherwise it launches a request and returns false. For example, on Q with coarse granted but
     * background denied, it asks for background alone.
     */
    private fun checkPermissionAllowed(): Boolean {
        // From Q onward background location is a separate permission, so both are checked; below Q
        // only coarse location counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.let { context ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        return true
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            9
                        )
                        return false
                    }
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ), 9
                    )
                    return false
                }
            } ?: return true
        } else {
            context?.let { context ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        9
                    )
                    return false
                }
            } ?: return true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 9 is handled, matching every request made by checkPermissionAllowed.
        when (requestCode) {
            9 -> {
                FenbevioTrack.trackEvent("ask_location_permission_always")
                // An interrupted request delivers no results and is treated as denied
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf("shown_via" to "set_reminder", "option" to "allow_all_time")
                    )
                    // Every requested permission granted, such as [GRANTED, GRANTED], marks the
                    // reminder as pending. [GRANTED, DENIED] falls to the else branch.
                    viewModel.setPendingReminder(true)
                } else {
                    // When no rationale is due for coarse location, the flag is left unchanged;
                    // otherwise it is cleared. Both branches log the same option.
                    if (activity?.let {
                            !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                        } == true
                    ) {
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app")
                        )
                    } else {
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app")
                        )
                        viewModel.setPendingReminder(false)
                    }
                }
            }
        }
    }
}

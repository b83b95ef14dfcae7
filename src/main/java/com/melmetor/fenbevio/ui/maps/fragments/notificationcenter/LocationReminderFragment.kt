/*
 * Shows a screen that asks whether to turn on a location reminder. It records each choice with
 * FenbevioTrack, writes the outcome to the MapViewModel shared with the activity, and then leaves
 * through back navigation. Enabling the reminder depends on location permission.
 * checkPermissionAllowed either confirms it or starts a system request, and
 * onRequestPermissionsResult then finishes the flow. The pending reminder is set to true only when
 * every requested permission was granted.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notificationcenter

import android.Manifest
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
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocationReminderFragment : BaseFragment() {

    /**
     * sharedViewModel scopes MapViewModel to the host activity, so setPendingReminder calls made
     * here are seen by other screens of that activity.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView, which runs before onViewCreated attaches the click listeners that
     * use it.
     */
    private lateinit var binding : FragmentLocationReminderBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_location_reminder_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_disable_location_reminder_on_dialog")
            viewModel.setPendingReminder(false)
            activity?.onBackPressed()
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_location_reminder_dialog")
            activity?.onBackPressed()
        }
        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_enable_location_reminder_on_dialog")
            if (checkPermissionAllowed(true)) {
                viewModel.setPendingReminder(true)
                activity?.onBackPressed()
            }
            // Otherwise the system prompt is pending; a refusal is handled in
            // onRequestPermissionsResult.
        }
        // Called with false, so opening the screen never triggers a system prompt, and the result
        // is ignored.
        checkPermissionAllowed(false)
    }

    /**
     * On Q and above, background location is its own permission. If coarse is missing, both are
     * asked for together; if coarse is granted, only background is asked for. Below Q, only coarse
     * is checked, and only when shouldRequestBgPermission is true. The method returns false after
     * launching a prompt, or when coarse is granted but background is not on Q and above. Every
     * other path reaches return true.
     */
    private fun checkPermissionAllowed(shouldRequestBgPermission: Boolean) : Boolean{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context?.let {
                    if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        if (shouldRequestBgPermission) {
                            // Request code 9 must match the case in onRequestPermissionsResult,
                            // which is where the user's answer arrives.
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ),
                                9
                            )
                            return false
                        }
                    } else {
                        if (ActivityCompat.checkSelfPermission(
                                it,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            return true
                        } else {
                            if (shouldRequestBgPermission)
                                requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                    9
                                )
                            return false
                        }
                    }
                }
            } else {
                if (shouldRequestBgPermission)
                    context?.let {
                        if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 9)
                            return false
                        }
                    }
            }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 9 is handled here; answers for other codes go no further than super.
        when (requestCode) {
            9 -> {
                FenbevioTrack.trackEvent("ask_location_permission_always")
                // Every result must be granted, so background location counts whether it was
                // asked alone or with coarse. An empty array from a cancelled request is ignored.
                if (grantResults.isEmpty()) return
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    FenbevioTrack.trackEvent("set_location_permission",
                        bundleOf("shown_via" to "set_reminder", "option" to "allow_all_time"))
                    viewModel.setPendingReminder(true)
                    activity?.onBackPressed()
                } else {
                    val activity = activity
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // system will no longer show the prompt, and in that case
                    // showNeedLocationPermission is called instead. With a null activity, the else
                    // branch runs.
                    if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        showNeedLocationPermission(true)
                        FenbevioTrack.trackEvent("set_location_permission",
                            bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app"))
                    } else {
                        FenbevioTrack.trackEvent("set_location_permission",
                            bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app"))
                        // Only this denial path explicitly sets the reminder to false. The path
                        // above leaves the pending state as it was.
                        viewModel.setPendingReminder(false)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = LocationReminderFragment()
    }
}

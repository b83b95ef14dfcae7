/*
 * Shows a full-screen bottom sheet that asks the user to turn on location reminders, and records
 * the choice in the shared MapViewModel through setPendingReminder. Confirming first runs
 * checkPermissionAllowed, which reports whether the needed location access is already held and,
 * when asked to, launches the system prompt under request code 9. onRequestPermissionsResult picks
 * up that same code, so the reminder is switched on only once every requested permission comes
 * back granted. Each button and each permission outcome also logs a FenbevioTrack event.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notificationcenter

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
import com.melmetor.fenbevio.databinding.FragmentLocationReminderV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocationReminderV2Fragment() : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): LocationReminderV2Fragment {
            return LocationReminderV2Fragment()
        }
    }

    /**
     * The tag under which the base class shows this dialog.
     */
    override fun getDialogTag(): String = "location_reminder"

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Koin's sharedViewModel scopes this model to the host activity, so the pending-reminder flag
     * set here is seen by the map screens that share it.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: FragmentLocationReminderV2Binding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationReminderV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declining switches the pending reminder off, while the close button below only dismisses
        // and leaves the flag as it was.
        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_disable_location_reminder_on_dialog")
            viewModel.setPendingReminder(false)
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_location_reminder_dialog")
            dismiss()
        }
        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_enable_location_reminder_on_dialog")
            // A true result means access is already in place, so the reminder is set at once; on
            // false, checkPermissionAllowed may already have launched the system prompt.
            if (checkPermissionAllowed(true)) {
                viewModel.setPendingReminder(true)
                dismiss()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                                it,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                    } == true
            ) {
                // A rationale can still be shown, so the dialog stays as it is
            } else {
                // The system prompt is pending; a refusal is handled in onRequestPermissionsResult
            }
        }
        checkPermissionAllowed(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_location_reminder_dialog")
    }

    private fun checkPermissionAllowed(shouldRequest: Boolean): Boolean {
        // Starts as true, so the method returns true when there is no context or, before Q, when
        // no request is wanted.
        var isBackgroundGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.let { ctx ->
                val isCoarseGranted = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                // Reads as granted when coarse location is missing, so on its own it only gives
                // false when coarse is held but background is not. Example: coarse granted and
                // background denied gives false || false, which is false.
                isBackgroundGranted = !isCoarseGranted || ActivityCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
                if (shouldRequest) {
                    if (isCoarseGranted) {
                        if (!isBackgroundGranted) {
                            // With coarse already held, only background location is asked for.
                            requestPermissions(
                                    arrayOf(
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                    ),
                                    9
                            )
                        }
                    } else {
                        // Coarse and background are asked for together, so both come back in one
                        // result.
                        requestPermissions(
                                arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ),
                                9
                        )
                        // Reports not granted because the prompt is still open, which keeps the
                        // confirm handler from setting the reminder early.
                        isBackgroundGranted = false
                    }
                }
            }
        } else if (shouldRequest) {
            // Before Q there is no background permission, so only coarse location is checked and
            // requested.
            context?.let { ctx ->
                if (ContextCompat.checkSelfPermission(
                                ctx,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                            9
                    )
                    isBackgroundGranted = false
                }
            }
        }
        return isBackgroundGranted
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the code passed to requestPermissions in checkPermissionAllowed.
        if (requestCode == 9) {
            // An empty result array means the prompt ended with no answer, so nothing is logged or
            // changed.
            if (grantResults.isEmpty()) return
            FenbevioTrack.trackEvent("ask_location_permission_always")
            // Every result must be granted, so background location counts whether it was asked
            // for alone or together with coarse location.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                FenbevioTrack.trackEvent("set_location_permission", bundleOf("shown_via" to "set_reminder", "option" to "allow_all_time"))
                viewModel.setPendingReminder(true)
                dismiss()
            } else {
                // When the rationale for coarse location can no longer be shown,
                // showNeedLocationPermission(true) is called. Otherwise the reminder is turned off
                // and the dialog stays open.
                if (activity?.let {
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                    it,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        } == true
                ) {
                    showNeedLocationPermission(true)

                    FenbevioTrack.trackEvent("set_location_permission", bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app"))
                } else {
                    FenbevioTrack.trackEvent("set_location_permission", bundleOf("shown_via" to "set_reminder", "option" to "allow_only_while_using_the_app"))
                    viewModel.setPendingReminder(false)
                }
            }
        }
    }
}

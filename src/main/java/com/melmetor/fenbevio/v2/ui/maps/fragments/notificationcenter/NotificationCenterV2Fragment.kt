/*
 * Shows a bottom sheet where the user picks which parking reminders to get, each kept as a boolean
 * in the "FenbevioAppLog" shared preferences. onViewCreated loads the switch states from those
 * preferences, and onResume sets the sheet up either as the reminder chooser or as a
 * notifications-off prompt. Tapping Set runs the four check methods, which log a tracking event
 * when a value changes, write the switch back and then dismiss the sheet. The car reminder switch
 * can't be toggled directly: its row goes through MapViewModel, and the switch follows whatever
 * ldPendingReminderLocation emits.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notificationcenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentNotificationCenterV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationCenterV2Fragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = NotificationCenterV2Fragment()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNotificationCenterV2Binding

    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so parking data and the pending
     * reminder state are shared with the map screen and other sheets.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    override fun getDialogTag(): String = "notification_center"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationCenterV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Compares the switch with the stored value to decide which event to log. If the context is
     * null, isOn is null, so neither branch matches and nothing is written.
     */
    private fun checkEveryHalfHourSwitch() {
        val isOn = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false)
        // The default of false here matches onViewCreated, so an unset key with the switch on logs
        // "enable".
        if (binding.swEveryHalfHour.isChecked && isOn == false) {
            FenbevioTrack.trackEvent("enable_reminder_every_30_min")
        }
        else if (binding.swEveryHalfHour.isChecked.not() && isOn == true) {
            FenbevioTrack.trackEvent("disable_reminder_every_30_min")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", binding.swEveryHalfHour.isChecked)?.apply()
    }

    /**
     * The stored value is read with a default of true, while onViewCreated reads it with false. So
     * when the key was never written and the switch is off, isOn is true and the disable event is
     * logged.
     */
    private fun checkRemindAtCarSwitch() {
        val isOn = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", true)
        val isChecked = binding.swReminderAtCar.isChecked
        if (isChecked && isOn == false) {
            FenbevioTrack.trackEvent("enable_reminder_when_returning_to_car")
        }
        else if (isChecked.not() && isOn == true) {
            FenbevioTrack.trackEvent("disable_reminder_when_returning_to_car")
        }

        // This runs on every Set tap, whatever the switch state, as long as parking data is loaded
        // and parkingIsActive is set.
        mapViewModel.ldParkingData.value?.let {
            if (it.parkingIsActive) {
                mapViewModel.createGeofencingForParking(
                        LatLng(it.lat, it.lng),
                        it.parkingIdHash
                )
            }
        }

        // The value written is the switch state, which mirrors ldPendingReminderLocation rather
        // than a direct user toggle.
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("IS_GEOFENCING_NOTIFICATION_ON", binding.swReminderAtCar.isChecked)?.apply()
    }

    /**
     * The logic is the same as the half-hour check, but an unset key reads as true, matching the
     * default used in onViewCreated.
     */
    private fun checkParkingEndSoonSwitch() {
        val isOn = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", true)
        if (binding.swParkingEndsSoon.isChecked && isOn == false) {
            FenbevioTrack.trackEvent("enable_reminder_15_min_before_ending")
        }
        else if (binding.swParkingEndsSoon.isChecked.not() && isOn == true) {
            FenbevioTrack.trackEvent("disable_reminder_15_min_before_ending")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", binding.swParkingEndsSoon.isChecked)?.apply()
    }

    private fun checkParkingEndSwitch() {
        val isOn = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true)
        if (binding.swParkingEnds.isChecked && isOn == false) {
            FenbevioTrack.trackEvent("enable_reminder_when_parking_ends")
        }
        else if (binding.swParkingEnds.isChecked.not() && isOn == true) {
            FenbevioTrack.trackEvent("disable_reminder_when_parking_ends")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", binding.swParkingEnds.isChecked)?.apply()
    }

    @SuppressLint("InlinedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each read falls back to false when the fragment has no context.
        binding.swParkingEnds.isChecked = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true) ?: false

        binding.swParkingEndsSoon.isChecked = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", true) ?: false

        // Here an unset geofencing key reads as false, unlike in checkRemindAtCarSwitch.
        val geofencingPreferenceState =
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                        ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", false) ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // From Android 10 the car reminder also needs background location access
            val backgroundLocationGranted = ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // On Android 10 and later the switch is only on when both the preference and the
            // permission hold. For example, a stored true without the permission gives false.
            binding.swReminderAtCar.isChecked = geofencingPreferenceState && backgroundLocationGranted

            // This seeds the view model with the same value, so the observer set in
            // onActivityCreated emits a matching state.
            mapViewModel.setPendingReminder(geofencingPreferenceState && backgroundLocationGranted)
        }
        else {
            binding.swReminderAtCar.isChecked = geofencingPreferenceState

            mapViewModel.setPendingReminder(geofencingPreferenceState)
        }

        binding.swEveryHalfHour.isChecked = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false) ?: false


    }

    override fun onResume() {
        super.onResume()

        // Another screen is stacked on top, leave the dialog as it is
        val count = activity?.supportFragmentManager?.backStackEntryCount?: 1
        // When there is no activity the count falls back to 1, so setup still runs.
        if (count > 1) {
            return
        }

        val notificationIsOn = areNotificationsEnabled()

        // The branch is chosen again on each resume, so coming back from system settings with
        // notifications now enabled switches the sheet to the chooser.
        if (notificationIsOn) {
            FenbevioTrack.trackEvent("show_choose_reminders_dialog")
            binding.tvNotificationCenterTitle.text = getString(R.string.choose_reminder)
            binding.tvNotificationOffContent.visibility = View.GONE
            binding.cover.visibility = View.GONE
            binding.btnSetNotification.text = getString(R.string.set)
            // Assigning the listener replaces the one from an earlier resume, so each tap runs
            // only one set of checks.
            binding.btnSetNotification.setOnClickListener {
                FenbevioTrack.trackEvent("tap_set_reminders_on_dialog")
                // All four checks finish their preference writes before dismiss runs.
                checkParkingEndSwitch()
                checkParkingEndSoonSwitch()
                checkRemindAtCarSwitch()
                checkEveryHalfHourSwitch()
                this@NotificationCenterV2Fragment.dismiss()
            }
        }
        else {
            FenbevioTrack.trackEvent("show_notifications_are_off_dialog")
            binding.tvNotificationCenterTitle.text = getString(R.string.notification_off_title)
            binding.tvNotificationOffContent.visibility = View.VISIBLE
            binding.cover.visibility = View.VISIBLE
            binding.btnSetNotification.text = getString(R.string.open_setting)
            binding.btnSetNotification.setOnClickListener {
                FenbevioTrack.trackEvent("tap_settings_on_notifications_are_off")
                val intent = Intent()
                // This opens the app's own system details page, built from the activity's package
                // name.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", this@NotificationCenterV2Fragment.activity?.packageName, null)
                startActivityForResult(intent, 144)
            }
        }

        // With the switch unclickable, the text row below is the only path for changing the car
        // reminder.
        binding.swReminderAtCar.isClickable = false


        binding.tvReminderAtCarNotification.setOnClickListener {
            // When the reminder is on, it is cleared through the view model. When it is off, a
            // separate location reminder sheet opens instead of turning it on here.
            if (binding.swReminderAtCar.isChecked) {
                mapViewModel.setPendingReminder(false)
            }
            else showBottomSheetDialogFragment(LocationReminderV2Fragment.newInstance())
        }
        binding.tvEveryHalfHourNotification.setOnClickListener {
            // performClick on the switch toggles its checked state, as a tap on the switch itself
            // would.
            binding.swEveryHalfHour.performClick()
        }
        binding.tvParkingEndsNotification.setOnClickListener {
            binding.swParkingEnds.performClick()
        }
        binding.tvParkingEndsSoonNotification.setOnClickListener {
            binding.swParkingEndsSoon.performClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed even
        // if the fragment itself stays alive.
        mapViewModel.ldPendingReminderLocation.observe(viewLifecycleOwner) {
            binding.swReminderAtCar.isChecked = it
        }
    }
}

/*
 * A settings screen for parking notifications, backed by the "FenbevioAppLog" SharedPreferences
 * file. onViewCreated loads each switch from its key, and the reminder-at-car state is also seeded
 * into the shared ProfileMenuViewModel. From then on, that switch only follows the view model's
 * ldPendingReminderLocation LiveData. onResume covers and disables the controls when notifications
 * are off, and sends the reminder label either to the view model or to the location reminder
 * screen. onPause writes every switch back to its key, tracks the changes and may register a
 * geofence for active parking.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.Manifest
import android.app.Activity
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuNotificationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingManager
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuNotificationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later callback reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentMenuNotificationBinding

    /**
     * A sharedViewModel, so the location reminder screen reached from here works on the same
     * pending reminder state.
     */
    private val viewModel: ProfileMenuViewModel by sharedViewModel()

    /**
     * Kept on the fragment instance rather than the view, so it outlives view recreation.
     */
    private var isPendingReminderSeeded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key reads as true, while a null context gives false; on a fresh install with a
        // context the switch starts checked.
        binding.swParkingEnds.isChecked =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true) ?: false
        binding.swParkingEndsSoon.isChecked =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", true) ?: false

        // ACCESS_BACKGROUND_LOCATION only exists from API 29, so older versions rely on the stored
        // flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isBackgroundLocationPermissionGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val isReminderOn =
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                    ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", false) ?: false
            // Both conditions must hold; a stored true with the permission revoked shows the
            // switch off and seeds false.
            binding.swReminderAtCar.isChecked =
                isReminderOn && isBackgroundLocationPermissionGranted
            // On first creation the pending state is seeded with the same value as the switch, so
            // the observer in onActivityCreated doesn't flip it back. A recreated view keeps it
            // unless the reminder screen stored the reminder as on.
            if (!isPendingReminderSeeded || isReminderOn && isBackgroundLocationPermissionGranted)
                viewModel.setPendingReminder(isReminderOn && isBackgroundLocationPermissionGranted)
        } else {
            val isReminderOn =
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                    ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", false) ?: false
            binding.swReminderAtCar.isChecked = isReminderOn
            if (!isPendingReminderSeeded || isReminderOn) viewModel.setPendingReminder(isReminderOn)
        }
        isPendingReminderSeeded = true

        // Unlike the two parking-end switches, this one defaults to off.
        binding.swEveryHalfHour.isChecked =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false) ?: false

        // Ends the host activity with RESULT_OK instead of popping this fragment.
        binding.btnClose.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so a recreated view gets a fresh observer and the latest
        // pending value at once. Every setPendingReminder call reaches the switch through here.
        viewModel.ldPendingReminderLocation.observe(viewLifecycleOwner, Observer {
            binding.swReminderAtCar.isChecked = it
        })
    }

    override fun onResume() {
        super.onResume()
        // areNotificationsEnabled() is inherited and decides between the two layouts; it is
        // re-checked on each resume.
        val areNotificationsEnabled = areNotificationsEnabled()
        if (areNotificationsEnabled) {
            FenbevioTrack.trackEvent("show_choose_reminders_dialog")
            binding.tvNotificationOffContent.visibility = View.GONE
            binding.cover.visibility = View.GONE
            binding.btnOpenSettings.visibility = View.GONE
            enableSwitch(true)
        } else {
            FenbevioTrack.trackEvent("show_notifications_are_off_dialog")
            binding.tvNotificationOffContent.visibility = View.VISIBLE
            binding.cover.visibility = View.VISIBLE
            binding.btnOpenSettings.visibility = View.VISIBLE
            enableSwitch(false)
        }
        // The listener is set again on every resume and replaces the earlier one. Coming back from
        // the system app details page resumes this fragment, which redraws the cover for the new
        // state.
        binding.btnOpenSettings.setOnClickListener {
            FenbevioTrack.trackEvent("tap_settings_on_notifications_are_off")
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startActivityForResult(intent, 144)
        }
        // The switch ignores direct taps, so its state only changes through the label below and
        // the LiveData observer.
        binding.swReminderAtCar.isClickable = false
        // Tapping while checked clears the pending reminder, and the observer then unchecks the
        // switch. Tapping while unchecked opens the reminder screen instead, so turning the
        // reminder on goes through that screen.
        binding.tvReminderAtCarNotification.setOnClickListener {
            if (binding.swReminderAtCar.isChecked) {
                viewModel.setPendingReminder(false)
            } else {
                findNavController().navigate(R.id.action_menuNotificationFragment_to_menuLocationReminderFragment)
            }
        }

        // performClick on a switch toggles it, so the label acts like a tap on the switch itself.
        binding.tvEveryHalfHourNotification.setOnClickListener {
            binding.swEveryHalfHour.performClick()
        }

        binding.tvParkingEndsNotification.setOnClickListener {
            binding.swParkingEnds.performClick()
        }

        binding.tvParkingEndsSoonNotification.setOnClickListener {
            binding.swParkingEndsSoon.performClick()
        }
    }

    /**
     * The labels are disabled too; otherwise their performClick forwarding could still toggle the
     * switches while the cover is shown.
     */
    private fun enableSwitch(isEnabled: Boolean) {
        binding.swReminderAtCar.isEnabled = isEnabled
        binding.swEveryHalfHour.isEnabled = isEnabled
        binding.swParkingEnds.isEnabled = isEnabled
        binding.swParkingEndsSoon.isEnabled = isEnabled
        binding.tvReminderAtCarNotification.isEnabled = isEnabled
        binding.tvEveryHalfHourNotification.isEnabled = isEnabled
        binding.tvParkingEndsNotification.isEnabled = isEnabled
        binding.tvParkingEndsSoonNotification.isEnabled = isEnabled
    }

    /**
     * Leaving for the reminder screen also pauses this fragment, so the current states are saved
     * before that screen runs.
     */
    override fun onPause() {
        super.onPause()
        checkEveryHalfHourSwitch()
        checkParkingEndSwitch()
        checkParkingEndSoonSwitch()
        checkRemindAtCarSwitch()
    }

    private fun checkEveryHalfHourSwitch() {
        val halfHourReminderSharedPrefValue =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean(
                    "IS_PARKING_30_MINS_NOTIFICATION_ON",
                    false
                )
        // The stored value is read before it is overwritten, so an event fires only on a real
        // change. For example, a stored false with the switch checked sends the enable event and
        // then stores true. With a null context the value is null and neither branch matches.
        if (binding.swEveryHalfHour.isChecked && halfHourReminderSharedPrefValue == false) {
            FenbevioTrack.trackEvent("enable_reminder_every_30_min")
        } else if (!binding.swEveryHalfHour.isChecked && halfHourReminderSharedPrefValue == true) {
            FenbevioTrack.trackEvent("disable_reminder_every_30_min")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", binding.swEveryHalfHour.isChecked)
            ?.apply()
    }

    /**
     * Unlike the other three checks, this one tracks an enable or disable event on every pause,
     * whether or not the state changed.
     */
    private fun checkRemindAtCarSwitch() {
        val isReminderOn =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", false)
        if (binding.swReminderAtCar.isChecked) {
            FenbevioTrack.trackEvent("enable_reminder_when_returning_to_car")
        } else {
            FenbevioTrack.trackEvent("disable_reminder_when_returning_to_car")
        }
        // This only happens when the view model already holds parking data with parkingIsActive
        // set. The geofence gets the parking location and its expiration (taken from durationMs)
        // through GeofencingModel, while addGeofence is given parkingId directly.
        viewModel.ldParkingData.value?.let {
            if (it.parkingIsActive) {
                val model =
                    GeofencingModel(
                        LatLng(it.lat, it.lng),
                        it.durationMs,
                        it.parkingIdHash
                    )
                val geofencingClient = LocationServices.getGeofencingClient(requireContext())
                GeofencingManager(requireContext(), geofencingClient).addGeofence(
                    model.parkingLocation,
                    model.parkingExpirationInMillisecond,
                    it.parkingId
                )
            }
        }
        // This stored flag is what onViewCreated reads back the next time, together with the
        // permission check on API 29 and above.
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_GEOFENCING_NOTIFICATION_ON", binding.swReminderAtCar.isChecked)
            ?.apply()
    }

    private fun checkParkingEndSoonSwitch() {
        // The default here matches the one in onViewCreated. An untouched key therefore reads true
        // in both places, and leaving the switch on fires no event.
        val parkingEndSoonSharedPrefValue =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean(
                    "IS_PARKING_END_SOON_NOTIFICATION_ON",
                    true
                )
        if (binding.swParkingEndsSoon.isChecked && parkingEndSoonSharedPrefValue == false) {
            FenbevioTrack.trackEvent("enable_reminder_15_min_before_ending")
        } else if (!binding.swParkingEndsSoon.isChecked && parkingEndSoonSharedPrefValue == true) {
            FenbevioTrack.trackEvent("disable_reminder_15_min_before_ending")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", binding.swParkingEndsSoon.isChecked)
            ?.apply()
    }

    private fun checkParkingEndSwitch() {
        // The same compare-then-store pattern, with a true default. Turning an untouched switch
        // off reads true, sends the disable event and stores false.
        val parkingEndSharedPrefValue =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getBoolean(
                    "IS_PARKING_ENDED_NOTIFICATION_ON",
                    true
                )
        if (binding.swParkingEnds.isChecked && parkingEndSharedPrefValue == false) {
            FenbevioTrack.trackEvent("enable_reminder_when_parking_ends")
        } else if (!binding.swParkingEnds.isChecked && parkingEndSharedPrefValue == true) {
            FenbevioTrack.trackEvent("disable_reminder_when_parking_ends")
        }
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", binding.swParkingEnds.isChecked)
            ?.apply()
    }
}

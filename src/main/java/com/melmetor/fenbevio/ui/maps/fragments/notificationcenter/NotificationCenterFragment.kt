/*
 * Shows a reminders dialog whose four switches mirror boolean flags kept in the "FenbevioAppLog"
 * shared preferences. onViewCreated loads the flags into the switches, and onResume sets the
 * dialog up in one of two modes. If notifications are enabled, tapping Set runs the four check
 * methods and then pops the back stack. Otherwise the button opens the app's system settings page.
 * The reminder-at-car switch cannot be tapped directly: its label either clears the pending
 * reminder or opens LocationReminderFragment, and the switch follows the view model's
 * ldPendingReminderLocation.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notificationcenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentNotificationCenterBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationCenterFragment : BaseFragment() {
    companion object {
        fun newInstance() = NotificationCenterFragment()
    }


    /**
     * Assigned in onCreateView, so any access before that point throws because the property is
     * lateinit.
     */
    private lateinit var binding: FragmentNotificationCenterBinding



    /**
     * Koin's sharedViewModel returns the activity-scoped MapViewModel, so this fragment and
     * LocationReminderFragment can share pending-reminder and parking state.
     */
    private val mapViewModel :MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Compares the stored flag with the switch and logs a tracking event only when they differ.
     * With stored false and the switch on, it logs "enable_…". With stored true and the switch
     * off, it logs "disable_…". When they match, it logs nothing. If context is null, the chain
     * yields null, so neither comparison matches and no event is logged.
     */
    private fun checkEveryHalfHourSwitch()
    {
        if (
            context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON",false) == false
            &&
            binding.swEveryHalfHour.isChecked
        )
        {
            //  SwitchEveryHalfHour turn ON ,we will track this event, remind me every 30 min.
            FenbevioTrack.trackEvent("enable_reminder_every_30_min")
        }
        else
        {
            if (
                context
                    ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                    ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON",false) == true
                &&
                binding.swEveryHalfHour.isChecked == false
            )
            {
                //  SwitchEveryHalfHour turn OFF ,we will track this event, remind me every 30 min.
                FenbevioTrack.trackEvent("disable_reminder_every_30_min")
            }
        }

        // The write has to come after the comparison, because the comparison needs the old stored
        // value. The null-safe chain skips the write when context is null.
        context?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON",binding.swEveryHalfHour.isChecked)
            ?.apply()
    }

    /**
     * Follows the same compare, track and persist pattern as the half-hour switch, but on the
     * geofencing flag. Its read here defaults to true when the key is absent.
     */
    private fun checkRemindAtCarSwitch()
    {
        if (
            context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON",true) == false
            &&
            binding.swReminderAtCar.isChecked
        )
        {
            //  SwitchRemindAtCar turn ON ,we will track this event, Remind me when returning to car.
            FenbevioTrack.trackEvent("enable_reminder_when_returning_to_car")
        }
        else
        {
            if (
                context
                    ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                    ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON",true) == true
                &&
                binding.swReminderAtCar.isChecked == false
            )
            {
                //  SwitchRemindAtCar turn OFF ,we will track this event, Remind me when returning to car.
                FenbevioTrack.trackEvent("disable_reminder_when_returning_to_car")
            }
        }
        // ldParkingData may hold no value yet, so a nullable cast is used and the null check below
        // guards the geofence call.
        val parkingData = (mapViewModel.ldParkingData.value as ParkingData?)
        if (parkingData!=null&&parkingData.parkingIsActive)
        {

            // This runs whenever the current parking is active, before the flag is written, and
            // the switch state does not decide it.
            mapViewModel.createGeofencingForParking(LatLng(parkingData.lat,parkingData.lng),parkingData.parkingIdHash)
        }
        context?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_GEOFENCING_NOTIFICATION_ON",binding.swReminderAtCar.isChecked)
            ?.apply()
    }


    /**
     * Follows the same compare, track and persist pattern for the "parking ends soon" flag, which
     * defaults to true when the key is absent.
     */
    private fun checkParkingEndSoonSwitch()
    {
        if (
            context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON",true) == false
            &&
            binding.swParkingEndsSoon.isChecked
        )
        {
            //  Track turn ON of parking end soon Switch, remind 15 min before parking ending
            FenbevioTrack.trackEvent("enable_reminder_15_min_before_ending")
        }
        else
        {
            if (
                context
                    ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                    ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON",true) == true
                &&
                binding.swParkingEndsSoon.isChecked == false
            )
            {
                //  Track turn OFF of parking end soon Switch, remind 15 min before parking ending
                FenbevioTrack.trackEvent("disable_reminder_15_min_before_ending")
            }
        }
        context?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON",binding.swParkingEndsSoon.isChecked)
            ?.apply()
    }
    /**
     * Follows the same compare, track and persist pattern for the "parking ended" flag, which also
     * defaults to true.
     */
    private fun checkParkingEndSwitch()
    {
        if (
            context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON",true) == false
            &&
            binding.swParkingEnds.isChecked
        )
        {
            //  Track turn ON of parking ends Switch, remind when parking ends
            FenbevioTrack.trackEvent("enable_reminder_when_parking_ends")
        }
        else
        {
            if (
                context
                    ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                    ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON",true) == true
                &&
                binding.swParkingEnds.isChecked == false
            )
            {
                //  Track turn OFF of parking ends Switch, remind when parking ends
                FenbevioTrack.trackEvent("disable_reminder_when_parking_ends")
            }
        }

        context?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("IS_PARKING_ENDED_NOTIFICATION_ON",binding.swParkingEnds.isChecked)
            ?.apply()



    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When context is null, the comparison with true leaves the switch unchecked.
        binding.swParkingEnds.isChecked = context
            ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON",true)==true

        binding.swParkingEndsSoon.isChecked = context
            ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON",true)==true
        // From Android 10 (Q), background location is a separate runtime permission. The car
        // reminder is shown as on only if both the stored flag and that permission hold. For
        // example, a stored true with the permission denied gives an unchecked switch and a
        // pending reminder of false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The reminder at the car also needs background location access
            val backgroundLocation
                    =
                ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED


            val checkGeofencing  = context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON",false)==true

            binding.swReminderAtCar.isChecked = checkGeofencing&&backgroundLocation
            // Puts the same value into the view model so the observer registered in
            // onActivityCreated agrees with the switch.
            mapViewModel.setPendingReminder(checkGeofencing&&backgroundLocation)
        }
        else
        {
            val checkGeofencing  = context
                ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
                ?.getBoolean("IS_GEOFENCING_NOTIFICATION_ON",false)==true
            binding.swReminderAtCar.isChecked = checkGeofencing
            mapViewModel.setPendingReminder(checkGeofencing)
        }
        // The half-hour flag defaults to false when the key is absent, unlike the two parking-end
        // flags.
        binding.swEveryHalfHour.isChecked = context
            ?.getSharedPreferences("FenbevioAppLog",Context.MODE_PRIVATE)
            ?.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON",false)==true





    }

    override fun onResume() {
        super.onResume()

        // With no activity, the count defaults to 1, so the dialog is still set up.
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 1

        // When another fragment is stacked above (more than one entry), the method returns early.
        // No labels or buttons get listeners in that case, and the title and text are left
        // unchanged.
        if(backStackEntryCount > 1) {
            return
        }else if (areNotificationsEnabled()) {
            // Show notification center here
            FenbevioTrack.trackEvent("show_choose_reminders_dialog")
            binding.tvNotificationCenterTitle.text = getString(R.string.choose_reminder)
            binding.tvNotificationOffContent.visibility = View.GONE
            binding.cover.visibility = View.GONE
            binding.btnSetNotification.text = getString(R.string.set)
            // Each check method reads the old stored value before overwriting it, so all four must
            // run before the back stack is popped.
            binding.btnSetNotification.setOnClickListener {
                FenbevioTrack.trackEvent("tap_set_reminders_on_dialog")
                checkParkingEndSwitch()
                checkParkingEndSoonSwitch()
                checkRemindAtCarSwitch()
                checkEveryHalfHourSwitch()

                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            // Show turn on notification option here
            FenbevioTrack.trackEvent("show_notifications_are_off_dialog")
            binding.tvNotificationCenterTitle.text = getString(R.string.notification_off_title)
            binding.tvNotificationOffContent.visibility = View.VISIBLE
            binding.cover.visibility = View.VISIBLE
            binding.btnSetNotification.text = getString(R.string.open_setting)
            // Opens this app's details page in system settings. When the user comes back, onResume
            // runs again and re-checks areNotificationsEnabled, switching the dialog mode if it
            // changed.
            binding.btnSetNotification.setOnClickListener {
                FenbevioTrack.trackEvent("tap_settings_on_notifications_are_off")
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity?.packageName,null)
                intent.data = uri
                startActivityForResult(intent,144)
            }
        }

        // Direct taps on the car switch are disabled. Its state changes only through the label
        // below, the observer in onActivityCreated, or the initial load.
        binding.swReminderAtCar.isClickable = false
       binding.tvReminderAtCarNotification.setOnClickListener {

           // Turning the reminder off needs no permission, so it only clears the pending flag.
           // Turning it on opens LocationReminderFragment on the map container, under the
           // "parking_control_stack" back stack name.
           if (binding.swReminderAtCar.isChecked)
           {
               mapViewModel.setPendingReminder(false)
           }
           else
           {
               addFragment(LocationReminderFragment.newInstance(),
                   R.id.nav_host_fragment_map, true, "parking_control_stack")
           }


       }


        // The remaining labels forward taps to their switches, so tapping the text toggles the
        // same state as tapping the switch.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // Each emitted Boolean is copied straight into the car switch.
        mapViewModel.ldPendingReminderLocation.observe(viewLifecycleOwner, Observer {
            binding.swReminderAtCar.isChecked =it
        })


    }
}

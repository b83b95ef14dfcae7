/*
 * Shows the map's park-here button and decides what a tap on it does, using state held in the
 * shared MapViewModel. The button's label, background and clickability follow a LiveData of button
 * data. A tap walks an ordered chain of checks on that state: leaving routing mode, creating an
 * account, handling search, request-parking and non-parking zones, then opening a GPS notice, a
 * zone notice, camera auto-start or the start-parking overlay, and finally checking for cars and a
 * valid payment method. Before those checks it logs an analytics event describing the selected
 * zone and its rank. A location permission result with request code 9 is logged and, when granted,
 * replays the tap.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentParkingControlBtnBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.canRequestParking
import com.melmetor.fenbevio.ui.maps.getZoneTypeName
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.ui.maps.isCameraAutoStartZone
import com.melmetor.fenbevio.ui.maps.isNotParkingZone
import com.melmetor.fenbevio.ui.maps.isParkingNotAllowed
import com.melmetor.fenbevio.ui.maps.isPaymentAllowed
import com.melmetor.fenbevio.ui.maps.fragments.notice.GPSMapNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.ZoneNoticeFragment
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Branches that end with return@setOnClickListener stop the tap; branches that do not return fall
 * through to the car and payment checks at the end of the handler.
 */
class ParkingControlButtonFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentParkingControlBtnBinding
    /**
     * Resolved through Koin's sharedViewModel, so this fragment reads and writes the same
     * MapViewModel instance as the other fragments of the hosting activity.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParkingControlBtnBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so both binding and viewLifecycleOwner exist when the observer and
     * click listener are attached here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveDataListener()
        setListeners()
    }

    private fun setListeners() {
        binding.btnParkingFragmentParkingBtn.setOnClickListener {
            MyPrint.d("ParkingControlButtonFragment.kt: btnParkingFragmentParkingBtn is on pressed", "STATE")
            val selectedZone = mapViewModel.ldSelectedZone.value
            val currentMapState = mapViewModel.ldMapState.value
            // While routing, a tap exits navigation: the selected zone's point string is parsed
            // into a LatLng and the map goes back to touch mode at that target. If the point
            // cannot be parsed, nothing changes but the tap still ends here.
            if (currentMapState == MapState.ROUTING) {
                val htmlText = selectedZone?.point
                val zoneLatLng = MapUtils.convertStringToLatLng(htmlText)
                if (zoneLatLng != null) {
                    mapViewModel.setMapState(MapState.TOUCHING)
                    mapViewModel.setLocationState(LocationState.MANUAL)
                    mapViewModel.getZones(zoneLatLng)
                    mapViewModel.setTargetLatLng(zoneLatLng)
                    FenbevioTrack.trackEvent("exit_navigation")
                }
                return@setOnClickListener
            }

            // Logged before the account check, so the event is recorded even for users who are
            // then sent to registration.
            trackEvent()

            val currentUserData = mapViewModel.ldUser.value
            val hasAccount = mapViewModel.ldAccountCreated.value

            // Create account
            if (hasAccount == false) {
                // Only a false value enters this branch; a null value from an unloaded LiveData
                // skips account creation. Navigation happens only while the map fragment is the
                // current destination, because navigating with an action the current destination
                // lacks throws.
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.mapFragment) {
                    mapViewModel.clearIsFromDynamicLink()
                    if (currentUserData?.personalData?.mobileSubscriptionPayment?.active == true) {
                        // Users with an active mobile subscription payment go straight to the
                        // start-parking overlay instead of registration.
                        addFragment(StartParkingControlLayoutFragment.newInstance(false, true), R.id.nav_host_fragment_map, true, "parking_control_stack")
                    } else {
                        // With no private and no company cars, registration opens at the license
                        // plate step; with at least one car of either kind it opens at the payment
                        // step.
                        val registrationGraphName = if (currentUserData?.cars?.privateCars.isNullOrEmpty() && currentUserData?.cars?.companyCars.isNullOrEmpty()) R.id.licensePlateRegistrationFragment else R.id.paymentRegistrationFragment
                        findNavController().navigate(R.id.action_mapFragment_to_registrationActivity2, bundleOf("registration_id" to registrationGraphName, "shown_via" to "park_here"))
                    }
                }
                return@setOnClickListener
            }

            // Not a parking zone, parking not allowed or payment not allowed
            if (isNotParkingZone(selectedZone) || isParkingNotAllowed(selectedZone) || !isPaymentAllowed(selectedZone)) {
                // Search zone
                if (selectedZone?.zoneType?.firstOrNull() == "search_zone") {
                    // Search zones only trigger a search and start no parking flow.
                    mapViewModel.setSearchTriggered(true)
                    return@setOnClickListener
                }

                // Request parking zone
                if (canRequestParking(selectedZone)) {
                    MyPrint.d("btnParkingFragmentParkingBtn: zone can request parking", "STATE")
                    // An empty or null provider name falls back to the zone name.
                    val providerName = if (selectedZone?.providerName.isNullOrEmpty()) {
                        selectedZone?.name
                    } else {
                        selectedZone?.providerName
                    }
                    // The latitude and longitude come from the last target and can be null if no
                    // target was set.
                    val args = bundleOf(
                        "name" to providerName,
                        "zone_id" to mapViewModel.ldSelectedZone.value?.id,
                        "provider_id" to mapViewModel.ldSelectedZone.value?.providerId,
                        "lat" to mapViewModel.ldLastTarget.value?.latitude,
                        "lng" to mapViewModel.ldLastTarget.value?.longitude
                    )
                    findNavController().navigate(R.id.action_mapFragment_to_requestParkingActivity, args)
                    return@setOnClickListener
                }

                // MAP_STATE_TOUCHING
                if (isNotParkingZone(selectedZone)) {
                    // Only a zone that is not a parking zone resets the map to touch mode; a
                    // parking zone that disallows parking or payment and cannot be requested
                    // changes nothing here.
                    MyPrint.d("btnParkingFragmentParkingBtn: zone is not parking zone", "STATE")
                    mapViewModel.setMapState(MapState.TOUCHING)
                    mapViewModel.setLocationState(LocationState.MANUAL)
                }

            } else {
                MyPrint.d("btnParkingFragmentParkingBtn: selectedZone is parking zone, allowable parking, allowable payment", "STATE")
                // Reached only for a parking zone where both parking and payment are allowed.
                mapViewModel.setLocationState(LocationState.MANUAL)
                // Check if there is a Zone nearby
                mapViewModel.ldUserLocation.value?.let { userLocation ->
                    val zones = mapViewModel.ldZoneList.value ?: emptyList()
                    // The GPS notice is shown only when a zone lies near the user's location and
                    // the map is following GPS; without a known user location this check is
                    // skipped.
                    if (MapUtils.hasZoneNearby(userLocation, zones)) {
                        if (mapViewModel.ldLocationState.value == LocationState.FOLLOWING) {
                            addFragment(GPSMapNoticeFragment.newInstance(), R.id.nav_host_fragment_map, true, "parking_control_stack")
                            return@setOnClickListener
                        }
                    }
                }

                val sharedPref = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                // A zone counts as dismissed when the text of its zoneIdHash occurs anywhere in
                // this stored string; a missing preference or context gives an empty string, so no
                // zone is dismissed.
                val listNoticeZone = sharedPref?.getString("ignore_notice_zone", "") ?: ""
                if (selectedZone != null) {
                    // A custom zone message takes precedence over camera auto-start, and the
                    // start-parking overlay is opened only when neither applies.
                    if (!selectedZone.customMessage.isNullOrBlank() && !listNoticeZone.contains(selectedZone.zoneIdHash.toString())) {
                        mapViewModel.setNotice(selectedZone.customMessage)
                        addFragment(ZoneNoticeFragment.newInstance(), R.id.nav_host_fragment_map, true, "parking_control_stack")
                        return@setOnClickListener
                    } else if (isCameraAutoStartZone(selectedZone) && !selectedZone.isCameraManualStart()) {
                        // Camera auto-start zones open the camera parking activity unless the zone
                        // is marked for manual camera start.
                        findNavController().navigate(R.id.action_mapFragment_to_autoCameraParkingActivity)
                        return@setOnClickListener
                    }
                }
                MyPrint.d("btnParkingFragmentParkingBtn: open StartParkingControlLayoutFragment", "STATE")
                addFragment(StartParkingControlLayoutFragment.newInstance(), R.id.nav_host_fragment_map, true, "parking_control_stack")
            }

            // No Car
            if (currentUserData?.cars?.privateCars.isNullOrEmpty() && currentUserData?.cars?.companyCars.isNullOrEmpty()) {
                mapViewModel.clearIsFromDynamicLink()
                FenbevioTrack.trackEvent("no_car_available_on_park_here")
                findNavController().navigate(R.id.action_mapFragment_to_registrationActivity2, bundleOf("shown_via" to "park_here"))
                return@setOnClickListener
            }

            // No Payment
            if (PaymentUtils.userHasAtLeastOneValidPaymentMethod(currentUserData).not()) {
                mapViewModel.clearIsFromDynamicLink()
                FenbevioTrack.trackEvent("invalid_payment_card_on_park_here")
                if (currentUserData?.personalData?.mobileSubscriptionPayment?.active == true) {
                    mapViewModel.openPaymentSelection()
                } else {
                    findNavController().navigate(R.id.action_mapFragment_to_registrationActivity2, bundleOf("registration_id" to R.id.paymentRegistrationFragment, "shown_via" to "park_here"))
                }
            }
        }
    }

    /**
     * Request code 9 is the only code handled; other results only reach the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 9) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                // "allow_all_time" requires that the last requested permission is background
                // location and that it was granted; otherwise the first grant counts as
                // while-using-the-app.
                val option = if (permissions.last().lowercase().contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION.lowercase()) && grantResults.last() == PERMISSION_GRANTED) {
                    "allow_all_time"
                } else {
                    "allow_only_while_using_the_app"
                }
                FenbevioTrack.trackEvent("set_location_permission", bundleOf("allow" to 1, "option" to option, "shown_via" to "park_here"))
                // Replays the tap so the parking flow continues with the permission in place.
                binding.btnParkingFragmentParkingBtn.performClick()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_DENIED) {
                // After a denial, a false rationale answer means the system will no longer show
                // the request dialog, so the app's own permission notice is shown.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showNeedLocationPermission(false)
                    FenbevioTrack.trackEvent("set_location_permission", bundleOf("allow" to 0, "option" to "deny_and_dont_ask_again", "shown_via" to "location_button"))
                } else {
                    FenbevioTrack.trackEvent("set_location_permission", bundleOf("allow" to 0, "option" to "deny", "shown_via" to "park_here"))
                }
            }
        }
    }

    /**
     * Logs which tap variant occurred, including the selected zone's rank in the zone list and the
     * IDs of recommended zones.
     */
    private fun trackEvent() {
        val selectedZone = mapViewModel.ldSelectedZone.value
        if (selectedZone?.zoneType?.firstOrNull() == "search_zone") {
            FenbevioTrack.trackEvent("tap_explore_parking")
            return
        }
        val zoneList = mapViewModel.ldZoneList.value
        // The event is logged only when the selected zone's hash matches a zone in the list; the
        // return below stops after the first match, so a duplicate hash is logged once.
        zoneList?.forEachIndexed { index, zone ->
            if (zone.zoneIdHash == selectedZone?.zoneIdHash) {
                val builder = StringBuilder()
                // Joins the location data's zone IDs with ", ", writing "-1" for a null ID; for
                // example IDs 5, null and 7 give "5, -1, 7".
                mapViewModel.ldLocationData.value?.zones?.forEachIndexed { zoneIndex, zoneData ->
                    val id = zoneData.id ?: "-1"
                    builder.append(id)
                    if (zoneIndex != mapViewModel.ldLocationData.value?.zones?.lastIndex) {
                        builder.append(", ")
                    }
                }

                val zoneIdForRank = selectedZone?.id ?: ""

                // When the joined text is longer than 99 characters, everything from the last
                // comma on is cut, which removes exactly one ID, so the result can still be longer
                // than 99.
                val zoneIds = if (builder.length > 99) builder.toString().substringBeforeLast(",") else builder.toString()

                if (isNotParkingZone(selectedZone)) {
                    // Non-parking zones log a request-parking tap, with -1 as provider ID when
                    // none is set.
                    FenbevioTrack.trackEvent(
                        "tap_request_parking",
                        bundleOf(
                            "recommendation_order_number" to ProcessZoneUtils.getZoneRank(zoneIdForRank, zoneList),
                            "provider_id" to (selectedZone?.providerId ?: -1).toString(),
                            "recommended_zones" to zoneIds,
                            "auto_booking" to if (isAutoBookingZone(selectedZone)) 1 else 0
                        )
                    )
                } else {
                    val args = bundleOf(
                        "is_camera_parking" to if (selectedZone?.isCameraParking == true) 1 else 0,
                        "recommendation_order_number" to ProcessZoneUtils.getZoneRank(zoneIdForRank, zoneList),
                        "recommended_zones" to zoneIds
                    )
                    // Priority is on: booking -> checkin -> parking
                    if (selectedZone?.zoneDetail?.zoneSettings?.bookingConfirmation == true || isAutoBookingZone(selectedZone)) {
                        // Booking taps also record whether the zone books automatically and the
                        // zone type name.
                        val autoBooking = if (isAutoBookingZone(selectedZone)) 1 else 0
                        args.putInt("auto_booking", autoBooking)
                        args.putString("zone_type", getZoneTypeName(selectedZone, context))
                        FenbevioTrack.trackEvent("tap_start_parking_booking", args)
                    } else if (selectedZone?.zoneDetail?.zoneSettings?.entryConfirmation == true) {
                        FenbevioTrack.trackEvent("tap_park_here_checkin", args)
                    } else {
                        FenbevioTrack.trackEvent("tap_start_parking", args)
                    }
                }
                return
            }
        }
    }

    private fun setUpLiveDataListener() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume on
        // the next view.
        mapViewModel.ldParkingControlButtonData.observe(viewLifecycleOwner) {
            MyPrint.d("ParkingControlButtonFragment.kt: ParkingControlButtonData has been changed")
            setParkingBtnEnabled(it.isEnabled)
            // The pointer icon's enabled state always mirrors the button's clickability.
            binding.ivParkingPointer.isEnabled = it.isEnabled
            binding.btnParkingFragmentParkingBtn.text = getString(it.stringResourceId)
            setButtonBackground(it.backgroundDrawableId)
        }
    }

    /**
     * setOnClickListener makes a view clickable, so this value must be applied after the listener;
     * the observer first delivers once the view lifecycle reaches STARTED, after onActivityCreated
     * has set the listener.
     */
    private fun setParkingBtnEnabled(value: Boolean) {
        binding.btnParkingFragmentParkingBtn.isClickable = value
    }

    private fun setButtonBackground(drawableResource: Int) {
        binding.btnParkingFragmentParkingBtn.setBackgroundResource(drawableResource)
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun newInstance() = ParkingControlButtonFragment()
    }
}

/*
 * Drives the map panel shown after a booking request is accepted. From it the user can check in,
 * cancel, open arrival instructions, re-follow the route or hand off to another navigation app. It
 * works through the activity-scoped MapViewModel: button taps log a tracking event, then call a
 * view-model action or push a fragment onto the "parking_control_stack" back stack. LiveData
 * observers registered in onActivityCreated toggle the progress bar and the instruction,
 * follow-route and navigation buttons. The ldRequestZone observer decides, only on its first
 * non-null zone, whether to open arrival instructions automatically. onStart and onStop show and
 * hide the navigation FAB and wedge as a pair.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestAcceptedFragment : BaseFragment() {

    companion object {
        fun newInstance(): BookingRequestAcceptedFragment {
            return BookingRequestAcceptedFragment()
        }
    }

    /**
     * Scoped to the host activity, so bookingId, selectedZone and the LiveData here are shared
     * with the other map fragments using the same MapViewModel.
     */
    private val viewModel by sharedViewModel<MapViewModel>()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBookingRequestAcceptedBinding

    //set once the arrival instructions of the requested zone have been checked
    private var isInstructionsChecked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookingRequestAcceptedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_cancel_successful_booking",
                bundleOf(
                    "parking_id" to viewModel.bookingId,
                    "auto_booking" to if (isAutoBookingZone(viewModel.selectedZone)) 1 else 0
                )
            )
            // Pushed onto the named back stack, so pressing back returns to this panel.
            addFragment(
                CancelBookingRequestFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }

        binding.btnCheckIn.setOnClickListener {
            // Zones needing entry confirmation log a check-in request with duration in minutes,
            // e.g. durationMs 5400000 / 60000 = 90. A null durationMs sends null. Other zones log
            // a successful-booking check-in instead.
            if (viewModel.ldRequestZone.value?.settings?.entryConfirmation == true) {
                FenbevioTrack.trackEvent(
                    "tap_request_checkin",
                    bundleOf(
                        "parking_id" to viewModel.bookingId,
                        "duration_min" to viewModel.ldParkingData.value?.durationMs
                            ?.let { ms -> ms / 60000 }
                    )
                )
            } else {
                FenbevioTrack.trackEvent(
                    "tap_check_in_successful_booking",
                    bundleOf(
                        "parking_id" to viewModel.bookingId,
                        "booking_vs_checking_time_diff_min" to viewModel.bookingCheckInTimeDiff,
                        "auto_booking" to if (isAutoBookingZone(viewModel.selectedZone)) 1 else 0
                    )
                )
            }
            // Runs in both branches: the route is followed before checkIn is requested.
            followRoute()
            viewModel.checkIn()
        }

        binding.btnShowArrivalInstructions.setOnClickListener {
            // With no selected zone the tap does nothing, not even the event. A null zone id is
            // sent as "". Chat counts as enabled if either the zone settings or the zone detail
            // settings flag it.
            viewModel.selectedZone?.let { zone ->
                FenbevioTrack.trackEvent(
                    "tap_alert_arrival_instructions",
                    bundleOf("parking_id" to viewModel.bookingId)
                )
                navigateToArrivalInstructions(
                    zone.id ?: "",
                    zone.settings?.supportsChat == true ||
                            zone.zoneDetail?.zoneSettings?.supportsChat == true,
                    viewModel.bookingId
                )
            }
        }

        with(binding.btnFollowRoute){
            setOnClickListener {
                FenbevioTrack.trackEvent("tap_gps_fit_route_to_map")
                viewModel.lockRoutingMap(true)
            }
            // Only hides the button once parking is active and never re-shows it. The
            // ldLockMapRouting observer and onResume can make it visible again.
            viewModel.ldParkingData.observe(viewLifecycleOwner) { parking ->
                if (parking?.parkingIsActive == true){
                    this.isVisible = false
                }
            }
        }

        binding.btnFabNavigate.setOnClickListener {
            FenbevioTrack.trackEvent("tap_navigate_to_spot_banner")
            addFragment(
                BookingRequestAcceptedToThirdPartyAppFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            // The check-in label is cleared while loading so only the progress bar shows, then
            // restored from resources.
            if (it) {
                binding.pbCancelBooking.isVisible = true
                binding.btnCheckIn.text = ""
            } else {
                binding.pbCancelBooking.isVisible = false
                binding.btnCheckIn.text = getString(R.string.pm_check_in_button)
            }
        }

        viewModel.ldRequestZone.observe(viewLifecycleOwner) { zone ->
            zone?.let {
                MyPrint.d("BookingRequestAcceptedFragment.kt: isFirstParking = ${it.isFirstParking()}, isInstructionsChecked = $isInstructionsChecked")

                // Marks first parking only before the first check, so later zone emissions never
                // call markFirstParking again.
                if (it.isFirstParking() && !isInstructionsChecked) {
                    MyPrint.d("BookingRequestAcceptedFragment.kt: marked as first parking")
                    viewModel.markFirstParking()
                }

                // Reads the current value rather than observing it, so a null or false value at
                // the moment the zone arrives hides the button. The show event is logged on every
                // zone emission where this is true.
                viewModel.hasArrivalInstruction.value
                    .also { MyPrint.d("BookingRequestAcceptedFragment.kt: hasArrivalInstruction = $it") }.let { show ->
                        if (show == true) {
                            FenbevioTrack.trackEvent(
                                "show_alert_arrival_instructions",
                                bundleOf("parking_id" to viewModel.bookingId)
                            )
                            MyPrint.d("BookingRequestAcceptedFragment.kt: show instructions buttons")
                            binding.btnShowArrivalInstructions.isVisible = true

                            if (!isInstructionsChecked) {
                                val forceShow = it.settings?.forceShowArrivalInstructions == true
                                        || it.zoneDetail?.zoneSettings?.forceShowArrivalInstructions == true
                                MyPrint.d("BookingRequestAcceptedFragment.kt: forceShowArrivalInstructions = $forceShow")
                                // Opens instructions without a tap only when forced by either
                                // settings object or on first parking, and only for the first zone
                                // handled.
                                if (forceShow || viewModel.isFirstParking()) {
                                    MyPrint.d("BookingRequestAcceptedFragment.kt: show arrival instruction")
                                    navigateToArrivalInstructions(
                                        it.id ?: "",
                                        it.settings?.supportsChat == true
                                                || it.zoneDetail?.zoneSettings?.supportsChat == true,
                                        viewModel.bookingId
                                    )
                                }
                            }
                        } else {
                            MyPrint.d("BookingRequestAcceptedFragment.kt: hide instructions buttons")
                            binding.btnShowArrivalInstructions.isVisible = false
                        }
                    }
                // Set for every non-null zone, even when no instructions exist, so later emissions
                // never auto-navigate. Null emissions leave the flag unchanged.
                isInstructionsChecked = true
                MyPrint.d("BookingRequestAcceptedFragment.kt: isInstructionsChecked = $isInstructionsChecked")
            }
        }

        // A null value counts as hidden.
        viewModel.ldFabNavigateVisible.observe(viewLifecycleOwner) { show ->
            binding.btnFabNavigate.isVisible = show == true
        }

        viewModel.ldLockMapRouting.observe(viewLifecycleOwner) { locked ->
            with(binding.btnFollowRoute) {
                // Unlocked routing shows the follow button; locked hides it.
                isVisible = !locked
            }
        }

        // Logged each time onActivityCreated runs; a null zoneAvailableSpot is reported as 0.
        FenbevioTrack.trackEvent(
            "show_successful_booking",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "processing_time_min" to viewModel.processingTime,
                "auto_booking" to if (isAutoBookingZone(viewModel.selectedZone)) 1 else 0,
                "available_spots_in_zone" to (viewModel.zoneAvailableSpot ?: 0)
            )
        )
    }

    /**
     * Opens the arrival instructions activity through a nav action; the bundle keys are what the
     * destination receives.
     */
    private fun navigateToArrivalInstructions(
        zoneId: String,
        isChatSupported: Boolean,
        parkingId: Int
    ) {
        findNavController().navigate(
            R.id.action_mapFragment_to_arrivalInstructionsActivity,
            bundleOf(
                "zone_id" to zoneId,
                "chat_enable" to isChatSupported,
                "parking_id" to parkingId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Casts the host to MapActivity, which throws if the fragment is hosted elsewhere. A saved
        // VISIBLE state re-shows the follow button, then is reset to GONE so it is applied only
        // once.
        if ((activity as MapActivity).getButtonFollowVisibility() == View.VISIBLE) {
            binding.btnFollowRoute.isVisible = true
            (activity as MapActivity).saveButtonFollowVisibility(View.GONE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the FAB and wedge are shown only while this fragment is started.
        viewModel.showFabNavigation()
        viewModel.show3rdNavigationWedge()
    }

    override fun onStop() {
        super.onStop()
        viewModel.hideFabNavigation()
        viewModel.hide3rdNavigationWedge()
    }

    /**
     * Delegates to the view model; used by the check-in tap before checkIn.
     */
    private fun followRoute() {
        viewModel.followRoute()
    }
}

/*
 * Shows the booking-accepted panel on the map screen and turns its buttons into analytics events
 * plus calls on the shared MapViewModel. These calls cover check-in, route following, arrival
 * instructions, and the cancel and third-party navigation sheets. onCreateView binds the layout to
 * the view model, and onViewCreated wires the click handlers. onActivityCreated subscribes to view
 * model LiveData that drives the loading state, the instructions button and the follow-route
 * button, and it logs the show event. onStart and onStop show and hide the navigation FAB and
 * wedge, and onResume applies a follow-button visibility handed over by MapActivity.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestAcceptedV2Fragment : ParkingControlBaseFragment() {

    companion object {
        fun newInstance() = BookingRequestAcceptedV2Fragment()
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the bottom sheets opened from
     * here work on the same booking state.
     */
    private val viewModel: MapViewModel by sharedViewModel()
    /**
     * Set to true after the first non-null ldRequestZone emission, so marking first parking and
     * auto-opening instructions happen at most once per fragment instance.
     */
    private var isInstructionsChecked = false

    private lateinit var binding: FragmentBookingRequestAcceptedV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentBookingRequestAcceptedV2Binding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            val isAutoBookingZone = isAutoBookingZone(viewModel.selectedZone)

            FenbevioTrack.trackEvent(
                "tap_cancel_successful_booking",
                bundleOf(
                    "parking_id" to viewModel.bookingId,
                    "auto_booking" to if (isAutoBookingZone) 1 else 0
                )
            )

            // Nothing is cancelled here; the cancel flow continues inside the bottom sheet.
            showBottomSheetDialogFragment(CancelBookingRequestV2Fragment.newInstance())
        }

        binding.btnCheckIn.setOnClickListener {
            // A missing zone, missing settings or null flag all count as false and select the
            // second analytics event.
            val isCheckIn = viewModel.ldRequestZone.value?.settings?.entryConfirmation ?: false

            if (isCheckIn) {
                val parkingData = viewModel.ldParkingData.value

                // duration_min is durationMs divided by 60000, or null when no parking data has
                // been emitted yet.
                FenbevioTrack.trackEvent(
                    "tap_request_checkin",
                    bundleOf(
                        "parking_id" to viewModel.bookingId,
                        "duration_min" to parkingData?.let { it.durationMs / (1000 * 60) },
                    )
                )
            } else {
                val isAutoBookingZone = isAutoBookingZone(viewModel.selectedZone)

                FenbevioTrack.trackEvent(
                    "tap_check_in_successful_booking",
                    bundleOf(
                        "parking_id" to viewModel.bookingId,
                        "booking_vs_checking_time_diff_min" to viewModel.bookingCheckInTimeDiff,
                        "auto_booking" to if (isAutoBookingZone) 1 else 0
                    )
                )
            }

            // Both analytics branches fall through to here, so entryConfirmation only chooses the
            // event and check-in always runs.
            followRoute()
            viewModel.checkIn()
        }

        binding.btnShowArrivalInstructions.setOnClickListener {
            // The click does nothing while no zone is selected.
            viewModel.selectedZone?.let {
                FenbevioTrack.trackEvent(
                    "tap_alert_arrival_instructions",
                    bundleOf("parking_id" to viewModel.bookingId)
                )

                val zoneId = it.id
                // Chat is enabled if either the zone's own settings or its nested detail settings
                // allow it.
                val isSupportsChat = it.settings?.supportsChat == true ||
                        it.zoneDetail?.zoneSettings?.supportsChat == true
                navigateToArrivalInstructions(
                    zoneId = zoneId,
                    isChatSupported = isSupportsChat,
                    parkingId = viewModel.bookingId
                )
            }
        }

        binding.btnFollowRoute.setOnClickListener {
            FenbevioTrack.trackEvent("tap_gps_fit_route_to_map")

            // Locking makes ldLockMapRouting emit, and its observer hides this button.
            viewModel.lockRoutingMap(true)
        }

        // This observer only hides the button; it becomes visible again through ldLockMapRouting
        // or onResume.
        viewModel.ldParkingData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.parkingIsActive) {
                    binding.btnFollowRoute.visibility = View.GONE
                }
            }
        }

        binding.btnFabNavigate.setOnClickListener {
            FenbevioTrack.trackEvent("tap_navigate_to_spot_banner")

            showBottomSheetDialogFragment(
                BookingRequestAcceptedToThirdPartyAppV2Fragment.newInstance()
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While loading, the button label is cleared so the progress bar shows in its place.
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                binding.btnCheckIn.text = ""
            } else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnCheckIn.text = getString(R.string.pm_check_in_button)
            }
        }

        viewModel.ldRequestZone.observe(viewLifecycleOwner) {
            it?.let { zone ->
                MyPrint.d("BookingRequestAcceptedFragment.kt: isFirstParking = ${zone.isFirstParking()}, isInstructionsChecked = $isInstructionsChecked")

                // Because the flag is checked, only the first zone emission can mark first
                // parking.
                if (zone.isFirstParking() && !isInstructionsChecked) {
                    MyPrint.d("BookingRequestAcceptedFragment.kt: marked as first parking")
                    viewModel.markFirstParking()
                }

                // This reads the current value once instead of observing it, so the button only
                // updates when ldRequestZone emits.
                val hasInstructions = viewModel.hasArrivalInstruction.value
                MyPrint.d("BookingRequestAcceptedFragment.kt: hasArrivalInstruction = $hasInstructions")
                if (hasInstructions == true) {
                    FenbevioTrack.trackEvent(
                        "show_alert_arrival_instructions",
                        bundleOf("parking_id" to viewModel.bookingId)
                    )

                    MyPrint.d("BookingRequestAcceptedFragment.kt: show instructions buttons")
                    binding.btnShowArrivalInstructions.visibility = View.VISIBLE

                    val instruction = viewModel.getArrivalInstruction(zoneId = zone.id!!).first()

                    if (!isInstructionsChecked) {
                        val isForceShowInstructions = instruction.force_user_to_read
                        MyPrint.d("BookingRequestAcceptedFragment.kt: forceShowArrivalInstructions = $isForceShowInstructions")
                        // The instructions open automatically when the instruction forces reading
                        // or the view model reports first parking, which markFirstParking may have
                        // just set; chat is off on this path, unlike the manual button.
                        if (isForceShowInstructions || viewModel.isFirstParking()) {
                            MyPrint.d("BookingRequestAcceptedFragment.kt: show arrival instruction")

                            navigateToArrivalInstructions(
                                zoneId = zone.id,
                                isChatSupported = false,
                                parkingId = viewModel.bookingId
                            )
                        }
                    }
                } else {
                    MyPrint.d("BookingRequestAcceptedFragment.kt: hide instructions buttons")
                    binding.btnShowArrivalInstructions.visibility = View.GONE
                }

                // The flag is set even when the zone has no instructions, so later emissions never
                // navigate automatically.
                isInstructionsChecked = true
                MyPrint.d("BookingRequestAcceptedFragment.kt: isInstructionsChecked = $isInstructionsChecked")
            }
        }

        viewModel.ldFabNavigateVisible.observe(viewLifecycleOwner) {
            // A null value counts as hidden.
            binding.btnFabNavigate.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.ldLockMapRouting.observe(viewLifecycleOwner) {
            binding.btnFollowRoute.visibility = if (it) View.GONE else View.VISIBLE
        }

        // The show event fires each time onActivityCreated runs; a null spot count is sent as 0.
        val isAutoBookingZone = isAutoBookingZone(viewModel.selectedZone)
        val zoneAvailableSpot = viewModel.zoneAvailableSpot

        FenbevioTrack.trackEvent(
            "show_successful_booking",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "processing_time_min" to viewModel.processingTime,
                "auto_booking" to if (isAutoBookingZone) 1 else 0,
                "available_spots_in_zone" to (zoneAvailableSpot ?: 0),
            )
        )

        // displayZoneInfo from the base class fills the title, service text and provider logo for
        // each non-null emission.
        viewModel.ldRequestZoneData.observe(viewLifecycleOwner) {
            it?.let { zone ->
                displayZoneInfo(zone, binding.tvZoneTitle ,binding.tvZoneService, binding.ivZoneProviderLogo)
            }
        }
    }

    /**
     * These bundle keys must match what the arrival instructions activity reads.
     */
    private fun navigateToArrivalInstructions(zoneId: String?, isChatSupported: Boolean, parkingId: Int) {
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

        // MapActivity holds a one-shot visibility value; VISIBLE is applied and then reset to
        // GONE, so it takes effect on only one resume.
        val mapActivity = activity as MapActivity
        val visibility = mapActivity.getButtonFollowVisibility()
        if (visibility == View.VISIBLE) {
            binding.btnFollowRoute.visibility = visibility
            mapActivity.saveButtonFollowVisibility(View.GONE)
        }
    }

    override fun onStart() {
        super.onStart()

        // These are paired with the hide calls in onStop, so the FAB and wedge show only while
        // this fragment is started.
        viewModel.showFabNavigation()
        viewModel.show3rdNavigationWedge()
    }

    override fun onStop() {
        super.onStop()

        viewModel.hideFabNavigation()
        viewModel.hide3rdNavigationWedge()
    }

    /**
     * Route following is delegated entirely to the view model, and the check-in handler calls it
     * before viewModel.checkIn.
     */
    private fun followRoute() {
        viewModel.followRoute()
    }
}

/*
 * Shows the screen for a declined booking request and wires it to the activity-scoped
 * MapViewModel. The layout is data-bound to the view model, and two observers drive a progress
 * state and the zone header. Analytics are sent when the screen appears and again on exit. Both
 * the OK and back buttons call the same exit path, which logs two events and then asks the view
 * model to delete the booking.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentBookingRequestDeclinedV2Binding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestDeclinedV2Fragment : ParkingControlBaseFragment() {

    companion object {
        fun newInstance(): BookingRequestDeclinedV2Fragment {
            return BookingRequestDeclinedV2Fragment()
        }
    }

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentBookingRequestDeclinedV2Binding

    /**
     * Scoped to the host activity, so booking id, zone and loading state are the ones the other
     * map fragments set.
     */
    private val viewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingRequestDeclinedV2Binding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOkDeclined.setOnClickListener { exit() }
        binding.btnBack.setOnClickListener { exit() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While loading, the button text is cleared so the progress bar shows in its place, then
        // restored to OK.
        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.pbCancelBooking.setVisibility(View.VISIBLE)
                binding.btnOkDeclined.setText("")
            } else {
                binding.pbCancelBooking.setVisibility(View.GONE)
                binding.btnOkDeclined.setText(getString(R.string.ok))
            }
        }

        // A null zone is skipped, leaving the header as it was.
        viewModel.ldRequestZoneData.observe(viewLifecycleOwner) { zone: Zone? ->
            zone?.let {
                displayZoneInfo(
                    it,
                    binding.tvZoneTitle,
                    binding.tvZoneService,
                    binding.ivZoneProviderLogo
                )
            }
        }

        FenbevioTrack.trackEvent(
            "show_declined_booking",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "processing_time_min" to viewModel.processingTime,
                // tracked as 1/0 rather than a boolean
                "auto_booking" to when (isAutoBookingZone(viewModel.selectedZone)) {
                    true -> 1
                    false -> 0
                },
            )
        )
    }

    /**
     * Both events read bookingId and selectedZone before deleteBooking runs.
     */
    private fun exit() {
        FenbevioTrack.trackEvent(
            "tap_ok_declined_booking",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "auto_booking" to when (isAutoBookingZone(viewModel.selectedZone)) {
                    true -> 1
                    false -> 0
                },
            )
        )
        FenbevioTrack.trackEvent(
            "exit_declined_booking",
            bundleOf(
                "parking_id" to viewModel.bookingId,
            )
        )
        viewModel.deleteBooking()
    }
}

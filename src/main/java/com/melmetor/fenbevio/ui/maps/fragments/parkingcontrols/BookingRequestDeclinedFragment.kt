/*
 * Shows the screen for a declined booking request and works through the MapViewModel it shares
 * with its activity, so booking id, zone and loading state come from that shared instance. Once
 * the activity is created it logs a show event with the booking id, processing time and an
 * auto-booking flag. It then observes loading to swap the OK label for a progress bar. Tapping OK
 * logs two events and then asks the view model to delete the booking.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentBookingRequestDeclinedBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestDeclinedFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentBookingRequestDeclinedBinding

    private val viewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): BookingRequestDeclinedFragment {
            return BookingRequestDeclinedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingRequestDeclinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both tracking events are sent before deleteBooking runs, so they read the view model's
        // state as it was at the tap.
        binding.btnOkDeclined.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_ok_declined_booking", bundleOf(
                    ("parking_id" to viewModel.bookingId),
                    // Tracked as 1/0 rather than a boolean
                    ("auto_booking" to when (isAutoBookingZone(viewModel.selectedZone)) {
                        true -> 1
                        false -> 0
                    })
                )
            )
            FenbevioTrack.trackEvent(
                "exit_declined_booking", bundleOf(("parking_id" to viewModel.bookingId))
            )
            viewModel.deleteBooking()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. While loading,
        // the button text is cleared and the progress bar is shown in its place.
        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                binding.btnOkDeclined.text = ""
            } else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnOkDeclined.text = getString(R.string.ok)
            }
        }
        // Logged each time onActivityCreated runs. processingTime is included here but not in the
        // tap events.
        FenbevioTrack.trackEvent(
            "show_declined_booking", bundleOf(
                ("parking_id" to viewModel.bookingId),
                ("processing_time_min" to viewModel.processingTime),
                ("auto_booking" to when (isAutoBookingZone(viewModel.selectedZone)) {
                    true -> 1
                    false -> 0
                })
            )
        )
    }
}

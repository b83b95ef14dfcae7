/*
 * Shows the screen for a booking request that timed out, reading booking id and loading state from
 * the MapViewModel it shares with its activity. Cancel logs an event and adds
 * CancelBookingRequestFragment into the map host container under the "parking_control_stack" name.
 * Retry logs an event and hands the work to the view model's retry. A loading observer swaps the
 * retry label for a progress bar, and a show event is logged once the activity is created.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentBookingTimeOutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingTimeOutFragment : BaseFragment() {
    private lateinit var binding: FragmentBookingTimeOutBinding

    private val viewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): BookingTimeOutFragment {
            return BookingTimeOutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingTimeOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelTimeOut.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_cancel_booking_request_timeout", bundleOf(("parking_id" to viewModel.bookingId))
            )
            // The fragment is placed in nav_host_fragment_map under the same stack name as the
            // other parking-control screens.
            addFragment(
                CancelBookingRequestFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
        binding.btnRetryBookingTimeOut.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_try_again_booking_request_timeout", bundleOf(("parking_id" to viewModel.bookingId))
            )
            // The loading observer below reflects whatever loading state the view model publishes
            // during the retry.
            viewModel.retry()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // While loading, the retry label is cleared and the progress bar is shown. When loading
        // ends, the label is restored from resources.
        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                binding.btnRetryBookingTimeOut.text = ""
            } else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnRetryBookingTimeOut.text = getString(R.string.pm_try_again)
            }
        }
        FenbevioTrack.trackEvent("show_booking_request_timeout", bundleOf("parking_id" to viewModel.bookingId))
    }
}

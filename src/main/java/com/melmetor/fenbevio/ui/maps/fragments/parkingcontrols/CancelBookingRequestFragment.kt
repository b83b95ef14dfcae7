/*
 * Shows the confirmation step for cancelling a parking booking request, backed by the MapViewModel
 * shared with the host activity. Tapping Yes logs an analytics event chosen by the current parking
 * state. It then cancels reminder work tagged "remind check-in", clears the first-parking flag if
 * it is set, and finally asks the view model to cancel the request. Tapping No goes back. While
 * the view model reports loading, a progress bar replaces the Yes label.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCancelBookingRequestBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CancelBookingRequestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onActivityCreated; both of
     * those read it.
     */
    private lateinit var binding: FragmentCancelBookingRequestBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCancelBookingRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * see the same parking state and booking id.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnYes.setOnClickListener {
            // The state is read when the button is tapped, not when the view is built. Any other
            // state, or a null value, logs nothing, but the cleanup and cancellation below still
            // run.
            when (viewModel.ldParkingState.value) {
                ParkingState.DRIVER_REQUESTED_PARKING -> {
                    FenbevioTrack.trackEvent(
                        "confirm_cancel_booking_request_waiting",
                        bundleOf("parking_id" to viewModel.bookingId)
                    )
                }
                ParkingState.PARKING_REQUEST_TIMED_OUT -> {
                    FenbevioTrack.trackEvent(
                        "confirm_cancel_booking_request_timeout",
                        bundleOf("parking_id" to viewModel.bookingId)
                    )
                }
                ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST -> {
                    FenbevioTrack.trackEvent(
                        "confirm_cancel_successful_booking",
                        bundleOf(
                            "parking_id" to viewModel.bookingId,
                            "auto_booking" to when (isAutoBookingZone(viewModel.selectedZone)) {
                                true -> 1
                                false -> 0
                            }
                        )
                    )
                }
                else -> {}
            }
            // If the fragment is detached, context is null and the reminder work is left in place.
            context?.let { WorkManager.getInstance(it).cancelAllWorkByTag("remind check-in") }
            if (viewModel.isFirstParking()) {
                viewModel.clearFirstParking()
                MyPrint.d("clear first parking")
            }
            // Called after the event is logged, whatever the parking state was.
            viewModel.cancelRequest()
        }
        binding.btnNo.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so updates stop once the view is destroyed. While loading
        // is true the label is blanked, so only the progress bar shows in the button area.
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbCancelBooking.visibility = if (it) View.VISIBLE else View.GONE
            binding.btnYes.text = when (it) {
                true -> ""
                false -> getString(R.string.yes_dialog_button)
            }
        }
    }

    companion object {
        fun newInstance() = CancelBookingRequestFragment()
    }
}

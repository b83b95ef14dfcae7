/*
 * Shows a bottom sheet asking the driver to confirm cancelling a parking booking request, using
 * the map screen's shared view model. On yes, it logs an analytics event chosen by the current
 * parking state, cancels reminder work, clears the first-parking flag if it is set, asks the view
 * model to cancel, then dismisses. On no, it only dismisses.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.work.WorkManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentCancelBookingRequestV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CancelBookingRequestV2Fragment : BaseBottomSheetDialogFragment() {

	private lateinit var binding: FragmentCancelBookingRequestV2Binding
	/**
	 * sharedViewModel returns the activity-scoped instance, so the parking state and bookingId
	 * match the map screen.
	 */
	private val viewModel: MapViewModel by sharedViewModel()

	override fun getDialogTag(): String {
		return "cancel_booking_request"
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentCancelBookingRequestV2Binding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			btnYes.setOnClickListener {
				// Only these three states log an event. Any other state, including a null value,
				// logs nothing, but the cancellation still goes ahead.
				when (viewModel.ldParkingState.value) {
					ParkingState.DRIVER_REQUESTED_PARKING ->
						FenbevioTrack.trackEvent(
							"confirm_cancel_booking_request_waiting",
							bundleOf("parking_id" to viewModel.bookingId)
						)
					ParkingState.PARKING_REQUEST_TIMED_OUT ->
						FenbevioTrack.trackEvent(
							"confirm_cancel_booking_request_timeout",
							bundleOf("parking_id" to viewModel.bookingId)
						)
					ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST ->
						FenbevioTrack.trackEvent(
							"confirm_cancel_successful_booking",
							bundleOf(
								"parking_id" to viewModel.bookingId,
								"auto_booking" to if (isAutoBookingZone(viewModel.selectedZone)) 1 else 0
							)
						)
					else -> {}
				}
				// If the fragment has no context, the reminder work stays scheduled.
				context?.let {
					WorkManager.getInstance(it).cancelAllWorkByTag("remind check-in")
				}
				if (viewModel.isFirstParking()) {
					viewModel.clearFirstParking()
					MyPrint.d("clear first parking")
				}
				viewModel.cancelRequest()
				// The sheet is dismissed right after cancelRequest, without waiting for its
				// result.
				dismiss()
			}
			btnNo.setOnClickListener {
				dismiss()
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Because the observer is tied to viewLifecycleOwner, it stops once the view is destroyed,
		// so binding is not touched afterwards.
		viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
			binding.apply {
				pbCancelBooking.isVisible = isLoading
				btnYes.text =
					if (isLoading) "" else getString(R.string.yes_dialog_button)
			}
		}
	}

	companion object {
		fun newInstance() = CancelBookingRequestV2Fragment()
	}
}

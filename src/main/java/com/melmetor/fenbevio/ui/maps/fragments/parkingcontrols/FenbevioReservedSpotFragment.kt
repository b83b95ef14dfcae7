/*
 * Confirms that a spot was booked and logs two analytics events: one when the fragment is set up
 * and one when OK is tapped, after which it navigates back. Both events carry the booking id and
 * an auto_booking flag, taken from the activity-scoped MapViewModel's selected zone.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentFenbevioDedicatedSpotBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FenbevioReservedSpotFragment : BaseFragment() {

    companion object {
        fun newInstance() = FenbevioReservedSpotFragment()
    }

    private val viewModel by sharedViewModel<MapViewModel>()

    private lateinit var binding: FragmentFenbevioDedicatedSpotBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFenbevioDedicatedSpotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFenbevioDedicatedSpotOk.setOnClickListener {
            // The zone is read at tap time rather than cached, so the event reflects the selection
            // current when OK is pressed.
            val activityZone = viewModel.selectedZone

            FenbevioTrack.trackEvent(
                "tap_ok_fenbevio_spot_booked",
                bundleOf(
                    "parking_id" to viewModel.bookingId,
                    "auto_booking" to when (isAutoBookingZone(activityZone)) {
                        true -> 1
                        false -> 0
                    }
                ))
            // If the fragment is detached, activity is null and no back navigation happens, but
            // the tap event has already been sent.
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs each time the fragment is set up again, for example after a configuration
        // change, so the show event can be logged more than once for one booking.
        val activityZone = viewModel.selectedZone

        FenbevioTrack.trackEvent(
            "show_fenbevio_spot_booked",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "auto_booking" to when (isAutoBookingZone(activityZone)) {
                    true -> 1
                    false -> 0
                })
        )
    }
}

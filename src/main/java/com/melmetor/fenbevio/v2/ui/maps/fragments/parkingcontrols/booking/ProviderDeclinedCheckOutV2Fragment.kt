/*
 * Shows the screen for a checkout the provider declined, letting the user cancel the request or
 * retry ending parking through the activity-shared MapViewModel. Each button sets isCancel before
 * calling the view model, and the loading observer reads that flag to choose which button's
 * progress bar to toggle. Zone data from the view model fills the title, service and logo views,
 * and the display and both taps are tracked with the booking id.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckOutV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProviderDeclinedCheckOutV2Fragment : ParkingControlBaseFragment() {
    private val viewModel: MapViewModel by sharedViewModel()
    private lateinit var binding: FragmentProviderDeclinedCheckOutV2Binding
    /**
     * Selects which progress bar the loading observer drives: true targets pbCancel, false targets
     * pbCancelBooking and the retry text.
     */
    private var isCancel = false

    companion object {
        fun newInstance() = ProviderDeclinedCheckOutV2Fragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProviderDeclinedCheckOutV2Binding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_cancel_checkout_declined",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            // Set before cancelRequest so a loading emission triggered by that call already sees
            // the cancel path.
            isCancel = true
            viewModel.cancelRequest()
        }

        binding.btnRetry.setOnClickListener {
            isCancel = false
            FenbevioTrack.trackEvent(
                "tap_try_again_checkout_declined",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            viewModel.endParking()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when this fragment's view is destroyed.
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            if (it) {
                if (isCancel) {
                    binding.pbCancel.visibility = View.VISIBLE
                } else {
                    binding.pbCancelBooking.visibility = View.VISIBLE
                    binding.btnRetry.text = ""
                }
            } else {
                if (isCancel) {
                    binding.pbCancel.visibility = View.GONE
                } else {
                    binding.pbCancelBooking.visibility = View.GONE
                    binding.btnRetry.text = getString(R.string.pm_try_again)
                }
            }
        }

        viewModel.ldRequestZoneData.observe(viewLifecycleOwner) { item ->
            item?.let {
                displayZoneInfo(
                    it,
                    binding.tvZoneTitle,
                    binding.tvZoneService,
                    binding.ivZoneProviderLogo
                )
            }
        }

        FenbevioTrack.trackEvent(
            "show_declined_checkout",
            bundleOf("parking_id" to viewModel.bookingId))
    }
}

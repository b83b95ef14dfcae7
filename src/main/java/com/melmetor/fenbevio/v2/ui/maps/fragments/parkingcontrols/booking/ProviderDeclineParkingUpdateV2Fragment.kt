/*
 * Shows a screen telling the user that a provider declined a parking update, with its state held
 * in the MapViewModel shared with the host activity. onCreateView inflates the data-bound layout
 * against that view model, and onViewCreated sends both buttons to exit. onActivityCreated
 * observes loading and zone data to update the views, then logs a show event. exit logs a tap
 * event and then calls the view model's cancelRequest.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedParkingUpdateV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProviderDeclineParkingUpdateV2Fragment : ParkingControlBaseFragment() {

    private lateinit var binding: FragmentProviderDeclinedParkingUpdateV2Binding

    // Shared with the host activity
    private val viewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentProviderDeclinedParkingUpdateV2Binding.inflate(inflater, container, false).apply {
                viewmodel = this@ProviderDeclineParkingUpdateV2Fragment.viewModel
                // Binding to the view's lifecycle, not the fragment's, keeps LiveData expressions
                // in the layout from updating a destroyed view.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OK and back share one handler, so either tap logs the same event and cancels the
        // request.
        binding.btnOkDeclined.setOnClickListener { exit() }
        binding.btnBack.setOnClickListener { exit() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            // While loading, the button text is emptied and the progress bar shown; when loading
            // ends, the bar is gone and the text goes back to the ok string.
            if (it) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                binding.btnOkDeclined.text = ""
            } else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnOkDeclined.text = getString(R.string.ok)
            }
        }

        viewModel.ldRequestZoneData.observe(viewLifecycleOwner) {
            // A null zone value is skipped, so the previously shown zone info stays on screen.
            it?.let {
                with(binding) {
                    val title = tvZoneTitle
                    val subTitle = tvZoneService
                    val icon = ivZoneProviderLogo
                    displayZoneInfo(it, title, subTitle, icon)
                }
            }
        }

        // The booking id is read when this runs, so the event carries whatever id the view model
        // holds at that point.
        FenbevioTrack.trackEvent("show_declined_update_request", bundleOf("parking_id" to viewModel.bookingId))
    }

    private fun exit() {
        FenbevioTrack.trackEvent("tap_ok_declined_update", bundleOf("parking_id" to viewModel.bookingId))
        viewModel.cancelRequest()
    }

    companion object {
        fun newInstance() = ProviderDeclineParkingUpdateV2Fragment()
    }
}

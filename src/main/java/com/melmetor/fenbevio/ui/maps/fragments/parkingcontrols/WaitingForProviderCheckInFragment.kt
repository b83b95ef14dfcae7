/*
 * Shows a waiting screen while a check-in request waits for the provider, using the
 * activity-scoped MapViewModel that sibling map fragments share. The binding is inflated in
 * onCreateView, the back button is wired in onViewCreated, and onActivityCreated logs the screen
 * view and ties the loading state to a progress indicator. Tapping back logs an event and asks the
 * view model to cancel the request.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckInBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingForProviderCheckInFragment : BaseFragment() {

    companion object {
        fun newInstance() =
                WaitingForProviderCheckInFragment()
    }

    private lateinit var binding: FragmentWaitingForProviderCheckInBinding
    /**
     * sharedViewModel resolves the activity-scoped instance, so parking and loading state come
     * from what the map screen already holds.
     */
    private val viewModel: MapViewModel by sharedViewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingForProviderCheckInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                    "tap_back_waiting_checkin_confirmation",
                    bundleOf("parking_id" to viewModel.ldServiceParking.value?.id)
            )
            viewModel.cancelRequest()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent(
                "show_waiting_checkin_confirmation",
                bundleOf("parking_id" to viewModel.ldServiceParking.value?.id)
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and LiveData
        // delivers its current value on subscribe, so the button starts in the right state.
        viewModel.ldLoading.observe(
                viewLifecycleOwner,
                {
                    if (it) {
                        binding.pbCancelBooking.visibility = View.VISIBLE
                        // The label is cleared so only the progress indicator shows on the button
                        // while the cancel runs.
                        binding.btnBack.text = ""
                    } else {
                        binding.pbCancelBooking.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.pm_back)
                    }
                }
        )
    }
}

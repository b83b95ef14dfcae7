/*
 * Shows a waiting screen while a check-out request waits for the provider, using the
 * activity-scoped MapViewModel. onViewCreated wires the cancel and instructions buttons.
 * onActivityCreated ties the loading state to the cancel button, ties the requested zone's
 * settings to whether the instructions button shows, and then logs the screen view. Cancelling
 * logs an event keyed by the booking id and calls cancelRequest on the view model.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckOutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingForProviderCheckOutFragment : BaseFragment() {

    companion object {
        fun newInstance() =
                WaitingForProviderCheckOutFragment()
    }

    private lateinit var binding: FragmentWaitingForProviderCheckOutBinding
    private val viewModel: MapViewModel by sharedViewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingForProviderCheckOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                    "cancel_checkout_request",
                    bundleOf("parking_id" to viewModel.bookingId)
            )
            viewModel.cancelRequest()
        }

        binding.btnShowInstructions.setOnClickListener {
            // With no selected zone the tap does nothing. Otherwise a null zone id is passed as an
            // empty string and a missing chat setting as false.
            val selectedZone = viewModel.selectedZone ?: return@setOnClickListener
            navigateToDepartureInstructions(selectedZone.id ?: "", selectedZone.settings?.supportsChat ?: false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldLoading.observe(
                viewLifecycleOwner,
                Observer {
                    if (it) {
                        binding.pbCancelBooking.visibility = View.VISIBLE
                        // While loading, only the spinner shows on the button. Once loading ends,
                        // the cancel label comes back.
                        binding.btnBack.text = ""
                    } else {
                        binding.pbCancelBooking.visibility = View.GONE
                        binding.btnBack.text = getString(R.string.cancel)
                    }
                }
        )

        viewModel.ldRequestZone.observe(
                viewLifecycleOwner,
                {
                    // Either flag is enough, and a null at any step counts as false. For example,
                    // null settings with zoneDetail.zoneSettings.hasDepartureInstruction true
                    // still shows the button.
                    val hasDepartureInstructions = it.settings?.hasDepartureInstruction ==  true || it.zoneDetail?.zoneSettings?.hasDepartureInstruction ==  true
                    if (hasDepartureInstructions) {
                        // The button and its icon are switched together, so the icon never shows
                        // without the button.
                        binding.btnShowInstructions.visibility = View.VISIBLE
                        binding.ivShowInstruction.visibility = View.VISIBLE
                    } else {
                        binding.btnShowInstructions.visibility = View.GONE
                        binding.ivShowInstruction.visibility = View.GONE
                    }
                }

        )
        // The event is logged after both observers are registered, once for each onActivityCreated
        // call, including after the fragment is recreated.
        FenbevioTrack.trackEvent(
                "show_waiting_checkout_confirmation",
                bundleOf("parking_id" to viewModel.bookingId)
        )
    }

    private fun navigateToDepartureInstructions(zoneId: String, isChatSupported: Boolean) {
        // Navigation to the departure instructions is not implemented yet
    }
}

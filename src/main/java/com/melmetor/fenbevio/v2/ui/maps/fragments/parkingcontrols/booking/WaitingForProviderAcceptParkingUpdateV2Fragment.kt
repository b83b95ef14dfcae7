/*
 * Shows the waiting state for a parking update request, backed by the MapViewModel it shares with
 * the host activity. onCreateView inflates the data-bound layout, onViewCreated wires the cancel
 * and instructions buttons, and onActivityCreated observes the view model's LiveData to toggle the
 * progress bar, the instructions button and the zone header. Cancelling, navigation and both
 * tracking events read bookingId from that shared view model.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderAcceptParkingUpdateV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown while the provider has not yet accepted a parking update request.
 * Displays the zone info and lets the user cancel the request or open the departure instructions.
 */
class WaitingForProviderAcceptParkingUpdateV2Fragment : ParkingControlBaseFragment() {


    /**
     * Scoped to the host activity, so this fragment and the map screen see the same request state.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView; the listeners and observers below read it, so they must only run
     * after the view exists.
     */
    private lateinit var binding: FragmentWaitingForProviderAcceptParkingUpdateV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentWaitingForProviderAcceptParkingUpdateV2Binding.inflate(inflater, container, false)

        binding.viewmodel = viewModel
        // Lets LiveData used in the layout's binding expressions refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("cancel_waiting_update_request", bundleOf("parking_id" to viewModel.bookingId))
            viewModel.cancelRequest()
        }
        binding.btnShowInstructions.setOnClickListener {
            // Does nothing when no zone is selected; a missing zone id is sent as an empty string
            // and a missing chat setting as false.
            viewModel.selectedZone?.let {
                val zoneId = it.id
                val isChatSupported = it.settings?.supportsChat?:false

                navigateToDepartureInstructions(zoneId ?: "", isChatSupported, viewModel.bookingId)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            if(it)binding.pbCancelBooking.visibility = View.VISIBLE
            else binding.pbCancelBooking.visibility = View.GONE
        }

        viewModel.hasDepartureInstructions.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when it toggles.
            if(it)binding.btnShowInstructions.visibility = View.VISIBLE
            else binding.btnShowInstructions.visibility = View.INVISIBLE
        }

        viewModel.ldRequestZoneData.observe(viewLifecycleOwner) { zone ->
            zone?.let {

                val zoneTitle = binding.tvZoneTitle
                val zoneService = binding.tvZoneService
                val zoneProvider = binding.ivZoneProviderLogo

                // Fills the title, service and provider logo views only when the zone value is
                // non-null.
                displayZoneInfo(zone, zoneTitle,  zoneService, zoneProvider)
            }
        }
        // Logged each time this callback runs, after the observers are registered.
        FenbevioTrack.trackEvent("show_waiting_update_confirmation", bundleOf("parking_id" to viewModel.bookingId))
    }
    private fun navigateToDepartureInstructions(zoneId: String, isChatSupported: Boolean, parkingId: Int) {
        // The action must be reachable from the current navigation destination, or navigate
        // throws.
        findNavController().navigate(
            R.id.action_mapFragment_to_departureInstructionsActivity,
            bundleOf("zone_id" to zoneId,
                "chat_enable" to isChatSupported,
                "parking_id" to parkingId
            )
        )
    }
    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance() = WaitingForProviderAcceptParkingUpdateV2Fragment()
    }
}

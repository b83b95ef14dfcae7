/*
 * Shows a waiting screen while a checkout request waits on the provider, binding an
 * activity-scoped MapViewModel to the layout. The back button logs an analytics event and cancels
 * the request, and the instructions button opens departure instructions for the selected zone.
 * LiveData observers toggle the progress bar and the instructions button and fill in zone details.
 * The binding must be inflated in onCreateView before the later callbacks touch it.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckOutV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingForProviderCheckOutV2Fragment : ParkingControlBaseFragment() {
    /**
     * sharedViewModel gives the activity's instance, so booking and zone state are shared with the
     * map screens.
     */
    private val viewModel: MapViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentWaitingForProviderCheckOutV2Binding

    companion object {
        fun newInstance(): WaitingForProviderCheckOutV2Fragment {
            return WaitingForProviderCheckOutV2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentWaitingForProviderCheckOutV2Binding.inflate(inflater, container, false).apply {
                viewmodel = viewModel
                // Lets layout binding expressions follow LiveData only while this view exists.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnBack.setOnClickListener {
                // The event is logged before cancelling, so it records the booking id as it was
                // before the request ends.
                FenbevioTrack.trackEvent(
                    "cancel_checkout_request", bundleOf(
                        "parking_id" to viewModel.bookingId
                    )
                )
                viewModel.cancelRequest()
            }
            btnShowInstructions.setOnClickListener {
                // Without a selected zone the tap does nothing; a null id becomes "", and missing
                // settings count as no chat.
                viewModel.selectedZone?.apply {
                    navigateToDepartureInstructions(
                        id ?: "",
                        settings?.supportsChat == true,
                        viewModel.bookingId
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            // Bound to the view lifecycle, so observers are dropped when the view is destroyed.
            viewModel.ldLoading.observe(viewLifecycleOwner) {
                if (it) {
                    pbCancelBooking.visibility = View.VISIBLE
                } else {
                    pbCancelBooking.visibility = View.GONE
                }
            }
            viewModel.hasDepartureInstructions.observe(viewLifecycleOwner) { hasInstructions ->
                if (hasInstructions) {
                    binding.btnShowInstructions.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    binding.btnShowInstructions.visibility = View.INVISIBLE
                }
            }
            viewModel.ldRequestZoneData.observe(viewLifecycleOwner) { zone ->
                if (zone != null) {
                    val tvZoneTitle = tvZoneTitle
                    val tvZoneService = tvZoneService
                    val ivZoneProviderLogo = ivZoneProviderLogo
                    displayZoneInfo(zone, tvZoneTitle, tvZoneService, ivZoneProviderLogo)
                }
            }
        }
        // Logged on each onActivityCreated call.
        FenbevioTrack.trackEvent(
            "show_waiting_checkout_confirmation", bundleOf(
                "parking_id" to viewModel.bookingId
            )
        )
    }

    private fun navigateToDepartureInstructions(
        zoneId: String,
        isChatSupported: Boolean,
        parkingId: Int
    ) {
        findNavController().navigate(
            R.id.action_mapFragment_to_departureInstructionsActivity,
            bundleOf(
                "zone_id" to zoneId,
                "chat_enable" to isChatSupported,
                "parking_id" to parkingId
            )
        )
    }
}

/*
 * Shows a waiting screen for a parking request and binds it to the MapViewModel that the hosting
 * activity shares. onCreateView sets up data binding. onViewCreated wires the back button so it
 * logs a tap event and then calls cancelRequest. onActivityCreated logs a show event, switches a
 * progress bar from the loading flag and fills in zone details whenever request zone data arrives.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckInV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingForProviderCheckInV2Fragment : ParkingControlBaseFragment() {
    private lateinit var binding: FragmentWaitingForProviderCheckInV2Binding
    /**
     * Koin's sharedViewModel scopes this to the activity, so every fragment of that activity sees
     * the same state.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): WaitingForProviderCheckInV2Fragment {
            return WaitingForProviderCheckInV2Fragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingForProviderCheckInV2Binding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // The parking id is null when ldServiceParking holds no value yet, and the event is
            // still sent.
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

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so they
        // never touch a stale binding.
        viewModel.ldLoading.observe(
                viewLifecycleOwner, { loading ->
            if (loading) {
                binding.pbCancelBooking.visibility = View.VISIBLE
            } else {
                binding.pbCancelBooking.visibility = View.GONE
            }
        }
        )

        // A null zone is skipped, which leaves whatever zone details were shown before.
        viewModel.ldRequestZoneData.observe(viewLifecycleOwner, { zone ->
            zone?.let { displayZoneInfo(zone, binding.tvZoneTitle, binding.tvZoneService, binding.ivZoneProviderLogo) }
        })
    }
}

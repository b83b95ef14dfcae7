/*
 * Shows a screen saying that no vehicle was detected, with text built from the default car in a
 * map view model shared with the host activity. The binding is inflated in onCreateView and used
 * only later, in onActivityCreated, which logs a tracking event, wires the dismiss button to back
 * navigation and observes the default car.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCameraParkingNoVehicleFoundV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CameraParkingNoVehicleFoundV2Fragment : BaseFragment() {

    /**
     * Scoped to the host activity by Koin, so other fragments of that activity see the same
     * instance.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCameraParkingNoVehicleFoundV2Binding

    companion object {
        fun newInstance() =
            CameraParkingNoVehicleFoundV2Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCameraParkingNoVehicleFoundV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_drive_to_entry")

        binding.btnDismissCameraParkingNoCar.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_drive_to_entry")
            // If the fragment is detached, activity is null and the click does nothing.
            activity?.onBackPressed()
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. If
        // the pair is null, null is passed as the format argument.
        viewModel.ldDefaultCar.observe(viewLifecycleOwner) {
            binding.tvCameraParkingNoCarFoundContent.text =
                String.format(
                    getString(R.string.vehicle_not_detected_view_text),
                    it?.second
                )
        }
    }
}

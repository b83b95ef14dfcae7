/*
 * Shows the camera-parking panel for when no vehicle was detected, logging a display event once
 * the activity exists. The dismiss button logs an event and defers to the activity's back
 * handling. The content text is filled from the default car that the activity-scoped MapViewModel
 * exposes, so it follows that value for as long as the view lives.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCameraParkingNoVehicleFoundBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CameraParkingNoVehicleFoundFragment : BaseFragment() {

    private lateinit var binding : FragmentCameraParkingNoVehicleFoundBinding

    private val viewModel : MapViewModel by sharedViewModel()

    companion object {
        fun newInstance() = CameraParkingNoVehicleFoundFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before onActivityCreated, which reads the lateinit binding in its listeners and
        // observer.
        binding = FragmentCameraParkingNoVehicleFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_drive_to_entry")

        binding.btnDismissCameraParkingNoCar.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_drive_to_entry")
            activity?.onBackPressed()
        }

         // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
         // the text is rewritten on every new default-car value.
         viewModel.ldDefaultCar.observe(viewLifecycleOwner) {
             // A null value is not skipped: it?.second passes null into the format, so the text is
             // still replaced.
             binding.tvCameraParkingNoCarFoundContent.text =
                 String.format(getString(R.string.vehicle_not_detected_view_text), it?.second)
         }

    }

}

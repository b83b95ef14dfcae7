/*
 * Shows the parking controls while a camera-based parking session is active, binding its layout to
 * a MapViewModel shared with the activity. Once the view exists, it clears the stop-parking
 * loading state and makes a button open a door-code instruction dialog. It then observes the view
 * model: active parking data sets the zone, starts a count-up timer from the start time and stores
 * the garage pin code. Each of four events adds another control fragment to the map host, while a
 * boolean toggles the third navigation wedge. The door code is cleared from the shared view model
 * when this fragment is destroyed.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentActiveCameraParkingControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.GeneralUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveCameraParkingControlLayoutFragment : BaseFragment() {

    companion object {
        fun newInstance() =
            ActiveCameraParkingControlLayoutFragment()
    }

    /**
     * Shared through Koin with the host activity, so the fragments this one adds read and write
     * the same state.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: FragmentActiveCameraParkingControlLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCameraParkingControlLayoutBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets LiveData-bound expressions in the layout follow the view's lifecycle rather
            // than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = mapViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapViewModel.disableStopParkingLoading()

        binding.btnShowInstructions.setOnClickListener {
            GeneralUtils.showSimpleDialog(requireContext(), getString(R.string.door_code_message))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null data or an inactive session leaves the zone, timer and stored code as they were
        // rather than resetting them.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { data: ParkingData? ->
            if (data?.parkingIsActive == true) {
                mapViewModel.setSelectedZone(data.zoneData)
                binding.countupTimerView.startTimer(data.startTimeUtc)
                mapViewModel.setGarageDoorCode(data.garagePinCode)
            }
        }

        // These four navigation observers differ only in the fragment they add; all pass the same
        // container id, flag and stack name.
        mapViewModel.eventOpenCameraParkingDriveToExit.observe(viewLifecycleOwner, EventObserver {
            addFragment(
                CameraParkingDriveToExitFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        })

        mapViewModel.eventOpenCameraTimeControl.observe(viewLifecycleOwner, EventObserver {
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        })

        mapViewModel.openCameraTimeLeftControl.observe(viewLifecycleOwner, EventObserver {
            addFragment(
                TimeLeftControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        })

        mapViewModel.eventStopParking.observe(viewLifecycleOwner, EventObserver {
            addFragment(
                StopParkingControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        })

        mapViewModel.showDoorCode.observe(viewLifecycleOwner) {
            if (it) {
                mapViewModel.show3rdNavigationWedge()
            } else {
                mapViewModel.hide3rdNavigationWedge()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view, so the code survives a
        // view being recreated.
        mapViewModel.setGarageDoorCode(null)
    }
}

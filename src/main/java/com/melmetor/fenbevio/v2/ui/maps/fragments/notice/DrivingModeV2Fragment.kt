/*
 * Shows the driving-mode notice and switches the map screen in and out of that mode through the
 * shared MapViewModel. When the activity is created, it hides the search duration and logs a
 * "show_driving_dialog" tracking event. On detach, it shows the duration again, sets the map state
 * to SWIPING_ZONE and sets the location state to MANUAL. Because the view model is shared with the
 * activity, these changes reach the map screen that hosts this fragment.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDrivingModeV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DrivingModeV2Fragment: BaseFragment() {

    private lateinit var binding: FragmentDrivingModeV2Binding
    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance() = DrivingModeV2Fragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDrivingModeV2Binding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewModel.setSearchDurationVisibility(View.INVISIBLE)
        FenbevioTrack.trackEvent("show_driving_dialog")
    }

    override fun onDestroy() {
        super.onDestroy()


    }

    override fun onDetach() {
        super.onDetach()
        MyPrint.d("destroy driving mode","DRIVING")
        // The reset is done in onDetach, so the map returns to manual swiping whenever the
        // fragment leaves its activity.
        mapViewModel.setSearchDurationVisibility(View.VISIBLE)
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
        mapViewModel.setLocationState(LocationState.MANUAL)
    }

}

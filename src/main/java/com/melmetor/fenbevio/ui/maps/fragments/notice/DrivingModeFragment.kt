/*
 * Shows a driving-mode notice whose button logs an analytics event and sets a search-triggered
 * flag on the shared MapViewModel. When the fragment detaches, it puts the map back into
 * swiping-zone state with manual location. The binding is created in onCreateView, and
 * onViewCreated depends on it when it wires up the button.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDrivingModeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DrivingModeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before that, or in any callback that runs before it,
     * throws.
     */
    private lateinit var binding: FragmentDrivingModeBinding

    companion object {
        fun newInstance(): DrivingModeFragment {
            return DrivingModeFragment()
        }
    }

    /**
     * Resolved with Koin's sharedViewModel, so the state set here reaches the other screens that
     * share the same MapViewModel.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDrivingModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirmGps.setOnClickListener {
            FenbevioTrack.trackEvent("tap_search_when_driving")
            // This only sets the flag. The fragment neither closes itself nor navigates from this
            // click.
            mapViewModel.setSearchTriggered(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logged each time this callback runs, so the event fires again whenever the fragment is
        // recreated.
        FenbevioTrack.trackEvent("show_driving_dialog")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        MyPrint.d("destroy driving mode", "DRIVING")
        // onDetach runs however the fragment goes away, so the map and location states are reset
        // whether or not the button was tapped.
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
        mapViewModel.setLocationState(LocationState.MANUAL)
    }

}

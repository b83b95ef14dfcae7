/*
 * Shows the screen for waiting on a valet pick-up and lets the user cancel it. The binding is
 * created in onCreateView, and the cancel button is hooked up in onViewCreated. A tap first
 * records a tracking event and then adds the cancel screen to the map container.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingValetPickUpLayoutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingValetPickUpFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; onViewCreated depends on it already being set.
     */
    private lateinit var binding: FragmentWaitingValetPickUpLayoutBinding

    /**
     * Scoped to the host activity through Koin, so its state is shared with sibling map fragments.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    companion object {
        fun newInstance() = WaitingValetPickUpFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingValetPickUpLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Set onClick callbacks */
        binding.btnCancelValetPickUp.setOnClickListener {
            // Logged before navigation, so one event is sent per tap.
            FenbevioTrack.trackEvent("cancel_request_pickup")
            // Uses the same container and "parking_control_stack" name as the check-in screen's
            // cancel flow.
            addFragment(
                CancelValetPickUpFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
    }
}

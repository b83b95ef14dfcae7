/*
 * Shows the screen for waiting on a valet check-in and lets the user move on to cancelling the
 * request. The layout is inflated in onCreateView, and the cancel button is wired in
 * onViewCreated.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingValetCheckInLayoutBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingValetCheckInFragment : BaseFragment() {
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWaitingValetCheckInLayoutBinding

    /**
     * Koin resolves this from the host activity, so it is the same MapViewModel instance other
     * fragments of that activity get.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    companion object {
        fun newInstance() = WaitingValetCheckInFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingValetCheckInLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Set onClick callbacks */
        binding.btnCancelWaitingForValet.setOnClickListener {
            // Puts the cancel screen in the map host container under the same
            // "parking_control_stack" name the pick-up screen uses.
            addFragment(
                CancelValetRequestFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
    }
}

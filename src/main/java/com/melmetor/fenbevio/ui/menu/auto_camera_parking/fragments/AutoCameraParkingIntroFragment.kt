/*
 * Intro screen shown before the camera parking settings. Close finishes the host activity without
 * setting a result. OK navigates to AutoCameraParkingFragment with NO_BACK set to true, so that
 * screen hides its back button and the user moves forward by closing it instead.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAutoCameraParkingIntroBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class AutoCameraParkingIntroFragment : BaseFragment() {

    private lateinit var binding: FragmentAutoCameraParkingIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoCameraParkingIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_camera_intro_view")
        binding.btnClose.setOnClickListener { activity?.finish() }
        binding.btnOk.setOnClickListener {
            // Without this flag, the settings screen would show a back button leading back to this
            // intro.
            val bundle = bundleOf(AutoCameraParkingFragment.NO_BACK to true)
            findNavController().navigate(
                R.id.action_autoCameraParkingIntroFragment_to_autoCameraParkingFragment,
                bundle
            )
        }
    }
}

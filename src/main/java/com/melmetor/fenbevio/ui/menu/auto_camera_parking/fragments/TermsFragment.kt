/*
 * Static terms screen for camera parking, reached from the link in the settings text. It inflates
 * its layout through DataBindingUtil, logs a view event, and its back button calls the activity's
 * onBackPressed to leave.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentTermsCameraParkingBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class TermsFragment : BaseFragment() {

    private lateinit var binding: FragmentTermsCameraParkingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms_camera_parking, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_camera_terms_view")
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }
}

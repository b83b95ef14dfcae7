/*
 * Shows an intro step of the employer invite flow. It inflates its layout through view binding and
 * gives the base fragment its back and close buttons plus an exit-tracking hook. Viewing the
 * screen, tapping Get Started and leaving the form each log their own tracking event.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.melmetor.fenbevio.databinding.FragmentInviteEmployerIntroBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

@Deprecated("use EmployerInviteIntro2Fragment instead")
class EmployerInviteIntroFragment : EmployerInviteBaseFragment() {

    /**
     * Assigned in onCreateView, and both button getters read it, so they must not be used before
     * the view is created.
     */
    private lateinit var binding: FragmentInviteEmployerIntroBinding

    override val backButton: ImageButton get() = binding.btnBack

    override val closeButton: ImageButton get() = binding.btnClose

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_automate_receipts_info_view")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInviteEmployerIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_automate_receipts_info_view")
        binding.btnGetStarted.setOnClickListener {
            FenbevioTrack.trackEvent("tap_get_started_automate_receipts")
        }
    }
}

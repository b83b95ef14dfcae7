/*
 * Ends the employer invite flow with a thank-you screen that has a close button but no back
 * button. The OK button and the system back press both leave through exitWithResult. Only the OK
 * tap logs the dismiss event directly in this class.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.melmetor.fenbevio.databinding.FragmentInviteEmployerThankYouBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class EmployerInviteThankYouFragment : EmployerInviteBaseFragment() {

    private lateinit var binding: FragmentInviteEmployerThankYouBinding

    /**
     * Null because this screen offers no way back to earlier steps.
     */
    override val backButton: ImageButton? get() = null

    override val closeButton: ImageButton get() = binding.btnClose

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("dismiss_company_invite_completed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInviteEmployerThankYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_company_invite_completed")
            exitWithResult()
        }
    }

    /**
     * Back leaves the flow the same way OK does instead of returning to a previous step, then
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        exitWithResult()
        return true
    }
}

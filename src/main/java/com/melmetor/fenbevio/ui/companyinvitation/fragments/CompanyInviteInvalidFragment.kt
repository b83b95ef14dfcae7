/*
 * Shows the screen for an invitation that can no longer be used, with a model that is shared with
 * the host activity. onCreateView inflates the binding before onViewCreated wires the OK button. A
 * tap logs an event and rejects the invite through the shared model. A display event is logged
 * once the host activity is created.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteInvalidBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CompanyInviteInvalidFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this model to the host activity, so sibling invitation
     * fragments see the same instance.
     */
    private val viewModel: CompanyInviteViewModel by sharedViewModel()
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentCompanyInviteInvalidBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCompanyInviteInvalidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOk.setOnClickListener {
            // Logged before the reject call, so the tap is recorded even if rejecting fails.
            FenbevioTrack.trackEvent("tap_ok_company_invitaion_expired")
            viewModel.rejectCompanyInvite()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_company_invitation_expired_view")
    }
}

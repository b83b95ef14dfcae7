/*
 * Shows the screen confirming a successful invitation, filling the company value from the shared
 * CompanyInviteViewModel into a formatted message. onCreateView inflates the binding, and
 * onViewCreated wires OK to log and mark the flow completed. onActivityCreated logs the display
 * and starts observing newCompany.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteSuccessBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CompanyInviteSuccessFragment : BaseFragment() {
    /**
     * Activity-scoped through Koin, so this reads the value set by the earlier invitation steps.
     */
    private val viewModel: CompanyInviteViewModel by sharedViewModel()
    private lateinit var binding: FragmentCompanyInviteSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCompanyInviteSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOk.setOnClickListener {
            FenbevioTrack.trackEvent("tap_ok_success_company_invitation")
            // Completion is reported to the shared model rather than handled by navigating from
            // this fragment.
            viewModel.setInvitationFlowCompleted()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_success_company_invitation_view")

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and the binding
        // is not written afterwards.
        viewModel.newCompany.observe(viewLifecycleOwner, {
            // A null value leaves the layout's default text unchanged.
            if (it != null) {
                // The company value is the only format argument, so the resource's placeholder
                // receives its string form.
                binding.tvSuccessCompanyInviteMessage.text =
                    String.format(getString(R.string.company_invite_success_message), it)
            }
        })
    }
}

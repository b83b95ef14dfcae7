/*
 * Confirmation screen for turning down a company invitation, working on the same activity-scoped
 * view model as the change-company screen. Back only records an event and returns to the previous
 * screen, while confirm records an event and asks the view model to reject the invite. Observers
 * set up after the layout exists fill in the message with the new company and swap the confirm
 * label for a progress bar during the request.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteDeclinedBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CompanyInviteDeclinedFragment : BaseFragment() {

    private lateinit var binding: FragmentCompanyInviteDeclinedBinding
    /**
     * Shared at activity scope, so newCompany and ldLoading hold what the earlier invitation
     * screens left there.
     */
    private val viewModel: CompanyInviteViewModel by sharedViewModel()

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompanyInviteDeclinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnBack.setOnClickListener {
                FenbevioTrack.trackEvent("tap_cancel_reject_company_invitation")
                // Cancelling makes no view model call, so the invitation stays pending.
                activity?.onBackPressed()
            }
            btnConfirm.setOnClickListener {
                FenbevioTrack.trackEvent("tap_confirm_reject_company_invitation")
                viewModel.rejectCompanyInvite()
            }
        }
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_reject_company_invitation_view")
        with(viewModel) {
            newCompany.observe(viewLifecycleOwner) {
                // A null company is skipped, which leaves the layout's text unchanged.
                if (it != null) {
                    binding.tvDeclinedCompanyInviteMessage.text =
                        getString(R.string.company_invite_declined_message).format(it)
                }
            }
            ldLoading.observe(viewLifecycleOwner) {
                if (it) {
                    binding.pbConfirm.isVisible = true
                    // Clearing the label lets the progress bar stand in for it; the false branch
                    // puts the confirm string back and hides the bar.
                    binding.btnConfirm.text = ""
                } else {
                    binding.btnConfirm.text = getString(R.string.confirm)
                    binding.pbConfirm.isVisible = false
                }
            }
        }
    }
}

/*
 * Shows a valid company invitation and lets the user accept or decline it. Accepting goes through
 * a view model shared with the activity, and the fragment then reacts to its LiveData: the company
 * name fills the title, a loading flag swaps the join button label for a progress bar, and flags
 * for an existing company account or an accepted invite navigate onward. Both flags are reset
 * after navigating, so a value re-delivered to a new observer does not navigate again.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteValidBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CompanyInviteValidFragment :BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentCompanyInviteValidBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Scoped to the activity, so the other invitation fragments read and write the same state.
     */
    private val viewModel: CompanyInviteViewModel by sharedViewModel()
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentCompanyInviteValidBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnJoin.setOnClickListener {
            FenbevioTrack.trackEvent("tap_accept_company_invitation")
            viewModel.acceptCompanyInvite()
        }
        binding.btnDeny.setOnClickListener{
            FenbevioTrack.trackEvent("tap_reject_company_invitation")
            // Declining only navigates; the view model is not told.
            findNavController().navigate(R.id.action_companyInviteValidFragment_to_companyInviteDeclinedFragment)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_accept_company_invitation_view")
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed. A
        // null name leaves the title unchanged.
        viewModel.newCompany.observe(viewLifecycleOwner, { companyName ->
            companyName?.let {
                binding.tvValidCompanyInviteTitle.text =
                    String.format(getString(R.string.company_invite_title), companyName)

            }
        })

        viewModel.ldCompanyAccountExists.observe(viewLifecycleOwner, {
            if (it){
                findNavController().navigate(R.id.action_companyInviteValidFragment_to_changeCompanyFragment)
                viewModel.clearCompanyAccountExists()
            }
        })

        viewModel.ldLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                binding.pbJoin.visibility = View.VISIBLE
                // The label is cleared so only the progress bar shows inside the button.
                binding.btnJoin.text = ""
            }
            else {
                binding.btnJoin.text = getString(R.string.company_invite_button_yes)
                binding.pbJoin.visibility = View.GONE
            }
        })

        viewModel.invitationAccepted.observe(viewLifecycleOwner,{ isAccepted ->
            if (isAccepted){
                findNavController().navigate(R.id.action_companyInviteValidFragment_to_companyInviteSuccessFragment)
                viewModel.refreshPaymentMethods()
                viewModel.setInvitationAccepted(false)
            }
        })
    }
}

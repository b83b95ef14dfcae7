/*
 * Asks the user whether to switch from their current company to the one they were invited to,
 * using a view model shared with the other invitation screens. "Yes" triggers the
 * accept-and-replace call, and "No" moves to the decline screen without touching the view model.
 * The layout is inflated first, and the observers registered afterwards fill in the message, show
 * a spinner while a request runs, and go to the success screen once the invitation is reported
 * accepted.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteSwitchBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeCompanyFragment : BaseFragment() {

    private lateinit var binding: FragmentCompanyInviteSwitchBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the decline screen reached from
     * "No" reads the same instance and its state.
     */
    private val viewModel: CompanyInviteViewModel by sharedViewModel()

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding must be set here before onActivityCreated, because the observers
        // there write into its views.
        binding = FragmentCompanyInviteSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnNo.setOnClickListener {
                FenbevioTrack.trackEvent("tap_no_change_company")
                // Rejection is not sent from here; the next screen asks the user to confirm it.
                findNavController().navigate(
                    R.id.action_changeCompanyFragment_to_companyInviteDeclinedFragment
                )
            }
            btnYes.setOnClickListener {
                FenbevioTrack.trackEvent("tap_yes_change_company")
                viewModel.acceptAndReplaceCompanyInvite()
            }
            btnBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_change_company_view")
        with(viewModel) {
            // The pair's first and second values are passed in that order as the two arguments to
            // the message's format string.
            ldUserCompanyPair.observe(viewLifecycleOwner) {
                binding.tvChangeCompanyMessage.text =
                    getString(R.string.company_invite_change_company_message)
                        .format(it.first, it.second)
            }
            invitationAccepted.observe(viewLifecycleOwner) {
                // A false value is ignored, so the user stays on this screen.
                if (it)
                    findNavController().navigate(
                        R.id.action_changeCompanyFragment_to_companyInviteSuccessFragment
                    )
            }
            ldLoading.observe(viewLifecycleOwner) {
                if (it) {
                    binding.pbConfirm.isVisible = true
                    // While loading, the label is blanked so only the progress bar shows on the
                    // button; when loading ends it is set to the confirm string rather than its
                    // earlier text.
                    binding.btnYes.text = ""
                } else {
                    binding.btnYes.text = getString(R.string.confirm)
                    binding.pbConfirm.isVisible = false
                }
            }
        }
    }
}

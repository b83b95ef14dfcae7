/*
 * Full-screen dialog that asks the user to confirm a company change. Yes and no taps are tracked,
 * then passed to the view model shared with the host activity, which accepts and replaces or
 * rejects the invite. The message is rebuilt from the view model's pair of names each time that
 * pair changes.
 */
package com.melmetor.fenbevio.ui.companyinvitation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.DialogFragment

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.DialogFragmentChangeCompanyBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated(message = "This dialog is replaced by ChangeCompanyFragment")
class ChangeCompanyDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentChangeCompanyBinding

    private val viewModel: CompanyInviteViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentChangeCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.enter_from_bottom)
        binding.background.startAnimation(anim)

        // Root clicks go through the activity's back handling instead of dismissing the dialog
        // directly.
        binding.root.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnNo.setOnClickListener {
            FenbevioTrack.trackEvent("tap_no_change_company")
            viewModel.rejectCompanyInvite()
        }

        binding.btnYes.setOnClickListener {
            FenbevioTrack.trackEvent("tap_yes_change_company")
            viewModel.acceptAndReplaceCompanyInvite()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_change_company_view")

        viewModel.ldUserCompanyPair.observe(viewLifecycleOwner) {
            // The pair's first and second values are passed to the format string as its arguments
            // in that order.
            binding.tvChangeCompanyMessage.text = String.format(getString(R.string.company_change_message), it.first, it.second)
        }
    }
}

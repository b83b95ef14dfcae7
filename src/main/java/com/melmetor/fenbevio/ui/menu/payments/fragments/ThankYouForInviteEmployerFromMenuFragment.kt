/*
 * Confirmation screen shown after inviting an employer from the menu. Its OK button logs a
 * tracking event tagged with the menu as source, then leaves through the activity's back handling.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentThankYouInviteCompanyBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ThankYouForInviteEmployerFromMenuFragment : BaseFragment(){
    /**
     * Koin's viewModel() scopes this instance to the fragment rather than sharing the activity's.
     */
    private val viewModel: PaymentMenuViewModel by viewModel()

    private lateinit var binding: FragmentThankYouInviteCompanyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentThankYouInviteCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnInviteEmployerThankYouOk.setOnClickListener {
            // Logged before going back, so the event is recorded before this screen is popped.
            FenbevioTrack.run { trackEvent("finalize_invite_employer", bundleOf("invite_via" to "menu"))}
            activity?.onBackPressed()
        }
    }
}

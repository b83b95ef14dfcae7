/*
 * Final screen of the add-card flow, shown inside B2bAddCardActivity and sharing its view model. A
 * tap anywhere on the screen and the back key both call navigateToViewAfterSuccess. Either way out
 * of this screen therefore ends the activity with RESULT_OK rather than going back into the card
 * form.
 */
package com.melmetor.fenbevio.v2.ui.b2bpayment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentB2bAddCardSuccessBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Confirms the added personal card; a tap or back records it (B2bAddCardViewModel
 * .navigateToViewAfterSuccess) and B2bAddCardActivity closes.
 */
class B2bAddCardSuccessFragment : BaseFragment(), IOnBackPressed {

    private lateinit var binding: FragmentB2bAddCardSuccessBinding
    private val viewModel: B2bAddCardViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentB2bAddCardSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is on the root view, so the whole screen acts as one button.
        binding.root.setOnClickListener { viewModel.navigateToViewAfterSuccess() }
    }

    /**
     * Back reports success the same way a tap does.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigateToViewAfterSuccess()
        return true
    }
}

/*
 * Shows the payment-failed screen for updating a card, inflated through data binding and backed by
 * a PayBillViewModel shared with the host activity. A back press tells that view model the
 * invalid-card step was cancelled.
 */
package com.melmetor.fenbevio.v2.ui.pendingbills.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentPaymentFailedUpdateBinding
import com.melmetor.fenbevio.ui.pendingbills.PayBillViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentFailedUpdateFragment: BaseFragment(), IOnBackPressed {
    /**
     * sharedViewModel scopes the view model to the activity, so the cancel call reaches the same
     * instance that other fragments of that activity get.
     */
    private val viewModel: PayBillViewModel by sharedViewModel()

    private lateinit var binding: FragmentPaymentFailedUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentFailedUpdateBinding.inflate(inflater, container, false)
        // Binding expressions in the layout follow the fragment's view lifecycle rather than the
        // fragment's own lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        viewModel.onInvalidCardCancel()
        return false
    }
}

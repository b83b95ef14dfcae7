/*
 * Inflates the success screen's data-binding layout and hands it the payment menu view model,
 * which Koin's sharedViewModel scopes to the host activity, so the layout shows state that the
 * other payment screens set.
 */
package com.melmetor.fenbevio.v2.ui.menu.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentChargeBillSuccessBinding
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuccessfulPaidInvoiceFragment : BaseFragment() {

    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    private lateinit var binding: FragmentChargeBillSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargeBillSuccessBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle, not the fragment's, stops LiveData bindings from
        // updating a view that has already been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

}

/*
 * Shows the subscription terms held by the payment view model, with a back button. onCreateView
 * inflates the binding, then onActivityCreated starts observing ldSubscriptionDetail and writes
 * each non-null detail's terms into the content text view. Because the view model is
 * activity-scoped, detail loaded by another fragment appears here.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentSubscriptionTermsOfServiceBinding
import com.melmetor.fenbevio.responsemodels.subscription.SubscriptionDetail
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionTermsOfServiceFragment : BaseFragment() {
    /**
     * sharedViewModel gives the host activity's instance, not one owned by this fragment.
     */
    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    private lateinit var binding: FragmentSubscriptionTermsOfServiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionTermsOfServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; null values are
        // skipped and keep the previous text.
        viewModel.ldSubscriptionDetail.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvSubscriptionTermsContent.text = getTermsDetail(it)
            }
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Builds the terms followed by a single newline.
     */
    private fun getTermsDetail(permit: SubscriptionDetail): String = StringBuilder().run {
        append("${permit.terms}\n")

        return@run this.toString()
    }
}

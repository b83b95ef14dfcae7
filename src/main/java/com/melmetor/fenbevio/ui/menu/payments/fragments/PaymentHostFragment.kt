/*
 * Builds a tabbed payments screen by putting a payment-method, an invoices and a subscriptions
 * fragment into a pager adapter, with each tab titled by its fragment's fragmentName. A view model
 * shared with the host activity drives the progress bar and one-shot navigation to card input or
 * to the paid-invoice screen. The back and close buttons both call closeActivity when the host is
 * a PaymentMenuActivity. Only close also sets RESULT_OK and finishes.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPaymentHostBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuActivity
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A fragment representing a screen with a view pager with payment content
 */
class PaymentHostFragment : BaseFragment() {

    private lateinit var binding: FragmentPaymentHostBinding

    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    /**
     * Assigned in onActivityCreated, so calling showEditCardNotification before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodFragment: PaymentMethodFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("payments_view", activity)
        // backToMap is passed as a callback so that a child tab can end the whole activity with
        // RESULT_OK, just like the close button.
        paymentMethodFragment = PaymentMethodFragment
            .newInstance(this.getString(R.string.payment), this::backToMap)
        val fragmentList = arrayListOf<BaseFragment>(
            paymentMethodFragment,
            BillListFragment
                .newInstance(this.getString(R.string.invoices), this::backToMap),
        )
        // The order of fragmentList is the tab order: payment, invoices, subscriptions.
        fragmentList.add(SubscriptionListFragment
            .newInstance(this.getString(R.string.subscription_info_label_name)))
        val adapter = FragmentListAdapter(this, fragmentList)
        binding.viewPager.adapter = adapter
        // Tab titles are read from the adapter's list at each position, so they always follow the
        // fragment order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.fragmentList[position].fragmentName
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is matched by its shown text, which works because BillListFragment was
                // given the same invoices string as its name.
                when (tab?.text) {
                    this@PaymentHostFragment.getString(R.string.invoices) ->
                        FenbevioTrack.trackEvent("tap_invoices_tab")
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
        })
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_menu")
            if (activity is PaymentMenuActivity)
                (activity as PaymentMenuActivity).closeActivity()
            // onBackPressed still runs after closeActivity, and no result is set on this path.
            activity?.onBackPressed()
        }

        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_payment_and_subscriptions")
            backToMap()
        }

        // observers
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            if (it) { showProgressBar() } else { hideProgressBar() }
        }
        viewModel.navigateToCardInput.observe(viewLifecycleOwner, EventObserver {
            // Only a true event navigates, and skip_intro true goes along with it as an argument.
            if (it) {
                findNavController()
                    .navigate(R.id.action_paymentHostFragment_to_payBillActivity, bundleOf("skip_intro" to true))
            }
        })
        viewModel.navigateToPaySuccessfully.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController()
                    .navigate(R.id.action_paymentHostFragment_to_successfulPaidInvoiceFragment)
            }
        })
    }

    fun showEditCardNotification() {
        MyPrint.d("PaymentHostFragment.showEditCardNotification")
        paymentMethodFragment.showEditCardNotification()
    }

    private fun backToMap() {
        // The result is set before finish so that the caller receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        if (activity is PaymentMenuActivity) {
            (activity as PaymentMenuActivity).closeActivity()
        }
        activity?.finish()
    }
}

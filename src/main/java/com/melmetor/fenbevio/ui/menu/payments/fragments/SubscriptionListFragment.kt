/*
 * Shows the user's subscriptions in a vertical list and opens a detail screen when one is tapped.
 * When the activity is created, it asks the shared view model to load subscriptions, then observes
 * ldSubscriptionList and hands each new list to the adapter. A tap navigates to the detail
 * destination and asks the same view model for the detail at that position. The detail screen can
 * read the result because the view model is shared across the activity's fragments.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentSubscriptionListBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.ui.menu.payments.recyclerview.SubscriptionListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionListFragment : BaseFragment() {

    private val viewModel by sharedViewModel<PaymentMenuViewModel>()

    private lateinit var binding: FragmentSubscriptionListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSubscriptionListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loading starts before the observer is attached. LiveData still delivers the latest value
        // once observed, so no result is lost.
        viewModel.getUserSubscription()
        val adapter = SubscriptionListAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Navigation happens first, and then the detail request is sent with the tapped
                // list index.
                findNavController().navigate(R.id.action_paymentHostFragment_to_subscriptionDetailFragment)
                viewModel.getUserSubscriptionDetail(position)
            }

            override fun onShowMoreClicked(position: Int) {

            }

            override fun onEditClicked(position: Int) {

            }

            override fun onRemoveItemClick(position: Int) {

            }
        })

        with(binding.rvSubscription) {
            // Throws if the fragment is no longer attached to a context.
            layoutManager = LinearLayoutManager(this@SubscriptionListFragment.context!!, RecyclerView.VERTICAL, false)
            binding.rvSubscription.adapter = adapter
        }

        // Each emitted list replaces the adapter's contents.
        viewModel.ldSubscriptionList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

    }

    companion object {

        /**
         * Sets fragmentName, a property from BaseFragment, on a fresh instance before returning
         * it.
         */
        fun newInstance(fragmentName: String): SubscriptionListFragment {
            val fragment = SubscriptionListFragment()
            fragment.fragmentName = fragmentName
            return fragment
        }
    }
}

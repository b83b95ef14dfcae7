/*
 * Lists inbox entries from the activity-scoped InboxViewModel in a vertical RecyclerView. The view
 * model's displayed-list LiveData drives both the adapter and an empty-state group. Tapping a row
 * sends that row's key to setZoneId, and tapping the empty state navigates to the empty-chat
 * screen. Close ends the host activity with RESULT_OK.
 */
package com.melmetor.fenbevio.ui.menu.inbox.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentInboxBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.menu.inbox.InboxViewModel
import com.melmetor.fenbevio.ui.menu.inbox.recyclerviews.InboxListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InboxFragment : BaseFragment() {

    private lateinit var binding: FragmentInboxBinding

    private val viewModelDelegate = sharedViewModel<InboxViewModel>()

    private val viewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInboxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val adapter = InboxListAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // The row is looked up in the list the LiveData holds now, so positions match what
                // the adapter was last given. If that list is null, the !! throws.
                viewModel.setZoneId(viewModel.ldDisplayedInboxList.value?.get(position)?.key!!)
            }

            override fun onRemoveItemClick(position: Int) {
                // NONE
            }

            override fun onShowMoreClicked(position: Int) {
               // NONE
            }

            override fun onEditClicked(position: Int) {
                // NONE
            }
        })

        binding.rvInbox.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvInbox.adapter = adapter

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null or
        // empty list makes the empty-chat group VISIBLE and gives the adapter no rows.
        // notifyDataSetChanged then rebinds every row.
        viewModel.ldDisplayedInboxList.observe(viewLifecycleOwner) { inboxList ->
            binding.groupEmptyChat.visibility = if(inboxList.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(inboxList)
            adapter.notifyDataSetChanged()
        }

        binding.groupEmptyChat.setOnClickListener {
            findNavController().navigate(R.id.action_inboxFragment_to_emptyChatFragment)
        }

        // Unlike the back button, this sets RESULT_OK before finishing, so whatever started the
        // host activity receives a success result.
        binding.btnClose.setOnClickListener {
            activity?.setResult(RESULT_OK)
            activity?.finish()
        }
    }
}

/*
 * Shows a placeholder screen for an empty chat. Its only action, the back button, hands control to
 * the host activity's back handling. It gets the same activity-scoped InboxViewModel that
 * InboxFragment uses.
 */
package com.melmetor.fenbevio.ui.menu.inbox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentChatEmptyBinding
import com.melmetor.fenbevio.ui.menu.inbox.InboxViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmptyChatFragment: BaseFragment() {

    private lateinit var binding: FragmentChatEmptyBinding

    private val viewModelDelegate = sharedViewModel<InboxViewModel>()

    private val viewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatEmptyBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * This runs after onCreateView, so the lateinit binding is already set when the listener is
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}

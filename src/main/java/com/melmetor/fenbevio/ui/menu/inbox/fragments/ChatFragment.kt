/*
 * Runs a chat screen backed by an InboxViewModel that is shared with the hosting activity. The
 * binding is created in onCreateView, and onActivityCreated then wires the list, the input field
 * and the buttons, and subscribes to the view model's LiveData. Typed text goes out through
 * setTypingText and sendNewMessage. Message, user, typing and zone data come back through
 * observers that refill the adapter, set the sender, clear the field and fill the header.
 */
package com.melmetor.fenbevio.ui.menu.inbox.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentChatBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.inbox.InboxViewModel
import com.melmetor.fenbevio.ui.menu.inbox.recyclerviews.MessageListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChatFragment : BaseFragment() {

    private lateinit var binding: FragmentChatBinding
    /**
     * Koin's sharedViewModel scopes this instance to the activity, so the parkingId, messages and
     * draft text outlive this fragment.
     */
    private val viewModel: InboxViewModel by sharedViewModel()

    /**
     * Limits show_chat_view tracking to the first message-list emission seen by this fragment
     * instance.
     */
    private var isFirstTime = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("chat", activity)

        val adapter = MessageListAdapter(null)
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvChat.layoutManager = layoutManager
        binding.rvChat.adapter = adapter

        // Mirrors each edit into the view model, so the draft lives there; a null Editable is sent
        // as an empty string.
        binding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setTypingText(s ?: "")
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The scroll is posted 200 ms later and targets adapter.itemCount, one past the last
        // index, so it lands on the end of the list.
        binding.edtChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rvChat.postDelayed({
                    binding.rvChat.smoothScrollToPosition(adapter.itemCount)
                }, 200)
            }
        }

        // Tapping a field that is already focused fires no focus change, so the same delayed
        // scroll is repeated here.
        binding.edtChat.setOnClickListener {
            binding.rvChat.postDelayed({
                binding.rvChat.smoothScrollToPosition(adapter.itemCount)
            }, 200)
        }

        // Sends the draft the view model holds from setTypingText; the field itself is not read
        // here.
        binding.btnSendMessage.setOnClickListener {
            FenbevioTrack.trackEvent(
                "send_chat_message",
                bundleOf("parking_id" to viewModel.parkingId)
            )
            viewModel.sendNewMessage()
        }

        viewModel.ldUserData.observe(viewLifecycleOwner) {
            // The sender id is prefixed with "fenbevio_" to match the sender ids carried by the
            // messages; a full rebind then re-aligns the bubbles already shown.
            adapter.senderUid = "fenbevio_" + it.personalData.userId
            adapter.notifyDataSetChanged()
        }

        // Each emission replaces the adapter contents, then scrolls to it.size after 500 ms; a
        // null list is submitted but skips the scroll.
        viewModel.ldMessageList.observe(viewLifecycleOwner) {
            if (isFirstTime) {
                FenbevioTrack.trackEvent(
                    "show_chat_view",
                    bundleOf("parking_id" to viewModel.parkingId)
                )
                isFirstTime = false
            }
            adapter.submitList(it)
            if (it != null) {
                binding.rvChat.postDelayed({
                    binding.rvChat.smoothScrollToPosition(it.size)
                }, 500)
            }

            // Before any zone data arrives, zoneIdHash is null and null.hashCode() is 0, so
            // notification id 0 is cancelled.
            val zoneIdHash = viewModel.ldZoneData.value?.zoneIdHash
            val notificationCode = zoneIdHash.hashCode()
            NotificationManagerCompat.from(context!!).cancel(
                notificationCode
            ) // the zone's chat notification is identified by the hash of its zone id
        }

        // Only a blank value acts here. The field is cleared only if it still holds text;
        // otherwise setText would fire the first watcher, push another empty value and re-enter
        // this observer.
        viewModel.ldTypingText.observe(viewLifecycleOwner) {
            when {
                it.isNullOrBlank() -> {
                    if (binding.edtChat.text?.isNotBlank() == true) {
                        binding.edtChat.setText("")
                    }
                }
            }
        }

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_back_on_chat_view",
                bundleOf("parking_id" to viewModel.parkingId)
            )
            hideKeyboard(binding.edtChat)
            activity?.onBackPressed()
        }

        // With a trimmed check, input such as "  " keeps send disabled. An empty field fires no
        // change, so the lines after this block set the initial off state.
        binding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnSendMessage.isActivated = s.toString().trim().isNotEmpty()
                binding.btnSendMessage.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
        binding.btnSendMessage.isActivated = false
        binding.btnSendMessage.isEnabled = false

        // Input is disabled only when settings say supportsChat is false; null settings count as
        // supporting chat. Glide's fallback covers a null logo URL and error covers a failed load.
        viewModel.ldZoneData.observe(viewLifecycleOwner) {
            binding.tvChatTitle.text = it.name
            if (it.settings?.supportsChat == false) {
                binding.edtChat.isEnabled = false
                binding.tvChatSubtitle.text = getString(R.string.pm_chat_noreply)
                binding.tvChatSubtitle.visibility = View.VISIBLE
            } else {
                binding.tvChatSubtitle.visibility = View.GONE
            }
            if (it.providerImages?.isNotEmpty() == true) {
                Glide.with(this)
                    .load(it.providerImages.first().logoUrl)
                    .fallback(R.drawable.ic_parking_company_missing)
                    .error(R.drawable.ic_parking_company_missing)
                    .into(binding.ivZoneProviderLogo)
            }
        }
    }
}

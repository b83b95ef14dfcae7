/*
 * Shows a chat thread as a DiffUtil-backed list with three row kinds: the user's own messages,
 * other people's messages and date separators. getItemViewType decides each row's kind from
 * senderUid and the message's sender fields. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. The same type mapping must hold in both steps, because binding
 * casts the holder.
 */
package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.MessageItemDateLayoutBinding
import com.melmetor.fenbevio.databinding.MessageItemLayoutOtherBinding
import com.melmetor.fenbevio.databinding.MessageItemLayoutSelfBinding
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import com.melmetor.fenbevio.utils.DateUtils
import org.threeten.bp.Instant

/**
 * senderUid is a var, so it can change after creation; rows keep their old kind until they are
 * rebound.
 */
class MessageListAdapter(
    var senderUid: String?
) :
    ListAdapter<MessageItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MessageItem>() {
        /**
         * Two messages with the same millisecond timestamp and receiver count as one item.
         * DiffUtil would then treat them as a single row that changed.
         */
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem.timestamp == newItem.timestamp && oldItem.receiverId == newItem.receiverId
        }

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem == newItem
        }

    }) {

    // These three ids must stay distinct, because onCreateViewHolder and onBindViewHolder branch
    // on them.
    private val self = 0
    private val other = 1
    private val date = 2

    // The own-message check runs before the date check. So a row with sendFrom "user" and senderId
    // "42" is self when senderUid is "user_42", even before sendFrom is checked for "date".
    override fun getItemViewType(position: Int): Int {
        val message: MessageItem = getItem(position)
        // Own messages are matched by "<sendFrom>_<senderId>"
        return if ("${message.sendFrom}_${message.senderId}" == senderUid) {
            self
        } else if (message.sendFrom == "date")
            date
        else
            other
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RecyclerView.ViewHolder = if (viewType == self) {
            val binding = MessageItemLayoutSelfBinding.inflate(layoutInflater, parent, false)
            MessageSelfViewHolder(binding)
        } else if (viewType == other) {
            val binding = MessageItemLayoutOtherBinding.inflate(layoutInflater, parent, false)
            MessageOtherViewHolder(binding)
        } else {
            val binding = MessageItemDateLayoutBinding.inflate(layoutInflater, parent, false)
            MessageDateViewHolder(binding)
        }
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message: MessageItem = getItem(position)
        // The type is worked out again here, and the cast below depends on it matching the type
        // used in onCreateViewHolder.
        if (getItemViewType(position) == self) {
            (holder as MessageSelfViewHolder).binding.apply {
                tvMessage.text = message.message
                tvTime.text =
                    DateUtils.timeInstantToTimeReadable(Instant.ofEpochMilli(message.timestamp))
            }
        } else if (getItemViewType(position) == other) {
            (holder as MessageOtherViewHolder).binding.apply {
                tvMessage.text = message.message
                tvTime.text =
                    DateUtils.timeInstantToTimeReadable(Instant.ofEpochMilli(message.timestamp))
            }
        } else {
            (holder as MessageDateViewHolder).binding.apply {
                // Date rows show only the calendar date of their timestamp. Their message text is
                // not shown.
                tvTime.text =
                    DateUtils.timeInstantToDateReadable(Instant.ofEpochMilli(message.timestamp))
            }
        }
    }
}

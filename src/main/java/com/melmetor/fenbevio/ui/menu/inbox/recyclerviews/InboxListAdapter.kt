package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.InboxItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.menu.inbox.models.InboxItem
import com.melmetor.fenbevio.utils.getColor

/**
 * Binds inbox conversations to rows; taps are reported by adapter position, so the listener must
 * read the item from this adapter's current list.
 */
class InboxListAdapter(private val itemClickListener: OnItemClickListener) :
    ListAdapter<InboxItem, InboxViewHolder>(object : DiffUtil.ItemCallback<InboxItem>() {
        override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            // Rows are matched by key, so a conversation whose text or seen flag changes is
            // updated in place rather than removed and reinserted.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
            // Relies on InboxItem equality; any field left out of equals will not trigger a rebind
            // when it changes.
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = InboxItemLayoutBinding.inflate(layoutInflater, parent, false)
        return InboxViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val item = getItem(position)

        // Load ProviderImage using Glide to circle crop
        val circleCrop: RequestOptions = RequestOptions().optionalCircleCrop()
        // Every "one_one" image starts a load into the same view, so with several matches the last
        // one wins. With none, the recycled view keeps the previous row's image.
        if (!item.imageList.isNullOrEmpty()) {
            for (i in item.imageList) {
                if (i != null && i.sizeType == "one_one") {
                    Glide.with(holder.itemView.context)
                        .load(i.logoUrl)
                        .thumbnail(0.5f)
                        .apply(circleCrop)
                        .into(holder.binding.ivInboxProviderImage)
                }
            }
        }

        // Show the unread marker only while the conversation is unseen
        if (item.seen) {
            // Invisible rather than gone keeps the row layout the same width whether or not the
            // marker shows.
            holder.binding.unreadInbox.isInvisible = true
        } else {
            holder.binding.unreadInbox.isInvisible = false
        }

        // Set text for provider name and last message
        holder.binding.tvInboxLastMessage.text = item.lastMessage
        holder.binding.tvInboxProviderName.text = item.zone


        // Set the last message to gray if the message is already seen
        var textColorInt: Int = if (!item.seen) {
            // Both branches set a colour because views are recycled; setting only one would leak
            // the other row's colour.
            holder.getColor(R.color.colorTextBlack)
        } else {
            holder.getColor(R.color.colorGray)
        }
        holder.binding.tvInboxLastMessage.setTextColor(textColorInt)
    }
}

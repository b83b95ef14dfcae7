/*
 * Wraps one inbox row binding and sends taps on the row's root view to the shared click listener.
 */
package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.InboxItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class InboxViewHolder(val binding: InboxItemLayoutBinding, itemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // The position is read when tapped, not when bound, so it follows the row after list
            // changes and can be NO_POSITION mid-removal.
            itemClickListener.onItemClicked(adapterPosition)
        }
    }
}

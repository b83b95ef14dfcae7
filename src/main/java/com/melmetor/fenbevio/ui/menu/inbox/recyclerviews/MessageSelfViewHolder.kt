/*
 * Wraps the "self" message-row binding so an adapter can fill its views; it adds no behaviour.
 */
package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.MessageItemLayoutSelfBinding

class MessageSelfViewHolder(val binding: MessageItemLayoutSelfBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Wraps the "other" message-row binding so an adapter can fill its views; it adds no behaviour.
 */
package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.MessageItemLayoutOtherBinding

class MessageOtherViewHolder(val binding: MessageItemLayoutOtherBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Wraps the date-row layout binding so an adapter can fill its views; it adds no behaviour.
 */
package com.melmetor.fenbevio.ui.menu.inbox.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.MessageItemDateLayoutBinding

class MessageDateViewHolder(val binding: MessageItemDateLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Holds one tip row's binding and sends every tap on the whole row to the listener, passing the
 * row's current adapter position.
 */
package com.melmetor.fenbevio.ui.receipt.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.TipOptionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class TipViewHolder(val binding: TipOptionItemLayoutBinding,  itemClickListener: OnItemClickListener): RecyclerView.ViewHolder(binding.root) {
    init{
        binding.root.setOnClickListener {
            itemClickListener.onItemClicked(adapterPosition)
        }
    }
}

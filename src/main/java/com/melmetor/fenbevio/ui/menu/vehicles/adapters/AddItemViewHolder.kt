/*
 * Row holder for the "add" entry: it shows the given label and reports its adapter position to the
 * shared click listener when the whole row is tapped.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.AddItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class AddItemViewHolder(
    private val binding: AddItemLayoutBinding,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }

    fun bind(addText: String) {
        binding.tvAdd.text = addText
    }
}

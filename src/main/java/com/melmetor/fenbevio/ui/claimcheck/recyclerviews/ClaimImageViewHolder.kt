/*
 * Holds the binding for one claim image row and reports each tap on the row to the listener with
 * the holder's adapter position at the time of the tap.
 */
package com.melmetor.fenbevio.ui.claimcheck.recyclerviews

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.ClaimImageItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class ClaimImageViewHolder(
    val binding: ClaimImageItemLayoutBinding,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }
}

/*
 * Holds one inflated country row and reports clicks on its root view to the listener as an adapter
 * position.
 */
package com.melmetor.fenbevio.ui.authentication.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.CountryCodeItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class CountryCodeViewHolder(
    val binding: CountryCodeItemLayoutBinding,
    onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // While the row is being removed this position can be RecyclerView.NO_POSITION (-1),
            // and it is passed on unchanged.
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }
}

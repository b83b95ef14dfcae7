/*
 * Holds one zone row's binding for the adapter to fill and reports taps on the row as its current
 * adapter position.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.PromocodeZoneItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class PromoCodeZoneViewHolder(
    val binding: PromocodeZoneItemLayoutBinding,
    private val actionListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            actionListener.onItemClicked(adapterPosition)
        }
    }

}

/*
 * Wraps one app row and reports taps on the whole row to the listener with the row's current
 * adapter position.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.ThirdMapAppSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class ThirdAppViewHolder(val binding: ThirdMapAppSelectionItemLayoutBinding, onItemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }
}

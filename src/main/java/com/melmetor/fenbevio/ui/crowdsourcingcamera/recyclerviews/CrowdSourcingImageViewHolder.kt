/*
 * Holds one image row's binding and sends clicks on its remove button, and on the whole row, to
 * the shared listener with the row's position.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera.recyclerviews

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.CrowdSourcingImageItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class CrowdSourcingImageViewHolder(
    val binding: CrowdSourcingImageItemLayoutBinding,
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnRemoveCrowdSourcingImage.setOnClickListener {
            // adapterPosition is read when the click happens, so it follows later list changes,
            // and it can be NO_POSITION (-1) during removal.
            itemClickListener.onRemoveItemClick(adapterPosition)
        }
        binding.root.setOnClickListener {
            itemClickListener.onItemClicked(adapterPosition)
        }
    }
}

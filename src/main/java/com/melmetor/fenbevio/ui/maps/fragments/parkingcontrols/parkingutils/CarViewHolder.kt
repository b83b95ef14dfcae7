/*
 * Holds one car row's binding and forwards its clicks to the listener, using the holder's current
 * adapter position. The more and delete buttons toggle each other: show reveals delete and hides
 * more, and hide does the reverse. The adapter calls hide on each bind.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.CarSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class CarViewHolder(val binding: CarSelectionItemLayoutBinding, onItemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            root.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to
                // a current item.
                onItemClickListener.onItemClicked(adapterPosition)
            }
            btnMore.setOnClickListener {
                // The view is switched before the listener is told, so the listener can then
                // collapse the other rows through hideAllBut.
                show()
                onItemClickListener.onShowMoreClicked(adapterPosition)
            }
            btnDeletePayment.setOnClickListener {
                hide()
                onItemClickListener.onRemoveItemClick(adapterPosition)
            }
        }
    }

    private fun show() {
        binding.btnDeletePayment.visibility = View.VISIBLE
        binding.btnMore.visibility = View.GONE
    }

    fun hide() {
        binding.btnDeletePayment.visibility = View.GONE
        binding.btnMore.visibility = View.VISIBLE
    }
}

/*
 * Sets the click listener once when the holder is created, so rebinding it to other invoices needs
 * no new listener.
 */
package com.melmetor.fenbevio.ui.menu.payments.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.BillItemLayoutV2Binding
import com.melmetor.fenbevio.ui.OnItemClickListener

/**
 * Row of the invoice list; a tap reports the row's position.
 */
class BillViewHolder(val binding: BillItemLayoutV2Binding, itemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Reads the position at tap time, so it stays right after list changes.
        binding.root.setOnClickListener { itemClickListener.onItemClicked(adapterPosition) }
    }
}

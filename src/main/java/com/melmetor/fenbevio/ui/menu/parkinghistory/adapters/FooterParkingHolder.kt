/*
 * Holds the list's last row, which shows either a load-more button or a no-more panel; a button
 * click goes straight to the adapter listener's onShowMore.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.ParkingHistoryLoadingMoreLayoutBinding

class FooterParkingHolder(
    val binding: ParkingHistoryLoadingMoreLayoutBinding,
    val listener: ParkingHistoryListAdapter.ParkingHistoryAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnLoadMore.setOnClickListener {
            listener.onShowMore()
        }
    }

    /**
     * A null end is handled like true, so the no-more panel shows and the button hides. INVISIBLE
     * keeps the hidden view's layout space, so the row height stays the same in both states.
     */
    fun bind(end: Boolean?) {
        if (end != null) {
            if (end) {
                binding.clNoMore.visibility = View.VISIBLE
                binding.btnLoadMore.visibility = View.INVISIBLE
            } else {
                binding.clNoMore.visibility = View.INVISIBLE
                binding.btnLoadMore.visibility = View.VISIBLE
            }
        } else {
            binding.clNoMore.visibility = View.VISIBLE
            binding.btnLoadMore.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ParkingHistoryListAdapter.ParkingHistoryAdapterListener): FooterParkingHolder {
            // Inflated without attaching to the parent, because RecyclerView attaches the view
            // itself.
            val view = ParkingHistoryLoadingMoreLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterParkingHolder(view, listener)
        }
    }
}

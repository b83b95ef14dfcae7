/*
 * Vehicle row with a small two-state menu: either the "more" button or the delete button is
 * visible, and the visibility of btnMore is the only record of which state is open. Taps toggle or
 * set that state first, then report the position to the shared listener, and bind resets the row
 * to closed.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.CarSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.MyPrint

class VehicleViewHolder(
    private val binding: CarSelectionItemLayoutBinding,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            showOrHide()
            onItemClickListener.onItemClicked(adapterPosition)
        }

        // "More" always opens the menu before the listener is told.
        binding.btnMore.setOnClickListener {
            show()
            onItemClickListener.onShowMoreClicked(adapterPosition)
        }

        // Delete closes the menu first, so a recycled row does not keep it open.
        binding.btnDeletePayment.setOnClickListener {
            hide()
            onItemClickListener.onRemoveItemClick(adapterPosition)
        }
    }

    fun show() {
        MyPrint.d("${binding.tvLicensePlate.text}: menu opens")
        with(binding) {
            btnDeletePayment.visibility = View.VISIBLE
            btnMore.visibility = View.GONE
        }
    }

    fun hide() {
        MyPrint.d("${binding.tvLicensePlate.text}: menu closes")
        with(binding) {
            btnDeletePayment.visibility = View.GONE
            btnMore.visibility = View.VISIBLE
        }
    }

    /**
     * The menu counts as open when btnMore is gone, as set by show.
     */
    private fun isShowedMore() = binding.btnMore.visibility == View.GONE

    fun bind(item: Pair<String, String>) {
        // Recycled holders may still have their menu open, so each bind starts closed.
        hide()
        with(binding) {
            tvLicensePlate.text = item.second
        }
    }

    fun showOrHide() = if (isShowedMore()) hide() else show()

}

/*
 * Holds one payment row and switches it between a collapsed state, with only the more button, and
 * an expanded state with edit and delete buttons. Every click is forwarded to the listener with
 * the holder's current adapter position. The private new flag records whether the row should carry
 * the new tag, so showMore and hideMore can hide or restore the tag as the row expands and
 * collapses.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.MyPrint

class PaymentViewHolder(
    val binding: PaymentSelectionItemLayoutBinding,
    onItemClickListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by setPaymentAsNew, cleared by clearPaymentAsNew, and read whenever the row expands or
     * collapses.
     */
    private var _isNew = false

    init {

        binding.root.setOnClickListener {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when a click lands during a layout
            // change, and listeners receive that value unchanged.
            onItemClickListener.onItemClicked(adapterPosition)
        }

        binding.btnMore.setOnClickListener {
            onItemClickListener.onShowMoreClicked(adapterPosition)
            showMore()
        }

        binding.btnDeletePayment.setOnClickListener {
            // The row collapses before the listener is asked to remove the item.
            hideMore()
            onItemClickListener.onRemoveItemClick(adapterPosition)
        }

        binding.btnEditPayment.setOnClickListener {
            onItemClickListener.onEditClicked(adapterPosition)
            hideMore()
        }
    }

    /**
     * Switches to the add-row layout, where only tvAddPayment stays visible.
     */
    fun resetView() {
        binding.btnMore.visibility = View.GONE
        binding.tvPaymentMasked.visibility = View.GONE
        binding.tvPayment.visibility = View.GONE
        binding.tvAddPayment.visibility = View.VISIBLE
    }

    fun hideMore() {
        MyPrint.d("hide detail of ${binding.tvPayment.text ?: ""}")
        binding.btnMore.visibility = View.VISIBLE
        binding.btnEditPayment.visibility = View.GONE
        binding.btnDeletePayment.visibility = View.GONE
        if (_isNew) {
            binding.ivNewTag.visibility = View.VISIBLE
        }
    }

    fun showMore() {
        MyPrint.d("show detail of ${binding.tvPayment.text ?: ""}")
        binding.btnMore.visibility = View.GONE
        binding.btnEditPayment.visibility = View.VISIBLE
        binding.btnDeletePayment.visibility = View.VISIBLE
        if (_isNew) {
            binding.ivNewTag.visibility = View.INVISIBLE
        }
    }

    /**
     * True while the more button is visible, which is the collapsed state of a configured row.
     */
    fun isMoreShowed() = binding.btnMore.visibility == View.VISIBLE

    /**
     * The tag becomes visible here only while the row is collapsed; if the row is expanded,
     * hideMore shows it later.
     */
    fun setPaymentAsNew() {
        _isNew = true
        if (isMoreShowed()) {
            binding.ivNewTag.visibility = View.VISIBLE
        }
    }

    fun clearPaymentAsNew() {
        _isNew = false
        // INVISIBLE keeps the tag's space in the layout, so the row does not shift.
        binding.ivNewTag.visibility = View.INVISIBLE
    }
}

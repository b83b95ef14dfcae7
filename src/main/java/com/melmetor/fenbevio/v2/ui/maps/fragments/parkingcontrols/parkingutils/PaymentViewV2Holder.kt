/*
 * Holds one payment row and forwards its taps to the shared OnItemClickListener, passing the row's
 * adapter position as read at click time. The row switches between a collapsed state, where the
 * more button shows, and an expanded state with edit and delete buttons; showMore and hideMore
 * move it between the two. _isNew records whether the new tag belongs on this row, so expanding
 * can hide the tag and collapsing can restore it.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutV2Binding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.MyPrint

class PaymentViewV2Holder(
    val binding: PaymentSelectionItemLayoutV2Binding,
    onItemClickListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by setPaymentAsNew and cleared by clearPaymentAsNew; the adapter calls one of the two on
     * each bind of an existing payment.
     */
    private var _isNew = false

    init {
        // adapterPosition is RecyclerView.NO_POSITION if the row is tapped while it is being
        // removed.
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
        binding.btnMore.setOnClickListener {
            onItemClickListener.onShowMoreClicked(adapterPosition)
            showMore()
        }
        binding.btnDeletePayment.setOnClickListener {
            hideMore()
            onItemClickListener.onRemoveItemClick(adapterPosition)
        }
        binding.btnEditPayment.setOnClickListener {
            onItemClickListener.onEditClicked(adapterPosition)
            hideMore()
        }
    }

    /**
     * Puts the row into its add-payment form, with only tvAddPayment visible.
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
        // The new tag comes back only if the row is still marked new.
        if (_isNew) {
            binding.ivNewTag.visibility = View.VISIBLE
        }
    }

    fun showMore() {
        MyPrint.d("show detail of ${binding.tvPayment.text ?: ""}")
        binding.btnMore.visibility = View.GONE
        binding.btnEditPayment.visibility = View.VISIBLE
        binding.btnDeletePayment.visibility = View.VISIBLE
        // INVISIBLE rather than GONE, so the row layout keeps the tag's space while expanded.
        if (_isNew) {
            binding.ivNewTag.visibility = View.INVISIBLE
        }
    }

    /**
     * True while the row is collapsed, and false after showMore or after resetView.
     */
    fun isMoreShowed(): Boolean = binding.btnMore.visibility == View.VISIBLE

    fun setPaymentAsNew() {
        _isNew = true
        binding.ivNewTag.visibility = View.VISIBLE
    }

    fun clearPaymentAsNew() {
        _isNew = false
        binding.ivNewTag.visibility = View.INVISIBLE
    }
}

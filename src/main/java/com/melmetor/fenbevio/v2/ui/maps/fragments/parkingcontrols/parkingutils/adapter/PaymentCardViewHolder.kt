/*
 * Shows one saved payment card as a RecyclerView row and passes taps on the row, the "more"
 * button, delete and edit to the shared OnItemClickListener, along with the holder's adapter
 * position. bind fills in the icon, the label, the invalid-card hint and the selection tick,
 * collapses any expanded actions, and uses up the item's new flag. A private _isNew flag is shared
 * by showMore, hideMore and the new-tag methods, so the tag is hidden while the delete button is
 * expanded and comes back when the row collapses. isMoreShowed reads the collapsed state back from
 * the visibility of btnMore.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.PaymentItemCardBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils

import java.util.Locale

class PaymentCardViewHolder(
    val binding: PaymentItemCardBinding,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // adapterPosition is read at click time, so it follows the item if rows move; RecyclerView
        // gives NO_POSITION (-1) while the holder is being removed.
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }

        binding.btnMore.setOnClickListener {
            // The listener is told before the row expands, which swaps the more button for the
            // delete button.
            onItemClickListener.onShowMoreClicked(adapterPosition)
            showMore()
        }

        binding.btnDeletePayment.setOnClickListener {
            // The row collapses before the listener is notified, so the holder is back in its
            // default state however the listener handles the removal.
            hideMore()
            onItemClickListener.onRemoveItemClick(adapterPosition)
        }

        binding.btnEditPayment.setOnClickListener {
            onItemClickListener.onEditClicked(adapterPosition)
            hideMore()
        }
    }

    /**
     * Holders are recycled, so hideMore first clears any expanded state left by an earlier item;
     * isSelectable defaults to false, which keeps the tick and the new tag off.
     */
    fun bind(item: PaymentCard, isSelectable: Boolean = false) {
        hideMore()
        binding.apply {
            val resources = root.resources
            ivCardIcon.setImageDrawable(
                PaymentUtils.getPaymentDrawable(
                    resources,
                    item.cardType?.uppercase(Locale.getDefault())
                )
            )
            val cardMaskedPan = item.cardMaskedPan
            // Example: cardType "VISA" and mask "4111********1234" give "VISA *1234"; a null or
            // empty mask shows cardType alone, which may itself be null.
            tvPayment.text = if (cardMaskedPan.isNullOrEmpty()) item.cardType
            else "${item.cardType} *${cardMaskedPan.substringAfterLast("*")}"
            // The masked-text view acts as a hint and is shown only for cards whose validCard is
            // false.
            tvPaymentMasked.visibility = if (item.validCard) GONE else VISIBLE
            ivSelectedPayment.visibility = if (isSelectable && item.isSelected) VISIBLE else GONE

            // Only mark the card as new when it is shown as selectable
            if (isSelectable && item.isNew) {
                setPaymentAsNew()
                // Clearing the flag on the model means the tag appears on the first selectable
                // bind only; later binds of the same object fall into the else branch.
                item.isNew = false
            } else {
                clearPaymentAsNew()
            }
        }
    }

    /**
     * Hides both labels and shows the more button, but leaves _isNew and the new tag unchanged.
     */
    fun resetView() {
        binding.apply {
            btnMore.visibility = VISIBLE
            tvPaymentMasked.visibility = GONE
            tvPayment.visibility = GONE
        }
    }

    fun hideMore() {
        MyPrint.d("hide detail of ${binding.tvPayment.text ?: ""}")
        binding.apply {
            btnMore.visibility = VISIBLE
            btnDeletePayment.visibility = GONE
            // hideMore can show the tag but never hides it; only clearPaymentAsNew does that.
            if (_isNew) {
                ivNewTag.visibility = VISIBLE
            }
        }
    }

    fun showMore() {
        MyPrint.d("show detail of ${binding.tvPayment.text ?: ""}")
        binding.apply {
            btnMore.visibility = GONE
            btnDeletePayment.visibility = VISIBLE
            if (_isNew) {
                // INVISIBLE rather than GONE keeps the tag's layout space while the delete button
                // is visible.
                ivNewTag.visibility = INVISIBLE
            }
        }
    }

    /**
     * True means the row is collapsed.
     */
    fun isMoreShowed(): Boolean = binding.btnMore.visibility == VISIBLE

    private var _isNew = false

    fun setPaymentAsNew() {
        _isNew = true
        // The tag is only shown while the details are collapsed
        if (isMoreShowed()) {
            binding.ivNewTag.visibility = VISIBLE
        }
    }

    fun clearPaymentAsNew() {
        _isNew = false
        binding.ivNewTag.visibility = INVISIBLE
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnItemClickListener): PaymentCardViewHolder {
            val view = PaymentItemCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentCardViewHolder(view, listener)
        }
    }
}

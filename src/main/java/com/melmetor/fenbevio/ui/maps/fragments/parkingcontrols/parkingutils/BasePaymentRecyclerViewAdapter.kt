/*
 * Base class for adapters that list PaymentCard items. Its DiffUtil callback treats two items as
 * the same row when they are equal, and compares six displayed fields to decide whether that row
 * must be redrawn. Subclasses supply the view holders and the binding. The two helper methods do
 * not submit a new list; they only ask RecyclerView to rebind existing rows, so what changes on
 * screen depends on the subclass's onBindViewHolder.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.ui.OnItemClickListener

abstract class BasePaymentRecyclerViewAdapter<T : RecyclerView.ViewHolder>(
    open val onItemClickListener: OnItemClickListener
) :
    ListAdapter<PaymentCard, T>(object : DiffUtil.ItemCallback<PaymentCard>() {
        /**
         * Row identity uses the model's equals, so a card that is replaced by an unequal instance
         * is treated as removed and reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: PaymentCard, newItem: PaymentCard): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PaymentCard, newItem: PaymentCard): Boolean =
            (oldItem.hasCard == newItem.hasCard
                    && oldItem.validCard == newItem.validCard
                    && oldItem.cardExpiryDate == newItem.cardExpiryDate
                    && oldItem.cardMaskedPan == newItem.cardMaskedPan
                    && oldItem.cardType == newItem.cardType
                    && oldItem.isSelected == newItem.isSelected)
    }) {
    var selectableItem: Boolean = false
    var deletable: Boolean = true

    // Every row except the given position is rebound, letting the subclass's bind logic reset any
    // per-row state such as an open action. A position of -1 rebinds all rows.
    fun hideAllBut(position: Int) {
        for (i in 0 until currentList.size) {
            if (i != position) {
                notifyItemChanged(i)
            }
        }
    }

    // The flag is changed in place on items already held in currentList. DiffUtil would see no
    // difference for objects it already holds, so each PaymentCardMobile row is redrawn through an
    // explicit notifyItemChanged. Other card types are left untouched.
    fun displayMobileSubscription(isAdded: Boolean = false) {
        for (i in 0 until currentList.size) {
            with(currentList[i]) {
                when (this) {
                    is PaymentCardMobile -> {
                        this.validCard = isAdded
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

}

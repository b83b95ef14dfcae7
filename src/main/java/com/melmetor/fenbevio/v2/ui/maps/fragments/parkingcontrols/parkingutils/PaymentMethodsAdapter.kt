/*
 * Feeds a RecyclerView with PaymentMethodUiModel rows, picking one of three view holders for each.
 * getItemViewType maps every row to a layout id, onCreateViewHolder turns that id into a holder
 * class, and onBindViewHolder casts the holder back by the row's type, so these three must stay in
 * step. A mobile row's layout depends on its payment's validCard flag, which
 * displayMobileSubscription changes in place. The selectableItem flag is handed to each bind call,
 * and hideAllBut forces the other rows to rebind.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter.PaymentCardViewHolder
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter.PaymentEmptyViewHolder
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter.PaymentInvoiceViewHolder

class PaymentMethodsAdapter constructor(val onItemClickListener: OnItemClickListener) :
    ListAdapter<PaymentMethodUiModel, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<PaymentMethodUiModel>() {

        /**
         * Rows count as the same item only when equal by ==; for the wrapping data classes the
         * wrapped payment's equals decides, while the two add rows are singletons and match only
         * themselves.
         */
        override fun areItemsTheSame(
            oldItem: PaymentMethodUiModel,
            newItem: PaymentMethodUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PaymentMethodUiModel,
            newItem: PaymentMethodUiModel
        ): Boolean {
            // Compares only rows of the same kind; mixed kinds fall to false, so a row that
            // changes kind is redrawn.
            return when {
                oldItem is PaymentMethodUiModel.CardItem && newItem is PaymentMethodUiModel.CardItem -> {
                    val oldPayment = oldItem.payment
                    val newPayment = newItem.payment
                    arePaymentItemTheSame(oldPayment, newPayment)
                }

                oldItem is PaymentMethodUiModel.InvoiceItem && newItem is PaymentMethodUiModel.InvoiceItem -> {
                    val oldPayment = oldItem.payment
                    val newPayment = newItem.payment
                    arePaymentItemTheSame(oldPayment, newPayment)
                }

                oldItem is PaymentMethodUiModel.MobileItem && newItem is PaymentMethodUiModel.MobileItem -> {
                    val oldPayment = oldItem.payment
                    val newPayment = newItem.payment
                    arePaymentItemTheSame(oldPayment, newPayment)
                }

                oldItem is PaymentMethodUiModel.AddCardItem && newItem is PaymentMethodUiModel.AddCardItem -> {
                    return true
                }

                oldItem is PaymentMethodUiModel.AddInvoiceItem && newItem is PaymentMethodUiModel.AddInvoiceItem -> {
                    return true
                }

                else -> false
            }
        }

        /**
         * Invoice and mobile payments are passed in as PaymentCard, so only the fields listed here
         * are compared for them too; a change in any other field does not trigger a rebind.
         */
        private fun arePaymentItemTheSame(
            oldPayment: PaymentCard,
            newPayment: PaymentCard
        ): Boolean {
            return oldPayment.hasCard == newPayment.hasCard && oldPayment.id == newPayment.id &&
                    oldPayment.validCard == newPayment.validCard &&
                    oldPayment.cardExpiryDate == newPayment.cardExpiryDate &&
                    oldPayment.cardMaskedPan == newPayment.cardMaskedPan &&
                    oldPayment.cardType == newPayment.cardType &&
                    oldPayment.isSelected == newPayment.isSelected
        }
    }) {

    // Passed to each bind call; a new value shows only on rows that are bound again, for instance
    // through hideAllBut.
    var selectableItem = false

    // Rebinds every row except the given one, e.g. with four rows and position 1 it notifies 0, 2
    // and 3; a position outside the list notifies all rows.
    fun hideAllBut(position: Int) {
        for (i in 0 until currentList.size) {
            if (i != position) {
                notifyItemChanged(i)
            }
        }
    }

    // The mobile payment is changed in place, so the list diff cannot see it; notifyItemChanged is
    // what makes the row read validCard again and switch between the invoice layout and the empty
    // add-phone-bill layout.
    fun displayMobileSubscription(isAdded: Boolean = false) {
        for (i in 0 until currentList.size) {
            val item = currentList[i]
            if (item is PaymentMethodUiModel.MobileItem) {
                item.payment.validCard = isAdded
                notifyItemChanged(i)
            }
        }
    }

    // Any id other than the card and invoice layouts, in practice payment_item_empty, gets the
    // empty holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.payment_item_card -> PaymentCardViewHolder.create(
                parent,
                onItemClickListener
            )
            R.layout.payment_item_invoice -> PaymentInvoiceViewHolder.create(
                parent,
                onItemClickListener
            )
            else -> PaymentEmptyViewHolder.create(parent, onItemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PaymentMethodUiModel.CardItem -> R.layout.payment_item_card
            is PaymentMethodUiModel.InvoiceItem -> R.layout.payment_item_invoice
            is PaymentMethodUiModel.MobileItem -> {
                // A valid mobile payment reuses the invoice layout; an invalid one shows as an
                // empty row.
                if (item.payment.validCard) {
                    R.layout.payment_item_invoice
                } else {
                    R.layout.payment_item_empty
                }
            }
            is PaymentMethodUiModel.AddCardItem -> R.layout.payment_item_empty
            is PaymentMethodUiModel.AddInvoiceItem -> R.layout.payment_item_empty
            else -> {
                throw UnsupportedOperationException("Unknown view")
            }
        }
    }

    // Each cast expects the holder that getItemViewType chose for the same row; a mobile row whose
    // validCard changed without notifyItemChanged could reach a holder of the other class.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PaymentMethodUiModel.CardItem -> {
                val cardViewHolder = holder as PaymentCardViewHolder
                cardViewHolder.bind(item.payment, selectableItem)
            }
            is PaymentMethodUiModel.InvoiceItem -> {
                val invoiceViewHolder = holder as PaymentInvoiceViewHolder
                invoiceViewHolder.bindCompanyPayment(item.payment, selectableItem)
            }
            is PaymentMethodUiModel.MobileItem -> {
                if (item.payment.validCard) {
                    val mobileViewHolder = holder as PaymentInvoiceViewHolder
                    mobileViewHolder.bindValidPhonePayment(item.payment, selectableItem)
                } else {
                    val emptyMobileViewHolder = holder as PaymentEmptyViewHolder
                    emptyMobileViewHolder.bindAddPhoneBill()
                }
            }
            is PaymentMethodUiModel.AddCardItem -> {
                val addCardViewHolder = holder as PaymentEmptyViewHolder
                addCardViewHolder.bindAddCard()
            }
            is PaymentMethodUiModel.AddInvoiceItem -> {
                val addBillViewHolder = holder as PaymentEmptyViewHolder
                addBillViewHolder.bindAddInvoice()
            }
        }
    }
}

/*
 * Shows a company-invoice or phone-bill payment as a RecyclerView row. Both bind methods pick an
 * icon through PaymentUtils with a fixed uppercased key, set the label, and then share
 * bindSelectableComponents for the selection tick and the new tag. Unlike the card row, this one
 * has no expanded state, so the new tag is switched directly. Only taps on the whole row reach the
 * listener, with the holder's adapter position.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentItemInvoiceBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getString
import com.melmetor.fenbevio.utils.PaymentUtils

import java.util.Locale

class PaymentInvoiceViewHolder(
    val binding: PaymentItemInvoiceBinding,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }

    fun bindCompanyPayment(item: PaymentCardCompany, isSelectable: Boolean = false) {
        binding.apply {
            val resources = root.resources
            // Locale.ROOT keeps the key as "INVOICE" whatever the device locale is, since case
            // mapping in some locales changes the letter i.
            ivCardIcon.setImageDrawable(
                PaymentUtils.getPaymentDrawable(
                    resources,
                    "invoice".uppercase(Locale.ROOT)
                )
            )
            // A null, empty or whitespace-only company name falls back to the generic
            // company-account string.
            tvPayment.text = if (!item.companyName.isNullOrBlank()) item.companyName
            else resources.getString(R.string.company_acc)

            bindSelectableComponents(item, isSelectable)
        }
    }

    fun bindValidPhonePayment(item: PaymentCardMobile, isSelectable: Boolean = false) {
        binding.apply {
            val resources = root.resources
            ivCardIcon.setImageDrawable(
                PaymentUtils.getPaymentDrawable(
                    resources,
                    "mobile".uppercase(Locale.ROOT)
                )
            )
            // The label is a fixed string, and no data from the item is shown here.
            tvPayment.text = getString(R.string.payment_phone_bill)
            bindSelectableComponents(item, isSelectable)
        }
    }

    /**
     * Takes the PaymentCard supertype so both company and mobile items share one path; with the
     * default false, the tick stays hidden and the tag is cleared.
     */
    private fun bindSelectableComponents(
        item: PaymentCard,
        isSelectable: Boolean = false
    ) {
        binding.apply {
            ivSelectedPayment.visibility = if (isSelectable && item.isSelected) VISIBLE else GONE

            // Only mark the payment as new when it is shown as selectable
            if (isSelectable && item.isNew) {
                setPaymentAsNew()
                // Resetting the model flag limits the tag to the first selectable bind of that
                // object.
                item.isNew = false
            } else {
                clearPaymentAsNew()
            }
        }
    }

    private var _isNew = false

    fun setPaymentAsNew() {
        _isNew = true
        // There is no collapsed or expanded state here, so the tag is shown at once.
        binding.ivNewTag.visibility = VISIBLE
    }

    fun clearPaymentAsNew() {
        _isNew = false
        // INVISIBLE keeps the tag's layout space, so the row keeps the same size with or without
        // it.
        binding.ivNewTag.visibility = INVISIBLE
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnItemClickListener): PaymentInvoiceViewHolder {
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            val binding = PaymentItemInvoiceBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentInvoiceViewHolder(binding, listener)
        }
    }
}

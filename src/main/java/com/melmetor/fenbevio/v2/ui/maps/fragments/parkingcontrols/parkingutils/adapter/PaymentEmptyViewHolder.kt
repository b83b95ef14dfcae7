/*
 * Shows a placeholder row asking the user to add a payment method; each bind method sets its label
 * to one of three prompts: a new card, company invoicing or phone bill. Any tap reports the
 * adapter position to the listener. The holder does not record which bind ran, so the listener has
 * to tell the cases apart by position.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentItemEmptyBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getString

class PaymentEmptyViewHolder(
    val binding: PaymentItemEmptyBinding,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onItemClickListener.onItemClicked(adapterPosition)
        }
    }

    fun bindAddCard() {
        // Each bind changes only the label text, so a recycled holder shows whichever prompt was
        // bound last.
        binding.tvPaymentMasked.text = getString(R.string.add_new_card)
    }

    fun bindAddInvoice() {
        binding.tvPaymentMasked.text = getString(R.string.add_company_invoicing)
    }

    fun bindAddPhoneBill() {
        binding.tvPaymentMasked.text = getString(R.string.payment_phone_bill_add)
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnItemClickListener): PaymentEmptyViewHolder {
            val binding = PaymentItemEmptyBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return PaymentEmptyViewHolder(binding, listener)
        }
    }
}

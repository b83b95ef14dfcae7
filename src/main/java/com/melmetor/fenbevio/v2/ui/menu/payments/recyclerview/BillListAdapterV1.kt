/*
 * Turns a list of UserBill records into bill rows for a RecyclerView, and ListAdapter diffs each
 * new list on a background thread using the callback below. A bill with a null or empty id is
 * drawn as a footer row that shows only a load-more or no-more message. Every other bill shows its
 * date, price, payment method and a colored status line. BillViewHolder gets the click listener,
 * so taps are handled there and not in this adapter.
 */
package com.melmetor.fenbevio.v2.ui.menu.payments.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.BillItemLayoutV2Binding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.menu.payments.recyclerview.BillViewHolder
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.getString
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserBill

import java.util.Currency
import java.util.Locale

/**
 * Rows count as the same item when their ids match, and a changed row is found through UserBill's
 * equals. Two footers both have a null id, so a new footer matches the old one and is redrawn in
 * place.
 */
class BillListAdapterV1(private val itemClickListener: OnItemClickListener) :
    ListAdapter<UserBill, BillViewHolder>(object : DiffUtil.ItemCallback<UserBill>() {
        override fun areItemsTheSame(oldItem: UserBill, newItem: UserBill): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserBill, newItem: UserBill): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        // Passing the parent with attachToParent false gives the row its layout params but leaves
        // attaching to RecyclerView.
        val binding = BillItemLayoutV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BillViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val userBill = getItem(position)

        with(holder.binding) {
            // A bill with no id is the list's footer, so every bill view is hidden and only the
            // message text stays.
            if (userBill.id.isNullOrEmpty()) {
                ivNext.visibility = View.GONE
                tvBillTitle.visibility = View.GONE
                tvBillSubtitle.visibility = View.GONE
                tvBillPaymentType.visibility = View.GONE
                tvBillYear.visibility = View.GONE
                tvBillDateMonth.visibility = View.GONE
                tvBillPrice.visibility = View.GONE
                tvLoadMoreText.visibility = View.VISIBLE
                ivCardIcon.visibility = View.GONE
                tvLoadMoreText.apply {
                    // noMoreBill picks between the end-of-list message and the show-more prompt.
                    text = if (userBill.noMoreBill) {
                        holder.getString(R.string.invoices_no_more)
                    } else {
                        holder.getString(R.string.parkings_show_more)
                    }
                }
            } else {
                // Holders are recycled, and one that last showed a footer still has these views
                // hidden, so a bill row must show them again.
                tvBillTitle.visibility = View.VISIBLE
                tvLoadMoreText.visibility = View.GONE
                tvBillSubtitle.visibility = View.VISIBLE
                tvBillPaymentType.visibility = View.VISIBLE
                tvBillYear.visibility = View.VISIBLE
                tvBillDateMonth.visibility = View.VISIBLE
                tvBillPrice.visibility = View.VISIBLE

                // The year and month-day texts are filled only when billedOn holds non-blank text;
                // DateUtils reads it as a UTC timestamp.
                if (userBill.billedOn.isNotBlank()) {
                    tvBillYear.text = DateUtils.getYearFromUtc(userBill.billedOn)
                    tvBillDateMonth.text = DateUtils.getShortMonthAndDayFromUtc(userBill.billedOn)
                }

                // The currency field is read as an ISO 4217 code, and Currency.getInstance throws
                // for a code it does not know. The symbol depends on the default locale, so "EUR"
                // gives "€" and the amount is passed on as its toString text.
                tvBillPrice.text = if (userBill.currency.isNotBlank())
                    StringUtils.formatPriceWithCurrencySymbolTwoDigits(
                        userBill.amount.toString(),
                        Currency.getInstance(userBill.currency).symbol
                    )
                else ""

                // Currently, we only display the short version
                val fullPan = userBill.paymentCardMaskedPan

                // The card type is uppercased with the default locale, and that text chooses the
                // drawable from PaymentUtils.
                val iconString = userBill.paymentCardType.uppercase(Locale.getDefault())

                val paymentIcon = PaymentUtils.getPaymentDrawable(
                    holder.binding.root.context.resources, iconString
                )

                // Here we set the mobile bill description
                when {
                    userBill.paymentCardType == null -> {
                        tvBillPaymentType.visibility = View.INVISIBLE
                        ivCardIcon.visibility = View.GONE
                    }
                    // This match is exact and case-sensitive: a mobile subscription shows the
                    // short phone-bill label and no card icon.
                    userBill.paymentCardType == "mobile_subscription_payment" -> {
                        tvBillPaymentType.text =
                            holder.getString(R.string.payment_phone_bill_short)
                        ivCardIcon.visibility = View.GONE
                    }
                    else -> {
                        // Any other card type shows the short form of the masked PAN from
                        // StringUtils next to the card icon.
                        tvBillPaymentType.text =
                            StringUtils.getShortMaskedPan(fullPan)
                        ivCardIcon.visibility = View.VISIBLE
                    }
                }
                // The drawable is set in every case, and the visibility chosen above decides
                // whether it shows.
                ivCardIcon.setImageDrawable(paymentIcon)

                ivNext.visibility = View.VISIBLE

                // Locale.ROOT keeps the result the same on any device. Under a Turkish locale,
                // "processing" would uppercase to "PROCESSİNG" and miss its case.
                when (userBill.status.uppercase(Locale.ROOT)) {
                    // Statuses are compared in uppercase
                    "PAID" -> {
                        // Each subtitle reads "#<id> - <label>", so bill "123" in status "paid"
                        // gives "#123 - " followed by the invoice_paid text. Each branch sets its
                        // color every time, because a recycled row keeps the previous row's color.
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorTextSemiTransparent))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.invoice_paid)}"
                    }
                    "PAYMENT_FAILED" -> {
                        // Failure and debt states use colorError, pending and processing use
                        // colorAdditional, over-paid uses colorPrimary, and settled states use the
                        // semi-transparent text color.
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.invoice_payment_failed)}"
                    }
                    "IN_DEBT_COLLECTION" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.invoice_in_debt_collection)}"
                    }
                    "PENDING" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorAdditional))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.pending)}"
                    }
                    "UNCOLLECTIBLE" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.uncollectible)}"
                    }
                    "PARTIALLY_PAID" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.partially_paid)}"
                    }
                    "OVER_PAID" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorPrimary))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.over_paid)}"
                    }
                    "CANCELED" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.canceled)}"
                    }
                    "PROCESSED" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorTextSemiTransparent))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.processed)}"
                    }
                    "CHARGE_FAILED" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.charge_failed)}"
                    }
                    "PROCESSING" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorAdditional))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.processing)}"
                    }
                    "COMPLETED" -> {
                        // COMPLETED shows the same color and the same invoice_paid label as PAID.
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorTextSemiTransparent))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.invoice_paid)}"
                    }
                    "FEE_ADDED" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.fee_added)}"
                    }
                    "DEBT_COLLECTING" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.debt_collecting)}"
                    }
                    "FEE_WARNED" -> {
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorError))
                        tvBillSubtitle.text = "#${userBill.id} - ${holder.getString(R.string.fee_warned)}"
                    }
                    else -> {
                        // A status not listed above shows the id alone, in the neutral color.
                        tvBillSubtitle.setTextColor(ContextCompat.getColor(holder.itemView.rootView.context, R.color.colorTextSemiTransparent))
                        tvBillSubtitle.text = "#${userBill.id}"
                    }
                }


                // A TextView set to marquee ellipsize scrolls only while it is selected, so this
                // lets a long price scroll if the layout uses marquee.
                tvBillPrice.isSelected = true
            }
        }
    }
}

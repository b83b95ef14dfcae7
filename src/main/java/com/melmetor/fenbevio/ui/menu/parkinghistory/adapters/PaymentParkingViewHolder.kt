/*
 * Shows one payment method as a tappable RecyclerView row and reports the tapped row's payment
 * type through the select callback. create inflates the row and wraps it. init hides the edit,
 * delete and more controls and installs the click listener once per holder. The listener reads
 * paymentType when the row is tapped, so a recycled row reports whatever the latest bind stored.
 * bind stores the card and type, then fills the labels and icon only for a non-null card; a null
 * card leaves the views as they were.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.getColor
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString
import java.util.Locale

class PaymentParkingViewHolder(
    val binding: PaymentSelectionItemLayoutBinding,
    select: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var card: PaymentCard? = null
    private var paymentType: String = ""

    companion object {
        fun create(parent: ViewGroup, select: (String) -> Unit): PaymentParkingViewHolder {
            // The row is inflated without being attached, because RecyclerView adds the view to
            // the parent itself.
            val binding = PaymentSelectionItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentParkingViewHolder(binding, select)
        }
    }

    init {
        // Selection-only row: editing actions are hidden
        binding.btnDeletePayment.visibility = View.GONE
        binding.btnEditPayment.visibility = View.GONE
        binding.btnMore.visibility = View.GONE
        // The lambda captures the holder, not a value, so it sends the current paymentType rather
        // than the one present when the listener was set.
        binding.root.setOnClickListener {
            select(paymentType)
        }
    }

    fun bind(card: PaymentCard?, paymentType: String) {
        this.card = card
        this.paymentType = paymentType
        card?.let { showCardPaymentData(it) }
    }


    private fun showCardPaymentData(paymentCard: PaymentCard) {
        val resources = binding.root.resources
        val cardMaskedPan = paymentCard.cardMaskedPan
        val cardType = paymentCard.cardType
        // For an "INVOICE" card the label is the localized invoice string, otherwise the masked
        // number; its text after the last '*' is appended to the description further down.
        val name = when (cardType) {
            "INVOICE" -> getString(R.string.invoice)
            else -> cardMaskedPan
        }

        // The icon is looked up from the uppercased card type; when cardType is null, or the
        // lookup returns null, the add-circle drawable is used.
        val paymentDrawable =
            cardType?.let {
                PaymentUtils.getPaymentDrawable(resources, cardType.uppercase(Locale.getDefault()))
            } ?: getDrawable(R.drawable.ic_add_circle_primary_24dp)

        var descriptionText = ""
        // The description is built only when cardType is non-null; otherwise both text views get
        // an empty string. For a personal card masked as "4111********1234", the description
        // becomes the personal label plus " *1234". With no '*' in the name, the whole name is
        // appended.
        cardType?.let {
            when (paymentCard) {
                is PaymentCardPersonal -> {
                    // The text colour is set as a side effect inside the if-expression, before it
                    // yields the string: grey with the formatted expiry date for a valid card, and
                    // the error colour with "invalid" otherwise.
                    binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                        binding.tvPaymentMasked.setTextColor(getColor(R.color.colorGrayText))
                        String.format(
                            getString(R.string.subscription_expire),
                            DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                        )
                    } else {
                        binding.tvPaymentMasked.setTextColor(getColor(R.color.colorError))
                        getString(R.string.invalid)
                    }
                    descriptionText = getString(R.string.personal_card1)
                }
                is PaymentCardBusiness -> {
                    binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                        binding.tvPaymentMasked.setTextColor(getColor(R.color.colorGrayText))
                        String.format(
                            getString(R.string.subscription_expire),
                            DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                        )
                    } else {
                        binding.tvPaymentMasked.setTextColor(getColor(R.color.colorError))
                        getString(R.string.invalid)
                    }
                    descriptionText = getString(R.string.business_card1)
                }
                is PaymentCardCompany -> {
                    // An "INVOICE" company card shows the invoice string and leaves the text
                    // colour as it is.
                    binding.tvPaymentMasked.text = when (cardType) {
                        "INVOICE" -> getString(R.string.invoice)
                        else ->
                            if (paymentCard.validCard) {
                                binding.tvPaymentMasked.setTextColor(getColor(R.color.colorGrayText))
                                String.format(
                                    getString(R.string.subscription_expire),
                                    DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                                )
                            } else {
                                binding.tvPaymentMasked.setTextColor(getColor(R.color.colorError)); getString(
                                R.string.invalid
                            )
                            }
                    }
                    // A null or blank companyName falls back to the generic company label.
                    descriptionText =
                        if (paymentCard.companyName.isNullOrBlank()) getString(R.string.company)
                        else paymentCard.companyName ?: ""
                }

                is PaymentSubscription -> {
                    // A subscription puts its permit code in the description and leaves
                    // tvPaymentMasked unchanged.
                    descriptionText = paymentCard.permitCode
                }
            }
            // Append the trailing digits of the masked card number
            descriptionText += " *" + name.substringAfterLast("*")
        }

        // Both text views receive the same description.
        binding.tvPayment.text = descriptionText
        binding.tvAddPayment.text = descriptionText
        binding.ivCardIcon.setImageDrawable(paymentDrawable)
    }
}

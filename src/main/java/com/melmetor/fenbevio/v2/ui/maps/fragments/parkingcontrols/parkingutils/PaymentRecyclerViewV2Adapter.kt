/*
 * Binds each payment entry of the adapter's list into a PaymentViewV2Holder row, picking an icon,
 * a title line and a secondary line from the entry's runtime subtype and its cardType. Entries
 * with a non-null cardType are shown as existing payments, and generatePaymentCardType builds
 * their title and secondary text. Entries without a cardType, and null entries, are shown as add
 * rows through the holder's resetView. onBindViewHolder first calls hideMore so a recycled row
 * starts collapsed, then sets visibilities that later steps may override, so the order of these
 * calls matters.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutV2Binding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.BasePaymentRecyclerViewAdapter
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.getColor
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString

import java.util.Locale

/**
 * Every holder gets the same listener, and each holder forwards taps with its row's position.
 */
class PaymentRecyclerViewV2Adapter(
    override val onItemClickListener: OnItemClickListener
) : BasePaymentRecyclerViewAdapter<PaymentViewV2Holder>(onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewV2Holder = PaymentViewV2Holder(
        PaymentSelectionItemLayoutV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), onItemClickListener
    )

    override fun onBindViewHolder(holder: PaymentViewV2Holder, position: Int) {
        val payment = currentList[position]
        val resources = holder.itemView.resources

        // A null entry is drawn as an add row; payment is null in that call, so
        // displayEmptyPaymentView falls through to its company-invoicing label.
        if (payment == null) {
            displayEmptyPaymentView(holder, payment)
        } else {
            // Collapses any edit/delete state left over from the row's previous item before the
            // row is rebound.
            holder.hideMore()
            val paymentCardType = payment.cardType
            // Invoice entries get an empty masked account, so no card-number suffix is added to
            // their title below.
            val maskedAccount = if (paymentCardType != "INVOICE") payment.cardMaskedPan else ""
            var paymentDrawable: Drawable? = null
            // Any entry with a cardType uses the drawable for that type, except company entries,
            // which always use the invoice drawable. A valid mobile entry with no cardType gets
            // the mobile drawable, and everything else gets the add icon. For example, a company
            // entry with cardType "visa" still shows the invoice icon.
            when {
                paymentCardType != null -> {
                    paymentDrawable = if (payment is PaymentCardCompany) {
                        PaymentUtils.getPaymentDrawable(resources, "invoice".uppercase())
                    } else {
                        PaymentUtils.getPaymentDrawable(resources, paymentCardType.uppercase(Locale.getDefault()))
                    }
                }
                payment is PaymentCardMobile && payment.validCard -> {
                    paymentDrawable = PaymentUtils.getPaymentDrawable(resources, "mobile".uppercase(Locale.getDefault()))
                }
                else -> {
                    paymentDrawable = holder.getDrawable(R.drawable.ic_add_circle_primary_24dp)
                }
            }

            var cardType: String
            when {
                paymentCardType != null -> {
                    // The more button shows only when the inherited deletable flag is set;
                    // generatePaymentCardType runs after this and hides it again for company
                    // entries.
                    holder.binding.btnMore.visibility = if (deletable) View.VISIBLE else View.GONE
                    cardType = generatePaymentCardType(holder, payment)
                    holder.binding.tvAddPayment.visibility = View.GONE
                    if (payment !is PaymentCardCompany && !maskedAccount.isNullOrEmpty()) {
                        // Appends the digits after the final asterisk, e.g. masked
                        // "************1234" gives the title followed by " *1234".
                        cardType = "$cardType *${maskedAccount.substringAfterLast("*")}"
                    }
                }
                // Entries with no cardType are add rows; resetView leaves only tvAddPayment
                // visible.
                payment is PaymentCardPersonal -> {
                    holder.resetView()
                    cardType = holder.getString(R.string.add_personal_card)
                }
                payment is PaymentCardBusiness -> {
                    holder.resetView()
                    cardType = holder.getString(R.string.add_business_card)
                }
                payment is PaymentCardMobile -> {
                    holder.resetView()
                    // A valid mobile entry is labelled as phone billing; otherwise it is offered
                    // as something to add.
                    if (payment.validCard) {
                        cardType = holder.getString(R.string.payment_phone_bill)
                    } else {
                        holder.resetView()
                        cardType = holder.getString(R.string.payment_phone_bill_add)
                    }
                }
                else -> {
                    holder.resetView()
                    cardType = holder.getString(R.string.add_company_invoicing)
                }
            }
            // Both text views receive the same text; the visibilities set above decide which one
            // is seen.
            holder.binding.tvPayment.text = cardType
            holder.binding.tvAddPayment.text = cardType
            holder.binding.ivCardIcon.setImageDrawable(paymentDrawable)
            // The check mark needs both the inherited selectableItem flag and the entry's own
            // isSelected.
            holder.binding.ivSelectedPayment.visibility = if (selectableItem && payment.isSelected) View.VISIBLE else View.GONE
            // The new tag shows on the first bind only: isNew is cleared here, so a later rebind
            // of the same entry goes to clearPaymentAsNew.
            if (selectableItem && payment.isNew) {
                holder.setPaymentAsNew()
                payment.isNew = false
            } else {
                holder.clearPaymentAsNew()
            }
        }
    }

    /**
     * Sets the add icon and picks an add label by subtype. Business and personal entries get their
     * own labels, and anything else, null included, gets the company-invoicing label.
     */
    private fun displayEmptyPaymentView(holder: PaymentViewV2Holder, paymentCard: PaymentCard?) {
        val paymentDrawable = holder.getDrawable(R.drawable.ic_add_circle_primary_24dp)
        holder.resetView()
        val addCardName = when (paymentCard) {
            is PaymentCardBusiness -> {
                holder.getString(R.string.add_business_card)
            }
            is PaymentCardPersonal -> {
                holder.getString(R.string.add_personal_card)
            }
            else -> {
                holder.getString(R.string.add_company_invoicing)
            }
        }
        holder.binding.tvAddPayment.text = addCardName
        holder.binding.ivCardIcon.setImageDrawable(paymentDrawable)
    }

    /**
     * Fills the secondary line and returns the title for an entry that has a cardType. Valid
     * personal and business cards show an expiry date in the semi-transparent colour, and invalid
     * ones show the invalid text in the error colour. Company entries show the company-account or
     * invoice text, and subscriptions show only the permit code. Any other subtype leaves the
     * views untouched and returns an empty title.
     */
    private fun generatePaymentCardType(holder: PaymentViewV2Holder, paymentCard: PaymentCard): String {
        val cardType = paymentCard.cardType
        var title = ""
        when (paymentCard) {
            is PaymentCardPersonal -> {
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                holder.binding.tvPayment.visibility = View.VISIBLE
                holder.binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                    holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorTextSemiTransparent))
                    // DateUtils formats the string form of cardExpiryDate, and the result is
                    // inserted into the subscription_expire template.
                    String.format(
                        holder.getString(R.string.subscription_expire),
                        DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                    )
                } else {
                    holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorError))
                    holder.getString(R.string.invalid)
                }
                title = holder.getString(R.string.personal_card1)
            }
            is PaymentCardBusiness -> {
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                holder.binding.tvPayment.visibility = View.VISIBLE
                holder.binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                    holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorTextSemiTransparent))
                    String.format(
                        holder.getString(R.string.subscription_expire),
                        DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                    )
                } else {
                    holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorError))
                    holder.getString(R.string.invalid)
                }
                title = holder.getString(R.string.business_card1)
            }
            is PaymentCardCompany -> {
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                holder.binding.btnMore.visibility = View.GONE
                // A company entry whose cardType is INVOICE shows the invoice text whatever
                // validCard says.
                holder.binding.tvPaymentMasked.text = if (cardType != "INVOICE") {
                    if (paymentCard.validCard) {
                        holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorTextSemiTransparent))
                        // A valid non-invoice company entry shows the company-account text only
                        // when companyName is non-blank, otherwise an empty line.
                        if (paymentCard.companyName?.isNotBlank() == true) "${holder.getString(R.string.company_acc)}" else ""
                    } else {
                        holder.binding.tvPaymentMasked.setTextColor(holder.getColor(R.color.colorError))
                        holder.getString(R.string.invalid)
                    }
                } else {
                    holder.getString(R.string.invoice)
                }

                // A non-blank company name becomes the title; a null or blank name falls back to
                // the company-account text.
                title = if (paymentCard.companyName?.isNotBlank() == true) {
                    paymentCard.companyName!!
                } else {
                    holder.getString(R.string.company_acc)
                }
            }
            is PaymentSubscription -> {
                // Subscriptions show only the title line; the secondary line is hidden.
                holder.binding.tvPaymentMasked.visibility = View.GONE
                holder.binding.tvPayment.visibility = View.VISIBLE
                title = paymentCard.permitCode
            }
        }
        return title
    }
}

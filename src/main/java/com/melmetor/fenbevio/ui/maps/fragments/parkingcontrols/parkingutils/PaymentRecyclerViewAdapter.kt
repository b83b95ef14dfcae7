/*
 * Renders each payment option in a list as one row, built from the card model's subtype, cardType
 * and flags. onCreateViewHolder wraps an inflated row binding in a PaymentViewHolder.
 * onBindViewHolder then decides between an "add payment" row and a configured-card row, and picks
 * the icon, title, secondary line and the selected and new markers. For configured cards,
 * generatePaymentCardType fills the secondary line and returns the title, and bind appends the
 * last masked digits to it. The deletable and selectableItem flags and currentList come from
 * BasePaymentRecyclerViewAdapter and gate the more button, the selected tick and the new tag.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.getColor
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString

import java.util.Locale

class PaymentRecyclerViewAdapter(override val onItemClickListener: OnItemClickListener) : BasePaymentRecyclerViewAdapter<PaymentViewHolder>(
    onItemClickListener
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        // The binding is inflated without attaching it to the parent, because RecyclerView adds
        // the row view itself.
        val holder = PaymentSelectionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(holder, onItemClickListener)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {

        // A non-null cardType marks a configured payment method; a null cardType marks a
        // placeholder row that invites the user to add one, with a valid PaymentCardMobile as the
        // only such entry shown as a usable phone-bill option.
        val paymentCard = currentList[position]
        val resources = holder.binding.root.resources

        if (paymentCard == null) {
            // A null entry is drawn as an add row; with a null argument none of the type checks
            // there match, so it gets the company-invoicing label.
            displayEmptyPaymentView(holder, paymentCard)
        } else {
            // Rows are recycled, so any expanded edit/delete state left from a previous item is
            // collapsed first; later steps may hide the more button again.
            holder.hideMore()
            val cardType = paymentCard.cardType
            // Invoice entries carry no card number, so their mask stays empty and no digits are
            // appended to the title.
            val cardMask = if (cardType != "INVOICE") paymentCard.cardMaskedPan else ""
            val paymentImage: Drawable?

            if (cardType != null) {
                // Company accounts always get the invoice icon whatever their cardType; other
                // cards look up their icon by the uppercased cardType, so the lookup does not
                // depend on how the type is cased.
                paymentImage = if (paymentCard is PaymentCardCompany) {
                    PaymentUtils.getPaymentDrawable(resources, "invoice".uppercase())
                } else {
                    PaymentUtils.getPaymentDrawable(resources, cardType.uppercase(Locale.getDefault()))
                }
            } else if (paymentCard is PaymentCardMobile && paymentCard.validCard) {
                // Without a cardType only a valid mobile entry gets a real payment icon; every
                // other placeholder shows the add-circle icon.
                paymentImage = PaymentUtils.getPaymentDrawable(resources, "mobile".uppercase())
            } else {
                paymentImage = holder.getDrawable(R.drawable.ic_add_circle_primary_24dp)
            }

            // Configured cards take their title from generatePaymentCardType, while placeholders
            // use an "add ..." string and switch to the add-row layout through resetView.
            val paymentType = if (cardType != null) {
                // The more button is offered only when the adapter allows deletion; company rows
                // hide it again inside generatePaymentCardType.
                holder.binding.btnMore.visibility = if (deletable) View.VISIBLE else View.GONE
                val cardTypeDetail = generatePaymentCardType(holder, paymentCard)
                holder.binding.tvAddPayment.visibility = View.GONE
                if (paymentCard !is PaymentCardCompany) {
                    // Only the part after the last '*' is kept, so a mask of "****1234" yields
                    // "<label> *1234"; a mask with no '*' is appended whole.
                    if (!cardMask.isNullOrEmpty()) {
                        "$cardTypeDetail *${
                            cardMask.substringAfterLast("*")
                        }"
                    } else {
                        cardTypeDetail
                    }
                } else {
                    cardTypeDetail
                }
            } else if (paymentCard is PaymentCardPersonal) {
                holder.resetView()
                holder.getString(R.string.add_personal_card)
            } else if (paymentCard is PaymentCardBusiness) {
                holder.resetView()
                holder.getString(R.string.add_business_card)
            } else if (paymentCard is PaymentCardMobile) {
                holder.resetView()
                if (paymentCard.validCard) {
                    holder.getString(R.string.payment_phone_bill)
                } else {
                    holder.resetView()
                    holder.getString(R.string.payment_phone_bill_add)
                }
            } else {
                holder.resetView()
                holder.getString(R.string.add_company_invoicing)
            }


            // Both text views get the same string; which one is visible was already decided by
            // resetView or by the configured-card branch.
            holder.binding.tvPayment.text = paymentType
            holder.binding.tvAddPayment.text = paymentType
            holder.binding.ivCardIcon.setImageDrawable(paymentImage)
            // The tick shows only when the adapter is in selection mode and this card is selected;
            // otherwise it is hidden so a recycled row does not keep it.
            holder.binding.ivSelectedPayment.visibility =
                if (selectableItem && paymentCard.isSelected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The new tag appears on the first bind only, because the model's flag is cleared at
            // once and the next bind of this card goes to clearPaymentAsNew.
            if (selectableItem && paymentCard.isNew) {
                holder.setPaymentAsNew()
                paymentCard.isNew = false
            } else {
                holder.clearPaymentAsNew()
            }
        }
    }

    /**
     * Uses the add-circle icon and the add-row layout, choosing the label by subtype and falling
     * back to the company-invoicing text for any other subtype or null.
     */
    private fun displayEmptyPaymentView(holder: PaymentViewHolder, paymentCard: PaymentCard?) {
        val paymentImage = holder.getDrawable(R.drawable.ic_add_circle_primary_24dp)
        holder.resetView()
        val paymentType = if (paymentCard is PaymentCardBusiness) {
            holder.getString(R.string.add_business_card)
        } else if (paymentCard is PaymentCardPersonal) {
            holder.getString(R.string.add_personal_card)
        } else {
            holder.getString(R.string.add_company_invoicing)
        }
        holder.binding.tvAddPayment.text = paymentType
        holder.binding.ivCardIcon.setImageDrawable(paymentImage)
    }

    /**
     * Returns the title for a configured card and, as a side effect, sets the visibility, text and
     * color of the secondary line; a subtype not listed leaves the views untouched and returns an
     * empty string.
     */
    private fun generatePaymentCardType(
        holder: PaymentViewHolder,
        paymentCard: PaymentCard
    ): String {

        val cardType = paymentCard.cardType
        var msgCardDetails = ""
        when (paymentCard) {
            is PaymentCardPersonal -> {
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                holder.binding.tvPayment.visibility = View.VISIBLE
                // A valid card shows its formatted expiry date in the semi-transparent color; an
                // invalid one shows the invalid text in the error color.
                holder.binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                    holder.binding.tvPaymentMasked.setTextColor(
                        holder.getColor(R.color.colorTextSemiTransparent)
                    )
                    String.format(
                        holder.getString(R.string.subscription_expire),
                        DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                    )
                } else {
                    holder.binding.tvPaymentMasked.setTextColor(
                        holder.getColor(R.color.colorError)
                    )
                    holder.getString(R.string.invalid)
                }
                msgCardDetails = holder.getString(R.string.personal_card1)
            }

            is PaymentCardBusiness -> {
                // Same handling as the personal branch, with the business label as title.
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                holder.binding.tvPayment.visibility = View.VISIBLE
                holder.binding.tvPaymentMasked.text = if (paymentCard.validCard) {
                    holder.binding.tvPaymentMasked.setTextColor(
                        holder.getColor(R.color.colorTextSemiTransparent)
                    )
                    String.format(
                        holder.getString(R.string.subscription_expire),
                        DateUtils.getShortMonthAndDayPaymentCard(paymentCard.cardExpiryDate.toString())
                    )
                } else {
                    holder.binding.tvPaymentMasked.setTextColor(
                        holder.getColor(R.color.colorError)
                    )
                    holder.getString(R.string.invalid)
                }
                msgCardDetails = holder.getString(R.string.business_card1)
            }

            is PaymentCardCompany -> {
                holder.binding.tvPaymentMasked.visibility = View.VISIBLE
                // Company rows never show the more button, even when the adapter allows deletion.
                holder.binding.btnMore.visibility = View.GONE
                holder.binding.tvPaymentMasked.text =
                    if (cardType != "INVOICE") {
                        if (paymentCard.validCard) {
                            holder.binding.tvPaymentMasked.setTextColor(
                                holder.getColor(R.color.colorTextSemiTransparent)
                            )
                            if (!paymentCard.companyName.isNullOrBlank()) holder.getString(R.string.company_acc) else ""
                        } else {
                            holder.binding.tvPaymentMasked.setTextColor(
                                holder.getColor(R.color.colorError)
                            )
                            holder.getString(R.string.invalid)
                        }
                    } else {
                        holder.getString(R.string.invoice)
                    }
                // The title prefers the company name and falls back to the generic company-account
                // label when the name is null or blank.
                msgCardDetails = if (!paymentCard.companyName.isNullOrBlank()) {
                    paymentCard.companyName.toString()
                } else {
                    holder.getString(R.string.company_acc)
                }
            }

            is PaymentSubscription -> {
                // Subscriptions show only the title line; the secondary line is hidden.
                holder.binding.tvPaymentMasked.visibility = View.GONE
                holder.binding.tvPayment.visibility = View.VISIBLE
                // The permit code becomes the title, and bind appends masked digits only if
                // cardMaskedPan is non-empty.
                msgCardDetails = paymentCard.permitCode
            }
            else -> {}
        }

        return msgCardDetails
    }
}

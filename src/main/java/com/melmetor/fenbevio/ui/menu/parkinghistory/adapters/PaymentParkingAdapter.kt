/*
 * Lists payment options, each a UIPaymentTypeModel of personal, company or business kind that
 * wraps a PaymentCard. All rows use one holder type, and binding passes the card along with a
 * label for its kind; the select callback is handed to each holder when it is created. Diffing
 * treats items as the same only when they are equal as a whole, and compares their contents field
 * by field on the card.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.ui.menu.parkinghistory.UIPaymentTypeModel

class PaymentParkingAdapter(private val select: (payment: String) -> Unit) :
    ListAdapter<UIPaymentTypeModel, PaymentParkingViewHolder>(COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentParkingViewHolder {
        return PaymentParkingViewHolder.create(parent, select)
    }

    override fun onBindViewHolder(holder: PaymentParkingViewHolder, position: Int) {
        // The label passed to bind is fixed per kind: personal, company or business.
        when (val paymentType = getItem(position)) {
            is UIPaymentTypeModel.PersonalItem -> holder.bind(paymentType.payment, "personal")
            is UIPaymentTypeModel.CompanyItem -> holder.bind(paymentType.payment, "company")
            is UIPaymentTypeModel.BusinessItem -> holder.bind(paymentType.payment, "business")
            null -> {}
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<UIPaymentTypeModel>() {
            override fun areItemsTheSame(oldItem: UIPaymentTypeModel, newItem: UIPaymentTypeModel): Boolean {
                // Identity is the model's own equals, so two items are the same row only when they
                // compare equal as a whole.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UIPaymentTypeModel,
                newItem: UIPaymentTypeModel
            ) =
                (oldItem is UIPaymentTypeModel.PersonalItem && newItem is UIPaymentTypeModel.PersonalItem && arePaymentItemTheSame(
                    oldItem.payment,
                    newItem.payment
                ))
                    ||
                        (oldItem is UIPaymentTypeModel.BusinessItem && newItem is UIPaymentTypeModel.BusinessItem && arePaymentItemTheSame(
                            oldItem.payment,
                            newItem.payment
                        )) ||
                        (oldItem is UIPaymentTypeModel.CompanyItem && newItem is UIPaymentTypeModel.CompanyItem && arePaymentItemTheSame(
                            oldItem.payment,
                            newItem.payment
                        ))

            // Compares six card fields; a PaymentCard field outside these is ignored, so a change
            // only there leaves the row unchanged in the diff.
            private fun arePaymentItemTheSame(oldItem: PaymentCard, newItem: PaymentCard): Boolean {
                return oldItem.hasCard == newItem.hasCard &&
                        oldItem.validCard == newItem.validCard &&
                        oldItem.cardExpiryDate == newItem.cardExpiryDate &&
                        oldItem.cardMaskedPan == newItem.cardMaskedPan &&
                        oldItem.cardType == newItem.cardType &&
                        oldItem.isSelected == newItem.isSelected
            }
        }
    }
}

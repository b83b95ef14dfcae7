/*
 * Renders one promo code row and reports taps on the row or its areas button to the shared
 * listener as the holder's adapter position. bind fills each text view from the model, formats the
 * discount as a currency amount or a percentage and the expiry as a duration, and decides whether
 * the areas button shows.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.PromocodeItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.promocode.PromoCode
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.StringUtils

class PromoCodeViewHolder(
    val binding: PromocodeItemLayoutBinding,
    private val actionListener: OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position is read when the tap happens, not at construction, so it matches
            // wherever the recycled holder currently sits.
            actionListener.onItemClicked(adapterPosition)
        }
    }

    fun bind(promoCode: PromoCode) {

        // Fields are cleared when missing, so a recycled holder does not keep the previous item's
        // text for any missing field.
        if (!promoCode.providerName.isNullOrEmpty()) {
            binding.tvProviderName.text = promoCode.providerName
        } else {
            binding.tvProviderName.text = ""
        }

        if (!promoCode.amount.isNullOrEmpty()) {
            // Only type "abs" with a currency is shown as a price; for example, amount "10" with
            // type "abs" but no currency falls back to the percentage format.
            if (!promoCode.currency.isNullOrEmpty() && promoCode.discountType=="abs") {
                binding.tvDiscountValue.text = StringUtils.formatShortPriceWithCurrencyCode(promoCode.amount, promoCode.currency)
            } else {
                binding.tvDiscountValue.text = StringUtils.formatShortPercentage(promoCode.amount)
            }
        } else {
            binding.tvDiscountValue.text = ""
        }

        if (!promoCode.expiredOn.isNullOrEmpty()) {
            binding.tvPromoCodeExpiration.text =
                StringUtils.calculateExpiredDuration(itemView.context, promoCode.expiredOn)
        } else {
            binding.tvPromoCodeExpiration.text = ""
        }

        if (!promoCode.description.isNullOrEmpty()) {
            binding.tvDiscountSubtitle.text = promoCode.description
        } else {
            binding.tvDiscountSubtitle.text = ""
        }

        // The branches are tested in order: providerId "0" hides the button first, a zone-based
        // code with exactly one zone shows it, and otherwise a provider name hides it.
        if (!promoCode.providerId.isNullOrEmpty() && promoCode.providerId == "0") {
            binding.ibtnShowAreas.visibility = View.GONE
        } else if (!promoCode.isZoneBased.isNullOrEmpty() && promoCode.isZoneBased == "1" && !promoCode.zones.isNullOrEmpty() && promoCode.zones.size == 1) {
            binding.ibtnShowAreas.visibility = View.VISIBLE
        } else if (!promoCode.isZoneBased.isNullOrEmpty() && promoCode.isZoneBased == "1" && !promoCode.zones.isNullOrEmpty() && promoCode.zones.size > 1 && !promoCode.providerName.isNullOrEmpty()) {
            binding.ibtnShowAreas.visibility = View.GONE
        } else if (!promoCode.providerName.isNullOrEmpty()) {
            binding.ibtnShowAreas.visibility = View.GONE
        }

        binding.tvDiscountSubtitle.isSelected = true

        binding.ibtnShowAreas.setOnClickListener {
            actionListener.onItemClicked(adapterPosition)
        }
    }
}

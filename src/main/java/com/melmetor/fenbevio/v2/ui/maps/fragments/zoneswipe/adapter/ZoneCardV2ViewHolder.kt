/*
 * Binds a Zone to one swipe-card row and passes row and confirm-button taps to a
 * ZoneCardInteractionV2Listener with the holder's adapter position. Each bind first resets every
 * view through setDefault, then hides driving and invisible zones or picks one of four layouts:
 * POI, forbidden, unsupported or normal. Selected cards get a highlight and, except forbidden
 * ones, the confirm button. Selected normal cards also start a Handler loop that cross-fades the
 * price with the select label until stopTextAnimation cancels it. The bound zone is kept so
 * refresh and setLoading(false) can redraw the card.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ZoneCardItem03NormalBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString

class ZoneCardV2ViewHolder(
    val binding: ZoneCardItem03NormalBinding,
    listener: ZoneCardInteractionV2Listener,
) : RecyclerView.ViewHolder(binding.root) {


    companion object {

        fun create(
            parent: ViewGroup,
            listener: ZoneCardInteractionV2Listener
        ): ZoneCardV2ViewHolder {
            val binding = ZoneCardItem03NormalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ZoneCardV2ViewHolder(binding, listener)
        }
    }

    /**
     * Set by every bind and read by refresh and setLoading(false), so calling either before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var zoneData: Zone

    init {
        // adapterPosition is read when the tap happens, not when the listener is set, so it
        // follows the holder as rows move.
        binding.root.setOnClickListener {
            listener.onItemClicked(adapterPosition)
        }

        binding.btnConfirmParking.setOnClickListener {
            listener.onItemSelected(adapterPosition)
        }
    }

    /**
     * Holds the looping price/select cross-fade so stopTextAnimation can cancel it; it is null
     * when no loop is running.
     */
    private var textChangeRunnable: Runnable? = null
    /**
     * Handler() attaches to the Looper of the thread that creates the holder, so the fade
     * runnables run on that thread.
     */
    private val animationHandler = Handler()

    /**
     * Puts every view back to the unselected look before a rebind, because a recycled holder still
     * carries the previous zone's texts, logo background, highlight, confirm button and any
     * running cross-fade.
     */
    private fun setDefault() {
        binding.run {
            tvZoneSwipePrice.text = ""
            tvZoneSwipeTitle.text = ""
            tvZoneSwipeService.text = ""
            ivZoneProviderLogo.background = null

            hideSelectedButton()
            tvZoneSwipePriceUnselected.isVisible = true
            tvZoneSwipePrice.isVisible = true
            ivArrowRight.isVisible = true
            highLightItem(false)

            // Cancels the pending loop and resets the alphas (price 1, select 0), so a selected
            // card recycled into an unselected one stops fading.
            stopTextAnimation(tvZoneSwipePrice, tvSelect)

            pbStartParking.isVisible = false
        }
    }

    fun refresh() {
        bind(zoneData)
    }

    fun bind(
        zone: Zone,
        selectBtnEnable: Boolean? = null,
        selectBtnBg: Int? = null
    ) {
        zoneData = zone
        setDefault()

        // The promo icon is shown only for a zone with a discount and hidden otherwise.
        binding.ivZonePromo.isVisible = zone.hasDiscount

        // Only the first zone type decides hiding. For example, ["driving_zone", "garage"] is
        // hidden but ["garage", "driving_zone"] is not. A hidden card keeps its reset views and
        // returns before any layout is chosen.
        zone.zoneType?.let { zoneType ->
            if (zoneType.isNotEmpty()) {
                when (zoneType[0]) {
                    "invisible_parking_zone", "driving_zone" -> {
                        binding.root.isInvisible = true
                        return
                    }
                }
            }
        }
        // Undoes the invisibility a recycled holder may still carry from a hidden zone.
        binding.root.isVisible = true
        // Order matters here. A zone that is both forbidden and unsupported gets the forbidden
        // layout, and the POI layout needs a null id as well as isPoiZone.
        when {
            (zone.id == null && zone.isPoiZone) -> {
                bindPOIItem(zone)
            }
            zone.isParkingForbidden() -> {
                bindForbiddenItem(zone)
            }
            zone.isUnsupportedZone() -> {
                bindUnsupportedItem(zone)
            }
            else -> {
                bindNormalItem(zone)
            }
        }
    }

    private fun bindNormalItem(item: Zone) {

        // Only a selected normal card starts the cross-fade. setDefault has already stopped any
        // earlier loop, so each holder runs at most one loop.
        if (item.isSelected) {
            binding.grpBtnConfirmParking.isVisible = true
            highLightItem()
            startTextAnimation(binding.tvZoneSwipePrice, binding.tvSelect)
        }

        setUpZoneLogo(item)
        setUpZoneText(item)

    }

    private fun bindUnsupportedItem(item: Zone) {
        if (item.isSelected) {
            binding.grpBtnConfirmParking.isVisible = true
            highLightItem()
        }
        // The unselected price view is hidden, and the price views show the pm_select text in
        // place of a formatted price; no cross-fade is started.
        hidePriceText()
        setUpZoneLogo(item)
        setUpZoneText(item, getString(R.string.pm_select))
    }

    /**
     * Forbidden cards never show the confirm button, even when selected, because setDefault left
     * it invisible; the logo is always the prohibited icon.
     */
    private fun bindForbiddenItem(item: Zone) {
        hidePriceText()
        if (item.isSelected) {
            highLightItem()
        }
        Glide.with(itemView)
            .load(R.drawable.ic_prohibited_v2)
            .into(binding.ivZoneProviderLogo)
        binding.tvZoneSwipeTitle.text = getString(R.string.pm_forbidden_parking)
        binding.tvZoneSwipeService.text = StringUtils.generateStringWithDelimiter(
            " | ", "${item.distanceFromUser}m", zoneServiceString(item), item.providerName
        )
    }

    private fun bindPOIItem(item: Zone) {
        if (item.isSelected) {
            binding.grpBtnConfirmParking.isVisible = true
            highLightItem()
        }

        // Only the first poiDetails entry is used; with no entries, the title and type fall back
        // to empty strings.
        val poiZoneName: String = item.poiDetails?.getOrNull(0)?.poiZoneName ?: ""
        val type: String = item.poiDetails?.getOrNull(0)?.poiType ?: ""

        // The icon test lowercases the type but the label test does not, so "Airport" gets the
        // airport icon while its label stays the raw "Airport".
        Glide.with(itemView)
            .load(
                if (type.lowercase() == "airport")
                    R.drawable.ic_poi_airport
                else
                    R.drawable.ic_parking_company_missing
            )
            .into(binding.ivZoneProviderLogo)
        binding.tvZoneSwipeTitle.text = poiZoneName
        binding.tvZoneSwipeService.text = StringUtils.generateStringWithDelimiter(
            " | ",
            "${item.distanceFromUser}m",
            if (type == "airport") getString(R.string.pm_airport) else type,
            item.providerName
        )
    }

    /**
     * Picks the logo source. With neither field set, it loads the missing-company placeholder.
     * With providerImages, it loads the first entry of size type one_one. Otherwise it loads
     * providerLogoUrl, centered inside. The circle background set here is cleared again by
     * setDefault.
     */
    private fun setUpZoneLogo(item: Zone) {
        if (item.providerImages.isNullOrEmpty() && item.providerLogoUrl.isNullOrEmpty()) {
            Glide.with(itemView)
                .load(R.drawable.ic_parking_company_missing)
                .into(binding.ivZoneProviderLogo)
            return
        } else if (!item.providerImages.isNullOrEmpty()) {

            binding.ivZoneProviderLogo.background = getDrawable(R.drawable.shape_circle_white_gray_stroke)

            // If no entry is one_one, the loop ends with only the circle background set and no
            // image loaded.
            for (providerImage in item.providerImages) {

                if (providerImage.sizeType == "one_one") {
                    Glide.with(itemView)
                        .load(providerImage.logoUrl)
                        .into(binding.ivZoneProviderLogo)
                    return
                }
            }
        } else {
            binding.ivZoneProviderLogo.background = getDrawable(R.drawable.shape_circle_white_gray_stroke)
            Glide.with(binding.ivZoneProviderLogo.context)
                .load(item.providerLogoUrl)
                .centerInside()
                .into(binding.ivZoneProviderLogo)
        }
    }

    private fun setUpZoneText(item: Zone, priceText: String? = null) {
        binding.tvZoneSwipeTitle.text = StringUtils.processZoneName(
            item.name,
            item.providerName,
            binding.tvZoneSwipeTitle.context
        )

        // A given priceText takes the place of the formatted price, and both price views get the
        // same string.
        val price = priceText
            ?: StringUtils.formatPriceWithCurrencySymbol(item.price, item.currency)
        binding.tvZoneSwipePrice.text =price
        binding.tvZoneSwipePriceUnselected.text = price
        // The distance is written with an "m" suffix, so a distanceFromUser of 120 shows as
        // "120m", followed by the service string and provider name with " | " as the delimiter.
        binding.tvZoneSwipeService.text = StringUtils.generateStringWithDelimiter(
            " | ", "${item.distanceFromUser}m",
            zoneServiceString(item), item.providerName
        )

    }

    private fun generateDescription(distance: String?, type: String?, name: String?): String {
        val list = mutableListOf<String>()
        if (!distance.isNullOrEmpty()) list.add(distance)
        if (!type.isNullOrEmpty()) list.add(type)
        if (!name.isNullOrEmpty()) list.add(name)
        return TextUtils.join(" | ", list)
    }

    // Each branch strips the trailing ", " separator from the built list
    private fun RecyclerView.ViewHolder.zoneServiceString(item: Zone): String {
        // Branches are tried in order, so disc parking masks zone types, and only the first
        // matching branch adds text. The cut uses lastIndex of the untrimmed builder minus one.
        // For "Garage, " (length 8), lastIndex is 7, so the trimmed "Garage," is cut to 6
        // characters, giving "Garage".
        val sb = StringBuilder("")
        when {
            item.isDiscParking == "1" -> {
                sb.append(getString(R.string.disc_parking), ", ")
                return sb.trim().substring(0, sb.lastIndex.takeIf { it >= 1 }?.minus(1) ?: 0)
            }
            item.zoneType != null -> {
                for (zoneType in item.zoneType) {
                    when (zoneType) {
                        "street_parking" -> {
                            sb.append(getString(R.string.pm_street_parking), ", ")
                        }
                        "garage" -> {
                            sb.append(getString(R.string.garage), ", ")
                        }
                        "open_area" -> {
                            sb.append(getString(R.string.pm_surface_lot), ", ")
                        }
                        else -> {
                            // Unknown types are turned into words, so "car_wash" becomes "Car
                            // wash".
                            sb.append(
                                zoneType.replace("_", " ").capitalize(),
                                ", "
                            )
                        }
                    }
                }
                return sb.trim().substring(0, sb.lastIndex.takeIf { it >= 1 }?.minus(1) ?: 0)
            }
            item.isWorkerOnly -> {
                sb.append(getString(R.string.valet_parking))
                sb.append(", ")
                return sb.trim().substring(0, sb.lastIndex.takeIf { it >= 1 }?.minus(1) ?: 0)
            }
            item.isPoiZone -> {
                item.poiDetails?.forEach { poiDetails ->
                    sb.append(poiDetails.poiType)
                    sb.append(", ")
                }
                // With null or empty poiDetails the builder stays empty, lastIndex is -1, the
                // takeIf fails, and substring(0, 0) returns "". An empty zoneType list gives ""
                // the same way.
                return sb.trim().substring(0, sb.lastIndex.takeIf { it >= 1 }?.minus(1) ?: 0)
            }
            else -> return sb.toString()
        }
    }

    /**
     * Marks text1 as selected and posts a runnable that, every 3000 ms, fades the visible view out
     * and the other one in over 1000 ms, then reposts itself. The loop runs until
     * stopTextAnimation removes it.
     */
    private fun startTextAnimation(text1: TextView, text2: TextView) {
        text1.isSelected = true
        textChangeRunnable = object : Runnable {
            override fun run() {
                // An alpha of 0 means text1 is hidden, so the fade direction flips on each tick.
                // Starting from the reset alpha of 1, the first tick hides the price and shows the
                // select label.
                if (text1.alpha == 0f) {
                    text1.animate().alpha(1f).duration = 1000
                    text2.animate().alpha(0f).duration = 1000
                } else {
                    text1.animate().alpha(0f).duration = 1000
                    text2.animate().alpha(1f).duration = 1000
                }
                animationHandler.postDelayed(this, 3000)
            }
        }
        animationHandler.postDelayed(textChangeRunnable!!, 3000)
    }

    fun stopTextAnimation(text1: TextView, text2: TextView) {
        textChangeRunnable?.let { animationHandler.removeCallbacks(it) }
        textChangeRunnable = null
        text1.alpha = 1f
        text2.alpha = 0f
    }

    /**
     * While loading, the spinner replaces the price and arrow and the fade is stopped. On false,
     * refresh rebinds the stored zone, and its setDefault hides the spinner and redraws every
     * view.
     */
    fun setLoading(isLoading: Boolean) {
        binding.pbStartParking.isVisible = isLoading
        if (isLoading) {
            stopTextAnimation(binding.tvZoneSwipePrice, binding.tvSelect)
            binding.tvZoneSwipePrice.isGone = true
            binding.ivArrowRight.isGone = true
        } else {
            refresh()
        }
    }

    private fun hideSelectedButton() {
        // isInvisible keeps the button group's space in the layout, unlike isGone.
        binding.grpBtnConfirmParking.isInvisible = true
    }

    /**
     * Passing resource 0 removes the background, which restores the unhighlighted look.
     */
    private fun highLightItem(isHighLight: Boolean = true) {
        if (isHighLight) {
            binding.background.setBackgroundResource(R.color.parking_history_bg)
        } else {
            binding.background.setBackgroundResource(0)
        }
    }

    private fun hidePriceText() {
        // Hides only the unselected price view; tvZoneSwipePrice keeps the visibility setDefault
        // gave it.
        binding.tvZoneSwipePriceUnselected.isVisible = false
    }

    private fun setSelectBtnEnabled(value: Boolean) {
        binding.btnConfirmParking.isClickable = value
        if (value) {
            binding.tvZoneSwipePrice.isVisible = true
            binding.ivArrowRight.isVisible = true
            binding.pbStartParking.isVisible = false
        } else {
            binding.tvZoneSwipePrice.isVisible = false
            binding.ivArrowRight.isVisible = false
            binding.pbStartParking.isVisible = true
        }
    }

    private fun setSelectBtnBackground(@DrawableRes drawableResource: Int) {
        binding.btnConfirmParking.setBackgroundResource(drawableResource)
    }
}

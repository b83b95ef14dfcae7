/*
 * Fills a swipe card in a RecyclerView from a Zone, choosing one of several layouts: hidden,
 * placeholder for a zone with no id, forbidden parking, or a full provider card with logo, name
 * and price. Each bind first resets the views through setDefault, because holders are recycled and
 * would otherwise keep text, backgrounds or a running animation from an earlier zone. Card taps go
 * to the listener with the adapter position. Zones treated as capacity managed start a Handler
 * loop that cross-fades the title with the spot-available text every three seconds.
 * stopTextAnimation cancels that loop.
 */
package com.melmetor.fenbevio.ui.maps.fragments.zoneswipe

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayout02Binding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.isCapacityManagedZone
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString
import java.util.Locale

class ZoneSwipeCardViewHolder(
    val binding: ZoneCardSwipeItemLayout02Binding,
    zoneCardInteractionListener: ZoneCardInteractionListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set at the start of each bind, so it must not be read before the first bind.
     */
    private lateinit var zone: Zone

    init {
        binding.root.setOnClickListener {
            // The position is read when the tap happens, not when the holder is created, so it
            // follows whichever item the holder is bound to at that moment.
            zoneCardInteractionListener.onItemClicked(adapterPosition)
        }
    }

    /**
     * Returns the views this class changes to a neutral state, so a recycled holder shows nothing
     * left over from its earlier zone.
     */
    private fun setDefault() {
        binding.tvZoneSwipeTitle.visibility = View.VISIBLE
        binding.tvZoneSwipeService.visibility = View.VISIBLE

        binding.tvZoneSwipePrice.text = ""
        binding.tvZoneSwipeTitle.text = ""
        binding.tvZoneSwipeService.text = ""
        binding.ivZoneProviderLogo.background = null
        // Cancels a cross-fade loop from an earlier bind, so only one loop runs per holder.
        stopTextAnimation()
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: Zone) {
        zone = item
        setDefault()

        binding.root.setBackgroundResource(
            if (zone.isSelected)
                R.drawable.ic_selected_parking_card
            else
                R.drawable.ic_normal_parking_card
        )

        binding.ivZonePromo.visibility = if (zone.hasDiscount) View.VISIBLE else View.GONE

        // Only the first zone type is checked. INVISIBLE keeps the card's space in the list,
        // unlike GONE.
        if (!zone.zoneType.isNullOrEmpty() && zone.zoneType!![0] == "invisible_parking_zone") {
            binding.root.visibility = View.INVISIBLE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }

        // A zone with no id is a placeholder card, and every branch inside returns before the
        // provider and price code below.
        if (zone.id == null) {
                //If this is an empty card, just show this message and don't populate anything else
            if (zone.cannotRequestParking?.canRequestParking == false) {
                zone.zoneType?.firstOrNull()?.let {
                    when (it) {
                        "nearby_zone_available" -> {
                            Glide.with(itemView)
                                .load(R.drawable.ic_parking_company_missing)
                                .into(binding.ivZoneProviderLogo)
                            binding.tvZoneSwipeTitle.text = getString(R.string.no_spot)
                            binding.tvZoneSwipeService.text = getString(R.string.pm_spot_not_found)
                            binding.tvZoneSwipePrice.text = getString(R.string.text_empty)
                            return
                        }

                        "driving_zone" -> {
                            Glide.with(itemView)
                                .load(R.drawable.ic_icon_driving)
                                .into(binding.ivZoneProviderLogo)
                            binding.tvZoneSwipeTitle.text = getString(R.string.no_spot)
                            binding.tvZoneSwipeService.text = getString(R.string.pm_spot_not_found)
                            binding.tvZoneSwipePrice.text = getString(R.string.text_empty)
                            binding.tvZoneSwipeService.isSelected = true
                            return
                        }

                        else -> {
                            Glide.with(itemView)
                                .load(R.drawable.ic_search_zone)
                                .into(binding.ivZoneProviderLogo)
                            binding.tvZoneSwipeTitle.text =
                                getString(R.string.explore_parking_options)
                            binding.tvZoneSwipeService.text = getString(R.string.try_search_bar)
                            return
                        }
                    }
                }
            }

            // The logo check lowercases the type but the title check does not, so "Airport" gets
            // the airport icon and the title "Airport", while "airport" gets the localized airport
            // string.
            if (zone.isPoiZone) {
                // Only the first POI entry is shown; an empty list leaves the name and type blank.
                val zonePoiName = zone.poiDetails?.firstOrNull()?.poiZoneName ?: ""
                val type = zone.poiDetails?.firstOrNull()?.poiType ?: ""
                Glide.with(itemView)
                    .load(if (type.lowercase(Locale.getDefault()) == "airport") R.drawable.ic_poi_airport else R.drawable.ic_parking_company_missing)
                    .into(binding.ivZoneProviderLogo)
                binding.tvZoneSwipeTitle.apply {
                    text = if (type == "airport")
                        getString(R.string.pm_airport)
                    else {
                        type
                    }
                }
                binding.tvZoneSwipeService.text = zonePoiName
                binding.tvZoneSwipePrice.text = getString(R.string.text_empty)
                return
            } else {
                Glide.with(itemView)
                    .load(R.drawable.ic_no_zone_found)
                    .into(binding.ivZoneProviderLogo)
                binding.tvZoneSwipeTitle.text = getString(R.string.no_spot)
                binding.tvZoneSwipeService.text = getString(R.string.pm_spot_not_found)
                binding.tvZoneSwipePrice.text = getString(R.string.text_empty)
                return
            }
        } else {
            // Comparing with true treats a null result the same as false.
            if (zone.isParkingForbidden() == true) {
                binding.tvZoneSwipeTitle.text = getString(R.string.pm_forbidden_parking)
                binding.tvZoneSwipePrice.text = getString(R.string.text_empty)
                binding.tvZoneSwipeService.text = getString(R.string.text_empty)
                Glide.with(itemView).load(R.drawable.ic_prohibited).into(binding.ivZoneProviderLogo)
                // The promo badge is hidden here even when hasDiscount made it visible above.
                binding.ivZonePromo.visibility = View.GONE
                return
            }
            // Logo choice in order: the fallback icon when neither image source is present, then
            // the first provider image with sizeType "one_one", then providerLogoUrl.
            if (zone.providerImages.isNullOrEmpty() && zone.providerLogoUrl.isNullOrEmpty()) {
                Glide.with(itemView)
                    .load(R.drawable.ic_parking_company_missing)
                    .into(binding.ivZoneProviderLogo)
            } else if (!zone.providerImages.isNullOrEmpty()) {
                binding.ivZoneProviderLogo.background =
                    getDrawable(R.drawable.shape_circle_white_gray_stroke)
                val zoneImage =
                    zone.providerImages?.firstOrNull { it.sizeType == "one_one" }
                if (zoneImage != null) {
                    Glide.with(itemView)
                        .load(zoneImage.logoUrl)
                        .into(binding.ivZoneProviderLogo)
                } else {
                    // Without the clear, a recycled view could keep showing a logo loaded for an
                    // earlier zone.
                    Glide.with(itemView).clear(binding.ivZoneProviderLogo)
                }
            } else {
                binding.ivZoneProviderLogo.background =
                    getDrawable(R.drawable.shape_circle_white_gray_stroke)
                val zoneImageUrl = zone.providerLogoUrl
                Glide.with(binding.ivZoneProviderLogo.context)
                    .load(zoneImageUrl)
                    .centerInside()
                    .into(binding.ivZoneProviderLogo)
            }

            binding.tvZoneSwipeTitle.text = StringUtils.processZoneName(
                zone.name,
                zone.providerName,
                binding.tvZoneSwipeTitle.context
            )

            val finalPrice = StringUtils.formatPriceWithCurrencySymbol(zone.price, zone.currency)
            binding.tvZoneSwipePrice.text = StringUtils.formatPriceSpanBottom(finalPrice)

            // Starting the loop here depends on setDefault having stopped any earlier loop,
            // because startTextAnimation replaces textChangeRunnable without cancelling it.
            if (isCapacityManagedZone(zone)) {
                startTextAnimation()
            }
            // When providerName is null, the service line is hidden and bind returns. setDefault
            // makes it visible again on the next bind.
            binding.tvZoneSwipeService.text = zone.providerName ?: run {
                binding.tvZoneSwipeService.visibility = View.GONE;
                return
            }

        }
    }

    /**
     * Builds a comma-separated label by appending "text, " for each part and then cutting the
     * tail. The cut uses lastIndex of the untrimmed builder. For "Garage, " (length 8, lastIndex
     * 7), trim gives "Garage," and subSequence(0, 6) gives "Garage". The checks run in a fixed
     * order and the first match returns: disc parking, zone types, worker-only, then POI types.
     */
    private fun zoneServiceString(holder: RecyclerView.ViewHolder, zone: Zone): String {
        var formattedString = ""
        val str = StringBuilder("")
        if (zone.isDiscParking == "1") {
            str.append(holder.getString(R.string.disc_parking)).append(", ")
            formattedString = str.trim().subSequence(0, if (str.lastIndex >= 1) str.lastIndex - 1 else 0).toString()
            return formattedString
        } else {
            val zoneTypes = zone.zoneType
            // A non-null but empty list still returns here: the builder is empty, lastIndex is -1,
            // the end index becomes 0, and the result is "". The worker-only and POI checks are
            // then never reached.
            if (zoneTypes != null) {
                zoneTypes.forEach {
                    when (it) {
                        "street_parking" ->
                            str.append(holder.getString(R.string.pm_street_parking)).append(", ")

                        "garage" ->
                            str.append(holder.getString(R.string.garage)).append(", ")

                        "open_area" ->
                            str.append(holder.getString(R.string.pm_surface_lot)).append(", ")

                        else -> str.append(
                            it.replace("_", " ").replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                            })
                            .append(", ")
                    }
                }
                formattedString = str.trim().subSequence(0, if (str.lastIndex >= 1) str.lastIndex - 1 else 0).toString()
                return formattedString
            }

            if (zone.isWorkerOnly) {
                str.append(holder.getString(R.string.valet_parking)).append(", ")
                formattedString = str.trim().subSequence(0, if (str.lastIndex >= 1) str.lastIndex - 1 else 0).toString()
                return formattedString
            }

            if (zone.isPoiZone && !zone.poiDetails.isNullOrEmpty()) {
                zone.poiDetails.forEach {
                    str.append(it.poiType)
                    str.append(", ")
                }
                formattedString = str.trim().subSequence(0, if (str.lastIndex >= 1) str.lastIndex - 1 else 0).toString()
                return formattedString
            }

            // Reached only when nothing was appended, so this returns an empty string.
            formattedString = str.toString()
            return formattedString
        }
    }

    /**
     * Holds the scheduled runnable so stopTextAnimation can remove it from the handler's queue.
     */
    private var textChangeRunnable: Runnable? = null
    private val animationHandler = Handler()
    private fun startTextAnimation() {
        binding.tvZoneSwipeTitle.isSelected = true
        // The runnable reposts itself at the end of each run, so it keeps going until its
        // callbacks are removed.
        textChangeRunnable = object : Runnable {
            override fun run() {
                // The title is used as the toggle state: whichever of the two views is currently
                // visible fades out over one second while the other fades in.
                if (binding.tvZoneSwipeTitle.alpha == 0f) {
                    binding.tvZoneSwipeTitle.animate().alpha(1f).setDuration(1000)
                    binding.tvSpotAvailable.animate().alpha(0f).setDuration(1000)
                } else {
                    binding.tvZoneSwipeTitle.animate().alpha(0f).setDuration(1000)
                    binding.tvSpotAvailable.animate().alpha(1f).setDuration(1000)
                }

                // Repeat every 3 seconds
                animationHandler.postDelayed(this, 3000)
            }
        }
        // The first swap comes three seconds after start, and the title stays fully visible until
        // then.
        animationHandler.postDelayed(textChangeRunnable!!, 3000)
    }

    fun stopTextAnimation() {
        textChangeRunnable?.let { animationHandler.removeCallbacks(it) }
        textChangeRunnable = null
        // Returns the views to the state the loop expects at its start: title opaque and
        // spot-available text hidden, so a later start begins by fading the title out.
        binding.tvZoneSwipeTitle.alpha = 1f
        binding.tvSpotAvailable.alpha = 0f
    }
}

/*
 * Lists the zones a promo code applies to, diffing submitted lists by zone id and content. Each
 * row shows the zone's name, or its address when the name is blank, and, once a user location is
 * known, the straight-line distance from there to the zone formatted by StringUtils.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.databinding.PromocodeZoneItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.promocode.PromoCodeZone
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.StringUtils

class PromoCodeZonesAdapter(
    private val actionListener: OnItemClickListener,
    private val context: Context,
    private var userLocation: Location?
) :
    ListAdapter<PromoCodeZone, PromoCodeZoneViewHolder>(
        object : DiffUtil.ItemCallback<PromoCodeZone>() {
            override fun areItemsTheSame(oldItem: PromoCodeZone, newItem: PromoCodeZone): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PromoCodeZone,
                newItem: PromoCodeZone
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeZoneViewHolder {
        val itemBinding = PromocodeZoneItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoCodeZoneViewHolder(itemBinding, actionListener)

    }

    // Only stores the location; rows already on screen keep their text until they are bound again.
    fun setUserLocation(location: Location) {
        userLocation = location
    }

    override fun onBindViewHolder(holder: PromoCodeZoneViewHolder, position: Int) {
        val item = getItem(position)
        val zoneName = if (item.name != null && item.name.trim().isEmpty()) {
            item.address
        } else {
            item.name
        }
        holder.binding.tvPromoCodeZoneName.text = zoneName

        // Copied into a local so the mutable property can be smart-cast to non-null after the
        // check.
        val location = userLocation
        if (location != null) {
            // distanceBetween writes the distance in meters into the first slot, so one element is
            // enough.
            val results = FloatArray(1)
            Location.distanceBetween(
                location.latitude,
                location.longitude,
                item.lat,
                item.lng,
                results
            )
            holder.binding.tvPromoCodeZoneSubtitle.text =
                StringUtils.formatDistanceString(results[0], context)
        }
    }
}

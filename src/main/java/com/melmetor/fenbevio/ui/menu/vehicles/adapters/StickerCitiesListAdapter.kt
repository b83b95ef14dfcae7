/*
 * Lists sticker cities, building one StickerCityViewHolder per row and passing them the optional
 * interaction callback that receives row clicks. A DiffUtil callback decides which rows change
 * when a new list is submitted.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmetor.fenbevio.databinding.StickerCityItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerCity

class StickerCitiesListAdapter(
    private val interaction: Interaction? = null
) : ListAdapter<StickerCity, StickerCityViewHolder>(StickerCityDU()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCityViewHolder {
        val binding = StickerCityItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerCityViewHolder(binding, interaction)
    }

    override fun onBindViewHolder(holder: StickerCityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface Interaction {
        fun onItemClicked(position: Int)
    }

    private class StickerCityDU : DiffUtil.ItemCallback<StickerCity>() {

        /**
         * Identity is plain equality, so an item counts as the same only when it equals the old
         * one.
         */
        override fun areItemsTheSame(oldItem: StickerCity, newItem: StickerCity): Boolean = oldItem == newItem

        /**
         * Only name, expanded flag and zone count are compared, so a change to a zone's details
         * with the same count does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: StickerCity, newItem: StickerCity): Boolean =
            oldItem.name == newItem.name && oldItem.zonesExpanded == newItem.zonesExpanded && oldItem.zones.size == newItem.zones.size
    }

}

/*
 * Shows the zones of one sticker city, each row giving the zone name and whether a sticker is
 * required there. Callers hand over data through swapData, which both submits the list and forces
 * a full redraw.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.StickerZoneItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerZone
import com.melmetor.fenbevio.utils.getString

class StickerZoneListAdapter : ListAdapter<StickerZone, StickerZoneListAdapter.StickerZoneViewHolder>(StickerZoneDU()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerZoneListAdapter.StickerZoneViewHolder {
        val binding = StickerZoneItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerZoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerZoneListAdapter.StickerZoneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun swapData(data: List<StickerZone>) {
        // Copying the list gives ListAdapter a new list object, since submitting the same instance
        // again is ignored.
        submitList(data.toMutableList())
        // Forces every row to rebind even where the diff would find no change.
        notifyDataSetChanged()
    }

    inner class StickerZoneViewHolder(private val binding: StickerZoneItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StickerZone) {
            with(itemView) {
                binding.tvStickerZoneName.text = item.zoneName
                binding.tvStickerZoneRequirement.text =
                    if (item.stickerRequired == 1) getString(R.string.sticker_is_required) else getString(R.string.sticker_is_not_required)
            }
        }
    }

    private class StickerZoneDU : DiffUtil.ItemCallback<StickerZone>() {

        /**
         * Rows match only when the zone objects are equal.
         */
        override fun areItemsTheSame(oldItem: StickerZone, newItem: StickerZone): Boolean = oldItem == newItem

        /**
         * Contents are compared by zone name alone, so a changed requirement with the same name is
         * not redrawn by the diff.
         */
        override fun areContentsTheSame(oldItem: StickerZone, newItem: StickerZone): Boolean = oldItem.zoneName == newItem.zoneName

    }
}

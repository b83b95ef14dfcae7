/*
 * Binds one sticker city row: the city name, an expand icon and, when the city is expanded, a
 * nested list of its zones. Row taps go to the adapter's interaction callback by position, and the
 * expanded flag on the item alone decides what is shown.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.StickerCityItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerCity

class StickerCityViewHolder(
    private val binding: StickerCityItemLayoutBinding,
    private val interaction: StickerCitiesListAdapter.Interaction?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A tap can arrive while the row is being removed or laid out, when it has no position;
        // such taps are dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        interaction?.onItemClicked(adapterPosition)
    }

    fun bind(item: StickerCity) {
        binding.tvCityName.text = item.name

        // A fresh zone adapter is made on every bind, so a recycled row never shows the zones of
        // the city it showed before.
        val adapter = StickerZoneListAdapter()
        binding.rvStickerZone.visibility = if (item.zonesExpanded) View.VISIBLE else View.GONE
        binding.divider.visibility = if (item.zonesExpanded) View.VISIBLE else View.GONE
        // The layout manager and adapter are set only when expanded; a collapsed row hides the
        // list and divider and leaves them unset.
        if (item.zonesExpanded) {
            binding.rvStickerZone.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.rvStickerZone.adapter = adapter
            adapter.swapData(item.zones)
        }

        // The icon points up (less) when expanded and down (more) when collapsed.
        val image = if (item.zonesExpanded) R.drawable.ic_expand_less_green_24dp else R.drawable.ic_expand_more_green_24dp
        binding.ivShowHide.setImageResource(image)
    }

}

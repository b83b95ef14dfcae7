/*
 * Shows zone cards and footers in a RecyclerView, diffing ZoneUiModel lists so each card keeps its
 * identity by zone id. Card clicks pass through an inner listener that marks that card selected
 * before telling the outer listener. Selection and select-button state live on the list items, so
 * selectItemAt and enableSelectButton change them in place and call notifyItemChanged.
 * enableSelectButton only touches cards already selected, so it depends on a prior selectItemAt.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R

class ZoneListViewV2Adapter(
    private val zoneCardInteractionListener: ZoneCardInteractionV2Listener
) : ListAdapter<ZoneUiModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ZoneUiModel>() {

    /**
     * Zones match by id, and a null zone id becomes empty, so two null-id zones count as the same
     * item; any two footers match.
     */
    override fun areItemsTheSame(oldItem: ZoneUiModel, newItem: ZoneUiModel): Boolean {
        return (oldItem is ZoneUiModel.ZoneItem && newItem is ZoneUiModel.ZoneItem && oldItem.id == newItem.id) ||
                (oldItem is ZoneUiModel.FooterItem && newItem is ZoneUiModel.FooterItem)
    }

    /**
     * ZoneItem is a data class, so this compares the zone plus the loading and button fields.
     */
    override fun areContentsTheSame(oldItem: ZoneUiModel, newItem: ZoneUiModel): Boolean {
        return oldItem == newItem
    }

}) {

    // Marks the clicked card as selected before forwarding the click
    private val itemListener = object  :  ZoneCardInteractionV2Listener{
        override fun onItemClicked(position: Int) {
            selectItemAt(position)
            zoneCardInteractionListener.onItemClicked(position)
        }

        override fun onItemSelected(position: Int) {
            zoneCardInteractionListener.onItemSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layout resource id doubles as the view type, so any other type gets a footer
            // holder.
            R.layout.zone_card_item_03_normal -> ZoneCardV2ViewHolder.create(
                parent,
                itemListener
            )
            else -> ZoneFooterViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ZoneUiModel.ZoneItem) {
            val zoneCard = holder as ZoneCardV2ViewHolder
            zoneCard.bind(item.zone,item.selectBtnEnable,item.selectBtnBg)
        } else if (item is ZoneUiModel.FooterItem) {
            (holder as ZoneFooterViewHolder).bind()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    fun selectItemAt(position: Int) {
        if (position < currentList.size && position >= 0) {
            currentList.forEachIndexed { index, zoneUiModel ->
                if (zoneUiModel is ZoneUiModel.ZoneItem){
                    // For position 2 in three cards plus a footer, the third card is selected and
                    // the first two are cleared; a footer position clears every card.
                    zoneUiModel.zone.isSelected = index == position
                    notifyItemChanged(index)
                }

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ZoneUiModel.ZoneItem -> R.layout.zone_card_item_03_normal
            is ZoneUiModel.FooterItem -> R.layout.zone_card_item_03_footer
            null -> {
                throw UnsupportedOperationException("Unknown view")
            }
        }
    }

    fun enableSelectButton(enable: Boolean,drawableResource: Int){
        currentList.forEachIndexed { index, zoneUiModel ->
            if (zoneUiModel is ZoneUiModel.ZoneItem && zoneUiModel.zone.isSelected){
                zoneUiModel.selectBtnEnable = enable
                zoneUiModel.selectBtnBg = drawableResource
                notifyItemChanged(index)
            }
        }
    }
}

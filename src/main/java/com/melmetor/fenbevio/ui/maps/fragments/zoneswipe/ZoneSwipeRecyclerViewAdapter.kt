/*
 * Drives swipeable zone cards from a list of Zone items. ListAdapter diffs each submitted list
 * with ZonesDiffUtilCallback. Every card is inflated into a ZoneSwipeCardViewHolder that shares
 * the one ZoneCardInteractionListener. The zone at each position is then bound into its holder.
 */
package com.melmetor.fenbevio.ui.maps.fragments.zoneswipe

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayout02Binding
import com.melmetor.fenbevio.responsemodels.zones.Zone

class ZoneSwipeRecyclerViewAdapter(
	private val zoneCardInteractionListener: ZoneCardInteractionListener
) : ListAdapter<Zone, ZoneSwipeCardViewHolder>(ZonesDiffUtilCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneSwipeCardViewHolder {
		val itemBinding = ZoneCardSwipeItemLayout02Binding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
		)
		return ZoneSwipeCardViewHolder(itemBinding, zoneCardInteractionListener)
	}

	override fun onBindViewHolder(holder: ZoneSwipeCardViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}

	/**
	 * When a card leaves the window, its holder's text animation is stopped before the view can be
	 * reused.
	 */
	override fun onViewDetachedFromWindow(holder: ZoneSwipeCardViewHolder) {
		super.onViewDetachedFromWindow(holder)
		holder.stopTextAnimation()
	}

	private class ZonesDiffUtilCallback : DiffUtil.ItemCallback<Zone>() {
		override fun areItemsTheSame(oldItem: Zone, newItem: Zone): Boolean {
			// Zones with the same id count as the same card, so a changed zone is updated in place
			// rather than removed and reinserted.
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: Zone, newItem: Zone): Boolean {
			// Compares with Zone's equals; any difference makes that position rebind.
			return oldItem == newItem
		}

	}

}

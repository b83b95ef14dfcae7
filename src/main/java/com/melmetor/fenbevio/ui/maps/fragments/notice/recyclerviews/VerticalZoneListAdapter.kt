/*
 * Feeds a RecyclerView with Zone rows and lets ListAdapter's DiffUtil callback work out which rows
 * changed when a new list is submitted. Each row is inflated here and handed to
 * VerticalZoneListViewHolder along with the one shared click listener.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmetor.fenbevio.databinding.ZoneListVerticalItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.OnItemClickListener

class VerticalZoneListAdapter(private val itemClickListener: OnItemClickListener)
    : ListAdapter<Zone, VerticalZoneListViewHolder>(object : DiffUtil.ItemCallback<Zone>() {
    /**
     * Rows are matched by id, so a zone whose fields changed keeps its row and is rebound only
     * when areContentsTheSame, comparing with ==, reports a difference.
     */
    override fun areItemsTheSame(oldItem: Zone, newItem: Zone) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Zone, newItem: Zone) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalZoneListViewHolder {
        val binding = ZoneListVerticalItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VerticalZoneListViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: VerticalZoneListViewHolder, position: Int) {
        val zone = getItem(position)
        holder.bind(zone)
    }
}

/*
 * Lists vehicles as (key, label) pairs plus one optional "add" row, picked by its key.
 * getItemViewType maps each entry to a holder type, onCreateViewHolder builds a VehicleViewHolder
 * or AddItemViewHolder for it, and both report clicks to the same listener. hideAllBut rebinds
 * rows so that their menus close.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.AddItemLayoutBinding
import com.melmetor.fenbevio.databinding.CarSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getString

class VehiclesListAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<Pair<String, String>, ViewHolder>(VehicleDU()) {

    companion object {
        // Key of the list entry that is shown as the "add vehicle" row
        const val TYPE_ITEM_EMPTY = "-1"
    }

    /**
     * View type for ordinary vehicle rows; addViewType marks the "add" row.
     */
    private var normalViewType = 0
    private val addViewType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        lateinit var holder: ViewHolder

        if (viewType == normalViewType) {
            val binding = CarSelectionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = VehicleViewHolder(binding, onItemClickListener)
        } else {
            val binding = AddItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = AddItemViewHolder(binding, onItemClickListener)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Only an entry whose key equals TYPE_ITEM_EMPTY becomes the add row; its label is
        // ignored.
        return if (currentList[position].first == TYPE_ITEM_EMPTY) addViewType else normalViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is VehicleViewHolder -> {
                holder.bind(getItem(position))
            }

            is AddItemViewHolder -> {
                // The add row always shows the add_vehicle string, whatever the pair holds.
                holder.bind(holder.getString(R.string.add_vehicle))
            }
        }
    }

    /**
     * Rebinding runs VehicleViewHolder.bind, which closes the menu; with 4 rows and position 2,
     * rows 0, 1 and 3 close while row 2 keeps its state.
     */
    fun hideAllBut(position: Int) {
        for (i in 0 until currentList.size) {
            if (i != position) {
                notifyItemChanged(i)
            }
        }
    }

    private class VehicleDU : DiffUtil.ItemCallback<Pair<String, String>>() {

        /**
         * Pairs match only when both key and label are equal, so a renamed vehicle is treated as a
         * removal plus an insert.
         */
        override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean = oldItem == newItem

        /**
         * Checks both parts again, which is already true for any pair that passed areItemsTheSame.
         */
        override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean =
            oldItem.first == newItem.first && oldItem.second == newItem.second

    }
}

/*
 * Drives the parking history RecyclerView from UiModel rows, using each row kind's layout id as
 * its view type and then picking a holder for that id. getItemViewType and onCreateViewHolder must
 * agree on these ids; the footer's id reaches the else branch and gets a FooterParkingHolder. One
 * listener is shared by parking and footer holders.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.menu.parkinghistory.UiModel

class ParkingHistoryListAdapter(
    private val parkingHistoryListener: ParkingHistoryAdapterListener
) : ListAdapter<UiModel, RecyclerView.ViewHolder>(UIMODEL_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.parking_history_item_v2_layout -> ParkingViewHolder.create(
                parent,
                parkingHistoryListener
            )
            R.layout.parking_history_item_header_layout -> SeparatorParkingViewHolder.create(parent)
            else -> FooterParkingHolder.create(parent, parkingHistoryListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.ParkingHistoryItem -> R.layout.parking_history_item_v2_layout
            is UiModel.SeparatorParkingHistoryItem -> R.layout.parking_history_item_header_layout
            is UiModel.FooterItem -> R.layout.parking_history_loading_more_layout
            null -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType having chosen the matching holder for this position;
        // a null row binds nothing.
        when (val uiModel = getItem(position)) {
            is UiModel.ParkingHistoryItem -> (holder as ParkingViewHolder).bind(uiModel.parking)
            is UiModel.SeparatorParkingHistoryItem -> (holder as SeparatorParkingViewHolder).bind(
                uiModel.date, uiModel.total
            )
            is UiModel.FooterItem -> (holder as FooterParkingHolder).bind(uiModel.end)
            null -> {}
        }
    }

    companion object {
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<UiModel>() {
            // Parking rows match by parking id, separators by date, and footers by their end flag,
            // so flipping end makes the footer a new item rather than a changed one. Rows of
            // different kinds never match.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                (oldItem is UiModel.ParkingHistoryItem && newItem is UiModel.ParkingHistoryItem && oldItem.parking.id == newItem.parking.id) ||
                        (oldItem is UiModel.SeparatorParkingHistoryItem && newItem is UiModel.SeparatorParkingHistoryItem && oldItem.date == newItem.date) ||
                        (oldItem is UiModel.FooterItem && newItem is UiModel.FooterItem && oldItem.end == newItem.end)

            // Data class equality compares every constructor field, so a parking row counts as
            // changed whenever its ParkingHistory is not equal.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Callbacks from the row holders; position arguments are the holder's adapter position at
     * click time.
     */
    interface ParkingHistoryAdapterListener {
        fun onItemChecked(position: Int)
        fun onChangePaymentType(position: Int)
        fun onShowClaimCheck(position: Int)
        fun onShowReason(position: Int)
        fun onShowAddCommentDialog(position: Int, existingComment: String?)
        fun onShowMore()
    }
}

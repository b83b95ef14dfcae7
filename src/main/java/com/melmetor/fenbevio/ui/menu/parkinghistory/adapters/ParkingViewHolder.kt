/*
 * Shows one parking history row: bind stores the record and fills the views, and the click
 * handlers read that stored record. Active parkings show an ongoing label and a lock overlay with
 * no price. Finished parkings show the end date, a formatted price and a highlight that follows
 * isChecked. Tapping a finished row flips isChecked on the bound record itself and then reports
 * the position to the listener.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ParkingHistoryItemV2LayoutBinding
import com.melmetor.fenbevio.responsemodels.users.ParkingHistory
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.getString

class ParkingViewHolder(
    val binding: ParkingHistoryItemV2LayoutBinding,
    val listener: ParkingHistoryListAdapter.ParkingHistoryAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    private var parking: ParkingHistory? = null


    init {
        binding.root.setOnClickListener {
            // Runs only when a record is bound and its isActive is false, so active rows and
            // holders that were never bound ignore taps.
            if (parking?.isActive == false) {
                selectItem()
                listener.onItemChecked(adapterPosition)
                listener.onShowClaimCheck(adapterPosition)
            }
        }

        binding.commentTv.setOnClickListener {
            // Passes the text on screen, which is an empty string, not null, when the record has
            // no comment.
            listener.onShowAddCommentDialog(adapterPosition, binding.commentTv.text.toString())
        }
    }

    fun bind(item: ParkingHistory) {
        parking = item
        showParkingData(item)
    }

    private fun showParkingData(parking: ParkingHistory) {

        binding.dateFrom.text = parking.startDateString
        binding.provider.text = "${parking.merchantName} ${parking.locationName}"
        binding.regnum.text = parking.carRegistrationNumber
        binding.commentTv.text = parking.comment?.takeIf { it.isNotEmpty() } ?: ""
        binding.card.text = parking.paymentMethod?.paymentMethodName() ?: ""

        // Only true selects the ongoing layout; any other value falls to the history layout.
        when (parking.isActive) {
            true -> fillParkingDataOngoing(parking)
            else -> fillParkingDataHistory(parking)
        }
    }

    private fun fillParkingDataOngoing(parking: ParkingHistory) {
        // Resource 0 clears the background, so a recycled holder that was highlighted loses its
        // highlight.
        binding.background.setBackgroundResource(0)
        binding.price.text = ""
        binding.dateTo.text = getString(R.string.parking_ongoing)
        binding.bgLocked.visibility = View.VISIBLE
    }

    private fun fillParkingDataHistory(parking: ParkingHistory) {
        binding.background.setBackgroundResource(if (parking.isChecked) R.color.parking_history_bg else 0)
        // With no currency the price stays empty; otherwise totalPrice is turned into text and
        // formatted with that currency.
        binding.price.text = parking.currency?.let {
            StringUtils.formatPriceWithCurrencySymbolTwoDigits(parking.totalPrice.toString(), it)
        } ?: ""
        binding.dateTo.text = parking.endDateString
        binding.bgLocked.visibility = View.GONE
    }


    private fun selectItem() {
        // Let's just toggle isChecked value
        parking?.let { item ->
            item.isChecked = !item.isChecked
            // The flag is written to the bound record, so binding the same record again keeps the
            // highlight.
            binding.background.setBackgroundResource(if (item.isChecked) R.color.parking_history_bg else 0)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ParkingHistoryListAdapter.ParkingHistoryAdapterListener
        ): ParkingViewHolder {
            val view = ParkingHistoryItemV2LayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ParkingViewHolder(view, listener)
        }
    }
}

/*
 * Shows a month header in the parking history list, with the month, the year and that period's
 * total cost. create inflates the header row, and bind fills it.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.ParkingHistoryItemHeaderLayoutBinding
import com.melmetor.fenbevio.utils.DateUtils
import java.util.Locale

class SeparatorParkingViewHolder(
    val binding: ParkingHistoryItemHeaderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
        ): SeparatorParkingViewHolder {
            val binding = ParkingHistoryItemHeaderLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SeparatorParkingViewHolder(binding)
        }
    }

    /**
     * adapterPosition is read at bind time, so only the holder bound at position 0 hides its
     * divider.
     */
    fun bind(date: String?,total: String) {
        // No divider above the first header
        binding.divider.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            // A null date gives an empty title. Otherwise the localized month and year are shown,
            // with the first letter capitalized in the default locale.
            binding.month.text= date?.let {
                DateUtils.getMonthAndYearInLocale(it).capitalize(Locale.getDefault())
            }?:""

        binding.totalCost.text= total
    }

}

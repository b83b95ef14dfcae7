/*
 * Shows a list of Tip options as circles, each with its value formatted using the adapter's
 * currency, and highlights the ones whose isSelected is true. ListAdapter diffs each submitted
 * list with the callback below. Taps reach the listener through TipViewHolder as the row's
 * position.
 */
package com.melmetor.fenbevio.ui.receipt.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.TipOptionItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.parking.Tip
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.getColor

class TipAdapter(private val itemClickListener: OnItemClickListener) : ListAdapter<Tip, TipViewHolder>(object : DiffUtil.ItemCallback<Tip>() {
        override fun areItemsTheSame(oldItem: Tip, newItem: Tip): Boolean {
            // Rows are matched by Tip's own equality, so whatever its equals compares decides
            // whether an old and a new entry are the same row.
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: Tip, newItem: Tip): Boolean {
            // Only selection and value are compared, so a change to any other Tip field does not
            // rebind that row.
            return oldItem.isSelected == newItem.isSelected && oldItem.tipValue == newItem.tipValue
        }
    }){

    // Read on every bind, so changing it does not redraw rows already bound; set it before
    // submitting a list.
    var currency: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = TipOptionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipViewHolder(binding,itemClickListener)
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val tip = getItem(position)
        holder.binding.tvTipValue.text = StringUtils.formatPriceWithCurrencySymbol(tip.tipValue,currency)

        // Both branches set the background and the text colour because a recycled holder keeps the
        // styling from its last bind.
        if(tip.isSelected){

            holder.binding.tipLayout.setBackgroundResource(R.drawable.shape_circle_primary)
            holder.binding.tvTipValue.setTextColor(holder.getColor(R.color.colorWhite))
        }
        else{
            holder.binding.tipLayout.setBackgroundResource(R.drawable.shape_circle_white_clickable)
            holder.binding.tvTipValue.setTextColor(holder.getColor(R.color.colorPrimary))

        }

    }
}

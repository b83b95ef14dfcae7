/*
 * Lists apps or actions offered for a location, where each item is a pair whose first value picks
 * the icon and whose second value is the label shown. The caller supplies the DiffUtil callback,
 * so ListAdapter's list updates depend on it. Row clicks go through ThirdAppViewHolder to the
 * listener by position.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ThirdMapAppSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getColor

class ThirdAppRecyclerViewAdapter(
    diffUtil: DiffUtil.ItemCallback<Pair<String, String>>,
    private val onItemClickListener: OnItemClickListener,

    ) : ListAdapter<Pair<String, String>, ThirdAppViewHolder>(diffUtil) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThirdAppViewHolder {
        val holder = ThirdMapAppSelectionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThirdAppViewHolder(holder, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ThirdAppViewHolder, position: Int) {
        val app = currentList[position]
        holder.binding.tvOpenIn.text = app.second
        // Text color is set on every bind so that a recycled row always shows the primary color.
        holder.binding.tvOpenIn.setTextColor(holder.getColor(R.color.colorTextPrimary))
        // Only the last row hides its divider, so a list of three shows dividers under rows 0 and
        // 1.
        holder.binding.divider.visibility = if (position == currentList.lastIndex) View.GONE else View.VISIBLE

        // Keys are matched exactly and case-sensitively; "Google Maps" and "Maps" share one icon,
        // and any unknown key gets the generic map icon.
        when (app.first) {
            "COPY_ADDRESS" -> holder.binding.ivSpot.setImageResource(R.drawable.ic_copy)
            "Google Maps" -> holder.binding.ivSpot.setImageResource(R.drawable.ic_google_maps)
            "Maps" -> holder.binding.ivSpot.setImageResource(R.drawable.ic_google_maps)
            "Waze" -> holder.binding.ivSpot.setImageResource(R.drawable.ic_waze_maps)
            else -> holder.binding.ivSpot.setImageResource(R.drawable.ic_map)
        }
    }
}

/*
 * Shows cars as pairs of an ID and a license plate. A pair whose ID is null or empty is drawn as
 * an "add new car" entry instead of a car. Each bind collapses the row's delete button through
 * CarViewHolder.hide. Car rows also show a check mark when their ID matches the default_car_id
 * string stored in the FenbevioAppLog shared preferences. hideAllBut rebinds all other rows, so an
 * expanded delete button elsewhere returns to the "more" button.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.CarSelectionItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getColor
import com.melmetor.fenbevio.utils.getDrawable

class CarRecyclerViewAdapter(
    diffUtil: DiffUtil.ItemCallback<Pair<String, String>>,
    private val onItemClickListener: OnItemClickListener
) : ListAdapter<Pair<String, String> /*ID to LicensePlate*/, CarViewHolder>(diffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        return CarViewHolder(
            CarSelectionItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        with(holder.binding) {
            // The first element of the pair decides the row type. For example, ("", "AB123") is
            // shown as the add entry, and its plate text is ignored.
            if (!currentList[position].first.isNullOrEmpty()) {
                tvLicensePlate.text = currentList[position].second
                // Holders are recycled, so a delete button left open by an earlier show() has to
                // be reset on every bind.
                holder.hide()
                btnMore.visibility = View.VISIBLE
                tvLicensePlate.setTextColor(holder.getColor(R.color.colorTextBlack))
                ivCar.setImageResource(R.drawable.ic_car)

                // The default car is read from preferences on each bind rather than cached, so
                // rebinding a row is enough to pick up a changed default.
                val defaultCar: String? =
                    root.context.getSharedPreferences("FenbevioAppLog", AppCompatActivity.MODE_PRIVATE)
                        .getString("default_car_id", null)

                // When no default is stored, ivCheck's visibility is not set here.
                if (!defaultCar.isNullOrBlank()) {
                    ivCheck.visibility = if (defaultCar != currentList[position].first) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } else {
                holder.hide()
                btnMore.visibility = View.GONE
                ivCheck.visibility = View.GONE
                // The add entry has neither a more button nor a check mark, which makes its delete
                // action unreachable.
                ivCar.setImageDrawable(holder.getDrawable(R.drawable.ic_add_circle_primary_24dp))
                tvLicensePlate.text = root.resources.getString(R.string.tv_add_new_car)
                tvLicensePlate.setTextColor(holder.getColor(R.color.colorTextSemiTransparent))
            }
        }
    }

    /**
     * Rebinding every row except the tapped one runs holder.hide on them, which closes any other
     * open delete button. A position of -1 rebinds all rows.
     */
    fun hideAllBut(position: Int) {
        for (i in 0 until currentList.size) {
            if (i != position) {
                notifyItemChanged(i)
            }
        }
    }

}

/*
 * Wraps one inflated license plate row. bind stores the item in the binding's data variable, and a
 * click on the row's switch sends the row position and that item's active flag to the shared
 * listener.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.databinding.LayoutLicensePlateAutoItemBinding
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem

class AutoLicensePlateHolder(val binding: LayoutLicensePlateAutoItemBinding, val listener : AutoCameraParkingListAdapter.AutoCameraParkingAdapterListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: AutoCameraParkingListAdapter.AutoCameraParkingAdapterListener): AutoLicensePlateHolder {
            val view = LayoutLicensePlateAutoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return AutoLicensePlateHolder(view, listener)
        }
    }

    init {
        binding.swAutoCameraParking.setOnClickListener {
            // This sends the bound item's stored active flag, not the switch's checked state, and
            // sends false if no item is bound yet.
            listener.onItemSwitch(adapterPosition, binding.item?.active ?: false)
        }
    }

    fun bind(item: LicensePlateItem) {
        binding.item = item
    }
}

/*
 * Shows LicensePlateItem rows in a RecyclerView and uses DiffUtil to compare each submitted list
 * with the current one, so only changed rows are rebound. Every row gets an AutoLicensePlateHolder
 * that shares the one listener given to the adapter. Through that listener, rows report clicks and
 * switch toggles back by position.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem

/**
 * Adapter for the license plate recyclerview
 */
class AutoCameraParkingListAdapter(private val autoCameraParkingAdapterListener: AutoCameraParkingAdapterListener):
    ListAdapter<LicensePlateItem, RecyclerView.ViewHolder>(UIMODEL_COMPARATOR) {

    companion object {
        /**
         * Rows are matched by id. Their contents also compare the plate text and the active flag,
         * so a new item copy with a different active value causes that row to be rebound.
         */
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<LicensePlateItem>() {
            override fun areItemsTheSame(
                oldItem: LicensePlateItem,
                newItem: LicensePlateItem
            ): Boolean = (oldItem.id == newItem.id)

            override fun areContentsTheSame(
                oldItem: LicensePlateItem,
                newItem: LicensePlateItem
            ): Boolean {
                return (oldItem.id == newItem.id && oldItem.licensePlate == newItem.licensePlate && oldItem.active == newItem.active)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return AutoLicensePlateHolder.create(parent, autoCameraParkingAdapterListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and creates only
        // AutoLicensePlateHolder.
        val autoLicensePlateHolder = holder as AutoLicensePlateHolder
        val licensePlateItem = getItem(position)
        autoLicensePlateHolder.bind(licensePlateItem)
    }

    /**
     * Both callbacks take adapter positions, so an implementation must look up the item in the
     * adapter's current list.
     */
    interface AutoCameraParkingAdapterListener {
        fun onItemClicked(position: Int)
        fun onItemSwitch(position: Int, isActive: Boolean)
    }
}

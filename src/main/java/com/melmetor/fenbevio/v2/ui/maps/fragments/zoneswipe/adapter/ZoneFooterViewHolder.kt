/*
 * Wraps the inflated footer layout in a RecyclerView view holder; the companion create builds it
 * from the parent's context.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.databinding.ZoneCardItem03FooterBinding

class ZoneFooterViewHolder(
    val binding: ZoneCardItem03FooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(){

    }

    companion object {
        fun create(parent: ViewGroup): ZoneFooterViewHolder {
            // attachToRoot is false because RecyclerView adds holder views itself; the parent only
            // supplies layout params.
            val binding = ZoneCardItem03FooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ZoneFooterViewHolder(binding)
        }
    }
}

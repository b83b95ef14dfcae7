/*
 * Backs a RecyclerView list of promo codes: ListAdapter diffs each submitted list, every row is
 * inflated into a PromoCodeViewHolder sharing the one click listener, and binding is delegated to
 * the holder's bind.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melmetor.fenbevio.databinding.PromocodeItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.promocode.PromoCode
import com.melmetor.fenbevio.ui.OnItemClickListener

class PromoCodeListAdapter(private val actionListener: OnItemClickListener) :
    ListAdapter<PromoCode, PromoCodeViewHolder>(
        object : DiffUtil.ItemCallback<PromoCode>() {
            /**
             * Rows with the same id count as the same item, so a code whose fields change keeps
             * its row and is rebound in place.
             */
            override fun areItemsTheSame(oldItem: PromoCode, newItem: PromoCode): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PromoCode, newItem: PromoCode): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val itemBinding = PromocodeItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoCodeViewHolder(itemBinding, actionListener)

    }

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * Shows CountryCode rows in a RecyclerView: each submitted list is diffed against the last one,
 * every row gets its own inflated binding, and the holder forwards row clicks to the one listener
 * given to the adapter.
 */
package com.melmetor.fenbevio.ui.authentication.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmetor.fenbevio.databinding.CountryCodeItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

class CountryCodeListAdapter(private val itemClickListener: OnItemClickListener) :
    ListAdapter<CountryCode, CountryCodeViewHolder>(object : DiffUtil.ItemCallback<CountryCode>() {
        /**
         * Identity rests on countryCode alone, so a row whose name or flag changed under the same
         * code is updated in place rather than replaced.
         */
        override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
            return oldItem.countryCode == newItem.countryCode
        }

        /**
         * Data-class equality compares all four fields, including countryCodeName, which is never
         * shown, so a change only there still rebinds the row.
         */
        override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
            return oldItem == newItem
        }

    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val binding = CountryCodeItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryCodeViewHolder(binding, itemClickListener)
    }

    // Only three of the four fields are written to the row's views.
    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val countryCode = getItem(position)
        holder.binding.apply {
            tvCountryCode.text = countryCode.countryCode
            tvCountryFlag.text = countryCode.countryCodeFlag
            tvCountryName.text = countryCode.countryName
        }
    }
}

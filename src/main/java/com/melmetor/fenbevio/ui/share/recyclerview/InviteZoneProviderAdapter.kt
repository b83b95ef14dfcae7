/*
 * Lists contacts as invite rows with provider name, zone name, a check box and the first provider
 * logo, and ListAdapter diffs each submitted list. A row tap and a check-box tap both only report
 * the position through OnItemClickListener. The shown check state always comes from the contact on
 * the next bind, so the caller must submit a list with the changed isChecked for the box to stay
 * toggled.
 */
package com.melmetor.fenbevio.ui.share.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.databinding.InviteZoneItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.parking.Contact
import com.melmetor.fenbevio.ui.OnItemClickListener

/**
 * Zone providers the user can invite by e-mail; a tap on a row reports its position so the caller
 * toggles the contact's checked state.
 */
class InviteZoneProviderAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<Contact, InviteZoneProviderAdapter.InviteZoneProviderViewHolder>(object : DiffUtil.ItemCallback<Contact>() {
        /**
         * Rows are matched by zoneId, so two contacts of the same zone count as one item for
         * diffing and animations.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.zoneId == newItem.zoneId
        /**
         * isChecked is compared on its own as well, so a change to it alone makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem && oldItem.isChecked == newItem.isChecked
    }) {

    class InviteZoneProviderViewHolder(val binding: InviteZoneItemLayoutBinding, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the row is being removed, and
            // that value is passed on unchecked.
            binding.root.setOnClickListener { onItemClickListener.onItemClicked(adapterPosition) }
            // The box toggles itself when tapped, but the next bind sets it back to
            // contact.isChecked.
            binding.cbInviteProvider.setOnClickListener { onItemClickListener.onItemClicked(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InviteZoneProviderViewHolder(
        InviteZoneItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClickListener
    )

    override fun onBindViewHolder(holder: InviteZoneProviderViewHolder, position: Int) {
        val contact = getItem(position)
        with(holder.binding) {
            tvInviteProviderName.text = contact.providerName
            tvInviteParkingZoneName.text = contact.zoneName
            cbInviteProvider.isChecked = contact.isChecked
            // Only the first logo is loaded, and an empty list starts no load.
            contact.providerLogo.firstOrNull()?.let { Glide.with(ivInviteProvider).load(it.logoUrl).centerInside().into(ivInviteProvider) }
        }
    }
}

/*
 * Feeds a list of Subscription items through ListAdapter, which diffs each submitted list on id
 * and equality to decide which rows to rebind. Each holder wires its click once when created, and
 * bind fills the title, the car plates, the formatted price and an optional round provider logo.
 */
package com.melmetor.fenbevio.ui.menu.payments.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melmetor.fenbevio.databinding.SubscriptionItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.subscription.Subscription
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.StringUtils

/**
 * Subscription rows of the payments menu; a tap reports the row position to the listener.
 */
class SubscriptionListAdapter(private val actionListener: OnItemClickListener) :
    ListAdapter<Subscription, SubscriptionListAdapter.SubscriptionViewHolder>(
        object : DiffUtil.ItemCallback<Subscription>() {
            override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                // Identity is the subscription id, so an edited subscription keeps its row and is
                // only rebound.
                return oldItem.subscriptionId == newItem.subscriptionId
            }

            override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                // Relies on Subscription's equals: any difference it detects triggers a rebind.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val itemBinding = SubscriptionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same listener, so the listener tells rows apart only by the
        // position it receives.
        return SubscriptionViewHolder(itemBinding, actionListener)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class SubscriptionViewHolder(
        val binding: SubscriptionItemLayoutBinding,
        private val actionListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Uses the position at click time, which reads -1 if the row is being removed at
                // that moment.
                actionListener.onItemClicked(adapterPosition)
            }
        }

        fun bind(subscription: Subscription) {
            binding.tvSubscriptionTitle.text = subscription.zoneName
            // For example, plates ["AB1", "CD2"] show as "AB1, CD2", and an empty list shows empty
            // text.
            binding.tvSubscriptionSubtitle.text = subscription.carNumList.joinToString(", ")
            binding.tvSubscriptionPrice.text =
                StringUtils.formatPriceWithCurrencyTwoDigits(subscription.chargingPrice, subscription.currency)
            // Uses only the first logo whose sizeType is "one_one"; when none matches, no load
            // starts and the image view is left as it is.
            subscription.providerLogo.firstOrNull { it.sizeType == "one_one" }?.let {
                Glide.with(itemView.context).load(it.logoUrl)
                    .apply(RequestOptions.circleCropTransform()).into(binding.ivSubscriptionProviderImage)
            }
        }
    }
}

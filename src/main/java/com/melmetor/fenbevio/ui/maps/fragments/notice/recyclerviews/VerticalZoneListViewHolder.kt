/*
 * Fills one vertical zone row. A parking-forbidden zone gets a fixed warning text and the
 * prohibited icon. Any other zone shows its name, its provider name and a logo taken from the
 * provider images, from a single logo URL or from a placeholder. The click listener is set once
 * when the holder is created and reports the current adapter position, so it keeps working when
 * the holder is recycled for other zones.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice.recyclerviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.ZoneListVerticalItemLayoutBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.getDrawable
import com.melmetor.fenbevio.utils.getString

class VerticalZoneListViewHolder(private val binding: ZoneListVerticalItemLayoutBinding,
                                 private val clickListener: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { clickListener.onItemClicked(adapterPosition) }
    }

    fun bind(zone: Zone) {
        if (zone.isParkingForbidden()) {
            binding.tvProviderName.text = getString(R.string.pm_forbidden_parking)
            binding.tvProviderName.visibility = View.VISIBLE
            binding.tvZoneName.text = getString(R.string.text_empty)
            Glide.with(itemView).load(R.drawable.ic_prohibited).into(binding.ivZone)

        } else {
            // Branch order decides the logo. The placeholder appears only when both sources are
            // null or empty, and a non-empty image list wins over the URL. For example, an empty
            // image list with a logo URL set falls through to the else branch.
            when {
                zone.providerImages.isNullOrEmpty() && zone.providerLogoUrl.isNullOrEmpty() -> {
                    Glide.with(itemView).load(R.drawable.ic_parking_company_missing).into(binding.ivZone)
                }

                !zone.providerImages.isNullOrEmpty() -> {
                    binding.ivZone.background = getDrawable(R.drawable.shape_circle_white_gray_stroke)
                    // Only the first square logo is shown
                    zone.providerImages?.firstOrNull { it.sizeType == "one_one" }?.let {
                        Glide.with(itemView).load(it.logoUrl).into(binding.ivZone)
                    }
                }

                else -> {
                    binding.ivZone.background = getDrawable(R.drawable.shape_circle_white_gray_stroke)
                    Glide.with(binding.ivZone)
                        .load(zone.providerLogoUrl)
                        .centerInside()
                        .into(binding.ivZone)
                }
            }
            binding.tvZoneName.text = zone.name
            // A null provider name hides the label with GONE, so the layout gives its space to the
            // other views instead of showing empty text.
            if (zone.providerName != null) {
                binding.tvProviderName.text = zone.providerName
                binding.tvProviderName.visibility = View.VISIBLE
            } else {
                binding.tvProviderName.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows a list of image files in a RecyclerView and loads each file into its row's image view with
 * Glide. DiffUtil matches rows by absolute path, and each view holder passes clicks on to the
 * listener given here.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.melmetor.fenbevio.databinding.CrowdSourcingImageItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import java.io.File

class CrowdSourcingImageListAdapter(
    private val itemClickListener: OnItemClickListener
) :
    ListAdapter<File, CrowdSourcingImageViewHolder>(object : DiffUtil.ItemCallback<File>() {
        override fun areItemsTheSame(oldItem: File, newItem: File) =
            oldItem.absolutePath == newItem.absolutePath

        /**
         * File.equals compares path names, not file data, so a file rewritten in place counts as
         * unchanged; the time-based signature in onBindViewHolder is what refreshes its picture.
         */
        override fun areContentsTheSame(oldItem: File, newItem: File) =
            (oldItem == newItem)
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrowdSourcingImageViewHolder {
        return CrowdSourcingImageViewHolder(
            CrowdSourcingImageItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: CrowdSourcingImageViewHolder, position: Int) {
        val imageFile = getItem(position)
        // A new ObjectKey from the current time gives every bind a fresh cache key, so Glide reads
        // the file again instead of reusing a cached image for the same path.
        Glide.with(holder.itemView.context)
            .load(imageFile)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(holder.binding.ivCrowdSourcing)
    }
}

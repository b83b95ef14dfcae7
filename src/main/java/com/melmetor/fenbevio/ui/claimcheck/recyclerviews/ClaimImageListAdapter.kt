/*
 * Shows a list of image files in a RecyclerView, loading each file into its row's image view with
 * Glide. Rows are built as ClaimImageViewHolder with the shared click listener, and DiffUtil
 * compares each submitted list so only changed rows are rebound.
 */
package com.melmetor.fenbevio.ui.claimcheck.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bumptech.glide.Glide
import com.melmetor.fenbevio.databinding.ClaimImageItemLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener

import java.io.File

class ClaimImageListAdapter(
    private val onItemClickListener: OnItemClickListener
) : ListAdapter<File, ClaimImageViewHolder>(
    object : DiffUtil.ItemCallback<File>() {
        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by file name alone, so files with the same name in different folders
         * count as one item; the content check then compares the whole File.
         */
        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem.name == newItem.name
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimImageViewHolder {
        val binding = ClaimImageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ClaimImageViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ClaimImageViewHolder, position: Int) {
        val file = getItem(position)

        Glide.with(holder.binding.root.context)
            .load(file)
            .into(holder.binding.ivClaimImage)
    }
}

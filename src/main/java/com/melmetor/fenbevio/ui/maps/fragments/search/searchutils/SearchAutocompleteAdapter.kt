/*
 * Lists search suggestions in a RecyclerView; each row shows primary and secondary text and an
 * icon chosen by whether the entry came from search history. setSearchResultsList replaces the
 * whole list and redraws every row. A tap on a row looks up the entity at the holder's current
 * position and passes both the position and the entity to the listener.
 */
package com.melmetor.fenbevio.ui.maps.fragments.search.searchutils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.ui.maps.fragments.search.SearchControlFragment

class SearchAutocompleteAdapter(private val searchResultActionListener: SearchControlFragment.SearchResultActionListener,
                                context: Context) :
        RecyclerView.Adapter<SearchAutocompleteAdapter.PlaceViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var searchResultList = emptyList<SearchResultEntity>()

    /**
     * Returns null for any negative position, such as RecyclerView.NO_POSITION (-1), which is
     * reported for a holder that is no longer bound.
     */
    fun getSelectedSearchResult(position: Int): SearchResultEntity? {
        return if (position >= 0) searchResultList[position]
        else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val itemView = inflater.inflate(R.layout.search_result_item, parent, false)
        return PlaceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val current = searchResultList[position]
        holder.tvPlaceName.text = current.primaryText
        holder.tvPlaceDetail.text = current.secondaryText
        if (current.isFromHistory)
            holder.ivIcon.setImageResource(R.drawable.ic_recently_searched)
        else
            holder.ivIcon.setImageResource(R.drawable.ic_search)
    }

    internal fun setSearchResultsList(places: List<SearchResultEntity>) {
        searchResultList = places
        // No difference between the old and new lists is computed, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return searchResultList.size
    }

    inner class PlaceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The !! makes holder creation fail at once if the row layout lacks one of these ids.
         */
        val tvPlaceName: TextView = itemView.findViewById<TextView>(R.id.tv_place_name)!!
        val tvPlaceDetail: TextView = itemView.findViewById<TextView>(R.id.tv_place_additional_info)!!
        val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_search_source_icon)!!

        /**
         * The null check keeps the listener from being called when adapterPosition is negative.
         */
        override fun onClick(view: View) {
            searchResultActionListener
                    .takeIf { getSelectedSearchResult(adapterPosition) != null }
                    ?.let { it.onSearchResultSelected(adapterPosition, getSelectedSearchResult(adapterPosition)!!) }
        }
        init {
            itemView.setOnClickListener(this)
        }
    }
}

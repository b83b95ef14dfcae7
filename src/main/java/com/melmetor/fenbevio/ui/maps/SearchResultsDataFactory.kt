/*
 * Bundles contact and recent search results, both nullable, into CombinedSearchResultsData with no
 * merging, filtering or deduplication.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.db.entity.SearchResultEntity

object SearchResultsDataFactory {
    operator fun invoke(
        contactResults: List<SearchResultEntity>?,
        recentResults: ArrayList<SearchResultEntity>?
    ) = CombinedSearchResultsData(
        contactResults = contactResults,
        recentResults = recentResults
    )
}

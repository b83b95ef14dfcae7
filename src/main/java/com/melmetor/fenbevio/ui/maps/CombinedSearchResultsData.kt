/*
 * Pairs the two search lists. searchHistoryList and searchResultsList are read-only aliases of
 * contactResults and recentResults, with the latter exposed as a plain List.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.db.entity.SearchResultEntity

/**
 * contactResults is the stored search history, recentResults the results of the current query.
 */
data class CombinedSearchResultsData(
    val contactResults: List<SearchResultEntity>?,
    val recentResults: ArrayList<SearchResultEntity>?
) {
    val searchHistoryList: List<SearchResultEntity>? get() = contactResults
    val searchResultsList: List<SearchResultEntity>? get() = recentResults
}

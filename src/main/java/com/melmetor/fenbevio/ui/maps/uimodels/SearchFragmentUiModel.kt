/*
 * Search screen state: results, bar visibility and unread flag, plus a nullable duration and a
 * menu icon, both of which have no defaults.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import com.melmetor.fenbevio.db.entity.SearchResultEntity

data class SearchFragmentUiModel(
	val searchResults: List<SearchResultEntity>,
	val searchBarVisible: Boolean = true,
	val hasUnreadMessage: Boolean = false,
	val durationValue: Long?,
	val menuButtonIcon: Int
)

/*
 * Bundles the search bar's visibility, magnifier flag and visible result id.
 */
package com.melmetor.fenbevio.ui.maps

data class CombinedSearchBarData(
    val isVisible: Boolean,
    val showMagnifier: Boolean?,
    val anyVisibleResultId: Long?
)

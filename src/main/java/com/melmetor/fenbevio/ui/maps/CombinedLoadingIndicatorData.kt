/*
 * Pairs two nullable loading flags; loadingZones and loadingParking are read-only aliases of the
 * same two fields.
 */
package com.melmetor.fenbevio.ui.maps

/**
 * Zone loading and parking loading flags taken together; null means not known yet.
 */
data class CombinedLoadingIndicatorData(
    val isAnyPinBeingLoaded: Boolean?,
    val isSelectionLoadLoading: Boolean?
) {
    val loadingZones: Boolean? get() = isAnyPinBeingLoaded
    val loadingParking: Boolean? get() = isSelectionLoadLoading
}

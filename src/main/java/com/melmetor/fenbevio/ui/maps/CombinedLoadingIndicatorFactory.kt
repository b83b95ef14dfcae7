/*
 * Packs the two nullable loading flags, unchanged, into one CombinedLoadingIndicatorData value for
 * a single observer.
 */
package com.melmetor.fenbevio.ui.maps

object CombinedLoadingIndicatorFactory {
    operator fun invoke(
        isAnyPinBeingLoaded: Boolean?,
        isSelectionLoadLoading: Boolean?,
    ) = CombinedLoadingIndicatorData(
        isAnyPinBeingLoaded = isAnyPinBeingLoaded,
        isSelectionLoadLoading = isSelectionLoadLoading
    )
}

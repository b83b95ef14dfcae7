/*
 * Builds CombinedSearchBarData, logging every input under the UI tag. The bar is hidden whenever
 * parking is underway, the map is driving or routing, or a darkener is shown.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.utils.MyPrint

object SearchBarDataFactory {
    operator fun invoke(
        isVisible: Boolean?, showMagnifier: Boolean?, anyVisibleResultId: Long?,
        parkingState: ParkingState?,
        mapState: MapState?,
        darkenerShown: Boolean?
    ): CombinedSearchBarData {
        MyPrint.d(
            "searchBarVisible: isVisible = $isVisible, parkingState = $parkingState, mapState = $mapState, darkenerShown = $darkenerShown",
            "UI"
        )
        // A null isVisible defaults to true, but a null parkingState hides the bar because only
        // NO_PARKING passes; e.g. isVisible null, NO_PARKING, mapState null, darkenerShown null
        // gives true.
        return CombinedSearchBarData(
            isVisible = (isVisible ?: true) && parkingState == ParkingState.NO_PARKING &&
                    mapState != MapState.DRIVING && mapState != MapState.ROUTING && darkenerShown != true,
            showMagnifier = showMagnifier,
            anyVisibleResultId = anyVisibleResultId
        )
    }
}

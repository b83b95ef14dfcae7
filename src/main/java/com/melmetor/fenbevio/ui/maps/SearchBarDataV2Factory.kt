/*
 * Builds CombinedSearchBarData with a looser rule than the non-V2 factory: map state and darkener
 * are logged but do not affect visibility.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.utils.MyPrint

object SearchBarDataV2Factory {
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
        // A null isVisible hides the bar, while a null parkingState counts as NO_PARKING; e.g.
        // isVisible true, parkingState null, mapState DRIVING gives true.
        return CombinedSearchBarData(
            isVisible = (isVisible ?: false) && (parkingState == ParkingState.NO_PARKING || parkingState == null),
            showMagnifier = showMagnifier,
            anyVisibleResultId = anyVisibleResultId
        )
    }
}

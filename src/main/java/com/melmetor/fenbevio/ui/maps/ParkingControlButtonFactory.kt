/*
 * Builds the parking control button's UI model from the combined parking and map states, the
 * selected zone and the loading flags. Three helper functions each decide one part: the text
 * resource, whether the button is enabled, and the background drawable.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.uimodels.ParkingControlBtnUiModel

object ParkingControlButtonFactory {
    operator fun invoke(
        parkingLocationData: CombinedParkingLocationStatesData?,
        selectedZone: Zone?,
        loadingData: CombinedLoadingIndicatorData?,
    ): ParkingControlBtnUiModel {

        // With no parking data, the enabled check treats the state as ParkingState.NO_PARKING,
        // while the text and background helpers get the nullable combined data as it is.
        return ParkingControlBtnUiModel(
            stringResourceId = getParkingControlButtonText(parkingLocationData, selectedZone),
            isEnabled = isParkingControlButtonEnabled(
                loadingData,
                selectedZone,
                parkingLocationData?.parkingState ?: ParkingState.NO_PARKING,
                parkingLocationData?.mapState
            ),
            backgroundDrawableId = getParkingControlButtonBackground(
                loadingData,
                parkingLocationData,
                selectedZone
            )
        )
    }
}

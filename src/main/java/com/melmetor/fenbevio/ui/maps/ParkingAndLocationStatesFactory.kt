/*
 * Packs the nullable parking state and map state, unchanged, into one
 * CombinedParkingLocationStatesData for combined observation.
 */
package com.melmetor.fenbevio.ui.maps

object ParkingAndLocationStatesFactory {
    operator fun invoke(
        parkingState: ParkingState?,
        locationState: LocationState?,
        mapState: MapState?
    ) = CombinedParkingLocationStatesData(
        parkingState = parkingState,
        mapState = mapState
    )
}

/*
 * Pairs the nullable parking and map states in one data value.
 */
package com.melmetor.fenbevio.ui.maps

data class CombinedParkingLocationStatesData(
    val parkingState: ParkingState?,
    val mapState: MapState?
)

/*
 * Tests whether a car's registration number exactly equals the given license plate string.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.v2.responsemodels.user.CarV1Response

internal class CarRegNoMatcher(
        private val newLicensePlate: String
) {
    fun matches(car: CarV1Response): Boolean {
        return car.regNo == newLicensePlate
    }
}

/*
 * Pairs a ServiceParking with a total price that can be changed after creation.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

data class PinPriceInActiveParkingUIModel(
    val serviceParking: ServiceParking,
    var totalPrice: Double,
)

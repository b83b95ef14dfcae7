/*
 * Maps four nullable inputs to a PinPriceInActiveParkingUIModel, built from the parking and the
 * breakdown's total price, or to null when they do not fit.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PinPriceInActiveParkingUIModel

import kotlin.jvm.functions.Function4

internal object MapViewModelPriceBreakdownInActivePin :
    Function4<Boolean?, Boolean?, ServicePriceBreakdownResponse?,
            ServiceParking?, PinPriceInActiveParkingUIModel?> {
    override fun invoke(
        mapIsVisible: Boolean?,
        hasActiveParking: Boolean?,
        priceBreakDown: ServicePriceBreakdownResponse?,
        activeParking: ServiceParking?
    ): PinPriceInActiveParkingUIModel? =
        if (mapIsVisible == null) {
            // Only a null mapIsVisible ends here, and false goes on to the same checks as true.
            null
        } else if (hasActiveParking == false && priceBreakDown != null && activeParking != null) {
            // Reached only when hasActiveParking is exactly false and both objects are present, so
            // the inputs (true, null, breakdown, parking) fall through to null.
            PinPriceInActiveParkingUIModel(
                serviceParking = activeParking,
                totalPrice = priceBreakDown.totalPrice
            )
        } else {
            null
        }
}

/*
 * Turns a price breakdown response into display strings, formatting the parking price, service fee
 * and total with the zone's currency.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel

import kotlin.jvm.functions.Function2

internal object MapViewModelPriceBreakdownUIModel : Function2<ServicePriceBreakdownResponse?, Zone?, PriceBreakdownUIModel> {
    override fun invoke(
        priceBreakdownResponse: ServicePriceBreakdownResponse?,
        zone: Zone?
    ) = if (priceBreakdownResponse == null) {
        // With no response, the model takes its default constructor values, whatever zone is
        // given.
        PriceBreakdownUIModel()
    } else {
        // All three amounts go through the same two-digit formatter, and a null zone passes a null
        // currency instead of skipping formatting.
        PriceBreakdownUIModel(
            parkingPrice = StringUtils.formatPriceWithCurrencySymbolTwoDigits(
                priceBreakdownResponse.parkingPrice,
                zone?.currency
            ),
            serviceFee = StringUtils.formatPriceWithCurrencySymbolTwoDigits(
                priceBreakdownResponse.serviceFee,
                zone?.currency
            ),
            totalPrice = StringUtils.formatPriceWithCurrencySymbolTwoDigits(
                priceBreakdownResponse.totalPrice,
                zone?.currency
            )
        )
    }
}

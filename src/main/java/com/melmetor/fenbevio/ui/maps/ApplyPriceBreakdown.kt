/*
 * Turns off the price breakdown loading indicator, then posts the breakdown response to its
 * observers.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse

internal fun MapViewModel.applyPriceBreakdown(resp: ServicePriceBreakdownResponse) {
    hidePriceBreakdownLoading()
    mldPriceBreakdownData.postValue(resp)
}

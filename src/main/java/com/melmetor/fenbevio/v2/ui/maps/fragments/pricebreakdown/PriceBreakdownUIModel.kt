/*
 * Holds three display price strings, each "?" until a value is set.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown

data class PriceBreakdownUIModel(
    var parkingPrice: String = "?",
    var serviceFee: String = "?",
    var totalPrice: String = "?"
)

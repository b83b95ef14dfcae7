package com.melmetor.fenbevio.ui.menu.parkinghistory

import kotlin.Pair

/**
 * Either part of the pair can be null; callers must handle a missing currency or price.
 */
internal val UiModel.ParkingHistoryItem.priceWithCurrency: Pair<String?, Double?>
    get() {
        return Pair(parking.currency, parking.totalPrice)
    }

internal val UiModel.ParkingHistoryItem.isActive: Boolean
    get() {
        return parking.isActive
    }

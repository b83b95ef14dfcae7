/*
 * Row kinds for the parking history list: a parking record, a date separator carrying a total, or
 * the footer.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory

import com.melmetor.fenbevio.responsemodels.users.ParkingHistory

sealed class UiModel {
    data class ParkingHistoryItem(val parking: ParkingHistory) : UiModel()
    data class FooterItem(val end: Boolean) : UiModel()
    data class SeparatorParkingHistoryItem(val date: String?, val total: String) : UiModel()
}

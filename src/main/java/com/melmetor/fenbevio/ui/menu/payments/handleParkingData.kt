package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.parking.ParkingData

// 处理停车数据
internal fun PaymentMenuViewModel.handleParkingData(data: ParkingData) {
    // Assigns value directly, so this must be called on the main thread.
    mldParkingData.value = data
}

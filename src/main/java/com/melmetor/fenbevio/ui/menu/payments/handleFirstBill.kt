package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills

internal fun PaymentMenuViewModel.handleFirstBill(
    bills: ApiUserBills,
) {
    // Identical to handleNextBill; the first page goes through processBillList too.
    processBillList(bills)
}

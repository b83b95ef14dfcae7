package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills

internal fun PaymentMenuViewModel.handleNextBill(
    bills: ApiUserBills,
) {
    // Identical to handleFirstBill; later pages share processBillList.
    processBillList(bills)
}

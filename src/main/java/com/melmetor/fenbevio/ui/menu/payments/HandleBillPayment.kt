package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp

/**
 * Any non-null response counts as a successful payment; a null response sends the user back to
 * card input.
 */
fun PaymentMenuViewModel.handleBillPayment(resp: ApiChargeBillResp?) {
    if (resp != null) {
        _navigateToPaySuccessfully.postValue(Event(true))
    } else {
        navigateToCardInput()
    }
}

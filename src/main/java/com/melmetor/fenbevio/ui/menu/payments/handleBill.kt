package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse

internal fun PaymentMenuViewModel.handleBill(result: GetBillLinkResponse?) {
    // A null or failed response posts nothing and leaves the previous bill data in place.
    result?.let { billLinkResponse ->
        if (billLinkResponse.result) mldSelectedBillData.postValue(billLinkResponse)
    }
}

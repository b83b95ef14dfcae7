package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.subscription.GetSubscriptionDetailResponse

/**
 * A null response or a false result leaves the current subscription detail unchanged, so observers
 * keep the last good value.
 */
fun PaymentMenuViewModel.updateSubscriptionDetail(response: GetSubscriptionDetailResponse?) {
    response ?: return
    if (response.result) {
        mldSubscriptionDetail.postValue(response.subscriptionDetail)
    }
}

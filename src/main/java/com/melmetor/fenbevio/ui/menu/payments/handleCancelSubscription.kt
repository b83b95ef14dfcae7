package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.subscription.CancelSubscriptionResponse

internal fun PaymentMenuViewModel.handleCancelSubscription(result: CancelSubscriptionResponse?) {
    // 如果响应不为空：操作结果为成功时处理取消订阅结果，并始终更新LiveData
    result?.let { response ->
        if (response.result) {
            // Cancellation data is applied only when result is true, but the response is posted
            // either way so the UI also sees failures.
            handleCancelSubscriptionResult(response.cancelSubscriptionData)
        }
        // 将响应数据更新到LiveData中以触发UI更新
        mldCancelSubscriptionResponse.postValue(response)
    }
}

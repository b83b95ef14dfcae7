package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.subscription.GetUserSubscriptionResponse

/**
 * A null or failed response posts nothing, so the previous subscription list stays.
 */
internal fun PaymentMenuViewModel.handleUserSubscription(result: GetUserSubscriptionResponse?) {
    // 如果响应不为空且操作结果为成功
    result?.let { response ->
        if (response.result) {
            // 更新订阅列表
            mldSubscriptionList.postValue(response.subscriptions)
        }
    }
}

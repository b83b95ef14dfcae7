package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.subscription.ChangeSubscriptionPaymentResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard

/**
 * Uses value rather than postValue, so this must run on the main thread. A non-null response is
 * published and then reset to null, so observers see it only once.
 */
internal fun PaymentMenuViewModel.handleChangeSubscriptionPaymentCard(
    result: ChangeSubscriptionPaymentResponse?, paymentCard: PaymentCard
) {
    // 设置改变订阅支付接口的response为传入的response
    mldChangeSubscriptionPaymentResponse.value = result
    // 如果当前response不为空
    result?.let { response ->
        // 如果操作结果不成功
        if (!response.result) setErrorMessage(response.message)
        else {
            // 处理改变订阅支付接口response
            handleChangeSubscriptionPaymentResult(paymentCard)
        }
        // 将改变订阅支付接口response设置为null
        mldChangeSubscriptionPaymentResponse.value = null
    }
}

package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.utils.MobileSubs

internal fun PaymentMenuViewModel.handleMobileSubscriptionPayment(response: Boolean) {
    // 如果支付成功，设置移动订阅状态为ENABLED
    // 否则设置为DISABLED
    _mobileSubsState.postValue(
        if (response) {
            // completeSetUp runs only on success, before ENABLED is posted; a failure posts
            // DISABLED without it.
            completeSetUp()
            MobileSubs.ENABLED
        } else {
            MobileSubs.DISABLED
        }
    )
    // 重新获取用户数据
    getUserData()
}

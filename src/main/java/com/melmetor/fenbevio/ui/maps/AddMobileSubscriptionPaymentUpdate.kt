/*
 * Applies the outcome of adding a payment method for mobile subscriptions. On success it may set
 * the card as default, completes setup and posts COMPLETE and ENABLED. On failure it posts FAILED
 * and DISABLED. In both cases it reloads user data.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding

internal class AddMobileSubscriptionPaymentUpdate(
        private val model: MapViewModel,
        private val response: Boolean,
        private val paymentCard: PaymentCard?,
        private val position: Int
) {
    fun run() {
        val subs: MobileSubs
        if (response) {
            // A default is set only when there is a card and its position is zero or more.
            if (paymentCard != null && position >= 0) {
                model.setDefaultPaymentMethod(paymentCard, position)
            }
            model.completeSetUp()
            model._mobileSubsAdding.postValue(MobileSubsAdding.COMPLETE)
            subs = MobileSubs.ENABLED
        } else {
            model._mobileSubsAdding.postValue(MobileSubsAdding.FAILED)
            subs = MobileSubs.DISABLED
        }
        model._mobileSubsState.postValue(subs)

        model.getUserData()
    }
}

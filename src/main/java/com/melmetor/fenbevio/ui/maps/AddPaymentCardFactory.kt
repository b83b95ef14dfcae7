/*
 * Each invocation builds a new MutableLiveData for an optional AddPaymentCard.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard

object AddPaymentCardFactory {
    operator fun invoke(): MutableLiveData<AddPaymentCard?> {
        return MutableLiveData<AddPaymentCard?>().apply {
            // Assigning null gives observers a first null emission instead of no value; this
            // setter must run on the main thread.
            value = null
        }
    }
}

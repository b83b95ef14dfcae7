package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * A [LiveData] holding the error message for adding a payment.
 */
internal object MapViewModelMldAddPaymentErrorLazy : Function0<MutableLiveData<String>> {
    /**
     * Each call builds a new holder with no value set, so observers get nothing until an error is
     * posted.
     */
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

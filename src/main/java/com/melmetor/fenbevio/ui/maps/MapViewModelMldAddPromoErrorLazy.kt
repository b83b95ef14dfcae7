package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This is the [LiveData] holding the error message for the entered promo code.
 */
internal object MapViewModelMldAddPromoErrorLazy : Function0<MutableLiveData<String>> {
    /**
     * Each call makes a new holder with no value, so no promo error shows until one is posted.
     */
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

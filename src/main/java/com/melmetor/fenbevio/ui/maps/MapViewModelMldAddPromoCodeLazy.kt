package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This is the [LiveData] which represents the current promo code entered.
 */
internal object MapViewModelMldAddPromoCodeLazy : Function0<MutableLiveData<String>> {
    /**
     * Each call builds a new holder with no value, so no promo code is present until one is set.
     */
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

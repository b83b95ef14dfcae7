package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * A [LiveData] holding a flag whether the price breakdown is loading.
 */
internal object MapViewModelMldPriceBreakdownLoadingLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Starts with no value rather than false, so observers wait until the first loading change.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

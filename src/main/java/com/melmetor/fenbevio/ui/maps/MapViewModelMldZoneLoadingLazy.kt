package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * A flag whether zone data is loading.
 */
internal object MapViewModelMldZoneLoadingLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Each call makes a new holder with no value, so zone loading starts unset.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This is a [LiveData] containing a boolean flag of parking loading.
 */
internal object MapViewModelMldParkingLoadingLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Starts with no value rather than false, so observers get nothing until loading is first
     * reported.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

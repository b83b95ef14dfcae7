/*
 * Builds a new, empty MutableLiveData of LocationState on each invoke, so it holds null until set.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * The location state of the map.
 */
internal object MapViewModelMldLocationStateLazy : Function0<MutableLiveData<LocationState>> {
    override fun invoke(): MutableLiveData<LocationState> {
        return MutableLiveData()
    }
}

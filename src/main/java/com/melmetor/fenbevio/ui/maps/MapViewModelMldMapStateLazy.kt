/*
 * Each invoke returns a new MutableLiveData of MapState that starts without a value.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * The state of the map.
 */
internal object MapViewModelMldMapStateLazy : Function0<MutableLiveData<MapState>> {
    override fun invoke(): MutableLiveData<MapState> {
        return MutableLiveData()
    }
}

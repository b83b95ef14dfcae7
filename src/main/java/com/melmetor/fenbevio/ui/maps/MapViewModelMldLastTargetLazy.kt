package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import kotlin.jvm.functions.Function0

/**
 * This is the [LiveData] storing the last map target.
 */
internal object MapViewModelMldLastTargetLazy : Function0<MutableLiveData<LatLng>> {
    /**
     * Each call makes a new holder with no value, so observers get no target until the map reports
     * one.
     */
    override fun invoke(): MutableLiveData<LatLng> {
        return MutableLiveData()
    }
}

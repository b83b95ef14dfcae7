/*
 * Each invoke builds a separate MutableLiveData of ParkingData with no initial value, so readers
 * of value get null until data is posted.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.responsemodels.parking.ParkingData

import kotlin.jvm.functions.Function0

/**
 * This is a [LiveData] containing [ParkingData].
 */
internal object MapViewModelMldParkingDataLazy : Function0<MutableLiveData<ParkingData>> {
    override fun invoke(): MutableLiveData<ParkingData> {
        return MutableLiveData()
    }
}

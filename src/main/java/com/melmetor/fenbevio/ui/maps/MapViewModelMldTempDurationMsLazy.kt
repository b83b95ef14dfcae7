/*
 * Each invoke returns a new MutableLiveData of Long with no initial value, so reading value before
 * a set gives null, not zero.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * Represents a temporary duration in ms.
 */
internal object MapViewModelMldTempDurationMsLazy : Function0<MutableLiveData<Long>> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }
}

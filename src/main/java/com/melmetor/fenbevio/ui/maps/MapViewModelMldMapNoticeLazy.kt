/*
 * Each invoke returns a new MutableLiveData of String that holds null until a notice is set.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * A notice message for the map.
 */
internal object MapViewModelMldMapNoticeLazy : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

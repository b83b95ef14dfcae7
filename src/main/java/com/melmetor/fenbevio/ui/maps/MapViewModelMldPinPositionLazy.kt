/*
 * Each invoke returns a new MutableLiveData of Point, empty until set, so a caller reading value
 * first gets null.
 */
package com.melmetor.fenbevio.ui.maps

import android.graphics.Point

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * The pin position on the screen.
 */
internal object MapViewModelMldPinPositionLazy : Function0<MutableLiveData<Point>> {
    override fun invoke(): MutableLiveData<Point> {
        return MutableLiveData()
    }
}

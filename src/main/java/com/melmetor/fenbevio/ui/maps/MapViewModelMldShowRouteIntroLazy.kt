package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This mutable live data represents the "Visible" state of the "Route Intro".
 */
internal object MapViewModelMldShowRouteIntroLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Seeded with false so the route intro stays hidden until shown on purpose.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().default(false)
    }
}

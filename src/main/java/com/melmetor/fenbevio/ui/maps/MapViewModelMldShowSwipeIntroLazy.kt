package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This mutable live data represents the "Visible" state of the "Swipe Intro".
 */
internal object MapViewModelMldShowSwipeIntroLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Seeded with false so the swipe intro stays hidden until shown on purpose.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().default(false)
    }
}

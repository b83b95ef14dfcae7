package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This is the [LiveData] which represents if the user has accepted the legacy agreements,
 *  starting as false.
 */
internal object MapViewModelMldLegacyAgreementsAcceptedLazy : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        // Seeded with false so observers read a definite answer before the user has accepted
        // anything.
        return MutableLiveData<Boolean>().default(false)
    }
}

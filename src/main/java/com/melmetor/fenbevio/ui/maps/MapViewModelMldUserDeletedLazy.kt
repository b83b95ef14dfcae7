package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

/**
 * This is a [LiveData] containing a boolean flag that the user has been deleted.
 */
internal object MapViewModelMldUserDeletedLazy : Function0<MutableLiveData<Boolean>> {
    /**
     * Each call makes a new holder with no value, so the deleted flag is unset until posted.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}

/*
 * Keeps one LiveData flag, false until LocationServiceActivity sets it from its intent extra; the
 * activity reads ldAlwaysNeeded when it checks the grant.
 */
package com.melmetor.fenbevio.ui.locationserviceview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel

/**
 * Keeps whether the location-service screen asks for "all the time" access or access while the
 * app is in use.
 */
class LocationServiceViewModel : BaseViewModel() {

    /**
     * Starts at false, so the flag is never null when it is read.
     */
    private val mldAlwaysNeeded = MutableLiveData(false)
    val ldAlwaysNeeded: LiveData<Boolean> = mldAlwaysNeeded

    fun setAlwaysNeeded(isAlwaysNeeded: Boolean) {
        mldAlwaysNeeded.value = isAlwaysNeeded
    }
}

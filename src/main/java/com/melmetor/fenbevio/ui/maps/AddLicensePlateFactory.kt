/*
 * Each call hands back a separate, empty MutableLiveData for String values.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

object AddLicensePlateFactory {
    operator fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}

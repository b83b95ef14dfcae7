/*
 * Each invocation returns a new, empty MutableLiveData for String values.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

object AddCarErrorFactory {
    operator fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}

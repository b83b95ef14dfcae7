/*
 * Each invocation returns a new, empty MutableLiveData of String.
 */
package com.melmetor.fenbevio.repositories

import androidx.lifecycle.MutableLiveData

internal object MldAddCarErrorFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}

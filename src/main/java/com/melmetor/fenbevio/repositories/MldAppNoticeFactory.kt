/*
 * A function object returning a new, empty MutableLiveData of Notice lists on every call.
 */
package com.melmetor.fenbevio.repositories

import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.responsemodels.Notice

internal object MldAppNoticeFactory : () -> MutableLiveData<List<Notice>> {
    override fun invoke(): MutableLiveData<List<Notice>> = MutableLiveData()
}

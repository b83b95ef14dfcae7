/*
 * Holds the pending comment as LiveData, read-only outside, written only through
 * setPendingComment.
 */
package com.melmetor.fenbevio.ui.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.ui.maps.default

class AddCommentViewModel : BaseViewModel() {

    private val mldPendingComment: MutableLiveData<String> = MutableLiveData<String>().default("")
    val ldPendingComment: LiveData<String> = mldPendingComment

    fun setPendingComment(comment: String?) {
        // setValue must run on the main thread, and null is accepted.
        mldPendingComment.value = comment
    }
}

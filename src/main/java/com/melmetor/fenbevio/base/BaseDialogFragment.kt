/*
 * Base dialog fragment that forwards bottom sheets and progress dialogs to its host, which must be
 * a BaseActivity.
 */
package com.melmetor.fenbevio.base

import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * The cast throws when detached or hosted by another activity type.
     */
    open fun getBaseActivity(): BaseActivity = activity as BaseActivity

    fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment, tag: String = "dialog") {
        getBaseActivity().showBottomSheetDialogFragment(fragment, tag)
    }

    protected fun showProgressBar() { getBaseActivity().showProgressDialog() }
    protected fun hideProgressBar() { getBaseActivity().hideProgressDialog() }

}

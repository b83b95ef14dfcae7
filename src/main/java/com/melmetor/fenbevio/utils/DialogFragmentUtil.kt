package com.melmetor.fenbevio.utils

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment

fun DialogFragment.showKeyboard(view: View) {
    // Focus and the soft keyboard are requested after 100 ms, once the dialog's view can take
    // input.
    view.postDelayed({
        // Nothing is done if the fragment is no longer attached when the delayed block runs.
        val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return@postDelayed
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }, 100)
}

fun DialogFragment.hideKeyboard() {
    // Throws if called while detached, since a null context fails the cast.
    val imm =
        context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        view?.windowToken,
        0
    )
}

/*
 * Clears its own focus when the back key is released while the keyboard is up, by hooking
 * onKeyPreIme, which sees keys before the input method does.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Search field that gives up its focus when the back key closes the keyboard, so focus listeners
 * (which open and close the search bar) see the field being left.
 */
class ClearFocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP clears focus, so one press clears it once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // Super still runs, so the keyboard closes as usual.
        return super.onKeyPreIme(keyCode, event)
    }
}

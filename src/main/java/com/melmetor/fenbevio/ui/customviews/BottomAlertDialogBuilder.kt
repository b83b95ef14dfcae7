/*
 * Builds alert dialogs in the bottom theme and moves their window to the bottom of the screen;
 * unlike the auto-dismiss builders, it keeps the dim and has no timer.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.melmetor.fenbevio.R

class BottomAlertDialogBuilder(context: Context) :
    AlertDialog.Builder(context, R.style.BottomAlertDialogTheme) {

    override fun create(): AlertDialog {
        val dialog = super.create()
        dialog.apply {
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
            }
        }
        return dialog
    }
}

/*
 * Builds a bottom-anchored alert dialog with no dimming that closes itself after showDuration
 * milliseconds (5000 by default) or on any touch of its custom view. setView(layoutResId) must run
 * before setTextMessage or setPaddingBottom, because both look up views inside the inflated
 * customView. create() starts the countdown as soon as it builds the dialog.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.R

class AutoDismissAlertDialogBuilder(
    context: Context,
    private val showDuration: Long = 5000L
) : AlertDialog.Builder(context, R.style.AutoDismissDialogTheme) {

    private var dialog: AlertDialog? = null
    private var countDownDismissDialogTimer: CountDownTimer? = null
    private lateinit var customView: View

    override fun create(): AlertDialog {
        dialog = super.create()
        dialog?.apply {
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        // The countdown runs from create(), not from show(). The one-second ticks do nothing; only
        // onFinish dismisses.
        countDownDismissDialogTimer = object : CountDownTimer(showDuration, 1000) {
            override fun onFinish() {
                dialog?.dismiss()
            }

            override fun onTick(p0: Long) {
            }
        }.start()

        return dialog!!
    }

    override fun setView(layoutResId: Int): AlertDialog.Builder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        customView = inflater.inflate(layoutResId, null, false)

        // Any touch, even the first press, dismisses the dialog, and returning true consumes the
        // event.
        customView.setOnTouchListener { _, _ ->
            dialog?.dismiss()
            true
        }
        return setView(customView)
    }

    fun setTextMessage(text: String) {
        customView.findViewById<TextView?>(R.id.tv_text)?.apply {
            this.text = text
        }
    }

    fun setPaddingBottom(paddingBottom: Int) {
        customView.findViewById<ConstraintLayout>(R.id.cl_alert_dialog)?.apply {
            // The left, top and right paddings are kept; only the bottom one is replaced.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }
}

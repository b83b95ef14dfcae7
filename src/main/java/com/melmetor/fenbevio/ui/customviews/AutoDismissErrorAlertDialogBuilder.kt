/*
 * Builds the generic error dialog with the same bottom placement, no dimming, touch-to-close and
 * self-dismiss timer as the plain auto-dismiss builder, here 3000 ms by default. The init block
 * inflates the error layout at construction. If customMessage is given, it replaces the text of
 * tv_error before the caller does anything else.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melmetor.fenbevio.R

class AutoDismissErrorAlertDialogBuilder(
    context: Context,
    private val showDuration: Long = 3000L,
    private val customMessage: String? = null
) : AlertDialog.Builder(context, R.style.AutoDismissDialogTheme) {

    private var dialog: AlertDialog? = null
    private var countDownDismissDialogTimer: CountDownTimer? = null

    init {
        setView(R.layout.alert_dialog_generic_error)
    }

    override fun create(): AlertDialog {
        dialog = super.create()
        dialog?.apply {
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        // The timer starts in create(), so any delay before show() counts against showDuration.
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
        val customView = inflater.inflate(layoutResId, null, false)
        // If tv_error is missing, the !! throws and the catch only prints the trace, so the
        // layout's own error text stays.
        try {
            if (customMessage != null) {
                customView.findViewById<TextView>(R.id.tv_error)!!.text = customMessage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        customView.setOnTouchListener { _, _ ->
            dialog?.dismiss()
            true
        }
        return setView(customView)
    }
}

/*
 * Shows a descending time readout: startTimer runs an Android CountDownTimer that rewrites the
 * counter text once per second with the remaining time, formatted by StringUtils. endTimer, the
 * timer's own finish and detaching from the window all cancel it and clear countDownTimer, which
 * is null whenever nothing runs.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.databinding.CountdownTimerViewBinding
import com.melmetor.fenbevio.utils.StringUtils

class CountdownTimerView : ConstraintLayout {

    private val binding: CountdownTimerViewBinding
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        binding = CountdownTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = CountdownTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CountdownTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun startTimer(duration: Long) {
        if (duration < 0) return
        // Cancels a timer still running so two timers never write to the same text view.
        if (countDownTimer != null) endTimer()

        createCountDown(duration)
    }

    fun endTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun createCountDown(duration: Long) {
        // Ticks every 1000 ms until duration milliseconds have passed; the reference is kept so
        // endTimer can cancel it.
        countDownTimer = object : CountDownTimer(duration, 1000) {

            override fun onTick(miliLeft: Long) {
                val formattedTime = StringUtils.getTimeCountdownFromDuration(miliLeft)
                binding.tvCounter.text = formattedTime
            }

            override fun onFinish() {
                endTimer()
            }
        }.start()
    }

    /**
     * Stops ticking once the view leaves the window, so a detached view is no longer updated.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endTimer()
    }
}

/*
 * A layout view that shows a countdown in a text field, refreshed once a second by a
 * CountDownTimer held in countDownTimer. startTimer cancels any running timer before creating a
 * new one, so only the latest call keeps ticking. endTimer runs when the countdown finishes and
 * when the view leaves the window, so no timer outlives the view.
 */
package com.melmetor.fenbevio.v2.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.databinding.CountdownTextTimerViewBinding
import com.melmetor.fenbevio.utils.StringUtils

class CountdownTextTimerView : ConstraintLayout {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Inflated and attached to this view during construction, so tvCounter exists before any timer
     * can start.
     */
    internal val binding: CountdownTextTimerViewBinding =
        CountdownTextTimerViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun startTimer(duration: Long) {
        // A negative duration is ignored and leaves any running countdown untouched.
        if (duration < 0)
            return
        if (countDownTimer != null)
            endTimer()
        createCountDown(duration)
    }

    fun endTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun createCountDown(durationMs: Long) {
        // The timer ticks every 1000 ms; with 65000 ms left, onTick passes 65000 to the formatter.
        countDownTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(miliLeft: Long) {
                binding.tvCounter.text = StringUtils.getTimeCountdownFromDurationFull(miliLeft)
            }

            override fun onFinish() {
                // The text is not changed here, so the last tick's value stays on screen.
                endTimer()
            }
        }.start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endTimer()
    }

}

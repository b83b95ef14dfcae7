/*
 * Shows how long has passed since a wall-clock start time using the layout's Chronometer, padding
 * its text to an hours:minutes:seconds shape. startTimer moves the elapsed time onto the
 * Chronometer's base, sets a tick listener that swaps the format prefix as time grows, and starts
 * it; detaching stops it.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Chronometer
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.databinding.CountupTimerViewBinding

class CountupTimerView : ConstraintLayout {

    private val binding: CountupTimerViewBinding

    constructor(context: Context) : super(context) {
        binding = CountupTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = CountupTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CountupTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun startTimer(startTime: Long) {
        // startTime is compared with System.currentTimeMillis, so it must be epoch milliseconds;
        // the result is then moved onto the elapsedRealtime clock the Chronometer counts from.
        val parkingDuration = System.currentTimeMillis() - startTime
        binding.countUp.base = SystemClock.elapsedRealtime() - parkingDuration
        binding.countUp.format = "00:%s"
        binding.countUp.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            val t = SystemClock.elapsedRealtime() - it.base
            // The Chronometer text is MM:SS under an hour and H:MM:SS from an hour up, so the
            // prefix pads it: 5,400,000 ms reads 1:30:00 and becomes 01:30:00, while ten hours or
            // more is left as is.
            when {
                t in 3600001..35999999 -> {
                    it.format = "0%s"
                }
                t <= 3600001 -> {
                    it.format = "00:%s"
                }
                else -> {
                    it.format = "%s"
                }
            }
        }
        binding.countUp.start()
    }

    private fun endTimer() {
        binding.countUp.stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endTimer()
    }
}

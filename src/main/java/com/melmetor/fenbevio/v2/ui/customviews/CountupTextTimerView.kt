/*
 * A layout view that shows the time elapsed since a wall-clock start moment, using a Chronometer.
 * startTimer turns the start time into the chronometer's base, and a tick listener changes the
 * format prefix so the text keeps a fixed hours width. Leaving the window stops the chronometer.
 */
package com.melmetor.fenbevio.v2.ui.customviews

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Chronometer
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.databinding.CountupTextTimerViewBinding

class CountupTextTimerView : ConstraintLayout {

    private val binding: CountupTextTimerViewBinding =
        CountupTextTimerViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun startTimer(startTime: Long) {
        // startTime is in epoch milliseconds; a start 90 s ago gives 90000, and a future start
        // gives a negative value.
        val deltaingMillis = System.currentTimeMillis().minus(startTime)

        binding.countUp.apply {
            // The chronometer measures against elapsedRealtime, so base is set so that
            // elapsedRealtime minus base equals the elapsed wall-clock time.
            base = SystemClock.elapsedRealtime().minus(deltaingMillis)
            format = "00:%s"
            // Pad the chronometer text to a fixed width depending on elapsed hours
            onChronometerTickListener = Chronometer.OnChronometerTickListener { cArg ->
                val time = SystemClock.elapsedRealtime() - cArg.base
                // Under one hour the text is padded to 00:MM:SS, from one to ten hours it is
                // padded to 0H:MM:SS, and from ten hours it is left as is; 5400000 ms (1.5 h)
                // takes the "0%s" branch. At exactly 3600001 ms the first branch wins.
                if (time >= 3600001 && time < 36000000) {
                    cArg.format = "0%s"
                } else if (time <= 3600001) {
                    cArg.format = "00:%s"
                } else {
                    cArg.format = "%s"
                }
            }
            start()
        }

    }

    /**
     * Only stops ticking; base and listener stay set, and a later startTimer replaces them.
     */
    private fun endTimer() {
        binding.countUp.apply {
            stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endTimer()
    }
}

/*
 * Lets the user pick a moment as an offset from now on three wheels for days, hours and minutes,
 * and reports it as an Instant. Each wheel's scroll listener records whether that wheel is moving,
 * and onTimeChangeListener hears only when all three rest. setCurrentInstant splits the time left
 * until an instant across the wheels, at once or by stepping each wheel on the view's handler
 * while its flag stays raised. setInvalidInstantReached greys and locks the wheels for two seconds
 * while they step back.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.DateTimeLeftPickerBinding
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class DateTimeLeftPicker : ConstraintLayout {

    private val binding: DateTimeLeftPickerBinding

    private var maxDate: Int = 28
    private var isHourAnimating: Boolean = false
    private var isDateAnimating: Boolean = false
    private var isMinuteAnimating: Boolean = false

    var onTimeChangeListener: DateTimePicker.DateTimeChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DateTimeLeftPickerBinding.inflate(LayoutInflater.from(context), this, true)

        //DatePicker init
        binding.datePicker.minValue = 0
        // Days run from 0 to 28, so the largest offset is 28 days, 23 hours and 59 minutes.
        binding.datePicker.maxValue = 28
        binding.datePicker.value = 0

        //HourPicker init
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23

        //MinutePicker init
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59

        // A scroll state of 0 means the picker is idle
        binding.datePicker.setOnScrollListener(object: CustomNumberPicker.OnScrollListener{
            override fun onScrollStateChange(view: CustomNumberPicker, scrollState: Int) {
                isDateAnimating = scrollState != 0

                // Reports only once all three wheels rest, so nothing is sent while another wheel
                // is still scrolling or being stepped.
                if (!isMinuteAnimating && !isDateAnimating && !isHourAnimating) {
                    onTimeChangeListener?.onTimeChanged(getCurrentInstant())
                }
            }
        })
        binding.hourPicker.setOnScrollListener(object: CustomNumberPicker.OnScrollListener{
            override fun onScrollStateChange(view: CustomNumberPicker, scrollState: Int) {
                isHourAnimating = scrollState != 0

                if (!isMinuteAnimating && !isDateAnimating && !isHourAnimating) {
                    onTimeChangeListener?.onTimeChanged(getCurrentInstant())
                }
            }
        })
        binding.minutePicker.setOnScrollListener(object: CustomNumberPicker.OnScrollListener{
            override fun onScrollStateChange(view: CustomNumberPicker, scrollState: Int) {
                isMinuteAnimating = scrollState != 0
                if (!isMinuteAnimating && !isDateAnimating && !isHourAnimating) {
                    onTimeChangeListener?.onTimeChanged(getCurrentInstant())
                }
            }
        })
    }

    fun getCurrentInstant(): Instant {
        // The offsets are added to the moment of the call, so the same wheel values give a later
        // instant on a later call.
        return Instant.now()
            .plus(binding.hourPicker.value.toLong(), ChronoUnit.HOURS)
            .plus(binding.datePicker.value.toLong(), ChronoUnit.DAYS)
            .plus(binding.minutePicker.value.toLong(), ChronoUnit.MINUTES)
    }

    fun setCurrentInstant(instant: Instant, shouldAnimate: Boolean) {
        // Example: 95,400,000 ms ahead gives 1590 whole minutes, 30 after % 60; 26 whole hours, 2
        // after % 24; and 1 whole day. Leftover seconds are dropped.
        val timeLeftMili = instant.toEpochMilli()  - Instant.now().toEpochMilli()
        val timeLeftMin = ((timeLeftMili/(1000*60)) % 60).toInt()
        val timeLeftHour = ((timeLeftMili/(1000*60*60)) % 24).toInt()
        val timeLeftDays = (timeLeftMili/(1000*60*60*24)).toInt()
        if (shouldAnimate) {
            // Flags go up before stepping starts so scroll callbacks cannot report a half-set
            // time; each end callback lowers its own flag without notifying the listener.
            isHourAnimating = true
            isDateAnimating = true
            isMinuteAnimating = true
            animatePicker(binding.datePicker, timeLeftDays) {
                isDateAnimating = false
            }
            animatePicker(binding.hourPicker, timeLeftHour) {
                isHourAnimating = false
            }
            animatePicker(binding.minutePicker, timeLeftMin) {
                isMinuteAnimating = false
            }
        } else {
            binding.datePicker.value = timeLeftDays
            binding.hourPicker.value = timeLeftHour
            binding.minutePicker.value = timeLeftMin
        }
    }

    private fun animatePicker(picker: CustomNumberPicker, value: Int, endCallback: () -> Unit) {
        // Nothing to step, so the flag clears at once; this return also keeps steps above zero for
        // the division below.
        if (picker.value == value) {
            endCallback.invoke()
            return
        }

        val currentPickerValue = picker.value
        val maxPickerValue = picker.maxValue
        val minPickerValue = picker.minValue
        var steps = 0
        var actionCalls = 0
        val isIncrement: Boolean

        // Picks the shorter way round the wheel by comparing the direct distance with the distance
        // wrapping past the ends. Hours 22 to 1: direct 21 against wrapped 2, so it increments.
        if (currentPickerValue < value) {
            isIncrement = value - currentPickerValue < maxPickerValue - value + currentPickerValue - minPickerValue
        } else {
            isIncrement = currentPickerValue - value > maxPickerValue - currentPickerValue + value - minPickerValue
        }


        steps = if (isIncrement) {
            if (value > currentPickerValue) {
                value - currentPickerValue
            } else {
                // Wrapping counts the jump from maximum to minimum as a step: 22, 23, 0, 1 gives 3
                // steps.
                value - minPickerValue + maxPickerValue - currentPickerValue + 1
            }
        } else {
            if (value < currentPickerValue) {
                currentPickerValue - value
            } else {
                currentPickerValue - minPickerValue + maxPickerValue - value + 1
            }
        }

        // Spreads the steps over about one second with at most 500 ms between them; 3 steps wait
        // 333 ms, one step is capped from 1000 to 500.
        val waitDuration = 1000L / steps

        val finalDuration = if (waitDuration > 500) 500L else waitDuration
        val handlerRunnable = object: Runnable {

            // Each run moves the wheel one value and reposts itself, starting 100 ms after the
            // call; after steps moves it calls endCallback instead.
            override fun run() {
                if (actionCalls >= steps) {
                    endCallback.invoke()
                    return
                }
                actionCalls++
                picker.changeValueByOne(isIncrement)
                this@DateTimeLeftPicker.postDelayed(this, finalDuration)
            }
        }
        postDelayed(handlerRunnable, 100)
    }

    fun setInvalidInstantReached(instant: Instant) {
        //Grey out pickers
        binding.hourPicker.setTextColor(resources.getColor(R.color.colorGray))
        binding.datePicker.setTextColor(resources.getColor(R.color.colorGray))
        binding.minutePicker.setTextColor(resources.getColor(R.color.colorGray))

        //Change labels
        binding.tvHours.setTextColor(resources.getColor(R.color.colorGray))
        binding.tvDays.setTextColor(resources.getColor(R.color.colorGray))
        binding.tvMinutes.setTextColor(resources.getColor(R.color.colorGray))

        //Stop clicks for sliding
        binding.preventClick.visibility = View.VISIBLE

        setCurrentInstant(instant.minusMillis(1000L * 60), true)

        // Used only for its finish after 2000 ms, which restores normal colours and hides the
        // overlay; ticks do nothing.
        val textColorTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                //Change color back to normal and text
                binding.hourPicker.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.datePicker.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.minutePicker.setTextColor(resources.getColor(R.color.colorTextBlack))

                //Change labels
                binding.tvHours.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.tvDays.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.tvMinutes.setTextColor(resources.getColor(R.color.colorTextBlack))

                binding.preventClick.visibility = View.GONE
            }
        }
        textColorTimer.start()
    }
}

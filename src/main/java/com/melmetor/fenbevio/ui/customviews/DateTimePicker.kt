/*
 * A compound date and time picker built from three CustomNumberPicker wheels: one for the next 28
 * days, one for hours and one for minutes. Each wheel's scroll listener updates its own animating
 * flag. Once all three flags are clear, it builds an Instant from the chosen day plus hour and
 * minute in the system zone and reports it through onTimeChangeListener. setCurrentInstant moves
 * the wheels either at once or step by step through animatePicker. It raises all flags first so
 * the listeners do not report while other wheels are still moving.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.DateTimePickerBinding
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class DateTimePicker(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: DateTimePickerBinding =
        DateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the US locale puts the month before the day: a Monday 5 March shows as Mon, Mar 05
     * there and Mon, 05 Mar elsewhere. The zone is needed because an Instant carries no zone for
     * formatting.
     */
    private val formatter = DateTimeFormatter.ofPattern(
        if (Locale.getDefault() == Locale.US) "E, MMM dd" else "E, dd MMM",
        Locale.getDefault()
    )
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    /**
     * Number of selectable days, with index 0 being today.
     */
    private val maxDate = 28
    /**
     * Built once at construction: entry i is the creation moment plus i days, keeping that
     * moment's time of day. The list is not refreshed later.
     */
    private val dateArray = Array(maxDate) { Instant.now().plus(it.toLong(), ChronoUnit.DAYS) }
    private val dateStringArray = Array(maxDate) {
        // Index 0 is labelled with the today string instead of a formatted date.
        if (it == 0) context.getString(R.string.today) else formatter.format(dateArray[it])
    }

    /**
     * True while the matching wheel is scrolling or being driven by animatePicker. A change is
     * reported only when all three are false.
     */
    private var isHourAnimating = false
    private var isMinuteAnimating = false
    private var isDateAnimating = false

    var onTimeChangeListener: DateTimeChangeListener? = null

    constructor(context: Context) : this(context, null)

    init {
        binding.datePicker.displayedValues = dateStringArray
        binding.datePicker.minValue = 0
        binding.datePicker.maxValue = maxDate - 1
        // Without wrapping, the day wheel cannot jump from the last day back to today.
        binding.datePicker.wrapSelectorWheel = false

        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.hourPicker.setTwoDigitFormatter()

        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.minutePicker.setTwoDigitFormatter()

        binding.datePicker.setOnScrollListener(object : CustomNumberPicker.OnScrollListener {
            override fun onScrollStateChange(
                view: CustomNumberPicker,
                scrollState: Int
            ) {
                // A scroll state of 0 counts as idle, and any other value marks the wheel as
                // moving.
                isDateAnimating = scrollState != 0

                if (
                    !isMinuteAnimating
                    && !isDateAnimating
                    && !isHourAnimating
                ) {
                    // Keeps the date of the dateArray entry and replaces only hour and minute.
                    // Seconds and nanoseconds from the creation moment stay in the result.
                    val newInstant = dateArray[binding.datePicker.value]
                        .atZone(ZoneId.systemDefault())
                        .withHour(binding.hourPicker.value)
                        .withMinute(binding.minutePicker.value)
                        .toInstant()
                    onTimeChangeListener?.onTimeChanged(newInstant)
                }
            }
        })

        binding.hourPicker.setOnScrollListener(object : CustomNumberPicker.OnScrollListener {
            override fun onScrollStateChange(
                view: CustomNumberPicker,
                scrollState: Int
            ) {
                isHourAnimating = scrollState != 0

                if (
                    !isMinuteAnimating
                    && !isDateAnimating
                    && !isHourAnimating
                ) {
                    val newInstant = dateArray[binding.datePicker.value]
                        .atZone(ZoneId.systemDefault())
                        .withHour(binding.hourPicker.value)
                        .withMinute(binding.minutePicker.value)
                        .toInstant()
                    onTimeChangeListener?.onTimeChanged(newInstant)
                }
            }
        })

        binding.minutePicker.setOnScrollListener(object : CustomNumberPicker.OnScrollListener {
            override fun onScrollStateChange(
                view: CustomNumberPicker,
                scrollState: Int
            ) {
                isMinuteAnimating = scrollState != 0

                if (
                    !isMinuteAnimating
                    && !isDateAnimating
                    && !isHourAnimating
                ) {
                    val newInstant = dateArray[binding.datePicker.value]
                        .atZone(ZoneId.systemDefault())
                        .withHour(binding.hourPicker.value)
                        .withMinute(binding.minutePicker.value)
                        .toInstant()
                    onTimeChangeListener?.onTimeChanged(newInstant)
                }
            }
        })
    }

    /**
     * Finds the dateArray entry on the same local calendar day as instant and sets hour and minute
     * from instant. If instant falls outside the 28 days, nothing changes. When animating, each
     * flag is cleared only by its own animation's completion callback.
     */
    fun setCurrentInstant(instant: Instant, shouldAnimate: Boolean) {
        dateArray.forEachIndexed { index, date ->
            if (date.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS)
                == instant.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS)
            ) {
                if (shouldAnimate) {
                    isHourAnimating = true
                    isDateAnimating = true
                    isMinuteAnimating = true

                    animatePicker(binding.datePicker, index) { isDateAnimating = false }
                    animatePicker(binding.hourPicker, instant.atZone(ZoneId.systemDefault()).hour) { isHourAnimating = false }
                    animatePicker(binding.minutePicker, instant.atZone(ZoneId.systemDefault()).minute) { isMinuteAnimating = false }
                } else {
                    binding.datePicker.value = index
                    binding.hourPicker.value = instant.atZone(ZoneId.systemDefault()).hour
                    binding.minutePicker.value = instant.atZone(ZoneId.systemDefault()).minute
                }
                // Stops at the first match, since each calendar day appears once in dateArray.
                return
            }
        }
    }

    /**
     * Moves picker one value per posted step toward newValue, then calls onFinished. If it is
     * already there, onFinished runs at once.
     */
    private fun animatePicker(
        picker: CustomNumberPicker,
        newValue: Int,
        onFinished: () -> Unit
    ) {
        val currentValue = picker.value
        if (currentValue == newValue) {
            onFinished()
            return
        }

        val maxValue = picker.maxValue
        val minValue = picker.minValue

        // Scroll in whichever direction needs fewer steps, wrapping around the wheel if shorter
        val isIncrement = if (currentValue < newValue) {
            val increments = newValue - currentValue
            // Example on the minute wheel 0..59, going from 5 to 55: increments = 50 and
            // decrements = 59-55+5-0 = 9, so it decrements.
            val decrements = (maxValue - newValue + currentValue - minValue)
            increments < decrements
        } else {
            val decrements = currentValue - newValue
            val increments = (maxValue - currentValue + newValue - minValue)
            decrements > increments
        }

        // The wrapping distance needs +1 for the step from one end to the other. Going down from 5
        // to 55 is 5-0+59-55+1 = 10 steps: 5 down to 0, then 59 down to 55.
        val totalSteps = if (isIncrement) {
            if (newValue > currentValue) {
                newValue - currentValue
            } else {
                (maxValue - currentValue + newValue - minValue) + 1
            }
        } else {
            if (newValue < currentValue) {
                currentValue - newValue
            } else {
                (currentValue - minValue + maxValue - newValue) + 1
            }
        }

        // totalSteps is at least 1 here because equal values returned early. The whole run aims at
        // one second, with each step capped at 500 ms: 10 steps gives 100 ms each, and 1 step
        // gives 500 ms.
        val stepDuration = (1000L / totalSteps).let { if (it < 500L) it else 500L }

        var counter = 0
        val runnable = object : Runnable {
            override fun run() {
                // counter holds the steps already taken, so onFinished runs one delay after the
                // last step.
                if (counter >= totalSteps) {
                    onFinished()
                    return
                }
                counter++
                picker.changeValueByOne(isIncrement)

                // View.getHandler returns null when the view is not attached, and then no further
                // step is posted.
                handler?.postDelayed(this, stepDuration)
            }
        }

        // The first step starts after 100 ms.
        handler?.postDelayed(runnable, 100)
    }


    /**
     * Uses the same combination as the scroll listeners, read on demand whether or not an
     * animation is running.
     */
    fun getDateTime(): Instant {
        return dateArray[binding.datePicker.value]
            .atZone(ZoneId.systemDefault())
            .withHour(binding.hourPicker.value)
            .withMinute(binding.minutePicker.value)
            .toInstant()
    }

    /**
     * The preventClick overlay blocks input while the wheels are grey and rolling back to one
     * minute before instant.
     */
    fun setInvalidInstantReached(instant: Instant) {
        binding.hourPicker.setTextColor(resources.getColor(R.color.colorGray))
        binding.datePicker.setTextColor(resources.getColor(R.color.colorGray))
        binding.minutePicker.setTextColor(resources.getColor(R.color.colorGray))

        binding.preventClick.visibility = VISIBLE

        // ChronoUnit.MINUTES.duration is 60000 ms, so the target is one minute earlier. If that
        // falls outside the 28 days, setCurrentInstant leaves the wheels as they are.
        setCurrentInstant(instant.minusMillis(ChronoUnit.MINUTES.duration.toMillis()), shouldAnimate = true)

        // Only onFinish matters, after 2000 ms. Restoring colours and removing the overlay does
        // not wait for the animation to end.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(p0: Long) {
                //no-op
            }

            override fun onFinish() {
                binding.hourPicker.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.datePicker.setTextColor(resources.getColor(R.color.colorTextBlack))
                binding.minutePicker.setTextColor(resources.getColor(R.color.colorTextBlack))

                binding.preventClick.visibility = GONE
            }
        }.start()
    }

    /**
     * Implemented by the owner to receive the combined Instant.
     */
    interface DateTimeChangeListener {
        fun onTimeChanged(newInstant: Instant)
    }
}

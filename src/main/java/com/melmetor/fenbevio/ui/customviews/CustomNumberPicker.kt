/*
 * Extends NumberPicker with a scroll listener typed to this class, a zero-padded formatter and a
 * one-step change that wraps around the range.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Wheel picker used by DateTimePicker and DateTimeLeftPicker. Adds a two-digit formatter, a
 * one-step change that callers can animate, and a scroll listener that receives this class.
 */
class CustomNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    /**
     * Told when the wheel starts or stops moving; scrollState 0 means idle, as for NumberPicker.
     */
    interface OnScrollListener {
        fun onScrollStateChange(view: CustomNumberPicker, scrollState: Int)
    }

    /**
     * Wraps the listener in NumberPicker's own; null removes any listener set before.
     */
    fun setOnScrollListener(listener: OnScrollListener?) {
        setOnScrollListener(if (listener == null) null else NumberPicker.OnScrollListener { _, scrollState ->
            listener.onScrollStateChange(this, scrollState)
        })
    }

    /** Shows values as two digits, e.g. 5 as "05", for hours and minutes. */
    fun setTwoDigitFormatter() {
        // String.format uses the default locale, so the digits follow it.
        setFormatter { value -> String.format("%02d", value) }
    }

    /** Moves one value up or down, wrapping from the last value to the first and back. */
    fun changeValueByOne(increment: Boolean) {
        // Setting value goes through NumberPicker.setValue, which does not call the value-change
        // listener.
        value = when {
            // With a range of 0..59, increasing from 59 gives 0 and decreasing from 0 gives 59.
            increment && value >= maxValue -> minValue
            increment -> value + 1
            !increment && value <= minValue -> maxValue
            else -> value - 1
        }
    }
}

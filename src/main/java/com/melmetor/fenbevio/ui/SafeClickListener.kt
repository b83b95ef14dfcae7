/*
 * Debounces clicks by timestamp: only the first click of each interval reaches the lambda.
 */
package com.melmetor.fenbevio.ui

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops clicks arriving within [defaultInterval] ms of the last accepted one.
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    constructor(onSafeCLick: (View) -> Unit) : this(1000, onSafeCLick)

    override fun onClick(v: View) {
        // With the default 1000 ms, clicks at 5000 and 5600 give one callback, and a click at 6100
        // gives the next.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

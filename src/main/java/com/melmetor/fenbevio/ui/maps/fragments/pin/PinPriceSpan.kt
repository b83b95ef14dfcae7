/*
 * Raises text by a third of the paint's ascent, and applies the same shift when measuring and when
 * drawing so layout matches what is drawn.
 */
package com.melmetor.fenbevio.ui.maps.fragments.pin

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class PinPriceSpan : SuperscriptSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() / 3).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() / 3).toInt()
    }
}

package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class ArrowSpan : SuperscriptSpan() {
    // Raises the text by a fifth of the font ascent
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() / 5).toInt()
    }

    /**
     * Measuring with the same shift as drawing keeps the line height in step with the raised text.
     * Neither override calls super, so this shift replaces the default superscript offset.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() / 5).toInt()
    }
}

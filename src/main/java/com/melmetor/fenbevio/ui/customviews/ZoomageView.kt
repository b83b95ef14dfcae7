/*
 * Zooms by setting the view's own scaleX and scaleY around the pinch's focus point, so the picture
 * and its bounds scale together. A ScaleGestureDetector turns the touch stream into scale steps,
 * and resetZoom returns to the unscaled state.
 */
package com.melmetor.fenbevio.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Full-screen photo view (claim and crowd-sourcing images) that the user can pinch to zoom between
 * 1x and 8x; lifting the fingers below 1x snaps back to the whole picture.
 */
class ZoomageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The current zoom, kept between MIN_SCALE and MAX_SCALE by onScale and resetZoom.
     */
    private var scale = MIN_SCALE

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Factors multiply: a 2x zoom followed by a 5x pinch gives 10, clamped to 8.
            scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            // The pivot moves on every step, so the zoom follows the fingers' midpoint.
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees each event first, so a pinch updates scale before the lift is checked.
        scaleDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && scale <= MIN_SCALE) {
            resetZoom()
        }
        // Always true, so the view receives every event of the gesture, the second finger's
        // included.
        return true
    }

    /** Shows the whole picture again. */
    fun resetZoom() {
        // The pivot stays where the last pinch left it; at scale 1 it has no effect.
        scale = MIN_SCALE
        scaleX = MIN_SCALE
        scaleY = MIN_SCALE
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 8f
    }
}

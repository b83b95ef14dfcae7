/*
 * Clips its own drawing to a circle path that is rebuilt on every size change.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that shows its picture (provider logos, zone icons) cut to the largest circle that
 * fits the view.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A single path reused across sizes; reset drops the previous circle.
     */
    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // A centred circle with a radius of half the shorter side: a 200x120 view gets radius 60
        // at (100, 60).
        clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Before the first layout the path is empty; drawing unclipped then avoids an empty frame.
        if (clipPath.isEmpty) {
            super.onDraw(canvas)
            return
        }
        // save and restoreToCount undo the clip, so whatever draws after this view is not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}

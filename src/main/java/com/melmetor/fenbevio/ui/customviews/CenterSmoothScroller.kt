/*
 * Overrides LinearSmoothScroller's fit and speed so a scroll ends with the item centred and takes
 * less time per pixel in longer lists.
 */
package com.melmetor.fenbevio.ui.customviews

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that brings the target item to the centre of the list; the more items the list
 * holds, the faster it scrolls.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    private var numberOfItems = 1

    fun setNumberOfItem(count: Int) {
        // Zero or negative counts become 1, which keeps the speed division valid.
        numberOfItems = if (count > 0) count else 1
    }

    /**
     * The difference of the box and view centres: a box of 0..1000 and a view at 100..300 give 500
     * - 200 = 300. snapPreference is ignored.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

    /**
     * 100 ms per inch, divided by the item count capped at 10.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        100f / numberOfItems.coerceAtMost(10) / displayMetrics.densityDpi
}

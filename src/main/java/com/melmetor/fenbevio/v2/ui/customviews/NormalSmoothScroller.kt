/*
 * A RecyclerView smooth scroller that lines the target item's top up with the list's top and
 * scrolls at a fixed 100 ms per inch of screen.
 */
package com.melmetor.fenbevio.v2.ui.customviews

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class NormalSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    var numberOfItem = 1
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At densityDpi 480 each pixel takes about 0.21 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}

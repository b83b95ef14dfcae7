/*
 * Replaces the default smooth scroll with a scroller whose speed is 5 ms per inch, scaled by
 * screen density. At 480 dpi that is about 0.0104 ms per pixel, so a 1000-pixel scroll takes
 * roughly 10 ms.
 */
package com.melmetor.fenbevio.ui.maps.fragments.zoneswipe

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scrolls run faster than the default.
 */
open class SpeedyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        // The target must be set before starting the scroll, because the scroller searches for
        // this position while it runs.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 5f
    }
}

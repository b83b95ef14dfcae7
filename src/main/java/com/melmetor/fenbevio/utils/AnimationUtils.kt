/*
 * Animates map panels with ViewPropertyAnimator over 300 ms. Each function sets a translation
 * target, and the showing ones make the view visible first. The showing functions return the view
 * to translation 0, so they pair with the hiding ones: parkingControlSlideUp after
 * parkingControlSlideDown, parkingControlEnterLeft after parkingControlExitLeft, and
 * simpleSlideDown after simpleSlideUp.
 */
package com.melmetor.fenbevio.utils

import android.view.View

/**
 * Small view animations of the map screen's panels (slide up/down, enter/exit left). The hiding ones
 * (parkingControlSlideDown, parkingControlExitLeft, simpleSlideUp) leave the view GONE at once, as the
 * callers read the visibility right after to know whether a panel is shown.
 */
object AnimationUtils {

    private const val DURATION = 300L

    fun parkingControlSlideUp(view: View) {
        view.visibility = View.VISIBLE
        // Starts one height below its place, so a 200 px panel starts 200 px down. A view that was
        // never laid out has height 0 and appears without sliding.
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    fun parkingControlSlideDown(view: View) {
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION).start()
        view.visibility = View.GONE
    }

    fun parkingControlEnterLeft(view: View) {
        view.visibility = View.VISIBLE
        // Starts one width to the left, the position parkingControlExitLeft moves the view to.
        view.translationX = -view.width.toFloat()
        view.animate().translationX(0f).setDuration(DURATION).start()
    }

    fun parkingControlExitLeft(view: View) {
        view.animate().translationX(-view.width.toFloat()).setDuration(DURATION).start()
        view.visibility = View.GONE
    }

    fun simpleSlideUp(view: View) {
        view.animate().translationY(-view.height.toFloat()).setDuration(DURATION).start()
        view.visibility = View.GONE
    }

    fun simpleSlideDown(view: View) {
        view.visibility = View.VISIBLE
        // No start offset is set, so the slide begins from wherever simpleSlideUp left the view.
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    fun simpleSlideUpAndGone(view: View) {
        // Here GONE waits for the end action, so for the 300 ms the view stays visible and reads
        // as shown.
        view.animate().translationY(-view.height.toFloat()).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }.start()
    }

    fun slideVertical(view: View, translateY: Float) {
        // translateY is an absolute offset, not a step, and the view's visibility is left as it
        // is.
        view.animate().translationY(translateY).setDuration(DURATION).start()
    }
}

/*
 * Drives a card flip on each animator frame. In the first half of the animation the front view
 * turns and shrinks toward the midpoint, and in the second half the back view turns back to face
 * the camera, while the shadow shrinks and then grows. flipState records which side is showing, so
 * visibility is switched only once each time the fraction crosses 0.5.
 */
package com.melmetor.fenbevio.ui.maps.fragments.pin

import android.animation.ValueAnimator
import android.view.View

class FlipAnimatorListener(
        private val back: View,
        private val front: View,
        private val shadow: View
) : ValueAnimator.AnimatorUpdateListener {
    private var flipState = false

    init {
        // Camera distance is scaled by screen density so the perspective of the rotation looks
        // alike on different screens.
        back.cameraDistance = DISTANCE_RATIO * back.context.resources.displayMetrics.density
        front.cameraDistance = DISTANCE_RATIO * front.context.resources.displayMetrics.density
        shadow.cameraDistance = DISTANCE_RATIO * shadow.context.resources.displayMetrics.density
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedFraction
        // This gives a parabola with its minimum at the midpoint: a fraction of 0 or 1 gives 0.95
        // + 0.25 * 0.2 = 1.0, and 0.5 gives 0.95.
        val scale = SCALE_INITIAL_VALUE + (value-0.5f)*(value-0.5f)*SCALE_FACTOR
        if (value < 0.5f) {
            front.rotationY = ROTATION_FRONT_SIDE * value
            shadow.scaleX = 0.8f- value
            shadow.scaleY = 0.8f- value
            front.scaleX = scale
            front.scaleY = scale
            if (flipState) setStateFlipped(false)
        } else {
            // At fraction 0.5 this gives -90, which reaches 0 at the end, so the back starts
            // edge-on where the front stopped at 90.
            back.rotationY = -ROTATION_BACK_SIDE * (1f - value)
            shadow.scaleX = value-0.2f
            shadow.scaleY = value-0.2f
            back.scaleX = scale
            back.scaleY = scale
            if (!flipState) setStateFlipped(true)
        }
    }

    private fun setStateFlipped(flipped: Boolean) {
        flipState = flipped
        front.visibility = if (flipped) View.GONE else View.VISIBLE
        back.visibility = if (flipped) View.VISIBLE else View.GONE
    }

    private companion object {
        private const val DISTANCE_RATIO = 10000
        private const val SCALE_INITIAL_VALUE = 0.95f
        private const val SCALE_FACTOR = 0.2f
        private const val ROTATION_FRONT_SIDE = 180
        private const val ROTATION_BACK_SIDE = 180
    }
}

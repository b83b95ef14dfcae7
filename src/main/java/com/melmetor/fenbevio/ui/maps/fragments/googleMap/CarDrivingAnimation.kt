package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Moves the car icon on the map to a new location.
 * It's a simple "move car from point A to point B" mechanism.
 */
class CarDrivingAnimation {

    companion object {

        /**
         * Function defines how driving will look on the map.
         * basically it means how driver will look moving from point A to point B
         * @param car Represents car image marker, that will move
         * @param finalLocation Represents location where user wants to move car
         * @param latLngInterpolator Represents a custom class for moving car icon instead google function.
         * What will help us to control moving behavior, how we want our car to be moved
         */
        fun animateCar(
            car: Marker,
            finalLocation: Location,
            latLngInterpolator: CustomInterpolator
        ) {
            val startPosition: LatLng = car.position
            val finalPosition = LatLng(finalLocation.latitude, finalLocation.longitude)
            val handler = Handler()
            // Elapsed time is measured from this fixed start, so progress follows real time and
            // does not depend on how late each post runs.
            val start: Long = SystemClock.uptimeMillis()
            val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
            // Bearing is computed once, from the start to the target. For example, a target due
            // east gives 90.
            val rotation = getBearing(begin = startPosition, end = finalPosition)
            val durationInMs = 500f

            val runnable = object : Runnable {
                override fun run() {
                    val elapsed: Long = SystemClock.uptimeMillis() - start
                    // t is linear progress over 500 ms. After 250 ms, t is 0.5.
                    val t: Float = (elapsed / durationInMs).coerceAtMost(1f)
                    // v eases in and out. Position follows v, while rotation below follows t.
                    val v: Float = interpolator.getInterpolation(t)
                    // This reads the marker's current rotation each frame and blends it toward the
                    // bearing. nearestStart keeps the blend going the short way round.
                    val newRotation = (t * rotation + (1 - t) * nearestStart(
                        start = car.rotation,
                        bearing = rotation
                    )).toFloat()
                    // Rotation is set before position, so each frame applies both from the same t.
                    car.rotation = newRotation
                    car.position = latLngInterpolator.interpolate(
                        fraction = v,
                        a = startPosition,
                        b = finalPosition
                    )
                    // Repeat till progress is complete.
                    if (t < 1.0f) {
                        // Post again 5ms later.
                        handler.postDelayed(this, 5)
                    }
                }
            }

            // The first frame is posted rather than run directly, so every frame runs on this
            // handler's thread.
            handler.post { runnable.run() }
        }

        /**
         * This works like animateCar but never touches the marker's rotation.
         */
        fun animateCarNoRotation(
            car: Marker,
            finalLocation: Location,
            latLngInterpolator: CustomInterpolator
        ) {
            val startPosition: LatLng = car.position
            val finalPosition = LatLng(finalLocation.latitude, finalLocation.longitude)
            val handler = Handler()
            val start: Long = SystemClock.uptimeMillis()
            val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
            val durationInMs = 500f

            val runnable = object : Runnable {
                override fun run() {
                    val elapsed: Long = SystemClock.uptimeMillis() - start
                    val t: Float = (elapsed / durationInMs).coerceAtMost(1f)
                    val v: Float = interpolator.getInterpolation(t)
                    car.position = latLngInterpolator.interpolate(
                        fraction = v,
                        a = startPosition,
                        b = finalPosition
                    )
                    // Repeat till progress is complete.
                    if (t < 1.0f) {
                        // Post again 5ms later.
                        handler.postDelayed(this, 5)
                    }
                }
            }

            handler.post { runnable.run() }
        }

        /**
         * Function that helps to retrieve bearing of car icon
         */
        private fun getBearing(begin: LatLng, end: LatLng): Float {
            val startLatRad = degreeToRadians(begin.latitude)
            val startLongRad = degreeToRadians(begin.longitude)
            val endLatRad = degreeToRadians(end.latitude)
            val endLongRad = degreeToRadians(end.longitude)
            val angle = radiansToDegree(
                atan2(
                    sin(endLongRad - startLongRad) * cos(endLatRad), cos(startLatRad) * sin(
                        endLatRad
                    )
                            - sin(startLatRad) * cos(endLatRad) * cos(endLongRad - startLongRad)
                )
            )
            // atan2 returns -180..180 degrees. This shifts the result to 0..360, so -90 becomes
            // 270.
            return if (angle >= 0) {
                angle.toFloat()
            } else (360 + angle).toFloat()
        }

        /**
         * This shifts start by whole turns until it is within 180 of the bearing. For example,
         * start 350 with bearing 10 becomes -10, a 20 degree gap instead of 340.
         */
        private fun nearestStart(start: Float, bearing: Float): Double {
            var rotation = start
            while (abs(bearing - rotation) > 180.0f) {
                rotation += (bearing - rotation) / abs(bearing - rotation) * 360
            }
            return rotation.toDouble()
        }

        private fun degreeToRadians(latLong: Double): Double {
            return Math.PI * latLong / 180.0
        }

        private fun radiansToDegree(latLong: Double): Double {
            return latLong * 180.0 / Math.PI
        }
    }
}

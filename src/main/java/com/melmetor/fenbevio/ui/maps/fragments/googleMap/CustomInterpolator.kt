package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Interface to allowing customization estimate packs movement in interpolate function
 */
interface CustomInterpolator {

    /**
     * Customizing estimate packs movement in interpolate function
     */
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Implementation of custom animation which only changes lat / long values
     */
    class LatLngLinearFixedInterpolator : CustomInterpolator {
        /**
         * Basically implement LinearLatLng interpolator (from base Google map class),
         * but fixing values
         */
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val minLat = a.latitude
            val maxLat = b.latitude
            val minLng = a.longitude
            val maxLng = b.longitude

            // Interpolate in change values
            val numSteps = fraction.toDouble()
            // fraction is the share of the way travelled. At 0 the result is a, and at 1 it is b.
            val deltaLat = (maxLat - minLat) * numSteps

            // Take the shorter way across the antimeridian
            val lngDiff = maxLng - minLng
            // When the gap is over 180 degrees, this goes the other way round. From 170 to -170
            // the difference -340 becomes +20, so the path runs east through 180.
            val deltaLng = (if (abs(lngDiff) > 180.0) lngDiff - sign(lngDiff) * 360 else lngDiff) * numSteps

            val interpolatedLatitude = minLat + deltaLat
            val interpolatedLongitude = minLng + deltaLng

            return LatLng(interpolatedLatitude, interpolatedLongitude)
        }
    }

    /**
     * Implementation of custom animation which only changes lat / long values
     */
    class LatLngLinearInterpolator : CustomInterpolator {

        /**
         * Basically implement LinearLatLng interpolator (from base Google map class)
         */
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            // Get interpolating values
            val minLat = a.latitude
            val maxLat = b.latitude
            val minLng = a.longitude
            val maxLng = b.longitude

            // Interpolate in change values
            val numSteps = fraction.toDouble()
            val deltaLat = (maxLat - minLat) * numSteps
            // There is no antimeridian handling here. From 170 to -170 the marker travels 340
            // degrees west.
            val deltaLng = (maxLng - minLng) * numSteps

            val interpolatedLatitude = minLat + deltaLat
            val interpolatedLongitude = minLng + deltaLng

            return LatLng(interpolatedLatitude, interpolatedLongitude)
        }
    }

    /**
     * Most common custom implementation for moving car icon which based on trigonometry
     */
    class Spherical : CustomInterpolator {

        /**
         * Most common custom implementation for moving car icon which based on trigonometry
         */
        override fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
            // Spherical linear interpolation (slerp)
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            val toLng = Math.toRadians(to.longitude)
            val cosFromLat = cos(fromLat)
            val cosToLat = cos(toLat)

            // Computes Spherical interpolation coefficients.
            val angle = computeAngleBetween(fromLat, fromLng, toLat, toLng)
            val sinAngle = sin(angle)
            // A near-zero sine means the points coincide or are opposite. Dividing by it would
            // blow up, so the points are interpolated linearly instead.
            if (sinAngle < 1E-6) {
                return LatLngLinearFixedInterpolator().interpolate(fraction, from, to)
            }
            // These are the slerp weights. Fraction 0 gives a=1, b=0, and fraction 1 gives a=0,
            // b=1.
            val a = sin((1 - fraction) * angle) / sinAngle
            val b = sin(fraction * angle) / sinAngle

            // Converts from polar to vector and interpolate.
            val x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng)
            val y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng)
            // The three values form a unit vector on the sphere, built from latitude and longitude
            // in radians.
            val z = a * sin(fromLat) + b * sin(toLat)

            // Converts interpolated vector back to polar.
            val lat = atan2(z, sqrt(x * x + y * y))
            val lng = atan2(y, x)
            return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }

        /**
         * This is the haversine central angle in radians. It expects radian inputs and returns 0
         * for equal points.
         */
        private fun computeAngleBetween(
            fromLat: Double,
            fromLng: Double,
            toLat: Double,
            toLng: Double
        ): Double {
            val f = (fromLat - toLat) / 2
            val g = (fromLng - toLng) / 2
            return 2 * asin(
                sqrt(
                    sin(f).pow(2) +
                            cos(fromLat) * cos(toLat) * sin(g).pow(2)
                )
            )
        }
    }
}

/*
 * Parses space-separated "lat lng" text and comma-separated polygons into LatLng values, and
 * computes map geometry from zones. The parsing helpers feed the other methods. The bounds methods
 * gather points into a LatLngBounds.Builder, hasZoneNearby and getPolygonCenterPoint build a
 * bounding box for each polygon, and isPolygonOverlap tests vertices against a polygon. Failures
 * are logged through MyPrint and become null or skipped points, except in getPolygonCenterPoint.
 * All state is local to each call.
 */
package com.melmetor.fenbevio.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.responsemodels.subscription.Subscription
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.zones.Zone

class MapUtils {
    companion object {
        /**
         * Reads the first two space-separated fields as latitude, then longitude, so "52.1 4.3"
         * gives LatLng(52.1, 4.3). A field that is not a number, including an empty string, is
         * logged and gives null.
         */
        @JvmStatic
        fun convertStringToLatLng(point: String?): LatLng? {
            point ?: return null
            var latLng: LatLng? = null
            try {
                val coordinates = point.split(" ")
                latLng = LatLng(coordinates[0].toDouble(), coordinates[1].toDouble())
            } catch (e: NumberFormatException) {
                if (point.isEmpty()) {
                    MyPrint.e("Point is empty. Can not be converted to LatLng.")
                } else {
                    MyPrint.e("Point has wrong format. Can not be converted to LatLng. Should be Double separated by space, found: $point")
                }
            }
            return latLng
        }

        /**
         * Parses each comma-separated piece on its own and drops the pieces that fail, so "1 2,x,3
         * 4" gives two points; null input gives an empty list.
         */
        @JvmStatic
        fun convertPolygonToLatLngList(polygonString: String?): List<LatLng> {
            polygonString ?: return emptyList()
            val points = polygonString.split(",")
            val polygon: MutableList<LatLng> = arrayListOf()
            for (point in points) {
                val latLng = convertStringToLatLng(point)
                if (latLng != null) polygon.add(latLng)
            }
            return polygon
        }

        @JvmStatic
        fun convertLatLngToString(latLng: LatLng): String {
            return "${latLng.latitude} ${latLng.longitude}"
        }

        @JvmStatic
        fun calculateMapBounds(zonesList: List<Zone>, center: LatLng) : LatLngBounds? {
            val builder = LatLngBounds.Builder()
            var polygon:List<LatLng>
            val distanceToPointFromCenter = 1.0
            var bounds : LatLngBounds? = null
            for(zone in zonesList) {
                // Only zones whose draw equals "1" and that have a polygon contribute points.
                if (zone.draw == "1" && zone.polygon != null) {
                    polygon = convertPolygonToLatLngList(zone.polygon)
                    for (point in polygon) {
                        builder.include(point)
                        // Fraction -1.0 extrapolates from the center away from the vertex, giving
                        // roughly its mirror image, so with center (0,0) and vertex (1,2) the
                        // extra point is near (-1,-2). Including both keeps the center in the
                        // middle of the bounds.
                        builder.include(SphericalUtil.interpolate(
                            center,
                            point,
                            -distanceToPointFromCenter,
                        ))
                    }
                }
            }
            // build() throws IllegalStateException when no point was included, and null is
            // returned then. The log only separates an empty list from zones with no usable
            // polygons.
            try {
                bounds = builder.build()
            } catch (e: IllegalStateException) {
                if (zonesList.isEmpty()) {
                    MyPrint.e("Can not calculate map bounds: there are no zones.")
                } else {
                    MyPrint.e("Can not calculate map bounds: there are no polygons in zones.")
                }
            }
            return bounds
        }

        /**
         * Mirrors points around the center as calculateMapBounds does, but uses each drawn zone's
         * single center point; zones whose point does not parse are skipped.
         */
        @JvmStatic
        fun calculateMapBoundsThroughZoneCenters(zonesList: List<Zone>, center: LatLng) : LatLngBounds? {
            val builder = LatLngBounds.Builder()
            var latLng: LatLng?
            val distanceToPointFromCenter = 1.0
            var bounds : LatLngBounds? = null
            for(zone in zonesList) {
                if (zone.draw == "1" ) {
                    latLng = convertStringToLatLng(zone.point)
                    latLng?.let {
                        builder.include(it)
                        builder.include(SphericalUtil.interpolate(
                            center,
                            latLng,
                            -distanceToPointFromCenter,
                        ))
                    }

                }
            }
            try {
                bounds = builder.build()
            } catch (e: IllegalStateException) {
                if (zonesList.isEmpty()) {
                    MyPrint.e("Can not calculate map bounds: there are no zones.")
                } else {
                    MyPrint.e("Can not calculate map bounds: there are no polygons in zones.")
                }
            }
            return bounds
        }

        /**
         * Covers the zone's center point plus the polygon of its first poiDetails entry, with no
         * mirroring; gives null when neither of them yields a point.
         */
        fun calculatePoiMapBounds(selectedZone: Zone?) : LatLngBounds? {
            val builder = LatLngBounds.Builder()
            var polygon:List<LatLng>
            var bounds : LatLngBounds? = null

            // Include zone center point
            selectedZone?.point?.let {convertStringToLatLng(it)}?.let { builder.include(it) }

            val zonePolygon: String? = selectedZone?.poiDetails?.get(0)?.poiZonePolygon
            if (zonePolygon != null) {
                polygon = convertPolygonToLatLngList(zonePolygon)
                for (point in polygon) {
                    builder.include(point)
                }
            }

            try {
                bounds = builder.build()
            } catch (e: IllegalStateException) {
                MyPrint.e("Can not calculate map bounds: there are no polygons in zones.")
            }
            return bounds
        }

        /**
         * Counts zones that have an id, allow parking and have a parseable polygon that the user
         * is inside or near. The count is only logged, and any count above zero returns true.
         */
        @JvmStatic
        fun hasZoneNearby(userLocation: Location, zoneList: List<Zone>): Boolean {
            var countOfZonesInside = 0
            val userLocationLatLng = LatLng(userLocation.latitude,userLocation.longitude)
            zoneList.forEach { zone ->
                if (zone.id  != null && !zone.isParkingForbidden()) {
                    val polygonLatLngList = convertPolygonToLatLngList(zone.polygon)
                    if (polygonLatLngList.isNotEmpty()) {
                        val bounds = LatLngBounds.builder()
                        polygonLatLngList.forEach { point ->
                            bounds.include(point)
                        }
                        // contains() tests the polygon's rectangular bounding box.
                        // isLocationOnEdge, with geodesic false, accepts points within accuracy
                        // metres of an edge, and dividing by 1.0 widens the Float to a Double.
                        if (bounds.build().contains(userLocationLatLng) || PolyUtil.isLocationOnEdge(
                                userLocationLatLng,
                                polygonLatLngList,
                                false,
                                userLocation.accuracy / 1.0
                            )
                        ) {
                            countOfZonesInside++
                        }
                    }
                }
            }
            MyPrint.d("Zone inside: $countOfZonesInside")
            // Returns true when at least one zone matches.
            return countOfZonesInside > 0
        }

        /**
         * Returns true at the first inner vertex found inside outerPolygon, with geodesic edges. A
         * null or empty innerPolygon gives false.
         */
        fun isPolygonOverlap(innerPolygon: List<LatLng>?, outerPolygon: List<LatLng>): Boolean {
            innerPolygon?.forEach { point ->
                if (PolyUtil.containsLocation(point, outerPolygon, true)) {
                    return true
                }
            }
            return false
        }

        /**
         * The first match wins, scanning subscriptions in order and then the zone's permits. A
         * match pairs the zone's permit id with the user's permit code; empty input or no match
         * gives null.
         */
        fun getSubscriptionPayment(userSubscriptionList: List<Subscription>?, zone: Zone?): PaymentSubscription? {
            if (userSubscriptionList.isNullOrEmpty() || zone == null) return null

            userSubscriptionList.forEach { userSubscription ->
                zone.parkingPermits.forEach { zoneParkingPermit ->
                    if (zoneParkingPermit.parkingPermitId == userSubscription.parkingPermitId) {
                        return PaymentSubscription(zoneParkingPermit.parkingPermitId, userSubscription.permitCode)
                    }
                }
            }
            return null
        }

        /**
         * Gives the center of the bounding box, not the area centroid. A string with no parseable
         * point leaves the builder empty, and build() then throws IllegalStateException, which is
         * not caught here.
         */
        @JvmStatic
        fun getPolygonCenterPoint(polygonString: String): LatLng {
            val latLngBuilder = LatLngBounds.Builder()
            convertPolygonToLatLngList(polygonString).forEach { latLngBuilder.include(it) }
            return latLngBuilder.build().center
        }
    }
}

/*
 * Builds ordered zone lists from a raw zone list. process stores each zone's input index, keeps
 * the first zone plus zones with draw "1" that allow parking, and puts a placeholder zone in front
 * based on the first zone's POI and user-location flags and a proximity check. sortZone then
 * spreads the zones around the first entry and adds an invisible zone at each end. getZoneRank
 * turns a position in such a list into a rank by its distance from the middle. processNearbyZone
 * separately picks zones around the user's location, ordered by the indices process stored.
 */
package com.melmetor.fenbevio.ui.maps

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.melmetor.fenbevio.responsemodels.zones.CannotRequestParking
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import kotlin.math.abs

class ProcessZoneUtils {
    companion object {

        /**
         * Sets originalPosition on every input zone, including dropped ones, and returns the kept
         * zones with at most one placeholder in front, reordered by sortZone.
         */
        @JvmStatic
        fun process(target: LatLng?, originalList: List<Zone>): List<Zone> {
            val zoneList = mutableListOf<Zone>()
            originalList.forEachIndexed { index, zone ->
                zone.originalPosition = index

                // The first zone is kept even when hidden or forbidden. Example: for [A, B with
                // draw "0", C], only A and C stay, with originalPosition 0 and 2.
                if (index == 0 || (zone.draw == "1" && !zone.isParkingForbidden())) {
                    zoneList.add(zone)
                }
            }
            // A POI first zone always gets a POI request placeholder; otherwise a placeholder is
            // added only when the list is empty or the user is not on the first zone.
            if (zoneList.isNotEmpty() && zoneList[0].isPoiZone) {
                zoneList.add(0, createRequestPoiZone(zoneList[0]))
            } else if (zoneList
                    .isNotEmpty() && !zoneList[0].userLocationOnZone || zoneList.isEmpty()) {
                // The proximity check is given the unfiltered originalList and 100, so zones
                // dropped above are still passed to it.
                val createRequestZone = if (hasZonesInProximity(
                        target,
                        100,
                        originalList
                    )){
                    createHasNearbyParkingZone()
                } else if (zoneList.isNotEmpty() && zoneList[0].isPoiZone) {
                    createRequestPoiZone(zoneList[0])
                } else {

                    createRequestParkingZone()
                }
                zoneList.add(0, createRequestZone)
            }

            // Any placeholder sits at index 0 here, so sortZone treats it as the entry the other
            // zones are arranged around.
            return sortZone(zoneList)
        }
        /**
         * Returns zones with an id and allowed parking whose polygon's bounding box contains the
         * user, or whose outline lies within the location's accuracy, ordered by originalPosition.
         */
        fun processNearbyZone(userLocation: Location, zoneList: List<Zone>): List<Zone> {
            val nearByZoneList = mutableListOf<Zone>()
            val userLatLng = LatLng(
                userLocation.latitude,
                userLocation.longitude
            )
            zoneList.forEach { zone ->
                if (zone.id != null && !zone.isParkingForbidden()) {

                    val polygonPoints = MapUtils.convertPolygonToLatLngList(zone.polygon)

                    // Zones whose polygon converts to no points are skipped, since
                    // LatLngBounds.Builder cannot build bounds without a point.
                    if (polygonPoints.isNotEmpty()) {
                        val boundsBuilder = LatLngBounds.builder()

                        polygonPoints.forEach { point ->
                            boundsBuilder.include(point)
                        }

                        val bounds = boundsBuilder.build()


                        // This tests the rectangle around the polygon, so a user inside that
                        // rectangle but outside a non-rectangular polygon still counts.
                        if (bounds.contains(userLatLng)) {

                            nearByZoneList.add(zone)
                        } else if (PolyUtil.isLocationOnEdge(
                                userLatLng,
                                polygonPoints,
                                false,
                                userLocation.accuracy / 1.0
                            )
                        ) {

                            // Reached when the user is outside the rectangle but within
                            // userLocation.accuracy meters of the outline; geodesic false treats
                            // edges as rhumb lines, and dividing by 1.0 turns the Float accuracy
                            // into a Double tolerance.
                            nearByZoneList.add(zone)
                        }
                    }
                }
            }

            // The order depends on originalPosition having been set beforehand by process or
            // processWithoutSort.
            return nearByZoneList.sortedBy {
                it.originalPosition
            }

        }


        /**
         * An empty id ranks 0; otherwise the index of the first zone with that id is passed to
         * getRealRankFromFakeRank.
         */
        @JvmStatic
        fun getZoneRank(id: String, zoneList: List<Zone>): Int {
            if (id.isEmpty()) {
                return 0
            }

            var fakeRank = zoneList.indexOfFirst {
                id == it.id
            }
            return getRealRankFromFakeRank(fakeRank, zoneList.size)

        }

        // Rank by distance from the middle of the list: positions before it give odd ranks, positions after it even ranks
        private fun getRealRankFromFakeRank(fakeRank: Int, listSize: Int): Int {
            MyPrint.d("Tracking: fakeRank:${fakeRank} listSize:${listSize}")

            return when {

                // Lists shorter than three give every position rank 0.
                listSize < 3 -> {
                    0
                }

                // Even size: the middle is listSize / 2. For size 4, positions 0, 1, 2, 3 give
                // ranks 3, 1, 0, 2.
                listSize % 2 == 0 -> {
                    val normalTrunc = listSize / 2
                    when {
                        fakeRank < normalTrunc -> {
                            (abs(normalTrunc - fakeRank)) * 2 - 1
                        }

                        fakeRank == normalTrunc -> {
                            0
                        }

                        else -> {
                            (abs(normalTrunc - fakeRank)) * 2

                        }
                    }

                }

                else -> {
                    // Odd size: the middle is (listSize - 1) / 2. For size 7, positions 0 to 6
                    // give ranks 5, 3, 1, 0, 2, 4, 6, so in the sortZone result [I, D, B, A, C, E,
                    // I], A ranks 0, B 1, C 2, D 3 and E 4.
                    val normalTrunc = (listSize / 2.0 - 0.5).toInt()
                    when {
                        fakeRank < normalTrunc -> {
                            (abs(normalTrunc - fakeRank)) * 2 - 1
                        }

                        fakeRank == normalTrunc -> {
                            0
                        }

                        else -> {
                            (abs(normalTrunc - fakeRank)) * 2

                        }
                    }
                }
            }
        }

        // Places zones alternately before and after the first one, framed by invisible zones
        fun sortZone(originalList: List<Zone>): List<Zone> {
            val sortedList = mutableListOf<Zone>()
            // Example: [A, B, C, D, E] becomes [D, B, A, C, E]. Index 0 and odd indices are
            // inserted at the front and even indices are appended, so later zones alternate
            // between the left and right of A.
            originalList.forEachIndexed { index, zone ->
                if (index == 0) {
                    sortedList.add(0, zone)
                } else if (index % 2 == 0) {
                    sortedList.add(zone)
                } else {
                    sortedList.add(0, zone)
                }
            }
            sortedList.add(0, createInvisibleZone())
            // An empty input still yields three entries: invisible, request-parking placeholder,
            // invisible.
            if (originalList.isEmpty()) {
                sortedList.add(createRequestParkingZone())
            }
            sortedList.add(createInvisibleZone())
            return sortedList
        }

        /**
         * The placeholder factories share this Zone layout and differ only in the tag string near
         * the end, the CannotRequestParking flag, and, for the POI variant, one extra true flag
         * and the copied poiDetails.
         */
        private fun createRequestParkingZone(): Zone {
            return Zone(
                null, CannotRequestParking(true, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, false, false, null, null, null, ArrayList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("request_parking_zone"), false, null, 0
            )
        }

        fun createInvisibleZone(): Zone {
            return Zone(
                null, CannotRequestParking(true, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, false, false, null, null, null, ArrayList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("invisible_parking_zone"), false, null, 0
            )
        }

        private fun createSearchZone(): Zone {
            return Zone(
                null, CannotRequestParking(false, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, false, false, null, null, null, ArrayList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("search_zone"), false, null, 0
            )
        }

        @JvmStatic
        fun createDrivingZone(): Zone {
            return Zone(
                null, CannotRequestParking(false, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, false, false, null, null, null, ArrayList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("driving_zone"), false, null, 0
            )
        }
        /**
         * process chooses this placeholder when hasZonesInProximity returns true for the target.
         */
        private fun createHasNearbyParkingZone(): Zone {
            return Zone(
                null, CannotRequestParking(false, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, false, false, null, null, null, ArrayList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("nearby_zone_available"), false, null, 0
            )
        }

        /**
         * Only poiDetails is taken from the given zone; every other field is a fixed placeholder
         * value.
         */
        fun createRequestPoiZone(poiZone: Zone): Zone {

            return Zone(
                null, CannotRequestParking(true, null, null), null, null, null, null,
                null, null, "0", null, null, false, false, false, null, false, false,
                null, null, null, true, false, null, null, null, ArrayList(),
                null, poiZone.poiDetails, null, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, false, false, false, false, true,
                null, null, mutableListOf("poi_zone"), false, null, 0
            )
        }
        /**
         * Uses the same filtering and originalPosition tagging as process but adds no placeholder
         * and does no sortZone reordering; && binds tighter than ||, so the condition matches
         * process.
         */
        @JvmStatic
        fun processWithoutSort(target: LatLng?, originalList: List<Zone>): List<Zone> {
            val zoneList: MutableList<Zone> = ArrayList()
            originalList.forEachIndexed { index: Int, zone: Zone ->
                zone.originalPosition = index

                if (index == 0 || zone.draw == "1" && !zone.isParkingForbidden()) {
                    zoneList.add(zone)
                }
            }
            return zoneList
        }
    }

}

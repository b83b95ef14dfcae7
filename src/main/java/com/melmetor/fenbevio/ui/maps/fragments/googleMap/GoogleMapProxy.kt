/*
 * Wraps a Google Maps GoogleMap behind the MapProxy interface: it draws parking zones as polygons,
 * markers and entrance overlays, draws driving routes fetched from the Directions web service, and
 * moves the camera to fit them. The map and all icon fields are lateinit and must be assigned
 * before any drawing or camera call. Routing flows from routingOnce or routingRealtime into
 * routing, which compares the user's distance to the target against a FAR/CLOSE state and the last
 * drawn line to decide whether to request a new route. That request goes through drawRoute, whose
 * callback draws the line on the UI thread, reports the ETA and then updates the routing flags.
 * The nullable shape fields hold what is currently drawn, so each redraw removes the previous
 * shape before adding a new one.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import androidx.core.content.ContextCompat
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.model.DirectionsResult
import com.google.maps.model.TravelMode
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.EntryPoint
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus.PARKING_ENDED
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus.PARKING_REQUEST_TIMED_OUT
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus.PARKING_STARTED
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus.PROVIDER_DECLINED_CHECK_IN
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.RoutingState
import com.melmetor.fenbevio.ui.maps.isCameraZone
import com.melmetor.fenbevio.ui.maps.isGarageZone
import com.melmetor.fenbevio.ui.maps.isNotParkingZone
import com.melmetor.fenbevio.ui.maps.isParked
import com.melmetor.fenbevio.ui.maps.isPaymentAllowed
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import kotlin.math.abs

/**
 * The four colours are used in pairs: the light grey and light green values fill polygons and
 * direction lines, and the plain grey and green values are their matching strokes and the route
 * colour.
 */
class GoogleMapProxy(
    override val colorGrey: Int,
    override val colorLightGrey: Int,
    override val colorGreen: Int,
    override val colorLightGreen: Int
) : MapProxy<GoogleMap, Polygon, Marker, GroundOverlay, BitmapDescriptor> {
    /**
     * Every member reads this map, so it must be assigned before any other call; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var map: GoogleMap
    /**
     * Starts at 16.5 and is overwritten with the camera zoom each time a swipe animation finishes
     * or is cancelled, so callers can reuse the zoom that the bounds fit produced.
     */
    override var zoomLevelForCurrentZoneList = 16.5F
    /**
     * Passed to CarDrivingAnimation by driving and drivingV2 to move the car marker between
     * location updates.
     */
    private val interpolator = CustomInterpolator.LatLngLinearFixedInterpolator()

    /**
     * Parking polygon drawn by activeParking; kept so the next call can remove it first.
     */
    private var parkingPolygon: Polygon? = null
    /**
     * Request polygon last drawn by addRequestPolygonToMap, which removes it before drawing a new
     * one.
     */
    private var requestPolygon: Polygon? = null
    /**
     * Direction line drawn by drawDirection; removed before each redraw and whenever a routing
     * line replaces it.
     */
    private var directionLine: Polyline? = null
    /**
     * Route line drawn by drawRoute; its points drive the on-route checks and camera bounds in
     * routing.
     */
    private var routingLine: Polyline? = null
    /**
     * Red outline drawn by drawSafeZoneBoundaries; kept so a redraw removes the previous one.
     */
    private var safeZone: Polygon? = null
    private var parkingMarker: Marker? = null
    /**
     * Marker placed at the camera target by addMidPointMarker.
     */
    private var midPointMarker: Marker? = null
    /**
     * Car marker shared by the driving modes and drawCarRealtime; driving and drivingV2 only
     * create it when it is null.
     */
    private var car: Marker? = null
    private var userLastLocation: Location? = null
    /**
     * When true, the next routing call requests a fresh route; routingOnce sets it and the
     * drawRoute finish action clears it.
     */
    private var needToRouting = true
    /**
     * True after a FAR route is drawn while the user is more than 500 m from it; while set,
     * routing waits for the user to reach the line instead of asking for another route.
     */
    private var isRoutingPending: Boolean = false
    /**
     * FAR or CLOSE relative to a 50 m distance from the target; crossing that distance in either
     * direction forces a new route.
     */
    private var routingState: RoutingState = RoutingState.FAR
    /**
     * Guards against overlapping Directions requests; set just before drawRoute and cleared in its
     * finish action or on failure.
     */
    private var isRouting: Boolean = false
    /**
     * When true, routing moves the camera automatically; unlockRoutingMap clears it, and
     * lockRoutingMap and a first route set it.
     */
    private var isRoutingMapLocked: Boolean = true

    // Icons
    override lateinit var carIcon: BitmapDescriptor
    /**
     * These lateinit descriptors, like carIcon, must be set before any drawing call uses them;
     * carIconRound is the car drawn during routing, while carIcon is used in the driving modes.
     */
    override lateinit var carIconRound: BitmapDescriptor
    override lateinit var pinPriceIcon: BitmapDescriptor
    override lateinit var midPointIconSupported: BitmapDescriptor
    override lateinit var midPointIconUnsupported: BitmapDescriptor
    override lateinit var entranceIcon: BitmapDescriptor
    override lateinit var cameraParkingZoneIcon: BitmapDescriptor
    override lateinit var surfaceParkingZoneIcon: BitmapDescriptor
    override lateinit var garageParkingZoneIcon: BitmapDescriptor
    override lateinit var unsupportedZoneIcon: BitmapDescriptor
    override lateinit var unsupportedGarageZoneIcon: BitmapDescriptor

    /**
     * A single point is shown with newLatLngZoom at the given zoomLevel; two or more points are
     * fitted as bounds, which ignores zoomLevel. An empty list leaves the camera where it is.
     */
    override fun zoomMap(latLngs: List<LatLng>, zoomLevel: Float, animate: Boolean, resources: Resources?) {
        if (latLngs.isEmpty()) return
        val cameraUpdate = if (latLngs.size > 1) {
            val builder = LatLngBounds.Builder()
            latLngs.forEach { latLng -> builder.include(latLng) }

            // With resources the screen size is passed explicitly, so the bounds update does not
            // depend on the map view's laid-out size; a 1080 px wide screen gives padding 1080 /
            // 10 + 10 = 118 px.
            if (resources != null) {
                val width = resources.displayMetrics.widthPixels
                val height = resources.displayMetrics.heightPixels
                val padding = (width / 10) + 10 // offset from edges of the map 10% of screen
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    width,
                    height,
                    padding
                )
            } else {
                // Without resources the map view's own size is used with a fixed 100 px padding,
                // which requires the map view to have been laid out.
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    100
                )
            }

        } else CameraUpdateFactory.newLatLngZoom(latLngs[0], zoomLevel)

        // animateCamera eases to the new position while moveCamera jumps there at once.
        if (animate)
            map.animateCamera(cameraUpdate)
        else
            map.moveCamera(cameraUpdate)
    }

    /**
     * Falls back to 0,0 when the camera position is null.
     */
    override val center: LatLng get() = map.cameraPosition?.target ?: LatLng(0.0, 0.0)

    /**
     * Centres on latLng at zoomLevel over duration milliseconds and forwards the map's finish and
     * cancel callbacks to the two given actions.
     */
    override fun animateMapZoom(
        latLng: LatLng,
        zoomLevel: Float,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit
    ) {
        // create center location with the given zoom level
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            latLng,
            zoomLevel
        )
        // dispatch actions onFinish and onCancel
        map.animateCamera(
            cameraUpdate,
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    onFinishAction()
                }

                override fun onCancel() {
                    onCancelAction()
                }
            }
        )
    }

    /**
     * The map keeps one listener of each kind, so each of these setters replaces whatever was set
     * before.
     */
    override fun setOnMapIdleListener(action: () -> Unit) {
        map.setOnCameraIdleListener { action.invoke() }
    }

    override fun setOnMapMoveListener(action: () -> Unit) {
        map.setOnCameraMoveListener { action.invoke() }
    }

    override fun setOnMapMoveStartedListener(action: (reason: Int) -> Unit) {
        map.setOnCameraMoveStartedListener { reason -> action.invoke(reason) }
    }

    override fun setOnMarkerClickListener(action: (marker: Marker) -> Unit) {
        map.setOnMarkerClickListener {
            action.invoke(it)
            // Returning true tells the map the click is handled, so its default behaviour of
            // centring on the marker and opening the info window does not run.
            true // consume touch event
        }
    }

    /**
     * Converts a coordinate to pixel coordinates using the current camera projection.
     */
    override fun toScreenPoint(latLng: LatLng) = map.projection.toScreenLocation(latLng)

    override val zoomLevel: Float get() = map.cameraPosition.zoom

    /**
     * map.clear() removes every shape from the map, but only car is reset here, so driving and
     * drivingV2 create a fresh car marker on their next call.
     */
    override fun clearMap() {
        MyPrint.d("clear all markers, overlays, and polylines from the map", "MAP")
        map.clear()
        car?.remove()
        car = null
    }

    /**
     * Converts a screen pixel back to a coordinate, giving 0,0 when no projection is available.
     */
    override fun toMapLatLng(point: Point) = map.projection?.fromScreenLocation(point) ?: LatLng( 0.0,0.0)

    /**
     * Builds one zone's shapes: a polygon and entrance overlays that are visible only for the
     * selected drawn zone, and a centre marker that is visible only for drawn zones that are not
     * selected, so the selected zone shows its outline in place of its icon.
     */
    override fun addPolygonToMap(
        zone: Zone,
        selectedZone: Zone?,
        polygonString: String
    ): ZoneShape<Polygon, Marker, GroundOverlay> {
        // Forbidden zones are grey; otherwise a paymentIsAllowed value of "1" gives light green,
        // and any other value gives light grey.
        val zonePolygonColor = when {
            zone.isParkingForbidden() -> colorLightGrey
            zone.id != selectedZone?.id && zone.paymentIsAllowed == "1" -> colorLightGreen
            zone.paymentIsAllowed == "1" -> colorLightGreen
            else -> colorLightGrey
        }

        // MapUtils turns the zone's polygon string into the ordered vertex list used for the
        // outline.
        val convertPolygonToLatLngList =
            MapUtils.convertPolygonToLatLngList(polygonString)

        // For example, a selected zone with draw "0" is not treated as selected, so both its
        // polygon and its marker stay hidden.
        val isSelectedPolygon = selectedZone?.id == zone.id && zone.draw == "1"

        // The order matters: the not-parking test runs first, so a garage that does not allow
        // parking gets the unsupported garage icon, and a camera zone is tested before the garage
        // test.
        val zoneIcon = when {
            isNotParkingZone(zone) -> if (isGarageZone(zone)) unsupportedGarageZoneIcon else unsupportedZoneIcon
            isCameraZone(zone) -> cameraParkingZoneIcon
            isGarageZone(zone) -> garageParkingZoneIcon
            else -> surfaceParkingZoneIcon
        }

        // Each entry point becomes a 7.5 m wide ground overlay rotated by its angle, anchored at
        // its bottom centre and raised to zIndex 1 above the polygon. A zone flagged with entry
        // points but holding a null list gets one EntryPoint built from "0.0", null overlays are
        // dropped, and zones without entry points get null.
        val entrances = if (zone.hasEntryPoints)
            (zone.entryPoints ?: arrayListOf(EntryPoint("0.0")))
                .map { map.addGroundOverlay(
                    GroundOverlayOptions()
                        .image(entranceIcon)
                        .bearing(it.angle.toFloat())
                        .anchor(0.5f,1.0f)
                        .zIndex(1.0f)
                        .visible(isSelectedPolygon)
                        .position(LatLng(it.lat, it.lng), 7.5f)
                ) }
                .mapNotNull { it }
                .toMutableList() else
            null
// create the polygon without setting clickable to true
        val polygon = PolygonOptions().addAll(convertPolygonToLatLngList)
            .fillColor(zonePolygonColor)
            .strokeColor(if (zonePolygonColor == colorLightGrey) colorGrey else colorGreen)
            .strokeWidth(5f)
            .visible(isSelectedPolygon)

        // The marker sits on the zone's point string, or at 0,0 when that string cannot be parsed,
        // and is centred on it with a 0.5, 0.5 anchor.
        val options = MarkerOptions()
            .position(MapUtils.convertStringToLatLng(zone.point) ?: LatLng( 0.0,0.0))
            .anchor(
                0.5f,
                0.5f
            )
            .visible(zone.draw == "1" && selectedZone?.id != zone.id)
            .icon(zoneIcon)
        // The returned ZoneShape holds the new polygon, marker and overlays; this proxy keeps no
        // reference to them, so removing them is left to whoever holds the ZoneShape.
        MyPrint.d("addPolygonToMap(): start drawing")
        return ZoneShape(
            map.addPolygon(polygon)!!,
            map.addMarker(options),
            entrances,
            zone
        )
    }

    /**
     * Fits the camera to bounds that MapUtils derives from the zone list and the current centre,
     * on a screen-sized box with 10% padding. When no bounds come back, the method returns before
     * animating and neither action is ever called.
     */
    override fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        // The double-bang operator throws if the map has no camera position.
        val center = map.cameraPosition?.target!!

        val builder = MapUtils.calculateMapBounds(zoneList, center) ?: return
        val width = resources.displayMetrics.widthPixels
        val boundsUpdate = CameraUpdateFactory.newLatLngBounds(
            builder,
            width,
            resources.displayMetrics.heightPixels,
            (width / 10) + 10 // offset from edges of the map 10% of screen
        )
        // wrap all updates into CancelableCallback to track and recalculate cameraPosition
        //and dispatch actions onFinish and onCancel
        map.animateCamera(
            boundsUpdate,
            duration,
            object : GoogleMap.CancelableCallback {
                // The zoom is recorded on both finish and cancel, so a cancelled swipe still
                // stores the zoom the camera had reached.
                override fun onFinish() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onFinishAction()
                }

                override fun onCancel() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onCancelAction()
                }
            })

    }

    /**
     * Unlike the other overload, the bounds pass through the zone centres, are widened to include
     * the user's location when it is known, and use the map's own size with a fixed 120 px
     * padding.
     */
    override fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
        userNewLocation: Location?
    ) {
        val center = map.cameraPosition?.target!!
        var bounds = MapUtils.calculateMapBoundsThroughZoneCenters(zoneList, center) ?: return

        // including() returns new bounds rather than changing the old ones, hence the
        // reassignment.
        if (userNewLocation != null) bounds = bounds.including(LatLng(userNewLocation.latitude, userNewLocation.longitude))

        val boundsUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds,
            120
        )
        // wrap all updates into CancelableCallback to track and recalculate cameraPosition
        //and dispatch actions onFinish and onCancel
        map.animateCamera(
            boundsUpdate,
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onFinishAction()
                }

                override fun onCancel() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onCancelAction()
                }
            })
    }

    /**
     * Adds a plain centred marker with the default icon and keeps no reference to it.
     */
    private fun addMarker(latLng: LatLng) {
        val markerOptions = MarkerOptions()
            .anchor(0.5f, 0.5f)
            .position(latLng)

        map.addMarker(markerOptions)
    }

    /**
     * Bounds come from the selected zone alone; a null zone or a null result returns without
     * animating and without calling either action.
     */
    override fun animateMapWhenSwipeToPoiZone(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        val builder = MapUtils.calculatePoiMapBounds(selectedZone) ?: return
        val width = resources.displayMetrics.widthPixels
        val boundsUpdate = CameraUpdateFactory.newLatLngBounds(
            builder,
            width,
            resources.displayMetrics.heightPixels,
            (width / 10) + 10 // offset from edges of the map 10% of screen
        )
        // wrap all updates into CancelableCallback to track and recalculate cameraPosition
        //and dispatch actions onFinish and onCancel
        map.animateCamera(
            boundsUpdate,
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onFinishAction()
                }

                override fun onCancel() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onCancelAction()
                }
            })
    }

    /**
     * Same as animateMapWhenSwipeToPoiZone except the fit box is shorter by the map_margin_bottom
     * dimension; for example a 2340 px screen with a 600 px margin fits the zone into 1740 px of
     * height.
     */
    override fun animateMapWhenSwipeToPoiZoneV2(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        val builder = MapUtils.calculatePoiMapBounds(selectedZone) ?: return
        val width = resources.displayMetrics.widthPixels
        val boundsUpdate = CameraUpdateFactory.newLatLngBounds(
            builder,
            width,
            resources.displayMetrics.heightPixels -
                    resources.getDimensionPixelSize(R.dimen.map_margin_bottom),
            (width / 10) + 10 // offset from edges of the map 10% of screen
        )
        // wrap all updates into CancelableCallback to track and recalculate cameraPosition
        //and dispatch actions onFinish and onCancel
        map.animateCamera(
            boundsUpdate,
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onFinishAction()
                }

                override fun onCancel() {
                    zoomLevelForCurrentZoneList = map.cameraPosition.zoom
                    onCancelAction()
                }
            })
    }

    /**
     * Returns null when the zone has no polygon string or its draw flag is not "1"; otherwise it
     * draws a light green polygon with a 1 px green stroke and returns it without storing it.
     */
    override fun addParkingPolygonToMap(parkingData: ParkingData) =
        parkingData.zoneData.polygon?.let { MapUtils.convertPolygonToLatLngList(it) }?.let {
            PolygonOptions().addAll(it)
                .fillColor(colorLightGreen)
                .strokeColor(colorGreen)
                .strokeWidth(1f)
        }?.takeIf { parkingData.zoneData.draw == "1" }?.let {
            MyPrint.d("addParkingPolygonToMap(): start drawing")
            map.addPolygon(it)
        }

    /**
     * The old request polygon is removed first, so it disappears even when nothing new is drawn. A
     * new one is drawn only when the vertex list is non-empty and draw is not "0"; declined or
     * timed-out requests are grey and every other status is light green.
     */
    override fun addRequestPolygonToMap(zone: Zone, parkingStatus: ParkingStatus): Polygon? {
        requestPolygon?.remove()
        return zone.polygon
            .let { it?.let { MapUtils.convertPolygonToLatLngList(it) } }
            ?.takeUnless { it.isNullOrEmpty() || zone.draw == "0" }
            ?.let { polygon ->
                val fillColor = when (parkingStatus) {
                    // Draw as light gray when parking request or check-in is declined or timed out
                    PROVIDER_DECLINED_PARKING_REQUEST,
                    PROVIDER_DECLINED_CHECK_IN,
                    PARKING_REQUEST_TIMED_OUT -> colorLightGrey

                    // Draw as light green in every other case
                    else -> colorLightGreen
                }

                // Set stroke color based on fillColor parameter
                val strokeColor =
                    if (fillColor == colorLightGreen) colorGreen
                    else colorGrey

                PolygonOptions().addAll(polygon)
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(1f)
            }?.let {
                MyPrint.d("addRequestPolygonToMap(): start drawing")
                requestPolygon = map.addPolygon(it)
                requestPolygon
            }
    }

    /**
     * Map padding shifts the centre used by later camera updates and keeps map controls clear of
     * overlapping views.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) =
        map.setPadding(left, top, right, bottom)

    /**
     * Turns off the my-location layer and follows the user with a car marker, creating it once.
     * The camera zooms by speed, is rotated to the travel bearing and tilted 18 degrees, and keeps
     * the rest of its current position.
     */
    override fun driving(userLocation: Location) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.isMyLocationEnabled = false
        // car marker not drawn yet
        if (car == null) {
            val carMap = MarkerOptions()
                .icon(carIcon)
                .anchor(0.5f, 0.5f)
                .position(
                    LatLng(
                        userLocation.latitude,
                        userLocation.longitude
                    )
                )
            car = map.addMarker(carMap)
        }
        // Location speed is in metres per second, so 7 m/s falls in the second band and gives zoom
        // 17.5, while anything from 15 m/s upward gives 16.5.
        val currentZoom = when {
            userLocation.speed < 5 -> 18F
            userLocation.speed < 10 -> 17.5F
            userLocation.speed < 15 -> 17F
            else -> 16.5F
        }

        val cameraPosition: CameraPosition = CameraPosition.builder(map.cameraPosition)
            .bearing(userLocation.bearing)
            .zoom(currentZoom)
            .tilt(18F)
            .target(
                LatLng(userLocation.latitude, userLocation.longitude)
            ).build()
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )

        // The marker is moved to the new location along the shared interpolator without changing
        // its rotation.
        CarDrivingAnimation.animateCarNoRotation(car!!, userLocation, interpolator)
    }

    /**
     * Same camera behaviour as driving, but the my-location layer stays on and a new car marker is
     * anchored at 1.3 of its height, so the icon is drawn above the location point rather than
     * over it.
     */
    override fun drivingV2(userLocation: Location) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.isMyLocationEnabled = true
        // car marker not drawn yet
        if (car == null) {
            val carMap = MarkerOptions()
                .icon(carIcon)
                .anchor(0.5f, 1.3f)
                .position(
                    LatLng(
                        userLocation.latitude,
                        userLocation.longitude
                    )
                )
            car = map.addMarker(carMap)
        }
        val currentZoom = when {
            userLocation.speed < 5 -> 18F
            userLocation.speed < 10 -> 17.5F
            userLocation.speed < 15 -> 17F
            else -> 16.5F
        }

        val cameraPosition: CameraPosition = CameraPosition.builder(map.cameraPosition)
            .bearing(userLocation.bearing)
            .zoom(currentZoom)
            .tilt(18F)
            .target(
                LatLng(userLocation.latitude, userLocation.longitude)
            ).build()
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )

        CarDrivingAnimation.animateCarNoRotation(car!!, userLocation, interpolator)
    }

    /**
     * Runs a synchronous Directions request from the user to the zone's nearest entry point;
     * Android forbids network calls on the main thread, so this must be called off it. A failed
     * request yields null from awaitIgnoreError and an empty list here.
     */
    override fun showRouteToParkingSpot(
        zone: Zone,
        userLocation: Location,
        apiKey: String
    ): List<com.google.maps.model.LatLng> {
        val context = GeoApiContext.Builder()
            .apiKey(apiKey).build()
        val nearestEntryPoint = getNearestEntryPoint(userLocation, zone)

        val result = DirectionsApi.newRequest(context)
            .origin(
                com.google.maps.model.LatLng(
                    userLocation.latitude,
                    userLocation.longitude
                )
            )
            .destination(nearestEntryPoint?.let { unwrapLatLng(it) })
            .mode(TravelMode.DRIVING)
            .awaitIgnoreError()
        // Shutting down the context ends the threads the client started for this one request.
        context.shutdown()

        return result?.let { processDirectionResult(it) } ?: emptyList()
    }

    /**
     * Draws the given route as a 10 px geodesic line, light green for zones that allow payment and
     * light grey otherwise, and extends it to the entry point nearest the route's last point.
     */
    override fun drawDirection(
        zone: Zone,
        latLngList: List<com.google.maps.model.LatLng>
    ) {
        directionLine?.remove()

        val polylineOptions =
            addAll(PolylineOptions(), latLngList)
                .width(10f)
                .jointType(JointType.ROUND)
                .geodesic(true)
                .color(if (isPaymentAllowed(zone)) colorLightGreen else colorLightGrey)

        val nearestEntryPoint = getNearestEntryPoint(polylineOptions, zone)
        polylineOptions.add(*arrayOf(nearestEntryPoint))
        directionLine = map.addPolyline(polylineOptions)
    }

    override fun removeDirectionLine() {
        directionLine?.remove()
    }

    /**
     * With no entry points the zone's own point is returned. Otherwise each entry point is
     * compared by spherical distance to the polyline's last point, and because the test is
     * less-than-or-equal, the later entry wins a tie.
     */
    private fun getNearestEntryPoint(polylineOptions: PolylineOptions?, zone: Zone): LatLng? {
        val entryPoints = zone.entryPoints

        return if (entryPoints.isNullOrEmpty())
            MapUtils.convertStringToLatLng(zone.point)
        else {
            var nearestPoint: LatLng? = null
            val targetPoint = polylineOptions?.points?.last()
            entryPoints.forEach {
                val entryLatLng = LatLng(it.lat, it.lng)
                if (nearestPoint == null) nearestPoint = entryLatLng
                if (SphericalUtil.computeDistanceBetween(
                        entryLatLng,
                        targetPoint
                    ) <= SphericalUtil.computeDistanceBetween(
                        nearestPoint,
                        targetPoint
                    )
                ) nearestPoint = entryLatLng
            }

            nearestPoint
        }
    }

    /**
     * Same selection as the overload above, measured from the user's location; for example entries
     * 120 m and 80 m away give the 80 m one.
     */
    private fun getNearestEntryPoint(userLocation: Location, zone: Zone): LatLng? {
        val entryPoints = zone.entryPoints

        return if (entryPoints.isNullOrEmpty())
            MapUtils.convertStringToLatLng(zone.point)
        else {
            var nearestPoint: LatLng? = null
            val targetPoint = LatLng(userLocation.latitude, userLocation.longitude)
            entryPoints.forEach {
                val entryLatLng = LatLng(it.lat, it.lng)
                if (nearestPoint == null) nearestPoint = entryLatLng
                if (SphericalUtil.computeDistanceBetween(
                        entryLatLng,
                        targetPoint
                    ) <= SphericalUtil.computeDistanceBetween(
                        nearestPoint,
                        targetPoint
                    )
                ) nearestPoint = entryLatLng
            }

            nearestPoint
        }
    }

    /**
     * The Maps SDK and the Directions web-service client each have their own LatLng class; these
     * two helpers convert between them.
     */
    private fun wrapLatLng(latLng: com.google.maps.model.LatLng) =
        LatLng(latLng.lat, latLng.lng)

    private fun unwrapLatLng(latLng: LatLng) =
        com.google.maps.model.LatLng(latLng.latitude, latLng.longitude)

    /**
     * Forces a new route request on this call, unless a request is already in flight.
     */
    override fun routingOnce(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (eta: Long) -> Unit
    ) {
        needToRouting = true
        routing(userNewLocation, zone, apiKey, isRequestZone, serviceParking, updateRouting)
    }

    /**
     * Skips routing entirely once the service parking counts as parked.
     */
    override fun routingRealtime(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (eta: Long) -> Unit
    ) {
        if (isParked(serviceParking)) return
        routing(userNewLocation, zone, apiKey, isRequestZone, serviceParking, updateRouting)
    }

    override fun routing(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (eta: Long) -> Unit
    ) {
        // Only one route request runs at a time; isRouting is set just before drawRoute and
        // cleared inside its finish action, or when the request fails, so calls that arrive while
        // a Directions request is in flight return here without doing anything.
        if (isRouting) return

        // A null serviceParking is treated as PARKING_ENDED.
        val firebaseParkingStatus = serviceParking?.let { it.statusNameToParkingStatus() } ?: PARKING_ENDED

        MyPrint.d("routing(): firebaseParkingStatus = $firebaseParkingStatus", "PARKING_ROUTING")

        // Once parking has started, the car marker is removed and a new route is forced, so
        // drawRoute runs with the new status.
        if (car != null && firebaseParkingStatus == PARKING_STARTED) {
            car?.remove()
            needToRouting = true
        }

        // Always hide the my-location button
        map.uiSettings.isMyLocationButtonEnabled = false

        // Without a location the camera jumps to the zone point at zoom 16.5, or to 0,0 if that
        // string cannot be parsed, and no route is requested.
        if (userNewLocation == null) {
            val t = MapUtils.convertStringToLatLng(zone.point) ?: LatLng( 0.0,0.0)
            zoomMap( arrayListOf(t), 16.5F, false, null)
        } else {
            val firstLatLng = LatLng(userNewLocation.latitude, userNewLocation.longitude)
            // Drawn zones route to their nearest entry point; other zones route to the service
            // parking's coordinates. When neither gives a target, nothing below runs.
            val nearestEntryPoint = if (zone.draw == "1") {
                getNearestEntryPoint(userNewLocation, zone)
            } else
                serviceParking?.let { LatLng(it.latitude, it.longitude) }

            nearestEntryPoint?.let {
                val distance = SphericalUtil.computeDistanceBetween(firstLatLng, it)
                MyPrint.d(
                    "routingRealtime(): distance = $distance, routingState = $routingState",
                    "PARKING_ROUTING"
                )

                // For example, in the FAR state a distance of 42 m forces a new route, and in the
                // CLOSE state a distance of 61 m does the same.
                if (distance <= 50.0 && routingState == RoutingState.FAR
                    || distance > 50.0 && routingState == RoutingState.CLOSE
                ) {
                    MyPrint.d("routingRealtime(): need to routing", "PARKING_ROUTING")
                    needToRouting = true
                }
                MyPrint.d("routingRealtime(): needToRouting = $needToRouting", "PARKING_ROUTING")
                // When a line already exists and no new route is needed, only the FAR state does
                // work: it checks whether the user is within 500 m of the line, measured
                // geodesically.
                if (!routingLine?.points.isNullOrEmpty() && !needToRouting) {
                    MyPrint.d("routingRealtime(): routingState = $routingState", "PARKING_ROUTING")
                    if (routingState == RoutingState.FAR) {
                        val isCarOnRoute = PolyUtil.isLocationOnPath(
                            firstLatLng,
                            routingLine?.points,
                            true,
                            500.0
                        )
                        MyPrint.d(
                            "routingRealtime(): isRoutingPending = $isRoutingPending, isCarOnRoute = $isCarOnRoute",
                            "PARKING_ROUTING"
                        )
                        // While pending, reaching the line clears the pending flag; when not
                        // pending, leaving the line forces a new route on the next call.
                        if (isRoutingPending) {
                            if (isCarOnRoute) {
                                isRoutingPending = false
                                MyPrint.d(
                                    "routingRealtime(): isRoutingPending -> $isRoutingPending",
                                    "PARKING_ROUTING"
                                )
                            }
                        } else if (!isCarOnRoute) {
                            needToRouting = true
                            MyPrint.d(
                                "routingRealtime(): needToRouting -> $needToRouting",
                                "PARKING_ROUTING"
                            )
                        }
                        // If the camera is locked, it is refitted to show the car and the target.
                        if (isRoutingMapLocked)
                            zoomCameraCoveringCar(firstLatLng, zone)
                    } // else -> do nothing
                } else {
                    // A missing or empty line means this is the first route, which re-locks the
                    // camera.
                    val firstRoute = if (routingLine?.points.isNullOrEmpty()) true else false

                    if (firstRoute) isRoutingMapLocked = true

                    // Set before the asynchronous request so that calls arriving in the meantime
                    // return at the top of this method.
                    isRouting = true
                    drawRoute(
                        firstLatLng,
                        it,
                        zone,
                        firebaseParkingStatus,
                        apiKey,
                        updateRouting
                    ) {
                        // Runs on the UI thread after the line is drawn, or at once when parked.
                        // Within 50 m the camera, if locked, centres at zoom 18; farther away it
                        // fits the route, and pending is set when the user lies more than 500 m
                        // from the new line.
                        needToRouting = false
                        routingState = if (distance <= 50.0) {
                            if (isRoutingMapLocked)
                                zoomCameraFitZoomLevel(firstLatLng, it)
                            isRoutingPending = false
                            RoutingState.CLOSE
                        } else {
                            zoomCameraCoveringRoute(it)
                            isRoutingPending = (routingLine == null)
                                    || !PolyUtil.isLocationOnPath(
                                firstLatLng,
                                routingLine!!.points,
                                true,
                                500.0
                            )
                            RoutingState.FAR
                        }
                        isRouting = false
                        MyPrint.d(
                            "routingRealtime(): isRoutingPending -> $isRoutingPending, routingState -> $routingState",
                            "PARKING_ROUTING"
                        )
                    }
                }
                // drawRoute returns before its request completes, so the car marker is redrawn at
                // the new location on every call, even while a route is still loading.
                drawCarRealtime(firstLatLng, zone, serviceParking)
            }
        }
    }

    /**
     * Used during active parking: it requests no route, removes both lines and shows the car
     * together with the target in one camera fit.
     */
    override fun routingActiveParking(
        userNewLocation: Location?,
        zone: Zone,
        serviceParking: ServiceParking?,
        shouldNotZoomIn: Boolean
    ) {
        resetMapBeforeRouting(serviceParking)

        if (userNewLocation == null) {
            val t = MapUtils.convertStringToLatLng(zone.point) ?: LatLng( 0.0,0.0)
            zoomMap(arrayListOf(t), 16.5F, false, null)
        } else {
            directionLine?.remove()
            routingLine?.remove()

            val firstLatLng = LatLng(userNewLocation.latitude, userNewLocation.longitude)
            val nearestEntryPoint = if (zone.draw == "1") {
                getNearestEntryPoint(userNewLocation, zone)
            } else
                serviceParking?.let { LatLng(it.latitude, it.longitude) }

            nearestEntryPoint?.let {
                drawCarRealtime(firstLatLng, zone, serviceParking)
                zoomCameraCoveringPinCar(firstLatLng, nearestEntryPoint)
            }
        }
    }

    /**
     * Removes the car marker once parking has started and hides the my-location button.
     */
    private fun resetMapBeforeRouting(serviceParking: ServiceParking?) {
        val firebaseParkingStatus = serviceParking?.let { it.statusNameToParkingStatus() } ?: PARKING_ENDED

        MyPrint.d("routing(): firebaseParkingStatus = $firebaseParkingStatus", "MAP")

        if (car != null && firebaseParkingStatus == PARKING_STARTED) car?.remove()

        // Always hide the my-location button
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * The previous car marker is always removed; a round car is drawn only for the listed request
     * and check-in states, and any other state, including a null serviceParking, leaves no car on
     * the map.
     */
    private fun drawCarRealtime(carLatLng: LatLng, zone: Zone, serviceParking: ServiceParking?) {
        val parkingState = serviceParking?.let { it.statusNameToParkingState(zone.isCameraParking) }

        car?.remove()

        when (parkingState) {
            ParkingState.DRIVER_REQUESTED_PARKING,
            ParkingState.PARKING_REQUEST_TIMED_OUT,
            ParkingState.NO_PARKING,
            ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST,
            ParkingState.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingState.PROVIDER_ACCEPTED_CHECK_IN,
            ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN -> {
                val carMap = MarkerOptions()
                    .icon(carIconRound)
                    .anchor(0.5f, 0.5f)
                    .position(carLatLng)
                MyPrint.d("routing(): draw a car")
                car = map.addMarker(carMap)
            }
            else -> {
            }
        }
    }

    private fun drawRoute(
        userLatLng: LatLng,
        destination: LatLng?,
        zone: Zone,
        firebaseParkingStatus: ParkingStatus,
        apiKey: String,
        updateRouting: (eta: Long) -> Unit,
        onFinishAction: () -> Unit
    ) {
        // A new GeoApiContext is built on every call using the key passed in, and shut down once
        // its request has ended (or at once when none is made), so its threads end.
        val context = GeoApiContext.Builder().apiKey(apiKey).build()
        // When parked, no request is made: the context is shut down, both lines are removed and
        // the finish action runs synchronously so the routing flags still update.
        val parked = isParked(firebaseParkingStatus)

        if (parked) {
            context.shutdown()
            directionLine?.remove()
            routingLine?.remove()
            onFinishAction()
            return
        }

        // Create a request to calculate the route from current location to destination
        DirectionsApi.newRequest(context)
            .origin(unwrapLatLng(userLatLng))
            .destination(destination?.let { unwrapLatLng(it) } ?: unwrapLatLng(userLatLng))
            .mode(TravelMode.DRIVING)
            .setCallback(object : PendingResult.Callback<DirectionsResult> {
                // The client calls back on its own thread, so the route is decoded there and every
                // map change is posted to the UI thread, which the map requires.
                override fun onResult(result: DirectionsResult) {
                    context.shutdown()
                    // Process the direction result and update the map state
                    val resultLatLngList = processDirectionResult(result)
                    ThreadUtils.runOnUiThread {
                        // The ETA is reported before the new line is drawn.
                        updateRouting(getEta(result))

                        // Draw the route line as grey when the parking request timed out or was declined,
                        // or the parking has started
                        val parked2 = firebaseParkingStatus == PARKING_REQUEST_TIMED_OUT
                                || firebaseParkingStatus == PROVIDER_DECLINED_PARKING_REQUEST
                                || firebaseParkingStatus == PARKING_STARTED

                        val thisAreaPaysParking = isPaymentAllowed(zone)
                        // The route is drawn green only in zones that allow payment and only when
                        // none of these parking states apply; otherwise it is drawn grey.
                        val isParking = parked2 || parked

                        val directionLineColor = when {
                            thisAreaPaysParking && !isParking -> colorGreen
                            else -> Color.GRAY
                        }

                        // The destination is appended after the decoded route points so the 15 px
                        // line ends exactly at the chosen entry point.
                        val polylineOptions = addAll(PolylineOptions().color(directionLineColor), resultLatLngList)
                            .add(*arrayOf(destination))
                            .width(15f)
                            .jointType(JointType.ROUND)
                            .geodesic(false)
                        // The old lines are removed only when the new options hold points.
                        polylineOptions.points?.let {
                            if (it.isNotEmpty()) {
                                directionLine?.remove()
                                routingLine?.remove()
                            }
                        }
                        MyPrint.d("routing(): draw a new route")
                        routingLine = map.addPolyline(polylineOptions)
                        onFinishAction()
                    }
                }

                // Clearing isRouting while needToRouting stays set lets the next routing call
                // request the route again.
                override fun onFailure(e: Throwable) {
                    context.shutdown()
                    // No route is drawn; the next routing call may request one again.
                    ThreadUtils.runOnUiThread { isRouting = false }
                }
            })
    }

    /**
     * Includes every route point, then pushes the bounds past both ends by a fifth of the
     * straight-line distance between the first and last points; ends 1000 m apart add 200 m beyond
     * each end. With no points the builder comes back empty, and building it throws, which is why
     * the callers check for points first.
     */
    private fun getBoundsCoveringRoute(): LatLngBounds.Builder {
        val boundBuilder = LatLngBounds.builder()
        routingLine?.points?.let { points -> points.forEach { latLng -> boundBuilder.include(latLng) } }
        if (routingLine?.points.isNullOrEmpty()) return boundBuilder
        val firstLatLng = routingLine!!.points.first()
        val secondLatLng = routingLine!!.points.last()

        // Both ends are pushed outward, each along the heading that points away from the other
        // end.
        if (firstLatLng != null && secondLatLng != null) {
            val distanceMeters = SphericalUtil.computeDistanceBetween(
                firstLatLng,
                secondLatLng
            )
            val quarterDistance = distanceMeters / 5

            val quarterSecondLatLng = SphericalUtil.computeOffset(
                secondLatLng,
                quarterDistance,
                SphericalUtil.computeHeading(firstLatLng, secondLatLng)
            )
            val quarterFirstLatLng = SphericalUtil.computeOffset(
                firstLatLng,
                SphericalUtil.computeDistanceBetween(firstLatLng, secondLatLng) / 5,
                SphericalUtil.computeHeading(secondLatLng, firstLatLng)
            )

            boundBuilder.include(quarterSecondLatLng)
            boundBuilder.include(quarterFirstLatLng)
        }
        return boundBuilder
    }

    /**
     * Animates the camera to fit the extended route plus the given destination; with no route it
     * does nothing.
     */
    private fun zoomCameraCoveringRoute(destination: LatLng) {
        // For zooming automatically to visualize the current location
        // and the destination with camera position
        MyPrint.d("zoom camera covering route: $destination")
        if (routingLine?.points.isNullOrEmpty()) return
        val builder = getBoundsCoveringRoute()
        builder.include(destination)
        val bounds = builder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Same as the overload above but without an extra destination point.
     */
    private fun zoomCameraCoveringRoute() {
        // For zooming automatically to visualize the current location
        // and the destination with camera position
        if (routingLine?.points.isNullOrEmpty()) return
        val builder = getBoundsCoveringRoute()
        val bounds = builder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Jumps the camera to the extended route bounds without animating.
     */
    private fun moveCameraCoveringRoute() {
        // For zooming automatically to visualize the current location
        // and the destination with camera position
        MyPrint.d("move camera covering route")
        if (routingLine?.points.isNullOrEmpty()) return
        val builder = getBoundsCoveringRoute()
        val bounds = builder.build()
        moveCameraWithBound(bounds)
    }

    /**
     * The target is the zone point for drawn zones, otherwise the route's last point; with
     * neither, the bounds hold only the user. The bounds are pushed past the target by a twelfth
     * of the distance, so a target 1200 m away adds 100 m beyond it.
     */
    private fun zoomCameraCoveringCar(userLatLng: LatLng, zone: Zone) {
        MyPrint.d("zoom camera covering car: $userLatLng \n $zone")
        val builder = LatLngBounds.builder()
        builder.include(userLatLng)
        val targetLatLng = if (zone.draw == "1") {
            MapUtils.convertStringToLatLng(zone.point)
        } else if (!routingLine?.points.isNullOrEmpty()) {
            routingLine?.points?.last()
        } else {
            null
        }
        targetLatLng?.let {
            builder.include(it)
            val distance = SphericalUtil.computeDistanceBetween(userLatLng, it)
            val distanceExtend = distance / 12
            val extendPoint = SphericalUtil.computeOffset(
                it,
                distanceExtend,
                SphericalUtil.computeHeading(userLatLng, it)
            )

            builder.include(extendPoint)
        }
        val bounds = builder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Same fit as zoomCameraCoveringCar, but with an explicit pin; a null pin leaves only the user
     * in the bounds.
     */
    private fun zoomCameraCoveringPinCar(userLatLng: LatLng, pinLatLng: LatLng?) {
        MyPrint.d("zoom camera covering pin & car: $userLatLng \n $pinLatLng", "PARKING_ROUTING")
        val builder = LatLngBounds.builder().include(userLatLng)
        pinLatLng?.let {
            builder.include(it)
            val distanceExtend = SphericalUtil.computeDistanceBetween(userLatLng, it) / 12
            val extendPoint = SphericalUtil.computeOffset(
                it,
                distanceExtend,
                SphericalUtil.computeHeading(userLatLng, it)
            )

            builder.include(extendPoint)
        }
        val bounds = builder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Fits exactly the user and the destination, with no extension.
     */
    private fun zoomCameraCoveringCar(userLatLng: LatLng, destination: LatLng) {
        val builder = LatLngBounds.builder()
        builder.include(userLatLng)
        builder.include(destination)
        val bounds = builder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Centres on the midpoint of the two points at a fixed zoom of 18 over 1400 ms, regardless of
     * how far apart they are.
     */
    private fun zoomCameraFitZoomLevel(userLatLng: LatLng, destination: LatLng) {
        MyPrint.d("zoom camera fit zoom level: $userLatLng \n $destination \n 18.0")
        val builder = LatLngBounds.builder()
        builder.include(userLatLng)
        builder.include(destination)
        val bounds = builder.build()
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            bounds.center, 18.0F
        )

        map.animateCamera(
            cameraUpdate,
            1400,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Animates over 400 ms to the bounds with 120 px padding; this bounds form uses the map view's
     * own size, so it needs the view laid out.
     */
    private fun updateCameraWithBound(latLngBounds: LatLngBounds) {
        MyPrint.d("routing(): starting zoom in the camera")
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            latLngBounds, 120
        )
        map.animateCamera(
            cameraUpdate,
            400,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Same update as updateCameraWithBound but applied at once.
     */
    private fun moveCameraWithBound(latLngBounds: LatLngBounds) {
        MyPrint.d("routing(): starting zoom in the camera")
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            latLngBounds, 120
        )
        map.moveCamera(cameraUpdate)

    }

    /**
     * Adds the seconds of every step in every leg of every route and converts the total to
     * milliseconds; steps of 30 s and 45 s give 75000.
     */
    private fun getEta(directionsResult: DirectionsResult): Long {
        var eta = 0L
        directionsResult.routes.forEach { route ->
            route.legs.forEach { leg ->
                leg.steps.forEach { step ->
                    eta += step.duration.inSeconds
                }
            }
        }
        return eta * 1000
    }

    /**
     * Treats 360 as 0, then returns end minus start unless 360 minus end plus start is smaller in
     * magnitude, in which case it returns that value negated; from 10 to 350 the flat error is 340
     * and the reverse is 20, so the result is -20.
     */
    private fun getHeadingError(initialStart: Double, finalStart: Double): Double {
        val (start, end) = Pair(
            if (initialStart == 360.0) 0.0 else initialStart,
            if (finalStart == 360.0) 0.0 else finalStart
        )
        val flatError = end - start
        val reverseError = 360 - end + start
        return if (abs(flatError) <= abs(reverseError)) flatError else - reverseError
    }

    override fun showLocation(context: Context) {
        // Hide the my-location button and enable the location layer
        // only if ACCESS_COARSE_LOCATION permission is granted
        map.uiSettings.isMyLocationButtonEnabled = false
        // Enabling the location layer without permission throws a SecurityException, so it is
        // turned on only when coarse location is granted.
        map.isMyLocationEnabled = PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Nulling the field makes the next routing call treat its route as the first one, which
     * re-locks the camera.
     */
    override fun removeRoutingLine() {
        routingLine?.remove()
        routingLine = null
    }

    /**
     * Redraws the parking polygon for drawn zones and then places the price pin, except for worker
     * parking, which gets no pin.
     */
    @Deprecated("not use")
    override fun activeParking(parkingData: ParkingData) {
        // Remove the previously drawn parking polygon, request polygon and parking marker
        parkingPolygon?.remove()
        requestPolygon?.remove()
        parkingMarker?.remove()

        if (parkingData.zoneData.draw == "1") {
            parkingPolygon = addParkingPolygonToMap(parkingData)
        }

        if (parkingData.isWorkerParking) return

        addParkingMarkerToMap(
            LatLng(
                parkingData.lat,
                parkingData.lng
            )
        )
    }

    /**
     * Only one parking pin exists at a time; its 0.9 vertical anchor puts the pin's tip on the
     * position.
     */
    override fun addParkingMarkerToMap(position: LatLng) {

        // Remove the previous parking marker
        parkingMarker?.remove()
        parkingMarker = null

        val markerOptions = MarkerOptions()
            .position(position)
            .anchor(0.5f, 0.9f)
            .icon(pinPriceIcon)
        parkingMarker = map.addMarker(markerOptions)
    }

    /**
     * Turns off buildings, indoor maps, traffic and most controls, then applies the JSON style
     * from the raw resource mapstyles.
     */
    override fun setUpMapStyle(context: Context) {
        map.isBuildingsEnabled = false
        map.isIndoorEnabled = false
        map.isTrafficEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false // Hide the my-location button
        map.uiSettings.isIndoorLevelPickerEnabled = false
        map.uiSettings.isMapToolbarEnabled = false // Hide the map toolbar

        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                R.raw.mapstyles
            )
        )
    }

    /**
     * Converts each web-service LatLng into a Maps SDK LatLng and adds it to the given options,
     * which are changed in place and returned for chaining.
     */
    private fun addAll(
        polylineOptions: PolylineOptions,
        latLngList: List<com.google.maps.model.LatLng>
    ): PolylineOptions {
        for (latLng in latLngList) {
            polylineOptions.add(LatLng(latLng.lat, latLng.lng))
        }
        return polylineOptions
    }

    /**
     * Removes only shapes that are currently visible, then nulls the marker, parking polygon, car
     * and both lines so that later draws start without old references.
     */
    override fun clearParkingAndNavigationMarkers() {
        MyPrint.d("clear all parking and navigation markers", "MAP")

        if (parkingMarker?.isVisible == true) parkingMarker?.remove()
        if (requestPolygon?.isVisible == true) requestPolygon?.remove()
        if (parkingPolygon?.isVisible == true) parkingPolygon?.remove()
        if (car?.isVisible == true) car?.remove()
        if (routingLine?.isVisible == true) routingLine?.remove()
        if (directionLine?.isVisible == true) directionLine?.remove()

        if (parkingMarker != null) parkingMarker = null
        if (parkingPolygon != null) parkingPolygon = null
        if (car != null) car = null
        if (routingLine != null) routingLine = null
        if (directionLine != null) directionLine = null
    }

    /**
     * Places a new marker at the current camera target, replacing the previous one, with an icon
     * chosen by whether the spot is supported.
     */
    override fun addMidPointMarker(isSupported: Boolean) {
        midPointMarker?.remove()
        midPointMarker = map.addMarker(
            MarkerOptions().position(map.cameraPosition.target).anchor(0.5f, 0.5f)
                .icon(if (isSupported) midPointIconSupported else midPointIconUnsupported)
        )
    }

    override fun removeMidpointMarker() {
        midPointMarker?.remove()
    }

    /**
     * Decodes each step's encoded polyline and concatenates the results in route, leg and step
     * order into one point list.
     */
    private fun processDirectionResult(directionsResult: DirectionsResult): List<com.google.maps.model.LatLng> {
        val routeDirectionList = ArrayList<com.google.maps.model.LatLng>()
        val routes = directionsResult.routes
        for (route in routes) {
            for (leg in route.legs) {
                for (step in leg.steps) {
                    routeDirectionList.addAll(step.polyline.decodePath())
                }
            }
        }
        return routeDirectionList
    }

    /**
     * Derives the two missing corners from the bounds and draws the four edges clockwise from the
     * north-east corner as a red outline, replacing the previous outline.
     */
    private fun drawSafeZoneBoundaries(latLngBounds: LatLngBounds) {
        safeZone?.remove()
        val polygonOptions = PolygonOptions()
        val cornerSE =
            LatLng(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude)
        val cornerNW =
            LatLng(latLngBounds.northeast.latitude, latLngBounds.southwest.longitude)

        polygonOptions.add(latLngBounds.northeast, cornerSE) //NE -> SE
        polygonOptions.add(cornerSE, latLngBounds.southwest) //SE -> SW
        polygonOptions.add(latLngBounds.southwest, cornerNW) //SW -> NW
        polygonOptions.add(cornerNW, latLngBounds.northeast) //NW -> NE
        polygonOptions.strokeColor(Color.RED)

        safeZone = map.addPolygon(polygonOptions)
    }

    /**
     * Recolours the current route grey without redrawing it.
     */
    override fun disableRequestZone() {
        routingLine?.setColor(Color.GRAY)
    }

    /**
     * Jumps the camera to the route first, then locks it so later routing calls keep the camera
     * moving.
     */
    override fun lockRoutingMap() {
        moveCameraCoveringRoute()
        isRoutingMapLocked = true
    }

    override fun unlockRoutingMap() {
        isRoutingMapLocked = false
    }

    override fun isRoutingMapLocked() = isRoutingMapLocked
}

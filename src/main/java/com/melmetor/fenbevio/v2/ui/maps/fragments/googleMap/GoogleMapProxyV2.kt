/*
 * Implements the MapProxy contract on top of a Google Maps GoogleMap. It draws zones as filled
 * polygons with an icon marker and entrance ground overlays, shows parking and request polygons,
 * and moves the camera for zone browsing, driving and route following. The map and every icon are
 * lateinit, so callers must assign them before any method that touches them. Navigation goes from
 * routingOnce or routingRealtime into routing, which may call drawRoute. drawRoute asks the
 * Directions web service for a path asynchronously, then draws routingLine and runs a completion
 * that updates the routing fields and camera. Those fields carry decisions from one location
 * update to the next.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import androidx.core.content.ContextCompat
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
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
import com.google.maps.model.EncodedPolyline
import com.google.maps.model.TravelMode
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.EntryPoint
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.RoutingState
import com.melmetor.fenbevio.ui.maps.fragments.googleMap.CarDrivingAnimation
import com.melmetor.fenbevio.ui.maps.fragments.googleMap.CustomInterpolator
import com.melmetor.fenbevio.ui.maps.fragments.googleMap.MapProxy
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
 * The four colors are used in pairs: the light ones fill polygons and color direction lines, while
 * colorGrey and colorGreen outline polygons, and colorGreen also colors an allowed route.
 */
class GoogleMapProxyV2(
    override val colorGrey: Int,
    override val colorLightGrey: Int,
    override val colorGreen: Int,
    override val colorLightGreen: Int
) : MapProxy<GoogleMap, Polygon, Marker, GroundOverlay, BitmapDescriptor> {
    /**
     * Zoom the camera reached when the last swipe animation ended, whether it finished or was
     * cancelled; it stays at 16.5 until one of the animateMapWhenSwipeTo methods updates it.
     */
    override var zoomLevelForCurrentZoneList: Float = 16.5f

    /**
     * Every drawing and camera call goes through this, so using the proxy before assigning it
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var map: GoogleMap

    /**
     * addPolygonToMap picks one of these five icons from the zone's type, so all must be set
     * before zones are drawn.
     */
    override lateinit var surfaceParkingZoneIcon: BitmapDescriptor
    override lateinit var garageParkingZoneIcon: BitmapDescriptor
    override lateinit var cameraParkingZoneIcon: BitmapDescriptor
    override lateinit var unsupportedGarageZoneIcon: BitmapDescriptor
    override lateinit var unsupportedZoneIcon: BitmapDescriptor
    /**
     * addMidPointMarker chooses between these two by its isSupported argument.
     */
    override lateinit var midPointIconSupported: BitmapDescriptor
    override lateinit var midPointIconUnsupported: BitmapDescriptor
    /**
     * Image for every entrance ground overlay that addPolygonToMap creates.
     */
    override lateinit var entranceIcon: BitmapDescriptor
    /**
     * Pin drawn by addParkingMarkerToMap.
     */
    override lateinit var pinPriceIcon: BitmapDescriptor
    /**
     * carIcon is used by driving and drivingV2, carIconRound by drawCarRealtime.
     */
    override lateinit var carIcon: BitmapDescriptor
    override lateinit var carIconRound: BitmapDescriptor

    private var userLastLocation: Location? = null
    /**
     * Handles to drawn objects, kept so the next draw or clear can remove the previous one; null
     * means nothing of that kind is tracked.
     */
    private var parkingMarker: Marker? = null
    private var parkingPolygon: Polygon? = null
    private var requestPolygon: Polygon? = null
    private var safeZone: Polygon? = null
    /**
     * One car marker shared by driving, drivingV2, routing and drawCarRealtime; driving and
     * drivingV2 create it only when this is null, so code that removes it must also null it for a
     * new one to appear there.
     */
    private var car: Marker? = null
    private var midPointMarker: Marker? = null

    /**
     * routingLine is the Directions route drawn by drawRoute; drawRoute and routingActiveParking
     * remove both lines before showing a new state.
     */
    private var routingLine: Polyline? = null
    private var directionLine: Polyline? = null
    /**
     * True while a drawRoute request is outstanding.
     */
    private var isRouting = false
    /**
     * Set after a far route is drawn while the car is more than 500 m from it; while set, being
     * off the route does not force a reroute, and it clears once the car comes within 500 m of the
     * line.
     */
    private var isRoutingPending = false

    /**
     * Forces routing to request a fresh route on its next pass; it is set by routingOnce, by
     * crossing the 50 m threshold, by leaving the route, or when parking starts, and cleared when
     * a route completes.
     */
    private var needToRouting = true
    /**
     * Records whether the last completed route ended with the car within 50 m of the destination
     * (CLOSE) or not (FAR); routing compares the current distance against it.
     */
    private var routingState: RoutingState = RoutingState.FAR
    /**
     * When true, routing keeps moving the camera with the car; unlockRoutingMap clears it, and
     * lockRoutingMap sets it, as does routing whenever no route is drawn.
     */
    private var isRoutingMapLocked: Boolean = true

    override fun zoomMap(
        latLngs: List<LatLng>,
        zoomLevel: Float,
        animate: Boolean,
        resources: Resources?
    ) {
        // With no points there is nothing to frame, so the camera stays where it is.
        if (latLngs.isEmpty()) return

        // Two or more points are framed as bounds; a single point is centered at the requested
        // zoomLevel instead.
        val update = if (latLngs.size > 1) {
            LatLngBounds.Builder()
                .also { latLngs.forEach { point -> it.include(point) } }
                .let {
                    // Giving the screen size lets the update work before the map view is laid out;
                    // the padding is a tenth of the width plus 10 px, e.g. 1080 px wide gives 118
                    // px.
                    if (resources != null) {
                        val width = resources.displayMetrics.widthPixels
                        val height = resources.displayMetrics.heightPixels
                        val padding = width / 10 + 10
                        CameraUpdateFactory.newLatLngBounds(it.build(), width, height, padding)
                    } else {
                        // The two-argument form needs the map view to be laid out already and uses
                        // a fixed 100 px padding.
                        CameraUpdateFactory.newLatLngBounds(it.build(), 100)
                    }
                }
        } else {
            CameraUpdateFactory.newLatLngZoom(latLngs[0], zoomLevel)
        }

        // animateCamera returns at once and moves over time, while moveCamera jumps immediately.
        if (animate) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * Camera target, or 0,0 when no camera position is available.
     */
    override val center: LatLng get() {
        return map.cameraPosition?.target ?: LatLng(0.0, 0.0)
    }

    override fun animateMapZoom(
        latLng: LatLng,
        zoomLevel: Float,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit
    ) {
        // Exactly one of the two callbacks runs: onFinishAction when the animation completes,
        // onCancelAction when it is interrupted by another camera move or a gesture.
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        map.animateCamera(update, duration, object : CancelableCallback {
            override fun onFinish() {
                onFinishAction()
            }

            override fun onCancel() {
                onCancelAction()
            }
        })
    }

    override fun setOnMapIdleListener(action: () -> Unit) {
        map.setOnCameraIdleListener { action.invoke() }
    }

    override fun setOnMapMoveListener(action: () -> Unit) {
        map.setOnCameraMoveListener { action.invoke() }
    }

    override fun setOnMapMoveStartedListener(action: (Int) -> Unit) {
        // reason is the SDK's camera-move-started reason code, passed through unchanged.
        map.setOnCameraMoveStartedListener { reason -> action.invoke(reason) }
    }

    override fun setOnMarkerClickListener(action: (Marker) -> Unit) {
        map.setOnMarkerClickListener {
            action.invoke(it)
            // Returning true consumes the click, so the SDK skips its default of centering on the
            // marker and opening an info window.
            return@setOnMarkerClickListener true
        }
    }

    override fun toScreenPoint(latLng: LatLng): Point {
        return map.projection.toScreenLocation(latLng)
    }

    override val zoomLevel: Float get() {
        return map.cameraPosition?.zoom ?: 0f
    }

    override fun clearMap() {
        MyPrint.d("clear all markers, overlays, and polylines from the map", "MAP")
        // clear removes every marker, shape and overlay, the car included; the car reference is
        // then dropped so driving and drivingV2 create a new marker instead of reusing a removed
        // one.
        map.clear()
        car?.remove()
        car = null
    }

    /**
     * Draws one zone and returns its shapes so the caller can later change or remove them;
     * selectedZone only affects whether this zone's icon marker is shown.
     */
    override fun addPolygonToMap(
        zone: Zone,
        selectedZone: Zone?,
        polygonString: String
    ): ZoneShape<Polygon, Marker, GroundOverlay> {
        val logMessage = StringBuilder("Zone ${zone.id}: ")

        // Forbidden zones are light grey whatever their payment flag; otherwise a zone whose
        // paymentIsAllowed is "1" is light green and any other zone light grey.
        val color = when {
            zone.isParkingForbidden() -> colorLightGrey
            zone.id != selectedZone?.id && zone.paymentIsAllowed == "1" -> colorLightGreen
            zone.paymentIsAllowed == "1" -> colorLightGreen
            else -> colorLightGrey
        }.also { logMessage.append("color ($it)") }

        val polygon = MapUtils.convertPolygonToLatLngList(polygonString)
        // Polygon and entrances are added invisible unless the zone's draw flag is "1"; they are
        // still created and returned either way.
        val isVisible = (zone.draw == "1").also { logMessage.append(", polygon ($it)") }

        // Checked in order: a non-parking zone gets an unsupported icon, garage or plain, before
        // the camera and garage checks, so an unsupported garage never gets the normal garage
        // icon.
        val icon = when {
            isNotParkingZone(zone) -> {
                if (isGarageZone(zone)) {
                    logMessage.append(", icon (unsupported garage)")
                    unsupportedGarageZoneIcon
                } else {
                    logMessage.append(", icon (unsupported zone)")
                    unsupportedZoneIcon
                }
            }
            isCameraZone(zone) -> {
                logMessage.append(", icon (camera)")
                cameraParkingZoneIcon
            }
            isGarageZone(zone) -> {
                logMessage.append(", icon (garage)")
                garageParkingZoneIcon
            }
            else -> {
                logMessage.append(", icon (surface)")
                surfaceParkingZoneIcon
            }
        }

        // One overlay per entry point, rotated by its angle, 7.5 m wide, anchored at the bottom
        // center of the image on the entry coordinate and drawn above the polygon through zIndex
        // 1. A zone flagged with entry points but a null list gets a one-element fallback list;
        // zones without the flag get null.
        val entranceGroundOverlays = if (zone.hasEntryPoints) {
            (zone.entryPoints ?: arrayListOf(
                EntryPoint("0.0")
            )).mapNotNull { entryPoint ->
                    map.addGroundOverlay(
                        GroundOverlayOptions()
                            .image(entranceIcon)
                            .bearing(entryPoint.angle.toFloat())
                            .anchor(0.5f, 1.0f)
                            .zIndex(1f)
                            .visible(isVisible)
                            .position(LatLng(entryPoint.lat, entryPoint.lng), 7.5f)
                    )
                }
        } else null

        // A light grey fill gets a grey outline, any other fill a green one.
        val polygonOptions = PolygonOptions()
            .addAll(polygon)
            .fillColor(color)
            .strokeColor(if (color == colorLightGrey) colorGrey else colorGreen)
            .strokeWidth(5f)
            .visible(isVisible)

        // The icon marker shows only for drawn zones that are not the selected one; with a null
        // selectedZone every drawn zone's marker is visible.
        val isMarkerVisible =
            (zone.draw == "1" && selectedZone?.id != zone.id).also { logMessage.append(", marker ($it)") }

        // A null result from the conversion puts the marker at 0,0 rather than failing.
        val markerLatLng = MapUtils.convertStringToLatLng(zone.point)
        val markerOptions: MarkerOptions = MarkerOptions()
            .position(markerLatLng ?: LatLng(0.0, 0.0))
            .anchor(0.5f, 0.5f)
            .visible(isMarkerVisible)
            .icon(icon)

        MyPrint.d(logMessage.toString(), "MAP")

        // The polygon result is asserted non-null, so a null there throws, while a null marker is
        // passed on.
        return ZoneShape(
            polygon = map.addPolygon(polygonOptions)!!,
            marker = map.addMarker(markerOptions),
            overlays = entranceGroundOverlays,
            zone = zone
        )
    }

    /**
     * Inverse of toScreenPoint; falls back to 0,0 when no projection is available.
     */
    override fun toMapLatLng(point: Point): LatLng {
        return map.projection?.fromScreenLocation(point) ?: LatLng(0.0, 0.0)
    }

    override fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        // The non-null assertion throws when the camera has no position; when MapUtils returns no
        // bounds the method returns and neither callback runs.
        val mapCenter = map.cameraPosition?.target!!
        val mapBounds = MapUtils.calculateMapBounds(zoneList, mapCenter) ?: return

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding = width / 10 + 10
        // Passes the screen size like zoomMap, so this framing also works before layout.
        val update = CameraUpdateFactory.newLatLngBounds(mapBounds, width, height, padding)
        // Both outcomes store the zoom actually reached, so later zone display can reuse the level
        // this framing chose.
        map.animateCamera(update, duration, object : CancelableCallback {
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

    override fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
        userNewLocation: Location?
    ) {
        val mapCenter = map.cameraPosition?.target!!
        // Unlike the previous overload this builds bounds through zone centers and widens them to
        // include the user's position, so the car stays in view.
        var mapBounds =
            MapUtils.calculateMapBoundsThroughZoneCenters(zoneList, mapCenter) ?: return

        // include the car
        if (userNewLocation != null)
            mapBounds = mapBounds.including(LatLng(userNewLocation.latitude, userNewLocation.longitude))

        val padding = 100
        // The two-argument form uses a fixed 100 px padding and needs the map view to be laid out
        // already.
        val update = CameraUpdateFactory.newLatLngBounds(mapBounds, padding)
        map.animateCamera(update, duration, object : CancelableCallback {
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

    private fun addMarker(latLng: LatLng) {
        val markerOptions = MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
        map.addMarker(markerOptions)
    }

    override fun animateMapWhenSwipeToPoiZone(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        // Frames the selected zone alone; when MapUtils returns no bounds nothing moves and no
        // callback runs.
        val mapBounds = MapUtils.calculatePoiMapBounds(selectedZone) ?: return

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding = width / 10 + 10
        val update = CameraUpdateFactory.newLatLngBounds(mapBounds, width, height, padding)
        map.animateCamera(update, duration, object : CancelableCallback {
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
     * Works like animateMapWhenSwipeToPoiZone, but the zoom is chosen to fit the zone into the
     * screen height minus map_margin_bottom; e.g. 2000 px high with a 300 px margin fits it into
     * 1700 px.
     */
    override fun animateMapWhenSwipeToPoiZoneV2(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources
    ) {
        val mapBounds = MapUtils.calculatePoiMapBounds(selectedZone) ?: return

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val paddingBottom =
            resources.getDimensionPixelSize(R.dimen.map_margin_bottom)
        val paddingLeftRight = width / 10 + 10
        val update =
            CameraUpdateFactory.newLatLngBounds(
                mapBounds,
                width,
                height - paddingBottom,
                paddingLeftRight
            )
        map.animateCamera(update, duration, object : CancelableCallback {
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
     * Returns the drawn polygon only when the zone has a polygon string and draw is "1", otherwise
     * null; the result is not stored here, and activeParking keeps it in parkingPolygon.
     */
    override fun addParkingPolygonToMap(parkingData: ParkingData): Polygon? {
        val current = parkingData.zoneData.polygon
        val polygon = current?.let { MapUtils.convertPolygonToLatLngList(it) }

        val options = polygon?.let { items ->
            PolygonOptions()
                .addAll(items)
                .fillColor(colorLightGreen)
                .strokeColor(colorGreen)
                .strokeWidth(1f)
        }

        if (parkingData.zoneData.draw == "1" && options != null) {
            MyPrint.d("addParkingPolygonToMap(): start drawing", "MAP")
            map.addPolygon(options)?.let {
                return it
            }
        }

        return null
    }

    override fun addRequestPolygonToMap(zone: Zone, parkingStatus: ParkingStatus): Polygon? {
        // The previous request polygon is removed first, even when this call then draws nothing.
        requestPolygon?.remove()
        val polygon = zone.polygon?.let { MapUtils.convertPolygonToLatLngList(it) }
        // A missing or empty outline, or a zone whose draw flag is "0", produces no polygon.
        if (polygon == null || polygon.isEmpty() || zone.draw == "0") return null

        // Declined and timed-out requests show the zone grey; every other status shows it green.
        val isAvailable = when (parkingStatus) {
            ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingStatus.PROVIDER_DECLINED_CHECK_IN,
            ParkingStatus.PARKING_REQUEST_TIMED_OUT -> false
            else -> true
        }
        val color = if (isAvailable) colorLightGreen else colorLightGrey
        val polygonOptions = PolygonOptions()
            .addAll(polygon)
            .fillColor(color)
            .strokeColor(if (color == colorLightGreen) colorGreen else colorGrey)
            .strokeWidth(1f)

        MyPrint.d("addRequestPolygonToMap(): start drawing")
        requestPolygon = map.addPolygon(polygonOptions)
        return requestPolygon
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map.setPadding(left, top, right, bottom)
    }

    /**
     * Called on each location update while driving: hides the location dot, creates the car marker
     * on the first call, then turns the camera along the heading and moves the car.
     */
    override fun driving(userLocation: Location) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.isMyLocationEnabled = false

        if (car == null) {
            val markerOptions = MarkerOptions().apply {
                icon(carIcon)
                anchor(0.5f, 0.5f)
                position(LatLng(userLocation.latitude, userLocation.longitude))
            }
            car = map.addMarker(markerOptions)
        }

        // Zoom narrows as speed in m/s rises: under 5 gives 18, under 10 gives 17.5, under 15
        // gives 17, otherwise 16.5; e.g. 12 m/s gives 17.
        val zoom = when {
            userLocation.speed < 5f -> 18f
            userLocation.speed < 10f -> 17.5f
            userLocation.speed < 15f -> 17f
            else -> 16.5f
        }

        // Starting from the current camera keeps any value not set here; bearing follows the
        // direction of travel, with an 18 degree tilt and the car position as target.
        val cameraPosition = CameraPosition.builder(map.cameraPosition).apply {
            bearing(userLocation.bearing)
            zoom(zoom)
            tilt(18f)
            target(LatLng(userLocation.latitude, userLocation.longitude))
        }.build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        // The assertion relies on the marker having been created above when it was missing;
        // CarDrivingAnimation moves it using the shared interpolator.
        CarDrivingAnimation.animateCarNoRotation(car!!, userLocation, interpolator)
    }

    /**
     * Same camera handling as driving, but the location layer stays on and the car is anchored at
     * y 1.3, below the icon's bottom edge, so the icon is drawn above the reported position.
     */
    override fun drivingV2(userLocation: Location) {
        map.uiSettings.isMyLocationButtonEnabled = false
        // The SDK throws SecurityException here if location permission has not been granted.
        map.isMyLocationEnabled = true

        if (car == null) {
            val markerOptions = MarkerOptions().apply {
                icon(carIcon)
                anchor(0.5f, 1.3f)
                position(LatLng(userLocation.latitude, userLocation.longitude))
            }
            car = map.addMarker(markerOptions)
        }

        val zoom = when {
            userLocation.speed < 5f -> 18f
            userLocation.speed < 10f -> 17.5f
            userLocation.speed < 15f -> 17f
            else -> 16.5f
        }

        val cameraPosition = CameraPosition.builder(map.cameraPosition).apply {
            bearing(userLocation.bearing)
            zoom(zoom)
            tilt(18f)
            target(LatLng(userLocation.latitude, userLocation.longitude))
        }.build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        CarDrivingAnimation.animateCarNoRotation(car!!, userLocation, interpolator)
    }

    override fun showRouteToParkingSpot(
        zone: Zone,
        userLocation: Location,
        apiKey: String
    ): List<com.google.maps.model.LatLng>? {
        // Runs a blocking request from the user to the zone's nearest entry point, or its center
        // point when it has none, so the calling thread waits for the whole network round trip.
        val context = GeoApiContext.Builder().apiKey(apiKey).build()

        val destination = getNearestEntryPoint(userLocation, zone)
        val result = DirectionsApi.newRequest(context)
            .origin(userLocation.run { com.google.maps.model.LatLng(latitude, longitude) })
            .destination(destination?.run { unwrapLatLng(this) })
            .mode(TravelMode.DRIVING)
            .awaitIgnoreError()
        // The context is shut down right after the request so its threads end.
        context.shutdown()

        // awaitIgnoreError yields null on any failure, which becomes an empty list; otherwise all
        // step polylines are decoded into one point list.
        return result?.let { processDirectionResult(it) } ?: emptyList()
    }

    override fun drawDirection(zone: Zone, latLngList: List<com.google.maps.model.LatLng>) {
        // Replaces any previous direction line, so at most one is on the map.
        directionLine?.remove()

        val polylineOptions = addAll(PolylineOptions(), latLngList)
            .width(10f)
            .jointType(JointType.ROUND)
            .geodesic(true)
            .color(if (isPaymentAllowed(zone)) colorLightGreen else colorLightGrey)

        // The lookup reads the points already added, so it must run after latLngList is copied in;
        // the nearest entry point then becomes the line's final point.
        getNearestEntryPoint(polylineOptions, zone)?.let {
            polylineOptions.add(it)
        }

        directionLine = polylineOptions?.let { map.addPolyline(it) }
    }

    override fun removeDirectionLine() {
        directionLine?.remove()
    }

    /**
     * Returns the entry point closest to the polyline's last point, or the zone's center point
     * when there are none. The first entry starts as candidate and <= lets a later entry win a
     * tie, e.g. two entries both 30 m away give the second.
     */
    private fun getNearestEntryPoint(polylineOptions: PolylineOptions?, zone: Zone): LatLng? {
        val entryPoints: List<EntryPoint>? = zone.entryPoints

        if (entryPoints.isNullOrEmpty()) return MapUtils.convertStringToLatLng(zone.point)

        var nearestEntryPoint: LatLng? = null
        val end = polylineOptions?.points?.last()
        for (entryPoint in entryPoints) {
            val latLng = LatLng(entryPoint.lat, entryPoint.lng)
            if (nearestEntryPoint == null) nearestEntryPoint = latLng
            if (SphericalUtil.computeDistanceBetween(latLng, end) <= SphericalUtil.computeDistanceBetween(nearestEntryPoint, end)) {
                nearestEntryPoint = latLng
            }
        }

        return nearestEntryPoint
    }

    /**
     * Same search measured from the user's position; routing, routingActiveParking and
     * showRouteToParkingSpot use it as the destination.
     */
    private fun getNearestEntryPoint(userLocation: Location, zone: Zone): LatLng? {
        val entryPoints: List<EntryPoint>? = zone.entryPoints

        if (entryPoints.isNullOrEmpty()) return MapUtils.convertStringToLatLng(zone.point)

        var nearestEntryPoint: LatLng? = null
        val start = LatLng(userLocation.latitude, userLocation.longitude)
        for (entryPoint in entryPoints) {
            val latLng = LatLng(entryPoint.lat, entryPoint.lng)
            if (nearestEntryPoint == null) nearestEntryPoint = latLng
            if (SphericalUtil.computeDistanceBetween(latLng, start) <= SphericalUtil.computeDistanceBetween(nearestEntryPoint, start)) {
                nearestEntryPoint = latLng
            }
        }

        return nearestEntryPoint
    }

    private fun wrapLatLng(latLng: com.google.maps.model.LatLng): LatLng {
        return LatLng(latLng.lat, latLng.lng)
    }

    /**
     * Converts an Android SDK LatLng into the web-service client's LatLng type that DirectionsApi
     * requires.
     */
    private fun unwrapLatLng(latLng: LatLng) =
        com.google.maps.model.LatLng(latLng.latitude, latLng.longitude)

    override fun routingOnce(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit
    ) {
        // Forces a new request even if a route is drawn and the car is still on it; the call is
        // still dropped while another request is outstanding.
        needToRouting = true
        routing(userNewLocation, zone, apiKey, isRequestZone, serviceParking, updateRouting)
    }

    override fun routingRealtime(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit
    ) {
        // Entry point for each location update; once isParked(serviceParking) is true nothing
        // changes, so the drawn route and camera stay as they were.
        if (isParked(serviceParking)) return
        routing(userNewLocation, zone, apiKey, isRequestZone, serviceParking, updateRouting)
    }

    /**
     * Decides on each update whether to request a new route or keep the current one, moves the
     * camera when locked, and redraws the car marker. A request is made when no route is drawn,
     * when needToRouting is set, or when the car has crossed the 50 m line relative to
     * routingState.
     */
    override fun routing(
        userNewLocation: Location?,
        zone: Zone,
        apiKey: String,
        isRequestZone: Boolean,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit
    ) {
        // Only one route request may be in flight. The flag is cleared inside the drawRoute
        // completion or when the request fails, so every later call is ignored until then.
        if (isRouting) return

        // A null service parking counts as PARKING_ENDED.
        val firebaseParkingStatus: ParkingStatus =
            serviceParking?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED

        MyPrint.d("routing(): firebaseParkingStatus = $firebaseParkingStatus", "MAP", "PARKING_ROUTING")

        // Once parking has started the car marker is removed and a new pass through drawRoute is
        // forced.
        if (car != null && firebaseParkingStatus == ParkingStatus.PARKING_STARTED) {
            car?.remove()
            needToRouting = true
        }

        map.uiSettings.isMyLocationButtonEnabled = false

        // Without a location there is nothing to route from, so the camera jumps to the zone's
        // point at zoom 16.5 and the car is not redrawn.
        if (userNewLocation == null) {
            val markerPoint = MapUtils.convertStringToLatLng(zone.point)
            val listLatLng = listOf(markerPoint ?: LatLng(0.0, 0.0))
            val zoom = 16.5f
            zoomMap(listLatLng, zoom, false, null)
            return
        }

        val carLatLng = LatLng(userNewLocation.latitude, userNewLocation.longitude)

        // Drawn zones route to their nearest entry point and undrawn ones to the service parking
        // coordinates; with neither, the call ends before touching route or car.
        val carDestinationLatLng: LatLng? = when {
            zone.draw == "1" -> getNearestEntryPoint(userNewLocation, zone)
            serviceParking != null -> LatLng(serviceParking.latitude, serviceParking.longitude)
            else -> null
        }
        carDestinationLatLng ?: return

        val distance =
            SphericalUtil.computeDistanceBetween(carLatLng, carDestinationLatLng)

        MyPrint.d(
            "routingRealtime(): distance = $distance, " +
                "routingState = $routingState",
            "MAP",
            "PARKING_ROUTING"
        )

        // Crossing 50 m in either direction since the last completed route forces a reroute, e.g.
        // state FAR at 40 m, or state CLOSE at 80 m.
        if (distance <= 50 && routingState == RoutingState.FAR ||
            distance > 50 && routingState == RoutingState.CLOSE
        ) {
            MyPrint.d("routingRealtime(): need to routing", "MAP", "PARKING_ROUTING")
            needToRouting = true
        }

        MyPrint.d("routingRealtime(): needToRouting = $needToRouting", "MAP", "PARKING_ROUTING")

        if (routingLine?.points.isNullOrEmpty() || needToRouting) {
            // A missing route re-locks the camera so the new route gets framed.
            if (routingLine?.points.isNullOrEmpty()) isRoutingMapLocked = true

            // Set before the asynchronous request so overlapping updates return early.
            isRouting = true
            drawRoute(
                carLatLng,
                carDestinationLatLng,
                zone,
                firebaseParkingStatus,
                apiKey,
                updateRouting
            ) {
                // Runs after a route is drawn, or straight away when parked, and settles the state
                // the next update compares against.
                isRouting = false
                needToRouting = false
                // Within 50 m the camera centers between car and destination at zoom 18 if locked,
                // and nothing is left pending.
                if (distance <= 50) {
                    if (isRoutingMapLocked) {
                        zoomCameraFitZoomLevel(carLatLng, carDestinationLatLng)
                    }
                    isRoutingPending = false
                    routingState = RoutingState.CLOSE
                } else {
                    // Farther away the camera always frames route and pin, locked or not, and the
                    // route is pending when the car is more than 500 m from the new line or no
                    // line exists.
                    zoomCameraCoveringRoute(carDestinationLatLng)
                    isRoutingPending =
                        routingLine?.let {
                            !PolyUtil.isLocationOnPath(
                                carLatLng,
                                it.points,
                                true,
                                500.0
                            )
                        } ?: true
                    routingState = RoutingState.FAR
                }

                MyPrint.d(
                    "routingRealtime(): isRoutingPending -> $isRoutingPending, " +
                        "routingState -> $routingState",
                    "MAP",
                    "PARKING_ROUTING"
                )
            }
        } else {
            MyPrint.d(
                "routingRealtime(): routingState = $routingState",
                "PARKING_ROUTING"
            )
            // A route exists and no reroute is forced; only in FAR state is the car checked
            // against the line, with a 500 m geodesic tolerance.
            if (routingState == RoutingState.FAR) {
                val isCarOnRoute = PolyUtil.isLocationOnPath(carLatLng, routingLine?.points, true, 500.0)

                MyPrint.d(
                    "routingRealtime(): isRoutingPending = $isRoutingPending, " +
                        "isCarOnRoute = $isCarOnRoute",
                    "MAP",
                    "PARKING_ROUTING"
                )

                // While pending, straying is tolerated until the car first reaches the line; after
                // that, leaving it sets needToRouting, which the next call acts on.
                if (isRoutingPending) {
                    if (isCarOnRoute) {
                        isRoutingPending = false
                        MyPrint.d(
                            "routingRealtime(): isRoutingPending -> $isRoutingPending",
                            "MAP",
                            "PARKING_ROUTING"
                        )
                    }
                } else {
                    if (!isCarOnRoute) {
                        needToRouting = true
                        MyPrint.d(
                            "routingRealtime(): needToRouting -> $needToRouting",
                            "MAP",
                            "PARKING_ROUTING"
                        )
                    }
                }

                // A locked camera keeps the car and the pin in frame on every update.
                if (isRoutingMapLocked) {
                    zoomCameraCoveringCar(carLatLng, zone)
                }
            }
        }

        // Every pass that gets this far redraws the car, so the marker follows each location
        // update.
        drawCarRealtime(carLatLng, zone, serviceParking)
    }

    // Follow the user's current position
    override fun routingActiveParking(
        userNewLocation: Location?,
        zone: Zone,
        serviceParking: ServiceParking?,
        shouldNotZoomIn: Boolean
    ) {
        // Unlike routing this never requests a route: it clears both lines, redraws the car and
        // only positions the camera.
        resetMapBeforeRouting(serviceParking)

        if (userNewLocation != null) {
            // reset
            directionLine?.remove()
            routingLine?.remove()

            val carLatLng = LatLng(userNewLocation.latitude, userNewLocation.longitude)
            val destinationLatLng: LatLng? = when {
                zone.draw == "1" -> getNearestEntryPoint(userNewLocation, zone)
                serviceParking != null -> LatLng(serviceParking.latitude, serviceParking.longitude)
                else -> null
            }

            destinationLatLng ?: return

            drawCarRealtime(carLatLng, zone, serviceParking)
            val distance = SphericalUtil.computeDistanceBetween(carLatLng, destinationLatLng)

            // Within 50 m the camera centers between car and destination at zoom 18; farther, it
            // frames car and pin with extra room beyond the pin.
            if (!shouldNotZoomIn) {
                if (distance <= 50) {
                    zoomCameraFitZoomLevel(carLatLng, destinationLatLng)
                } else {
                    zoomCameraCoveringPinCar(carLatLng, destinationLatLng)
                }
            } else {
                // With shouldNotZoomIn the camera instead jumps to zoom 16.5 on the zone point for
                // drawn zones, or on the destination otherwise.
                if (zone.draw == "1") {
                    val markerPoint = MapUtils.convertStringToLatLng(zone.point)
                    val listLatLng = listOf(markerPoint ?: LatLng(0.0, 0.0))
                    val zoom = 16.5f
                    zoomMap(listLatLng, zoom, false, null)
                } else {
                    zoomMap(listOf(LatLng(destinationLatLng.latitude, destinationLatLng.longitude)), 16.5f, false, null)
                }
            }
        } else {
            // Without a location only the zone's point is shown, at zoom 16.5.
            val markerPoint = MapUtils.convertStringToLatLng(zone.point)
            val listLatLng = listOf(markerPoint ?: LatLng(0.0, 0.0))
            val zoom = 16.5f
            zoomMap(listLatLng, zoom, false, null)
        }
    }

    /**
     * Same removal of the car once parking has started as in routing, but without forcing a
     * reroute.
     */
    private fun resetMapBeforeRouting(serviceParking: ServiceParking?) {
        val firebaseParkingStatus: ParkingStatus =
            serviceParking?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED
        MyPrint.d("routing(): firebaseParkingStatus = $firebaseParkingStatus", "MAP")

        if (car != null && firebaseParkingStatus == ParkingStatus.PARKING_STARTED) {
            car?.remove()
        }
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    private fun drawCarRealtime(carLatLng: LatLng, zone: Zone, serviceParking: ServiceParking?) {
        // parking state
        val parkingState = serviceParking?.statusNameToParkingState(zone.isCameraParking)

        // The current car marker is always removed first; the round icon comes back only for the
        // listed states, and any other state, or null when serviceParking is null, leaves no car.
        car?.remove()
        when (parkingState) {
            ParkingState.DRIVER_REQUESTED_PARKING,
            ParkingState.PARKING_REQUEST_TIMED_OUT,
            ParkingState.NO_PARKING,
            ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST,
            ParkingState.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingState.PROVIDER_ACCEPTED_CHECK_IN,
            ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN -> {
                val markerOptions = MarkerOptions().apply {
                    icon(carIconRound)
                    anchor(0.5f, 0.5f)
                    position(carLatLng)
                }
                MyPrint.d("routing(): draw a car", "MAP")
                car = map.addMarker(markerOptions)
            }
            else -> {}
        }
    }

    /**
     * This asks the Directions API for a driving route asynchronously. onFinishAction runs only on
     * success or when parked. A failed request only clears isRouting, so the next routing() call
     * can request a route again.
     */
    private fun drawRoute(
        userLatLng: LatLng, // start
        destination: LatLng?,
        zone: Zone,
        firebaseParkingStatus: ParkingStatus,
        apiKey: String,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit,
        onFinishAction: () -> Unit
    ) {
        // Each call builds its own context, shut down once its request has ended (or at once when
        // none is made), so its threads end.
        val context = GeoApiContext.Builder().apiKey(apiKey).build()
        // Checked before any request: when parked no route is wanted, so both lines are cleared
        // and the completion runs at once.
        val isParked = isParked(firebaseParkingStatus)

        if (isParked) {
            context.shutdown()
            directionLine?.remove()
            routingLine?.remove()
            onFinishAction()
            return
        }

        // A null destination falls back to the start point, so the request goes from the start to
        // itself.
        DirectionsApi.newRequest(context)
            .origin(unwrapLatLng(userLatLng))
            .destination(if (destination != null) unwrapLatLng(destination) else unwrapLatLng(userLatLng))
            .mode(TravelMode.DRIVING)
            .setCallback(object : PendingResult.Callback<DirectionsResult> {
                override fun onResult(result: DirectionsResult) {
                    // Shut down first, since the context is not reused.
                    context.shutdown()
                    // Decoding runs on the callback thread; only the map work below is handed to
                    // ThreadUtils.runOnUiThread.
                    val path = processDirectionResult(result)
                    ThreadUtils.runOnUiThread {
                        // updateRouting receives the summed step durations in milliseconds before
                        // the line is drawn.
                        val eta: Long = getEta(result).also { updateRouting(it) }
                        // Green only when payment is allowed and the status is neither timed out,
                        // declined nor already started; otherwise Color.GRAY.
                        val isParkingLimitAllowed =
                            firebaseParkingStatus != ParkingStatus.PARKING_REQUEST_TIMED_OUT &&
                                firebaseParkingStatus != ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST &&
                                firebaseParkingStatus != ParkingStatus.PARKING_STARTED

                        // destination is appended after the road path so the line ends on the
                        // target itself.
                        val polylineOption: PolylineOptions = addAll(
                            PolylineOptions()
                                .color(if (isPaymentAllowed(zone) && isParkingLimitAllowed && !isParked) colorGreen else Color.GRAY),
                            path
                        )
                            .add(destination)
                            .width(15f)
                            .jointType(JointType.ROUND)
                            .geodesic(false)

                        // The old lines are removed only when the new line has at least one point.
                        if (polylineOption.points.isNotEmpty()) {
                            directionLine?.remove()
                            routingLine?.remove()
                        }
                        MyPrint.d("routing(): draw a new route")
                        routingLine = map.addPolyline(polylineOption)

                        // The completion runs after routingLine is assigned, because it reads
                        // routingLine for the pending check and the camera framing.
                        onFinishAction()
                    }
                }

                override fun onFailure(e: Throwable) {
                    // Neither routingLine nor needToRouting changes here, so whatever started this
                    // request starts another on the next routing call.
                    context.shutdown()
                    ThreadUtils.runOnUiThread { isRouting = false }
                }
            })
    }

    /**
     * Includes every route point plus one point past each end, on the line through both ends, a
     * fifth of their straight-line distance out; e.g. ends 1000 m apart add points 200 m beyond
     * each end. Returns the builder so callers can add more points.
     */
    private fun getBoundsCoveringRoute(): LatLngBounds.Builder {
        val boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
        routingLine?.points?.forEach { boundsBuilder.include(it) }

        if (!routingLine?.points.isNullOrEmpty()) {
            val firstPoint = routingLine?.points?.first()
            val endPoint = routingLine?.points?.last()
            if (firstPoint != null && endPoint != null) {
                val diagonalDistance = SphericalUtil.computeDistanceBetween(firstPoint, endPoint)
                boundsBuilder.include(
                    SphericalUtil.computeOffset(
                        endPoint,
                        diagonalDistance / 5.0,
                        SphericalUtil.computeHeading(firstPoint, endPoint)
                    )
                )
                boundsBuilder.include(
                    SphericalUtil.computeOffset(
                        firstPoint, SphericalUtil.computeDistanceBetween(firstPoint, endPoint) / 5.0,
                        SphericalUtil.computeHeading(endPoint, firstPoint)
                    )
                )
            }
        }
        return boundsBuilder
    }

    /**
     * Frames the route, and the pin when given, over 400 ms; does nothing when no route points
     * exist.
     */
    private fun zoomCameraCoveringRoute(pin: LatLng?) {
        MyPrint.d("zoom camera covering route: $pin")
        if (routingLine?.points.isNullOrEmpty()) return

        val boundsBuilder = getBoundsCoveringRoute()
        if (pin != null) {
            boundsBuilder.include(pin)
        }

        // fit the above bounds within the bounds occupied by the map
        val bounds = boundsBuilder.build()
        updateCameraWithBound(bounds)
    }

    /**
     * Same framing without the pin and without animation; lockRoutingMap uses it.
     */
    private fun moveCameraCoveringRoute() {
        MyPrint.d("move camera covering route")
        if (routingLine?.points.isNullOrEmpty()) return

        val boundsBuilder = getBoundsCoveringRoute()
        val bounds = boundsBuilder.build()

        moveCameraWithBound(bounds)
    }

    /**
     * Frames the car, the pin and a point beyond the pin a twelfth of the car-to-pin distance
     * further on, e.g. 1200 m apart adds a point 100 m past the pin. The pin is the zone point for
     * drawn zones and the route's last point otherwise; without one only the car is framed.
     */
    private fun zoomCameraCoveringCar(userLatLng: LatLng, zone: Zone) {
        MyPrint.d("zoom camera covering car: $userLatLng \n $zone", "PARKING_ROUTING")
        val boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
            .include(userLatLng)
        val pinLatLng =
            if (zone.draw == "1") MapUtils.convertStringToLatLng(zone.point)
            else routingLine?.points?.let { if (!it.isNullOrEmpty()) it.last() else null }
        if (pinLatLng != null) {
            boundsBuilder.include(pinLatLng)
            boundsBuilder.include(
                SphericalUtil.computeOffset(
                    pinLatLng,
                    SphericalUtil.computeDistanceBetween(userLatLng, pinLatLng) / 12,
                    SphericalUtil.computeHeading(userLatLng, pinLatLng)
                )
            )
        }

        val bounds = boundsBuilder.build()

        updateCameraWithBound(bounds)
    }

    /**
     * Same framing as zoomCameraCoveringCar, but with the pin given directly.
     */
    private fun zoomCameraCoveringPinCar(userLatLng: LatLng, pinLatLng: LatLng?) {
        MyPrint.d("zoom camera covering pin & car: $userLatLng \n $pinLatLng", "PARKING_ROUTING")
        val boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
            .include(userLatLng)
        if (pinLatLng != null) {
            boundsBuilder.include(pinLatLng)
            boundsBuilder.include(
                SphericalUtil.computeOffset(
                    pinLatLng,
                    SphericalUtil.computeDistanceBetween(userLatLng, pinLatLng) / 12,
                    SphericalUtil.computeHeading(userLatLng, pinLatLng)
                )
            )
        }

        // fit the above bounds within the bounds occupied by the map
        val bounds = boundsBuilder.build()

        updateCameraWithBound(bounds)
    }

    /**
     * Centers on the midpoint of the bounds around both points at a fixed zoom 18 over 1400 ms
     * instead of fitting the bounds.
     */
    private fun zoomCameraFitZoomLevel(userLatLng: LatLng, pinLatLng: LatLng?) {
        val zoomLevel = 18f
        MyPrint.d("zoom camera fit zoom level: $userLatLng \n $pinLatLng \n $zoomLevel")
        val boundsBuilder: LatLngBounds.Builder = LatLngBounds.builder()
            .include(userLatLng)
        if (pinLatLng != null) {
            boundsBuilder.include(pinLatLng)
        }

        val bounds = boundsBuilder.build()

        val update = CameraUpdateFactory.newLatLngZoom(bounds.center, zoomLevel)
        map.animateCamera(update, 1400, object : CancelableCallback {
            override fun onFinish() {}

            override fun onCancel() {}
        })
    }

    /**
     * Animates over 400 ms with 120 px padding; the two-argument form needs the map view laid out.
     */
    private fun updateCameraWithBound(latLngBounds: LatLngBounds) {
        MyPrint.d("routing(): starting zoom in the camera")

        val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 120)
        map.animateCamera(update, 400, object : CancelableCallback {
            override fun onFinish() {}

            override fun onCancel() {}
        })
    }

    /**
     * Same update as updateCameraWithBound, applied instantly.
     */
    private fun moveCameraWithBound(latLngBounds: LatLngBounds) {
        MyPrint.d("routing(): starting zoom in the camera")
        val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 120)
        map.moveCamera(update)
    }

    /**
     * Sums every step of every leg of every route in seconds, then converts to milliseconds; e.g.
     * steps of 90 s and 30 s give 120000.
     */
    private fun getEta(directionsResult: DirectionsResult): Long {
        return directionsResult
            .routes
            .sumOf { route -> route.legs.sumOf { leg -> leg.steps.sumOf { step -> step.duration.inSeconds } } }
            .times(1000)
    }

    private fun getHeadingError(initialStart: Double, finalStart: Double): Double {
        val angleStart = if (initialStart == 360.0) 0.0 else initialStart
        val angleEnd = if (finalStart == 360.0) 0.0 else finalStart

        val difference = angleEnd - angleStart
        val alternativeDistance = (360 - angleEnd) + angleStart

        return if (abs(difference) <= abs(alternativeDistance)) difference
        else -alternativeDistance
    }

    /**
     * The location dot is enabled only when coarse location permission is granted, since enabling
     * it without permission makes the SDK throw; the button stays hidden.
     */
    override fun showLocation(context: Context) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.isMyLocationEnabled =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission
                    .ACCESS_COARSE_LOCATION
            ) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun removeRoutingLine() {
        // Nulling the reference makes routing treat the route as missing and request a new one.
        routingLine?.remove()
        routingLine = null
    }

    @Deprecated("not use")
    override fun activeParking(parkingData: ParkingData) {
        // Clears the previous parking polygon, request polygon and pin, redraws the polygon for
        // drawn zones, and adds the pin unless it is a worker parking.
        parkingPolygon?.remove()
        requestPolygon?.remove()
        parkingMarker?.remove()

        if (parkingData.zoneData.draw == "1") {
            parkingPolygon = addParkingPolygonToMap(parkingData)
        }

        if (parkingData.isWorkerParking) return

        val latLng = LatLng(parkingData.lat, parkingData.lng)
        addParkingMarkerToMap(latLng)
    }

    override fun addParkingMarkerToMap(position: LatLng) {
        // Only one parking pin exists at a time; the 0.9 anchor puts a point near the icon's
        // bottom on the position.
        parkingMarker?.remove()
        parkingMarker = null

        val markerOptions = MarkerOptions()
            .position(position)
            .anchor(0.5f, 0.9f)
            .icon(pinPriceIcon)

        parkingMarker = map.addMarker(markerOptions)
    }

    override fun setUpMapStyle(context: Context) {
        // Switches off buildings, indoor maps, traffic and the default controls, then applies the
        // style from R.raw.mapstyles; loadRawResourceStyle throws when that resource cannot be
        // read.
        map.apply {
            isBuildingsEnabled = false
            isIndoorEnabled = false
            isTrafficEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isIndoorLevelPickerEnabled = false
            uiSettings.isMapToolbarEnabled = false
            setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.mapstyles))
        }
    }

    private fun addAll(
        polylineOptions: PolylineOptions,
        latLngList: List<com.google.maps.model.LatLng>
    ): PolylineOptions {
        // Converts each web-service point to the Android type and adds it to the given options;
        // the same mutated object is returned so calls can chain.
        latLngList.fold(polylineOptions) { acc: PolylineOptions, latLng: com.google.maps.model.LatLng ->
            acc.add(
                LatLng(latLng.lat, latLng.lng)
            )
        }
        return polylineOptions
    }

    override fun clearParkingAndNavigationMarkers() {
        MyPrint.d("clear all parking and navigation markers", "MAP")
        // Only objects that are still visible are removed, after which the references to parking
        // marker, parking polygon, car, route and direction line are dropped.
        if (parkingMarker?.isVisible == true) parkingMarker?.remove()
        if (requestPolygon?.isVisible == true) requestPolygon?.remove()
        if (parkingPolygon?.isVisible == true) parkingPolygon?.remove()
        if (car?.isVisible == true) car?.remove()
        if (routingLine?.isVisible == true) routingLine?.remove()
        if (directionLine?.isVisible == true) directionLine?.remove()

        parkingMarker = null
        parkingPolygon = null
        car = null
        routingLine = null
        directionLine = null
    }

    override fun addMidPointMarker(isSupported: Boolean) {
        midPointMarker?.remove()
        // Placed at the current camera target, replacing the previous midpoint marker.
        midPointMarker = map.addMarker(
            MarkerOptions()
                .position(map.cameraPosition.target)
                .anchor(0.5f, 0.5f)
                .icon(if (isSupported) midPointIconSupported else midPointIconUnsupported)
        )
    }

    override fun removeMidpointMarker() {
        midPointMarker?.remove()
    }

    /**
     * Concatenates the decoded polylines of every step of every leg of every route, in order, into
     * one list; routes whose legs are null add nothing.
     */
    private fun processDirectionResult(directionsResult: DirectionsResult): List<com.google.maps.model.LatLng> {
        val tmpPolylines: MutableList<EncodedPolyline> = mutableListOf()

        directionsResult.apply {
            routes.forEach {
                it.legs?.forEach {
                    it.steps.forEach { step ->
                        tmpPolylines += step.polyline
                    }
                }
            }
        }

        return tmpPolylines.mapNotNull { it.decodePath() }
        .fold(mutableListOf()) { acc: MutableList<com.google.maps.model.LatLng>, tmpPath ->
            acc.addAll(tmpPath)
            acc
        }
    }

    private fun drawSafeZoneBoundaries(latLngBounds: LatLngBounds) {
        safeZone?.remove()

        val polygonOptions = PolygonOptions().apply {
            val southeastLatLng =
                LatLng(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude)
            val northwestLatLng =
                LatLng(latLngBounds.northeast.latitude, latLngBounds.southwest.longitude)

            add(latLngBounds.northeast, southeastLatLng)
            add(southeastLatLng, latLngBounds.southwest)
            add(latLngBounds.southwest, northwestLatLng)
            add(northwestLatLng, latLngBounds.northeast)

            strokeColor(Color.RED)
        }

        safeZone = map.addPolygon(polygonOptions)
    }

    override fun disableRequestZone() {
        // Greys the current route line in place without redrawing it.
        routingLine?.color = Color.GRAY
    }

    /**
     * A member property, so it is initialized at construction even though it is declared after the
     * methods that use it.
     */
    private val interpolator = CustomInterpolator.LatLngLinearFixedInterpolator()

    override fun lockRoutingMap() {
        // Snaps the camera to the route bounds without animation, then lets routing follow the car
        // again.
        moveCameraCoveringRoute()
        isRoutingMapLocked = true
    }

    override fun unlockRoutingMap() {
        // While unlocked routing stops moving the camera with the car, though a far route still
        // reframes the camera when it completes.
        isRoutingMapLocked = false
    }

    override fun isRoutingMapLocked(): Boolean {
        return isRoutingMapLocked
    }
}

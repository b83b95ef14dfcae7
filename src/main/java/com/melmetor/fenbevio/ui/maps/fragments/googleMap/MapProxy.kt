/*
 * Abstracts a map surface behind type parameters for the map, polygon, marker, overlay and icon
 * types, so callers can draw zones, parking, markers and routes without depending on one map
 * library. Camera state (zoom and center), palette colors and replaceable icon slots are exposed
 * as properties, and zoomLevelForCurrentZoneList supplies the default zoom of zoomMap. Two LatLng
 * types appear: the Android map model for camera and screen conversion, and the Maps web-services
 * model for route point lists. showRouteToParkingSpot returns the second kind, and drawDirection
 * accepts it.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape

interface MapProxy<Map, Polygon, Marker, Overlay, Icon> {

    val map: Map
    val zoomLevel : Float
    val center: LatLng

    val colorGreen: Int
    val colorLightGreen: Int
    val colorGrey: Int
    val colorLightGrey:Int

    /**
     * These icons are declared var, so callers may assign or replace them after the proxy exists.
     */
    var surfaceParkingZoneIcon: Icon
    var garageParkingZoneIcon: Icon
    var cameraParkingZoneIcon: Icon
    var unsupportedZoneIcon: Icon
    var unsupportedGarageZoneIcon: Icon
    var carIcon: Icon
    var midPointIconSupported: Icon
    var midPointIconUnsupported: Icon
    var carIconRound:Icon
    var pinPriceIcon:Icon
    var entranceIcon: Icon

    /**
     * The default zoomLevel of zoomMap is read from this property at each call, so changing it
     * changes the zoom of later calls that omit that argument.
     */
    var zoomLevelForCurrentZoneList: Float

    fun clearMap()

    fun clearParkingAndNavigationMarkers()

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setOnMarkerClickListener(action: (Marker) -> Unit)

    fun setOnMapIdleListener(action: () -> Unit)

    fun setOnMapMoveListener(action: () -> Unit)

    fun setOnMapMoveStartedListener(action: (Int) -> Unit)

    /**
     * When only latLngs and resources are passed, zoom comes from zoomLevelForCurrentZoneList and
     * animate is false; resources may be null here, unlike in the swipe animations.
     */
    fun zoomMap(
        latLngs: List<LatLng>,
        zoomLevel: Float = zoomLevelForCurrentZoneList,
        animate: Boolean = false,
        resources: Resources?,
    )

    fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
    )

    /**
     * This overload adds the user's latest location, which may be null; both overloads take
     * separate finish and cancel callbacks.
     */
    fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
        userNewLocation: Location?,
    )

    fun animateMapWhenSwipeToPoiZone(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
    )

    fun animateMapWhenSwipeToPoiZoneV2(
        selectedZone: Zone?,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
        resources: Resources,
    )

    /**
     * The result bundles the drawn shapes in the same Polygon, Marker and Overlay types as this
     * proxy.
     */
    fun addPolygonToMap(
        zone: Zone,
        selectedZone: Zone?,
        polygonString: String,
    ): ZoneShape<Polygon, Marker, Overlay>

    /**
     * The result is nullable, so callers must handle the case where no polygon is returned.
     */
    fun addParkingPolygonToMap(parkingData: ParkingData): Polygon?

    fun addRequestPolygonToMap(zone: Zone, parkingStatus: ParkingStatus): Polygon?


    fun animateMapZoom(
        latLng: LatLng,
        zoomLevel: Float,
        duration: Int,
        onFinishAction: () -> Unit,
        onCancelAction: () -> Unit,
    )

    /**
     * routing, routingOnce and routingRealtime take identical parameters, and updateRouting
     * receives the remaining driving time in milliseconds. To rely on the isRequestZone default,
     * pass serviceParking by name; updateRouting can then follow as a trailing lambda.
     */
    fun routing(
        userNewLocation: Location?,
        zone: com.melmetor.fenbevio.responsemodels.zones.Zone,
        apiKey: String,
        isRequestZone: Boolean = false,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit,
    )

    /**
     * shouldNotZoomIn defaults to false when omitted.
     */
    fun routingActiveParking(
        userNewLocation: Location?,
        zone: com.melmetor.fenbevio.responsemodels.zones.Zone,
        serviceParking: ServiceParking?,
        shouldNotZoomIn: Boolean = false,
    )

    fun routingOnce(
        userNewLocation: Location?,
        zone: com.melmetor.fenbevio.responsemodels.zones.Zone,
        apiKey: String,
        isRequestZone: Boolean = false,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit,
    )

    fun routingRealtime(
        userNewLocation: Location?,
        zone: com.melmetor.fenbevio.responsemodels.zones.Zone,
        apiKey: String,
        isRequestZone: Boolean = false,
        serviceParking: ServiceParking?,
        updateRouting: (drivingTimeLeftMs: Long) -> Unit,
    )

    fun addMidPointMarker( isSupportedZone:Boolean)
    fun removeMidpointMarker()

    fun driving(userNewLocation: Location)
    fun drivingV2(userNewLocation: Location)
    fun activeParking(activeParking: ParkingData)

    fun addParkingMarkerToMap(position: LatLng)

    fun showLocation(context: Context)

    fun removeRoutingLine()

    fun removeDirectionLine()

    fun disableRequestZone()
    fun drawDirection(zone: Zone, latLngList: List<com.google.maps.model.LatLng>)

    /**
     * The nullable list uses the web-services LatLng type, which matches the parameter of
     * drawDirection.
     */
    fun showRouteToParkingSpot(
        zone: Zone,
        userLocation: Location,
        apiKey: String
    ): List<com.google.maps.model.LatLng>?


    fun lockRoutingMap()
    /**
     * Pairs with lockRoutingMap; isRoutingMapLocked reports the current state.
     */
    fun unlockRoutingMap()
    fun isRoutingMapLocked(): Boolean
    /**
     * These two calls convert in opposite directions between geographic coordinates and screen
     * pixel points.
     */
    fun toScreenPoint(latLng: LatLng): Point
    fun toMapLatLng(point: Point): LatLng

    fun setUpMapStyle(context: Context)

}

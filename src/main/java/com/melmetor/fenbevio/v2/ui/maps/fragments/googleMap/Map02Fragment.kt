/*
 * Runs the main parking map screen. It wraps a Google Map in a GoogleMapProxyV2 and keeps zones,
 * pins, routes and the camera in step with the state held in the activity-scoped MapViewModel.
 * Once the map is ready, onViewCreated builds the proxy, then wires the camera and marker
 * listeners, then the LiveData observers, so every observer can rely on mapProxy being set. The
 * view model publishes zone lists, selections, bookings and map, location and parking states; the
 * observers here redraw shapes, move the camera and push new states back, which can in turn fire
 * further observers. User location updates reach locationObserver only while the location state is
 * FOLLOWING, and they can switch the map into driving mode.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMap02Binding
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.ui.maps.isBookingZone
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.utils.BitmapUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.checkIfFragmentAttachedToContext
import com.melmetor.fenbevio.utils.shouldNotZoomIn
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.DrivingModeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.GPSMapNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.notificationcenter.NotificationCenterV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.ServicePriceBreakdownFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Map02Fragment : BaseFragment() {
    /**
     * View binding for the fragment layout; assigned in onCreateView, so it must not be read
     * before the view exists.
     */
    private lateinit var mapBinding: FragmentMap02Binding

    /**
     * Wrapper around the GoogleMap. It is lateinit and only assigned in initMap inside the
     * getMapAsync callback, so code that may run earlier has to check isInitialized, as
     * onSaveInstanceState does.
     */
    lateinit var mapProxy: GoogleMapProxyV2

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and other
     * fragments of that activity that use it see the same state.
     */
    internal val mapViewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mapBinding = FragmentMap02Binding.inflate(inflater, container, false)
        return mapBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The SupportMapFragment is a child declared in this layout, so it is looked up through
        // childFragmentManager; the cast throws if that id holds another fragment type.
        val map =
            childFragmentManager.findFragmentById(R.id.my_touch_map) as SupportMapFragment
        // Order matters inside the callback: initMap assigns mapProxy, and both the listener setup
        // and the LiveData observers dereference it, so they must come after it. Registering the
        // observers here also means LiveData replays its current values only once a map exists.
        map.getMapAsync {
            initMap(it)
            mapListeners()
            liveDataListeners()
        }
        // Runs right away rather than in the map callback; if the map view or its watermark is not
        // found, relocateGoogleLogo changes nothing.
        relocateGoogleLogo()

        // Tapping the dim overlay acts like the back key, after hiding the keyboard for the tapped
        // view.
        mapBinding.darkener.setOnClickListener {
            hideKeyboard(it)
            activity?.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before getMapAsync has delivered a map; without this check, reading
        // the lateinit proxy would throw.
        if (!this::mapProxy.isInitialized) return

        // When the routing camera is not locked to the user, the activity stores VISIBLE as the
        // follow button's visibility.
        if (!mapProxy.isRoutingMapLocked()) {
            (activity as MapActivity).saveButtonFollowVisibility(View.VISIBLE)
        }
    }

    override fun checkLocationPermission(): Boolean {
        // The base result is returned unchanged; the only addition is the tracking event when it
        // is true.
        val locationIsAllowed = super.checkLocationPermission()
        // location request is shown
        if (locationIsAllowed)
            FenbevioTrack.trackEvent(
                "ask_location_permission",
                bundleOf(
                    "shown_via" to "location_button",
                )
            )

        return locationIsAllowed
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which belongs to the first permission of the request
        // (coarse location in the request made under code 10). An empty result array, which
        // Android delivers when the request is interrupted, matches neither branch and nothing
        // happens. Under code 10, a missing fine-location grant triggers a new request for coarse
        // and fine location under code 9, whose result comes back through this method.
        when (requestCode) {
            //allow location permission or not
            9 -> {
                // location is allowed
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted(permissions, grantResults)
                }
                // location is not allowed
                else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial closes the splash through the view model before choosing which
                    // event to track.
                    mapViewModel.closeSplash(true)
                    // shouldShowRequestPermissionRationale returns false after a denial when the
                    // system will no longer show the dialog, so despite the variable name, false
                    // here is treated as a permanent denial and the needs-permission notice is
                    // shown.
                    val dontAskAgainLocation = shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    // user denied and will not be asked again
                    if (!dontAskAgainLocation) {
                        showNeedLocationPermission(false)
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf(
                                "allow" to 0,
                                "option" to "deny_and_dont_ask_again",
                                "shown_via" to "location_button",
                            )
                        )
                    }
                    // user denied this time
                    else {
                        FenbevioTrack.trackEvent(
                            "set_location_permission",
                            bundleOf(
                                "allow" to 0,
                                "option" to "deny",
                                "shown_via" to "location_button",
                            )
                        )
                    }
                }
            }

            // request fine location first if it is not granted yet
            10 -> {
                // If fine location is still not granted, both location permissions are requested
                // again under code 9; otherwise the existing grant is handled directly with this
                // result's arrays.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    this.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 9
                    )
                } else {
                    onLocationPermissionGranted(permissions, grantResults)
                }
            }
        }
    }

    // track the granted location permission and follow the user
    private fun onLocationPermissionGranted(
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        val lastPermissionString = permissions.last().lowercase()
        val lastPermissionResult = grantResults.last()
        val allowLocationOption = if (lastPermissionString.contains(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) && lastPermissionResult == PackageManager.PERMISSION_DENIED
        ) {
            "allow_all_time"
        } else {
            "allow_only_while_using_the_app"
        }
        FenbevioTrack.trackEvent(
            "set_location_permission",
            bundleOf(
                "allow" to 1,
                "option" to allowLocationOption,
                "shown_via" to "location_button",
            )
        )
        // follow() clears the selection and switches to FOLLOWING, and the location-state observer
        // then attaches locationObserver through setFollowState.
        follow()
    }

    private fun initMap(googleMap: GoogleMap) {
        // Colors and icons are resolved from resources once, when the map is ready, and stored on
        // the proxy. Each vector icon below goes through bitmapDescriptorFromVector and is
        // force-unwrapped, so a null descriptor throws here and map setup stops.
        mapProxy = GoogleMapProxyV2(
            colorGrey = resources.getColor(R.color.colorGrayTransparent),
            colorLightGrey = resources.getColor(R.color.dot_unselected),
            colorGreen = resources.getColor(R.color.colorPrimaryLessTransparent),
            colorLightGreen = resources.getColor(R.color.colorPrimaryTransparentZone),
        ).apply {
            // The GoogleMap is assigned first in this block, ahead of the style and padding calls
            // at its end.
            this.map = (googleMap)
            // Raster drawables are decoded with BitmapFactory and wrapped with
            // BitmapDescriptorFactory; vector drawables further down go through BitmapUtils
            // instead, since BitmapFactory cannot decode vector XML.
            this.midPointIconSupported = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_supported_zone_point
                    )
                )
            )
            this.midPointIconUnsupported = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_unsupported_zone_point
                    )
                )
            )
            this.garageParkingZoneIcon = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_garage_top
                    )
                )
            )
            this.surfaceParkingZoneIcon = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_surface_top
                    )
                )
            )
            this.unsupportedZoneIcon = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_unsupported_zone
                    )
                )
            )
            // Vector icon; the !! turns a null result into an exception during map setup.
            this.unsupportedGarageZoneIcon = (
                BitmapUtils.bitmapDescriptorFromVector(
                    requireContext(),
                    R.drawable.ic_unsupported_garage_zone
                )!!
            )
            this.entranceIcon = (
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.ic_entrance)
                )
            )
            this.carIcon = (
                BitmapUtils.bitmapDescriptorFromVector(
                    requireContext(),
                    R.drawable.simple_car
                )!!
            )
            this.cameraParkingZoneIcon = (
                BitmapUtils.bitmapDescriptorFromVector(
                    requireContext(),
                    R.drawable.ic_camera_zone
                )!!
            )
            this.carIconRound = (
                BitmapUtils.bitmapDescriptorFromVector(
                    requireContext(),
                    R.drawable.ic_car_green
                )!!
            )
            this.setUpMapStyle(requireContext())
            //set up padding for the map
            this.setPadding(
                resources.getDimensionPixelSize(R.dimen.map_padding_horizontal_v2),
                resources.getDimensionPixelSize(R.dimen.map_padding_top_v2),
                resources.getDimensionPixelSize(R.dimen.map_padding_horizontal_v2),
                resources.getDimensionPixelSize(R.dimen.map_padding_bottom_v2)
            )
        }
    }

    // reset the selection and follow the user location
    private fun follow() {
        // State changes go out in this order: ANIMATING first, then selection, pin coordinate and
        // last target cleared, then FOLLOWING last through followRouting. The location-state
        // observer reacts to FOLLOWING by hiding the follow button and attaching locationObserver,
        // whose next update recentres the camera and moves the state to SWIPING_ZONE.
        mapViewModel.setMapState(MapState.ANIMATING)
        mapViewModel.setSelectedZone(null)
        mapViewModel.setPinLatLng(null)

        mapViewModel.clearLastTargetAndZoneV2()

        MyPrint.d("hide the pin", "MAP")
        // Called with no argument; the log line above treats this as hiding the pin.
        mapViewModel.setPinLocation()
        followRouting()
    }

    private fun followRouting() {
        // Only sets FOLLOWING; all follow behaviour comes from the ldLocationState observer
        // calling setFollowState.
        mapViewModel.setLocationState(LocationState.FOLLOWING)
    }

    /**
     * Receives user locations only while it is attached by setFollowState. mapState is read once
     * at the top, so state changes made inside one call do not affect the later checks in the same
     * call.
     */
    private val locationObserver = Observer<Location> {
        val mapState = mapViewModel.ldMapState.value
        MyPrint.d("MapFragment.kt: location has been changed. mapState = $mapState",
            "STATE"
        )

        // While routing, each new location redraws the route from the new position to the selected
        // zone, and nothing else in this observer runs; with no selected zone the update is
        // ignored.
        if (mapState == MapState.ROUTING) {
            val selectedZone = mapViewModel.selectedZone
            if (selectedZone != null) {
                MyPrint.d(
                    "MapFragment.kt: selectedZone is not null. update the route realtime!!!",
                    "STATE",
                    "DRIVING"
                )
                // The API key string resource is passed to the proxy's routing call; isRequestZone
                // is false here and the update callback ignores its result.
                val apiKey = getString(R.string.google_maps_key)
                mapProxy.routingRealtime(
                    userNewLocation = it,
                    zone = selectedZone,
                    apiKey = apiKey,
                    isRequestZone = false,
                    serviceParking = mapViewModel.ldServiceParking.value,
                    updateRouting = {}
                )
            }
        } else {
            MyPrint.d("mapState = $mapState, locationState = ${mapViewModel.ldLocationState.value.toString()}, speed = ${it.speed}",
                "DRIVING",
                "STATE"
            )
            // Location.speed is in metres per second, so 30 here is about 108 km/h. In DRIVING, a
            // faster update keeps the camera on the car; an update at or below 30 clears markers,
            // pops the activity back stack and calls follow().
            if (mapState == MapState.DRIVING && it.speed > 30f) {
                MyPrint.d("speed > 30, follow the car", "DRIVING")
                mapProxy.driving(it)
            } else if (mapState == MapState.DRIVING && it.speed <= 30f) {
                MyPrint.d("speed <= 30, stop following the car", "DRIVING")
                mapProxy.clearParkingAndNavigationMarkers()
                activity?.supportFragmentManager?.popBackStack()
                follow()
            }
            // Worked case: speed 35 while FOLLOWING in SWIPING_ZONE sets DRIVING, and the
            // map-state observer then opens driving mode. Because mapState is the value captured
            // before the block above, a DRIVING update at speed 20 still reaches the early return
            // below even though follow() has just set ANIMATING.
            if (it.speed > 30f && mapViewModel.ldLocationState.value == LocationState.FOLLOWING && mapState != MapState.DRIVING) {
                MyPrint.d("mapState: $mapState -> DRIVING", "DRIVING")
                mapViewModel.setMapState(MapState.DRIVING)
            } else if (mapState == MapState.DRIVING) {
                return@Observer
            } else {
                // While any fragment sits on the activity back stack, location updates do not move
                // the camera.
                if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
                    return@Observer
                }
                // Each update in FOLLOWING recentres at zoom 16.5; finishing or cancelling the
                // animation both set SWIPING_ZONE, so an interrupted animation does not leave the
                // state at ANIMATING.
                if (mapViewModel.ldLocationState.value == LocationState.FOLLOWING) {
                    val latLng = LatLng(it.latitude, it.longitude)
                    it?.let {
                        MyPrint.d(
                            "animate map zoom during location updated, ${
                                mapViewModel.ldMapState.value.toString()
                            }", "STATE"
                        )
                        mapProxy.animateMapZoom(
                            latLng = latLng,
                            zoomLevel = 16.5f,
                            duration = 600,
                            onFinishAction = {
                                mapViewModel.setMapState(MapState.SWIPING_ZONE)
                            },
                            onCancelAction = {
                                mapViewModel.setMapState(MapState.SWIPING_ZONE)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Every observer here is bound to viewLifecycleOwner and stops with the view. LiveData replays
     * the current value on registration, so each handler also runs once right away with whatever
     * the view model already holds.
     */
    private fun liveDataListeners() {
        //update the zone list to UI
        mapViewModel.ldZoneList.observe(viewLifecycleOwner) {
            // Only an explicit false lets the list through; true, or null before any value is set,
            // leaves the drawn zones unchanged.
            val isTempZone = mapViewModel.ldIsTemporaryGetZone.value
            if (isTempZone == false) updateZoneList(it)
        }
        //live observe the selected zone to update the UI
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { selectedZone ->
            displaySelectedZoneV2(selectedZone)
            // selectedZone?.id.let uses let without the safe call, so it runs for a null zone too;
            // a null or blank id is reported as "-1".
            FenbevioTrack.zoneId = selectedZone?.id.let { if (it.isNullOrBlank()) "-1" else it }
        }

        mapViewModel.ldRequestZone.observe(viewLifecycleOwner) { requestZone ->
            MyPrint.d("MapFragment.kt: requestZone has been changed",
                "STATE"
            )
            // Same "-1" fallback as for the selected zone, applied to the requested zone,
            // including when the request is cleared.
            FenbevioTrack.zoneId = requestZone?.id.let { if (it.isNullOrBlank()) "-1" else it }
            if (requestZone != null) {
                // A requested zone takes over the camera, so following is switched off before pins
                // and routes are drawn.
                mapViewModel.setLocationState(LocationState.MANUAL)
                // Booking pins
                val serviceParking = mapViewModel.ldServiceParking.value
                // Pin choice: with no booking the zone is drawn with the crossed pin as if
                // PARKING_ENDED; an ended or cancelled booking also uses the zone-based crossed
                // pin; any other booking status draws the booking's pin at its own coordinates
                // plus the request polygon with that status.
                if (serviceParking == null) {
                    MyPrint.d("liveDataListeners(): serviceParking is null",
                        "STATE"
                    )
                    handleRequestZone(requestZone, ParkingStatus.PARKING_ENDED)
                } else {
                    MyPrint.d("liveDataListeners(): serviceParking is not null",
                        "STATE"
                    )
                    val parkingStatus = serviceParking.statusNameToParkingStatus()
                    MyPrint.d("liveDataListeners(): status = $parkingStatus")
                    if (parkingStatus == ParkingStatus.PARKING_ENDED ||
                        parkingStatus == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST ||
                        parkingStatus == ParkingStatus.DRIVER_CANCELLED_CHECK_IN
                    ) {
                        handleRequestZone(requestZone, parkingStatus)
                    } else {
                        handleRequestZone(serviceParking, requestZone)
                        mapProxy.addRequestPolygonToMap(requestZone, parkingStatus)
                    }
                }

                // Routing needs a known user position; without one only the pin and polygon are
                // drawn. An active parking uses routingActiveParking, otherwise a one-off route is
                // requested and its ETA is written back into the view model.
                val userLatlng = mapViewModel.ldUserLocation.value
                if (userLatlng != null) {
                    val parkingData = mapViewModel.ldParkingData.value
                    if (parkingData?.parkingIsActive == true) {
                        mapProxy.routingActiveParking(
                            userNewLocation = userLatlng,
                            zone = requestZone,
                            serviceParking = serviceParking,
                            shouldNotZoomIn = activity?.shouldNotZoomIn() ?: false
                        )
                    } else {
                        MyPrint.d("MapFragment.kt: userLocation has been changed. Start routing!!!",
                            "STATE"
                        )
                        val apiKey = getString(R.string.google_maps_key)
                        mapProxy.routingOnce(
                            userNewLocation = userLatlng,
                            zone = requestZone,
                            apiKey = apiKey,
                            isRequestZone = true,
                            serviceParking,
                            updateRouting = { eta -> mapViewModel.setEta(eta) }
                        )
                    }
                }
            } else {
                // Request cleared: state goes to ANIMATING, the ETA is reset, and the camera
                // returns to the last target or else the saved last target; with neither, the
                // camera stays put.
                mapViewModel.setMapState(MapState.ANIMATING)
                mapViewModel.setEta()
                val lastTarget = mapViewModel.ldLastTarget.value
                val savedLastTarget = mapViewModel.savedLastTarget
                if (lastTarget != null) {
                    mapViewModel.setLocationState(LocationState.MANUAL)
                    mapProxy.clearParkingAndNavigationMarkers()
                    mapProxy.zoomMap(
                        listOf(lastTarget),
                        mapProxy.zoomLevelForCurrentZoneList,
                        true,
                        resources
                    )
                    // Only zones with draw "1" get their marker back, and the selected zone is
                    // excluded as the note below says.
                    mapViewModel.ldZoneShapeMap.value?.forEach { (id, shape) ->
                        // current selected zone still invisible
                        if (id != mapViewModel.ldSelectedZone.value?.id && shape.zone.draw == "1") {
                            shape.marker?.isVisible = true
                        }
                    }
                } else if (savedLastTarget != null) {
                    mapProxy.clearParkingAndNavigationMarkers()
                    mapProxy.zoomMap(
                        listOf(savedLastTarget),
                        mapProxy.zoomLevelForCurrentZoneList,
                        true,
                        resources
                    )
                }
            }
        }

        // Maps each booking status onto map and parking states. Live statuses redraw the booking
        // pin and remove the midpoint marker, and most of them also switch to ROUTING and set a
        // parking state. Cancellations and PARKING_ENDED only act while a parking state other than
        // NO_PARKING is still set, so a repeated end event does nothing. A null booking is
        // ignored, log line included.
        mapViewModel.ldServiceParking.observe(viewLifecycleOwner) { serviceParking ->
            val stringBuilder = StringBuilder("MapFragment.kt: ServiceParking has been changed, ParkingStatus --> ")
            serviceParking?.let {
                when (serviceParking.statusNameToParkingStatus()) {
                    ParkingStatus.DRIVER_REQUESTED_PARKING -> {
                        stringBuilder.append("DRIVER_REQUESTED_PARKING")
                        handleRequestZone(it)

                        mapViewModel.setMapState(MapState.ROUTING)
                        mapViewModel.changeParkingState(ParkingState.DRIVER_REQUESTED_PARKING)
                        // remove mid-point marker after booking
                        mapProxy.removeMidpointMarker()
                    }
                    ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST,
                    ParkingStatus.DRIVER_CANCELLED_CHECK_IN -> {
                        stringBuilder.append("DRIVER_CANCELLED_PARKING_REQUEST / DRIVER_CANCELLED_CHECK_IN")
                        if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                            mapViewModel.changeParkingState(ParkingState.NO_PARKING)
                            MyPrint.d("hide the pin", "MAP")
                            mapViewModel.setPinLocation()
                            mapProxy.clearParkingAndNavigationMarkers()
                        }
                    }
                    // Unlike the other live statuses, PARKING_STARTED neither sets ROUTING nor
                    // changes the parking state here.
                    ParkingStatus.PARKING_STARTED -> {
                        stringBuilder.append("PARKING_STARTED")
                        handleRequestZone(it)
                        mapProxy.removeMidpointMarker()
                    }
                    ParkingStatus.PARKING_REQUEST_TIMED_OUT -> {
                        stringBuilder.append("PARKING_REQUEST_TIMED_OUT")
                        handleRequestZone(it)
                        mapViewModel.setMapState(MapState.ROUTING)
                        mapViewModel.changeParkingState(ParkingState.PARKING_REQUEST_TIMED_OUT)
                        // remove mid-point marker after booking
                        mapProxy.removeMidpointMarker()
                    }
                    // Ending clears the markers and reloads parking data rather than setting
                    // NO_PARKING here.
                    ParkingStatus.PARKING_ENDED -> {
                        stringBuilder.append("PARKING_ENDED")
                        if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                            mapProxy.clearParkingAndNavigationMarkers()
                            mapViewModel.getParkingData()
                        }
                    }
                    ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST -> {
                        stringBuilder.append("PROVIDER_ACCEPTED_PARKING_REQUEST")
                        handleRequestZone(it)
                        mapViewModel.setMapState(MapState.ROUTING)
                        mapViewModel.changeParkingState(ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST)
                        // remove mid-point marker after booking
                        mapProxy.removeMidpointMarker()
                    }
                    ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST -> {
                        stringBuilder.append("PROVIDER_DECLINED_PARKING_REQUEST")
                        handleRequestZone(it)
                        mapViewModel.setMapState(MapState.ROUTING)
                        mapViewModel.changeParkingState(ParkingState.PROVIDER_DECLINED_PARKING_REQUEST)
                        // remove mid-point marker after booking
                        mapProxy.removeMidpointMarker()
                    }
                    else -> {
                        // Any other status derives its ParkingState through
                        // statusNameToParkingState, which also receives the camera-parking flag,
                        // false when there is no parking data.
                        stringBuilder.append(serviceParking.statusNameToParkingStatus().toString())
                        handleRequestZone(it)

                        mapViewModel.setMapState(MapState.ROUTING)
                        val parkingData = mapViewModel.ldParkingData.value
                        mapViewModel.changeParkingState(
                            serviceParking.statusNameToParkingState(
                                parkingData?.isCameraParking ?: false
                            )
                        )
                        // remove mid-point marker after booking
                        mapProxy.removeMidpointMarker()
                    }
                }
                MyPrint.d(stringBuilder.toString())
            }
        }

        // Every location-state value, the replayed one included, attaches or detaches
        // locationObserver through setFollowState.
        mapViewModel.ldLocationState.observe(viewLifecycleOwner) {
            setFollowState(it)
        }

        mapViewModel.ldSearchTarget.observe(viewLifecycleOwner) {
            animateMapToSearchTarget(it)
        }

        // Parking-state changes decide what is cleared and which zone data is fetched; see
        // handleParkingStateChanged.
        mapViewModel.ldParkingState.observe(viewLifecycleOwner) {
            handleParkingStateChanged(it)
        }

        // Three independent checks: DRIVING opens driving mode; ROUTING draws or resets
        // route-related shapes and any other state removes the routing line; every state other
        // than those two restores the location layer and clears keep-screen-on.
        mapViewModel.ldMapState.observe(viewLifecycleOwner) {
            MyPrint.d("MapFragment.kt: mapState has been changed. mapState = $it",
                "STATE"
            )

            if (it == MapState.DRIVING)
            {
                MyPrint.d("Open driving mode", "DRIVING", "STATE")
                // Keep-screen-on is set here for DRIVING and below for ROUTING, and cleared only
                // in the last block for the remaining states.
                mapViewModel.closeSplash(true)
                mapViewModel.createDrivingZoneV2()
                addFragment(
                    DrivingModeV2Fragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            if (it != MapState.ROUTING) {
                mapProxy.removeRoutingLine()
            } else {
                val requestZone = mapViewModel.ldRequestZone.value
                // ROUTING without a requested zone removes every zone polygon from the map and
                // resets the polygon map; with a requested zone, every other zone's marker is
                // hidden and, if a booking exists, following resumes.
                if (requestZone == null) {
                    MyPrint.d("liveDataListeners(): requestZone is null",
                        "STATE"
                    )
                    mapViewModel.ldZoneShapeMap.value?.forEach { (_, shape) ->
                        shape.polygon?.remove()
                    }
                    mapViewModel.newPolygonMap()
                } else {
                    MyPrint.d("liveDataListeners(): requestZone is not null",
                        "STATE"
                    )
                    mapViewModel.ldZoneShapeMap.value?.forEach { (id, shape) ->
                        if (requestZone.id != id) {
                            shape.marker?.isVisible = false
                        }
                    }
                    if (mapViewModel.ldServiceParking.value != null) {
                        MyPrint.d(
                            "liveDataListeners(): serviceParking has been changed. Start routing",
                            "STATE"
                        )
                        val userLatLng = mapViewModel.ldUserLocation.value
                        followRouting()
                    }
                }
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            if (it != MapState.ROUTING && it != MapState.DRIVING) {
                context?.let { context ->
                    mapProxy.showLocation(context)
                }
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        // Shows the unread badge when an unseen item is addressed to the zone of the current
        // parking (receiverId equal to zoneIdHash) while the parking state is not NO_PARKING.
        // return@observe leaves early so the GONE line below is skipped; a null list or no match
        // hides the badge.
        mapViewModel.ldInboxList.observe(viewLifecycleOwner) {
            it?.apply {
                forEach { item ->
                    if (!item.seen) {
                        if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                            val currentZoneId = mapViewModel.ldParkingData.value?.zoneIdHash
                            if (currentZoneId == item.receiverId) {
                                mapBinding.unreadClaimCheck.visibility = View.VISIBLE
                                return@observe
                            }
                        }
                    }
                }
            }
            mapBinding.unreadClaimCheck.visibility = View.GONE
        }
        // Each non-null target point moves the camera to it at zoom 16.5; null is ignored.
        mapViewModel.ldTargetLatLng.observe(viewLifecycleOwner) {
            it?.apply {
                mapProxy.zoomMap(listOf(it), 16.5f, false, resources)
            }
        }

        // The darkener covers the zone list; its visibility also decides the follow button and
        // which zone shapes are drawn. A missing booking counts as PARKING_ENDED, so with no
        // parking and no booking, hiding the darkener shows the follow button.
        mapViewModel.ldDarkenerVisible.observe(viewLifecycleOwner) {
            val parkingState = mapViewModel.ldParkingState.value
            val lastBookingStatus = mapViewModel.ldServiceParking.value?.statusNameToParkingStatus()
                ?: ParkingStatus.PARKING_ENDED

            mapBinding.darkener.visibility = if (it) View.VISIBLE else View.GONE
            if (!it && (parkingState == ParkingState.NO_PARKING) &&
                (lastBookingStatus == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST ||
                        lastBookingStatus == ParkingStatus.DRIVER_CANCELLED_CHECK_IN ||
                        lastBookingStatus == ParkingStatus.PARKING_ENDED)) {
                mapViewModel.showFollowButton()
            } else {
                mapViewModel.hideFollowButton()
            }
            // While a GPS notice fragment is present, every zone with draw "1" shows polygon and
            // overlay but no marker, whatever the darkener value.
            activity?.supportFragmentManager?.fragments?.find {
                it is GPSMapNoticeV2Fragment
            }?.let {
                MyPrint.d(
                    "hide all markers, draw all polygons",
                    "UI"
                )
                mapViewModel.ldZoneShapeMap.value?.forEach { (id, shape) ->
                    drawZonePolygon(
                        shape,
                        drawPolygon = shape.zone.draw == "1",
                        drawOverlay = shape.zone.draw == "1",
                        drawMarker = false
                    )
                }
            } ?: run {
                val selectedZone = mapViewModel.ldSelectedZone.value
                mapViewModel.ldZoneShapeMap.value?.forEach { (id, shape) ->
                    // There is one view above the list view (darkener)
                    // -> hide all markers but selected zone
                    MyPrint.d(
                        "There is one view above the list view (darkener) -> hide all markers but selected zone",
                        "UI"
                    )
                    // Worked case with the darkener shown (it true) and zone A selected: zone B
                    // with draw "1" gives true inside the outer negation, so B is hidden; A gives
                    // false on both sides, so A stays drawn. With the darkener hidden and A a
                    // plain zone, B is drawn as well, unless A is a booking or auto-booking zone.
                    // A zone whose draw is not "1" is never drawn.
                    val isDrawPolygon = !((shape.zone.id != selectedZone?.id &&
                            (it || isBookingZone(selectedZone) || isAutoBookingZone(selectedZone))) ||
                            shape.zone.draw != "1")
                    // Markers appear only when the darkener is hidden, for zones with draw "1"
                    // other than the selected one.
                    drawZonePolygon(
                        shape = shape,
                        drawPolygon = isDrawPolygon,
                        drawOverlay = isDrawPolygon,
                        drawMarker = !it && shape.zone.draw == "1" && shape.zone.id != selectedZone?.id
                    )
                }
            }
        }
        // Only a true value during ROUTING locks the routing camera; false never unlocks here,
        // which is left to ldLockMapRouting.
        mapViewModel.ldRouteFollow.observe(viewLifecycleOwner) {
            val mapState = mapViewModel.ldMapState.value
            if (MapState.ROUTING == mapState) {
                if (it) {
                    mapProxy.lockRoutingMap()
                }
            }
        }
        // Any value other than true, null included, hides the navigation wedge.
        mapViewModel.ld3rdNavigationWedgeVisible.observe(viewLifecycleOwner) {
            mapBinding.gapSpotNavigation.setVisibility(if (it == true) View.VISIBLE else View.GONE)
        }

        // Both directions are applied to the proxy, unlike ldRouteFollow above, which only locks.
        mapViewModel.ldLockMapRouting.observe(viewLifecycleOwner) {
            if (it) {
                mapProxy.lockRoutingMap()
            } else {
                mapProxy.unlockRoutingMap()
            }
        }

        // Wrapped in EventObserver; without a requested zone the event does nothing. The user
        // location may be null and is passed on as is.
        mapViewModel.eventZoomActiveParkingRoute.observe(viewLifecycleOwner, EventObserver {
            val requestZone = mapViewModel.ldRequestZone.value

            requestZone?.let {
                val serviceParking = mapViewModel.ldServiceParking.value
                mapProxy.routingActiveParking(
                    userNewLocation = mapViewModel.ldUserLocation.value,
                    zone = requestZone,
                    serviceParking = serviceParking,
                    shouldNotZoomIn = activity?.shouldNotZoomIn() ?: false
                )
            }
        })

        // Only true triggers follow(), after which onFollowUserComplete is reported to the view
        // model.
        mapViewModel.eventFollowUser.observe(viewLifecycleOwner) {
            if (it) {
                FenbevioTrack.trackEvent("tap_gps_button")
                follow()
                mapViewModel.onFollowUserComplete()
            }
        }

        mapViewModel.showNotificationCenter.observe (viewLifecycleOwner, EventObserver {
            showBottomSheetDialogFragment(NotificationCenterV2Fragment.newInstance())
        })

        mapViewModel.showPriceBreakdown.observe (viewLifecycleOwner, EventObserver {
            showBottomSheetDialogFragment(ServicePriceBreakdownFragment.newInstance())
        })

        // Each non-null item redraws the booking pin with the item's total price.
        mapViewModel.priceBreakdownInActivePin.observe (viewLifecycleOwner) { item ->
            item?.let {
                updatePinWithPriceBreakdown(item.serviceParking, item.totalPrice)
            }
        }
    }

    // helper function to draw the polygon
    private fun drawZonePolygon(
        shape: ZoneShape<Polygon, Marker, GroundOverlay>,
        drawOverlay: Boolean,
        drawPolygon: Boolean,
        drawMarker: Boolean
    ) {
        // Each part that exists is set to its flag; a shape without overlays, polygon or marker
        // simply skips that part. Callers pass the same flag for polygon and overlay.
        shape.overlays?.forEach {
            it.isVisible = drawOverlay
        }
        shape.polygon?.isVisible = drawPolygon
        shape.marker?.isVisible = drawMarker
    }

    private fun handleLastUserLocation(lastLocation: Location?) {
        // A known last location zooms there at 16.5 and shows the location layer; follow() runs
        // either way, so a null location still switches to FOLLOWING.
        lastLocation?.let {
            val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)
            mapProxy.zoomMap(listOf(latLng), 16.5f, false, resources)
            context?.let {
                mapProxy.showLocation(it)
            }
        }
        follow()
    }

    /**
     * NO_PARKING with a requested zone centres the zone from setRequestZone at 16.5, clears
     * markers and returns early, skipping the last-location step and the claim-check button.
     * NO_PARKING without one waits for the last user location. Booking-phase states fetch zone
     * data for the booking's zone. Any other state, null included, prepares the parking map and
     * fetches zone data for the active parking, falling back to the booking.
     */
    private fun handleParkingStateChanged(parkingState: ParkingState?) {
        val serviceParking = mapViewModel.ldServiceParking.value
        MyPrint.d("handleParkingStateChanged(): serviceParking = $serviceParking")
        when (parkingState) {
            ParkingState.NO_PARKING -> {
                if (mapViewModel.ldRequestZone.value != null) {
                    var zone = mapViewModel.setRequestZone()
                    zone?.apply {
                        MapUtils.convertStringToLatLng(point)?.let {
                            // The pin's screen point is computed only after the camera settles or
                            // is interrupted, so it matches the final camera position.
                            mapProxy.animateMapZoom(it, 16.5f, 600,
                                onFinishAction = {
                                    MyPrint.d("set pin location to the zone location", "MAP")
                                    mapViewModel.setPinLocation(mapProxy.toScreenPoint(it))
                                },
                                onCancelAction = {
                                    MyPrint.d("set pin location to the zone location", "MAP")
                                    mapViewModel.setPinLocation(mapProxy.toScreenPoint(it))
                                })
                        }
                    }
                    mapProxy.clearParkingAndNavigationMarkers()
                    return
                }

                checkLastUserLocationObserver()
                mapBinding.btnClaimCheck.visibility = View.GONE
            }

            ParkingState.DRIVER_REQUESTED_PARKING,
            ParkingState.PARKING_REQUEST_TIMED_OUT,
            ParkingState.DRIVER_REQUESTED_PARKING_UPDATE,
            ParkingState.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST,
            ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN,
            ParkingState.PROVIDER_ACCEPTED_CHECK_IN,
            ParkingState.DRIVER_ACCEPTED_PARKING_UPDATE,
            ParkingState.DRIVER_REQUESTS_CHECKOUT,
            ParkingState.DRIVER_DECLINED_CHECKOUT,
            ParkingState.PROVIDER_ACCEPTED_PARKING_UPDATE,
            ParkingState.DRIVER_DECLINED_PARKING_UPDATE,
            -> {
                serviceParking?.let {
                    // The booking's zoneId is converted to a string; with no booking nothing is
                    // fetched.
                    mapViewModel.getZoneData(serviceParking.zoneId.toString())
                }
            }

            else -> {
                // Example: parking data with parkingIsActive true uses its own zoneId; inactive
                // parking data, or none, uses the booking's zoneId; with neither, only
                // prepareParkingMap runs.
                prepareParkingMap()
                if (mapViewModel.ldParkingData.value != null) {
                    if (mapViewModel.ldParkingData.value?.parkingIsActive == true) {
                        mapViewModel.ldParkingData.value?.apply {
                            mapViewModel.getZoneData(this.zoneId)
                        }
                    } else if (serviceParking != null) {
                        mapViewModel.getZoneData(serviceParking.zoneId.toString())
                    }
                } else if (serviceParking != null) {
                    mapViewModel.getZoneData(serviceParking.zoneId.toString())
                }

            }
        }
    }

    /**
     * One-shot observer: the first value is handled, then every observer of ldUserLastLocation for
     * this view owner is removed, so later values are ignored until NO_PARKING comes again. If a
     * value is already set, LiveData delivers it immediately on registration.
     */
    private fun checkLastUserLocationObserver() {
        mapViewModel.ldUserLastLocation.observe(viewLifecycleOwner) {
            handleLastUserLocation(it)
            mapViewModel.ldUserLastLocation.removeObservers(viewLifecycleOwner)
        }
    }

    private fun prepareParkingMap() {
        // Clears the last target and zone, hides the pin and hides the follow button before
        // parking data drives the map.
        mapViewModel.clearLastTargetAndZoneV2()
        MyPrint.d("hide the pin", "MAP")
        mapViewModel.setPinLocation(null)
        mapViewModel.hideFollowButton()
    }

    /**
     * Draws the pin for a zone with no booking or a finished one. It returns when the fragment is
     * not attached, since requireContext would throw. When the formatter yields "?", the active
     * parking's total replaces it if a parking is active.
     */
    private fun handleRequestZone(zone: Zone, parkingStatus: ParkingStatus) {
        if (!isAdded) return
        val context = requireContext()

        var priceWithCurrencySymbol = StringUtils.formatPriceWithCurrencySymbol(zone.price, zone.currency)
        if (priceWithCurrencySymbol == "?") {
            mapViewModel.ldParkingData.value?.let {
                if (it.parkingIsActive) priceWithCurrencySymbol = StringUtils.formatPriceWithCurrencySymbol(mapViewModel.ldParkingData.value?.totalPrice, mapViewModel.ldParkingData.value?.currency)
            }
        }

        // The pin layout is inflated without a parent and never attached to a window; it only
        // serves as the source of a bitmap.
        val pinPriceBitmap = LayoutInflater.from(context)
            .inflate(R.layout.static_pin_layout_v2, null, false)
        val textPriceForStaticPin = pinPriceBitmap.findViewById<TextView>(R.id.tv_static_pin_price)!!
        // Timed-out, declined, cancelled and ended statuses get the crossed pin with no text;
        // every other status shows the formatted price on the plain pin.
        val pinPriceBackgroundDrawable = when (parkingStatus) {
            ParkingStatus.PARKING_REQUEST_TIMED_OUT,
            ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_CHECK_IN,
            ParkingStatus.PARKING_ENDED -> {
                textPriceForStaticPin.text = ""
                R.drawable.ic_pin_cross
            }
            else -> {
                textPriceForStaticPin.text = StringUtils.formatPriceSpan(priceWithCurrencySymbol)
                R.drawable.ic_pin
            }
        }
        textPriceForStaticPin.setBackgroundResource(pinPriceBackgroundDrawable)
        // set up price
        mapBinding.root.post {
            mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(
                BitmapUtils.createBitmapFromView(context, pinPriceBitmap)
            )

            // A zone point that cannot be parsed adds no marker, but the polygon is still added.
            MapUtils.convertStringToLatLng(zone.point)?.let { latLng ->
                mapProxy.addParkingMarkerToMap(latLng)
            }
            mapProxy.addRequestPolygonToMap(zone, parkingStatus)
        }
    }

    /**
     * Pin for a zone that has a booking; it is placed at the booking's own latitude and longitude,
     * not at the zone point.
     */
    private fun handleRequestZone(
        serviceParking: ServiceParking,
        zone: Zone? = null
    ) {
        val priceWithCurrencySymbol = StringUtils.formatPriceWithCurrencySymbol(
            serviceParking.extensionRequest?.totalCharge ?: serviceParking.totalCharge,
            serviceParking.currencySymbol
        )

        val pinPriceBitmap = LayoutInflater.from(context)
            .inflate(R.layout.static_pin_layout_v2, null, false)
        val textPriceForStaticPin = pinPriceBitmap.findViewById<TextView>(R.id.tv_static_pin_price)!!

        // Finished statuses disable the request zone on the proxy and use the crossed pin; live
        // camera parking uses the car pin with no text; other live statuses show "?" on the plain
        // pin, which updatePinWithPriceBreakdown can later redraw with a price.
        val pinPriceBackgroundDrawable = when (serviceParking.statusNameToParkingStatus()) {
            ParkingStatus.PARKING_REQUEST_TIMED_OUT,
            ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_CHECK_IN,
            ParkingStatus.PARKING_ENDED -> {
                mapProxy.disableRequestZone()

                textPriceForStaticPin.text = ""
                R.drawable.ic_pin_cross

            }
            else -> {
                when (mapViewModel.ldParkingData.value?.isCameraParking) {
                    true -> {
                        textPriceForStaticPin.text = ""
                        R.drawable.ic_pin_car
                    }
                    else -> {
                        textPriceForStaticPin.text = "?"
                        R.drawable.ic_pin
                    }
                }
            }
        }
        textPriceForStaticPin.setBackgroundResource(pinPriceBackgroundDrawable)

        mapBinding.root.post {
            // The attachment check sits inside the posted block because the fragment can detach
            // between posting and running, and requireContext would then throw.
            if (isAdded) {
                val context = requireContext()
                mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(
                    BitmapUtils.createBitmapFromView(
                        context,
                        pinPriceBitmap
                    )
                )
                mapProxy.addParkingMarkerToMap(
                    LatLng(
                        serviceParking.latitude,
                        serviceParking.longitude
                    )
                )
            }
        }
    }

    /**
     * Leaving FOLLOWING detaches locationObserver and shows the follow button only when there is
     * no live booking (none, cancelled or ended); entering FOLLOWING hides the button and attaches
     * the observer to the view lifecycle.
     */
    private fun setFollowState(state: LocationState) {
        MyPrint.d("LocationState -> $state", "STATE")
        if (state != LocationState.FOLLOWING) {
            MyPrint.d(
                "stop following the user",
                "STATE"
            )
            // just show the follow button when it's not parking mode
            val serviceParking = mapViewModel.ldServiceParking.value
            val bookingStatus =
                serviceParking?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED

            if (bookingStatus == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST ||
                bookingStatus == ParkingStatus.DRIVER_CANCELLED_CHECK_IN ||
                bookingStatus == ParkingStatus.PARKING_ENDED
            ) {
                MyPrint.d(
                    "show follow button, $bookingStatus",
                    "STATE"
                )
                mapViewModel.showFollowButton()
            } else {
                MyPrint.d(
                    "stop following the user",
                    "STATE"
                )
                mapViewModel.hideFollowButton()
            }
            mapViewModel.ldUserLocation.removeObserver(locationObserver)
        } else {
            MyPrint.d(
                "follow the user, hide follow button",
                "STATE",
                "DRIVING"
            )
            mapViewModel.hideFollowButton()
            // LiveData ignores a second registration of the same observer with the same owner, so
            // repeated FOLLOWING values do not double the updates.
            mapViewModel.ldUserLocation.observe(viewLifecycleOwner, locationObserver)
        }
    }


    /**
     * Runs for every selection change and is skipped in DRIVING. It first resets all drawable
     * shapes to visible and sets ANIMATING, then highlights the selected zone and places the pin;
     * the paths that place a pin end in SWIPING_ZONE, while the requested-zone paths leave
     * ANIMATING in place.
     */
    private fun displaySelectedZoneV2(selectedZone: Zone?) {
        MyPrint.d(">>> [Display selected zone]", "UI", "MAP")
        if (mapViewModel.ldMapState.value == MapState.DRIVING) return

        val zoneList = mapViewModel.ldZoneList.value
        val previousSelectedZone = mapViewModel.ldPreviousSelectedZone.value

        MyPrint.d("clear all zone selection", "UI", "MAP")
        displayNoZoneSelected()
        mapViewModel.setMapState(MapState.ANIMATING)
        val serviceParking = mapViewModel.ldServiceParking.value
        // No booking is treated as PARKING_ENDED, which gives the crossed pin when a requested
        // zone is drawn below.
        val parkingStatus = serviceParking?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED

        if (selectedZone != null && !zoneList.isNullOrEmpty()) {
            if (selectedZone.isPoiZone) {
                // A POI zone without an id stands for the whole POI area: the camera animates to
                // it and, when the animation finishes, the midpoint marker is removed and the pin
                // shown. A cancelled animation only logs, so the pin stays hidden and the state
                // stays ANIMATING.
                if (selectedZone.id.isNullOrEmpty()) {
                    MyPrint.d("selected zone is the whole POI zone", "UI", "MAP")
                    displaySelectedPolygon(selectedZone)
                    animateMapWhenSwipeToFirstPoiZone(selectedZone) {
                        mapProxy.removeMidpointMarker()
                        displayPin(zone = selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    }
                } else {
                    MyPrint.d("selected zone is a zone in POI", "UI", "MAP")
                    displaySelectedPolygon(selectedZone)
                    MyPrint.d("Map animate while swiping to POI zone", "UI", "MAP")
                    animateMapWhenSwipeToPoiZone(selectedZone) {
                        displayPin(zone = selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    }
                }
            } else {
                MyPrint.d("selected zone is a normal zone", "UI", "MAP")
                displaySelectedPolygon(selectedZone)

                // Worked cases: a first selection after loading while the user is outside the zone
                // animates to the next zone, and so does moving from a zone the user stood on to
                // another id. A first selection while standing on the zone, or switching between
                // zones the user is not on, skips the animation and places the pin at once, unless
                // a zone is requested.
                if ((previousSelectedZone == null && !selectedZone.userLocationOnZone) ||
                    ((previousSelectedZone != null) && previousSelectedZone.userLocationOnZone && (previousSelectedZone.id != selectedZone.id))
                ) {
                    MyPrint.d(
                        "select a zone in the new list after loading new zones",
                        "UI",
                        "MAP"
                    )
                    // The list is read again and force-unwrapped; it was checked non-empty above.
                    // Finish and cancel both add the midpoint marker and the pin.
                    animateMapWhenSwipeToNextZone(
                        zoneList = mapViewModel.ldZoneList.value!!
                    ) {
                        mapProxy.addMidPointMarker(false)
                        displayPin(zone = selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    }
                } else {
                    if (mapViewModel.ldRequestZone.value == null) {
                        MyPrint.d(
                            "During zone selection, no zone requested for detail",
                            "UI",
                            "MAP"
                        )
                        // During zone selection, no zone requested for detail
                        displayPin(zone = selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    } else {
                        MyPrint.d(
                            "This zone is requested for detail (booking zone)",
                            "UI",
                            "MAP"
                        )
                        // This zone is requested for detail (booking zone)
                        handleRequestZone(selectedZone, parkingStatus)
                    }
                }
            }
        } else {
            // Reached with no selection or an empty zone list. Without a requested zone,
            // displaySelectedPolygon and displayPin return at once for a null zone, so only
            // SWIPING_ZONE is set; with a requested zone and a selection, the request pin is drawn
            // instead.
            MyPrint.d("no selected zone", "UI", "MAP")
            mapProxy.removeMidpointMarker()

            if (mapViewModel.ldRequestZone.value == null) {
                MyPrint.d(
                    "During zone selection, no zone requested for detail",
                    "UI",
                    "MAP"
                )
                // During zone selection, no zone requested for detail
                displaySelectedPolygon(selectedZone)

                displayPin(zone = selectedZone)
                mapViewModel.setMapState(MapState.SWIPING_ZONE)
            } else if (selectedZone != null) {
                MyPrint.d("A zone is requested, and selected", "UI", "MAP")
                // A zone is requested, and selected
                handleRequestZone(selectedZone, parkingStatus)
            }
        }
        MyPrint.d("<< [Display selected zone]")
    }

    /**
     * Shows polygon, overlays and marker for every zone with draw "1"; all other zones get false
     * for each part and are hidden completely.
     */
    private fun displayNoZoneSelected() {
        val zoneShapeMap = mapViewModel.ldZoneShapeMap.value
        zoneShapeMap?.apply {
            forEach {
                val shape = it.value
                drawZonePolygon(
                    shape,
                    drawPolygon = shape.zone.draw == "1",
                    drawOverlay = shape.zone.draw == "1",
                    drawMarker = shape.zone.draw == "1"
                )

                MyPrint.d(
                    "Zone ${it.value.zone.id}: polygon -> visible, marker -> visible",
                    "MAP"
                )
            }
        }
    }

    /**
     * Cancel only logs, so onFinishAction runs only when the animation completes.
     */
    private fun animateMapWhenSwipeToFirstPoiZone(
        selectedZone: Zone,
        onFinishAction: () -> Unit,
    ) {
        mapProxy.animateMapWhenSwipeToPoiZone(
            selectedZone = selectedZone,
            duration = 600,
            onFinishAction = onFinishAction,
            onCancelAction = {
                MyPrint.d("Map animate after swiping to first POI zone, after animation canceled")
            },
            resources = resources
        )
    }

    private fun animateMapWhenSwipeBackToFirstZone(
        onFinishAction: () -> Unit,
    ) {
        val center = mapProxy.center
        mapProxy.animateMapZoom(center,
            mapProxy.zoomLevel,
            600,
            onFinishAction = onFinishAction,
            onCancelAction = {
                MyPrint.d("Map animate after swiping back to first zone, after animation canceled")
            }
        )
    }

    /**
     * Compares the zone polygon with the first POI detail's polygon. Missing POI details count as
     * no overlap, so the proxy's POI animation is used; an overlap instead centres on the zone
     * point at 16.5. An unparsable point means no animation and no onFinishAction.
     */
    private fun animateMapWhenSwipeToPoiZone(
        selectedZone: Zone,
        onFinishAction: () -> Unit,
    ) {
        val vertices = selectedZone.polygon?.let {
            MapUtils.convertPolygonToLatLngList(it)
        }
        val poiVertices = selectedZone.poiDetails?.get(0)?.poiZonePolygon?.let {
            MapUtils.convertPolygonToLatLngList(it)
        }
        val isPolygonOverlap = poiVertices?.let {
            MapUtils.isPolygonOverlap(vertices, poiVertices)
        } ?: false

        if (!isPolygonOverlap) {
            mapProxy.animateMapWhenSwipeToPoiZoneV2(
                selectedZone = selectedZone,
                duration = 600,
                onFinishAction = onFinishAction,
                onCancelAction = {
                    MyPrint.d("Map animate while swiping to POI zone, after animation canceled",
                        "UI",
                        "MAP"
                    )
                },
                resources = resources
            )
        } else {
            // if the selected zone overlaps the whole POI zone, zoom in to 16.5f
            MapUtils.convertStringToLatLng(selectedZone.point)?.let {
                mapProxy.animateMapZoom(
                    latLng = it,
                    zoomLevel = 16.5f,
                    duration = 600,
                    onFinishAction = onFinishAction,
                    onCancelAction = {
                        MyPrint.d("Map animate while swiping to POI zone, after animation canceled")
                    }
                )
            }
        }
    }

    /**
     * Cancel runs the same action as finish, so the pin is placed even when the 400 animation is
     * interrupted. The current user location is passed along and may be null.
     */
    private fun animateMapWhenSwipeToNextZone(
        zoneList: List<Zone>,
        onFinishAction: () -> Unit,
    ) {
        mapProxy.animateMapWhenSwipeToNextZone(
            zoneList = zoneList,
            duration = 400,
            onFinishAction = onFinishAction,
            onCancelAction = onFinishAction,
            resources = resources,
            userNewLocation = mapViewModel.ldUserLocation.value
        )
    }

    /**
     * Only zones with draw "1" change: polygon and overlays shown, marker hidden since the pin
     * marks this zone. A null selection, an unknown id or no shape map leaves everything as is.
     */
    private fun displaySelectedPolygon(selectedZone: Zone?) {
        val zoneShapeMap = mapViewModel.ldZoneShapeMap.value
        zoneShapeMap?.apply {
            if (selectedZone == null) return
            when (selectedZone.draw) {
                "1" -> {
                    get(selectedZone.id)?.polygon?.isVisible = true
                    get(selectedZone.id)?.overlays?.forEach {
                        it.isVisible = true
                    }
                    get(selectedZone.id)?.marker?.isVisible = false
                }
            }
        }
    }

    /**
     * When the user is on the zone, the pin goes to the view centre and its coordinate to the map
     * centre; otherwise both come from the zone point. Without a zone or context nothing happens,
     * and an unparsable point still sets SWIPING_ZONE without moving the pin.
     */
    private fun displayPin(zone: Zone?,) {
        zone?.let { selectedZone ->
            context?.let { context ->
                if (selectedZone.userLocationOnZone) {
                    MyPrint.d("set the pin location to the center point of the map, because user is on the zone", "MAP")
                    mapViewModel.setPinLocation(GeneralUtils.getCenterPointV2(mapBinding.root))
                    mapViewModel.setPinLatLng(mapProxy.center)
                } else {
                    val latlngSelectedZone = selectedZone.point?.let { MapUtils.convertStringToLatLng(it) }
                    latlngSelectedZone?.let {
                        val point = mapProxy.toScreenPoint(it)
                        MyPrint.d("set the pin location to the zone", "MAP")
                        mapViewModel.setPinLocation(point)
                        mapViewModel.setPinLatLng(it)
                    }
                }
                mapViewModel.setMapState(MapState.SWIPING_ZONE)
            }
        }
    }

    /**
     * Reconciles the drawn shapes with a new zone list, only when no parking is in progress. An
     * empty or null list clears the shapes and the map; a list whose first zone's first type is
     * "driving_zone" is not drawn here.
     */
    private fun updateZoneList(zoneList: List<Zone>?) {
        if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) return
        if (zoneList.isNullOrEmpty()) {
            mapViewModel.clearZonePolygonMap()
            mapProxy.clearMap()
            return
        }
        if (zoneList.first().zoneType?.getOrElse(0) { "" } == "driving_zone") return
        // Outside routing and driving, a new list also returns the state to SWIPING_ZONE and
        // removes parking and navigation markers.
        if (mapViewModel.ldMapState.value != MapState.ROUTING &&
            mapViewModel.ldMapState.value != MapState.DRIVING) {
            mapViewModel.setMapState(MapState.SWIPING_ZONE)
            mapProxy.clearParkingAndNavigationMarkers()
        }

        val selectedZone = mapViewModel.ldSelectedZone.value
        val zoneShapeMap = mapViewModel.ldZoneShapeMap.value
        val newZoneShapeMap = hashMapOf<String, ZoneShape<Polygon, Marker, GroundOverlay>>()

        MyPrint.d("new zone list (${zoneList.size} items)", "MAP")
        if (zoneShapeMap != null) {
            MyPrint.d("current zone map (${zoneShapeMap.size} items): ${zoneShapeMap.keys}", "MAP")
        } else {
            MyPrint.d("current zone map is null", "MAP")
        }
        // Worked diff: current shapes {A, B} and new list [B, C] keep B's existing shape, create C
        // through addPolygonToMap, and remove A through removeZonePolygon. Zones without a polygon
        // string are skipped.
        zoneList.forEach {
            it.polygon?.let { polygonString ->
                if (zoneShapeMap?.containsKey(it.id) != true) {
                    MyPrint.d(
                        "add new polygon ${it.id} to Map",
                        "MAP"
                    )
                    val zoneShape = mapProxy.addPolygonToMap(
                        zone = it,
                        selectedZone = selectedZone,
                        polygonString = polygonString
                    )
                    it.id?.apply {
                        newZoneShapeMap[this] = zoneShape
                    }
                } else {
                    MyPrint.d("keep existing polygon ${it.id}", "MAP")
                    it.id?.apply {
                        // Both !! hold because containsKey has just returned true for this id.
                        newZoneShapeMap[this] = zoneShapeMap!![this]!!
                    }
                }
            }
        }
        MyPrint.d("new zone map (${newZoneShapeMap.size} items): ${newZoneShapeMap.keys}", "MAP")
        zoneShapeMap?.forEach {
            if (!newZoneShapeMap.containsKey(it.key)) {
                mapViewModel.removeZonePolygon(it.value)
            }
        }

        // The new map replaces the old one in the view model; every other handler here reads
        // shapes through ldZoneShapeMap.
        mapViewModel.newPolygonMap(newZoneShapeMap)
    }

    private fun mapListeners() {
        // GOOGLE MAP IDLE - when finger leave the screen and the map don't move any more
        //update the zone list after moving the map
        mapProxy.setOnMapIdleListener {
            MyPrint.d("Event: Map idle", "MAP", "STATE")
            // Posted to the view so it runs after the current callback; once the view is gone,
            // view is null and nothing runs. Idle events during driving or routing are ignored.
            view?.post {
                if (mapViewModel.ldMapState.value != MapState.DRIVING && mapViewModel.ldMapState.value != MapState.ROUTING) {
                    val ldSelectedZone = mapViewModel.ldSelectedZone.value
                    if (ldSelectedZone?.userLocationOnZone == true) {
                        val mapCenter = mapProxy.center
                        MyPrint.d("Map idle: user on a zone, set Pin LatLng = center of map ${mapCenter}", "MAP")
                        mapViewModel.setPinLatLng(mapCenter)
                    }
                    // Zones reload on idle only with no parking and when the selection is not a
                    // POI zone, so panning around a POI keeps its zone list.
                    if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING && ldSelectedZone?.isPoiZone != true) {
                        MyPrint.d("Map idle: load new zones", "MAP")
                        loadZones()
                    }
                    mapViewModel.fetchUserData()
                }
            }
        }

        mapProxy.setOnMapMoveListener {
            MyPrint.d("Event: Map moving", "MAP", "STATE")
            val mapState = mapViewModel.ldMapState.value
            // TOUCHING is set by manualMap when a gesture starts, so during a drag the pin
            // coordinate follows the map centre.
            if (mapState == MapState.TOUCHING) {
                val mapCenter = mapProxy.center
                MyPrint.d("Map moving: map touching, set Pin LatLng = center of map ${mapCenter}", "MAP")
                mapViewModel.setPinLatLng(mapCenter)
            }
            if (mapViewModel.ldMapState.value != MapState.DRIVING && mapViewModel.ldMapState.value != MapState.ROUTING) {
                mapViewModel.setCurrentZoomLevel(mapProxy.zoomLevel)

                // keep the pin on the parking area during an active parking
                if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                    mapViewModel.ldParkingData.value?.apply {
                        if (this.parkingIsActive) {
                            // The screen point is recomputed on every move so the pin stays over
                            // the parking position while the camera pans.
                            val latLng = LatLng(this.lat, this.lng)
                            MyPrint.d("Map moving: active parking, set pin location to parking area", "MAP")
                            mapViewModel.setPinLocation(mapProxy.toScreenPoint(latLng))
                        }
                    }
                }
            }
        }
        mapProxy.setOnMapMoveStartedListener {
            MyPrint.d("Event: Map moving started", "MAP", "STATE")
            // Only gestures change state here: outside routing they put the map into manual mode;
            // during routing with inactive parking data they ask the view model to unlock the
            // routing camera, and otherwise nothing else happens.
            if (it == REASON_GESTURE) {
                mapViewModel.ignoreLocationBadge()
                // when finger touch the map
                if (mapViewModel.ldMapState.value != MapState.ROUTING) {
                    manualMap()
                } else {
                    val parkingData = mapViewModel.ldParkingData.value
                    if (parkingData != null && !parkingData.parkingIsActive) {
                        MyPrint.d("MapMoveStarted: touch on map, unlock routing map", "MAP")
                        mapViewModel.lockRoutingMap(false)
                    }
                }

            } else if (it == REASON_DEVELOPER_ANIMATION) {
                if (mapViewModel.ldMapState.value != MapState.DRIVING && mapViewModel.ldMapState.value != MapState.ROUTING) {
                }
            }
        }

        // The tapped marker is matched against every zone shape; the first match's id becomes the
        // pending selection, and a marker that belongs to no zone is ignored.
        mapProxy.setOnMarkerClickListener {
            mapViewModel.ldZoneShapeMap.value?.filter { (_, shape) ->
                shape.marker == it
            }?.let {
                if (it.isNotEmpty()) {
                    val (id, _) = it.entries.first()
                    mapViewModel.setPendingSelectedId(id)
                }
            }
        }
    }

    private fun loadZones() {
        // Sets SWIPING_ZONE before requesting zones around the current map centre, then records
        // the screen name.
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
        mapViewModel.getZonesV2(mapProxy.center)
        FenbevioTrack.setScreenName("map_view", activity)
    }

    private fun animateMapToSearchTarget(searchTarget: LatLng) {
        // The selection is captured before animating and handed to the finish handler, so the
        // decision there uses the zone selected when the search began.
        val currentSelectedZone = mapViewModel.ldSelectedZone.value
        mapViewModel.setMapState(MapState.ANIMATING)
        mapViewModel.justSearch(true)
        mapViewModel.setLocationState(LocationState.MANUAL)
        MyPrint.d("hide the pin", "MAP")
        mapViewModel.setPinLocation()
        // Finish and cancel take the same path, so an interrupted animation still restores
        // SWIPING_ZONE.
        mapProxy.animateMapZoom(searchTarget,
            16.5f,
            600,
            onFinishAction = {
                onFinishAnimateMapToSearchTarget(currentSelectedZone, searchTarget)
            },
            onCancelAction = {
                onFinishAnimateMapToSearchTarget(currentSelectedZone, searchTarget)
            })
    }

    private fun onFinishAnimateMapToSearchTarget(
        currentSelectedZone: Zone?,
        searchTarget: LatLng,
    ) {
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
        // With a POI zone selected, zones are fetched around the search target; otherwise only the
        // pin coordinate moves to the new map centre.
        if (currentSelectedZone?.isPoiZone == true) {
            mapViewModel.getZonesV2(searchTarget)
        } else {
            mapViewModel.setPinLatLng(mapProxy.center)
        }
    }

    /**
     * Called on each gesture outside routing: clears the selection, sets TOUCHING and MANUAL, and
     * with no parking places the pin at the view centre, where the move listener keeps its
     * coordinate on the map centre.
     */
    private fun manualMap() {
        FenbevioTrack.trackEvent("swipe_map")
        mapViewModel.setSelectedZone(null)
        mapViewModel.setMapState(MapState.TOUCHING)
        mapViewModel.setLocationState(LocationState.MANUAL)
        mapViewModel.ldParkingState.value?.apply {
            if (this == ParkingState.NO_PARKING) {
                MyPrint.d("set pin location to the center point of the map", "MAP")
                mapViewModel.setPinLocation(GeneralUtils.getCenterPointV2(mapBinding.root))
            }
        }
    }

    private fun relocateGoogleLogo() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.my_touch_map) as SupportMapFragment
        mapFragment.view?.apply {
            // The watermark view is found by its tag; if it is absent nothing changes. Its layout
            // params are cast to RelativeLayout params.
            val view = this.findViewWithTag<View>("GoogleWatermark")
            view?.let {
                val params = view.layoutParams as RelativeLayout.LayoutParams
                // addRule with 0 removes the bottom and end anchors and -1, which is
                // RelativeLayout.TRUE, adds top and start, moving the logo from the bottom-end
                // corner to the top-start corner; the top margin then offsets it from the top
                // edge.
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                params.topMargin =
                    resources.getDimensionPixelSize(R.dimen.google_logo_margin_top)
                view.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * Plain factory; no arguments are passed.
         */
        fun newInstance() = Map02Fragment()
    }

    /**
     * Redraws the booking pin with a price only for live, non-camera bookings; finished statuses
     * and camera parking yield no drawable and leave the current pin untouched. Example: a live
     * booking with a breakdown total replaces the "?" pin from handleRequestZone with that price
     * on ic_pin.
     */
    private fun updatePinWithPriceBreakdown(serviceParking: ServiceParking, totalPrice: Double) {
        val priceWithCurrencySymbol = StringUtils.formatPriceWithCurrencySymbol(totalPrice, serviceParking.currencySymbol)

        val pinPriceBitmap = LayoutInflater.from(context)
            .inflate(R.layout.static_pin_layout_v2, null, false)
        val textPriceForStaticPin = pinPriceBitmap.findViewById<TextView>(R.id.tv_static_pin_price)!!

        val pinPriceBackgroundDrawable = when (serviceParking.statusNameToParkingStatus()) {
            ParkingStatus.PARKING_REQUEST_TIMED_OUT,
            ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST,
            ParkingStatus.DRIVER_CANCELLED_CHECK_IN,
            ParkingStatus.PARKING_ENDED -> {
                null
            }
            else -> {
                when (mapViewModel.ldParkingData.value?.isCameraParking) {
                    true -> {
                        null
                    }
                    else -> {
                        textPriceForStaticPin.text = StringUtils.formatPriceSpan(priceWithCurrencySymbol)
                        R.drawable.ic_pin
                    }
                }
            }
        }

        if (pinPriceBackgroundDrawable != null) {
            textPriceForStaticPin.setBackgroundResource(pinPriceBackgroundDrawable)

            // The marker is added in a posted block run through checkIfFragmentAttachedToContext,
            // whose receiver serves as the Context for building the bitmap.
            mapBinding.root.post {
                checkIfFragmentAttachedToContext(
                    block = { val context = this
                        mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(
                            BitmapUtils.createBitmapFromView(
                                context,
                                pinPriceBitmap
                            )
                        )
                        mapProxy.addParkingMarkerToMap(
                            LatLng(
                                serviceParking.latitude,
                                serviceParking.longitude
                            )
                        )
                    }
                )
            }
        }
    }
}

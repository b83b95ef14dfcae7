/*
 * Drives the main map screen by turning the shared MapViewModel's LiveData into drawing, camera
 * and routing calls on a GoogleMapProxy. Once the SupportMapFragment hands over its GoogleMap, the
 * proxy is built and given its icons, then the camera listeners and the LiveData observers are
 * attached, in that order. Zone lists become a map of shapes keyed by zone id, stored in the view
 * model, and shown or hidden as zones are selected or swiped. Service-parking status and
 * ParkingState changes redraw the parking pin and set the map state, which moves the screen
 * between its ANIMATING, SWIPING_ZONE, TOUCHING, ROUTING and DRIVING modes. While the location
 * state is FOLLOWING, location updates move the camera or switch into driving mode.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMapBinding
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.FollowButtonState
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.notice.DrivingModeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.GPSMapNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notificationcenter.NotificationCenterFragment
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.utils.BitmapUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Most view model state that matters here lives in the activity-shared MapViewModel, so this
 * fragment mainly reacts to LiveData and writes state back through setters, and many observers
 * feed each other through those setters.
 */
class MapFragment : BaseFragment() {


    /**
     * Set in onCreateView and read by click listeners and observers for the rest of the view's
     * life.
     */
    private lateinit var mapBinding: FragmentMapBinding
    /**
     * Assigned only in initMap, inside the getMapAsync callback, so anything that touches it
     * before the map is ready would throw; onSaveInstanceState checks isInitialized for this
     * reason.
     */
    private lateinit var mapProxy: GoogleMapProxy
    /**
     * Koin's sharedViewModel takes the view model from the hosting activity, so other fragments
     * such as the driving and notification screens see the same LiveData.
     */
    internal val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Inflates the view binding without attaching it; the container attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapBinding = FragmentMapBinding.inflate(inflater, container, false)
        return mapBinding.root
    }

    /**
     * Map-dependent setup waits for the asynchronous map; the button listeners are attached at
     * once and do not touch mapProxy directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.my_touch_map) as SupportMapFragment).getMapAsync {
            // initMap must run first because mapListeners and liveDataListeners both use mapProxy,
            // and observers registered earlier could fire before it exists.
            initMap(it)
            mapListeners()
            liveDataListeners()
        }

        mapBinding.btnFollow.setOnClickListener {
            FenbevioTrack.trackEvent("tap_gps_button")
            // A false result from the permission check lets the button start following; on true,
            // checkLocationPermission has already tracked the ask event and follow() does not run
            // here.
            if (!checkLocationPermission()) {
                follow()
            }
        }

        // Tapping the dimmed overlay acts like the back key after hiding the keyboard.
        mapBinding.darkener.setOnClickListener {
            hideKeyboard(it)
            activity?.onBackPressed()
        }

        // The notification center joins the same named back stack as the driving screen, so the
        // back stack count seen in locationObserver includes it.
        mapBinding.btnNotification.setOnClickListener {
            FenbevioTrack.trackEvent("tap_alert_icon_on_active_parking")
            addFragment(
                NotificationCenterFragment.newInstance(),
                R.id.nav_host_fragment_map,
                addToBackStack = true,
                backStackName = "parking_control_stack")
        }

    }

    /**
     * When the map was never ready there is nothing to record. Otherwise the activity is told to
     * keep the follow button visible unless the routing map is locked.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!::mapProxy.isInitialized)
            return
        if (!mapProxy.isRoutingMapLocked())
            (activity as MapActivity).saveButtonFollowVisibility(View.VISIBLE)
    }

    /**
     * Keeps the base result unchanged and only adds tracking: a true result logs an
     * ask_location_permission event attributed to the location button.
     */
    override fun checkLocationPermission(): Boolean {
        return super.checkLocationPermission()
            .also {
                if (it) FenbevioTrack.trackEvent(
                    "ask_location_permission",
                    bundleOf("shown_via" to "location_button")
                )
            }
    }

    /**
     * Handles two request codes. Code 10 checks fine location directly and either follows or
     * re-requests both location permissions under code 9, so its outcome arrives through this
     * method again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 9) {
            // A granted first result leads to following the user; an empty results array matches
            // neither branch and nothing happens.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationPermissionGranted(permissions, grantResults)
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // On denial the splash is closed first so the screen does not stay behind it.
                mapViewModel.closeSplash(true)
                // After a denial, Android reports no rationale when the user chose not to be asked
                // again, so only that case shows the permanent need-permission notice and is
                // tracked as deny_and_dont_ask_again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    showNeedLocationPermission(false)
                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf(
                            "allow" to 0,
                            "option" to "deny_and_dont_ask_again",
                            "shown_via" to "location_button"
                        )
                    )
                } else {
                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf(
                            "allow" to 0,
                            "option" to "deny",
                            "shown_via" to "location_button"
                        )
                    )
                }
            }
        } else if (requestCode == 10) {
            // The results passed in for code 10 are not inspected; the current fine-location grant
            // decides the branch.
            val granted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    9)
            } else {
                onLocationPermissionGranted(permissions, grantResults)
            }
        }
    }

    /**
     * Records a granted permission for tracking, with the option label derived from the last
     * requested permission and its result, and then starts following. permissions must be
     * non-empty because last() throws on an empty array.
     */
    private fun onLocationPermissionGranted(permissions: Array<String>, grantResults: IntArray) {
        val lastPermission = permissions.last().lowercase()
        val lastGrantPermission = grantResults.last()
        val option =
            if (lastPermission.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && lastGrantPermission == PackageManager.PERMISSION_DENIED
            ) {
                "allow_all_time"
            } else {
                "allow_only_while_using_the_app"
            }
        FenbevioTrack.trackEvent(
            "set_location_permission",
            bundleOf(
                "allow" to 1,
                "option" to option,
                "shown_via" to "location_button"
            )
        )
        follow()
    }

    /**
     * Builds the proxy with four theme colours and then fills in every marker icon before any
     * listener or observer can ask it to draw.
     */
    private fun initMap(googleMap: GoogleMap) {
        mapProxy = GoogleMapProxy(
            resources.getColor(R.color.colorGrayTransparent),
            resources.getColor(R.color.dot_unselected),
            resources.getColor(R.color.colorPrimaryLessTransparent),
            resources.getColor(R.color.colorPrimaryTransparentZone)
        )

        mapProxy.map = (googleMap)
        mapProxy.midPointIconSupported = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_supported_zone_point
                )
            )
        )
        mapProxy.midPointIconUnsupported = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_unsupported_zone_point
                )
            )
        )
        mapProxy.garageParkingZoneIcon = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_garage_top
                )
            )
        )
        mapProxy.surfaceParkingZoneIcon = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_surface_top
                )
            )
        )
        mapProxy.unsupportedZoneIcon = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_unsupported_zone
                )
            )
        )
        // The vector-based icons go through BitmapUtils and use !!, so a null descriptor for any
        // of these drawables throws NullPointerException during map setup.
        mapProxy.unsupportedGarageZoneIcon = (BitmapUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_unsupported_garage_zone)!!)
        mapProxy.entranceIcon = (
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_entrance
                )
            )
        )
        mapProxy.carIcon = (BitmapUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.simple_car)!!)
        mapProxy.cameraParkingZoneIcon = (BitmapUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_camera_zone)!!)
        mapProxy.carIconRound = (BitmapUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_car_green)!!)
        // Style and padding are applied last; the same top and vertical padding dimensions are
        // reused by displayPin and manualMap to place the pin at the visual centre.
        mapProxy.setUpMapStyle(requireContext())
        mapProxy.setPadding(
            resources.getDimensionPixelSize(R.dimen.map_padding_horizontal),
            resources.getDimensionPixelSize(R.dimen.map_padding_top),
            resources.getDimensionPixelSize(R.dimen.map_padding_horizontal),
            resources.getDimensionPixelSize(R.dimen.map_padding_vertical)
        )
    }

    /**
     * Resets the screen to following the user. Selection, pin position and last target are cleared
     * before FOLLOWING is set, so the ldLocationState observer then attaches locationObserver to a
     * clean state. ANIMATING comes first so other state handlers see a transition in progress.
     */
    private fun follow() {
        mapViewModel.setMapState(MapState.ANIMATING)
        mapViewModel.setSelectedZone(null)
        mapViewModel.setPinLatLng(null)
        mapViewModel.clearLastTargetAndZone()
        mapViewModel.setPinLocation()
        mapViewModel.setLocationState(LocationState.FOLLOWING)
    }

    /**
     * Unlike follow(), keeps the current selection, target and pin while routing and only switches
     * the location state.
     */
    private fun followRouting() {
        mapViewModel.setLocationState(LocationState.FOLLOWING)
    }

    /**
     * Registered only while the location state is FOLLOWING (see setFollowState). Location.speed
     * is in metres per second, so the threshold of 5 is 18 km/h. The checks run in a fixed order:
     * routing updates the route, driving either follows the car or ends driving, a fast follower
     * enters driving, and only then does the camera follow.
     */
    private val locationObserver = Observer<Location> { location ->
        val mapState = mapViewModel.ldMapState.value
        MyPrint.d("MapFragment.kt: location has been changed. mapState = $mapState", "STATE")
        if (mapState == MapState.ROUTING) {
            // A requested zone wins over a merely selected one as the routing target; with
            // neither, the update is ignored.
            val selectedZone = mapViewModel.ldRequestZone.value ?: mapViewModel.ldSelectedZone.value
            selectedZone?.let { zone ->
                MyPrint.d("MapFragment.kt: selectedZone is not null. update the route realtime!!!",
                    "STATE")
                mapProxy.routingRealtime(
                    location,
                    zone,
                    getString(R.string.google_maps_key),
                    false,
                    mapViewModel.ldServiceParking.value) {
                }
            }
            return@Observer
        }
        MyPrint.d("mapState = $mapState, locationState = ${mapViewModel.ldLocationState.value}, speed = ${location.speed}", "DRIVING")
        // Example: in DRIVING at 12 m/s the proxy follows the car and nothing else runs; at 3 m/s
        // the markers are cleared, the top back stack entry (the driving screen) is popped and
        // follow() resets to ANIMATING.
        if (mapState == MapState.DRIVING && location.speed > 5) {
            MyPrint.d("speed > 5, follow the car", "DRIVING")
            mapProxy.driving(location)
            return@Observer
        } else if (mapState == MapState.DRIVING && location.speed <= 5) {
            MyPrint.d("speed <= 5, stop following the car", "DRIVING")
            mapProxy.clearParkingAndNavigationMarkers()
            activity?.supportFragmentManager?.popBackStack()
            follow()
        }
        // Reads the live map state, not the local copy, because follow() may just have left
        // DRIVING. A follower moving faster than 5 m/s switches to DRIVING, which the ldMapState
        // observer turns into the driving screen.
        if (location.speed > 5
            && mapViewModel.ldLocationState.value == LocationState.FOLLOWING
            && mapViewModel.ldMapState.value != MapState.DRIVING) {
            MyPrint.d("mapState: $mapState -> DRIVING", "DRIVING")
            mapViewModel.setMapState(MapState.DRIVING)
            return@Observer
        }
        // Uses the value read at the start, so after leaving driving on this update the camera
        // does not also animate; the next update handles that.
        if (mapState == MapState.DRIVING) {
            return@Observer
        }
        // While any fragment is on the activity back stack, such as the driving or notification
        // screens, the camera stays still.
        val stackCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if (stackCount > 0) {
            return@Observer
        }
        // if stackCount <= 0 -> can follow user
        if (mapViewModel.ldLocationState.value == LocationState.FOLLOWING) {
            val latLng = LatLng(location.latitude, location.longitude)
            MyPrint.d("animate map zoom during location updated, ${mapViewModel.ldMapState.value}", "STATE")
            // Zooms to 16.5 over 600 ms. If a gesture or another animation cancels it, the pin
            // position is taken from wherever the camera stopped.
            mapProxy.animateMapZoom(
                latLng,
                16.5f,
                600,
                onFinishAction = {
                    MyPrint.d("animate map zoom finished", "STATE")
                },
                onCancelAction = {
                    mapViewModel.setPinLatLng(mapProxy.center)
                }
            )
        }
    }

    /**
     * Registers every LiveData observer against the view lifecycle, so they are removed when the
     * view is destroyed. Several handlers set map or location state, which in turn triggers the
     * ldMapState and ldLocationState observers below.
     */
    private fun liveDataListeners() {

        // Zone lists fetched while ldIsTemporaryGetZone is true, or while it is still null, are
        // not drawn.
        mapViewModel.ldZoneList.observe(viewLifecycleOwner) { zoneList ->
            if (mapViewModel.ldIsTemporaryGetZone.value == false) updateZoneList(zoneList)
        }

        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { zone ->
            displaySelectedZone(zone)
            // Tracking gets the zone id or the sentinel "-1" when there is no zone or its id is
            // null or blank.
            FenbevioTrack.zoneId = if (zone?.id.isNullOrBlank()) {
                "-1"
            } else zone?.id ?: "-1"
        }

        // A non-null request zone switches to manual camera control, draws the request pin and
        // starts routing to it. A null one restores the browsing view around the last target.
        mapViewModel.ldRequestZone.observe(viewLifecycleOwner) { requestZone ->
            MyPrint.d("MapFragment.kt: requestZone has been changed", "STATE")
            FenbevioTrack.zoneId = if (requestZone?.id.isNullOrBlank()) {
                "-1"
            } else requestZone?.id ?: "-1"
            if (requestZone != null) {
                mapViewModel.setLocationState(LocationState.MANUAL)
                val parking = mapViewModel.ldServiceParking.value
                // Without service parking the zone is drawn as if parking had ended. Ended or
                // cancelled parking draws the zone pin with its price, while any other status
                // draws the service-parking pin and then the request polygon with that status.
                val status: ParkingStatus?
                if (parking == null) {
                    MyPrint.d("liveDataListeners(): serviceParking is null", "STATE")
                    status = ParkingStatus.PARKING_ENDED
                    handleRequestZone(requestZone, status)
                } else {
                    MyPrint.d("liveDataListeners(): serviceParking is not null", "STATE")
                    status = parking.statusNameToParkingStatus()
                    MyPrint.d("liveDataListeners(): status = $status", "STATE")
                    if (status == ParkingStatus.PARKING_ENDED
                        || status == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST
                        || status == ParkingStatus.DRIVER_CANCELLED_CHECK_IN) {
                        handleRequestZone(requestZone, status)
                    } else {
                        handleRequestZone(parking, requestZone)
                        mapProxy.addRequestPolygonToMap(requestZone, status)
                    }
                }
                // Routing needs a known user location. When parking is not active a one-off route
                // is requested; when it is active the active-parking routing is used. The empty
                // trailing lambdas give no follow-up action.
                mapViewModel.ldUserLocation.value?.let {
                    if (mapViewModel.ldParkingData.value?.parkingIsActive != true) {
                        MyPrint.d("MapFragment.kt: userLocation has been changed. Start routing!!!", "STATE")
                        mapProxy.routingOnce(
                            it,
                            requestZone,
                            getString(R.string.google_maps_key),
                            true,
                            parking) {
                        }
                    } else {
                        mapProxy.routingActiveParking(
                            it,
                            requestZone,
                            parking)
                    }
                }
            } else {
                // With the request cleared the map goes back to ANIMATING and the ETA is reset
                // before the camera moves.
                mapViewModel.setMapState(MapState.ANIMATING)
                mapViewModel.setEta()// reset eta estimation
                val lastTargetLatLng = mapViewModel.ldLastTarget.value
                // A last target in LiveData is preferred. savedLastTarget is only the fallback,
                // and in that case the location state is not changed and zone markers are not
                // restored.
                if (lastTargetLatLng != null) {
                    mapViewModel.setLocationState(LocationState.MANUAL)
                    mapProxy.clearParkingAndNavigationMarkers()
                    // Display the last request zone target
                    mapProxy.zoomMap(
                        listOf(lastTargetLatLng),
                        mapProxy.zoomLevelForCurrentZoneList,
                        animate = true,
                        resources
                    )
                    // Show the markers of the other drawn zones again
                    mapViewModel.ldZoneShapeMap.value?.forEach {
                        if (it.key != mapViewModel.ldSelectedZone.value?.id
                            && it.value.zone.draw == "1") {
                            it.value.marker?.isVisible = true
                        }
                    }
                } else {
                    val savedLastTarget = mapViewModel.savedLastTarget
                    if (savedLastTarget != null) {
                        mapProxy.clearParkingAndNavigationMarkers()
                        // Display the last request zone target
                        mapProxy.zoomMap(
                            listOf(savedLastTarget),
                            mapProxy.zoomLevelForCurrentZoneList,
                            animate = true,
                            resources)
                    }
                }
            }
        }

        // Maps each service-parking status to a pin redraw, a map state and a ParkingState. Null
        // values are ignored. Most active statuses set ROUTING and remove the midpoint marker;
        // PARKING_STARTED redraws the pin without changing the map or parking state.
        mapViewModel.ldServiceParking.observe(viewLifecycleOwner) { serviceParking ->
            val message = "MapFragment.kt: ServiceParking has been changed, ParkingStatus --> "
            serviceParking ?: return@observe
            when (serviceParking.statusNameToParkingStatus()) {
                ParkingStatus.PARKING_STARTED -> {
                    MyPrint.d(message + "PARKING_STARTED")
                    handleRequestZone(serviceParking)
                    mapProxy.removeMidpointMarker()
                }
                ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST -> {
                    MyPrint.d(message + "PROVIDER_ACCEPTED_PARKING_REQUEST")
                    handleRequestZone(serviceParking)
                    mapViewModel.setMapState(MapState.ROUTING)
                    mapViewModel.changeParkingState(ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST)
                    mapProxy.removeMidpointMarker()
                }
                ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST -> {
                    MyPrint.d(message + "PROVIDER_DECLINED_PARKING_REQUEST")
                    handleRequestZone(serviceParking)
                    mapViewModel.setMapState(MapState.ROUTING)
                    mapViewModel.changeParkingState(ParkingState.PROVIDER_DECLINED_PARKING_REQUEST)
                    mapProxy.removeMidpointMarker()
                }
                ParkingStatus.PARKING_REQUEST_TIMED_OUT -> {
                    MyPrint.d(message + "PARKING_REQUEST_TIMED_OUT")
                    handleRequestZone(serviceParking)
                    mapViewModel.setMapState(MapState.ROUTING)
                    mapViewModel.changeParkingState(ParkingState.PARKING_REQUEST_TIMED_OUT)
                    mapProxy.removeMidpointMarker()
                }
                ParkingStatus.DRIVER_REQUESTED_PARKING -> {
                    MyPrint.d(message + "DRIVER_REQUESTED_PARKING")
                    handleRequestZone(serviceParking)
                    mapViewModel.setMapState(MapState.ROUTING)
                    mapViewModel.changeParkingState(ParkingState.DRIVER_REQUESTED_PARKING)
                    mapProxy.removeMidpointMarker()
                }
                ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST, ParkingStatus.DRIVER_CANCELLED_CHECK_IN -> {
                    MyPrint.d(message + "DRIVER_CANCELLED_PARKING_REQUEST / DRIVER_CANCELLED_CHECK_IN")
                    // Cancelled and ended statuses act only once: when ParkingState is already
                    // NO_PARKING, a repeated emission does not clear markers or refetch again.
                    if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                        mapViewModel.changeParkingState(ParkingState.NO_PARKING)
                        mapViewModel.setPinLocation()
                        mapProxy.clearParkingAndNavigationMarkers()
                    }
                }
                ParkingStatus.PARKING_ENDED -> {
                    MyPrint.d(message + "PARKING_ENDED")
                    if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
                        mapProxy.clearParkingAndNavigationMarkers()
                        // Ended parking clears markers and requests fresh parking data, leaving
                        // ParkingState to be updated through that data.
                        mapViewModel.getParkingData()
                    }
                }
                else -> {
                    MyPrint.d(message + serviceParking.statusNameToParkingStatus().toString())
                    handleRequestZone(serviceParking)
                    mapViewModel.setMapState(MapState.ROUTING)
                    // Statuses not listed above get their ParkingState from the status name, with
                    // the camera-parking flag (false when parking data is missing) passed into the
                    // conversion.
                    mapViewModel.changeParkingState(serviceParking.statusNameToParkingState(mapViewModel.ldParkingData.value?.isCameraParking ?: false))
                    mapProxy.removeMidpointMarker()
                }
            }
        }

        // Every location state change goes through setFollowState, which adds or removes
        // locationObserver.
        mapViewModel.ldLocationState.observe(viewLifecycleOwner) { locationState ->
            setFollowState(locationState)
        }

        mapViewModel.ldSearchTarget.observe(viewLifecycleOwner) { searchTarget ->
            animateMapToSearchTarget(searchTarget)
        }

        // ParkingState drives pin, zone-data and follow handling in handleParkingStateChanged.
        mapViewModel.ldParkingState.observe(viewLifecycleOwner) { parkingState ->
            handleParkingStateChanged(parkingState)
        }

        // Each map state change runs three independent checks: DRIVING opens the driving screen,
        // ROUTING versus any other state decides the routing line and zone display, and any state
        // other than ROUTING or DRIVING returns the location display and lets the screen sleep.
        mapViewModel.ldMapState.observe(viewLifecycleOwner) { mapState ->
            MyPrint.d("MapFragment.kt: mapState has been changed. mapState = $mapState", "STATE")
            if (mapState == MapState.DRIVING) {
                MyPrint.d("Open driving mode", "DRIVING")
                mapViewModel.closeSplash(true)
                // The driving zone is created before the driving fragment is pushed, and the
                // screen is kept on while driving.
                mapViewModel.createDrivingZone()
                addFragment(
                    DrivingModeFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    addToBackStack = true,
                    backStackName = "parking_control_stack"
                )
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            if (mapState != MapState.ROUTING) {
                mapProxy.removeRoutingLine()
            } else {
                val requestZone = mapViewModel.ldRequestZone.value
                // Routing without a request zone removes every zone polygon and resets the shape
                // map; with one, only markers of other zones are hidden and their polygons stay.
                if (requestZone == null) {
                    MyPrint.d("liveDataListeners(): requestZone is null", "STATE")
                    mapViewModel.ldZoneShapeMap.value?.forEach { shape ->
                        shape.value.polygon?.remove()
                    }
                    mapViewModel.newPolygonMap()
                } else {
                    MyPrint.d("liveDataListeners(): requestZone is not null", "STATE")
                    mapViewModel.ldZoneShapeMap.value?.forEach { shape ->
                        if (requestZone.id != shape.key) {
                            shape.value.marker?.isVisible = false
                        }
                    }
                    val serviceParking = mapViewModel.ldServiceParking.value
                    // When service parking exists the camera follows the user along the route,
                    // which reattaches locationObserver through the location state.
                    if (serviceParking != null) {
                        MyPrint.d("liveDataListeners(): serviceParking has been changed. Start routing", "STATE")
                        followRouting()
                    }
                }
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            if (mapState != MapState.ROUTING && mapState != MapState.DRIVING) {
                context?.let { mapProxy.showLocation(it) }
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        // The notification button tracks the active flag of the parking data; null data leaves it
        // as it was.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { data ->
            data?.let { mapBinding.btnNotification.visibility = if (it.parkingIsActive) View.VISIBLE else View.GONE }
        }

        // The unread badge shows only when some message is unseen, a parking is in progress, and
        // the message receiver equals the parking's zoneIdHash. A null list hides it.
        mapViewModel.ldInboxList.observe(viewLifecycleOwner) { inboxList ->
            if (inboxList?.any {
                    !it.seen
                            && mapViewModel.ldParkingState.value != ParkingState.NO_PARKING
                            && mapViewModel.ldParkingData.value?.zoneIdHash == it.receiverId
                } == true) {
                mapBinding.unreadClaimCheck.visibility = View.VISIBLE
            } else {
                mapBinding.unreadClaimCheck.visibility = View.GONE
            }
        }

        // A target position jumps the camera to zoom 16.5 without animation; null is ignored.
        mapViewModel.ldTargetLatLng.observe(viewLifecycleOwner) { latLng ->
            latLng?.let { mapProxy.zoomMap(listOf(it), 16.5f, false, resources) }
        }

        // The darkener's visibility also decides the follow button and the zone display.
        mapViewModel.ldDarkenerVisible.observe(viewLifecycleOwner) {
            val parkingState = mapViewModel.ldParkingState.value
            // A missing service parking counts as PARKING_ENDED, so with no parking and the
            // darkener hidden the follow button is shown.
            val status = if (mapViewModel.ldServiceParking.value != null) {
                mapViewModel.ldServiceParking.value?.statusNameToParkingStatus()
            } else ParkingStatus.PARKING_ENDED
            mapBinding.darkener.visibility = if (it) View.VISIBLE else View.GONE
            if (!it && parkingState == ParkingState.NO_PARKING && (status == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST || status == ParkingStatus.DRIVER_CANCELLED_CHECK_IN || status == ParkingStatus.PARKING_ENDED)) {
                mapViewModel.showFollowButton()
            } else {
                mapViewModel.hideFollowButton()
            }

            // While the GPS notice fragment is present, every drawn zone shows its polygon and
            // overlays and no markers. Otherwise only the selected drawn zone shows its polygon,
            // and every other drawn zone shows its marker.
            val containsGps = activity?.supportFragmentManager?.fragments?.any { it is GPSMapNoticeFragment }
            if (containsGps == true) {
                mapViewModel.ldZoneShapeMap.value?.forEach { shape ->
                    drawZonePolygon(shape.value, shape.value.zone.draw == "1", shape.value.zone.draw == "1", false)
                }
            } else {
                val selectedZone = mapViewModel.ldSelectedZone.value
                mapViewModel.ldZoneShapeMap.value?.forEach { shape ->
                    val polyVisible = shape.value.zone.id == selectedZone?.id && shape.value.zone.draw == "1"
                    val polygonWithPinVisible = shape.value.zone.id == selectedZone?.id && shape.value.zone.draw == "1"
                    val markerVisible = shape.value.zone.draw == "1" && shape.value.zone.id != selectedZone?.id
                    drawZonePolygon(shape.value, polyVisible, polygonWithPinVisible, markerVisible)
                }
            }
        }

        // Route following locks the routing map only while the map state is ROUTING; a false value
        // or another state does nothing here.
        mapViewModel.ldRouteFollow.observe(viewLifecycleOwner) {
            val mapState = mapViewModel.ldMapState.value
            if (MapState.ROUTING == mapState && it) {
                mapProxy.lockRoutingMap()
            }
        }

        mapViewModel.ld3rdNavigationWedgeVisible.observe(viewLifecycleOwner) {
            mapBinding.gapSpotNavigation.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Unlike ldRouteFollow, this flag both locks and unlocks, whatever the map state.
        mapViewModel.ldLockMapRouting.observe(viewLifecycleOwner) {
            if (it) mapProxy.lockRoutingMap()
            else mapProxy.unlockRoutingMap()
        }

        mapViewModel.followButtonState.observe(viewLifecycleOwner) {
            // Only INVISIBLE hides the button (GONE); every other state shows it.
            mapBinding.btnFollow.visibility = if (it == FollowButtonState.INVISIBLE) View.GONE else View.VISIBLE
        }

        // EventObserver wraps the event handler; when it runs, the active-parking route is redrawn
        // for the current request zone, and the user location may be null.
        mapViewModel.eventZoomActiveParkingRoute.observe(viewLifecycleOwner, EventObserver {
            val zone = mapViewModel.ldRequestZone.value
            if (zone != null) {
                val parking = mapViewModel.ldServiceParking.value
                mapProxy.routingActiveParking(mapViewModel.ldUserLocation.value,
                    zone,
                    parking
                )
            }
        })

    }

    /**
     * Sets overlays from polyVisible, the polygon from polygonWithPinVisible and the marker from
     * markerVisible; null parts of a shape are skipped.
     */
    private fun drawZonePolygon(shape: ZoneShape<Polygon, Marker, GroundOverlay>, polyVisible: Boolean, polygonWithPinVisible: Boolean, markerVisible: Boolean) {
        shape.overlays?.forEach { it.isVisible = polyVisible }
        shape.polygon?.isVisible = polygonWithPinVisible
        shape.marker?.isVisible = markerVisible
    }

    /**
     * Zooms to the last known location without animation when there is one. follow() runs in every
     * case, so a null location still starts following.
     */
    private fun handleLastUserLocation(lastLocation: Location?) {
        lastLocation?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            mapProxy.zoomMap(listOf(latLng), 16.5f, false, resources)
            context?.let { ctx -> mapProxy.showLocation(ctx) }
        }
        follow()
    }

    /**
     * Reacts to a new ParkingState. NO_PARKING restores either the request-zone pin or the user's
     * position. The listed request and update states fetch zone data for the service parking's
     * zone. Any other state clears the browsing state and fetches zone data for the active parking
     * or, failing that, the service parking.
     */
    private fun handleParkingStateChanged(it: ParkingState?) {
        val serviceParking = mapViewModel.ldServiceParking.value
        MyPrint.d("handleParkingStateChanged(): serviceParking = $serviceParking", "STATE")
        when (it) {
            ParkingState.NO_PARKING -> {
                val requestZone = mapViewModel.ldRequestZone.value
                if (requestZone != null) {
                    // Uses the zone returned by setRequestZone, not the request zone read above.
                    // Its point string is parsed, and when it parses the pin is placed at its
                    // screen position whether the 600 ms zoom finishes or is cancelled.
                    val zone = mapViewModel.setRequestZone()
                    zone?.let { rz ->
                        val latLng = MapUtils.convertStringToLatLng(rz.point)
                        latLng?.let {
                            mapProxy.animateMapZoom(
                                it,
                                16.5f,
                                600,
                                onFinishAction = {
                                    mapViewModel.setPinLocation(mapProxy.toScreenPoint(it))
                                },
                                onCancelAction = {
                                    mapViewModel.setPinLocation(mapProxy.toScreenPoint(it))
                                }
                            )
                        }
                    }
                    mapProxy.clearParkingAndNavigationMarkers()
                } else {
                    // With no request zone the camera goes back to the user through a one-time
                    // observer, and the claim-check button is hidden.
                    checkLastUserLocationObserver()
                    mapBinding.btnClaimCheck.visibility = View.GONE
                }
            }
            ParkingState.DRIVER_REQUESTED_PARKING,
            ParkingState.PARKING_REQUEST_TIMED_OUT,
            ParkingState.PROVIDER_ACCEPTED_PARKING_UPDATE,
            ParkingState.DRIVER_REQUESTS_CHECKOUT,
            ParkingState.DRIVER_REQUESTED_PARKING_UPDATE,
            ParkingState.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST,
            ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN,
            ParkingState.PROVIDER_ACCEPTED_CHECK_IN -> {
                // Without service parking these states fetch nothing.
                if (serviceParking != null) {
                    mapViewModel.getZoneData(serviceParking.zoneId.toString())
                }
            }
            ParkingState.DRIVER_ACCEPTED_PARKING_UPDATE,
            ParkingState.DRIVER_DECLINED_CHECKOUT,
            ParkingState.DRIVER_DECLINED_PARKING_UPDATE -> {
                if (serviceParking != null) {
                    mapViewModel.getZoneData(serviceParking.zoneId.toString())
                }
            }
            else -> {
                // The browsing state is cleared before any fetch. Active parking data wins, and
                // the early return stops a second fetch for the service parking's zone.
                prepareParkingMap()
                val parkingData = mapViewModel.ldParkingData.value
                if (parkingData != null && parkingData.parkingIsActive) {
                    mapViewModel.getZoneData(parkingData.zoneId)
                    return
                }
                serviceParking ?: return
                mapViewModel.getZoneData(serviceParking.zoneId.toString())
            }
        }
    }

    /**
     * Handles the first last-location value and then removes every observer this view lifecycle
     * has on ldUserLastLocation, so it runs once per call.
     */
    private fun checkLastUserLocationObserver() {
        mapViewModel.ldUserLastLocation.observe(viewLifecycleOwner) {
            handleLastUserLocation(it)
            mapViewModel.ldUserLastLocation.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Clears last target, pin and follow button so the parking map starts without browsing
     * leftovers.
     */
    private fun prepareParkingMap() {
        mapViewModel.clearLastTargetAndZone()
        mapViewModel.setPinLocation(null)
        mapViewModel.hideFollowButton()
    }

    /**
     * Display requested zone
     */
    private fun handleRequestZone(requestZone: Zone, status: ParkingStatus) {
        // When the formatter returns "?" for the zone price and parking is active, the parking's
        // total price and currency are shown instead; otherwise the "?" stays.
        var price = StringUtils.formatPriceWithCurrencySymbol(requestZone.price, requestZone.currency)
        if (price == "?") {
            val parkingData = mapViewModel.ldParkingData.value
            price = if (parkingData?.parkingIsActive == true) {
                StringUtils.formatPriceWithCurrencySymbol(mapViewModel.ldParkingData.value?.totalPrice, mapViewModel.ldParkingData.value?.currency)
            } else {
                price
            }
        }

        // The pin layout is inflated without a parent only so it can be drawn into a bitmap; it
        // never joins the view tree.
        val static = LayoutInflater.from(context).inflate(R.layout.static_pin_layout, null, false)
        val textPriceForStaticPin = static.findViewById<TextView>(R.id.tv_static_pin_price)!!
        val bubble = static.findViewById<TextView>(R.id.tv_pin_bubble)!!
        val triangle = static.findViewById<ImageView>(R.id.iv_triangle)!!

        // Started parking and cancelled or declined states show a cross pin with no text. Every
        // other status shows the formatted price on the standard pin.
        val icon = when (status) {
            ParkingStatus.PARKING_STARTED, ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST -> {
                textPriceForStaticPin.text = ""
                R.drawable.ic_pin_cross
            }
            ParkingStatus.PROVIDER_DECLINED_CHECK_IN, ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE, ParkingStatus.PROVIDER_DECLINED_CHECKOUT -> {
                textPriceForStaticPin.text = ""
                R.drawable.ic_pin_cross
            }
            else -> {
                textPriceForStaticPin.text = StringUtils.formatPriceSpan(price)
                R.drawable.ic_pin
            }
        }
        triangle.visibility = View.GONE
        bubble.visibility = View.GONE
        textPriceForStaticPin.setBackgroundResource(icon)
        // Bitmap creation and marker drawing are posted to the root view and skipped when the
        // fragment has lost its context by then. pinPriceIcon is shared proxy state, so it is set
        // before addParkingMarkerToMap, and the marker is only added when the zone point parses.
        mapBinding.root.post {
            context?.let {
                val bitmap = BitmapUtils.createBitmapFromView(it, static)
                mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                val latLng = MapUtils.convertStringToLatLng(requestZone.point)
                latLng?.let {
                    mapProxy.addParkingMarkerToMap(latLng)
                }
                mapProxy.addRequestPolygonToMap(requestZone, status)
            }
        }
    }

    /**
     * Display the parking pin of the given service parking
     */
    private fun handleRequestZone(serviceParking: ServiceParking,
                                  requestZone: Zone? = null) {
        // An extension request's total charge replaces the parking's own total charge in the pin
        // price.
        val extensionRequest = serviceParking.extensionRequest
        val totalCharge = if (extensionRequest != null) extensionRequest.totalCharge else serviceParking.totalCharge
        val price = StringUtils.formatPriceWithCurrencySymbol(totalCharge, serviceParking.currencySymbol)
        val inflater = LayoutInflater.from(context)
        val static = inflater.inflate(R.layout.static_pin_layout, null, false)
        val bubble = static.findViewById<TextView>(R.id.tv_pin_bubble)!!
        val textPriceForStaticPin = static.findViewById<TextView>(R.id.tv_static_pin_price)!!
        val triangle = static.findViewById<ImageView>(R.id.iv_triangle)!!

        // The cross pin cases also disable the request zone and hide the registration bubble.
        // Other statuses show the car registration number in a bubble. Camera parking gets a car
        // pin without price; other parking gets the price pin.
        val icon = when (serviceParking.statusNameToParkingStatus()) {
            ParkingStatus.PARKING_STARTED, ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST,
            ParkingStatus.PROVIDER_DECLINED_CHECK_IN, ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE, ParkingStatus.PROVIDER_DECLINED_CHECKOUT -> {
                mapProxy.disableRequestZone()
                triangle.visibility = View.GONE
                bubble.visibility = View.GONE
                textPriceForStaticPin.text = ""
                R.drawable.ic_pin_cross
            }
            else -> {
                bubble.text = serviceParking.carRegistrationNumber
                triangle.visibility = View.VISIBLE
                bubble.visibility = View.VISIBLE
                if (mapViewModel.ldParkingData.value?.isCameraParking == true) {
                    textPriceForStaticPin.text = ""
                    R.drawable.ic_pin_car
                } else {
                    textPriceForStaticPin.text = StringUtils.formatPriceSpan(price)
                    R.drawable.ic_pin
                }
            }
        }
        textPriceForStaticPin.setBackgroundResource(icon)
        mapBinding.root.post {
            // The context check skips it if the fragment is detached when the posted block runs.
            context?.let {
                val bitmap = BitmapUtils.createBitmapFromView(it, static)
                mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
                mapProxy.addParkingMarkerToMap(LatLng(serviceParking.latitude, serviceParking.longitude))
            }
        }
    }

    /**
     * Leaving FOLLOWING detaches locationObserver, and the follow button is shown only when
     * parking is ended or cancelled; missing service parking counts as ended. Entering FOLLOWING
     * hides the button and attaches the observer to the view lifecycle.
     */
    private fun setFollowState(state: LocationState) {
        MyPrint.d("LocationState -> $state", "STATE")
        if (state != LocationState.FOLLOWING) {
            MyPrint.d("stop following the user", "STATE")
            val parkingStatus = mapViewModel.ldServiceParking.value?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED
            if (parkingStatus == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST
                || parkingStatus == ParkingStatus.DRIVER_CANCELLED_CHECK_IN
                || parkingStatus == ParkingStatus.PARKING_ENDED) {
                MyPrint.d("show follow button, $parkingStatus", "STATE")
                mapViewModel.showFollowButton()
            } else {
                MyPrint.d("stop following the user", "STATE")
                mapViewModel.hideFollowButton()
            }
            mapViewModel.ldUserLocation.removeObserver(locationObserver)
        } else {
            MyPrint.d("follow the user, hide follow button", "STATE")
            mapViewModel.hideFollowButton()
            mapViewModel.ldUserLocation.observe(viewLifecycleOwner, locationObserver)
        }
    }

    /**
     * Redraws the zone selection unless the map is in DRIVING. It works out the middle "first"
     * zone of the list and whether the user has just come back to it, then hands over to
     * displayZoneRest.
     */
    private fun displaySelectedZone(selectedZone: Zone?) {
        MyPrint.d(">>> [Display selected zone]")
        if (mapViewModel.ldMapState.value == MapState.DRIVING) return
        val zoneList = mapViewModel.ldZoneList.value
        val previousSelectedZone = mapViewModel.ldPreviousSelectedZone.value
        // The list is treated as having at least 3 entries so the neighbours firstZoneIndex - 1
        // and firstZoneIndex + 1 exist, e.g. 5 zones give index 2 with neighbours 1 and 3. For an
        // actual list shorter than 3 the index is capped at its last entry and missing neighbours
        // are skipped.
        val zoneSize = if ((zoneList?.size ?: 3) < 3) 3 else zoneList?.size ?: 3
        // Further examples: a single zone gives zoneSize 3 and index 1, capped to 0; four zones
        // give index 2; a null list gives index 1, capped at 2 so it stays 1.
        val firstZoneIndex = (if (zoneSize % 2 == 0) zoneSize / 2 else (zoneSize - 1) / 2)
            .coerceAtMost((zoneList?.size ?: zoneSize) - 1)
        MyPrint.d("zoneSize = $zoneSize, firstPos = $firstZoneIndex")

        // Back on the first zone, coming from one of its neighbours or from a search result
        val goBackFirstZone = !zoneList.isNullOrEmpty()
                && (previousSelectedZone?.id != null && previousSelectedZone.id == zoneList.getOrNull(firstZoneIndex + 1)?.id
                || zoneList.getOrNull(firstZoneIndex - 1)?.let { previousSelectedZone?.id == it.id } == true
                || previousSelectedZone?.zoneType?.isNotEmpty() == true && previousSelectedZone.zoneType?.get(0) == "search_zone")
                && selectedZone != null && !zoneList[firstZoneIndex].isPoiZone && selectedZone.id == zoneList[firstZoneIndex].id

        // zoneList[firstZoneIndex] above is read only after the non-empty check has passed, and
        // the index is capped at size - 1.
        displayZoneRest(selectedZone, zoneList, previousSelectedZone, firstZoneIndex, goBackFirstZone)
    }

    /**
     * Clears all selection first, then picks exactly one case in order, so later cases assume the
     * earlier ones failed. Most cases end by placing the pin and setting SWIPING_ZONE once the
     * camera animation finishes. When a zone is requested, the zone pin is drawn with the current
     * parking status instead.
     */
    private fun displayZoneRest(
        selectedZone: Zone?, zoneList: List<Zone>?,
        previousZone: Zone?, firstPos: Int,
        goBackFirstZone: Boolean
    ) {
        MyPrint.d("clear all zone selection")
        displayNoZoneSelected()
        mapViewModel.setMapState(MapState.ANIMATING)
        val serviceParking = mapViewModel.ldServiceParking.value
        // Missing service parking counts as PARKING_ENDED when the requested zone is redrawn.
        val parkingStatus = serviceParking?.statusNameToParkingStatus() ?: ParkingStatus.PARKING_ENDED
        when {
            // The first zone is a POI zone and another zone is selected
            selectedZone != null && zoneList?.isNotEmpty() == true && zoneList[firstPos].isPoiZone && selectedZone.id != zoneList[firstPos].id
                -> {
                MyPrint.d("selected zone is not the first zone in POI")
                displaySelectedPolygon(selectedZone)
                MyPrint.d("Map animate while swiping to POI zone")
                animateMapWhenSwipeToPoiZone(selectedZone) {
                    displayPin(selectedZone)
                    mapViewModel.setMapState(MapState.SWIPING_ZONE)
                }
            }
            // The selected zone is the first zone and a POI zone
            selectedZone != null && zoneList?.isNotEmpty() == true && selectedZone.id == zoneList[firstPos].id && selectedZone.isPoiZone
                -> {
                MyPrint.d("selected zone is the first zone in POI")
                displaySelectedPolygon(selectedZone)
                animateMapWhenSwipeToFirstPoiZone(selectedZone) {
                    mapProxy.removeMidpointMarker()
                    displayPin(selectedZone)
                    mapViewModel.setMapState(MapState.SWIPING_ZONE)
                }
            }
            // Another zone than the first one is selected and the first zone is not a POI zone
            selectedZone != null && zoneList?.isNotEmpty() == true && selectedZone.id != zoneList[firstPos].id && !zoneList[firstPos].isPoiZone
                -> {
                MyPrint.d("selected zone is not the first zone, but not the POI zone")
                displaySelectedPolygon(selectedZone)
                // Moving away from the first zone animates across the zone list and puts back the
                // midpoint marker, passing whether the first zone allows payment (paymentIsAllowed
                // == "1").
                if (previousZone?.id == zoneList[firstPos].id) {
                    MyPrint.d("previous zone is the first zone")
                    animateMapWhenSwipeToNextZone(mapViewModel.ldZoneList.value!!) {
                        mapProxy.addMidPointMarker(zoneList[firstPos].paymentIsAllowed == "1")
                        displayPin(selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    }

                } else {
                    if (mapViewModel.ldRequestZone.value == null) {
                        MyPrint.d("During zone selection, no zone requested for detail")
                        displayPin(selectedZone)
                        mapViewModel.setMapState(MapState.SWIPING_ZONE)
                    } else {
                        MyPrint.d("This zone is requested for detail")
                        handleRequestZone(selectedZone, parkingStatus)
                    }
                }
            }
            // When swipe back from the 2nd zone to the 1st zone
            goBackFirstZone -> {
                MyPrint.d("Swipe back to the first zone. Remove midpoint")
                mapProxy.removeMidpointMarker()
                displaySelectedPolygon(selectedZone)
                animateMapWhenSwipeBackToFirstZone {
                    displayPin(selectedZone)
                    mapViewModel.setMapState(MapState.SWIPING_ZONE)
                }
            }
            else -> {
                MyPrint.d("Display selected zone (normal case). Remove midpoint")
                mapProxy.removeMidpointMarker()
                if (mapViewModel.ldRequestZone.value == null) {
                    MyPrint.d("During zone selection, no zone requested for detail")
                    displaySelectedPolygon(selectedZone)
                    displayPin(selectedZone)
                    mapViewModel.setMapState(MapState.SWIPING_ZONE)
                } else if (selectedZone != null) {
                    MyPrint.d("A zone is requested, and selected")
                    handleRequestZone(selectedZone, parkingStatus)
                }
            }
        }
        MyPrint.d("<< [Display selected zone]")
    }

    /**
     * Resets every shape: polygons and overlays are hidden, and markers are visible only for zones
     * drawn with draw == "1".
     */
    private fun displayNoZoneSelected() {
        MyPrint.d(">>> [Display no zone selected]")
        mapViewModel.ldZoneShapeMap.value?.forEach { shape ->
            shape.value.polygon?.isVisible = false
            shape.value.overlays?.forEach {
                it.isVisible = false
            }
            shape.value.marker?.isVisible = shape.value.zone.draw == "1"
        }
        MyPrint.d("<< [Display no zone selected]")
    }

    /**
     * called by displaySelectedZone
     */
    private fun animateMapWhenSwipeToFirstPoiZone(selectedZone: Zone, onFinishAction: () -> Unit) {
        // The cancel action is empty, so when the animation is cancelled the pin and the
        // SWIPING_ZONE state passed in onFinishAction are not applied.
        mapProxy.animateMapWhenSwipeToPoiZone(selectedZone, 600, onFinishAction, {}, resources)
    }

    /**
     * called by displaySelectedZone
     */
    private fun animateMapWhenSwipeBackToFirstZone(onFinishAction: () -> Unit) {
        // Animates to the current centre and zoom, so the camera stays where it is and
        // onFinishAction runs once the 600 ms animation ends, or not at all if it is cancelled.
        val center = mapProxy.center
        mapProxy.animateMapZoom(center, mapProxy.zoomLevel, 600, onFinishAction = onFinishAction, onCancelAction = { })
    }

    /**
     * called by displaySelectedZone
     */
    private fun animateMapWhenSwipeToPoiZone(selectedZone: Zone, onFinishAction: () -> Unit) {
        // points of the selected zone and of its first POI zone
        val listOfPointOfSelectedZone = selectedZone.polygon?.let { MapUtils.convertPolygonToLatLngList(it) }
        // Only the first POI entry is checked; a null list, entry or polygon sends the zone to the
        // proxy's POI animation.
        val points = selectedZone.poiDetails
        val point = points?.get(0)
        val polygon = point?.poiZonePolygon
        val listOfPoints = if (points != null && point != null && polygon != null) MapUtils.convertPolygonToLatLngList(polygon) else null

        // no POI polygon or no overlap: animate with animateMapWhenSwipeToPoiZone()
        if (listOfPoints == null || !MapUtils.isPolygonOverlap(listOfPointOfSelectedZone, listOfPoints)) {
            mapProxy.animateMapWhenSwipeToPoiZone(selectedZone, 600, onFinishAction, {}, resources)
        } else {
            // overlapping polygons: zoom to the point of the selected zone
            MapUtils.convertStringToLatLng(selectedZone.point)?.let {
                mapProxy.animateMapZoom(it, 16.5f, 600, onFinishAction, {})
            }
        }
    }

    /**
     * called by displaySelectedZone
     */
    private fun animateMapWhenSwipeToNextZone(zoneList: List<Zone>, onFinishAction: () -> Unit) {
        // The same action is passed for finish and cancel, so the pin is placed either way; the
        // user location may be null.
        mapProxy.animateMapWhenSwipeToNextZone(zoneList, 400, onFinishAction, onFinishAction, resources, mapViewModel.ldUserLocation.value)
    }

    /**
     * Shows the polygon and overlays of a drawn selected zone and hides its marker, since marker
     * and polygon are not meant to show together. Nothing happens without a shape map, a
     * selection, or draw == "1".
     */
    private fun displaySelectedPolygon(selectedZone: Zone?) {
        val shapeMap = mapViewModel.ldZoneShapeMap.value ?: return
        selectedZone ?: return
        if (selectedZone.draw == "1") {
            shapeMap[selectedZone.id]?.polygon?.isVisible = true
            shapeMap[selectedZone.id]?.overlays?.forEach {
                it.isVisible = true
            }
            shapeMap[selectedZone.id]?.marker?.isVisible = false
        }
    }

    /**
     * Publishes the pin's screen position and map position for the selected zone. A zone with the
     * user's location on it pins the visual map centre; any other zone pins its own point. Nothing
     * happens without a selection or a context.
     */
    private fun displayPin(selectedZone: Zone?) {
        selectedZone ?: return
        context ?: return
        if (selectedZone.userLocationOnZone) {
            val x = mapBinding.root.width / 2
            val paddingTop = resources.getDimensionPixelSize(R.dimen.map_padding_top)
            val paddingBottom = resources.getDimensionPixelSize(R.dimen.map_padding_vertical)
            // Padding is uneven, so the centre is offset: for a 1080 x 1920 root with top padding
            // 200 and bottom padding 400, x = 540 and y = (1920 - 200) / 2 = 860.
            val y = (mapBinding.root.height - abs(paddingTop - paddingBottom)) / 2
            mapViewModel.setPinLocation(Point(x, y))
            mapViewModel.setPinLatLng(mapProxy.center)
        } else {
            // A missing or unparsable point publishes no pin, but the state still becomes
            // SWIPING_ZONE.
            val latLng = selectedZone.point?.let { MapUtils.convertStringToLatLng(it) }
            latLng?.let {
                val point = mapProxy.toScreenPoint(it)
                mapViewModel.setPinLocation(point)
                mapViewModel.setPinLatLng(it)
            }
        }
        MyPrint.d("display pin", "STATE")
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
    }

    /**
     * Syncs drawn shapes with a new zone list, but only while there is no parking. Shapes already
     * drawn are reused by zone id, new zones are added to the map, shapes whose zone left the list
     * are removed, and the new id map is published to the view model.
     */
    private fun updateZoneList(zoneList: List<Zone>?) {
        // Picks the middle entry: 5 zones give index 2, 4 zones give 2, and an empty or null list
        // gives 0, which is never indexed because of the empty-list check below.
        val selectedPosition = if ((zoneList?.size ?: 0) == 0) zoneList?.size ?: 0 else (zoneList?.size ?: -1) / 2
        if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING) {
            return
        }

        if (zoneList.isNullOrEmpty()) {
            mapProxy.clearMap()
            return
        }

        // When the middle zone's first type is driving_zone, the list is left undrawn.
        if (zoneList[selectedPosition].zoneType?.isNotEmpty() == true && (zoneList[selectedPosition].zoneType?.get(0) ?: "") == "driving_zone") {
            return
        }

        // Outside routing and driving, a new list also moves the map to SWIPING_ZONE and clears
        // parking and navigation markers.
        if (mapViewModel.ldMapState.value != MapState.ROUTING && mapViewModel.ldMapState.value != MapState.DRIVING) {
            MyPrint.d("update zone list, ${mapViewModel.ldMapState.value.toString()}", "STATE")
            mapViewModel.setMapState(MapState.SWIPING_ZONE)
            mapProxy.clearParkingAndNavigationMarkers()
        }

        val selectedZone = mapViewModel.ldSelectedZone.value
        val currentShapeMap = mapViewModel.ldZoneShapeMap.value
        val newShapeMap = hashMapOf<String, ZoneShape<Polygon, Marker, GroundOverlay>>()
        MyPrint.d("new zone list (${zoneList.size} items)", "MAP")
        MyPrint.d(currentShapeMap?.let { "current zone map (${it.size} items): ${it.keys}" } ?: "current zone map is null", "MAP")
        zoneList.forEach { zone ->
            val polygon = zone.polygon ?: return@forEach
            if (currentShapeMap?.containsKey(zone.id) == true) {
                MyPrint.d("keep existing polygon ${zone.id}", "MAP")
                zone.id?.let { newShapeMap[it] = currentShapeMap[it]!! }
            } else {
                MyPrint.d("add new polygon ${zone.id} to Map", "MAP")
                val shape = mapProxy.addPolygonToMap(zone, selectedZone, polygon)
                zone.id?.let { newShapeMap[it] = shape }
            }
        }
        MyPrint.d("new zone map (${newShapeMap.size} items): ${newShapeMap.keys}", "MAP")
        // Anything in the old map whose key is missing from the new one is removed through the
        // view model before the new map replaces the old one.
        currentShapeMap?.forEach { rem ->
            if (!newShapeMap.contains(rem.key)) {
                mapViewModel.removeZonePolygon(rem.value)
            }
        }
        mapViewModel.newPolygonMap(newShapeMap)
    }

    /**
     * Connects camera and marker events to the view model. Idle reloads zones, movement updates
     * pin and zoom, gestures take manual control, and marker taps ask for a zone selection.
     */
    private fun mapListeners() {
        mapProxy.setOnMapIdleListener {
            // Posting lets the idle work run after the current camera callback finishes, and only
            // outside DRIVING and ROUTING.
            view?.post {
                if (mapViewModel.ldMapState.value != MapState.DRIVING && mapViewModel.ldMapState.value != MapState.ROUTING) {
                    val selectedZone = mapViewModel.ldSelectedZone.value
                    if (selectedZone?.userLocationOnZone == true) {
                        mapViewModel.setPinLatLng(mapProxy.center)
                    }
                    val isPoiZone = selectedZone?.isPoiZone == true
                    // Zones are reloaded around the new centre only when there is no parking and
                    // the selected zone, if any, is not a POI zone.
                    if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING && !isPoiZone) {
                        loadZones()
                    }
                }
            }
        }
        // During a touch drag the pin's map position follows the camera centre. Outside driving
        // and routing the zoom level is stored, and an active parking pin is kept on its
        // coordinates by recomputing its screen point on every move.
        mapProxy.setOnMapMoveListener {
            if (mapViewModel.ldMapState.value == MapState.TOUCHING) {
                mapViewModel.setPinLatLng(mapProxy.center)
            }
            if (mapViewModel.ldMapState.value != MapState.DRIVING && mapViewModel.ldMapState.value != MapState.ROUTING) {
                mapViewModel.setCurrentZoomLevel(mapProxy.zoomLevel)
                if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING && mapViewModel.ldParkingData.value != null) {
                    mapViewModel.ldParkingData.value?.let {
                        if (it.parkingIsActive) {
                            mapViewModel.setPinLocation(mapProxy.toScreenPoint(LatLng(it.lat, it.lng)))
                        }
                    }
                }
            }
        }

        mapProxy.setOnMapMoveStartedListener { reason ->
            when (reason) {
                // A user gesture takes manual control outside routing. While routing it unlocks
                // the routing map, but only when parking data exists and is not active.
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    mapViewModel.ignoreLocationBadge()
                    if (mapViewModel.ldMapState.value != MapState.ROUTING) {
                        manualMap()
                    } else {
                        // parking data present but not active
                        val parkingData = mapViewModel.ldParkingData.value
                        if (parkingData != null && !parkingData.parkingIsActive) {
                            MyPrint.d("mapListeners(): touch on map, unlock routing map")
                            mapViewModel.lockRoutingMap(false)
                        }
                    }
                }
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                    if (mapViewModel.ldMapState.value == MapState.DRIVING) {
                    }
                }
            }
        }
        // Finds the zone whose marker was tapped by comparing markers and, when one matches, asks
        // the view model to select that zone id. With no shape map the tap is ignored.
        mapProxy.setOnMarkerClickListener { marker ->
            val map = mapViewModel.ldZoneShapeMap.value ?: return@setOnMarkerClickListener
            val selectedZone = map.entries.filter { it.value.marker == marker }
            if (selectedZone.isNotEmpty()) {
                mapViewModel.setPendingSelectedId(selectedZone[0].key)
            }
        }

    }

    /**
     * SWIPING_ZONE is set before zones are requested for the current camera centre.
     */
    private fun loadZones() {
        MyPrint.d("load zones", "STATE")
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
        mapViewModel.getZones(mapProxy.center)
        FenbevioTrack.setScreenName("map_view", activity)
    }

    /**
     * Moves the camera to a search result under manual control. The selected zone is read before
     * the animation, and the same action runs on finish or cancel: it sets SWIPING_ZONE and, when
     * that zone was a POI zone, requests zones around the target.
     */
    private fun animateMapToSearchTarget(target: LatLng) {
        mapViewModel.setMapState(MapState.ANIMATING)
        mapViewModel.justSearch(true)
        mapViewModel.setLocationState(LocationState.MANUAL)
        mapViewModel.setPinLocation()
        val selectedZone = mapViewModel.ldSelectedZone.value
        MyPrint.d("animate map to search target", "STATE")
        val listenerAction: () -> Unit = {
            mapViewModel.setMapState(MapState.SWIPING_ZONE)
            if (selectedZone?.isPoiZone == true) {
                mapViewModel.getZones(target)
            }
        }
        mapProxy.animateMapZoom(
            target,
            16.5f,
            600,
            onFinishAction = listenerAction,
            onCancelAction = listenerAction
        )
    }

    /**
     * A map gesture drops the selection and enters TOUCHING and MANUAL, which makes the move
     * listener track the centre. Without parking the pin is placed at the padded visual centre,
     * computed as in displayPin.
     */
    private fun manualMap() {
        FenbevioTrack.trackEvent("swipe_map")
        mapViewModel.setSelectedZone(null)
        mapViewModel.setMapState(MapState.TOUCHING)
        mapViewModel.setLocationState(LocationState.MANUAL)
        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            val x = mapBinding.root.width / 2
            val paddingTop = resources.getDimensionPixelSize(R.dimen.map_padding_top)
            val paddingBottom = resources.getDimensionPixelSize(R.dimen.map_padding_vertical)
            val y = (mapBinding.root.height - abs(paddingTop - paddingBottom)) / 2
            mapViewModel.setPinLocation(Point(x, y))
        }
    }

    companion object {
        /**
         * Arguments are not needed, so the fragment is created empty.
         */
        fun newInstance() = MapFragment()
    }
}

/*
 * The launcher activity, which wires the map screen to MapViewModel. onCreate picks the map class
 * for the nav graph, lays the splash over the content, subscribes to the view model and starts the
 * first requests. While the activity is resumed, LocationManager fixes are passed to the view
 * model. Token checks gate data loading: once eventTokenRequest completes, the user data, parking,
 * promos, legals, bills and push token are fetched, and accessTokenExpiredTimeLeft schedules the
 * next check. The parking state picks the control panel stacked over the map, and the parking data
 * schedules or cancels the reminders.
 */
package com.melmetor.fenbevio.ui.maps

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.LocationServices
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.SplashScreen
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.ActivityMapBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.status.GpsStatus
import com.melmetor.fenbevio.status.NetworkStatus
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteActivity
import com.melmetor.fenbevio.ui.maps.fragments.googleMap.MapFragment
import com.melmetor.fenbevio.ui.maps.fragments.search.SearchControlFragment
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.AutoCameraParkingActivity
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportActivity
import com.melmetor.fenbevio.ui.menu.inbox.InboxActivity
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryActivity
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuActivity
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsActivity
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesMenuActivity
import com.melmetor.fenbevio.ui.notifications.NewVersionNotification
import com.melmetor.fenbevio.ui.notifications.createRepeatedScheduledNotification
import com.melmetor.fenbevio.ui.notifications.createScheduledNotification
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingManager
import com.melmetor.fenbevio.ui.pendingbills.PayBillActivity
import com.melmetor.fenbevio.ui.pendingpermit.PermitActivity
import com.melmetor.fenbevio.ui.receipt.ReceiptActivity
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.isBetaNewUi
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap.Map02Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.BookingRequestAcceptedV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.BookingRequestDeclinedV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.BookingTimeOutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.ProviderAcceptedCheckInV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.ProviderAcceptedParkingUpdateV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.ProviderDeclineParkingUpdateV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.ProviderDeclinedCheckOutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForBookingConfirmationV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForProviderAcceptParkingUpdateV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForProviderCheckInV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForProviderCheckOutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera.ActiveCameraParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.ActiveParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.search.SearchControlV2Fragment
import com.melmetor.fenbevio.v2.ui.menu.MainMenuFragment
import com.melmetor.fenbevio.v2.ui.menu.profile.ProfileMenuV2Activity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The main screen and the launcher. The map graph lives in nav_host_fragment_map (its start is
 * mapFragment, the V2 map when isBetaNewUi holds); the map sub-screens are added into the same
 * container. The splash stays up until MapViewModel says a location and the first zones are there.
 * The activity hands the user's location to MapViewModel and acts on the view-model events that no
 * fragment handles: splash close, logout, menu navigation, token timer, pending legal terms,
 * pending bill and permit, the update notice, the parking reminders and the car geofence.
 */
class MapActivity : BaseActivity(),
    SearchControlFragment.SearchInteractionListener,
    SearchControlV2Fragment.SearchInteractionListener,
    SplashScreen.SplashListener {

    private lateinit var binding: ActivityMapBinding
    /**
     * Scoped to this activity through Koin; its LiveData values are observed with this activity as
     * owner.
     */
    private val mapViewModel: MapViewModel by viewModel()

    // Follow-button visibility kept across map screens (MapFragment saves it, booking screens read it).
    private var buttonFollowVisibility = View.GONE

    /**
     * Null until showSplash runs; location fixes and view-model events reach the splash through
     * it.
     */
    private var splashScreen: SplashScreen? = null

    /**
     * Bound to the main looper, so the token check runs on the UI thread; only tokenCheck is ever
     * posted here.
     */
    private val tokenHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks finds the check posted earlier and drops it.
     */
    private val tokenCheck = Runnable { mapViewModel.checkTokens() }

    /**
     * Looked up on first use by startLocationUpdates and cached; it stays null until permission
     * has been granted once.
     */
    private var locationManager: LocationManager? = null
    /**
     * Only location fixes matter here; the provider and status callbacks do nothing.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            onNewLocation(location)
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}

        // This callback is never called from API 29 on, and the override stays empty.
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs right after setContentView, so the NavHostFragment from the layout can be found.
        selectMapFragment()
        // The splash covers the map until ldShouldCloseSplash turns true or the user double-taps
        // it.
        showSplash()
        observeViewModel()
        // Location starts through the requestLocation observer below, which checks permission
        // before startLocationUpdates.
        mapViewModel.requestLocation()

        mapViewModel.fetchFirebaseRemoteConfig()
        mapViewModel.fetchGeneralLegals()
        // The first token check at launch; when eventTokenRequest reports completion, the user's
        // data is fetched.
        mapViewModel.checkTokens()
        // A launch extra asks for the update check, and REQUEST_CODE_UPDATE tags its result.
        if (intent?.getBooleanExtra("showNewVersionPopUp", false) == true) {
            checkForUpdate(REQUEST_CODE_UPDATE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates run only between resume and pause, and each resume delivers the last known fix
        // again.
        startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        // A null manager means updates never started, so there is nothing to remove.
        locationManager?.removeUpdates(locationListener)
    }

    override fun onDestroy() {
        // Pending token checks are dropped, so the Runnable never runs after destroy.
        tokenHandler.removeCallbacks(tokenCheck)
        // The splash's pending UI work is cancelled together with the activity.
        splashScreen?.cancelPendingUi()
        mapViewModel.unSubscribeToNetworkListener(this)
        super.onDestroy()
    }

    /**
     * The map container holds the nav graph and also receives the menu and parking panels through
     * addFragment.
     */
    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment_map

    // ---------------------------------- map graph -------------------------------------------

    /**
     * The graph's mapFragment is the map of the UI that isBetaNewUi selects; the graph is set again
     * only when the inflated one names the other map.
     */
    private fun selectMapFragment() {
        // Nothing changes when the layout holds no NavHostFragment or the graph has no fragment
        // destination named mapFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as? NavHostFragment ?: return
        val mapClass = if (isBetaNewUi) Map02Fragment::class.java.name else MapFragment::class.java.name
        // A freshly inflated copy, so the class can be edited before the nav controller sees it.
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_graph_map)
        val mapDestination = graph.findNode(R.id.mapFragment) as? FragmentNavigator.Destination ?: return
        // With isBetaNewUi true and a graph that names MapFragment, the class becomes
        // Map02Fragment and setting the graph rebuilds the start screen; when the names already
        // match, the nav host is left alone.
        if (mapDestination.className != mapClass) {
            mapDestination.setClassName(mapClass)
            navHost.navController.graph = graph
        }
    }

    // ------------------------------------- splash -------------------------------------------

    private fun showSplash() {
        val splash = SplashScreen(this)
        // Added as an extra full-size view on top of the layout, so it covers the map without a
        // separate activity.
        addContentView(splash, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The activity is passed as its SplashListener, which is how a double tap reaches
        // onSplashDoubleTap.
        splash.attach(this)
        splash.startLoading()
        // The GPS timeout runs until the first location fix cancels it in onNewLocation.
        splash.startGpsTimeout()
        splashScreen = splash
    }

    override fun onSplashDoubleTap() {
        // A double tap closes through the view model, so the splash still fades through the
        // ldShouldCloseSplash observer.
        mapViewModel.closeSplash(true)
    }

    // ------------------------------------ location ------------------------------------------

    private fun startLocationUpdates() {
        // Returns early without permission; onRequestPermissionsResult and the requestLocation
        // observer call this again later.
        if (!hasLocationPermissions()) return
        // Reuses the cached manager or caches the system service; without a LocationManager
        // nothing starts.
        val manager = locationManager ?: (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.also { locationManager = it } ?: return
        try {
            // The newest cached fix among the enabled providers goes out at once: GPS 10 s old and
            // network 2 s old give the network fix, and no cached fix gives nothing.
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { onNewLocation(it) }
            // Each enabled provider feeds the same listener every LOCATION_INTERVAL_MS with no
            // distance threshold. Asking again with the same listener replaces its earlier
            // request, so repeated calls add no duplicates.
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (manager.getProviders(true).contains(provider)) {
                    manager.requestLocationUpdates(provider, LOCATION_INTERVAL_MS, 0f, locationListener, Looper.getMainLooper())
                }
            }
        } catch (e: SecurityException) {
            // SecurityException covers a permission withdrawn after the check, and
            // IllegalArgumentException a provider that is not there; both are only logged.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun onNewLocation(location: Location) {
        // Any fix, cached or live, ends the splash's GPS wait.
        splashScreen?.cancelGpsTimeout()
        mapViewModel.setUserLastLocation(location)
        mapViewModel.setUserLocation(location)
    }

    // The location permission is asked from the map fragments through this activity, so the
    // result is passed on to them as well.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        // Retried after every permission answer; it returns at once if access is still missing.
        startLocationUpdates()
    }

    // ------------------------------ follow button state -------------------------------------

    fun saveButtonFollowVisibility(visibility: Int) {
        // Holds a View visibility constant and starts at View.GONE.
        buttonFollowVisibility = visibility
    }

    fun getButtonFollowVisibility(): Int = buttonFollowVisibility

    // ---------------------------------- parking panels --------------------------------------

    // The parking state last given a panel; null while no parking is shown.
    private var parkingControlState: ParkingState? = null

    /**
     * The panel of a parking state goes into the map container on "parking_control_stack", in place
     * of the panels (start parking, the previous state's) stacked there before.
     */
    private fun showParkingControl(state: ParkingState?) {
        // NO_PARKING and null both mean no panel.
        val shown = if (state == ParkingState.NO_PARKING) null else state
        // A repeated state keeps its panel, so LiveData re-delivery does not recreate it.
        if (shown == parkingControlState) return
        // Pops down to and including the panel entries, together with anything added on top of
        // them, such as the main menu. The pop is skipped when there was no panel before and there
        // will be none after.
        if (parkingControlState != null || shown != null) {
            supportFragmentManager.popBackStackImmediate(PARKING_CONTROL_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Recorded before the panel is chosen, so a state with no panel of its own counts as
        // handled and is not popped again when it repeats.
        parkingControlState = shown
        val panel: BaseFragment = when (shown) {
            // Four states share the active parking controls: DRIVER_DECLINED_CHECKOUT, for
            // instance, shows the same panel as ACTIVE_PARKING.
            ParkingState.ACTIVE_PARKING,
            ParkingState.DRIVER_ACCEPTED_PARKING_UPDATE,
            ParkingState.DRIVER_DECLINED_PARKING_UPDATE,
            ParkingState.DRIVER_DECLINED_CHECKOUT -> ActiveParkingControlLayoutV2Fragment.newInstance()
            ParkingState.ACTIVE_CAMERA_PARKING -> ActiveCameraParkingControlLayoutV2Fragment.newInstance()
            ParkingState.DRIVER_REQUESTED_PARKING -> WaitingForBookingConfirmationV2Fragment.newInstance()
            ParkingState.PARKING_REQUEST_TIMED_OUT -> BookingTimeOutV2Fragment.newInstance()
            ParkingState.PROVIDER_DECLINED_PARKING_REQUEST,
            ParkingState.PROVIDER_DECLINED_CHECK_IN -> BookingRequestDeclinedV2Fragment.newInstance()
            ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST -> BookingRequestAcceptedV2Fragment.newInstance()
            ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN -> WaitingForProviderCheckInV2Fragment.newInstance()
            ParkingState.PROVIDER_ACCEPTED_CHECK_IN -> ProviderAcceptedCheckInV2Fragment.newInstance()
            ParkingState.DRIVER_REQUESTS_CHECKOUT -> WaitingForProviderCheckOutV2Fragment.newInstance()
            ParkingState.PROVIDER_DECLINED_CHECKOUT -> ProviderDeclinedCheckOutV2Fragment.newInstance()
            ParkingState.DRIVER_REQUESTED_PARKING_UPDATE -> WaitingForProviderAcceptParkingUpdateV2Fragment.newInstance()
            ParkingState.PROVIDER_ACCEPTED_PARKING_UPDATE -> ProviderAcceptedParkingUpdateV2Fragment.newInstance()
            ParkingState.PROVIDER_DECLINED_PARKING_UPDATE -> ProviderDeclineParkingUpdateV2Fragment.newInstance()
            else -> return
        }
        // Added under the stack name, so the next state change pops it again.
        addFragment(panel, R.id.nav_host_fragment_map, true, PARKING_CONTROL_STACK)
        // as ParkingControlBaseFragment.addViewToParkingControl does: the zone sheet goes while a panel shows
        mapViewModel.setZoneSwipeVisibility(1)
    }

    // ---------------------------------- parking reminders -----------------------------------

    // The end time of the parking whose reminders are scheduled; null while none are.
    private var remindersEndTime: Long? = null

    /**
     * The earlier reminders are cancelled and the parking's are scheduled: ends soon 15 minutes
     * before the end, ended (or the valet one) at the end, the 30-minute one from the start. Each
     * notification reads its own switch when it shows.
     */
    private fun scheduleParkingReminders(parking: ParkingData) {
        // Runs before scheduling, so a changed end time never leaves the old reminders pending.
        cancelNotification(false)
        // Recorded so the observer reschedules only when the end time changes.
        remindersEndTime = parking.endTimeUtc
        // Delays count from now: an end 20 minutes away gives 1,200,000 ms, and the ends-soon
        // reminder fires after 300,000 ms.
        val timeLeft = parking.endTimeUtc - System.currentTimeMillis()
        createScheduledNotification(timeLeft - 900000L, getString(R.string.reminder_title_new, "15 min"), getString(R.string.reminder_subtitle_new), "PARKING_ENDS_SOON")
        // A worker (valet) parking gets its own ended notification in place of the receipt prompt.
        if (parking.isWorkerParking) {
            createScheduledNotification(timeLeft, getString(R.string.valet_parking_ended_notif_title), getString(R.string.valet_parking_ended_notif_text), "VALET_PARKING_TIME_RUNS_OUT")
        } else {
            createScheduledNotification(timeLeft, getString(R.string.notif_parking_ended), getString(R.string.notif_tap_for_receipt), "PARKING_ENDED", "PARKING_ENDED")
        }
        // Anchored at startTimeUtc with a 30-minute period, not at the moment of scheduling.
        createRepeatedScheduledNotification(parking.startTimeUtc, 30, TimeUnit.MINUTES, getString(R.string.active_parking),
            "${parking.zone} ${getString(R.string.is_active_parking)}", "NOTIFICATION_PARKING_30_MINS_CHANNEL_ID")
    }

    // ---------------------------------------- menu ------------------------------------------

    override fun onMenuClicked() {
        // Opens the menu over the map under the main_menu back-stack name, so back removes it.
        addFragment(MainMenuFragment.newInstance(), R.id.nav_host_fragment_map, true, MAIN_MENU_STACK)
    }

    override fun onMenuClickedV2() {
        // The V2 search bar opens the same menu in the same way.
        addFragment(MainMenuFragment.newInstance(), R.id.nav_host_fragment_map, true, MAIN_MENU_STACK)
    }

    private fun open(activityClass: Class<*>) {
        // A plain start with no extras, used by the menu events below.
        startActivity(Intent(this, activityClass))
    }

    // --------------------------------- view-model events ------------------------------------

    private fun observeViewModel() = with(mapViewModel) {
        // Only true fades the splash; false or null leave it up.
        ldShouldCloseSplash.observe(this@MapActivity) { close ->
            if (close == true) splashScreen?.resetAndFadeOut()
        }
        // Both sources of a logout event lead to the same performLogout.
        ldPerformLogout.observe(this@MapActivity, EventObserver { logout ->
            if (logout) performLogout()
        })
        eventLogOutNeed.observe(this@MapActivity, EventObserver { logout ->
            if (logout) performLogout()
        })

        // Once the tokens are checked, the user's data is loaded.
        eventTokenRequest.observe(this@MapActivity) { completed ->
            if (completed == true) {
                // Cleared first, so a re-delivered completion, such as one reaching the observer
                // of a recreated activity, does not reload everything.
                clearTokenRequestComplete()
                fetchUserData()
                getParkingData()
                getPromoActions()
                checkLegalsPending()
                checkPendingBills()
                sendPushToken()
            }
        }
        // The tokens are checked again when the access token is about to expire; -1 clears the timer.
        accessTokenExpiredTimeLeft.observe(this@MapActivity) { timeLeft ->
            tokenHandler.removeCallbacks(tokenCheck)
            // A value of 60000 posts a check one minute later; every new value drops the pending
            // one first, so at most one check waits.
            if (timeLeft != null && timeLeft >= 0) tokenHandler.postDelayed(tokenCheck, timeLeft)
        }

        // The legal agreements dialog is a destination of the map graph, so it can navigate on.
        legalPending.observe(this@MapActivity) { pending ->
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as? NavHostFragment)?.navController
            // Skipped while the dialog is the current destination, so repeated true values do not
            // open it twice; without a nav host no dialog opens.
            if (pending == true && navController != null && navController.currentDestination?.id != R.id.legalAgreementsDialog) {
                navController.navigate(R.id.legalAgreementsDialog)
            }
        }
        showPendingBill.observe(this@MapActivity) { show ->
            if (show == true) {
                // Cleared before opening, so returning to the map does not open the bill screen
                // again.
                clearShowPendingBill()
                open(PayBillActivity::class.java)
            }
        }
        // A parking that becomes active or gets a new end time has its reminders scheduled anew;
        // they are cancelled when it ends.
        // The receipt of the parking that has just ended opens once: ReceiptActivity clears the pending receipt.
        ldParkingData.observe(this@MapActivity) { parkingData ->
            if (parkingData?.parkingIsActive == true && parkingData.endTimeUtc != remindersEndTime) {
                // An extension, for instance, changes endTimeUtc, so the reminders are cancelled
                // and rescheduled for the new end.
                scheduleParkingReminders(parkingData)
            } else if (parkingData?.parkingIsActive != true && remindersEndTime != null) {
                // Reset so the next parking is scheduled even if it ends at the same time.
                remindersEndTime = null
                cancelNotification(true)
            }
            // Null parking data and a null or empty hash never open the receipt.
            if (parkingData?.parkingIsActive == false && !parkingData.parkingIdHash.isNullOrEmpty() && parkingData.parkingIdHash == getParkingReceipt()) {
                open(ReceiptActivity::class.java)
            }
        }
        // The car's geofence of a parking just started; GeofenceTransitionBroadcastReceiver reads the start time.
        ldGeofencingReminder.observe(this@MapActivity) { reminder ->
            val prefs = getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            // Written on every reminder, even with geofence notifications switched off.
            prefs.edit().putLong("parking_start_time", System.currentTimeMillis()).apply()
            // An unset switch counts as off.
            if (prefs.getBoolean("IS_GEOFENCING_NOTIFICATION_ON", false)) {
                // A new GeofencingManager is built for each reminder, on the Play services
                // geofencing client.
                GeofencingManager(this@MapActivity, LocationServices.getGeofencingClient(this@MapActivity))
                    .addGeofence(reminder.parkingLocation, reminder.parkingExpirationInMillisecond, reminder.parkingId)
            }
        }
        ldFirebasePendingPermit.observe(this@MapActivity) { permit ->
            if (permit != null) {
                // Any non-null permit opens PermitActivity; the user hash is null while no user is
                // loaded.
                startActivity(Intent(this@MapActivity, PermitActivity::class.java).putExtra("user_hash", ldUser.value?.personalData?.userHash))
            }
        }
        shouldShowUpdateNotification.observe(this@MapActivity) { show ->
            if (show == true) {
                // The notice is shown for every true value.
                NewVersionNotification(this@MapActivity).showNotification(
                    getString(R.string.update_app_title),
                    getString(R.string.update_app_message)
                )
            }
        }

        // Posted, so the panels change outside the fragment transaction that may have set the state.
        ldParkingState.observe(this@MapActivity) { state -> binding.root.post { showParkingControl(state) } }

        // Each navigation event opens one activity, with no extras.
        navigateParkingHistory.observe(this@MapActivity, EventObserver { open(ParkingHistoryActivity::class.java) })
        navigateCustomerSupport.observe(this@MapActivity, EventObserver { open(CustomerSupportActivity::class.java) })
        navigatePromotion.observe(this@MapActivity, EventObserver { open(PromotionsActivity::class.java) })
        navigatePayment.observe(this@MapActivity, EventObserver { open(PaymentMenuActivity::class.java) })
        navigateB2bAddingCard.observe(this@MapActivity, EventObserver { open(B2bAddCardActivity::class.java) })
        navigateProfile.observe(this@MapActivity, EventObserver { open(ProfileMenuV2Activity::class.java) })
        navigateVehicles.observe(this@MapActivity, EventObserver { open(VehiclesMenuActivity::class.java) })
        // Both create-account events open AuthenticationActivity.
        navigateCreateAccount.observe(this@MapActivity, EventObserver { open(AuthenticationActivity::class.java) })
        navigateCreateAccountPlaceholder.observe(this@MapActivity, EventObserver { open(AuthenticationActivity::class.java) })
        navigateBusiness.observe(this@MapActivity, EventObserver { open(EmployerInviteActivity::class.java) })
        navigateCameraParking.observe(this@MapActivity, EventObserver { open(AutoCameraParkingActivity::class.java) })
        navigateInbox.observe(this@MapActivity, EventObserver { open(InboxActivity::class.java) })

        requestLocation.observe(this@MapActivity) { request ->
            if (request == true) {
                // Cleared first, so each request is handled once.
                clearLocationRequest()
                // A true result returns without starting updates; onRequestPermissionsResult tries
                // again after the user answers.
                if (checkLocationPermission()) return@observe
                startLocationUpdates()
            }
        }
        // With GPS or network location on, the location badge is hidden; with both off, it is
        // shown.
        subscribeToGpsListener(this@MapActivity) { status ->
            if (status == GpsStatus.Enabled) hideLocationBadge() else showLocationBadge()
        }
        // A lost network shows the no-internet alert after NO_INTERNET_DELAY_MS, and a returning
        // one dismisses it.
        subscribeToNetworkListener(this@MapActivity) { status ->
            if (status == NetworkStatus.Available) dismissNoInternetAlert() else showNoInternetAlertWithDelay(NO_INTERNET_DELAY_MS)
        }
    }

    companion object {
        /**
         * Request code passed to checkForUpdate.
         */
        private const val REQUEST_CODE_UPDATE = 530
        /**
         * The minimum time between updates from each provider.
         */
        private const val LOCATION_INTERVAL_MS = 5000L
        private const val NO_INTERNET_DELAY_MS = 3000L
        /**
         * Back-stack names used with addFragment; popping PARKING_CONTROL_STACK inclusively
         * removes every panel.
         */
        private const val MAIN_MENU_STACK = "main_menu"
        private const val PARKING_CONTROL_STACK = "parking_control_stack"
    }
}

package com.melmetor.fenbevio.ui.maps

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.status.GpsStatus
import com.melmetor.fenbevio.status.NetworkStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint

class MapViewModel(private val userRepository: UserRepository) : BraintreeBaseViewModel() {

    // ---------------------------- Firebase Remote config ---------------------------------
    fun fetchFirebaseRemoteConfig() {
        MyPrint.d("Fetching Firebase Remote Config for the next startup...", "APP_SETUP")
        val remoteConfig = Firebase.remoteConfig
        // The values are activated here but are used through the repository, so they take effect
        // at the next startup as the log says. The update notification is the exception: it is
        // posted straight away.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Missing keys fall back to the Remote Config static defaults, so these reads
                    // do not fail on an empty config. shouldShowUI is only logged and not stored.
                    val shouldShowUI     = remoteConfig["shouldShowNewUI"].asBoolean()
                    val shouldReviewTP = remoteConfig["shouldRateOnTrustpilot"].asBoolean()
                    val shouldShowNewPriceAlert = remoteConfig["shouldShowNewPriceAlert"].asBoolean()
                    val ratingOptions = remoteConfig["ratingOptions"].asString()
                    val currentVersion = remoteConfig["currentAndroidVersion"].asLong()
                    // currentAndroidVersion is read but not included in this log line.
                    MyPrint.d("The remote config for the next startup is fetched successfully. shouldShowNewUI = $shouldShowUI, shouldRateOnTrustpilot = $shouldReviewTP" +
                            ", shouldShowNewPriceAlert = $shouldShowNewPriceAlert" +
                            ", ratingOptions = $ratingOptions" , "APP_SETUP")
                    userRepository.addRemoteConfigTrustPilotReview(shouldReviewTP)
                    userRepository.addRemoteConfigPriceAlert(shouldShowNewPriceAlert)
                    userRepository.setRatingOptions(ratingOptions)
                    // remote version is newer than this build -> show the update notification
                    if (354L < currentVersion)  _shouldShowUpdateNotification.postValue(true)
                } else MyPrint.e("Firebase remote config fetch failed", "APP_SETUP")
            }
    }


    // ---- LOCATION SERVICE
    // the vars to trigger location server badge visibility
    private lateinit var _locationServiceState : MutableLiveData<LocationServiceState>
    lateinit var locationServiceState : LiveData<LocationServiceState>
        private set

    fun hideLocationBadge() {
        // The value is read synchronously, but postValue applies later. Two calls in a row can
        // therefore both post before the first one lands.
        if (LocationServiceState.ON != locationServiceState.value) _locationServiceState.postValue(LocationServiceState.ON) // trigger off
    }

    fun showLocationBadge() {
        // OFF is the state that shows the badge. It is also the initial value, so the badge starts
        // shown.
        if (LocationServiceState.OFF != locationServiceState.value) _locationServiceState.postValue(LocationServiceState.OFF) // Trigger on
    }

    fun ignoreLocationBadge() {
        // Ignore is only set from OFF, so an ON badge is never turned into IGNORE.
        if (LocationServiceState.OFF == locationServiceState.value) _locationServiceState.postValue(LocationServiceState.IGNORE) // Trigger ignore
    }

    // the var to trigger location permission request
    private lateinit var _requestLocation: MutableLiveData<Boolean>
    lateinit var requestLocation: LiveData<Boolean>
        private set

    fun clearLocationRequest() {
        _requestLocation.postValue(false)
    }

    fun requestLocation() {
        _requestLocation.postValue(true)
    }

    // the var to trigger the location service listening
    fun subscribeToGpsListener(owner: LifecycleOwner, observer: Observer<GpsStatus>) {
        // The observer is bound to the owner's lifecycle, so it is removed when the owner is
        // destroyed.
        userRepository.gpsStatusLiveData.observe(owner, observer)
    }

    // follow location button state
    private var _followButtonAlwaysHide = false
    private lateinit var _followButtonState: MutableLiveData<FollowButtonState>
    lateinit var followButtonState: LiveData<FollowButtonState>
        private set
    fun hideFollowButton() {
        // The comparison uses the current value, not any value still pending from postValue. The
        // log shows the transition from that current value.
        if (FollowButtonState.INVISIBLE != _followButtonState.value) {
            MyPrint.d("Follow button state: ${_followButtonState.value} -> ${FollowButtonState.INVISIBLE}", "STATE")
            _followButtonState.postValue(FollowButtonState.INVISIBLE)
        }
    }
    // shows the follow location button unless it is set to always hide
    fun showFollowButton() {
        // While always-hide is set, show requests are dropped. Hide requests still apply.
        if (!_followButtonAlwaysHide) {
            if (FollowButtonState.VISIBLE != _followButtonState.value) {
                MyPrint.d("Follow button state: ${_followButtonState.value} -> ${FollowButtonState.VISIBLE}", "STATE")
                _followButtonState.postValue(FollowButtonState.VISIBLE)
            }
       }
    }

    /**
     * The default argument is false, so calling this with no argument clears always-hide. It does
     * not hide a button that is already visible.
     */
    fun setFollowButtonAlwaysHide(alwaysHide: Boolean = false) {
        MyPrint.d("Follow button always hide: $_followButtonAlwaysHide -> $alwaysHide", "STATE")
        _followButtonAlwaysHide = alwaysHide
    }

    // derived from the follow button state
    lateinit var showFollowBtn: LiveData<Boolean>
        private set

    private var _gpsWarningShown = false
    fun setGpsWarningShown(isShown: Boolean) {
        _gpsWarningShown = isShown
    }

    fun isGpsWarningShown(): Boolean {
        return _gpsWarningShown
    }

    // ----------------------------------------- Manage parking state --------------------------------------------
    private lateinit var ldParkingData : LiveData<ParkingData?>

    lateinit var businessParkingHide : LiveData<Boolean>
        private set

    fun getLdHasPendingBills(): LiveData<Boolean> {
        return userRepository.hasInvalidPayment
    }

    private lateinit var _shouldShowUpdateNotification : MutableLiveData<Boolean>

    fun isJustSignOut(): Boolean {
        return userRepository.isJustSignOut()
    }

    fun setJustSignOut(justSignOut: Boolean) {
        userRepository.setJustSignOut(justSignOut)
    }

    // ------------ For End parking ----------------
    private lateinit var _openConfirmStopParking: MutableLiveData<Event<Boolean?>>
    val openConfirmStopParking: LiveData<Event<Boolean?>>
        get() = _openConfirmStopParking
    private lateinit var _cancelStopParking: MutableLiveData<Event<Boolean?>>
    val cancelStopParking: LiveData<Event<Boolean?>>
        get() = _cancelStopParking
    private lateinit var _openTimeLeftControl: MutableLiveData<Event<Boolean?>>
    val openTimeLeftControl: LiveData<Event<Boolean?>>
        get() = _openTimeLeftControl
    private lateinit var _openTimeControl: MutableLiveData<Event<Boolean?>>
    val openTimeControl: LiveData<Event<Boolean?>>
        get() = _openTimeControl
    private lateinit var _eventOpenCameraParkingDriveToExit: MutableLiveData<Event<Boolean>>
    val eventOpenCameraParkingDriveToExit: LiveData<Event<Boolean>>
        get() = _eventOpenCameraParkingDriveToExit
    private lateinit var _openCameraTimeLeftControl: MutableLiveData<Event<Boolean>>
    val openCameraTimeLeftControl: LiveData<Event<Boolean>>
        get() = _openCameraTimeLeftControl
    private lateinit var _eventOpenCameraTimeControl: MutableLiveData<Event<Boolean>>
    val eventOpenCameraTimeControl: LiveData<Event<Boolean>>
        get() = _eventOpenCameraTimeControl
    private lateinit var _eventStopParking: MutableLiveData<Event<Boolean>>
    val eventStopParking: LiveData<Event<Boolean>>
        get() = _eventStopParking

    // ------------ For camera parking ----------------
    fun onStopCameraParkingClicked() {
        // The flag is 1 only when the parking data exists and is camera parking. A null value
        // counts as 0.
        FenbevioTrack.trackEvent("tap_stop_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking() == true) 1 else 0))
        // In camera and camera auto-stop zones the user is sent to the drive-to-exit screen
        // instead of being stopped directly. showCameraDriveToExit uses the same condition.
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone)) _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _eventStopParking.postValue(Event(true))
    }

    fun showCameraDriveToExit() : Boolean {
        return (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))
    }

    // ----------------- normal stop parking ------------------
    fun onStopParkingClicked() {
        FenbevioTrack.trackEvent("tap_stop_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking() == true) 1 else 0))
        _openConfirmStopParking.postValue(Event(true))
    }

    // confirm end parking
    fun onCancelStopParkingClicked() {
        _cancelStopParking.postValue(Event(true))
    }

    fun onConfirmStopParkingClicked() {
        MyPrint.d("Stop parking button clicked, other task loading=${stopParkingLoading.value}", "PARKING")
        // This guard ignores a confirm while a parking-time update is still loading, so a second
        // tap cannot end the parking twice.
        if (stopParkingLoading.value != true) {
            MyPrint.d("Stopping current parking...", "PARKING")
            // Tracking runs only when the request zone has settings. With no zone or no settings,
            // neither event is sent, but the parking is still stopped.
            ldRequestZone.value?.settings?.let {
                if (it.exitConfirmation) {
                    FenbevioTrack.trackEvent("tap_request_checkout", bundleOf("parking_id" to bookingId))
                } else {
                    FenbevioTrack.trackEvent("confirm_stop_parking")
                }
            }
            // The manual-stop flag is set before endParking, so tracking already sees the stop as
            // manual when the ending starts.
            setParkingStoppedByManually()
            endParking()
            // The dialog-close event is posted only on the non-loading path. A tap during loading
            // leaves the dialog open.
            _cancelStopParking.postValue(Event(true))// to close the dialog
        }
    }

    // ------------- For time left control ----------------
    private lateinit var _closeConfirmTimeLeftDialog: MutableLiveData<Event<Boolean?>>
    val closeConfirmTimeLeftDialog: LiveData<Event<Boolean?>>
        get() = _closeConfirmTimeLeftDialog
    private lateinit var _execConfirmTimeLeft: MutableLiveData<Event<Boolean?>>
    val execConfirmTimeLeft: LiveData<Event<Boolean?>>
        get() = _execConfirmTimeLeft

    fun onCameraTimeLeftControlClicked() {
        FenbevioTrack.trackEvent("tap_extend_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking() == true) 1 else 0))
        // Camera zones redirect to drive-to-exit here as well, so the time-left control is never
        // opened for them.
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))  _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _openCameraTimeLeftControl.postValue(Event(true))
    }

    // --------------- For time left control
    fun onTimeLeftControlClicked() {
        FenbevioTrack.trackEvent("tap_time_left_on_active_parking")
        _openTimeLeftControl.postValue(Event(true))
    }

    // ------------ For end time control ----------------
    fun onCameraTimeControlClicked() {
        FenbevioTrack.trackEvent("tap_extend_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking() == true) 1 else 0))
        // This is the same camera-zone redirect as for the time-left control.
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))  _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _eventOpenCameraTimeControl.postValue(Event(true))
    }

    // ---------------- For time end control
    fun onTimeControlClicked() {
        FenbevioTrack.trackEvent("tap_end_time_on_active_parking")
        _openTimeControl.postValue(Event(true))
    }

    fun onConfirmTimeLeftClicked() {
        MyPrint.d("Time left requests to be updating...., other task loading=${_stopParkingLoading.value}", "PARKING")
        // The first confirm sets loading and starts the update. A confirm that arrives while
        // loading is still true only closes the dialog. Loading stays true until
        // disableStopParkingLoading is called.
        if (_stopParkingLoading.value != true) {
            enableStopParkingLoading()
            _execConfirmTimeLeft.postValue(Event(true))
        } else {
            // 2nd click when last requests still on-going -> close
            _closeConfirmTimeLeftDialog.postValue(Event(true))
        }
    }

    private lateinit var _closeConfirmEndAtDialog: MutableLiveData<Event<Boolean?>>
    val closeConfirmEndAtDialog: LiveData<Event<Boolean?>>
        get() = _closeConfirmEndAtDialog
    private lateinit var _execConfirmEndAt: MutableLiveData<Event<Boolean?>>
    val execConfirmEndAt: LiveData<Event<Boolean?>>
        get() = _execConfirmEndAt

    fun onConfirmEndAtClicked() {
        MyPrint.d("Time End requests to be updating...., other task loading=${_stopParkingLoading.value}", "PARKING")
        // This follows the same two-tap rule as onConfirmTimeLeftClicked, and both share
        // _stopParkingLoading. A pending time-left update therefore also blocks the end-time
        // update, and the reverse.
        if (_stopParkingLoading.value != true) {
            enableStopParkingLoading()
            _execConfirmEndAt.postValue(Event(true))
        } else {
            // 2nd click when last requests still on-going -> close
            _closeConfirmEndAtDialog.postValue(Event(true))
        }
    }

    // ---------------------- Door code ----------------------------
    private fun isValidDoorCode(code: String?): Boolean {
        // Both null and "" count as no code, so the door code view stays hidden for the initial ""
        // value.
        return !code.isNullOrEmpty()
    }

    lateinit var doorCode : MutableLiveData<String>
        private set

    lateinit var showDoorCode: LiveData<Boolean>
        private set

    fun setGarageDoorCode(code: String?) {
        // A null code is posted as is, which showDoorCode maps to hidden.
        doorCode.postValue(code)
    }

    // ----------------------- update parking time progress status Loading -----------------------

    private lateinit var _stopParkingLoading : MutableLiveData<Boolean>
    val stopParkingLoading: LiveData<Boolean>
        get() = _stopParkingLoading
    // when user confirm to update parking time
    fun enableStopParkingLoading() {
        MyPrint.d("Stop parking loading -> true", "PARKING")
        _stopParkingLoading.postValue(true)
    }

    fun disableStopParkingLoading() {
        MyPrint.d("Stop parking loading -> false", "PARKING")
        _stopParkingLoading.postValue(false)
    }

    // -------------------- payment status
    private lateinit var _eventPriceAlert : MutableLiveData<Event<Boolean>>
    val eventPriceAlert: LiveData<Event<Boolean>>
        get() = _eventPriceAlert
    fun getParkingIdInReceipt() : String {
        return userRepository.lastParkingIdInReceipt
    }

    private lateinit var _eventLegacyDataAlert: MutableLiveData<Event<Boolean>>
    val eventLegacyDataAlert: LiveData<Event<Boolean>>
        get() = _eventLegacyDataAlert

    // ----------------------------- time in background ---------------
    fun getTimeToBackground(): Long {
        return userRepository.timeToBackground
    }

    fun clearTimeToBackground() {
        // Zero is written here as the cleared value of the background timestamp.
        userRepository.setTimeToBackground(0)
    }

    // ----------------------------------- Tracking ------------------------
    fun setParkingStoppedByManually() {
        MyPrint.d("parking stopped by manually", "PARKING")
        userRepository.setParkingStoppedByManually()
    }

    // ------------------------------- rating
    // rating/review on TP
    fun clearTrustPilotOpening() {
        userRepository.setTrustPilotOpening(false)
    }

    fun isTrustPilotOpening(): Boolean {
        return userRepository.isTrustPilotOpening()
    }

    // --------------------------------------------- Data ---------------------------------------------

    fun checkPriceAlertNeed() : Boolean {
        // The price alert wins: when it is needed, the event is posted and putPriceAlertNeed
        // updates the repository state. The legacy-data alert is skipped on that call.
        return if(userRepository.isPriceAlertNeed()) {
            _eventPriceAlert.postValue(Event(true))
            userRepository.putPriceAlertNeed()
            true
        } else false
    }

    private fun checkLegacyData() {
        // This posts the legacy-data alert on every call. No condition is checked here.
        _eventLegacyDataAlert.postValue(Event(true))
    }

    /**
     * Only one alert is posted per call: the price alert when needed, otherwise the legacy-data
     * alert.
     */
    fun checkAlertsNeed() {
        if (!checkPriceAlertNeed()) {
            checkLegacyData()
        }
    }

    // -------------------- zone polygon shape -------
    fun removeZonePolygon(zoneShape: ZoneShape<Polygon, Marker, GroundOverlay>) {
        MyPrint.d("Zone ${zoneShape.zone.id}: polygon -> removed, marker -> removed", "MAP")
        // Any of the three parts may be null, and a null part is skipped.
        zoneShape.polygon?.remove()
        zoneShape.marker?.remove()
        zoneShape.overlays?.forEach {
            it.remove()
        }
    }

    fun clearZonePolygonMap() {
        // With no map value, nothing is removed, but a fresh map is still created below.
        mldZoneShapeMap.value?.let { map ->
            map.keys.forEach {
                // Each shape's polygon, marker and overlays are removed from the map view. The
                // null-safe calls allow shapes that only have some of these parts.
                map[it]?. let { removeZonePolygon(it) }
            }
        }
        newPolygonMap()
    }

    // ------------------- network status listen --------------
    fun subscribeToNetworkListener(owner: LifecycleOwner, observer: Observer<NetworkStatus>) {
        // The observer is tied to the owner's lifecycle. unSubscribeToNetworkListener removes
        // every observer of that owner, not just this one.
        userRepository.networkStatusLiveData.observe(owner,  observer)
    }

    fun unSubscribeToNetworkListener(owner: LifecycleOwner) {
        userRepository.networkStatusLiveData.removeObservers(owner)
    }

    // ---------------- SHIMMER LOADING MANAGER -----------------
    private lateinit var _eventShimmerLoading: MutableLiveData<Boolean>
    val eventShimmerLoading: LiveData<Boolean>
        get() = _eventShimmerLoading

    fun showShimmerLoading() {
        MyPrint.d("Show shimmer loading", "UI")
        _eventShimmerLoading.postValue(true)
    }

    /**
     * Every lateinit backing field is assigned here before any public method can run. The public
     * LiveData fields are bound to their mutable sources, so each pair always refers to the same
     * object.
     */
    init {
        // ---- for remote config -----------
        _shouldShowUpdateNotification = MutableLiveData(false)
        // -- for Location service
        _locationServiceState = MutableLiveData(LocationServiceState.OFF)
        locationServiceState = _locationServiceState as LiveData<LocationServiceState>
        // -- for location request
        _requestLocation = MutableLiveData(false)
        requestLocation = _requestLocation as LiveData<Boolean>
        // -- for follow button
        _followButtonState = MutableLiveData(FollowButtonState.INVISIBLE)
        followButtonState = _followButtonState as LiveData<FollowButtonState>
        // The mapping is inverted: it emits false only while the state is VISIBLE, and true for
        // INVISIBLE or any other state. Observers that read this as "show" must keep that in mind.
        showFollowBtn = followButtonState.map { state ->
            when (state) {
                FollowButtonState.VISIBLE -> false
                else -> true
            }
        }

        // -- end parking
        _closeConfirmEndAtDialog = MutableLiveData(null)
        _execConfirmEndAt        = MutableLiveData(null)
        _closeConfirmTimeLeftDialog = MutableLiveData(null)
        _execConfirmTimeLeft    = MutableLiveData(null)
        _openConfirmStopParking = MutableLiveData(null)
        _cancelStopParking = MutableLiveData(null)
        _openTimeLeftControl = MutableLiveData(null)
        _openTimeControl = MutableLiveData(null)

        _eventOpenCameraParkingDriveToExit = MutableLiveData()
        _openCameraTimeLeftControl = MutableLiveData()
        _eventOpenCameraTimeControl = MutableLiveData()
        _eventStopParking = MutableLiveData()

        // --------------- door code -----------------
        doorCode = MutableLiveData("")
        // showDoorCode is true only for a non-empty code.
        showDoorCode = doorCode.map { isValidDoorCode(it) }

        // -------------- stop parking loading --------
        _stopParkingLoading = MutableLiveData(false)

        _eventPriceAlert = MutableLiveData()
        _eventLegacyDataAlert = MutableLiveData()

        _eventShimmerLoading = MutableLiveData()


        // The polygon map is created last, once the other state exists. clearZonePolygonMap calls
        // the same routine after removing the shapes, so the map is never left holding removed
        // shapes.
        newPolygonMap()
    }
}

package com.melmetor.fenbevio.ui.maps

import android.graphics.Point
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.fragments.legalagreements.LegacyAgreementsModel
import com.melmetor.fenbevio.ui.maps.uimodels.FirebasePermitData
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseServiceParkingListLiveData
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseValetParking
import com.melmetor.fenbevio.ui.maps.uimodels.SearchFragmentUiModel
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxLiveData
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingModel
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import java.util.HashMap

class MapViewModel(
    private val zoneRepository: ZoneRepository,
    private val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository,
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository,
    private val promoActionsRepository: PromoActionsRepository
) : BraintreeBaseViewModel() {

    /**
     * Displays changeable map notice to the user
     */
    private val mldMapNotice by lazy { MutableLiveData<String>() }
    private val ldMapNotice: LiveData<String> = mldMapNotice

    /**
     * Stores user search history
     */
    val ldSearchHistory by lazy { searchRepository.getLdSearchHistory() }

    /**
     * Contains latitude and longitude of a place a user wants to search
     */
    private val mldSearchTarget by lazy { searchRepository.getMldSearchTarget() }
    private val ldSearchTarget: LiveData<LatLng> = mldSearchTarget

    /**
     * Contains results of a user's search query
     */
    internal val mldSearchResultsList by lazy { searchRepository.mldSearchResultsList }

    /**
     * True if there is unread message in the inbox
     */
    private val mldHasUnreadMessage = MutableLiveData<Boolean>().default(false)

    /**
     * Whether the search bar is visible
     */
    private val mldIsSearchBarVisible = MutableLiveData<Boolean>().default(true)
    /*
      Account
     */

    /**
     * User object.
     */
    val mldUser: MutableLiveData<UserData> = userRepository.getMldUser()
    val ldUser: LiveData<UserData> = mldUser

    val _userDataController: UserDataController = userRepository.getUserDataController()

    /**
     * boolean value which became true if user was
     * unauthorised and data from server couldn't be fetched
     */
    private val mldUserDeleted by lazy { MutableLiveData<Boolean>() }

    /* Mediator for triggering signOut */
    private val medPerformLogout: MediatorLiveData<Event<Boolean>> = MediatorLiveData<Event<Boolean>>().apply {
        fun fetchPerformLogout() {
            val mldUserData = mldUser.value
            // When there is no user yet, or the deleted flag is set, this returns before
            // assigning, so no new logout event is emitted and the last one stays.
            value = if ((mldUserData == null) || mldUserDeleted.value!!) {
                return
            } else {
                // Logout is requested when the email is not verified or the status is anything
                // other than ACTIVE; an active, verified user gets Event(false).
                Event(
                    (!mldUserData.emailVerified && !mldUserDeleted.value!!)
                            || mldUserData.status != UserStatus.ACTIVE
                )
            }
        }
        // Both sources feed one check, so a user update and a deleted-flag change are judged
        // against the same rule.
        addSource(mldUser) { fetchPerformLogout() }
        addSource(mldUserDeleted) { fetchPerformLogout() }
    }

    val ldPerformLogout: LiveData<Event<Boolean>> = medPerformLogout

    /* Mediator valdation for license agreement */
    private val medLegacyAgreementsModel: MediatorLiveData<LegacyAgreementsModel> = MediatorLiveData<LegacyAgreementsModel>().apply {
        fun fetchLegacyModel() {
            val mldUserData = mldUser.value
            // With no user loaded, the model reports the licence as not accepted and the accepted
            // version as null.
            value = LegacyAgreementsModel(mldUserData?.acceptedLicenceAgreement ?: false, mldUserData?.acceptedLegalAgreementsVersion)
        }
        addSource(mldUser) { fetchLegacyModel() }
    }
    val ldLegacyAgreementsModel: LiveData<LegacyAgreementsModel> get() = medLegacyAgreementsModel

    /* default user car */
    private val mldDefaultCar by lazy { userRepository.getMldDefaultCar() }
    val ldDefaultCar: LiveData<Pair<String, String>> = mldDefaultCar

    /* default user credit card */
    private val mldDefaultCard: MutableLiveData<PaymentCard> = userRepository.getMldDefaultPaymentV1()

    /*
      Zones
     */

    /**
     * Contains the list of all zones.
     */
    private val mldZoneList = MutableLiveData<List<Zone>>()

    /**
     * Selected zone MLD.
     */
    val mldSelectedZone: MutableLiveData<Zone> = MutableLiveData()

    /**
     * Previously Selected zone MLD. This object needs to store the value of the previously selected zone
     */
    private val mldPreviousSelectedZone: MutableLiveData<Zone> = MutableLiveData()
    /**
     * Requested zone MLD.
     */
    private val mldRequestZone: MutableLiveData<Zone> = MutableLiveData()

    /**
     * Contains ETA of the user.
     */
    internal val mldEta = MutableLiveData<Long>()

    /**
     * Stores the status of zone data processing
     */
    private val mldZoneLoading by lazy { MutableLiveData<Boolean>() }
    val ldZoneLoading get() = mldZoneLoading

    /**
     * Store last valid target
     */
    private val mldLastTarget by lazy { MutableLiveData<LatLng>() }
    private val ldLastTarget = mldLastTarget

    /**
     * Store last valid duration
     */
    private val mldLastDuration by lazy { MutableLiveData<Long>().apply { value = getDefaultParkingDuration() } }
    val ldLastDuration: LiveData<Long> = mldLastDuration

    /**
     * Location of a pin on UI (x and y)
     */
    private val mldPinPosition by lazy { MutableLiveData<Point>() }
    val ldPinPosition get() = mldPinPosition

    /**
     * Pin location on a map (latitude and longitude)
     */
    val mldPinPositionLatLng by lazy { locationRepository.getMldPinLatLng() }

    /**
     * State of a current map: dragging, idle or centering
     */
    private val mldMapState by lazy { MutableLiveData<MapState>() }

    /**
     * State of a current location: user selects location manually, etc.
     */
    private val mldLocationState by lazy { MutableLiveData<LocationState>() }

    val ldDefaultCard: LiveData<PaymentCard> = mldDefaultCard
    val ldZoneList: LiveData<List<Zone>> = mldZoneList
    val ldSelectedZone: LiveData<Zone> = mldSelectedZone
    val ldPreviousSelectedZone: LiveData<Zone> = mldPreviousSelectedZone

    /**
     * Contains status of the getParkingAnywhere* call
     */
    private val mldParkingLoading by lazy { MutableLiveData<Boolean>() }
    val ldParkingLoading: LiveData<Boolean> = mldParkingLoading

    /* duration length that will be set if get parkings api fails */
    private val mldTempDurationMs by lazy { MutableLiveData<Long>() }
    private val mldIsTemporaryGetZone = MutableLiveData<Boolean>().default(false)
    /**
     * Location of the user
     */
    private val mldUserLocation by lazy { locationRepository.mldUserLocation }
    val ldUserLocation: LiveData<Location> = mldUserLocation

    /**
     * Last location of the user
     */
    private val mldUserLastLocation by lazy { locationRepository.mldUserLastLocation }
    val ldUserLastLocation: LiveData<Location> = mldUserLastLocation

    /**
     * hash map for maintaining the relation between zone_code and zone shape
     */
    private val mldZoneShapeMap by lazy { MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>() }
    val ldZoneShapeMap: LiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>> = mldZoneShapeMap

    /*
      Parking screen live data
     */

    val ldMapState: LiveData<MapState> = mldMapState

    val ldLocationState: LiveData<LocationState> = mldLocationState

    /**
     * Parking MLD.
     */
    private val mldParkingData by lazy { MutableLiveData<ParkingData>() }

    /**
     * Service parkings of the current user
     */
    private val medServiceParkingList = FirebaseServiceParkingListLiveData().apply {
        // Wraps the user's single parkingData in a list; the force-unwrap runs inside catch, so a
        // user without parking data goes through catch instead of building a list.
        addSource(ldUser) { value = catch { listOf(it.parkingData!!)} }
    }

    /**
     * LiveData of the Parking MLD.
     */
    private val ldParkingData: LiveData<ParkingData> = mldParkingData

    private val mldServiceParking = MediatorLiveData<ServiceParking>().apply {
        // Prefers the entry in the service parking list whose sk equals the current parking id.
        // Without one, it builds a ServiceParking from the parking data, but only when a latitude
        // is present; otherwise the value becomes null.
        fun createServiceParkingFromParkingData() {
            val id = mldParkingData.value?.id
            // Looks the entry up by sk twice, here and below; the second lookup runs only when
            // this one found a match.
            val querySk = medServiceParkingList.value?.firstOrNull { it.sk == id }?.sk
            value = if(querySk != null) {
                medServiceParkingList.value!!.first { it.sk == id }
            } else {
                if(mldParkingData.value?.lat != null) {
                    // Built entries start with verificationStatus 1 and take the amount from the
                    // last chosen duration.
                    ServiceParking(
                        sk = mldParkingData.value?.id,
                        accessTokenExpiredUtc = mldParkingData.value?.accessTokenExpiredUtc,
                        lat = mldParkingData.value?.lat,
                        lng = mldParkingData.value?.lng,
                        startedAt = mldParkingData.value?.startedAt,
                        deviceAddress = mldParkingData.value?.deviceAddress,
                        name = mldParkingData.value?.name,
                        deviceId = mldParkingData.value?.deviceId,
                        verificationStatus = 1,
                        amount = ldLastDuration.value
                    )
                } else {
                    null
                }
            }
        }

        fun fetchServiceParking() {
            // The first assignment runs only while some parking is active. The call to
            // createServiceParkingFromParkingData below always replaces it afterwards.
            if (ldParkingState.value!= ParkingState.NO_PARKING) {
                // Unlike the built entry below, this one also carries mileage fields and keeps the
                // list entry's verificationStatus, falling back to 1.
                value = ServiceParking(
                    sk = mldParkingData.value?.id,
                    accessTokenExpiredUtc = mldParkingData.value?.accessTokenExpiredUtc,
                    lat = mldParkingData.value?.lat,
                    lng = mldParkingData.value?.lng,
                    trackingMileage = mldParkingData.value?.trackingMileage,
                    mileage = mldParkingData.value?.mileage,
                    startedAt = mldParkingData.value?.startedAt,
                    deviceAddress = mldParkingData.value?.deviceAddress,
                    name = mldParkingData.value?.name,
                    deviceId = mldParkingData.value?.deviceId,
                    verificationStatus = medServiceParkingList.value?.firstOrNull { it.sk == mldParkingData.value?.id }?.verificationStatus ?: 1,
                    amount = ldLastDuration.value
                )
            }
            // After the first update from either source, the list source is dropped, so later list
            // changes no longer rebuild the service parking. Only parking data changes keep
            // triggering it.
            removeSource(medServiceParkingList)
            createServiceParkingFromParkingData()
        }
        // Either the list or the parking data can arrive first. Both paths go through the same
        // function, so the one that arrives second sees both values.
        addSource(medServiceParkingList) { fetchServiceParking() }
        addSource(ldParkingData) { fetchServiceParking() }
    }
    val ldServiceParking: LiveData<ServiceParking> get() = mldServiceParking

    /**
     * Contains current state of parking (no parking, parking, departure, etc.).
     */
    private val mldParkingState = MediatorLiveData<ParkingState>().apply {
        // The branches are checked in order and the first match wins. No service parking means no
        // parking. Another list entry with a different sk means camera parking. Parking data with
        // no end time means parking without camera. Parking data with an end time means departure.
        fun fetchParkingState() {
            value = when {
                mldServiceParking.value == null -> {
                    ParkingState.NO_PARKING
                }
                // Any list entry whose sk differs from the current service parking counts, so the
                // current parking's own entry never selects the camera state.
                medServiceParkingList.value?.firstOrNull { it.sk != mldServiceParking.value?.sk } != null -> {
                    ParkingState.PARKING_WITH_CAMERA
                }
                mldParkingData.value?.endsAt == null -> {
                    ParkingState.PARKING_WITHOUT_CAMERA
                }
                mldParkingData.value != null -> {
                    ParkingState.DEPARTURE
                }
                else -> {
                    ParkingState.NO_PARKING
                }
            }
        }
        // Only service parking changes trigger this. Changes to the list or the parking data that
        // leave the service parking unchanged do not recompute the state.
        addSource(ldServiceParking) { fetchParkingState() }
    }
    val ldParkingState: LiveData<ParkingState> = mldParkingState


    /*
      Map live data
     */

    /**
     * Zoom level of the map
     */
    private val mldMapZoomLevel = MutableLiveData<Float>().default(16.5F)
    private val mldNoCarFoundCounter = MutableLiveData<Int>().default(0)
    private val ldNoCarFoundCounter: LiveData<Int> = mldNoCarFoundCounter

    /*
      Associated UI logic live data
     */

    /**
     * Whether the legal agreements were accepted.
     */
    private val mldLegacyAgreementsAccepted by lazy { MutableLiveData<Boolean>() }

    private val ldLegacyAgreementsAccepted: LiveData<Event<Boolean>> = Transformations.map(mldLegacyAgreementsAccepted) { Event(it) }

    private val mldShowSwipeIntro by lazy { MutableLiveData<Boolean>() }

    private val mldShowRouteIntro by lazy { MutableLiveData<Boolean>() }

    val ldShowSwipeIntro = mldShowSwipeIntro

    val ldShowRouteIntro = mldShowRouteIntro
    /* target latlng and section after fence triggers */
    private val mldTargetLatLng = MutableLiveData<LatLng>()
    private val mldGeofencingReminder = MutableLiveData<GeofencingModel>()

    /* loading state for background darkening on cross action */
    private val mldDarkenerVisible = MutableLiveData<Boolean>().default(false)

    /**
     * Contains currently available promoactions.
     */
    val mldPromoActions: MutableLiveData<List<PromoAction>> =
        promoActionsRepository.getMldPromoActions()

    /**
     * Response of the start parking request
     */
    internal val mldStartParkingResponse = MutableLiveData<ServiceParking?>()
    val ldStartParkingResponse: LiveData<ServiceParking?> = mldStartParkingResponse

    /* to check if user just search the current curb */
    private val mldJustSearch = MutableLiveData<Boolean>()
    private val ldJustSearch: LiveData<Boolean> = mldJustSearch

    /* stores a flag for showing usecurrent reminder the next time map shows up */
    private val mldPendingReminderLocation = MutableLiveData<Boolean>().default(false)

    /* Stores the link information that was opened with the app */
    private val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> = promoActionsRepository.getMldDynamicLinkNetworkResponse()

    private val mldSearchTriggered = MutableLiveData<Boolean>().default(false)
    private val ldSearchTriggered: LiveData<Boolean> = mldSearchTriggered

    /* location data for button UI Model */
    private val mldLocationData = MutableLiveData<LocationData>()
    private val ldLocationData: LiveData<LocationData> = mldLocationData

    /* Is route follow setup as default */
    private val mldRouteFollow = MutableLiveData<Boolean>().default(true)
    private val ldRouteFollow: LiveData<Boolean> = mldRouteFollow

    /**
     * UI model for a single pin on a map.
     */
    private val mldPinUIModel = MediatorLiveData<MapState>().apply {
        // A pin model is produced only once pin position, zone list and map state are all set. It
        // also needs a last target and a selected zone; if either is missing, the value becomes
        // null.
        fun refreshPinType() {
            if (mldPinPosition.value != null
                && mldZoneList.value != null
                && mldMapState.value != null
            ) {
                value = mldLastTarget.value?.let { lastTarget ->
                    mldSelectedZone.value?.let { selectedZone ->
                        MapState.Idle(
                            position = mldPinPosition.value!!,
                            pinType = when {
                                (ldParkingActionLoading.value == true) -> PinType.LOADING
                                (ldParkingState.value
                                        == ParkingState.PARKING_WITHOUT_CAMERA) -> PinType.PARKING_COMPLETED
                                (mldParkingLoading.value
                                        == true) -> PinType.TEMPORARY_GETPARKING_LOADING
                                (mldIsTemporaryGetZone.value
                                        == true) -> PinType.TEMPORARY_GETPARKING
                                (mldIsTemporaryGetZone.value != true)
                                        && ((mldMapState.value is MapState.Drag)
                                        || (mldMapState.value is MapState.Idle)
                                        ) -> PinType.DEFAULT
                                else -> PinType.DEFAULT
                            }
                        )
                    }
                }
            }
        }

        fun refreshPinUIModels() {
            refreshPinType()
        }

        // Zone loading is a source but is not read in refreshPinType, so its changes only re-run
        // the same computation.
        addSource(ldParkingActionLoading) { refreshPinUIModels() }
        addSource(mldPinPosition) { refreshPinUIModels() }
        addSource(ldSelectedZone) { refreshPinUIModels() }
        addSource(ldParkingState) { refreshPinUIModels() }
        addSource(mldZoneLoading) { refreshPinUIModels() }
        addSource(mldParkingData) { refreshPinUIModels() }
        addSource(mldMapState) { refreshPinUIModels() }
        addSource(ldZoneList) { refreshPinUIModels() }
    }
    val ldPinUIModel: LiveData<MapState> = mldPinUIModel


    //region firebase live data

    val mldFirebaseParking = FirebaseValetParking().apply {
        addSource(ldUser) {
            // Sets the last known lat and lng on the user's parkingData object itself, then wraps
            // it in a one-element list. With no parking data, the list holds a single null.
            value = listOf(it.parkingData?.apply {
                lat = it.lastLat()
                lng = it.lastLon()
            })
        }
    }
    //live data for firebase
    val ldFirebaseParking = mldFirebaseParking


    val mldFirebasePendingPermit = FirebasePermitData().apply {
        // Wraps the pending-permit value in a one-element list; any exception is routed through
        // catch.
        addSource(ldUser) { value = catch{ listOf(it.userIsInPendingPermitZone) } }
    }
    //livedata for Firebase Permits
    val ldFirebasePendingPermit = mldFirebasePendingPermit

    //livedata for Firebase Inbox
    val mldInboxList = FirebaseInboxListLiveData().apply {
        // Emits a one-element list holding the inbox keys, or null when there is no inbox.
        addSource(ldUser) { value = catch  {listOf(it.inbox?.map { i -> i.key })} }
    }
    val ldInboxList = mldInboxList

    //endregion


    /**
     * Braintree client token.
     */
    val mldBraintreeToken = MutableLiveData<String>()
    val ldBraintreeToken: LiveData<String> = mldBraintreeToken

    private val mldAddPaymentCard by lazy { MutableLiveData<Boolean>() }


    val ldAddPaymentCard: LiveData<Boolean> = mldAddPaymentCard

    private val mldAddLicensePlate by lazy { MutableLiveData<Boolean>() }
    val ldAddLicensePlate: LiveData<Boolean> get() = mldAddLicensePlate

    private val mldAddPromoCode by lazy { MutableLiveData<Boolean>() }
    val ldAddPromoCode: LiveData<Boolean> get() = mldAddPromoCode

    private val mldAddPromoCodeFromDynamicLink = promoActionsRepository.mldAddPromoCodeFromDynamicLink

    internal val mldAddCarError by lazy { MutableLiveData<String?>() }
    val ldAddCarError: LiveData<String?> get() = mldAddCarError

    internal val mldAddPromoError by lazy { MutableLiveData<String?>() }
    val ldAddPromoError: LiveData<String?> get() = mldAddPromoError

    private val mldAddPaymentError by lazy { MutableLiveData<String?>() }
    val ldAddPaymentError: LiveData<String?> get() = mldAddPaymentError

    /*
        SPLASH CHECK
    */
    private val mldHasFirstAppData = MutableLiveData<Boolean>().apply { value = false }
    private val mldShouldCloseSplash: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun closeSplash() {
            // Both values must be non-null. mldHasFirstAppData starts as false, which is non-null,
            // so in practice the splash closes as soon as a last location is known.
            value = if (mldHasFirstAppData.value != null && mldUserLastLocation.value != null) {
                true
            } else {
                false
            }
        }
        addSource(mldHasFirstAppData) { closeSplash() }
        addSource(mldUserLastLocation) { closeSplash() }
    }
    val ldShouldCloseSplash: LiveData<Boolean> = mldShouldCloseSplash


    /*
      Value Prop Content
     */
    private val mldValuePropContent = MutableLiveData<ValuePropModel>()

    val ldValuePropContent: LiveData<ValuePropModel> = mldValuePropContent

    // Parking count, used to check for the first time parking
    var parkingCount = parkingRepository.getLdParkingCount().value ?: -1

    private val mldInboxData = FirebaseInboxLiveData().apply {
        addSource(ldUser) {
            // Copies onto the current value. While the current value is null, user and
            // request-zone updates leave it null.
            value = value?.copy(inbox = it.inbox)
        }
        addSource(ldRequestZone) {
            value = value?.copy(requestZone = it)
        }
    }

    val ldInboxData = mldInboxData

    val mldAppNotice = userRepository.getMldAppNotice()

    private val _shouldShowUpdateNotification = MutableLiveData<Boolean>()
    val shouldShowUpdateNotification: LiveData<Boolean> = _shouldShowUpdateNotification

    private val mldStartParkingBundle = MutableLiveData<ServiceParking?>()
    val ldStartParkingBundle: LiveData<ServiceParking?> = mldStartParkingBundle

    private val mldPaymentCardList = MediatorLiveData<UserData?>().apply {
        fun onUserUpdated() {
            value = with(ldUser.value) {
                this?.let {
                    it.copy(
                            cards = if (this.cards.isNotEmpty() && this.cards.find { card -> card.id == this.cardId } != null) {
                                         sequenceOf(this.cards.find { card -> card.id == this.cardId }!!)
                                             .plus(this.cards.filter { card -> card.id != this.cardId })
                                             .toList()
                                    } else this.cards
                    )
                }
            }
        }
        addSource(ldUser) { onUserUpdated() }
    }
    val ldPaymentCardList: LiveData<UserData?> = mldPaymentCardList

    private val _paymentMethodsList = MediatorLiveData<UserDataWrapper?>().apply{

        fun onUserUpdated(data: UserDataWrapper?){
            // Sorts only when the methods list is non-empty and a user is loaded.
            // sortedByDescending puts methods with is_default true first, and the sort keeps the
            // relative order of equal entries. Otherwise the wrapper is passed through unchanged.
            if(!(data?.methodsList.isNullOrEmpty() ) && ldUser.value!= null) {
                value = ldUser.value?.let { data?.copy(methodsList = data.methodsList?.sortedByDescending { it.toPayment()?.is_default }) }
            }else{
                value = data
            }
        }
        addSource(getUserDataController()){ onUserUpdated(it) }
    }

    val paymentsMethodUserData: LiveData<UserDataWrapper?> get() = _paymentMethodsList

    /**
     * Combined parking, location and map states.
     */
    private val medParkingAndLocationStates = combine(mldParkingState, ldLocationState, ldMapState) { parkingState, locationState, mapState ->
        Triple(parkingState, locationState, mapState)
    }

    /**
     * Show whether the application is loading.
     */
    private val medCombinedLoadingIndicator = combine(mldZoneLoading, ldParkingLoading) { zoneLoading, parkingLoading ->
        zoneLoading == true || parkingLoading == true
    }

    /**
     * Data for the parking control button.
     */
    private val medParkingControlButtonData = combine(
        medParkingAndLocationStates,
        ldSelectedZone,
        medCombinedLoadingIndicator
    ) { states, selectedZone, loading ->
        Triple(states, selectedZone, loading)
    }
    val ldParkingControlButtonData = medParkingControlButtonData
    /**
     * Disables control button until start parking
     */
    private val mldIsParkingButtonEnable = MutableLiveData<Boolean>()
    val ldIsParkingButtonEnable: LiveData<Boolean> = mldIsParkingButtonEnable

    /**
     * Data for the search fragment.
     */
    val medSearchResultsData = combine(ldSearchHistory, mldSearchResultsList) { searchHistory, searchResults ->
        CombinedSearchResultsData(searchHistory, searchResults)
    }

    val medSearchBarData = combine(mldIsSearchBarVisible, mldHasUnreadMessage, ldLastDuration, ldParkingState, ldMapState, ldDarkenerVisible) { searchBarVisible, hasUnreadMessage, duration, parkingState, mapState, darkenerVisible ->
        CombinedSearchBarData(searchBarVisible, hasUnreadMessage, duration, parkingState, mapState, darkenerVisible)
    }


    /**
     * Shows search results or history from getSearchResultOrHistoryList. When bar data is missing,
     * the bar is treated as visible and an unread message is assumed.
     */
    val medSearchFragmentUiData = combine(medSearchResultsData, medSearchBarData, mldParkingState) { searchResultsData, searchBarData, parkingState ->
        val searchResults = getSearchResultOrHistoryList(searchResultsData)

        SearchFragmentUiModel(
            searchResults = searchResults,
            searchBarVisible = searchBarData?.searchBarVisible ?: true,
            hasUnreadMessage = searchBarData?.hasUnreadMessage ?: true,
            duration = searchBarData?.durationValue,
            navigationIcon = if (parkingState != ParkingState.NO_PARKING || searchBarData?.searchBarVisible == true) R.drawable.ic_menu else R.drawable.ic_close_gray_24dp
        )
    }

    val ldSearchFragmentUiData: LiveData<SearchFragmentUiModel> = medSearchFragmentUiData

    /* Stores duration of static search duration text */
    private val mldSearchDurationVisible: MutableLiveData<Int> = MutableLiveData<Int>().default(0)

    /*
        3rd Party Navigation Wedge
     */
    private val mld3rdNavigationWedgeVisible = MutableLiveData<Boolean>()

    private val _shouldSetupUseFenbevioReminder: MutableLiveData<Boolean> = MutableLiveData(false)
    val shouldSetupUseFenbevioReminder: LiveData<Boolean> = _shouldSetupUseFenbevioReminder

    private val mldFabNavigateVisible = MutableLiveData<Boolean?>()
    val ldFabNaviateVisibility: LiveData<Boolean?> get() = mldFabNavigateVisible

    private val mldLockMapRouting = MutableLiveData<Boolean>()
    val ldLockMapRouting: LiveData<Boolean> get() = mldLockMapRouting

    private val mldPendingSelectedZoneId = MutableLiveData<Long?>()
    val ldPendingSelectedZoneId: LiveData<Long?> get() = mldPendingSelectedZoneId

    //Run Bookings
    var prevBookingIdArrival = -1
    var prevBookingIdDeparture = -1

    private val _showPendingBill: MutableLiveData<Boolean> = MutableLiveData()
    val showPendingBill: LiveData<Boolean> = _showPendingBill

    private val _hideBusinessMenuNewTag: MutableLiveData<Boolean> = MutableLiveData()
    val hideBusinessMenuNewTag: LiveData<Boolean> = _hideBusinessMenuNewTag

    //Check for b2b_payment tag
    private val _isNewCompanyPayment: MutableLiveData<Boolean> = MutableLiveData()
    private val isNewCompanyPayment: LiveData<Boolean> = _isNewCompanyPayment

    private val _isB2bCardAdded = userRepository.hasB2bCardAdded
    val isB2bCardAdded: LiveData<Boolean> = _isB2bCardAdded

    /**
     * The new-payment tag shows only when the new company payment flag is true and a b2b card has
     * not been added. A null for the added state counts as not added.
     */
    private val _showNewPaymentTag: MediatorLiveData<Boolean> = combine(isNewCompanyPayment, isB2bCardAdded) { isNewCompanyPayment, isB2bCardAdded ->
        isNewCompanyPayment == true && isB2bCardAdded != true
    }
    var showNewPaymentTag: LiveData<Boolean> = _showNewPaymentTag

    val _mobileSubsState: MutableLiveData<MobileSubs> = MutableLiveData<MobileSubs>().default(MobileSubs.NO_SET)
    val mobileSubsState: LiveData<MobileSubs> = _mobileSubsState

    var _mobileSubsAdding: MutableLiveData<MobileSubsAdding> = MutableLiveData<MobileSubsAdding>().default(MobileSubsAdding.NO_SET)
    val mobileSubsAdding: LiveData<MobileSubsAdding> = _mobileSubsAdding


    private val _isPaymentSelectionOpen: MutableLiveData<Boolean> = MutableLiveData()
    val isPaymentSelectionOpen: LiveData<Boolean> = _isPaymentSelectionOpen

    private val _eventZoomActiveParkingRoute = MutableLiveData<Event<Boolean>>().default(Event(false))
    val eventZoomActiveParkingRoute: LiveData<Event<Boolean>> = _eventZoomActiveParkingRoute

    val businessParkingHide: LiveData<Boolean> = userRepository.getMldCompanyJoined()

    private val _locationServiceState = MutableLiveData<Boolean>()
    val locationServiceState: LiveData<Boolean> = _locationServiceState

    private val _requestLocation = MutableLiveData<Boolean>()
    val requestLocation: LiveData<Boolean> = _requestLocation

    private val _followButtonState = MutableLiveData<Boolean>()
    val followButtonState: LiveData<Boolean> = _followButtonState


    /**
     * Any non-null value maps to true, including false. Only null hides the follow button.
     */
    val showFollowBtn: LiveData<Boolean> = Transformations.map(followButtonState) {
        when (it) {
            null -> false
            else -> true
        }
    }

    val _openConfirmStopParking = MutableLiveData<Event<Boolean?>>()

    val _cancelStopParking = MutableLiveData<Event<Boolean?>?>()


    val _openTimeLeftControl = MutableLiveData<Event<Boolean?>?>()


    val _openTimeControl = MutableLiveData<Event<Boolean?>?>()

    val _eventOpenCameraParkingDriveToExit = MutableLiveData<Event<Boolean?>?>()

    val _openCameraTimeLeftControl = MutableLiveData<Event<Boolean?>?>()

    val _eventOpenCameraTimeControl = MutableLiveData<Event<Boolean?>?>()

    val _closeConfirmTimeLeftDialog = MutableLiveData<Event<Boolean?>?>()

    val _execConfirmTimeLeft = MutableLiveData<Event<Number?>?>()

    val _eventStopParking = MutableLiveData<Event<Boolean?>?>()

    val _closeConfirmEndAtDialog = MutableLiveData<Event<Boolean?>?>()

    val _execConfirmEndAt = MutableLiveData<Event<Number?>?>()

    /**
     * Store door code value.
     */
    val doorCode = MutableLiveData<String?>()

    /**
     * Visibility follows isValidDoorCode on every door code change.
     */
    val showDoorCode: LiveData<Boolean> = Transformations.map(doorCode, ::isValidDoorCode)

    val _stopParkingLoading = MutableLiveData<Boolean?>().default(false)
    val _eventPriceAlert = MutableLiveData<Event<Boolean?>?>()

    val _eventLegacyDataAlert = MutableLiveData<Event<Boolean?>?>()


    val _eventShimmerLoading = MutableLiveData<Boolean?>().default(false)

    val _zoneSwipeVisibility = MutableLiveData<Event<Boolean?>?>()

    val _eventFollowUser = MutableLiveData<Boolean?>().default(false)

    val medSearchBarDataV2 = combine(mldIsSearchBarVisible, mldHasUnreadMessage, ldLastDuration, ldParkingState, ldMapState, ldDarkenerVisible) { searchBarVisible, hasUnreadMessage, duration, parkingState, mapState, darkenerVisible ->
        CombinedSearchBarData(searchBarVisible, hasUnreadMessage, duration, parkingState, mapState, darkenerVisible)
    }

    /**
     * Differs from the first search model in two ways. A missing search bar value defaults to
     * hidden here, and the menu icon is a different drawable.
     */
    val medSearchFragmentUiDataV2 = combine(
        medSearchResultsData,
        medSearchBarDataV2,
        mldParkingState
    ) { searchResultsData, searchBarData, parkingState ->
        val searchResults = getSearchResultOrHistoryList(searchResultsData)

        SearchFragmentUiModel(
            searchResults = searchResults,
            searchBarVisible = searchBarData?.searchBarVisible ?: false,
            hasUnreadMessage = searchBarData?.hasUnreadMessage ?: true,
            duration = searchBarData?.durationValue,
            navigationIcon = if (parkingState != ParkingState.NO_PARKING || searchBarData?.searchBarVisible == true) R.drawable.ic_menu_02 else R.drawable.ic_close_gray_24dp
        )
    }

    val ldSearchFragmentUiDataV2: LiveData<SearchFragmentUiModel> = medSearchFragmentUiDataV2

    /**
     * A missing card shows the none text. A card whose key equals "invalid", ignoring case, shows
     * the invalid text. Any other card shows its display name.
     */
    val ldPaymentTextData = Transformations.map(ldDefaultCard) {
        PaymentSymbolTextData(
            text = when {
                it == null -> stringGlobal(R.string.none)
                it.cardKey.lowercase() == "invalid" -> stringGlobal(R.string.invalid_card)
                else -> it.displayName
            },
            isLoading = (parkingRepository.hasParkingData())
        )
    }

    private val _navigateStartParkingView = MutableLiveData<Boolean>()
    val navigateStartParkingView: LiveData<Boolean> get() = _navigateStartParkingView


    val ldZoneData = combine(ldSelectedZone, ldRequestZone) { selectedZone, requestZone ->
        Pair(selectedZone, requestZone)
    }

    /**
     * The request zone, when present, takes priority over the selected zone.
     */
    val ldRequestZoneData = combine(ldSelectedZone, ldRequestZone) { selectedZone, requestZone ->
        requestZone ?: selectedZone
    }

    /**
     * True when the zone's departure warning is a non-empty string; a missing zone or warning
     * gives false.
     */
    val hasDepartureInstructions: LiveData<Boolean> = Transformations.map(ldRequestZoneData) {
        with(it as Zone?) {
            (this?.navigationWarning?.departure.isNullOrEmpty().not())
        }
    }

    val hasArrivalInstruction: LiveData<Boolean> = Transformations.map(ldRequestZoneData) {
        with(it as Zone?) {
            (this?.navigationWarning?.arrival.isNullOrEmpty().not())
        }
    }

    val hasNewMessage: LiveData<Boolean> = Transformations.map(ldInboxData, ::hasNewMessage)


    private val _navigateInbox = MutableLiveData<Boolean>()
    val navigateInbox: LiveData<Boolean> get() = _navigateInbox

    private val _dismissBookingAcceptedTo3rdApp = MutableLiveData<Boolean?>()
    val dismissBookingAcceptedTo3rdApp: LiveData<Boolean?> get() = _dismissBookingAcceptedTo3rdApp

    /**
     * True if the user's default payment is invalid.
     */
    val showInvalidDefaultPayment: LiveData<Boolean> = Transformations.map(ldDefaultCard, ::hasInValidPayment)

    private val _showNotificationCenter = MutableLiveData<String?>()
    val showNotificationCenter: LiveData<String?> get() = _showNotificationCenter

    private val mldPriceBreakdownData = MutableLiveData<ServicePriceBreakdownResponse?>()
    val priceBreakdownData: LiveData<ServicePriceBreakdownResponse?> get() = mldPriceBreakdownData

    private val mldPriceBreakdownLoading by lazy { MutableLiveData<Boolean>() }

    val ldPriceBreakdownLoading: LiveData<Boolean> get() = mldPriceBreakdownLoading

    /**
     * Null flags count as not loading; either flag being true sets the pin to loading.
     */
    private val medPinLoading = combine(mldZoneLoading, mldPriceBreakdownLoading) { zoneLoading, priceBreakdownLoading ->
        zoneLoading == true || priceBreakdownLoading == true
    }


    private val mldPinUIModelV2 = MediatorLiveData<MapState>().apply {
        fun refreshPinType() {
            if (mldPinPosition.value != null
                && mldZoneList.value != null
                && mldMapState.value != null
            ) {
                // Unlike the first pin model, this needs only a selected zone, not a last target.
                value = mldSelectedZone.value?.let { selectedZone ->
                    MapState.Idle(
                        position = mldPinPosition.value!!,
                        pinType = when {

                            (medPinLoading.value ?: true) -> PinType.LOADING

                            (_needPriceBreakdownLater.value == true) -> PinType.TEMPORARY_GETPARKING

                            (ldParkingState.value == ParkingState.PARKING_WITHOUT_CAMERA) -> PinType.PARKING_COMPLETED

                            (mldPinUIModelV2.value?.getPinType()?.isLoading ?: true) -> mldPinUIModelV2.value?.getPinType()
                                ?: PinType.DEFAULT

                            else -> PinType.DEFAULT
                        }
                    )
                }
            }
        }

        fun refreshPinUIModels() {
            refreshPinType()
        }

        addSource(ldParkingActionLoading) { refreshPinUIModels() }
        addSource(mldPinPosition) { refreshPinUIModels() }
        addSource(ldSelectedZone) { refreshPinUIModels() }
        addSource(ldParkingState) { refreshPinUIModels() }
        addSource(mldParkingData) { refreshPinUIModels() }
        addSource(mldMapState) { refreshPinUIModels() }
        addSource(ldZoneList) { refreshPinUIModels() }
        addSource(mldPriceBreakdownData) { refreshPinUIModels() }
        addSource(medPinLoading) { refreshPinUIModels() }

    }
    val ldPinUIModelV2: LiveData<MapState> = mldPinUIModelV2


    //to control the visibility of the price breakdown for the selected spot
    private val _showPriceBreakdown = MutableLiveData<Boolean?>()
    val showPriceBreakdown: LiveData<Boolean?> get() = _showPriceBreakdown


    //Event bus for price breakdown request during parking selection
    private val _eventPriceBreakdownRequest = MutableLiveData<Event<Pair<Boolean?, String?>?>>()
    val eventPriceBreakdownRequest: LiveData<Event<Pair<Boolean?, String?>?>> get() = _eventPriceBreakdownRequest

    //Sets the ui model for the price breakdown widget in the start parking view
    val priceBreakdownUIModel = combine(
        getLdPriceBreakdownData(), ldZoneData
    ) { priceBreakdown, zoneData ->
        Pair(priceBreakdown, zoneData)
    }

    private val _needPriceBreakdownLater = MutableLiveData<Boolean?>()

    //Event for showing price breakdown in the pin view if pricebreakdown api is on progress in the background
    val priceBreakdownInActivePin = combine(
        _needPriceBreakdownLater,
        mldPriceBreakdownLoading,
        mldPriceBreakdownData,
        mldServiceParking
    ) { needPriceBreakdownLater, priceBreakdownLoading, priceBreakdown, serviceParking ->
        needPriceBreakdownLater == true && priceBreakdownLoading != true && priceBreakdown != null && serviceParking == null
    }

    /*

        NAVIGATION NODES
     */

    private val _navigateParkingHistory = MutableLiveData<Boolean>()
    val navigateParkingHistory: LiveData<Boolean> get() = _navigateParkingHistory

    private val _navigateCustomerSupport = MutableLiveData<Boolean>()
    val navigateCustomerSupport: LiveData<Boolean> get() = _navigateCustomerSupport

    private val _navigatePromotion = MutableLiveData<Boolean>()
    val navigatePromotion: LiveData<Boolean> get() = _navigatePromotion

    private val _navigatePayment = MutableLiveData<Boolean?>()
    val navigatePayment: LiveData<Boolean?> get() = _navigatePayment

    private val _navigateB2bAddingCard = MutableLiveData<Boolean?>()
    val navigateB2bAddingCard: LiveData<Boolean?> get() = _navigateB2bAddingCard

    private val _navigateProfile = MutableLiveData<Boolean?>()
    val navigateProfile: LiveData<Boolean?> get() = _navigateProfile

    private val _navigateVehicles = MutableLiveData<Boolean?>()
    val navigateVehicles: LiveData<Boolean?> get() = _navigateVehicles


    //live data for navigation when there is no user
    private val _navigateCreateAccount = MutableLiveData<Boolean?>()
    val navigateCreateAccount: LiveData<Boolean?> get() = _navigateCreateAccount

    private val _navigateBusiness = MutableLiveData<Boolean?>()
    val navigateBusiness: LiveData<Boolean?> get() = _navigateBusiness

    private val _navigateCreateAccountPlaceholder = MutableLiveData<Boolean?>()
    val navigateCreateAccountPlaceholder: LiveData<Boolean?> get() = _navigateCreateAccountPlaceholder

    private val _navigateCameraParking = MutableLiveData<Boolean?>()
    val navigateCameraParking: LiveData<Boolean?> get() = _navigateCameraParking

    private val _closeMenu: MutableLiveData<Boolean?> = MutableLiveData()
    val closeMenu: LiveData<Boolean?> get() = _closeMenu

    private val _navigateStartParkingFromGpsWarning: MutableLiveData<Boolean> = MutableLiveData()
    val navigateStartParkingFromGpsWarning: LiveData<Boolean> get() = _navigateStartParkingFromGpsWarning

    private val _eventTokenRequest: MutableLiveData<Event<Pair<String?, Long?>?>> = MutableLiveData()
    val eventTokenRequest: LiveData<Event<Pair<String?, Long?>?>> get() = _eventTokenRequest

    private val _accessTokenExpiredTimeLeft: MutableLiveData<Long> = MutableLiveData()
    fun getAccessTokenExpiredTimeLeftData(): MutableLiveData<Long> = _accessTokenExpiredTimeLeft


    private val _legalPending: MutableLiveData<Boolean?> = MutableLiveData()
    val legalPending: LiveData<Boolean?> = _legalPending

    //In order to compare pending and accepted legals
    private val _legalPendingIds: MutableList<Long?> = mutableListOf()

    /**
     * Visibility of the business floating icon
     */
    private val showB2bAddingCardIcon: LiveData<Boolean?> = Transformations.map(ldUser) {
        // Re-evaluated on every user update, but the value comes from isWaitingForB2bCard, not
        // from the emitted user.
        isWaitingForB2bCard
    }

    private var _shouldHandleSendRequestEvent: Boolean = false

    private val _termsAndPrivacyUiModel: MutableLiveData<TermsAndPrivacyTextUiModel> = MutableLiveData()
    val termsAndPrivacyUiModel: LiveData<TermsAndPrivacyTextUiModel> get() = _termsAndPrivacyUiModel

    private var _isOnlyDefaultAlert: Boolean = false

    private val _remindAddPhoneNumber: MutableLiveData<Boolean> = MutableLiveData()
    val remindAddPhoneNumber: LiveData<Boolean> get() = _remindAddPhoneNumber

    private val _userDataForExpiringCardCheck: MediatorLiveData<UserDataWrapper?> = MediatorLiveData<UserDataWrapper?>().apply {
        fun onUserReceived(userDataWrapper: UserDataWrapper?) {
            userDataWrapper?.let { userWrapper ->
                value = if (userWrapper.methodsList != null) {
                    // Keeps only payment methods that expire soon or are invalid. If none remain,
                    // or the list itself is null, the value becomes null instead of an empty
                    // wrapper.
                    userWrapper.methodsList?.filter { it.isCardExpiredSoon() || it.isInValidPayment }
                        ?.let { list ->
                            if (list.isNotEmpty()) {
                                userWrapper.copy(methodsList = list)
                            } else
                                null
                        }
                }else {
                    null
                }
            } ?: run { null }
        }

        addSource(getUserDataController()) { msg -> onUserReceived(msg) }
    }

}

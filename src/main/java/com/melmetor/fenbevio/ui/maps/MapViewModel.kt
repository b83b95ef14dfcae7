package com.melmetor.fenbevio.ui.maps

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.Notice
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.fragments.legalagreements.LegacyAgreementsModel
import com.melmetor.fenbevio.ui.maps.uimodels.FirebasePermitData
import com.melmetor.fenbevio.ui.maps.uimodels.FirebasePermitModel
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseServiceParkingListLiveData
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseValetParking
import com.melmetor.fenbevio.ui.maps.uimodels.ParkingControlBtnUiModel
import com.melmetor.fenbevio.ui.maps.uimodels.PinUIModel
import com.melmetor.fenbevio.ui.maps.uimodels.SearchFragmentUiModel
import com.melmetor.fenbevio.ui.maps.uimodels.ValetParking
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.InboxItem
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingModel
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PinPriceInActiveParkingUIModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel
import com.melmetor.fenbevio.v2.ui.maps.uimodels.TermsAndPrivacyInfoUiModel

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair
import kotlin.Triple
import kotlinx.coroutines.Job

// Map, zone, parking, payment, pin, search and navigation state that the view model keeps.
class MapViewModel(
    internal val zoneRepository: ZoneRepository,
    internal val locationRepository: LocationRepository,
    internal val parkingRepository: ParkingRepository,
    private val searchRepository: SearchRepository,
    internal val userRepository: UserRepository,
    internal val promoActionsRepository: PromoActionsRepository
) : BraintreeBaseViewModel() {

    /**
     * Plain flags kept in memory only; they reset to false each time the view model is recreated.
     */
    private var _checkCardExpiringNeed = false
    private var _followButtonAlwaysHide = false
    private var _gpsWarningShown = false
    private var didGetUserData = false
    /**
     * Handles to running coroutines, so a new request can cancel or check the one before it. Null
     * means no request has been started yet.
     */
    private var fetchUserDataJob: Job? = null
    private var getPriceBreakdownJob: Job? = null
    private var getZoneV2Job: Job? = null
    private var getZoneWithTempCarNumJob: Job? = null
    private var getZoneWithTempDurationJob: Job? = null
    private var isFirstParking = false
    private var showGpsWarningFromZoneList = false

    // region map sources
    private val mldMapNotice by lazy { MutableLiveData<String>() }
    /**
     * Reading the lazy mldMapNotice here creates it during construction, so the lazy delegate
     * never defers creation; the same holds for every lazy source that has a public or private
     * alias built from it.
     */
    val ldMapNotice: LiveData<String> = mldMapNotice
    //endregion

    // region SearchFragment sources
    private val ldSearchHistory by lazy { MutableLiveData<List<String>>() }
    /**
     * The search target is written only through this private source; observers get the read-only
     * LiveData view below.
     */
    private val mldSearchTarget by lazy { MutableLiveData<LatLng>() }
    val ldSearchTarget: LiveData<LatLng> = mldSearchTarget

    private val mldSearchResultsList by lazy { MutableLiveData<List<String>>() }
    //endregion

    // region Menu sources
    private val mldHasUnreadMessage = MutableLiveData<Boolean>()

    private val mldIsSearchBarVisible = MutableLiveData<Boolean>()

    private val mldUser = MutableLiveData<UserData>()
    val ldUser: LiveData<UserData> = mldUser
    /**
     * One controller instance lives as long as the view model, so state it holds is shared by
     * every caller here.
     */
    private val _userDataController = UserDataController()

    private val mldUserDeleted by lazy { MutableLiveData<Boolean>() }
    //endregion

    // region Activity sources
    private val medPerformLogout = MediatorLiveData<Event<Boolean>>()
    val ldPerformLogout: LiveData<Event<Boolean>> = medPerformLogout

    private val medLegacyAgreementsModel = MediatorLiveData<LegacyAgreementsModel>()

    /**
     * The pair holds two strings for the default car. Nothing is emitted until a value is first
     * set, so observers of ldDefaultCar see no initial pair.
     */
    private val mldDefaultCar by lazy { MutableLiveData<Pair<String, String>>() }
    private val ldDefaultCar: LiveData<Pair<String, String>> = mldDefaultCar

    private val mldDefaultCard = MutableLiveData<PaymentCard>()

    internal val mldZoneList = MutableLiveData<List<Zone>>()

    internal val mldSelectedZone = MutableLiveData<Zone>()

    private val mldPreviousSelectedZone = MutableLiveData<Zone>()

    private val mldRequestZone = MutableLiveData<Zone>()

    private val mldEta = MutableLiveData<Long>()

    private val mldZoneLoading by lazy { MutableLiveData<Boolean>() }

    private val mldLastTarget by lazy { MutableLiveData<LatLng>() }
    /**
     * This alias is typed MutableLiveData, not LiveData, so callers outside the view model can
     * also set the last map target.
     */
    val ldLastTarget: MutableLiveData<LatLng> = mldLastTarget

    private val mldLastDuration by lazy { MutableLiveData<Long>() }
    private val ldLastDuration: LiveData<Long> = mldLastDuration

    private val mldPinPosition by lazy { MutableLiveData<String>() }

    private val mldPinPositionLatLng by lazy { MutableLiveData<LatLng>() }

    private val mldMapState by lazy { MutableLiveData<MapState>() }

    private val mldLocationState by lazy { MutableLiveData<LocationState>() }

    private val ldDefaultCard: LiveData<PaymentCard> = mldDefaultCard

    private val ldZoneList: LiveData<List<Zone>> = mldZoneList

    val ldSelectedZone: LiveData<Zone> = mldSelectedZone

    private val ldPreviousSelectedZone: LiveData<Zone> = mldPreviousSelectedZone

    private val mldParkingLoading by lazy { MutableLiveData<Boolean>() }

    private val ldParkingLoading: LiveData<Boolean> = mldParkingLoading

    private val mldTempDurationMs by lazy { MutableLiveData<Long>() }

    private val mldIsTemporaryGetZone = MutableLiveData<Boolean>()

    private val mldUserLocation by lazy { MutableLiveData<Location>() }
    /**
     * distinctUntilChanged drops a fix equal to the last one emitted, so observers are not re-run
     * when the same Location is set again. Equality follows Location.equals.
     */
    val ldUserLocation: LiveData<Location> = Transformations.distinctUntilChanged(mldUserLocation)

    private val mldUserLastLocation by lazy { MutableLiveData<Location>() }
    /**
     * The last known location is filtered the same way, separately from the live location stream.
     */
    val ldUserLastLocation: LiveData<Location> = Transformations.distinctUntilChanged(mldUserLastLocation)

    /**
     * Shapes are keyed by a string id. The HashMap is passed by reference, so a change made to it
     * in place is not emitted until the map is set again.
     */
    private val mldZoneShapeMap by lazy { MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>() }
    val ldZoneShapeMap: LiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>> = mldZoneShapeMap

    val ldMapState: LiveData<MapState> = mldMapState
    val ldLocationState: LiveData<LocationState> = mldLocationState

    private val mldParkingData by lazy { MutableLiveData<ParkingData>() }

    /**
     * This source is its own LiveData type. It pushes the service parking list without an explicit
     * set call from this class.
     */
    private val medServiceParkingList = FirebaseServiceParkingListLiveData()

    private val ldParkingData: LiveData<ParkingData> = mldParkingData

    private val mldServiceParking = MediatorLiveData<ServiceParking>()

    /**
     * Parking state is a mediator, so it holds a value only after a source has been added and has
     * emitted.
     */
    private val mldParkingState = MediatorLiveData<ParkingState>()
    private val ldParkingState: LiveData<ParkingState> = mldParkingState

    private val mldMapZoomLevel = MutableLiveData<Float>()

    private val mldNoCarFoundCounter = MutableLiveData<Int>()
    val ldNoCarFoundCounter: LiveData<Int> = mldNoCarFoundCounter

    private val mldLegacyAgreementsAccepted by lazy { MutableLiveData<Event<Boolean>>() }
    val ldLegacyAgreementsAccepted: LiveData<Event<Boolean>> = mldLegacyAgreementsAccepted

    private val mldShowSwipeIntro by lazy { MutableLiveData<Boolean>() }
    private val mldShowRouteIntro by lazy { MutableLiveData<Boolean>() }
    /**
     * Both intro flags are exposed as MutableLiveData, so the view layer can set them directly,
     * for example to mark an intro as seen.
     */
    val ldShowSwipeIntro: MutableLiveData<Boolean> = mldShowSwipeIntro
    val ldShowRouteIntro: MutableLiveData<Boolean> = mldShowRouteIntro

    private val mldTargetLatLng = MutableLiveData<LatLng>()

    private val mldGeofencingReminder = MutableLiveData<GeofencingModel>()

    private val mldDarkenerVisible = MutableLiveData<Boolean>()

    private val mldPromoActions = MutableLiveData<List<PromoAction>>()

    internal val mldStartParkingResponse = MutableLiveData<ServiceParking>()
    private val ldStartParkingResponse: LiveData<ServiceParking> = mldStartParkingResponse

    private val mldJustSearch = MutableLiveData<Boolean>()
    val ldJustSearch: LiveData<Boolean> = mldJustSearch

    private val mldPendingReminderLocation = MutableLiveData<Boolean>()

    /**
     * Declared as read-only LiveData over a MutableLiveData, so this class has no typed setter for
     * it.
     */
    private val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> = MutableLiveData()

    private val mldSearchTriggered = MutableLiveData<Boolean>()
    val ldSearchTriggered: LiveData<Boolean> = mldSearchTriggered

    internal val mldLocationData = MutableLiveData<LocationData>()
    val ldLocationData: LiveData<LocationData> = mldLocationData

    private val mldRouteFollow = MutableLiveData<Boolean>()
    val ldRouteFollow: LiveData<Boolean> = mldRouteFollow

    private val mldPinUIModel = MediatorLiveData<PinUIModel>()
    private val ldPinUIModel: LiveData<PinUIModel> = mldPinUIModel

    /**
     * These Firebase-backed LiveData classes deliver their own updates. The read-only aliases only
     * narrow the type that observers see.
     */
    private val mldFirebaseParking = FirebaseValetParking()
    private val ldFirebaseParking: LiveData<ValetParking> = mldFirebaseParking

    private val mldFirebasePendingPermit = FirebasePermitData()
    private val ldFirebasePendingPermit: LiveData<FirebasePermitModel> = mldFirebasePendingPermit

    private val mldInboxList = FirebaseInboxListLiveData()
    private val ldInboxList: LiveData<List<InboxItem>> = mldInboxList

    /**
     * Null is a valid value here and is distinct from "not loaded yet", which means no value has
     * been set.
     */
    internal val mldBraintreeToken = MutableLiveData<BraintreeTokenResp?>()
    private val ldBraintreeToken: LiveData<BraintreeTokenResp?> = mldBraintreeToken

    private val mldAddPaymentCard by lazy { MutableLiveData<AddPaymentCard>() }
    val ldAddPaymentCard: LiveData<AddPaymentCard> = mldAddPaymentCard

    private val mldAddLicensePlate by lazy { MutableLiveData<Boolean>() }

    private val mldAddPromoCode by lazy { MutableLiveData<Boolean>() }

    internal val mldAddPromoCodeFromDynamicLink = MutableLiveData<AddPromoCodeResponseResult>()

    private val mldAddCarError by lazy { MutableLiveData<Boolean>() }

    private val mldAddPromoError by lazy { MutableLiveData<Boolean>() }

    private val mldAddPaymentError by lazy { MutableLiveData<Boolean>() }

    internal val mldHasFirstAppData = MutableLiveData<Boolean>()

    /**
     * The splash closes once this mediator emits true, and it can emit only after its sources are
     * attached.
     */
    private val mldShouldCloseSplash = MediatorLiveData<Boolean>()
    val ldShouldCloseSplash: LiveData<Boolean> = mldShouldCloseSplash

    /**
     * Null is a valid value here, separate from the unset state.
     */
    internal val mldValuePropContent = MutableLiveData<ValuePropContentResponse?>()
    private val ldValuePropContent: LiveData<ValuePropContentResponse?> = mldValuePropContent
    //endregion

    private val parkingCount = 0

    private val mldInboxData = FirebaseInboxLiveData()
    val ldInboxData: LiveData<MessageItem> = mldInboxData

    private val mldAppNotice = MutableLiveData<List<Notice>>()

    private val _shouldShowUpdateNotification = MutableLiveData<Boolean>()
    val shouldShowUpdateNotification: LiveData<Boolean> = _shouldShowUpdateNotification

    private val mldStartParkingBundle = MutableLiveData<Bundle>()
    val ldStartParkingBundle: LiveData<Bundle> = mldStartParkingBundle

    private val mldPaymentCardList = MediatorLiveData<ArrayList<PaymentCard>>()
    val ldPaymentCardList: LiveData<ArrayList<PaymentCard>> = mldPaymentCardList

    private val _paymentMethodsList = MediatorLiveData<List<PaymentMethodUiModel>>()

    private val medParkingAndLocationStates = MediatorLiveData<CombinedParkingLocationStatesData>()

    private val medCombinedLoadingIndicator = MediatorLiveData<CombinedLoadingIndicatorData>()

    private val medParkingControlButtonData = MediatorLiveData<ParkingControlBtnUiModel>()
    val ldParkingControlButtonData: LiveData<ParkingControlBtnUiModel> = medParkingControlButtonData

    private val mldIsParkingButtonEnable = MutableLiveData<Boolean>()
    val ldIsParkingButtonEnable: LiveData<Boolean> = mldIsParkingButtonEnable

    private val medSearchResultsData = MediatorLiveData<CombinedSearchResultsData>()
    private val medSearchBarData = MediatorLiveData<CombinedSearchBarData>()
    private val medSearchFragmentUiData = MediatorLiveData<SearchFragmentUiModel>()
    val ldSearchFragmentUiData: MediatorLiveData<SearchFragmentUiModel> = medSearchFragmentUiData

    private val mldSearchDurationVisible = MutableLiveData<Int>()

    private val mld3rdNavigationWedgeVisible = MutableLiveData<Boolean>()

    private val _shouldSetupUseFenbevioReminder = MutableLiveData<Boolean>()
    val shouldSetupUseFenbevioReminder: LiveData<Boolean> = _shouldSetupUseFenbevioReminder

    private val mldFabNavigateVisible = MutableLiveData<Boolean>()

    private val mldLockMapRouting = MutableLiveData<Boolean>()

    private val mldPendingSelectedZoneId = MutableLiveData<String>()

    /**
     * Booking ids seen last for arrival and departure; they start at 0 before any booking has been
     * seen.
     */
    private var prevBookingIdArrival = 0
    private var prevBookingIdDeparture = 0

    internal val _showPendingBill = MutableLiveData<Boolean>()
    val showPendingBill: LiveData<Boolean> = _showPendingBill

    private val _hideBusinessMenuNewTag = MutableLiveData<Boolean>()
    val hideBusinessMenuNewTag: LiveData<Boolean> = _hideBusinessMenuNewTag

    private val _isNewCompanyPayment = MutableLiveData<Boolean>()
    val isNewCompanyPayment: LiveData<Boolean> = _isNewCompanyPayment

    private val _isB2bCardAdded = MutableLiveData<Boolean>()
    val isB2bCardAdded: LiveData<Boolean> = _isB2bCardAdded

    private val _showNewPaymentTag = MediatorLiveData<Boolean>()
    val showNewPaymentTag: LiveData<Boolean> = _showNewPaymentTag

    internal val _mobileSubsState = MutableLiveData<MobileSubs>()
    /**
     * The backing field is internal while the public property has a private setter, so other code
     * in this module can post states but cannot swap the LiveData instance that observers hold.
     */
    var mobileSubsState: LiveData<MobileSubs> = _mobileSubsState
        private set

    internal val _mobileSubsAdding = MutableLiveData<MobileSubsAdding>()
    var mobileSubsAdding: LiveData<MobileSubsAdding> = _mobileSubsAdding
        private set

    private val _isPaymentSelectionOpen = MutableLiveData<Boolean>()
    /**
     * The private set keeps the observed LiveData instance fixed, so observers never end up on a
     * stale object.
     */
    var isPaymentSelectionOpen: LiveData<Boolean> = _isPaymentSelectionOpen
        private set

    private val _eventZoomActiveParkingRoute = MutableLiveData<Event<Boolean>>()
    var eventZoomActiveParkingRoute: LiveData<Event<Boolean>> = _eventZoomActiveParkingRoute
        private set

    val businessParkingHide: LiveData<Boolean> = MutableLiveData()

    private val _locationServiceState = MutableLiveData<LocationServiceState>()
    val locationServiceState: LiveData<LocationServiceState> = _locationServiceState

    private val _requestLocation = MutableLiveData<Boolean>()
    val requestLocation: LiveData<Boolean> = _requestLocation

    private val _followButtonState = MutableLiveData<FollowButtonState>()
    val followButtonState: LiveData<FollowButtonState> = _followButtonState
    /**
     * Declared as LiveData but built as a MediatorLiveData, so only this class can add sources to
     * it, and only by casting it back.
     */
    val showFollowBtn: LiveData<Boolean> = MediatorLiveData()

    private val _openConfirmStopParking = MutableLiveData<Event<Boolean>>()
    private val _cancelStopParking = MutableLiveData<Event<Boolean>>()
    private val _openTimeLeftControl = MutableLiveData<Event<Boolean>>()
    private val _openTimeControl = MutableLiveData<Event<Boolean>>()
    private val _eventOpenCameraParkingDriveToExit = MutableLiveData<Event<Boolean>>()
    private val _openCameraTimeLeftControl = MutableLiveData<Event<Boolean>>()
    private val _eventOpenCameraTimeControl = MutableLiveData<Event<Boolean>>()
    private val _closeConfirmTimeLeftDialog = MutableLiveData<Event<Boolean>>()
    private val _execConfirmTimeLeft = MutableLiveData<Event<Boolean>>()
    private val _eventStopParking = MutableLiveData<Event<Boolean>>()
    private val _closeConfirmEndAtDialog = MutableLiveData<Event<Boolean>>()
    private val _execConfirmEndAt = MutableLiveData<Event<Boolean>>()

    private val doorCode = MutableLiveData<String>()
    /**
     * The map runs only after doorCode receives its first value. After that, null or "" maps to
     * false and any other string maps to true.
     */
    val showDoorCode: LiveData<Boolean> = Transformations.map(doorCode) { !it.isNullOrEmpty() }

    private val _stopParkingLoading = MutableLiveData<Boolean>()
    private val _eventPriceAlert = MutableLiveData<Event<Boolean>>()
    private val _eventLegacyDataAlert = MutableLiveData<Event<Boolean>>()
    private val _eventShimmerLoading = MutableLiveData<Boolean>()
    private val _zoneSwipeVisibility = MutableLiveData<Int>()
    private val _eventFollowUser = MutableLiveData<Boolean>()

    private val medSearchBarDataV2 = MediatorLiveData<CombinedSearchBarData>()
    private val medSearchFragmentUiDataV2 = MediatorLiveData<SearchFragmentUiModel>()
    val ldSearchFragmentUiDataV2: MediatorLiveData<SearchFragmentUiModel> = medSearchFragmentUiDataV2

    val ldPaymentTextData: LiveData<Pair<PaymentCard, Boolean>> = MediatorLiveData()

    private val _navigateStartParkingView = MutableLiveData<Event<Boolean>>()

    /**
     * Both zone mediators are public and mutable, so sources can be attached from outside this
     * class.
     */
    val ldZoneData = MediatorLiveData<Zone>()
    val ldRequestZoneData = MediatorLiveData<Zone>()

    val hasDepartureInstructions: LiveData<Boolean> = MediatorLiveData()
    val hasArrivalInstruction: LiveData<Boolean> = MediatorLiveData()
    val hasNewMessage: LiveData<Boolean> = MediatorLiveData()

    /**
     * Each inbox navigation carries two ints and a string, and Event ensures it is consumed once.
     */
    private val _navigateInbox = MutableLiveData<Event<Triple<Int, Int, String>>>()

    private val _dismissBookingAcceptedTo3rdApp = MutableLiveData<Event<Boolean>>()

    val showInvalidDefaultPayment: LiveData<Boolean> = MediatorLiveData()

    private val _showNotificationCenter = MutableLiveData<Event<Boolean>>()

    internal val mldPriceBreakdownData = MutableLiveData<ServicePriceBreakdownResponse>()

    private val mldPriceBreakdownLoading by lazy { MutableLiveData<Boolean>() }

    private val medPinLoading = MediatorLiveData<Boolean>()

    private val mldPinUIModelV2 = MediatorLiveData<PinUIModel>()
    val ldPinUIModelV2: LiveData<PinUIModel> = mldPinUIModelV2

    private val _showPriceBreakdown = MutableLiveData<Event<Boolean>>()
    private val _eventPriceBreakdownRequest = MutableLiveData<Event<Boolean>>()

    /**
     * The price breakdown model and the price pin are public mediators and stay empty until a
     * source emits.
     */
    val priceBreakdownUIModel = MediatorLiveData<PriceBreakdownUIModel>()

    private val _needPriceBreakdownLater = MutableLiveData<Boolean>()

    val priceBreakdownInActivePin = MediatorLiveData<PinPriceInActiveParkingUIModel>()

    private val _navigateParkingHistory = MutableLiveData<Event<Boolean>>()
    private val _navigateCustomerSupport = MutableLiveData<Event<Boolean>>()
    private val _navigatePromotion = MutableLiveData<Event<Boolean>>()
    private val _navigatePayment = MutableLiveData<Event<Boolean>>()
    private val _navigateB2bAddingCard = MutableLiveData<Event<Boolean>>()
    private val _navigateProfile = MutableLiveData<Event<Boolean>>()
    private val _navigateVehicles = MutableLiveData<Event<Boolean>>()
    private val _navigateCreateAccount = MutableLiveData<Event<Boolean>>()
    private val _navigateBusiness = MutableLiveData<Event<Boolean>>()
    private val _navigateCreateAccountPlaceholder = MutableLiveData<Event<Boolean>>()
    private val _navigateCameraParking = MutableLiveData<Event<Boolean>>()
    private val _closeMenu = MutableLiveData<Event<Boolean>>()
    private val _navigateStartParkingFromGpsWarning = MutableLiveData<Event<Boolean>>()

    private val _eventTokenRequest = MutableLiveData<Boolean>()
    private val _accessTokenExpiredTimeLeft = MutableLiveData<Long>()

    /**
     * This is a var, so the LiveData instance itself can be replaced, and observers of
     * legalPending keep the instance that existed at construction.
     */
    internal var _legalPending = MutableLiveData<Boolean>()
    val legalPending: LiveData<Boolean> = _legalPending
    /**
     * Ids of pending legal items. The list starts empty and is reassigned as a whole, never
     * changed in place.
     */
    internal var _legalPendingIds: List<String> = emptyList()

    val showB2bAddingCardIcon: LiveData<Boolean> = MediatorLiveData()

    private val _termsAndPrivacyUiModel = MutableLiveData<Event<TermsAndPrivacyInfoUiModel>>()
    private val _remindAddPhoneNumber = MutableLiveData<Event<Boolean>>()

    /**
     * The wrapper combines user data for the expiring-card check, which is gated by
     * _checkCardExpiringNeed.
     */
    private val _userDataForExpiringCardCheck = MediatorLiveData<UserDataWrapper>()

}

/*
 * Holds the state of the parking map screen as LiveData and turns user actions into repository
 * calls: zone lookups around the map pin, starting, ending and changing parkings, valet and
 * booking actions, car and payment selection, legal terms, token checks and menu navigation.
 * Screens write through setters and on…Clicked methods. Network work runs in launchDataLoad blocks
 * whose results are applied on the main dispatcher, and one-shot UI requests are published as
 * Event values. Derived values come from MediatorLiveData wired to their sources in the second
 * init block, and they only recompute while observed; examples are the pin models, the parking
 * state, the search UI models, the payment lists and the price breakdown models. The parking state
 * follows the service parking, which follows both the realtime parking list and the parking data
 * fetched from the server.
 */
package com.melmetor.fenbevio.ui.maps

import android.app.Application
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.db.entity.SearchResultEntity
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
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.hasOnlyCompanyPayment
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.status.GpsStatus
import com.melmetor.fenbevio.status.NetworkStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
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
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.jwt.DecodeException
import com.melmetor.fenbevio.utils.jwt.JWT
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegalsPending
import com.melmetor.fenbevio.v2.responsemodels.legal.Legal
import com.melmetor.fenbevio.v2.responsemodels.user.FetchLegalsPendingResponse
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PinPriceInActiveParkingUIModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel
import com.melmetor.fenbevio.v2.ui.maps.uimodels.TermsAndPrivacyInfoUiModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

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
     * Set by requestCardExpiringCheck and cleared by _userDataForExpiringCardCheck once user data
     * with at least one card arrives, so each request produces at most one emission.
     */
    private var _checkCardExpiringNeed = false
    /**
     * While true, showFollowButton does nothing. hideFollowButton is not affected, so the button
     * can still be hidden.
     */
    private var _followButtonAlwaysHide = false
    /**
     * Plain flag that backs isGpsWarningShown; it changes only through setGpsWarningShown.
     */
    private var _gpsWarningShown = false
    /**
     * Becomes true after the first refresh in fetchUserData completes. From then on fetchUserData
     * returns at once for the rest of this view model's life.
     */
    private var didGetUserData = false
    /**
     * Kept so that a new fetchUserData call can cancel an earlier one that is still in its 1 s
     * delay. Quick repeated calls therefore collapse into the last one.
     */
    private var fetchUserDataJob: Job? = null
    /**
     * Handle of the price breakdown request in flight; calculatePriceBreakdown cancels it, and
     * hides its loading flag, before starting another.
     */
    private var getPriceBreakdownJob: Job? = null
    /**
     * Each V2 zone loader keeps its own job, so a new call of the same loader cancels its pending
     * request. The three loaders never cancel each other.
     */
    private var getZoneV2Job: Job? = null
    private var getZoneWithTempCarNumJob: Job? = null
    private var getZoneWithTempDurationJob: Job? = null
    /**
     * Toggled only through markFirstParking and clearFirstParking, and read through
     * isFirstParking().
     */
    private var isFirstParking = false
    var showGpsWarningFromZoneList = false

    // region map sources
    private val mldMapNotice by lazy { MutableLiveData<String>() }
    /**
     * Read-only view of the map notice. setNotice writes only when the text differs from the
     * current one.
     */
    val ldMapNotice: LiveData<String> = mldMapNotice
    //endregion

    // region SearchFragment sources
    private val ldSearchHistory by lazy { searchRepository.ldSearchHistory }
    /**
     * This is the repository's own LiveData, so a target set through setSearchTarget is seen by
     * every other reader of the repository.
     */
    private val mldSearchTarget by lazy { searchRepository.mldSearchTarget }
    val ldSearchTarget: LiveData<LatLng> = mldSearchTarget

    /**
     * Repository-owned autocomplete results. clearSearchResultsList empties it, and
     * medSearchResultsData falls back to the history while it is empty.
     */
    private val mldSearchResultsList by lazy { searchRepository.mldSearchResultsList }
    //endregion

    // region Menu sources
    private val mldHasUnreadMessage = MutableLiveData<Boolean>().default(false)

    /**
     * Written with postValue by reInitUiStates, reInitUiStatesV2 and the V2 show and hide methods,
     * so the search bar models update on the next main-thread dispatch and not at once.
     */
    private val mldIsSearchBarVisible = MutableLiveData<Boolean>()

    /**
     * This is the same LiveData object as the repository's, so user updates made anywhere through
     * the repository reach every mediator here that lists ldUser as a source.
     */
    private val mldUser = userRepository.mldUser
    val ldUser: LiveData<UserData> = mldUser
    /**
     * Wrapper of user data held by the repository. It drives the new payment methods list and the
     * expiring-card check.
     */
    private val _userDataController = userRepository.userDataController

    /**
     * A true value makes medPerformLogout emit a logout event.
     */
    private val mldUserDeleted by lazy { MutableLiveData<Boolean>() }
    //endregion

    // region Activity sources
    private val medPerformLogout = MediatorLiveData<Event<Boolean>>().apply {
		// Each user change emits a new Event whose flag is true only when the user LiveData holds
		// null. Both sources write the same value, so whichever fired last decides: a user update
		// that arrives after a deletion emits false again.
		addSource(mldUser) { userData ->
			MyPrint.d("userData = ${mldUser.value}", "USER_DATA")
			val isUserEmpty = mldUser.value == null
			if (isUserEmpty) {
				MyPrint.e("user data is null -> log out")
			}
			value = Event(isUserEmpty)
		}
		addSource(mldUserDeleted) { isDeleted ->
			if (isDeleted) {
				MyPrint.e("user is deleted -> log out")
			}
			value = Event(isDeleted)
		}
	}
    val ldPerformLogout: LiveData<Event<Boolean>> = medPerformLogout

    /**
     * Only non-null user data produces a model. A null user leaves the last terms and privacy
     * values in place rather than clearing them.
     */
    private val medLegacyAgreementsModel = MediatorLiveData<LegacyAgreementsModel>().apply {
		val onUserDataForLegacyAgreements: (UserData?) -> Unit = { userData ->
			if (userData != null) {
				value = LegacyAgreementsModel(
					userData.personalData.terms,
					userData.personalData.privacyPolicy
				)
			}
		}

		addSource(mldUser, onUserDataForLegacyAgreements)
	}

    /**
     * Pair of car id (first) and registration number (second), in the order setDefaultCar passes
     * them to the repository. endParking and calculatePriceBreakdown read second as the plate.
     */
    private val mldDefaultCar by lazy { userRepository.mldDefaultCar }
    val ldDefaultCar: LiveData<Pair<String, String>> = mldDefaultCar

    /**
     * Default payment card held by the repository. Its concrete subtype decides the payment type
     * string in confirmParking and calculatePriceBreakdown, and the permit id in startParking.
     */
    private val mldDefaultCard = userRepository.mldDefaultPaymentV1

    /**
     * Posted by the zone loaders, routingToZone and the driving-zone builders. Because writes use
     * postValue, a read right after a write can still return the older list.
     */
    internal val mldZoneList = MutableLiveData<List<Zone>>()

    /**
     * setSelectedZone writes it after comparing the new zone with the previous one, and it uses
     * setValue, so observers see the change at once.
     */
    internal val mldSelectedZone = MutableLiveData<Zone>()

    /**
     * Zone that was selected before the last accepted change. It is reset to null whenever the
     * selection is cleared.
     */
    private val mldPreviousSelectedZone = MutableLiveData<Zone>()

    /**
     * Zone of the current request or booking. Where it is set, it wins over the selected zone in
     * startParking, selectedZone, sendParkingDataToFirebase and the inbox query.
     */
    private val mldRequestZone = MutableLiveData<Zone>()

    /**
     * Estimated arrival sent with startParking. It is 0 when it was never set.
     */
    private val mldEta = MutableLiveData<Long>()

    /**
     * Set to true when a zone request starts. getZones and getZonesWithTempDuration skip new
     * requests while it is true, and the pin and loading mediators read it.
     */
    internal val mldZoneLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * Pin point of the last zone response. Zone loaders compare new targets with it to skip tiny
     * map moves; setting it to null forces the next fetch.
     */
    internal val mldLastTarget by lazy { MutableLiveData<LatLng>() }
    /**
     * Exposed as MutableLiveData, so callers outside can write the last target directly.
     */
    val ldLastTarget: MutableLiveData<LatLng> = mldLastTarget

    /**
     * Starts at the stored default parking duration. setDuration replaces it with postValue, so a
     * read right after setDuration still returns the old value.
     */
    private val mldLastDuration by lazy { MutableLiveData<Long>().apply { value = getDefaultParkingDuration() } }
    val ldLastDuration: LiveData<Long> = mldLastDuration

    /**
     * Screen point of the pin. Both pin models copy it unless the map is in the TOUCHING state.
     */
    private val mldPinPosition by lazy { MutableLiveData<Point>() }

    /**
     * LatLng of the pin, owned by the repository. startParking falls back to the zone's point when
     * it is null, and setPinLatLng also copies it into the tracking fields.
     */
    internal val mldPinPositionLatLng by lazy { locationRepository.mldPinLatLng }

    /**
     * Written with postValue by setMapState on every call. The pin models, the search bar models
     * and the combined parking and location states all read it.
     */
    private val mldMapState by lazy { MutableLiveData<MapState>() }

    private val mldLocationState by lazy { MutableLiveData<LocationState>() }

    val ldDefaultCard: LiveData<PaymentCard> = mldDefaultCard

    val ldZoneList: LiveData<List<Zone>> = mldZoneList

    val ldSelectedZone: LiveData<Zone> = mldSelectedZone

    val ldPreviousSelectedZone: LiveData<Zone> = mldPreviousSelectedZone

    /**
     * Feeds the combined loading indicator together with mldZoneLoading.
     */
    private val mldParkingLoading by lazy { MutableLiveData<Boolean>() }

    private val ldParkingLoading: LiveData<Boolean> = mldParkingLoading

    /**
     * Duration for temporary zone lookups. The launched request reads it again when it runs, so a
     * newer call made before that point changes the duration that is sent.
     */
    private val mldTempDurationMs by lazy { MutableLiveData<Long>() }

    /**
     * True while the last zone request used a temporary duration or car. getZones and getZonesV2
     * reset it to false on every call, even when they skip the request.
     */
    private val mldIsTemporaryGetZone = MutableLiveData<Boolean>().default(false)

    /**
     * Location owned by the repository. The distinct view below drops an emission when it is equal
     * to the previous one.
     */
    internal val mldUserLocation by lazy { locationRepository.mldUserLocation }
    val ldUserLocation: LiveData<Location> = Transformations.distinctUntilChanged(mldUserLocation)

    internal val mldUserLastLocation by lazy { locationRepository.mldUserLastLocation }
    val ldUserLastLocation: LiveData<Location> = Transformations.distinctUntilChanged(mldUserLastLocation)

    /**
     * Maps zone keys to the map shapes drawn for them. clearZonePolygonMap removes every shape
     * from the map before the map is replaced with an empty one.
     */
    private val mldZoneShapeMap by lazy { MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>() }
    val ldZoneShapeMap: LiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>> = mldZoneShapeMap

    val ldMapState: LiveData<MapState> = mldMapState
    val ldLocationState: LiveData<LocationState> = mldLocationState

    private val mldParkingData by lazy { MutableLiveData<ParkingData>() }

    /**
     * Realtime list of the user's parkings. onUserDataForServiceParkingList points its query at
     * the current user whenever ldUser changes.
     */
    private val medServiceParkingList = FirebaseServiceParkingListLiveData()

    val ldParkingData: LiveData<ParkingData> = mldParkingData

    /**
     * Combines the realtime list and the server parking data into the one parking the screen
     * follows. mldParkingState, bookingId and the price breakdown pin all derive from it.
     */
    private val mldServiceParking = MediatorLiveData<ServiceParking?>().apply {
		// Starts as null (no service parking), so parking state is NO_PARKING until a parking is found.
		value = null
		addSource(medServiceParkingList) { list -> onServiceParkingListChanged(this, list) }
		// Each new parking data also starts a load in which fetchServiceParking gets this mediator
		// to write into.
		addSource(mldParkingData) { data -> onParkingDataForServiceParking(this, data) }
	}

    /**
     * Every write goes through changeParkingState, which drops repeats. The state comes both from
     * the service parking source and from changeParkingData.
     */
    private val mldParkingState = MediatorLiveData<ParkingState>()
    val ldParkingState: LiveData<ParkingState> = mldParkingState

    /**
     * Posted by setCurrentZoomLevel.
     */
    private val mldMapZoomLevel = MutableLiveData<Float>().default(16.5F)

    private val mldNoCarFoundCounter = MutableLiveData<Int>().default(0)
    val ldNoCarFoundCounter: LiveData<Int> = mldNoCarFoundCounter

    /**
     * Any value that is not true, including null, maps to Event(false) in
     * ldLegacyAgreementsAccepted.
     */
    internal val mldLegacyAgreementsAccepted by lazy { MutableLiveData<Boolean?>() }
    val ldLegacyAgreementsAccepted: LiveData<Event<Boolean>> = Transformations.map(mldLegacyAgreementsAccepted) { Event(it == true) }

    private val mldShowSwipeIntro by lazy { MutableLiveData<Boolean>() }
    private val mldShowRouteIntro by lazy { MutableLiveData<Boolean>() }
    val ldShowSwipeIntro: MutableLiveData<Boolean> = mldShowSwipeIntro
    val ldShowRouteIntro: MutableLiveData<Boolean> = mldShowRouteIntro

    private val mldTargetLatLng = MutableLiveData<LatLng>()

    /**
     * Set by createGeofencingForParking with the pin, the current last duration and the parking
     * hash.
     */
    private val mldGeofencingReminder = MutableLiveData<GeofencingModel>()

    private val mldDarkenerVisible = MutableLiveData<Boolean>().default(false)

    private val mldPromoActions = promoActionsRepository.mldPromoActions

    /**
     * Set back to null by clearStartParkingResponse, so observers must accept a null value.
     */
    internal val mldStartParkingResponse = MutableLiveData<ServiceParking>()
    val ldStartParkingResponse: LiveData<ServiceParking> = mldStartParkingResponse

    private val mldJustSearch = MutableLiveData<Boolean>()
    val ldJustSearch: LiveData<Boolean> = mldJustSearch

    /**
     * setPendingReminder writes only on change, so observers are not notified twice with the same
     * value.
     */
    private val mldPendingReminderLocation = MutableLiveData<Boolean>().default(false)

    val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> = promoActionsRepository.mldDynamicLinkNetworkResponse

    private val mldSearchTriggered = MutableLiveData<Boolean>().default(false)
    val ldSearchTriggered: LiveData<Boolean> = mldSearchTriggered

    internal val mldLocationData = MutableLiveData<LocationData>()
    val ldLocationData: LiveData<LocationData> = mldLocationData

    private val mldRouteFollow = MutableLiveData<Boolean>().default(true)
    val ldRouteFollow: LiveData<Boolean> = mldRouteFollow

    /**
     * Rebuilt by createPinUIModel from six sources that the second init block wires. It uses
     * postValue, so several changes within one dispatch collapse into one model.
     */
    private val mldPinUIModel = MediatorLiveData<PinUIModel>()
    val ldPinUIModel: LiveData<PinUIModel> = mldPinUIModel

    /**
     * Realtime valet parking data. Its query is pointed at parkings/users/<userIdHash> on every
     * user change.
     */
    private val mldFirebaseParking = FirebaseValetParking()
    val ldFirebaseParking: LiveData<ValetParking> = mldFirebaseParking

    /**
     * Realtime pending permit. Its query follows the user's userHash and is null when that hash is
     * missing or empty.
     */
    private val mldFirebasePendingPermit = FirebasePermitData()
    val ldFirebasePendingPermit: LiveData<FirebasePermitModel> = mldFirebasePendingPermit

    /**
     * Realtime inbox channel list of the user, keyed by userIdHash.
     */
    private val mldInboxList = FirebaseInboxListLiveData()
    val ldInboxList: LiveData<List<InboxItem>> = mldInboxList

    /**
     * Nullable, so observers must handle a null token value.
     */
    internal val mldBraintreeToken = MutableLiveData<BraintreeTokenResp?>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp?> = mldBraintreeToken

    internal val mldAddPaymentCard by lazy { MutableLiveData<AddPaymentCard>() }
    val ldAddPaymentCard: LiveData<AddPaymentCard> = mldAddPaymentCard

    internal val mldAddLicensePlate by lazy { MutableLiveData<String>() }

    internal val mldAddPromoCode by lazy { MutableLiveData<String>() }

    internal val mldAddPromoCodeFromDynamicLink = promoActionsRepository.mldAddPromoCodeFromDynamicLink

    internal val mldAddCarError by lazy { MutableLiveData<String?>() }

    internal val mldAddPromoError by lazy { MutableLiveData<String>() }

    internal val mldAddPaymentError by lazy { MutableLiveData<String>() }

    /**
     * One of the two conditions for closing the splash. It starts false, and every change re-runs
     * checkShouldCloseSplash.
     */
    internal val mldHasFirstAppData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Written only through closeSplash, which skips repeats.
     */
    private val mldShouldCloseSplash = MediatorLiveData<Boolean>()
    val ldShouldCloseSplash: LiveData<Boolean> = mldShouldCloseSplash

    internal val mldValuePropContent = MutableLiveData<ValuePropContentResponse?>()
    val ldValuePropContent: LiveData<ValuePropContentResponse?> = mldValuePropContent
    //endregion

    val parkingCount: Int get() = parkingRepository.ldParkingCount.value ?: -1

    /**
     * Query points at the inbox summary of the user and the request zone. It becomes null when
     * either of them is missing.
     */
    private val mldInboxData = FirebaseInboxLiveData()
    val ldInboxData: LiveData<MessageItem?> = mldInboxData

    private val mldAppNotice = userRepository.mldAppNotice

    /**
     * Assigned false in the first init block; fetchFirebaseRemoteConfig posts true when the remote
     * version key is larger than the constant there.
     */
    private lateinit var _shouldShowUpdateNotification : MutableLiveData<Boolean>
    val shouldShowUpdateNotification: LiveData<Boolean> get() = _shouldShowUpdateNotification

    private val mldStartParkingBundle = MutableLiveData<Bundle>()
    val ldStartParkingBundle: LiveData<Bundle> = mldStartParkingBundle

    /**
     * Legacy card list built from the user by onPaymentCardListUserChanged. setDefaultPaymentCard
     * changes the selection flags of its cards in place.
     */
    private val mldPaymentCardList = MediatorLiveData<ArrayList<PaymentCard?>>()
    val ldPaymentCardList: LiveData<ArrayList<PaymentCard?>> = mldPaymentCardList

    /**
     * New payment methods list built from the user data wrapper. selectPaymentMethodAt posts a
     * re-selected copy of it.
     */
    private val _paymentMethodsList = MediatorLiveData<List<PaymentMethodUiModel>?>()

    /**
     * Built by ParkingAndLocationStatesFactory from the parking, location and map states; it is
     * one input of the parking control button.
     */
    private val medParkingAndLocationStates = MediatorLiveData<CombinedParkingLocationStatesData>()

    private val medCombinedLoadingIndicator = MediatorLiveData<CombinedLoadingIndicatorData>()

    /**
     * Rebuilt whenever the combined states, the selected zone or the combined loading indicator
     * change.
     */
    private val medParkingControlButtonData = MediatorLiveData<ParkingControlBtnUiModel>()
    val ldParkingControlButtonData: LiveData<ParkingControlBtnUiModel> = medParkingControlButtonData

    /**
     * Set false at the start of startParking, and true again when its inputs are missing or the
     * request fails.
     */
    private val mldIsParkingButtonEnable = MutableLiveData<Boolean>()
    val ldIsParkingButtonEnable: LiveData<Boolean> = mldIsParkingButtonEnable

    /**
     * Search results, bar data and UI model mediators. The V1 and V2 UI models share the results
     * mediator but use their own bar data and menu icon.
     */
    private val medSearchResultsData = MediatorLiveData<CombinedSearchResultsData>()
    private val medSearchBarData = MediatorLiveData<CombinedSearchBarData>()
    private val medSearchFragmentUiData = MediatorLiveData<SearchFragmentUiModel>()
    val ldSearchFragmentUiData: MediatorLiveData<SearchFragmentUiModel> = medSearchFragmentUiData

    private val mldSearchDurationVisible = MutableLiveData<Int>().default(0)

    private val mld3rdNavigationWedgeVisible = MutableLiveData<Boolean>()

    /**
     * Set true by changeParkingData when the server reports that the user has no parkings.
     */
    private val _shouldSetupUseFenbevioReminder = MutableLiveData<Boolean>(false)
    val shouldSetupUseFenbevioReminder: LiveData<Boolean> = _shouldSetupUseFenbevioReminder

    private val mldFabNavigateVisible = MutableLiveData<Boolean>()

    private val mldLockMapRouting = MutableLiveData<Boolean>()

    /**
     * Set from onGpsWarningConfirmClicked with the chosen zone id as a string.
     */
    private val mldPendingSelectedZoneId = MutableLiveData<String>()

    /**
     * Booking ids for which the arrival and departure instructions were last shown. Both start at
     * 0, so with no booking (bookingId -1) the is…NotShowed checks still return true.
     */
    private var prevBookingIdArrival = 0
    private var prevBookingIdDeparture = 0

    /**
     * Set true by handleUnpaidBills and requestShowPendingBill, and false by clearShowPendingBill.
     */
    internal val _showPendingBill = MutableLiveData<Boolean>()
    val showPendingBill: LiveData<Boolean> = _showPendingBill

    private val _hideBusinessMenuNewTag = MutableLiveData<Boolean>()
    val hideBusinessMenuNewTag: LiveData<Boolean> = _hideBusinessMenuNewTag

    private val _isNewCompanyPayment = MutableLiveData<Boolean>()
    val isNewCompanyPayment: LiveData<Boolean> = _isNewCompanyPayment

    private val _isB2bCardAdded = userRepository.hasB2bCardAdded
    val isB2bCardAdded: LiveData<Boolean> = _isB2bCardAdded

    /**
     * Computed by ShowNewPaymentTagPredicate from the new company payment flag and the added B2B
     * card flag; both are sources.
     */
    private val _showNewPaymentTag = MediatorLiveData<Boolean>()
    val showNewPaymentTag: LiveData<Boolean> = _showNewPaymentTag

    /**
     * Internal, so other files in the module can move the mobile subscription state.
     * clearMobileSubsState sets it back to NO_SET.
     */
    internal val _mobileSubsState = MutableLiveData<MobileSubs>().default(MobileSubs.NO_SET)
    var mobileSubsState: LiveData<MobileSubs> = _mobileSubsState
        private set

    /**
     * LOADING while addMobileSubscriptionPayment runs. clearMobileSubsAddingState sets it back to
     * NO_SET.
     */
    internal val _mobileSubsAdding = MutableLiveData<MobileSubsAdding>().default(MobileSubsAdding.NO_SET)
    var mobileSubsAdding: LiveData<MobileSubsAdding> = _mobileSubsAdding
        private set

    /**
     * setPaymentSelectionOpen can swap the exposed LiveData for one the caller supplies.
     * openPaymentSelection and clearPaymentSelectionOpen always write the private one.
     */
    private val _isPaymentSelectionOpen = MutableLiveData<Boolean>()
    var isPaymentSelectionOpen: LiveData<Boolean> = _isPaymentSelectionOpen
        private set

    /**
     * Starts with Event(false) and receives Event(true) from zoomActiveParkingRoute.
     */
    private val _eventZoomActiveParkingRoute = MutableLiveData<Event<Boolean>>().default(Event(false))
    var eventZoomActiveParkingRoute: LiveData<Event<Boolean>> = _eventZoomActiveParkingRoute
        private set

    /**
     * This is the repository's company-joined LiveData, exposed under another name.
     */
    val businessParkingHide: LiveData<Boolean> = userRepository.mldCompanyJoined

    /**
     * The lateinit LiveData below are all assigned in the first init block, together with the
     * read-only views that expose them.
     */
    private lateinit var _locationServiceState : MutableLiveData<LocationServiceState>
    lateinit var locationServiceState : LiveData<LocationServiceState>
        private set

    private lateinit var _requestLocation: MutableLiveData<Boolean>
    lateinit var requestLocation: LiveData<Boolean>
        private set

    private lateinit var _followButtonState: MutableLiveData<FollowButtonState>
    lateinit var followButtonState: LiveData<FollowButtonState>
        private set
    /**
     * Inverted view of the follow state: true for every state except VISIBLE, as mapped in the
     * first init block.
     */
    lateinit var showFollowBtn: LiveData<Boolean>
        private set

    /**
     * Dialog and control events. The Boolean? ones start with a null value rather than an Event,
     * so observers must handle null.
     */
    private lateinit var _openConfirmStopParking: MutableLiveData<Event<Boolean?>>
    private lateinit var _cancelStopParking: MutableLiveData<Event<Boolean?>>
    private lateinit var _openTimeLeftControl: MutableLiveData<Event<Boolean?>>
    private lateinit var _openTimeControl: MutableLiveData<Event<Boolean?>>
    private lateinit var _eventOpenCameraParkingDriveToExit: MutableLiveData<Event<Boolean>>
    private lateinit var _openCameraTimeLeftControl: MutableLiveData<Event<Boolean>>
    private lateinit var _eventOpenCameraTimeControl: MutableLiveData<Event<Boolean>>
    private lateinit var _closeConfirmTimeLeftDialog: MutableLiveData<Event<Boolean?>>
    private lateinit var _execConfirmTimeLeft: MutableLiveData<Event<Boolean?>>
    private lateinit var _eventStopParking: MutableLiveData<Event<Boolean>>
    private lateinit var _closeConfirmEndAtDialog: MutableLiveData<Event<Boolean?>>
    private lateinit var _execConfirmEndAt: MutableLiveData<Event<Boolean?>>

    /**
     * Writable from outside. showDoorCode maps it to true whenever the code is non-empty.
     */
    lateinit var doorCode : MutableLiveData<String>
        private set
    lateinit var showDoorCode: LiveData<Boolean>
        private set

    /**
     * Guards endParking, onConfirmStopParkingClicked and both confirm time handlers against
     * running twice. endParking's onFinishBlock and disableStopParkingLoading clear it.
     */
    private lateinit var _stopParkingLoading : MutableLiveData<Boolean>
    private lateinit var _eventPriceAlert : MutableLiveData<Event<Boolean>>
    private lateinit var _eventLegacyDataAlert: MutableLiveData<Event<Boolean>>
    private lateinit var _eventShimmerLoading: MutableLiveData<Boolean>
    private val _zoneSwipeVisibility = MutableLiveData<Int>()
    private val _eventFollowUser = MutableLiveData<Boolean>()

    /**
     * V2 search mediators. The bar data is written from the same callback as the V1 bar data and
     * has no sources of its own.
     */
    private val medSearchBarDataV2 = MediatorLiveData<CombinedSearchBarData>()
    private val medSearchFragmentUiDataV2 = MediatorLiveData<SearchFragmentUiModel>()
    val ldSearchFragmentUiDataV2: MediatorLiveData<SearchFragmentUiModel> = medSearchFragmentUiDataV2

    /**
     * Declared as LiveData but created as MediatorLiveData. The second init block casts it back to
     * add the default card as a source.
     */
    val ldPaymentTextData: LiveData<Pair<PaymentCard?, Boolean>> = MediatorLiveData()

    private val _navigateStartParkingView = MutableLiveData<Event<Boolean>>()

    /**
     * Merged by ZoneDataMerger and RequestZoneDataMerger from the selected and request zones;
     * either zone changing recomputes both.
     */
    val ldZoneData = MediatorLiveData<Zone>()
    val ldRequestZoneData = MediatorLiveData<Zone>()

    /**
     * Declared read-only but created as MediatorLiveData. The second init block casts them to add
     * their sources.
     */
    val hasDepartureInstructions: LiveData<Boolean> = MediatorLiveData()
    val hasArrivalInstruction: LiveData<Boolean> = MediatorLiveData()
    val hasNewMessage: LiveData<Boolean> = MediatorLiveData()

    /**
     * Carries the booking id, 1 or 0 for new messages, and the request zone id.
     */
    private val _navigateInbox = MutableLiveData<Event<Triple<Int, Int, String?>>>()

    private val _dismissBookingAcceptedTo3rdApp = MutableLiveData<Event<Boolean>>()

    /**
     * Recomputed from the default card with hasInValidPayment.
     */
    val showInvalidDefaultPayment: LiveData<Boolean> = MediatorLiveData()

    private val _showNotificationCenter = MutableLiveData<Event<Boolean>>()

    /**
     * Latest price breakdown response. getPriceBreakdown sets it on the main dispatcher and
     * clearPriceBreakdownResponse posts null.
     */
    internal val mldPriceBreakdownData = MutableLiveData<ServicePriceBreakdownResponse>()

    internal val mldPriceBreakdownLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * Mirrors the price breakdown loading flag with postValue. createPinUIModelV2 reads its
     * loading state from here.
     */
    val medPinLoading = MediatorLiveData<Boolean>()

    /**
     * Rebuilt by createPinUIModelV2 from seven sources, including the price breakdown data.
     */
    private val mldPinUIModelV2 = MediatorLiveData<PinUIModel>()
    val ldPinUIModelV2: LiveData<PinUIModel> = mldPinUIModelV2

    private val _showPriceBreakdown = MutableLiveData<Event<Boolean>>()
    private val _eventPriceBreakdownRequest = MutableLiveData<Event<Boolean>>()

    /**
     * Built by MapViewModelPriceBreakdownUIModel from the breakdown response and the request zone
     * data.
     */
    val priceBreakdownUIModel = MediatorLiveData<PriceBreakdownUIModel>()

    /**
     * Set by requestPriceUpdateInActive and cleared by clearPriceUpdateInActive; it is one input
     * of priceBreakdownInActivePin.
     */
    private val _needPriceBreakdownLater = MutableLiveData<Boolean>()

    /**
     * Built from the pending-request flag, the loading flag, the breakdown data and the service
     * parking.
     */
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

    /**
     * Posted true by onTokenRequestComplete once the access token check passes, and false by
     * clearTokenRequestComplete.
     */
    private val _eventTokenRequest = MutableLiveData<Boolean>()
    /**
     * Time left on the access token as reported by the repository. clearAccessTokenExpiredTimeLeft
     * posts -1.
     */
    private val _accessTokenExpiredTimeLeft = MutableLiveData<Long>()

    /**
     * Derived from _legalPendingIds after each fetch. Both are internal, so other files in the
     * module can update them as well.
     */
    internal var _legalPending = MutableLiveData<Boolean>()
    val legalPending: LiveData<Boolean> = _legalPending
    internal var _legalPendingIds: MutableList<String> = mutableListOf()

    /**
     * When true, the payment menu entry opens the B2B card adding screen instead of the payment
     * screen.
     */
    val showB2bAddingCardIcon: LiveData<Boolean> = MediatorLiveData()

    private val _termsAndPrivacyUiModel = MutableLiveData<Event<TermsAndPrivacyInfoUiModel>>()
    private val _remindAddPhoneNumber = MutableLiveData<Event<Boolean>>()

    /**
     * Emits user data once per requestCardExpiringCheck, and only data with at least one payment
     * card. Updates that arrive while no request is pending are ignored.
     */
    private val _userDataForExpiringCardCheck = MediatorLiveData<UserDataWrapper?>().apply {
        addSource(_userDataController) {
            // Checked on every user data update, so a request made before data with cards exists
            // is answered by the first later update that has them.
            if (_checkCardExpiringNeed) {
                // Missing user data or payment methods count as 0 cards.
                val countCards: Int = _userDataController.value?.paymentMethods?.countCards() ?: 0
                if (countCards > 0) {
                    // The flag is cleared before the value is set, which makes each request
                    // answered once.
                    _checkCardExpiringNeed = false
                    value = _userDataController.value
                }
            }
        }
    }


	val userDataController: LiveData<UserDataWrapper>
		get() = _userDataController

	val ldAccountCreated: LiveData<Boolean>
		get() = userRepository.mldAccountCreated
	val ldRequestZone: LiveData<Zone>
		get() = mldRequestZone
	/**
	 * Exposed as MutableLiveData, so callers can write the ETA without going through setEta.
	 */
	val ETA: MutableLiveData<Long>
		get() = mldEta
	val ldIsTemporaryGetZone: LiveData<Boolean>
		get() = mldIsTemporaryGetZone

	/**
	 * Nullable: null means no service parking, which maps to NO_PARKING.
	 */
	val ldServiceParking: LiveData<ServiceParking?>
		get() = mldServiceParking
	val ldTargetLatLng: MutableLiveData<LatLng>
		get() = mldTargetLatLng
	val ldGeofencingReminder: LiveData<GeofencingModel>
		get() = mldGeofencingReminder
	val ldDarkenerVisible: LiveData<Boolean>
		get() = mldDarkenerVisible
	val ldPromoAction: LiveData<List<PromoAction>>
		get() = mldPromoActions
	val ldPendingReminderLocation: LiveData<Boolean>
		get() = mldPendingReminderLocation

	/**
	 * Writes only on change, so observers are not notified again with the same value.
	 */
	fun setPendingReminder(isAccepted: Boolean) {
		if (mldPendingReminderLocation.value != isAccepted) {
			mldPendingReminderLocation.value = isAccepted
		}
	}

	fun setTargetLatLng(latLng: LatLng) {
		mldTargetLatLng.value = latLng
	}

	// Switches the service parking list onto the current user's location in the database
	private fun onUserDataForServiceParkingList(serviceParkingList: FirebaseServiceParkingListLiveData) {
		// getUserServiceParkingReference gives null when the user or its userId is missing.
		serviceParkingList.setQuery(getUserServiceParkingReference(ldUser.value))
	}

	// Publishes the newest service parking unless it belongs to a different active parking
	private fun onServiceParkingListChanged(mediator: MediatorLiveData<ServiceParking?>, list: List<ServiceParking>?) {
		val parkingData = ldParkingData.value
		// An empty list clears the mediator only while no parking is active. With an active
		// parking the last value is kept, because the next check returns.
		if (list.isNullOrEmpty() && parkingData?.parkingIsActive != true) {
			mediator.value = null
			return
		}
		if (list.isNullOrEmpty()) {
			return
		}
		val parkingId = parkingData?.parkingId ?: ""
		// While a parking is active, the last list entry is taken only if its legacyParkingId
		// matches the active parking id. With no parking data, or an inactive parking, it is taken
		// without checking. Example: active parking 42 and last entry legacy id 41 leave the
		// mediator unchanged.
		if (parkingId == list.last().legacyParkingId.toString() && parkingData?.parkingIsActive == true) {
			mediator.value = list.last()
		} else if ((parkingData != null && !parkingData.parkingIsActive) || parkingData == null) {
			mediator.value = list.last()
		}
	}

	/**
	 * Null parking data is ignored. Otherwise fetchServiceParking runs in a launched load and gets
	 * the mediator to write into.
	 */
	private fun onParkingDataForServiceParking(mediator: MediatorLiveData<ServiceParking?>, data: ParkingData?) {
		if (data == null) {
			return
		}
		launchDataLoad {
			fetchServiceParking(data, mediator)
		}
	}

	/**
	 * statusNameToParkingState receives whether the current parking is a camera parking. With no
	 * service parking the state becomes NO_PARKING.
	 */
	private fun onServiceParkingForParkingState(parking: ServiceParking?) {
		if (parking != null) {
			val parkingData = ldParkingData.value
			changeParkingState(parking.statusNameToParkingState(parkingData != null && parkingData.isCameraParking))
		} else {
			changeParkingState(ParkingState.NO_PARKING)
		}
	}

	// Rebuilds the pin model whenever one of its sources changes
	private fun postPinUIModel(mediator: MediatorLiveData<PinUIModel>) {
		mediator.postValue(createPinUIModel())
	}



    /**
     * The mediator callbacks are stored as lambdas that take the target and this view model
     * explicitly. Each one ignores its last argument and reads the current values through the view
     * model.
     */
    private val onPinUiStateChanged = { target: MediatorLiveData<PinUIModel>,
                                        viewModel: MapViewModel,
                                        _: MapState ->
        target.postValue(viewModel.createPinUIModel())
    }

    private val onPinUiListChanged = { target: MediatorLiveData<PinUIModel>,
                                       viewModel: MapViewModel,
                                       _: List<*> ->
        target.postValue(viewModel.createPinUIModel())
    }

    /**
     * Each user change points the valet parking query at parkings/users/<userIdHash>; a missing
     * hash yields a null query.
     */
    private val onFirebaseParkingUserChanged = { target: FirebaseValetParking,
                                                 viewModel: MapViewModel,
                                                 _: UserData? ->
        target.setQuery(viewModel.getUserParkingReference(viewModel.ldUser.value))
    }

    /**
     * A missing or empty userHash yields a null permit query.
     */
    private val onFirebasePermitUserChanged = { target: FirebasePermitData,
                                                viewModel: MapViewModel,
                                                _: UserData? ->
        target.setQuery(viewModel.getUserPermitReference(viewModel.ldUser.value))
    }

    /**
     * The inbox list query is the user's channel node under communications/inbox/channels, and it
     * is null without userIdHash.
     */
    private val onInboxListUserChanged =
        { target: FirebaseInboxListLiveData, viewModel: MapViewModel, _: UserData? ->
            target.query = viewModel.getUserReference(viewModel.ldUser.value)
        }
    val ldAddLicensePlate: LiveData<String>
        get() = mldAddLicensePlate
    val ldAddPromoCode: LiveData<String>
        get() = mldAddPromoCode
    val ldAddPromoCodeFromDynamicLink: LiveData<AddPromoCodeResponseResult?>
        get() = mldAddPromoCodeFromDynamicLink
    val ldAddCarError: LiveData<String?>
        get() = mldAddCarError

    /**
     * Posts null so observers can clear a shown error; the value lands on the next main-thread
     * dispatch.
     */
    fun resetAddCarError() {
        mldAddCarError.postValue(null)
    }

    fun setAddCarError(message: String?) {
        mldAddCarError.postValue(message)
    }
    val ldAddPromoError: LiveData<String>
        get() = mldAddPromoError
    val ldAddPaymentError: LiveData<String>
        get() = mldAddPaymentError

    /**
     * Both splash callbacks recompute the same condition, so whichever source changed, the splash
     * state matches the current data.
     */
    private val onSplashAppDataChanged = { viewModel: MapViewModel, _: Boolean? ->
        viewModel.closeSplash(viewModel.checkShouldCloseSplash())
    }

    private val onSplashLocationChanged = { viewModel: MapViewModel, _: Location? ->
        viewModel.closeSplash(viewModel.checkShouldCloseSplash())
    }

    /**
     * The summary query depends on both the user and the request zone, so both sources rebuild it
     * with the current values of each.
     */
    private val onInboxDataUserChanged =
        { target: FirebaseInboxLiveData, viewModel: MapViewModel, _: UserData? ->
            target.query = (
                viewModel.getInboxReference(
                    viewModel.ldUser.value,
                    viewModel.ldRequestZone.value
                )
            )
        }
    private val onInboxDataZoneChanged =
        { target: FirebaseInboxLiveData, viewModel: MapViewModel, _: Zone? ->
            target.query = (
                viewModel.getInboxReference(
                    viewModel.ldUser.value,
                    viewModel.ldRequestZone.value
                )
            )
        }
    /**
     * Casts the repository LiveData to the nullable notice list type that observers expect.
     */
    val ldAppNotice
        get() = mldAppNotice as LiveData<List<Notice>?>

    private fun getInboxReference(user: UserData?, zoneData: Zone?): DatabaseReference? {
        val userId = user?.personalData?.userId
        val zoneId = zoneData?.id

        // Both ids are required; if either is missing the query becomes null.
        return if (userId != null && zoneId != null) {
            // Path is communications/inbox/fenbevio/<userId>/<zoneId>/summary.
            FirebaseDatabase.getInstance().reference.child("communications").child("inbox")
                .child("fenbevio").child(userId).child(zoneId).child("summary")
        } else {
            null
        }
    }

    /**
     * Writes only on change and uses setValue, so it must run on the main thread. The splash
     * mediator callbacks that call it run there.
     */
    fun closeSplash(close: Boolean) {
        if (mldShouldCloseSplash.value != close) {
            mldShouldCloseSplash.value = close
        }
    }

    // The splash closes once a user location is known and the first app data has arrived
    private fun checkShouldCloseSplash(): Boolean {
        // Either the tracked or the last known location counts as a known location. The condition
        // is checked again on every change of its three sources.
        return (mldUserLastLocation.value != null || mldUserLocation.value != null) &&
                mldHasFirstAppData.value == true
    }

    /**
     * Builds the legacy card list from the user. Personal cards get the new tag while a B2B card
     * was added. A company card is tagged new only once, because clearNewCompanyPaymentState
     * clears the repository flag for later rebuilds. A null user yields an empty list.
     */
    private val onPaymentCardListUserChanged =
        { target: MediatorLiveData<ArrayList<PaymentCard?>>, viewModel: MapViewModel, _: UserData? ->
            val user = viewModel.ldUser.value
            val paymentCards =
                user?.let {
                    // map is used only for its side effect on each card. The cards are tagged in
                    // place and the original list is what gets returned.
                    PaymentUtils.collectPaymentMethods(user).also { cards ->
                        cards.map { paymentCard ->
                            when (paymentCard) {
                                is PaymentCardPersonal -> {
                                    if (viewModel.isB2bCardAdded.value == true) {
                                        paymentCard.isNew = true
                                    }
                                }

                                is PaymentCardCompany -> {
                                    if (viewModel.userRepository.isNewCompanyPayment) {
                                        paymentCard.isNew = true
                                        // Besides the repository flag, this tracks
                                        // hide_new_payment_tag and posts false to
                                        // isNewCompanyPayment, which also feeds
                                        // _showNewPaymentTag.
                                        viewModel.clearNewCompanyPaymentState()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            target.value = paymentCards ?: arrayListOf()
        }
    //--------------------------- new payment list implementation -----------------------------------------

    private val onPaymentMethodsWrapperChanged =
        { target: MediatorLiveData<List<PaymentMethodUiModel>?>,
          viewModel: MapViewModel,
          userWrapper: UserDataWrapper? ->
            target.value = userWrapper?.let {
                // Same tagging rules as the legacy list: card items are tagged while a B2B card
                // was added, and invoice items use up the new company payment flag once. A null
                // wrapper yields an empty list.
                PaymentUtils.toAdapterPaymentMethodsList(
                    userWrapper.paymentMethods, true
                ).also { paymentMethods ->
                    paymentMethods.map { paymentMethod ->
                        when (paymentMethod) {
                            is PaymentMethodUiModel.CardItem -> {
                                if (viewModel.isB2bCardAdded.value == true) {
                                    paymentMethod.payment.isNew = true
                                }
                            }

                            is PaymentMethodUiModel.InvoiceItem -> {
                                if (viewModel.userRepository.isNewCompanyPayment) {
                                    paymentMethod.payment.isNew = true
                                    viewModel.clearNewCompanyPaymentState()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } ?: arrayListOf()
        }
    val paymentMethodsList: LiveData<List<PaymentMethodUiModel>?>
        get() = _paymentMethodsList
    //--------------------------- new payment list implementation -----------------------------------------

    @Deprecated("not use")
    private fun changePaymentCardList(): ArrayList<PaymentCard?> {
        // Personal and business always take indexes 0 and 1, even when null. The company entry is
        // appended only when company data exists.
        val user = ldUser.value ?: return arrayListOf()
        var personal = user.personalData.paymentCards.personal
        personal?.let {
            if (isB2bCardAdded.value == true) {
                it.isNew = true
            }
        }
        val list = arrayListOf<PaymentCard?>(
            personal,
            user.personalData.paymentCards.business
        )
        user.companyData?.let { companyData ->
            var company = companyData.paymentCards?.company
            company?.let {
                it.companyName = companyData.name
            }
            company?.let {
                it.hasCard = true
            }
            // With invoice payment the company entry is shown with the INVOICE card type.
            if (companyData.paymentMethod == "invoice") {
                company?.let {
                    it.cardType = "INVOICE"
                }
            }
            // Like the list builders, this uses up the new company payment flag on the first build
            // that sees it.
            if (userRepository.isNewCompanyPayment) {
                company?.let {
                    it.isNew = true
                }
                clearNewCompanyPaymentState()
            }
            list.add(company)
        }
        return list
    }

    fun isFromDynamicLink(): Boolean =
        promoActionsRepository.mldIsFromDynamicLink.value == true

    fun setValuePropContent(shareContent: ValuePropContentResponse?) {
        mldValuePropContent.value = shareContent
    }

    /**
     * Reads the location through LocationRepository's static member rather than the injected
     * repository.
     */
    fun trackSendingEmail(zoneAndEmailList: List<Pair<String, String>>) {
        val shareContent = mldValuePropContent.value
        // The action id is -1 when no priority message details are stored.
        val actionId = shareContent?.priorityMessageDetails?.details?.actionId
            ?: -1
        launchDataLoad {
            promoActionsRepository.trackEmailSending(
                LocationRepository.mldUserLocation.value,
                zoneAndEmailList,
                actionId
            )
        }
    }

    //region zone

    /**
     * @return previous requestZone value
     */
    fun setRequestZone(zone: Zone? = null): Zone? {
        // Returns the value held before the call and writes only when it differs. The default
        // argument is null, so a call with no argument clears the request zone and returns what it
        // was.
        return mldRequestZone.value.also {
            if (mldRequestZone.value != zone)
                mldRequestZone.value = zone
        }
    }

    /**
     * @param eta the estimated time of arrival
     */
    fun setEta(eta: Long = 0) {
        // Uses setValue, so it must be called on the main thread; the default is 0.
        mldEta.value = eta
    }


    /**
     * The lookup runs in a load, and applyValuePropContent receives the result on the main
     * dispatcher.
     */
    fun getValuePropContent(actionId: Int) {
        launchDataLoad {

            val valuePropContent = promoActionsRepository.getValuePropContent(
                    LocationRepository.mldUserLocation.value,
                    actionId
            )

            withContext(Dispatchers.Main) {
                applyValuePropContent(valuePropContent)
            }
        }

    }

    /**
     * applySavedPromoCode receives the repository's result on the main dispatcher.
     */
    fun savePromoCode(code: String) {
        launchDataLoad {
            val resource = userRepository.savePromocode(code)

            withContext(Dispatchers.Main) {
                applySavedPromoCode(resource)
            }
        }

    }

    /**
     * Runs the payment update, the plate and the promo code one after another in one load, then
     * hands all three results to applyUserInfoResults. Missing promo and plate inputs become empty
     * strings there.
     */
    fun saveUserInfo(
            nonce: String? = null,
            paymentType: String? = null,
            licensePlate: String? = null,
            promo: String? = null
    ) {
        launchDataLoad {

            val userLocation = locationRepository.mldUserLocation.value
            // The payment update runs only when both nonce and paymentType are non-blank. The
            // paymentType value itself is not passed on.
            val saveUserPaymentInfo = if (!nonce.isNullOrBlank() && !paymentType.isNullOrBlank()) {
                userRepository.updatePaymentCardV1(
                        nonce
                )
            } else null
            // A known user is required before saving the remaining info
            userRepository.userId!!
            val saveLicensePlate = licensePlate?.let {
                userRepository.addNewLicensePlate(
                        it,
                        userLocation
                )
            }
            val savePromoCode = promo?.let { userRepository.savePromocode(it) }

            withContext(Dispatchers.Main) {
                applyUserInfoResults(
                        savePromoCode,
                        saveUserPaymentInfo,
                        saveLicensePlate,
                        promo ?: "",
                        licensePlate ?: ""
                )
            }
        }
    }

    /**
     * The channel path is keyed by userIdHash; without it the query is null.
     */
    private fun getUserReference(localUserData: UserData?): Query? =
            localUserData?.personalData?.userIdHash?.let {
                FirebaseDatabase.getInstance()
                        .reference
                        .child("communications")
                        .child("inbox")
                        .child("channels")
                        .child("fenbevio")
                        .child(it)
            }

    /**
     * Keyed by userHash, which differs from the userIdHash and userId used by the other queries.
     */
    private fun getUserPermitReference(localUserData: UserData?): Query? = localUserData?.personalData?.userHash?.let {
        if (it.isNotEmpty()) {
            FirebaseDatabase.getInstance()
                    .reference
                    .child("permits")
                    .child("parkings")
                    .child("pending")
                    .child(it)
        } else null
    }

    private fun getUserParkingReference(localUserData: UserData?): Query? =
            localUserData?.personalData?.userIdHash?.let {
                FirebaseDatabase.getInstance()
                        .reference
                        .child("parkings")
                        .child("users")
                        .child(it)
            }

    /**
     * Same parkings/users node as getUserParkingReference, but keyed by userId rather than
     * userIdHash and ordered by key.
     */
    private fun getUserServiceParkingReference(localUserData: UserData?): Query? =
            localUserData?.personalData?.userId?.let {
                FirebaseDatabase.getInstance()
                        .reference
                        .child("parkings")
                        .child("users")
                        .child(it)
                        .orderByKey()
            }

    /**
     * The pin is visible only when the map is not driving or routing and no parking runs;
     * otherwise the model is invisible. The price is the selected zone's, replaced by the total of
     * an active parking. Example: zone price 2.5 and an active parking total of 7.0 shows 7.0 with
     * the parking's currency.
     */
    private fun createPinUIModel(): PinUIModel {
        MyPrint.d("create a pin UI model to update price", TAG_UI)
        return if (ldMapState.value != MapState.DRIVING &&
                ldMapState.value != MapState.ROUTING &&
                ldParkingState.value == ParkingState.NO_PARKING) {

            PinUIModel().apply {

                val internalMapState = ldMapState.value
                val internalParkingState = ldParkingState.value
                val internalPinPosition = mldPinPosition.value

                // While the map is being touched, point stays unset, so the model carries no
                // position.
                if (internalMapState != MapState.TOUCHING) {
                    point = internalPinPosition
                }

                this@MapViewModel.mldZoneLoading.value?.let {
                    this.isLoading = it
                }

                // The selected zone price is set first, so an active parking total below can
                // override it.
                ldSelectedZone.value?.let {
                    this.price = StringUtils.formatPriceWithCurrencySymbol(
                            it.price,
                            it.currency
                    )
                }

                ldParkingData.value?.let {
                    if (it.parkingIsActive) {
                        this.price = StringUtils.formatPriceWithCurrencySymbol(
                                it.totalPrice,
                                it.currency
                        )
                    }
                }

                // Only the first zone type entry is checked: search_zone hides the pin, and so
                // does an animating map.
                if (internalParkingState == ParkingState.NO_PARKING) {
                    val isSelectedZoneGarage = if (!ldSelectedZone.value?.zoneType.isNullOrEmpty()) {
                        ldSelectedZone.value?.zoneType?.get(0) == "search_zone"
                    } else false
                    visible = !isSelectedZoneGarage && internalMapState != MapState.ANIMATING
                } else {
                    visible = true
                }
            }

        } else {
            PinUIModel().apply {
                visible = false
            }
        }
    }

    /**
     * Passing nothing clears the pin position, which the pin models then copy as null.
     */
    fun setPinLocation(point: Point? = null) {
        mldPinPosition.value = point
    }

    /**
     * The tracking fields keep the last non-null pin, because a null LatLng leaves them untouched.
     */
    fun setPinLatLng(latLng: LatLng?) {
        MyPrint.d("set Pin LatLng ${mldPinPositionLatLng.value.toString()} -> $latLng", TAG_STATE)

        latLng?.let {
            FenbevioTrack.pinLat = it.latitude
            FenbevioTrack.pinLng = it.longitude
        }

        mldPinPositionLatLng.value = latLng
    }

    /**
     * Posts only when the new state differs from the value currently held. The comparison sees the
     * held value, not one still waiting to be posted.
     */
    fun setLocationState(locationState: LocationState) {
        if (mldLocationState.value != locationState) {
            MyPrint.d("MapViewModel: LocationState ${mldLocationState.value.toString()} -> $locationState")
            mldLocationState.postValue(locationState)
        }
    }

    /**
     * Posts on every call, even when the state is unchanged, so every map state source re-runs its
     * mediators.
     */
    fun setMapState(mapState: MapState) {
        MyPrint.d("MapViewModel: MapState ${mldMapState.value.toString()} -> $mapState")
        mldMapState.postValue(mapState)
    }

    /**
     * Unlike fetchUserData, this has no delay and no guard, so each call sends a request.
     */
    fun getUserData() {
        launchDataLoad {
            userRepository.requestUserDataUpdate(mldUserLocation.value)
        }
    }

    /**
     * Debounced: each call cancels the pending job and waits 1 s before refreshing. After one
     * refresh has completed, all later calls return at once.
     */
    fun fetchUserData() {
        if (didGetUserData)
            return
        fetchUserDataJob?.let {
            MyPrint.d("cancel previous fetchUserData api call", "API")
            it.cancel()
        }

        fetchUserDataJob = launchDataLoad {
            // delay is a cancellation point, so a call cancelled during this second never reaches
            // the repository.
            delay(1000L)
            userRepository.refreshUserDataInUserService(mldUserLocation.value)
            // Set only after the refresh returns. A cancelled or failing refresh leaves later
            // calls free to try again.
            didGetUserData = true
        }
    }

    fun getPromoActions() {
        launchDataLoad {
            promoActionsRepository.refreshPromoActionsList(locationRepository.mldUserLocation.value)
        }
    }

    fun setUserLocation(location: Location?) {
        mldUserLocation.postValue(location)
    }


    fun setUserLastLocation(location: Location?) {
        mldUserLastLocation.postValue(location)
    }


    // Fetches the zone list around the given target
    fun getZones(target: LatLng) {
        // Reset at once, even when the request below is skipped.
        mldIsTemporaryGetZone.value = false

        val prevServiceParking = ldServiceParking.value

        // Not to get zone list, if the current parking state is not NO_PARKING, or the server side parking state is active
        if (ldParkingState.value == ParkingState.NO_PARKING &&
            (prevServiceParking == null || prevServiceParking.statusNameToParkingState() != ParkingState.ACTIVE_PARKING)
        ) {

            val diffSelectedDuration =
                ldLastDuration.value?.minus(ldLastDuration.value!!)
            // Distance in metres from the last target. It is null when there is no last target,
            // which forces a request.
            val diffDistanceBetweenLastPosition =
                if (mldLastTarget.value == null) null else SphericalUtil.computeDistanceBetween(
                    mldLastTarget.value, target
                )
            // skip refreshing the zone list if the map has moved for less than 3 mts and the duration has changed by less than 10 seconds

            if (!(diffDistanceBetweenLastPosition != null && diffDistanceBetweenLastPosition < 3 &&
                        abs(diffSelectedDuration!!) < 10000)
            ) {
                // A request already in flight blocks this one, and nothing queues it for later.
                if (mldZoneLoading.value != true) {
                    mldZoneLoading.value = true
                    val duration = ldLastDuration.value
                    // Re-posts the same duration so observers of ldLastDuration, such as the
                    // search UI models, are notified.
                    setDuration(duration!!)
                    launchDataLoad {

                        // The captured target and duration are sent, so map moves after this point
                        // do not change this request.
                        val data = zoneRepository.getZoneList(target, duration, mldUserLocation.value)
                        withContext(Dispatchers.Main) {
                            applyZones(target, data)
                        }
                    }
                }
            }
        }
    }


    // handles a temporary duration when the map has moved

    fun getZonesWithTempDuration(duration: Long, updateZoneList: Boolean = false) {
        // Stored before the checks, so the launched request below reads this duration even when it
        // was set by a later call.
        mldTempDurationMs.value = duration

        val lastDuration = ldLastDuration.value
        val currentPosition = ldLastTarget.value
        val diffDistanceBetweenLastPosition =
            if (mldLastTarget.value == null) null else SphericalUtil.computeDistanceBetween(
                mldLastTarget.value, currentPosition
            )
        // skip refreshing the zone list if the map has moved for less than 1 mts and
        // the duration has changed by less than 10 seconds
        if (!(diffDistanceBetweenLastPosition != null && diffDistanceBetweenLastPosition < 1 &&
                    abs(duration - lastDuration!!) < 10000)
        ) {

            if (mldZoneLoading.value != true) {
                mldZoneLoading.value = true

                setDuration(duration)
                // Marks the lookup as temporary, so observers can tell it apart from a normal map
                // move.
                mldIsTemporaryGetZone.value = true


                launchDataLoad {
                    // A last target is required here; without one the load ends with an exception.
                    val target = currentPosition!!
                    val duration = mldTempDurationMs.value!!
                    val data = zoneRepository.getZoneList(target, duration, mldUserLocation.value)

                    withContext(Dispatchers.Main) {
                        zonesWithTempDurationUpdate(
                            this@MapViewModel,
                            data,
                            target,
                            updateZoneList
                        )
                    }
                }
            }
        }
    }


    /**
     * A change is accepted when no parking runs and the zone hash differs, or when the same hash
     * comes back with a different price or zone type. Example: during ACTIVE_PARKING a different
     * zone is rejected, but the same zone priced 3.0 instead of 2.5 is taken.
     */
    fun setSelectedZone(zone: Zone?) {
        val prevSelectedZone = mldSelectedZone.value

        // don't update the zone, if parking status is active overstay or active parking state and zone to be selected is not the same as the active zone
        val refreshZoneForNoneParkingSession =
            ldParkingState.value == ParkingState.NO_PARKING && prevSelectedZone?.zoneIdHash != zone?.zoneIdHash

        // Zones are matched by zoneIdHash. Two nulls count as the same zone, so clearing an empty
        // selection changes nothing.
        val refreshZoneWithPriceUpdated =
            prevSelectedZone?.zoneIdHash == zone?.zoneIdHash && prevSelectedZone?.price != zone?.price

        val refreshZoneWithTypeUpdated =
            prevSelectedZone?.zoneIdHash == zone?.zoneIdHash && prevSelectedZone?.zoneType != zone?.zoneType


        if (refreshZoneForNoneParkingSession || refreshZoneWithPriceUpdated || refreshZoneWithTypeUpdated) {

            // Clearing the selection also clears the previous zone, so ldPreviousSelectedZone
            // never points at a zone while nothing is selected.
            if (zone != null) {
                mldPreviousSelectedZone.value = prevSelectedZone
            } else {
                mldPreviousSelectedZone.value = null
            }

            // setValue notifies the pin, button, zone data and V2 pin mediators before this method
            // returns.
            mldSelectedZone.value = zone
        }
    }


    // Start parking functions

    fun startParking(vararg currentBookingIds: Int) {
        // Disables the parking button before anything else. The request zone wins over the
        // selected zone, and the pin falls back to the zone's point string. Extra booking ids are
        // passed through, as retry does with the current booking id.
        disableParkingButton()
        val selectedZone = ldRequestZone.value ?: ldSelectedZone.value
        val defaultCar = ldDefaultCar.value
        val defaultCard = ldDefaultCard.value
        // convertStringToLatLng may give null, and then the missing-input branch below re-enables
        // the button and returns.
        val pinPositionLatLng = mldPinPositionLatLng.value ?: MapUtils.convertStringToLatLng(selectedZone?.point)
        val eta = mldEta.value ?: 0L
        // A permit id is sent only when the default card is a PaymentSubscription.
        val tokenNoPermitId = (defaultCard as? PaymentSubscription)?.permitId

        if (selectedZone == null || defaultCar == null || defaultCard == null || pinPositionLatLng==null) {
            MyPrint.e(
                "startParking(): zone, default car, default card, or pin position is empty",
                "API"
            )
            enableParkingButton()
            return
        } else {
            // re-enable the parking button when the request fails
            launchDataLoad(true, onErrorBlock = {
                MyPrint.e("Start parking gets error!!!, enable parking button", "API")
                enableParkingButton()
            }) {
                startParkingRequest(
                    defaultCard,
                    selectedZone,
                    pinPositionLatLng,
                    defaultCar,
                    tokenNoPermitId,
                    eta,
                    currentBookingIds
                )
            }
        }
    }


    /**
     * The stored receipt logo is reset first, so a zone without images or logo leaves no logo from
     * an earlier zone. With several one_one images, the last one wins.
     */
    fun performStartParking(zone: Zone) {
        zoneRepository.saveReceiptLogoUrl("")

        // the one_one provider image is used as the parking receipt logo
        val providerImages = zone.providerImages
        if (!providerImages.isNullOrEmpty()) {
            providerImages.forEach { image ->
                if (image.sizeType == "one_one") {
                    zoneRepository.saveReceiptLogoUrl(image.logoUrl)
                }
            }
        } else {
            // without provider images, fall back on the provider logo url for the parking receipt logo

            if (!zone.providerLogoUrl.isNullOrBlank()) {
                zoneRepository.saveReceiptLogoUrl(zone.providerLogoUrl)
            }
        }

        // startParking uses the request or the selected zone; the zone passed here only supplies
        // the receipt logo.
        startParking()

    }




    private fun disableParkingButton() {
        MyPrint.d("MapViewModel: disable confirm parking button", "UI")
        // Posted, so the button state changes on the next main-thread dispatch, after startParking
        // has already moved on.
        mldIsParkingButtonEnable.postValue(false)
    }

    fun enableParkingButton() {
        MyPrint.d("MapViewModel: enable confirm parking button", "UI")
        mldIsParkingButtonEnable.postValue(true)
    }



    // Only request zones are published to Firebase and trigger a parking notification
    internal fun sendParkingDataToFirebase(serviceParking: ServiceParking) {
        if (isRequestZone(ldRequestZone.value ?: ldSelectedZone.value)) {
            // The same object is written under the user's node and the zone's node, keyed by
            // parking id. Neither write is awaited.
            FirebaseDatabase.getInstance().getReference("parkings").child("users")
                .child(serviceParking.userId.toString())
                .child(serviceParking.id.toString()).setValue(serviceParking)

            FirebaseDatabase.getInstance().getReference("parkings").child("zones")
                .child(serviceParking.zoneId.toString())
                .child(serviceParking.id.toString()).setValue(serviceParking)

            // getParkingData only starts its own load, so the notification below does not wait for
            // the new parking data.
            launchDataLoad {
                getParkingData()
                parkingRepository.sendParkingNotification(mldUserLocation.value, serviceParking.id)
            }
        } else {
            getParkingData()
        }
    }

    /**
     * Requires a last duration; the `!!` throws when none is held.
     */
    fun createGeofencingForParking(pinPositionLatLng: LatLng, parkingIdHash: String) {
        mldGeofencingReminder.value = GeofencingModel(
            pinPositionLatLng,
            ldLastDuration.value!!,
            parkingIdHash
        )
    }

    /**
     * Calls made while a stop is in progress are ignored. The flag is raised before the load and
     * cleared in its onFinishBlock.
     */
    fun endParking() {
        if (_stopParkingLoading.value == true) return
        enableStopParkingLoading()
        launchDataLoad(true, onFinishBlock = {
            disableStopParkingLoading()
        }) {
            val serviceParking = ldServiceParking.value
            // Without a known service parking, the active parking is looked up by car number first
            if (serviceParking == null) {
                // Falls back to the default car's plate when no parked car is known.
                val parkedCar = ldParkingData.value?.carNum
                val carNum = parkedCar ?: ldDefaultCar.value?.second ?: ""
                val activeParking = parkingRepository.getActiveParking(carNum)
                // A parking id of 0 is sent when no active parking is found for the car.
                val parkingResponse =
                    (parkingRepository.endParking(mldUserLocation.value, activeParking?.id ?: 0))

                withContext(Dispatchers.Main) {
                    sendEndParkingData(parkingResponse)
                }
            } else {
                val parkingResponse =
                    (parkingRepository.endParking(mldUserLocation.value, serviceParking.id))

                withContext(Dispatchers.Main) {
                    sendEndParkingDataOnce(parkingResponse)
                }
            }
        }
    }


    /**
     * V1 shows the search bar again; the V2 variant below hides it and makes the zone swipe
     * invisible instead.
     */
    fun reInitUiStates(){
        mldDarkenerVisible.postValue(false)
        mldIsSearchBarVisible.postValue(true)
    }

    fun reInitUiStatesV2(){
        mldDarkenerVisible.postValue(false)
        mldIsSearchBarVisible.postValue(false)
        setZoneSwipeVisibility(View.INVISIBLE)
    }

    fun displaySearchBarV2() {
        mldIsSearchBarVisible.postValue(true)
    }

    fun hideSearchBarV2() {
        mldIsSearchBarVisible.postValue(false)
    }

    /**
     * Autocomplete results take priority, and history shows only while there are none. Example: 0
     * results and 5 history entries gives the 5 entries, while 2 results gives only the 2 results.
     */
    private fun getSearchResultOrHistoryList(combinedSearchResultsData: CombinedSearchResultsData?): List<SearchResultEntity> {
        return if (combinedSearchResultsData != null) {
            val searchResultsList = combinedSearchResultsData.searchResultsList ?: emptyList()
            val searchHistoryList = combinedSearchResultsData.searchHistoryList ?: emptyList()
            if (searchResultsList.isEmpty()) searchHistoryList else searchResultsList
        } else {
            emptyList()
        }
    }

    fun storeSelectedSearchResult(searchResult: SearchResultEntity) {
        launchDataLoad {
            searchRepository.storeSelectedSearchResult(searchResult)
        }
    }

    /**
     * Writes the repository's LiveData with setValue, so it must be called on the main thread.
     */
    fun setSearchTarget(latLng: LatLng) {
        mldSearchTarget.value = latLng
    }

    fun updateSearchResultsList(autocompletePredictions: List<AutocompletePrediction>) {
        searchRepository.updateSearchResultsList(autocompletePredictions)
    }

    /**
     * Replaces the list with an empty one, so the combined results fall back to the search
     * history.
     */
    fun clearSearchResultsList() {
        mldSearchResultsList.value = ArrayList()
    }

    /**
     * Removes the drawn shapes, posts a sorted empty zone list and clears the last target, so the
     * next zone lookup is not skipped as a small move.
     */
    fun clearLastTargetAndZone() {
        clearZonePolygonMap()
        mldZoneList.postValue(ProcessZoneUtils.sortZone(listOf()))
        mldLastTarget.postValue(null)
    }

    fun clearLastTarget() {
        mldLastTarget.postValue(null)
    }

    /**
     * Read from the repository, where processZoneListResponse saves every new last target.
     */
    val savedLastTarget: LatLng? get() {
        return zoneRepository.getLastTarget()

    }

    /**
     * Puts the driving zone between two invisible zones and selects it at index 1. The list is
     * posted while the selection is set at once, so selection observers can run before the list
     * arrives.
     */
    fun createDrivingZone() {
        mldLastTarget.postValue(null)
        val list = arrayListOf(
            ProcessZoneUtils.createInvisibleZone(),
            ProcessZoneUtils.createDrivingZone(),
            ProcessZoneUtils.createInvisibleZone()
        )
        mldZoneList.postValue(list)
        // setSelectedZone applies its usual rules, so during a parking a driving zone with a
        // different hash is not selected.
        setSelectedZone(list[1])

    }

    /**
     * Same as createDrivingZone, but with only the driving zone, selected at index 0.
     */
    fun createDrivingZoneV2() {
        mldLastTarget.postValue(null)
        val list = arrayListOf(
            ProcessZoneUtils.createDrivingZone()
        )
        mldZoneList.postValue(list)
        setSelectedZone(list.first())

    }


    @Deprecated("will be removed")
    fun addNewLicensePlate(newLicensePlate: String) {
        launchDataLoad {
            val carResponse = userRepository.run {
                addNewLicensePlate(
                    newLicensePlate,
                    mldUserLocation.value
                )
            }
            carResponse?.run {
                // result is compared with true and false explicitly, so a null result takes
                // neither branch.
                if (this.result == true) {
                    userRepository.apply {
                        setDefaultCar(this@run.carId, newLicensePlate)
                        addNewCarToUser(this@run.carId, newLicensePlate)
                    }
                } else if (this.result == false && this.message.isNotBlank()) {
                    mldAddCarError.postValue(this.message)
                }
            }
        }
    }


    //region license plate
    fun addNewLicensePlateV1(newLicensePlate: String) {
        // The user id is read before launching, so a missing id throws in the caller rather than
        // inside the load.
        val userId = userRepository.userId!!

        launchDataLoad() {
            // A null user from the repository ends the load without touching the default car.
            val user = userRepository.addLicensePlateV1(userId, newLicensePlate) ?: return@launchDataLoad
            try {
                // The new car is found by matching its registration number in the returned user.
                // first throws NoSuchElementException when nothing matches, which the catch below
                // absorbs.
                val newCar = user.cars.asFlow().first() { it.regNo == newLicensePlate }
                userRepository.setDefaultCar(newCar.id.toString(), newCar.regNo)
                userRepository.addNewCarToUser(newCar.id.toString(), newCar.regNo)
            } catch (e: NoSuchElementException) {
                // car not found in list
            }
            // todo handle add register vehicle failed incl. logging
        }

    }

    /**
     * Only private cars can be removed; any other car, or no user, gives false.
     */
    fun canRemoveLicensePlate(id: String): Boolean = ldUser.value?.cars?.privateCars?.containsKey(id) == true

    /**
     * The V1 check asks the repository by plate rather than by car id.
     */
    fun canRemoveLicensePlateV1(licensePlate: String): Boolean = userRepository.hasCar(licensePlate)

    @Deprecated("replaced by removeLicensePlateV1()")
    fun removeLicensePlate(id: String, onFinishBlock: () -> Unit = {}) {
        userRepository.removeLicensePlate(id, ldUserLocation.value, onFinishBlock)
    }

    fun removeLicensePlateV1(licensePlate: String, onFinishBlock: () -> Unit = {}) {
        userRepository.removeLicensePlateV1(licensePlate, onFinishBlock)
    }
    //endregion

    fun deActivateCameraParking(licensePlate: String) {
        // On success the user data is reloaded through getUserData, so the car's camera parking
        // flag updates.
        launchDataLoad() {
            val cameraParkActivated = userRepository.deActivateAutoCameraParkingV1(licensePlate)
            withContext(Dispatchers.Main) {
                onCameraParkingDeactivated(cameraParkActivated)
            }
        }
    }

    fun setDefaultCar(newPair: Pair<String, String>) {
        userRepository.setDefaultCar(newPair.first, newPair.second)
    }

    /**
     * The removal runs in a load; the lists refresh only through later user data updates.
     */
    fun removePaymentCard(paymentCard: PaymentCard) {
        launchDataLoad {
            userRepository.removePaymentCardV1(paymentCard)
        }
    }

    @Deprecated("replaced by setDefaultPaymentMethod")
    fun setDefaultPaymentCard(paymentCard: PaymentCard, position: Int = -1) {
        // The repository is updated first; the list selection below changes only when a position
        // is given.
        userRepository.setDefaultPaymentCard(paymentCard)
        if (position >= 0) {
            // update isSelected to display it in UI
            val mutablePaymentCardList = ldPaymentCardList.value
            // Cards are changed in place and the same list instance is set again, so observers get
            // it. The position must lie inside the list, or get throws.
            mutablePaymentCardList?.forEach { card ->
                card?.isSelected = false
            }
            mutablePaymentCardList?.get(position)?.isSelected = true
            mldPaymentCardList.value = mutablePaymentCardList
        }
    }

    fun setDefaultPaymentMethod(paymentCard: PaymentCard, position: Int = -1) {
        userRepository.setDefaultPaymentCardV1(paymentCard)
        selectPaymentMethodAt(position)
    }

    /**
     * Positions outside the list, including the default -1, change nothing. Items are changed in
     * place and returned in a new list. Example: pos 2 of four items selects item 2 and deselects
     * every other item that carries selection.
     */
    private fun selectPaymentMethodAt(pos: Int) {
        paymentMethodsList.value?.let { oldList ->
            if (pos in 0..oldList.lastIndex) {
                val newList = oldList.mapIndexed { idx, model ->
                    when (model) {
                        is PaymentMethodUiModel.CardItem -> model.payment.isSelected = pos == idx
                        is PaymentMethodUiModel.InvoiceItem -> model.payment.isSelected = pos == idx
                        is PaymentMethodUiModel.MobileItem -> model.payment.isSelected = pos == idx
                        else -> {
                            // other items carry no selection state
                        }
                    }
                    model
                }
                // Posted, so paymentMethodsList still holds the old list object until the next
                // main-thread dispatch.
                _paymentMethodsList.postValue(newList)
            }
        }
    }

    /**
     * The parking data is fetched in a load and applyParkingData receives it on the main
     * dispatcher.
     */
    fun getParkingData() {
        launchDataLoad() {
            val parkingData = parkingRepository.getParkingData(ldUserLocation.value)
            withContext(Dispatchers.Main) {
                applyParkingData(parkingData)
            }
        }
    }


    /**
     * Stores the parking data and then derives the parking state from it. While the service
     * parking is in an update or checkout negotiation status, the current state is kept. Active
     * parkings also show the receipt, copy their duration and select the payment card the parking
     * uses.
     */
    internal fun changeParkingData(parkingData: ParkingData?) {
        if (mldParkingData.value != parkingData) {
            mldParkingData.value = parkingData
        }
        // The service parking is read after the data is stored, but its source updates through a
        // separate load, so it may still describe the previous parking.
        val rawValue = ldServiceParking.value

        parkingData?.let {
            if (parkingData.parkingIsActive) {
                //Do not switch parking state if need to handle change/extend of parking
                val status = rawValue?.statusNameToParkingStatus()
                // These eight statuses belong to an update or checkout still being settled, so the
                // state must not be reset while it runs.
                if (status != ParkingStatus.DRIVER_REQUESTS_CHECKOUT &&
                    status != ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE &&
                    status != ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE &&
                    status != ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE &&
                    status != ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE &&
                    status != ParkingStatus.PROVIDER_DECLINED_CHECKOUT &&
                    status != ParkingStatus.DRIVER_DECLINED_CHECKOUT &&
                    status != ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE
                ) {
                    parkingRepository.showParkingReceipt(parkingData.parkingIdHash)

                    // A valet parking counts as active only when it is confirmed, checked in and
                    // has no pickup request. A pickup request means waiting for pickup. Any other
                    // worker state leaves the parking state unchanged.
                    if (!parkingData.isWorkerParking) {
                        if (parkingData.isCameraParking) {
                            changeParkingState(ParkingState.ACTIVE_CAMERA_PARKING)
                        } else {
                            changeParkingState(ParkingState.ACTIVE_PARKING)
                        }
                    } else {
                        if (parkingData.workerParking.userConfirmed && parkingData.workerParking.workerCheckedIn && !parkingData.workerParking.pickupRequest.pickupRequested) {
                            changeParkingState(ParkingState.ACTIVE_VALET_PARKING)
                        } else if (parkingData.workerParking.pickupRequest.pickupRequested) {
                            changeParkingState(ParkingState.WAITING_VALET_PICK_UP)
                        }
                    }

                    setDuration(parkingData.durationMs)
                    userRepository.selectPaymentCardFromParking(parkingData)
                }
            } else if (parkingData.isRequestParking) {
                changeParkingState(ParkingState.WAITING_VALET_CHECK_IN)
            } else if (parkingData.isWorkerParking && !parkingData.workerParking.isEnded && parkingData.workerParking.userConfirmed == false) {
                changeParkingState(ParkingState.PENDING_VALET_PARKING)
            } else if (parkingData.noParkings) {
                // noParkings does not change the parking state; it only asks for the reminder
                // setup.
                _shouldSetupUseFenbevioReminder.value = true
            } else {
                //Do not change state, if need to handle parking updates or parking check-out
                when (rawValue?.statusNameToParkingStatus()) {
                    ParkingStatus.DRIVER_REQUESTS_CHECKOUT,
                    ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE,
                    ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE,
                    ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE,
                    ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE,
                    ParkingStatus.PROVIDER_DECLINED_CHECKOUT,
                    ParkingStatus.DRIVER_DECLINED_CHECKOUT,
                    ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST,
                    ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE -> {
                        //Do nothing
                    }
                    else -> {
                        if (!parkingData.parkingIsActive) {
                            changeParkingState(ParkingState.NO_PARKING)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted, so ldLastDuration still holds the previous duration for the rest of the caller's
     * code.
     */
    private fun setDuration(duration: Long) {
        mldLastDuration.postValue(duration)
    }

    /**
     * Uses setValue, so it must run on the main thread. Dropping repeats keeps every mediator that
     * lists ldParkingState from recomputing for nothing.
     */
    fun changeParkingState(parkingState: ParkingState) {
        MyPrint.d("changeParkingState(): before - parkingState = ${mldParkingState.value}", "STATE")
        if (parkingState == mldParkingState.value) {
            return
        }
        mldParkingState.value = parkingState
        MyPrint.d("changeParkingState(): after - parkingState = ${parkingState}", "STATE")
    }

    fun getZoneData(zoneId: String) {
        MyPrint.d("getZoneData(): request zone data")
        launchDataLoad {
            val zone = zoneRepository.getZoneInfo(zoneId, locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                applyZoneData(zone)
            }
        }
    }

    /**
     * Returns false, without any request, when the new end would pass the parking's maxDuration
     * hours counted from startTimeUtc. Otherwise it starts the update and returns true. Example:
     * start 10:00, now 11:00, maxDuration 2 gives a limit of 12:00, so 90 more minutes (12:30) is
     * refused.
     */
    fun updateParkingEndTime(newDuration: Long): Boolean {
        val parkingData = ldParkingData.value

        parkingData?.maxDuration?.takeIf {
            parkingData.startTimeUtc + it * 3600000 < Instant.now()
                .plusMillis(newDuration).toEpochMilli()
        }?.also {
            return false
        }

        val zone = ldRequestZone.value
        // The request is tracked only for request zones whose settings ask for confirmation of
        // duration updates.
        val needToTrack = zone != null && zone.settings?.parkingDurationUpdateConfirmation == true
        if (needToTrack) {
            FenbevioTrack.trackEvent(
                "tap_request_time_update",
                bundleOf(
                    "parking_id" to bookingId
                )
            )
        }
        launchDataLoad {
            val location = ldUserLocation.value
            // bookingId is -1 when there is no service parking, and that value is sent as it is.
            val parking: ServiceParking? =
                parkingRepository.updateEndTime(location, bookingId, newDuration)
            withContext(Dispatchers.Main) {
                MapViewModelUpdateParkingEndTime(parking, needToTrack, this@MapViewModel, newDuration).run()
            }
        }
        return true
    }

    /**
     * Minutes are cut down by integer division. Example: an end 30.5 minutes away gives 30.
     * Without parking data the current duration is 0 minus now, which is negative.
     */
    fun getBundleTimePickerForTracking(newDuration: Long): Bundle {
        val currentDuration = (ldParkingData.value?.endTimeUtc ?: 0L) - System.currentTimeMillis()
        return bundleOf(
            "current_duration_min" to currentDuration / 60000L,
            "new_duration_min" to newDuration / 60000L,
            "is_camera_parking" to ldParkingData.value?.isCameraParking
        )
    }

    /**
     * Writes only when the text differs. The value is set at once, so it must run on the main
     * thread.
     */
    fun setNotice(notice: String?) {
        if (notice != ldMapNotice.value) {
            mldMapNotice.value = notice
        }
    }

    /**
     * Stored in the zone repository, which also supplies the start value of mldLastDuration.
     */
    fun setDefaultParkingDuration(defaultParkingDuration: Long?) {
        zoneRepository.setDefaultParkingDuration(defaultParkingDuration)
    }

    fun getDefaultParkingDuration(): Long {
        return zoneRepository.getDefaultParkingDuration()
    }

    fun getParkingReceipt(): String? {
        return parkingRepository.getParkingReceipt()
    }

    /**
     * Each valet action reads the location and the parking data at run time inside its load, then
     * hands the result to its own handler on the main dispatcher.
     */
    fun cancelRequestValet() {
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isCanceled = parkingRepository.cancelValetRequest(location, parkingData)
            withContext(Dispatchers.Main) {
                CancelRequestValetUpdate(isCanceled, this@MapViewModel).run()
            }
        }
    }

    fun requestValetPickUp() {
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isPickUpRequested = parkingRepository.requestValetPickUp(location, parkingData)
            withContext(Dispatchers.Main) {
                handleValetPickUpResponse(isPickUpRequested)
            }
        }
    }

    fun cancelValetPickUp() {
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isPickUpCanceled = parkingRepository.cancelValetPickUp(location, parkingData)
            withContext(Dispatchers.Main) {
                CancelValetPickUpUpdate(isPickUpCanceled, this@MapViewModel).run()
            }
        }
    }

    fun setCurrentZoomLevel(level: Float?) {
        mldMapZoomLevel.postValue(level)
    }


    fun setNoCarFoundCounter(counter: Int) {
        mldNoCarFoundCounter.postValue(counter)
    }

    /**
     * Getting the token is asynchronous. The upload runs only on success, in a new load started
     * from the completion callback.
     */
    fun sendPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                MyPrint.d("getInstanceId failed" + task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            MyPrint.d("getInstanceId success")
            // The completion callback starts the load, so the upload is not tied to when
            // sendPushToken returned.
            launchDataLoad {
                sendPushTokenRequest(token)
            }
        }
    }

    fun confirmParking() {
        launchDataLoad(true) {
            // The payment type is chosen by the card's subtype; anything else, including no card,
            // is sent as personal.
            val card = ldDefaultCard.value
            // Payment type sent to the backend, chosen by the kind of default card
            val paymentType = when (card) {
                is PaymentCardCompany -> "company"
                is PaymentCardBusiness -> "business"
                is PaymentCardMobile -> "mobile_subscription_payment"
                else -> "personal"
            }
            // A permit id is sent only for subscription payments.
            val permitId = if (card is PaymentSubscription) card.permitId else null
            // Needs parking data with a parking id and an end time; the `!!` throws inside the
            // load otherwise.
            parkingRepository.confirmValetParking(
                ldUserLocation.value,
                ldParkingData.value?.parkingId!!,
                ldParkingData.value?.endTimeUtc!!,
                paymentType,
                permitId
            )
        }
    }

    fun loginWithMagicCode(magicCode: String?) {
        launchDataLoad {
            // The fully qualified name calls the package-level function of the same name, not this
            // method.
            com.melmetor.fenbevio.ui.maps.loginWithMagicCode(this@MapViewModel, magicCode)
        }
    }

    fun resetDefaultPaymentCard() {
        userRepository.resetDefaultPaymentCard()
    }

    @Deprecated("not use in V1")
    fun acceptLegacyAgreements() {
        launchDataLoad {
            // AcceptLegacyAgreementsUpdate receives the returned user on the main dispatcher.
            val user = userRepository.acceptLegacyAgreements(locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                AcceptLegacyAgreementsUpdate(user, this@MapViewModel).run()
            }
        }
    }

    fun onSwipeIntroOpened() {
        userRepository.setUserHasSeenSwipeIntro()
    }

    fun onRouteIntroOpened() {
        userRepository.setUserHasSeenRouteIntro()
    }

    /**
     * The default argument gives a new empty map. Posting replaces the stored map without removing
     * the shapes from the map; clearZonePolygonMap removes them first.
     */
    fun newPolygonMap(map: HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>> = HashMap()){
        if (map.isEmpty()) MyPrint.d("clear all polygon map","STATE")
        else MyPrint.d("save new polygon map (${map.size} items)","STATE")
        mldZoneShapeMap.postValue(map)
    }


    fun getDeepLinkInfo(uri: Uri?) {
        // Runs in GlobalScope, so the lookup is not cancelled when this view model is cleared.
        GlobalScope.launch {
            // Only the last path segment of the link is sent; a null uri sends null.
            promoActionsRepository.getDynamicLinkInfo(locationRepository.mldUserLocation.value, uri?.lastPathSegment)
        }
    }

    fun getAppsFlyerDeepLinkInfo(code: String?) {
        GlobalScope.launch {
            promoActionsRepository.getDynamicLinkInfo(locationRepository.mldUserLocation.value, code)
        }
    }

    fun setIsFromDynamicLink(isFromDynamicLinks: Boolean) {
        if (promoActionsRepository.mldIsFromDynamicLink.value == isFromDynamicLinks) return
        promoActionsRepository.mldIsFromDynamicLink.value = isFromDynamicLinks
    }


    /**
     * Keeps only the zone at position and marks it as the routing zone. A position outside the
     * list throws, and the zone object is changed in place.
     */
    fun routingToZone(position: Int) {
        val list = ldZoneList.value?.toMutableList()
        list?.let {
            val zone = it[position]
            zone.isRoutingZone = true
            it.clear()
            it.add(zone)
            // The list is posted, so ldZoneList keeps the full list until the next main-thread
            // dispatch.
            mldZoneList.postValue(it)
        }
    }
    fun showDarkener(show:Boolean){

        mldDarkenerVisible.value = show
    }

    fun setAccountCreated(accountCreated: Boolean) {
        userRepository.setAccountCreated(accountCreated)
    }

    fun justSearch(justSearch: Boolean) {

        mldJustSearch.value = justSearch
    }

    /**
     * The search history is deleted before the user data is cleared, both in the same load.
     */
    fun logOut() {
        launchDataLoad {
            searchRepository.deleteSearchHistory()
            userRepository.clearUserData()
        }
    }

    fun clearDynamicLinkAndSavePromoCodeData() {
        // Actions from the link response are moved into the regular promo list before the response
        // is cleared.
        ldDynamicLinkInfoNetworkResponse.value?.actionList?.let {
            promoActionsRepository.setPromoActionsList(it)
        }
        // The response and the pending promo code are cleared whether or not the response carried
        // actions.
        promoActionsRepository.clearDynamicLinkResponse()
        promoActionsRepository.clearAddPromoCode()
    }

    fun clearIsFromDynamicLink() {
        promoActionsRepository.clearIsFromDynamicLink()
    }

    fun clearStartParkingResponse() {
        // Uses setValue with null, so observers of ldStartParkingResponse must handle a null
        // parking.
        mldStartParkingResponse.value = null
    }

    fun setSearchTriggered(isTriggered: Boolean) {
        if (mldSearchTriggered.value != isTriggered) {
            mldSearchTriggered.value = isTriggered
        }
    }

    fun cancelRequest() {
        launchDataLoad {
            // The service parking is read inside the load; without one nothing is sent.
            ldServiceParking.value?.let { serviceParking ->
                val parking = parkingRepository.cancelRequest(
                    mldUserLocation.value, serviceParking.id
                )

                withContext(Dispatchers.Main) {
                    CancelRequestFirebaseSender(parking, this@MapViewModel).run()
                }
            }
        }
    }


    // Checks in to the current booking at the user's location.
    fun checkIn(){
        launchDataLoad {
            ldServiceParking.value?.let {
                val result =
                    parkingRepository
                        .checkIn(
                            mldUserLocation.value,
                            it.id
                        )
                // The result is handled on the main thread; a returned check-in is published like
                // the other parking updates.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        sendParkingDataToFirebase(result)
                    }
                }
            }
        }
    }

    /**
     * Delete booking from the api server.
     */
    fun deleteBooking(bookingId: Int = ldServiceParking.value?.id ?: 0) {
        // The default booking id is taken from the current service parking when the call is made,
        // and it is 0 when there is none.
        launchDataLoad {
            // The parking data of the booking's request is brought up to date first, so that the
            // removal of its realtime entry clears the service parking (onServiceParkingListChanged).
            val parkingData = parkingRepository.getParkingData(ldUserLocation.value)
            withContext(Dispatchers.Main) { applyParkingData(parkingData) }
            // The delete runs only after the parking data has been applied on the main dispatcher.
            parkingRepository.deleteBooking(mldUserLocation.value, bookingId)
        }
    }

    /**
     * Retry finding parking.
     */
    fun retry() {
        // Sends the current booking id as an extra booking id to startParking; without a service
        // parking nothing happens.
        ldServiceParking.value?.let {
            startParking(it.id)
        }
    }

    /**
     * Get booking id, -1 if not booked.
     */
    val bookingId: Int get() {
        return ldServiceParking.value?.id ?: -1
    }

    /**
     * Get parking request processing time.
     */
    val processingTime: Double get() {
        // Both createdOn and updatedOn must be set, because the `!!` below throws otherwise. The
        // pattern treats the trailing Z as a literal and the time is read as UTC.
        val createdOnInstant = ldServiceParking.value?.createdOn?.let { createdOn ->
            LocalDateTime.parse(
                createdOn,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        val updatedOnInstant = ldServiceParking.value?.updatedOn?.let { updatedOn ->
            LocalDateTime.parse(
                updatedOn,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        // Milliseconds become whole seconds before dividing by 60.0. Example: 150 500 ms gives 150
        // s and 2.5 minutes.
        return (updatedOnInstant!!.toEpochMilli() - createdOnInstant!!.toEpochMilli()) / 1000 / 60.0
    }

    /**
     * Get booking check in time difference
     */
    val bookingCheckInTimeDiff: Double get() {
        // Needs a start time in the same UTC format; the `!!` below throws without one.
        val startInstant = ldServiceParking.value?.startTime?.let { startTime ->
            LocalDateTime.parse(
                startTime,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        // Minutes since the start, cut down to whole seconds first. A start time in the future
        // gives a negative value.
        return (Instant.now().toEpochMilli() - startInstant!!.toEpochMilli()) / 1000 / 60.0
    }

    fun setStartParkingBundle(bundle: Bundle) {
        mldStartParkingBundle.value = bundle
    }

    fun acceptParkingUpdate() {
        // The parking and its old end time are captured before launching, so the action sees the
        // values from the moment of the call. A missing end time becomes an empty string.
        val parking = ldServiceParking.value
        val oldEndTime = parking?.endTime ?: ""
        launchDataLoad {
            AcceptParkingUpdateAction(
                parking,
                this@MapViewModel,
                oldEndTime
            ).run()
        }
    }

    fun declineParkingUpdate() {
        val parking = ldServiceParking.value
        // The decline runs in a load, and declineParkingUpdateRequest returns early without a
        // parking id.
        launchDataLoad {
            declineParkingUpdateRequest(
                parking
            )
        }
    }

    /**
     * Get whether user is new or not.
     */
    fun isNewUser(): Int {
        // Returns the repository's Int flag as it is.
        return userRepository.isUserNew
    }

    /**
     * Set user as old user.
     */
    fun setUserAsOld() {
        userRepository.setUserAsOld()
    }

    /**
     * Get user selected zone.
     */
    val selectedZone: Zone? get() {
        return ldRequestZone.value ?: ldSelectedZone.value
    }

    /**
     * Get available spot for the request zone, falling back to the selected zone when the request zone is full.
     */
    val zoneAvailableSpot: Int? get() {
        // If the request zone is full (capacity 0), the selected zone's capacity is returned.
        // Example: request 0 and selected 4 gives 4; request 3 gives 3; no request zone gives
        // null.
        return if(ldRequestZone.value != null && ldRequestZone.value!!.availableCapacity == 0)
            ldSelectedZone.value?.availableCapacity
        else ldRequestZone.value?.availableCapacity
    }

    fun followRoute(){
        mldRouteFollow.value = true
    }

    val ldSearchDurationVisible: LiveData<Int> get() {
        return mldSearchDurationVisible
    }

    fun setSearchDurationVisibility(visibility: Int) {
        mldSearchDurationVisible.postValue(visibility)
    }

    val ld3rdNavigationWedgeVisible: LiveData<Boolean> get() {
        return mld3rdNavigationWedgeVisible
    }

    fun show3rdNavigationWedge() {
        mld3rdNavigationWedgeVisible.value = true
    }


    fun hide3rdNavigationWedge() {
        mld3rdNavigationWedgeVisible.value = false
    }

    val ldFabNavigateVisible: LiveData<Boolean> get() = mldFabNavigateVisible

    fun showFabNavigation(){
        mldFabNavigateVisible.value = true
    }

    fun hideFabNavigation(){
        mldFabNavigateVisible.value = false
    }

    val ldLockMapRouting: LiveData<Boolean> get() = mldLockMapRouting

    fun lockRoutingMap(lock: Boolean) {
        mldLockMapRouting.value = lock
    }

    /**
     * Local flag only, not stored, so it resets with every new view model.
     */
    fun isFirstParking(): Boolean {
        return isFirstParking
    }

    fun clearFirstParking(){
        this.isFirstParking = false
    }

    fun markFirstParking(){
        this.isFirstParking = true
    }

    val ldPendingSelectedZoneId: LiveData<String> get() {
        return mldPendingSelectedZoneId
    }

    fun setPendingSelectedId(zoneId: String) {
        mldPendingSelectedZoneId.value = zoneId
    }

    fun markArrivalInstructionsShowed() {
        // Stores the current booking id; with no booking that is -1.
        prevBookingIdArrival = bookingId
    }

    /**
     * True whenever the booking changed since the instructions were last marked as shown.
     */
    fun isArrivalNotShowed() = prevBookingIdArrival != bookingId

    fun markDepartureInstructionsShowed() {
        prevBookingIdDeparture = bookingId
    }

    fun isDepartureNotShowed() = prevBookingIdDeparture != bookingId

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun clearShowPendingBill() {
        _showPendingBill.value = false
    }

    @Deprecated(message = "don't use anymore")
    fun requestShowPendingBill(){
        // 0 means no reminder is scheduled; any other value is a time in milliseconds.
        val nextScheduled =  userRepository.pendingBillReminder
        val now = System.currentTimeMillis()
        // Posts true when no reminder is set or its time has passed, without fetching any bills.
        if (nextScheduled == 0L || now >= nextScheduled) _showPendingBill.postValue(true)
    }

    fun clearPendingBillReminder() {
        userRepository.savePendingBillReminder(0L)
    }

    fun checkBusinessMenuNewTagHid() {
        // Only posts true, never false, so the tag stays hidden once hidden.
        if(userRepository.isEmployerInviteMenuClicked)
            _hideBusinessMenuNewTag.postValue(true)
    }

    fun hideBusinessMenuNewTag() {
        userRepository.setEmployerInviteMenuClicked()
        _hideBusinessMenuNewTag.postValue(true)
    }


    /**
     * Posts the repository's current flag. The list builders may clear that flag through
     * clearNewCompanyPaymentState.
     */
    fun checkNewCompanyPayment() {
        val isNewCompanyPayment = userRepository.isNewCompanyPayment
        _isNewCompanyPayment.postValue(isNewCompanyPayment)
    }

    /**
     * Tracks the event, clears the repository flag and posts false, which also recomputes
     * _showNewPaymentTag.
     */
    fun clearNewCompanyPaymentState() {
        FenbevioTrack.trackEvent("hide_new_payment_tag")
        userRepository.clearNewCompanyPaymentState()
        _isNewCompanyPayment.postValue(false)
    }


    /**
     * Called when the user has seen the new B2B employer card tag.
     */
    fun notifyB2bNewCardTagSeen() {
        // Clears the repository flag that marks personal cards as new in both payment lists.
        userRepository.clearB2bCardAdded()
    }

    fun addMobileSubscriptionPayment(paymentCard: PaymentCard? = null, position: Int = -1) {
        // LOADING is posted before the load starts. AddMobileSubscriptionPaymentUpdate receives
        // the result together with the card and position.
        _mobileSubsAdding.postValue(MobileSubsAdding.LOADING)
        launchDataLoad {
            val userLocation = locationRepository.mldUserLocation.value
            val result = userRepository.addMobileSubscriptionPayment(userLocation)
            withContext(Dispatchers.Main) {
                AddMobileSubscriptionPaymentUpdate(this@MapViewModel, result, paymentCard, position).run()
            }
        }
    }

    fun clearMobileSubsState() {
        _mobileSubsState.postValue(MobileSubs.NO_SET)
    }

    fun clearMobileSubsAddingState() {
        _mobileSubsAdding.postValue(MobileSubsAdding.NO_SET)
    }

    /**
     * Only an explicit false is changed; a null account-created value is left as it is.
     */
    internal fun completeSetUp() {

        // only mark the account as created when it isn't marked yet
        if(userRepository.mldAccountCreated.value == false) {
            MyPrint.d("MapViewModel - set account created: true")
            setAccountCreated(true)
        }
    }


    /**
     * Replaces the exposed LiveData; openPaymentSelection and clearPaymentSelectionOpen still
     * write the private one.
     */
    fun setPaymentSelectionOpen(isPaymentSelectionOpen: LiveData<Boolean>) {
        this.isPaymentSelectionOpen = isPaymentSelectionOpen
    }

    /**
     * Posts true; clearPaymentSelectionOpen posts false.
     */
    fun openPaymentSelection() {
        _isPaymentSelectionOpen.postValue(true)
    }

    fun clearPaymentSelectionOpen() {
        _isPaymentSelectionOpen.postValue(false)
    }

    /**
     * Each call posts a new Event, so observers that consume events react once per call.
     */
    fun zoomActiveParkingRoute() {
        _eventZoomActiveParkingRoute.postValue(Event(true))
    }



    // ---------------------------- Firebase Remote config ---------------------------------
    fun fetchFirebaseRemoteConfig() {
        // The fetched values are stored for the next startup; the only immediate effect here is
        // the update notification.
        MyPrint.d("Fetching Firebase Remote Config for the next startup...", "APP_SETUP")
        val remoteConfig = Firebase.remoteConfig
        // fetchAndActivate is asynchronous, and the listener runs when it completes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val shouldShowUI     = remoteConfig["shouldShowNewUI"].asBoolean()
                    val shouldReviewTP = remoteConfig["shouldRateOnTrustpilot"].asBoolean()
                    val shouldShowNewPriceAlert = remoteConfig["shouldShowNewPriceAlert"].asBoolean()
                    val ratingOptions = remoteConfig["ratingOptions"].asString()
                    val currentVersion = remoteConfig["currentAndroidVersion"].asLong()
                    MyPrint.d("The remote config for the next startup is fetched successfully. shouldShowNewUI = $shouldShowUI, shouldRateOnTrustpilot = $shouldReviewTP" +
                            ", shouldShowNewPriceAlert = $shouldShowNewPriceAlert" +
                            ", ratingOptions = $ratingOptions" , "APP_SETUP")
                    // Three values go to the repository. The version key only drives the update
                    // notification.
                    userRepository.addRemoteConfigTrustPilotReview(shouldReviewTP)
                    userRepository.addRemoteConfigPriceAlert(shouldShowNewPriceAlert)
                    userRepository.setRatingOptions(ratingOptions)
                    // remote version is newer than this build -> show the update notification
                    if (354L < currentVersion)  _shouldShowUpdateNotification.postValue(true)
                } else MyPrint.e("Firebase remote config fetch failed", "APP_SETUP")
            }
    }

    fun hideLocationBadge() {
        // ON hides the badge, OFF shows it, and IGNORE follows OFF. Each setter posts only when
        // the held state differs.
        if (LocationServiceState.ON != locationServiceState.value) _locationServiceState.postValue(LocationServiceState.ON) // trigger off
    }

    fun showLocationBadge() {
        // OFF is posted only from ON or IGNORE, so a badge that is already shown is not posted
        // again.
        if (LocationServiceState.OFF != locationServiceState.value) _locationServiceState.postValue(LocationServiceState.OFF) // Trigger on
    }

    fun ignoreLocationBadge() {
        // IGNORE can be reached only from OFF; from ON nothing changes.
        if (LocationServiceState.OFF == locationServiceState.value) _locationServiceState.postValue(LocationServiceState.IGNORE) // Trigger ignore
    }

    fun clearLocationRequest() {
        _requestLocation.postValue(false)
    }

    fun requestLocation() {
        _requestLocation.postValue(true)
    }

    // the var to trigger the location service listening
    fun subscribeToGpsListener(owner: LifecycleOwner, observer: Observer<GpsStatus>) {
        userRepository.gpsStatusLiveData.observe(owner, observer)
    }
    /**
     * Posts INVISIBLE only when the held state differs, so showFollowBtn turns true.
     */
    fun hideFollowButton() {
        if (FollowButtonState.INVISIBLE != _followButtonState.value) {
            MyPrint.d("Follow button state: ${_followButtonState.value} -> ${FollowButtonState.INVISIBLE}", "STATE")
            _followButtonState.postValue(FollowButtonState.INVISIBLE)
        }
    }
    // shows the follow location button unless it is set to always hide
    fun showFollowButton() {
        // The always-hide flag blocks only this method; the held state stays as it is.
        if (!_followButtonAlwaysHide) {
            if (FollowButtonState.VISIBLE != _followButtonState.value) {
                MyPrint.d("Follow button state: ${_followButtonState.value} -> ${FollowButtonState.VISIBLE}", "STATE")
                _followButtonState.postValue(FollowButtonState.VISIBLE)
            }
       }
    }

    /**
     * Calling with no argument turns always-hide off.
     */
    fun setFollowButtonAlwaysHide(alwaysHide: Boolean = false) {
        MyPrint.d("Follow button always hide: $_followButtonAlwaysHide -> $alwaysHide", "STATE")
        _followButtonAlwaysHide = alwaysHide
    }
    /**
     * Plain setter; nothing here resets the flag on its own.
     */
    fun setGpsWarningShown(isShown: Boolean) {
        _gpsWarningShown = isShown
    }

    fun isGpsWarningShown(): Boolean {
        return _gpsWarningShown
    }

    val ldHasPendingBills: LiveData<Boolean> get() {
        return userRepository.hasInvalidPayment
    }

    fun isJustSignOut(): Boolean {
        return userRepository.isJustSignOut
    }

    fun setJustSignOut(justSignOut: Boolean) {
        userRepository.setJustSignOut(justSignOut)
    }
    val openConfirmStopParking: LiveData<Event<Boolean?>>
        get() = _openConfirmStopParking
    val cancelStopParking: LiveData<Event<Boolean?>>
        get() = _cancelStopParking
    val openTimeLeftControl: LiveData<Event<Boolean?>>
        get() = _openTimeLeftControl
    val openTimeControl: LiveData<Event<Boolean?>>
        get() = _openTimeControl
    val eventOpenCameraParkingDriveToExit: LiveData<Event<Boolean>>
        get() = _eventOpenCameraParkingDriveToExit
    val openCameraTimeLeftControl: LiveData<Event<Boolean>>
        get() = _openCameraTimeLeftControl
    val eventOpenCameraTimeControl: LiveData<Event<Boolean>>
        get() = _eventOpenCameraTimeControl
    val eventStopParking: LiveData<Event<Boolean>>
        get() = _eventStopParking

    // ------------ For camera parking ----------------
    fun onStopCameraParkingClicked() {
        // Tracks 1 for camera parking and 0 otherwise.
        FenbevioTrack.trackEvent("tap_stop_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking == true) 1 else 0))
        // Camera and camera auto-stop zones open the drive-to-exit screen instead of the stop
        // flow.
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone)) _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _eventStopParking.postValue(Event(true))
    }

    fun showCameraDriveToExit() : Boolean {
        return (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))
    }

    // ----------------- normal stop parking ------------------
    fun onStopParkingClicked() {
        // Tracks the tap, then asks the screen to open the stop confirmation.
        FenbevioTrack.trackEvent("tap_stop_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking == true) 1 else 0))
        _openConfirmStopParking.postValue(Event(true))
    }

    // confirm end parking
    fun onCancelStopParkingClicked() {
        _cancelStopParking.postValue(Event(true))
    }

    /**
     * Calls made while a stop is loading are ignored. Otherwise the stop is marked as manual,
     * endParking runs, and the dialog closes at once rather than waiting for the result.
     */
    fun onConfirmStopParkingClicked() {
        MyPrint.d("Stop parking button clicked, other task loading=${stopParkingLoading.value}", "PARKING")
        if (stopParkingLoading.value != true) {
            MyPrint.d("Stopping current parking...", "PARKING")
            // With no request zone or zone settings nothing is tracked, but the stop still goes
            // ahead.
            ldRequestZone.value?.settings?.let {
                if (it.exitConfirmation) {
                    FenbevioTrack.trackEvent("tap_request_checkout", bundleOf("parking_id" to bookingId))
                } else {
                    FenbevioTrack.trackEvent("confirm_stop_parking")
                }
            }
            // Must run before endParking, so the repository records the manual stop before the end
            // request starts.
            setParkingStoppedByManually()
            endParking()
            // Posted right after endParking started its load, so the dialog closes while the
            // request is still running.
            _cancelStopParking.postValue(Event(true))// to close the dialog
        }
    }
    val closeConfirmTimeLeftDialog: LiveData<Event<Boolean?>>
        get() = _closeConfirmTimeLeftDialog
    val execConfirmTimeLeft: LiveData<Event<Boolean?>>
        get() = _execConfirmTimeLeft

    /**
     * Camera zones reach the drive-to-exit screen from this control too, instead of the time
     * control.
     */
    fun onCameraTimeLeftControlClicked() {
        FenbevioTrack.trackEvent("tap_extend_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking == true) 1 else 0))
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))  _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _openCameraTimeLeftControl.postValue(Event(true))
    }

    // --------------- For time left control
    fun onTimeLeftControlClicked() {
        // No zone check: the time left control opens for every zone type.
        FenbevioTrack.trackEvent("tap_time_left_on_active_parking")
        _openTimeLeftControl.postValue(Event(true))
    }

    // ------------ For end time control ----------------
    fun onCameraTimeControlClicked() {
        FenbevioTrack.trackEvent("tap_extend_parking", bundleOf("is_camera_parking" to if (ldParkingData.value?.isCameraParking == true) 1 else 0))
        if (isCameraZone(selectedZone) || isCameraAutoStopZone(selectedZone))  _eventOpenCameraParkingDriveToExit.postValue(Event(true))
        else _eventOpenCameraTimeControl.postValue(Event(true))
    }

    // ---------------- For time end control
    fun onTimeControlClicked() {
        FenbevioTrack.trackEvent("tap_end_time_on_active_parking")
        _openTimeControl.postValue(Event(true))
    }

    /**
     * The first tap raises the loading flag and asks the dialog to run the update. A tap while
     * loading closes the dialog instead. The flag is cleared through disableStopParkingLoading.
     */
    fun onConfirmTimeLeftClicked() {
        MyPrint.d("Time left requests to be updating...., other task loading=${_stopParkingLoading.value}", "PARKING")
        // The loading flag is shared with endParking, so a running stop also turns a tap here into
        // closing the dialog.
        if (_stopParkingLoading.value != true) {
            enableStopParkingLoading()
            _execConfirmTimeLeft.postValue(Event(true))
        } else {
            // 2nd click when last requests still on-going -> close
            _closeConfirmTimeLeftDialog.postValue(Event(true))
        }
    }
    val closeConfirmEndAtDialog: LiveData<Event<Boolean?>>
        get() = _closeConfirmEndAtDialog
    val execConfirmEndAt: LiveData<Event<Boolean?>>
        get() = _execConfirmEndAt

    /**
     * Same two-tap handling as onConfirmTimeLeftClicked, but for the end time dialog.
     */
    fun onConfirmEndAtClicked() {
        MyPrint.d("Time End requests to be updating...., other task loading=${_stopParkingLoading.value}", "PARKING")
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
        // Null and empty codes both count as invalid.
        return !code.isNullOrEmpty()
    }

    /**
     * Posted, so showDoorCode recomputes on the next main-thread dispatch.
     */
    fun setGarageDoorCode(code: String?) {
        doorCode.postValue(code)
    }
    val stopParkingLoading: LiveData<Boolean>
        get() = _stopParkingLoading
    // when user confirm to update parking time
    fun enableStopParkingLoading() {
        // Posted rather than set, so a read of stopParkingLoading right after still returns the
        // old value.
        MyPrint.d("Stop parking loading -> true", "PARKING")
        _stopParkingLoading.postValue(true)
    }

    fun disableStopParkingLoading() {
        MyPrint.d("Stop parking loading -> false", "PARKING")
        _stopParkingLoading.postValue(false)
    }
    val eventPriceAlert: LiveData<Event<Boolean>>
        get() = _eventPriceAlert
    /**
     * Returns the repository's last parking id stored with the receipt.
     */
    fun getParkingIdInReceipt() : String {
        return userRepository.lastParkingIdInReceipt
    }
    val eventLegacyDataAlert: LiveData<Event<Boolean>>
        get() = _eventLegacyDataAlert

    // ----------------------------- time in background ---------------
    fun getTimeToBackground(): Long {
        // Returns the repository's stored time; clearTimeToBackground sets it to 0.
        return userRepository.timeToBackground
    }

    fun clearTimeToBackground() {
        userRepository.setTimeToBackground(0)
    }

    // ----------------------------------- Tracking ------------------------
    fun setParkingStoppedByManually() {
        // Only records the flag in the repository; endParking is called separately.
        MyPrint.d("parking stopped by manually", "PARKING")
        userRepository.setParkingStoppedByManually()
    }

    // ------------------------------- rating
    // rating/review on TP
    fun clearTrustPilotOpening() {
        // Clears the repository flag for the rating screen.
        userRepository.setTrustPilotOpening(false)
    }

    fun isTrustPilotOpening(): Boolean {
        return userRepository.isTrustPilotOpening
    }

    // --------------------------------------------- Data ---------------------------------------------

    fun checkPriceAlertNeed() : Boolean {
        // Returns whether the price alert was posted. checkAlertsNeed uses this to show the legacy
        // data alert only when no price alert was shown.
        return if(userRepository.isPriceAlertNeed) {
            _eventPriceAlert.postValue(Event(true))
            userRepository.putPriceAlertNeed()
            true
        } else false
    }

    private fun checkLegacyData() {
        _eventLegacyDataAlert.postValue(Event(true))
    }

    /**
     * At most one of the two alerts is posted per call.
     */
    fun checkAlertsNeed() {
        if (!checkPriceAlertNeed()) {
            checkLegacyData()
        }
    }

    // -------------------- zone polygon shape -------
    fun removeZonePolygon(zoneShape: ZoneShape<Polygon, Marker, GroundOverlay>) {
        // Removes the polygon, the marker and every overlay from the map. Missing parts are
        // skipped.
        MyPrint.d("Zone ${zoneShape.zone.id}: polygon -> removed, marker -> removed", "MAP")
        zoneShape.polygon?.remove()
        zoneShape.marker?.remove()
        zoneShape.overlays?.forEach {
            it.remove()
        }
    }

    fun clearZonePolygonMap() {
        // Every drawn shape is removed from the map first, then the empty map is posted.
        mldZoneShapeMap.value?.let { map ->
            map.keys.forEach {
                map[it]?. let { removeZonePolygon(it) }
            }
        }
        // Posting an empty map is done even when there was no map before.
        newPolygonMap()
    }

    // ------------------- network status listen --------------
    fun subscribeToNetworkListener(owner: LifecycleOwner, observer: Observer<NetworkStatus>) {
        // Observes the repository's network status with the caller's lifecycle owner, so the
        // observer stops with that owner.
        userRepository.networkStatusLiveData.observe(owner,  observer)
    }

    /**
     * Removes every observer this owner has on the network status, not only the one added through
     * subscribeToNetworkListener.
     */
    fun unSubscribeToNetworkListener(owner: LifecycleOwner) {
        userRepository.networkStatusLiveData.removeObservers(owner)
    }
    val eventShimmerLoading: LiveData<Boolean>
        get() = _eventShimmerLoading

    /**
     * Posts true so the shimmer shows on the next main-thread dispatch.
     */
    fun showShimmerLoading() {
        MyPrint.d("Show shimmer loading", "UI")
        _eventShimmerLoading.postValue(true)
    }


    fun hideShimmerLoading() {
        MyPrint.d("Hide shimmer loading", "UI")
        _eventShimmerLoading.postValue(false)
    }

    /**
     * Skipped while a parking runs or the service parking is active, and when the target is within
     * 15 m of the last one. Otherwise a pending V2 request is cancelled, and the new one waits 500
     * ms, shows the shimmer and loads. Example: a last target 10 m away is skipped; 20 m starts a
     * request.
     */
    fun getZonesV2(target: LatLng) {
        mldIsTemporaryGetZone.value = false
        val serviceParking = ldServiceParking.value
        // && binds more tightly than ||, so this reads: the state is not NO_PARKING, or there is a
        // service parking and it is active.
        if (ldParkingState.value != ParkingState.NO_PARKING || serviceParking != null
            && serviceParking.statusNameToParkingState() == ParkingState.ACTIVE_PARKING) {
            return
        }

        // Both values come from the same LiveData, so the duration part of the skip check compares
        // the held duration with itself.
        val duration = ldLastDuration.value
        val previousDuration = ldLastDuration.value
        val previousLastTarget = mldLastTarget.value
        // target geodesic distance with the latest target less than 15 meter and
        // the duration diff is less than 10 sec.
        if (
            previousLastTarget != null &&
            SphericalUtil.computeDistanceBetween(previousLastTarget, target) < 15 &&
            abs(previousDuration!! - duration!!) < 10_000
        ) return

        // Unlike getZones, a running request does not block this one; it is cancelled instead.
        getZoneV2Job?.let {
            MyPrint.d("cancel previous getZone api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        // Requires a held duration; the `!!` throws without one.
        setDuration(previousDuration!!)

        // The job is stored before it runs, so the next call can cancel it during its 500 ms wait.
        getZoneV2Job = launchDataLoad {

            val data = run {
                // delay is a cancellation point, so a cancel within the first 500 ms drops the
                // request before any network call.
                delay(500)
                showShimmerLoading()
                zoneRepository.getZoneList(target, previousDuration, mldUserLocation.value)
            }
            withContext(Dispatchers.Main) {
                applyZonesV2(target, data)
            }
        }
    }

    fun getZonesWithTempDurationV2(
        duration: Long,
        updateZoneList: Boolean = false
    ) {
        // No distance or duration check here: every call cancels the previous temporary lookup.
        mldTempDurationMs.value = duration
        val tempDuration = ldLastDuration.value
        val tempTarget = ldLastTarget.value

        // The cancelled job never reaches its main dispatcher block, so only the newest lookup
        // writes location data.
        getZoneWithTempDurationJob?.let {
            MyPrint.d("cancel previous getZonesWithTempDuration api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        setDuration(duration)
        mldIsTemporaryGetZone.value = true

        getZoneWithTempDurationJob = launchDataLoad {
            // A last target is required; without one the `!!` throws inside the load. The duration
            // is read again after the wait, so the newest temporary duration is sent.
            val data = run {
                delay(500)
                showShimmerLoading()
                zoneRepository.getZoneList(tempTarget!!, mldTempDurationMs.value!!, mldUserLocation.value)
            }
            withContext(Dispatchers.Main) {
                // The location data is always replaced. The zone list is replaced only when
                // updateZoneList is true, in server order around the last target.
                mldLocationData.value = data
                if (updateZoneList) {
                    val zoneList = ProcessZoneUtils.processWithoutSort(tempTarget!!, data.zones)
                    mldZoneList.postValue(zoneList)
                }
            }
        }
    }

    fun getZonesWithTempCarNumV2() {
        // Captured before the wait, so map moves during the 500 ms do not change this lookup's
        // target.
        val tempTarget = ldLastTarget.value

        getZoneWithTempCarNumJob?.let {
            MyPrint.d("cancel previous getZoneWithTempCarNumJob api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        mldIsTemporaryGetZone.value = true

        // Same debounce as the other V2 loaders, with the current duration instead of a temporary
        // one.
        getZoneWithTempCarNumJob = launchDataLoad {
            val data = run {
                delay(500)
                showShimmerLoading()
                zoneRepository.getZoneList(tempTarget!!, mldLastDuration.value!!, mldUserLocation.value)
            }
            withContext(Dispatchers.Main) {
                // Only the location data is updated, never the zone list.
                mldLocationData.value = data
            }
        }
    }

    /**
     * Stores the response, takes the server's pin point as the new last target and persists it for
     * savedLastTarget, then posts the zones in server order. If the pin moved more than 3 m from
     * that point while the request ran, getZonesV2 is called for the pin.
     */
    internal fun processZoneListResponse(target: LatLng, responseData: LocationData){
        mldLocationData.value = responseData

        // A pin point that cannot be converted gives null. The last target is then cleared, so the
        // next lookup is never skipped as a small move.
        val selectedLatLng = MapUtils.convertStringToLatLng(responseData.bounds.pinPoint)
        val pinLatLng = mldPinPositionLatLng.value

        // setValue here lets getZonesV2 below compare the pin with this new target at once. That
        // call still skips moves under 15 m, so a pin 10 m away triggers no request.
        mldLastTarget.value = selectedLatLng
        zoneRepository.saveLastTarget(selectedLatLng)
        // Processed around the request target, not the server pin point.
        val zoneList = ProcessZoneUtils.processWithoutSort(target, responseData.zones)
        mldZoneList.postValue(zoneList)

        // the pin moved on while the request was running, so load the zones again
        if (selectedLatLng != null && pinLatLng != null &&
            SphericalUtil.computeDistanceBetween(pinLatLng, selectedLatLng) > 3) {
            getZonesV2(pinLatLng)
        }
    }

    /**
     * Same as clearLastTargetAndZone, but the empty list is posted without going through sortZone.
     */
    fun clearLastTargetAndZoneV2() {
        clearZonePolygonMap()
        mldZoneList.postValue(listOf())
        mldLastTarget.postValue(null)
    }

    val zoneSwipeVisibility: LiveData<Int> get() {
        return _zoneSwipeVisibility
    }

    /**
     * Posted, so the swipe view changes on the next main-thread dispatch.
     */
    fun setZoneSwipeVisibility(visibility: Int) {
        _zoneSwipeVisibility.postValue(visibility)
    }

    /**
     * setSearchTriggered writes only on change, so a second click before a reset sends nothing
     * new.
     */
    fun onSearchButtonClicked() {
        setSearchTriggered(true)
    }

    fun selectZoneItemAt(position: Int) {
        // Positions outside the list do nothing.
        ldZoneList.value?.let { sortedZoneList ->
            if(position < 0  || sortedZoneList.size <= position) return@let

            MyPrint.d("select a zone on the list, change location state to manual")
            // The location state switches to MANUAL before the selection is attempted.
            setLocationState(LocationState.MANUAL)

            val selectedZone = sortedZoneList[position]

            // setSelectedZone may still reject the zone during a parking, but the swipe event
            // below is tracked either way.
            setSelectedZone(selectedZone)
            // The zone id falls back to -1 and the rank is looked up by id, with an empty id when
            // the zone has none.
            FenbevioTrack.trackEvent(
                "swipe_card",
                bundleOf(
                    "displayed_zone_id" to (selectedZone.id ?: -1),
                    "recommendation_order_number" to ProcessZoneUtils.getZoneRank(
                        selectedZone.id ?: "",
                        sortedZoneList
                    ),
                    "discount_available" to if(selectedZone.hasDiscount) 1 else 0
                )
            )
            // Only the first zone type entry decides which card event is tracked.
            selectedZone.zoneType?.let {
                if(it.isNotEmpty()){
                    if (it[0] == "search_zone") {
                        FenbevioTrack.trackEvent("show_explore_parking_card")
                    } else if (it[0] == "request_parking_zone") {
                        FenbevioTrack.trackEvent("show_no_parking_here_card")
                    }
                }
            }
        }
    }

    val eventFollowUser: LiveData<Boolean> get() {
        return _eventFollowUser
    }

    /**
     * Posts false once following is done, so the next button click is a new change.
     */
    fun onFollowUserComplete() {
        _eventFollowUser.postValue(false)
    }

    /**
     * Posts true; observers start following the user and call onFollowUserComplete afterwards.
     */
    fun onFollowUserButtonClicked() {
        _eventFollowUser.postValue(true)
    }

    /////////////////////////

    val navigateStartParkingView: LiveData<Event<Boolean>> get() {
        return _navigateStartParkingView
    }

    /**
     * Each call posts a new Event, so the start parking view opens once per call.
     */
    fun openStartParking(){
        _navigateStartParkingView.postValue(Event(true))
    }





    /**
     * Instructions come straight from the zone repository for the given zone id.
     */
    fun getArrivalInstruction(zoneId: String): List<LocationInstruction> =
        zoneRepository.getZoneArrivalInstructions(zoneId)

    fun getDepartureInstruction(zoneId: String): List<LocationInstruction> =
        zoneRepository.getZoneDepartureInstructions(zoneId)
    val navigateInbox: LiveData<Event<Triple<Int, Int, String?>>>
        get() = _navigateInbox

    fun onInboxClicked() {
        // Needs a request zone, otherwise nothing happens. Sends the booking id, 1 or 0 for new
        // messages, and the zone id.
        ldRequestZone.value?.let { zone ->
            _navigateInbox.postValue(
                Event(Triple(bookingId, if (hasNewMessage.value == true) 1 else 0, zone.id))
            )
        }
    }
    val dismissBookingAcceptedTo3rdApp: LiveData<Event<Boolean>>
        get() = _dismissBookingAcceptedTo3rdApp

    fun closeBookingAcceptedTo3rdApp() {
        _dismissBookingAcceptedTo3rdApp.postValue(Event(true))
    }
    val showNotificationCenter: LiveData<Event<Boolean>>
        get() = _showNotificationCenter

    /**
     * Tracks the tap before asking the screen to open the notification center.
     */
    fun onNotificationCenterClicked() {
        FenbevioTrack.trackEvent("tap_alert_icon_on_active_parking")
        _showNotificationCenter.postValue(Event(true))
    }
    private val ldPriceBreakdownData: LiveData<ServicePriceBreakdownResponse?>
        get() = mldPriceBreakdownData
    val showPriceBreakdown: LiveData<Event<Boolean>>
        get() = _showPriceBreakdown

    /**
     * Opens the breakdown screen without requesting any data.
     */
    fun onPriceBreakdownClicked() {
        _showPriceBreakdown.postValue(Event(true))
    }
    val eventPriceBreakdownRequest: LiveData<Event<Boolean>>
        get() = _eventPriceBreakdownRequest
    private fun requestPriceBreakdown() {
        _eventPriceBreakdownRequest.postValue(Event(true))
    }

    fun onPriceBreakdownInActiveClicked() {
        // Data is requested only when nothing is loading and nothing is held.
        if (mldPriceBreakdownLoading.value != true && mldPriceBreakdownData.value == null) {
            requestPriceBreakdown()
        }
        // The breakdown screen opens in every case, even while data is still loading.
        onPriceBreakdownClicked()
    }

    fun calculatePriceBreakdown(
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // Uses the selected zone's id; without a selected zone only an error is logged.
        val licensePlateNo = mldSelectedZone.value?.id
        licensePlateNo?.let { zoneId ->
            calculatePriceBreakdown(zoneId, startTimestamp, endTimestamp)
        } ?: MyPrint.e("zone data is null -> can't calculate price breakdown", "API")
    }

    fun calculatePriceBreakdownInActive(
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // Uses the active parking's zone id instead of the selected zone.
        val licensePlateNo = ldParkingData.value?.zoneId
        licensePlateNo?.let { zoneId ->
            calculatePriceBreakdown(zoneId, startTimestamp, endTimestamp)
        } ?: MyPrint.e("parking data is null -> can't calculate price breakdown", "API")
    }

    fun calculatePriceBreakdown(
        zoneId: String,
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // The plate of the default car; without one nothing is requested.
        val licensePlateNo = ldDefaultCar.value?.second
        // Mobile and subscription cards fall under personal here, unlike in confirmParking.
        val paymentType = ldDefaultCard.value?.let {
            when (it) {
                is PaymentCardBusiness -> "business"
                is PaymentCardCompany -> "company"
                else -> "personal"
            }
        } ?: "personal"
        // A missing card gives 0, which skips the request.
        val accountPaymentMethodId = ldDefaultCard.value?.id ?: 0
        if (licensePlateNo != null && accountPaymentMethodId != 0) {
            // A previous request is cancelled and its loading flag cleared before the new one
            // starts.
            getPriceBreakdownJob?.let {
                MyPrint.d("cancel PriceBreakdown request!!!", "API")
                hidePriceBreakdownLoading()
                it.cancel()
            }
            getPriceBreakdown(
                zoneId,
                licensePlateNo,
                startTimestamp,
                endTimestamp,
                paymentType,
                accountPaymentMethodId
            )
        }
    }

    /**
     * Posted, so medPinLoading and the V2 pin model follow on the next main-thread dispatch.
     */
    private fun showPriceBreakdownLoading() =
        mldPriceBreakdownLoading.postValue(true)

    internal fun hidePriceBreakdownLoading() =
        mldPriceBreakdownLoading.postValue(false)

    fun clearPriceBreakdownResponse() =
        mldPriceBreakdownData.postValue(null)

    private fun getPriceBreakdown(
        zoneId: String,
        licensePlateNo: String,
        startTimestamp: Long,
        endTimestamp: Long,
        paymentType: String,
        accountPaymentMethodId: Int
    ) {
        // The loading flag is shown only after the wait and hidden in onFinishBlock, so a request
        // cancelled during the wait never shows loading.
        getPriceBreakdownJob = launchDataLoad(onFinishBlock = {
            hidePriceBreakdownLoading()
        }) {
            // Short debounce before the request, so rapid changes only send the last one
            delay(500)
            // Shown after the debounce, so cancelled requests do not flash the loading state.
            showPriceBreakdownLoading()
            val data = parkingRepository.getPriceBreakdown(
                locationRepository.mldUserLocation.value, zoneId, licensePlateNo,
                startTimestamp, endTimestamp, paymentType, accountPaymentMethodId
            )
            withContext(Dispatchers.Main) {
                mldPriceBreakdownData.value = data
            }
        }
    }

    /**
     * Posts true so priceBreakdownInActivePin knows a breakdown is wanted later.
     */
    fun requestPriceUpdateInActive() {
        _needPriceBreakdownLater.postValue(true)
    }

    fun clearPriceUpdateInActive() {
        _needPriceBreakdownLater.postValue(false)
    }

    /**
     * Delegates to the repository; the name's IfNeed condition lies there.
     */
    fun markInvalidPaymentMethodSeenIfNeed() {
        userRepository.markInvalidPaymentMethodSeen()
    }
    val navigateParkingHistory: LiveData<Event<Boolean>>
        get() = _navigateParkingHistory

    fun onMenuParkingHistoryClicked() {
        _navigateParkingHistory.postValue(Event(true))
    }
    val navigateCustomerSupport: LiveData<Event<Boolean>>
        get() = _navigateCustomerSupport

    fun onMenuCustomerSupportClicked() {
        _navigateCustomerSupport.postValue(Event(true))
    }
    val navigatePromotion: LiveData<Event<Boolean>>
        get() = _navigatePromotion

    private fun createPinUIModelV2(): PinUIModel {
        MyPrint.d("create a pin UI model to update price", "UI")
        // Same visibility rules as createPinUIModel, with loading taken from medPinLoading rather
        // than the zone loading flag.
        return if (ldMapState.value != MapState.DRIVING && ldMapState.value != MapState.ROUTING && ldParkingState.value == ParkingState.NO_PARKING) {
            PinUIModel().apply {
                if (ldMapState.value != MapState.TOUCHING) {
                    point = mldPinPosition.value
                }

                // Loading here follows the price breakdown, not the zone lookup.
                medPinLoading.value?.let { isLoading = it }

                // The breakdown total wins over the zone price, and both are shown in the selected
                // zone's currency. Example: a breakdown total of 4.8 shows 4.8 even when the zone
                // price is 2.5.
                ldSelectedZone.value?.let { selectedZone ->
                    price =
                        mldPriceBreakdownData.value?.let { priceBreakdown ->
                            StringUtils.formatPriceWithCurrencySymbol(
                                priceBreakdown.totalPrice, selectedZone.currency
                            )
                        }
                            ?: StringUtils.formatPriceWithCurrencySymbol(
                                selectedZone.price,
                                selectedZone.currency
                            )
                }

                // Only the first zone type entry is checked: a search zone or an animating map
                // hides the pin.
                if (ldParkingState.value == ParkingState.NO_PARKING) {
                    // Don't show the pin at search zone
                    val isSearchZone = ldSelectedZone.value?.zoneType?.let {
                        it.isNotEmpty() && it[0] == "search_zone"
                    } ?: false
                    visible = !isSearchZone && ldMapState.value != MapState.ANIMATING
                } else {
                    visible = true
                }
            }
        } else PinUIModel().apply {
            visible = false
        }
    }


    val navigatePayment: LiveData<Event<Boolean>> get() = _navigatePayment
    val navigateB2bAddingCard: LiveData<Event<Boolean>> get() = _navigateB2bAddingCard
    val navigateProfile: LiveData<Event<Boolean>> get() = _navigateProfile
    val navigateVehicles: LiveData<Event<Boolean>> get() = _navigateVehicles
    val navigateCreateAccount: LiveData<Event<Boolean>> get() = _navigateCreateAccount
    val navigateBusiness: LiveData<Event<Boolean>> get() = _navigateBusiness
    val navigateCreateAccountPlaceholder: LiveData<Event<Boolean>> get() = _navigateCreateAccountPlaceholder
    val navigateCameraParking: LiveData<Event<Boolean>> get() = _navigateCameraParking
    val closeMenu: LiveData<Event<Boolean>> get() = _closeMenu

    fun onMenuPromotionClicked() {
        _navigatePromotion.postValue(Event(true))
    }

    /**
     * Goes to B2B card adding only when showB2bAddingCardIcon holds true; null counts as false.
     */
    fun onMenuPaymentClicked() {
        val b2bEstablishedToken = showB2bAddingCardIcon.value
        if (b2bEstablishedToken == true) {
            _navigateB2bAddingCard.postValue(Event(true))
        } else {
            _navigatePayment.postValue(Event(true))
        }
    }

    fun onMenuProfileClicked() {
        _navigateProfile.postValue(Event(true))
    }

    fun onMenuVehiclesClicked() {
        _navigateVehicles.postValue(Event(true))
    }

    fun onMenuCreateAccountClicked() {
        _navigateCreateAccount.postValue(Event(true))
    }

    fun onMenuBusinessClicked() {
        _navigateBusiness.postValue(Event(true))
    }

    fun onMenuCreateAccountPlaceholderClicked() {
        _navigateCreateAccountPlaceholder.postValue(Event(true))
    }

    fun onMenuCameraParkingClicked() {
        _navigateCameraParking.postValue(Event(true))
    }

    fun onMenuClosed() {
        _closeMenu.postValue(Event(true))
    }
    val navigateStartParkingFromGpsWarning: LiveData<Event<Boolean>>
        get() = _navigateStartParkingFromGpsWarning

    fun onGpsWarningConfirmClicked() {
        // Without a selected zone nothing is tracked or posted.
        val zone = selectedZone ?: return

        // A zone without an id is tracked as -1, and the pending id then holds its string form.
        val zoneId: Any = zone.id ?: -1

        FenbevioTrack.trackEvent(
            "tap_confirm_zone_selection",
            bundleOf("selected_zone_id" to zoneId)
        )

        // setPendingSelectedId uses setValue, so this must be called on the main thread.
        setPendingSelectedId(zoneId.toString())

        _navigateStartParkingFromGpsWarning.postValue(Event(true))
    }


    // With accountId of zero or less, no request is made and onResult gets an exception.
    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        launchDataLoad {
            // The account id is read inside the load, when it runs.
            val accountId = userRepository.accountId

            // With no usable account id the callback receives an IllegalStateException on the main
            // dispatcher instead of a token.
            if (accountId > 0) {
                val response = userRepository.fetchBraintreeToken(accountId)
                withContext(Dispatchers.Main) {
                    deliverClientToken(onResult, response)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("No account id available"))
                }
            }
        }
    }

    val eventTokenRequest: LiveData<Boolean>
        get() = _eventTokenRequest


    fun onTokenRequestComplete() {
        _eventTokenRequest.postValue(true)
    }

    fun clearTokenRequestComplete() {
        _eventTokenRequest.postValue(false)
    }

    /**
     * When we open the app:
     *                        - check refresh token valid (by expired time from token)
     *                          if not, log out
     *                        - check access token exists
     *                          if not, go to refresh
     *                          if exists, validate time (expired date is valid)
     *                          if not, go to refresh
     * If access token is valid, set needed time to check access token before 1 hour expired time.
     */
    val accessTokenExpiredTimeLeft: LiveData<Long>
        get() = _accessTokenExpiredTimeLeft

    fun clearAccessTokenExpiredTimeLeft() {
        // -1 marks the time left as cleared.
        _accessTokenExpiredTimeLeft.postValue(-1)
    }

    /**
     * The refresh token is checked first, then the access token. A missing refresh token goes to
     * exchangeTokens; an expired or undecodable one logs out through onLogOutNeed.
     */
    fun checkTokens() {
        val refreshToken = userRepository.refreshToken
        if (!refreshToken.isNullOrEmpty()) {
            try {
                // check if the refresh token expired or not
                val jwtRefresh = JWT(refreshToken)
                // Only a valid refresh token leads on to the access token check.
                if (jwtRefresh.isExpired) {
                    MyPrint.e("refresh token check: refresh token expired -> log out", "TOKEN")
                    onLogOutNeed()
                } else {
                    MyPrint.d(
                        "refresh token check: refresh token valid, check access token",
                        "TOKEN"
                    )
                    // Runs only when the refresh token decodes and has not expired.
                    checkAccessTokenExpired()
                }
            } catch (e: DecodeException) {
                MyPrint.e("refresh token check: refresh token invalid -> log out", "TOKEN")
                onLogOutNeed()
                e.printStackTrace()
            }
        } else {
            MyPrint.e(
                "refresh token check: refresh token not stored, need to exchange tokens",
                "TOKEN"
            )
            // No stored refresh token starts an exchange by user id, which logs out when there is
            // no user id either.
            exchangeTokens()
        }
    }

    private fun checkAccessTokenExpired() {
        // The access token is read again from the repository rather than passed in.
        val accessToken = userRepository.accessToken
        if (!accessToken.isNullOrEmpty()) {
            try {
                // check if the access token expired or not
                val jwtAccess = JWT(accessToken)
                // Expired or undecodable access tokens lead to a refresh or a logout; only a valid
                // one reaches the time-left branch.
                if (jwtAccess.isExpired) {
                    MyPrint.e(
                        "access token check: will be expired in 1 hour, need to refresh",
                        "TOKEN"
                    )
                    refreshTokens()
                } else {
                    val tokenValidExpiredInDate = jwtAccess.expiresAt
                    // Decodes the same token again to read its userId claim.
                    val accessTokenData = JWT(jwtAccess.token)

                    // Use FenbeVio userId v1
                    accessTokenData.userId?.let {
                        MyPrint.d("user id from access token: $it", "TOKEN")
                        userRepository.storeUserIdV1(it)
                    }

                    // A valid token without an expiry date is refreshed rather than trusted.
                    if (tokenValidExpiredInDate != null) {
                        val tokenValidInDate = userRepository.getAccessTokenInvalidTimeLeft(accessToken)
                        MyPrint.d(
                            "access token valid time left: valid, date = $tokenValidExpiredInDate, time (1 hour before expired, ms) = $tokenValidInDate",
                            "TOKEN"
                        )
                        // The time left comes from the repository's own calculation on the raw
                        // token.
                        _accessTokenExpiredTimeLeft.postValue(tokenValidInDate)

                        // Signals that the token check finished with a valid access token.
                        onTokenRequestComplete()
                    } else {
                        MyPrint.e(
                            "access token check: valid, expiredAt null, need to refresh",
                            "TOKEN"
                        )
                        refreshTokens()
                    }
                }
            } catch (e: DecodeException) {
                MyPrint.e("access token check: invalid -> log out", "TOKEN")
                onLogOutNeed()
                e.printStackTrace()
            }
        } else {
            MyPrint.e("access token check: is not stored, need to refresh tokens", "TOKEN")
            refreshTokens()
        }
    }

    fun exchangeTokens() {
        // Reads the stored user id; without one the user is logged out instead of exchanging
        // tokens.
        val userId = userRepository.userId
        if (!userId.isNullOrEmpty()) {
            exchangeTokens(userId)
        } else {
            MyPrint.e("user id = $userId, log out!!!!")
            logOut()
        }
    }

    fun exchangeTokens(userId: String) {
        // handleExchangedTokens receives the response on the main dispatcher.
        launchDataLoad {


            val response = userRepository.exchangeToken(mldUserLocation.value, userId)
            withContext(Dispatchers.Main) {
                handleExchangedTokens(response)
            }
        }
    }

    /**
     * handleRefreshTokensResponse receives the response on the main dispatcher.
     */
    private fun refreshTokens(refreshToken: String) {
        launchDataLoad {
            val response = userRepository.refreshToken(mldUserLocation.value, refreshToken)
            withContext(Dispatchers.Main) {
                handleRefreshTokensResponse(response)
            }
        }
    }

    private fun refreshTokens() {
        // Does nothing when no refresh token is stored.
        userRepository.refreshToken?.let {
            refreshTokens(it)
        }
    }

    internal fun storeTokens(token: com.melmetor.fenbevio.responsemodels.Token): Boolean {
        // Both tokens must be non-empty; otherwise nothing is saved and false is returned.
        if (token.accessToken.isNotEmpty() && token.refreshToken.isNotEmpty()) {
            userRepository.saveAccessToken(token.accessToken)
            MyPrint.d("Access Token saved", "TOKEN")

            userRepository.saveRefreshToken(token.refreshToken)
            MyPrint.d("Refresh Token saved", "TOKEN")

            // Decoded after both tokens are saved, so a decode failure here still leaves them
            // stored.
            val accessTokenData = JWT(token.accessToken)

            // Use FenbeVio userId v1
            accessTokenData.userId?.let {
                MyPrint.d("user id from access token: $it", "TOKEN")
                userRepository.storeUserIdV1(it)
            }

            // True means both tokens were saved.
            return true
        }

        return false
    }

    @Deprecated("replaced by checkLegalsPending")
    fun checkLegalPending() {
        // Nothing is fetched without a stored V1 user id.
        val token = userRepository.userIdV1
        if (!token.isNullOrEmpty()) {
            launchDataLoad {
                val response = userRepository.fetchPendingTerms(token)
                withContext(Dispatchers.Main) {
                    handleLegalPendingResponse(response)
                }
            }
        }
    }


    fun checkLegalsPending() {
        launchDataLoad {
            // handlePendingLegals receives the result on the main dispatcher.
            val pendingLegals = userRepository.fetchPendingLegals()
            withContext(Dispatchers.Main) {
                handlePendingLegals(pendingLegals)
            }
        }
    }

    @Deprecated("replaced by acceptLegal")
    fun acceptLegalTerm(legalId : String, userId: String) {
        launchDataLoad {
            // AcceptLegalTermUpdate receives each response on the main dispatcher.
            val response = userRepository.acceptLegalTerms(legalId, userId)
            withContext(Dispatchers.Main) {
                AcceptLegalTermUpdate(this@MapViewModel, response).run()
            }
        }
    }

    @Deprecated("replaced by acceeptAllLegals")
    fun acceptAllLegalTerms() {
        // Without a stored V1 user id nothing is accepted and the ids are kept.
        val userId = userRepository.userIdV1
        if (!userId.isNullOrEmpty()) {
            // One load per id is started, so the acceptances run independently and in no fixed
            // order.
            for (legalId in _legalPendingIds) {
                acceptLegalTerm(legalId, userId)
            }
            // The ids are cleared right after launching, before any response arrives.
            _legalPendingIds.clear()
        }
    }

    fun markB2bAddingCardSeen() = userRepository.markB2bAddingCardSeen()

    fun acceptAllLegals() {
        // One load per pending id, each handled by AcceptLegalUpdate.
        for (legalId in _legalPendingIds) {
            acceptLegal(legalId)
        }
        // Cleared before the responses arrive, so a failed acceptance is not kept for a retry
        // here.
        _legalPendingIds.clear()
        // The repository's pending legals are cleared at once as well.
        userRepository.clearLegalsPending()
    }

    private fun acceptLegal(legalId : String) {
        launchDataLoad {
            val response = userRepository.acceptLegal(legalId)
            withContext(Dispatchers.Main) {
                AcceptLegalUpdate(this@MapViewModel, response).run()
            }
        }
    }

    fun fetchGeneralLegals() {
        // Other legal types are ignored, and a missing body becomes empty text.
        launchDataLoad {
            val generalLegals = userRepository.fetchGeneralLegals()
            // A null legals list changes nothing in the repository.
            generalLegals.legals?.forEach { legal ->
                when (legal.type) {
                    "terms_and_conditions" -> {
                        val termsConditionsText = legal.body ?: ""
                        userRepository.termsConditionsGeneral = (
                            Legal(
                                legal.id,
                                termsConditionsText,
                                legal.type
                            )
                        )
                    }
                    "privacy_policy" -> {
                        val privacyPolicyText = legal.body ?: ""
                        userRepository.privacyPolicyGeneral = (
                            Legal(
                                legal.id,
                                privacyPolicyText,
                                legal.type)
                        )
                    }
                }
            }
        }
    }

    /**
     * Both show methods ask the repository to show the stored legal of the given type.
     */
    fun showTermsAndConditions() = userRepository.showLegal(LegalType.TERMS_AND_CONDITIONS)

    fun showPrivacyPolicy() = userRepository.showLegal(LegalType.PRIVACY_POLICY)

    val termsAndPrivacyUiModel: LiveData<Event<TermsAndPrivacyInfoUiModel>>
        get() = _termsAndPrivacyUiModel

    fun initTermsAndPrivacy() {
        // The flags come from the pending legals that handlePendingLegals stored.
        val termsAndPrivacyInfo = TermsAndPrivacyInfoUiModel(
            hasNewTerms = userRepository.termsConditionsPending != null,
            hasNewPrivacy = userRepository.privacyPolicyPending != null
        )
        _termsAndPrivacyUiModel.postValue(Event(termsAndPrivacyInfo))
    }

    val remindAddPhoneNumber: LiveData<Event<Boolean>>
        get() = _remindAddPhoneNumber

    fun checkPendingBills() {
        // 0 means no reminder is scheduled.
        val pendingBillReminder = userRepository.pendingBillReminder
        val currentTime = System.currentTimeMillis()
        // At most one fetch per reminder period: the next reminder is saved as soon as the fetch
        // starts, whatever its outcome.
        if (pendingBillReminder == 0L || currentTime >= pendingBillReminder) {
            launchDataLoad {
                val bills = userRepository.fetchUnpaidBills()
                withContext(Dispatchers.Main) {
                    handleUnpaidBills(bills)
                }
            }
            // Saved outside the load, so it is set even when the fetch fails.
            userRepository.savePendingBillReminder(DateUtils.getTomorrowMidnight())
        }
    }

    val userDataForExpiringCardCheck: LiveData<UserDataWrapper?> get() = _userDataForExpiringCardCheck

    /** Request check for cards expirations asynchronously. The result is received in [userDataForExpiringCardCheck] */
    fun requestCardExpiringCheck() {
        // The answer comes through userDataForExpiringCardCheck with the next user data that has
        // at least one card.
        _checkCardExpiringNeed = true
    }

    /**
     * Both instruction flags are kept per zone id in the zone repository.
     */
    fun hasShownSelectInstructions(id: Int) = zoneRepository.hasShownSelectInstructions(id)

    fun setHasShownSelectInstructions(id: Int) = zoneRepository.setHasShownSelectInstructions(id)

    /**
     * Read-only views of mediators and loaders declared above.
     */
    val ldLegacyAgreementsModel: LiveData<LegacyAgreementsModel> get() = medLegacyAgreementsModel
    val ldZoneLoading get() = mldZoneLoading
    val ldPinPosition get() = mldPinPosition

    val ldPriceBreakdownLoading: LiveData<Boolean> get() = mldPriceBreakdownLoading


    /**
     * Creates every lateinit LiveData declared above with its start value. Members that read these
     * fields must not run during construction before this block.
     */
    init {
        // ---- for remote config -----------
        _shouldShowUpdateNotification = MutableLiveData(false)
        // -- for Location service
        _locationServiceState = MutableLiveData(LocationServiceState.OFF)
        // The casts only narrow the type; the public views are the same objects as the private
        // ones.
        locationServiceState = _locationServiceState as LiveData<LocationServiceState>
        // -- for location request
        _requestLocation = MutableLiveData(false)
        requestLocation = _requestLocation as LiveData<Boolean>
        // -- for follow button
        _followButtonState = MutableLiveData(FollowButtonState.INVISIBLE)
        followButtonState = _followButtonState as LiveData<FollowButtonState>
        // Maps VISIBLE to false and every other state to true.
        showFollowBtn = followButtonState.map { state ->
            when (state) {
                FollowButtonState.VISIBLE -> false
                else -> true
            }
        }

        // -- end parking
        _closeConfirmEndAtDialog = MutableLiveData(null)
        // Confirm and dialog events start as null rather than an Event, so observers must handle
        // null.
        _execConfirmEndAt        = MutableLiveData(null)
        _closeConfirmTimeLeftDialog = MutableLiveData(null)
        _execConfirmTimeLeft    = MutableLiveData(null)
        _openConfirmStopParking = MutableLiveData(null)
        _cancelStopParking = MutableLiveData(null)
        _openTimeLeftControl = MutableLiveData(null)
        _openTimeControl = MutableLiveData(null)

        // Camera and stop events start with no value at all.
        _eventOpenCameraParkingDriveToExit = MutableLiveData()
        _openCameraTimeLeftControl = MutableLiveData()
        _eventOpenCameraTimeControl = MutableLiveData()
        _eventStopParking = MutableLiveData()

        // --------------- door code -----------------
        doorCode = MutableLiveData("")
        // Recomputed on every door code change; null and empty both give false.
        showDoorCode = doorCode.map { isValidDoorCode(it) }

        // -------------- stop parking loading --------
        _stopParkingLoading = MutableLiveData(false)

        _eventPriceAlert = MutableLiveData()
        _eventLegacyDataAlert = MutableLiveData()

        _eventShimmerLoading = MutableLiveData()


        // Posts an empty shape map so observers start with a map rather than no value.
        newPolygonMap()
    }


    // Keeps the ids of the pending legals and their texts, and tells observers whether any legal
    // waits for acceptance.
    private fun handlePendingLegals(pendingLegals: ApiFetchLegalsPending) {
        // The ids are rebuilt from scratch on every fetch.
        _legalPendingIds.clear()
        pendingLegals.legals?.forEach { legal ->
            _legalPendingIds.add(legal.id.toString())
            // Only these two types keep their text; other types still count as pending ids.
            when (legal.type) {
                "terms_and_conditions" -> userRepository.termsConditionsPending = Legal(legal.id, legal.body ?: "", legal.type)
                "privacy_policy" -> userRepository.privacyPolicyPending = Legal(legal.id, legal.body ?: "", legal.type)
            }
        }
        // setValue here, so observers see the pending flag at once on the main thread.
        _legalPending.value = _legalPendingIds.isNotEmpty()
    }

    @Deprecated("replaced by handlePendingLegals")
    private fun handleLegalPendingResponse(response: FetchLegalsPendingResponse) {
        _legalPendingIds.clear()
        // The deprecated path keeps only the ids, without the legal texts.
        response.legals?.forEach { _legalPendingIds.add(it.id.toString()) }
        _legalPending.value = _legalPendingIds.isNotEmpty()
    }

    // Any unpaid bill asks the screen to show the pending bill.
    private fun handleUnpaidBills(bills: ApiUserBills) {
        // Only true is set; an empty or null bill list leaves the current value.
        if (!bills.bills.isNullOrEmpty()) _showPendingBill.value = true
    }

    private fun onCameraParkingDeactivated(isDeactivated: Boolean) {
        // A failed deactivation changes nothing.
        if (isDeactivated) getUserData()
    }

    private suspend fun declineParkingUpdateRequest(parking: ServiceParking?) {
        // Without a parking id nothing is sent.
        val parkingId = parking?.id ?: return
        val response = parkingRepository.declineParkingUpdate(mldUserLocation.value, parkingId)
        withContext(Dispatchers.Main) {
            // AcceptParkingUpdateFirebase receives the response on the main dispatcher.
            AcceptParkingUpdateFirebase(response, this@MapViewModel).run()
        }
    }

    /**
     * Connects the mediators declared above to their sources and to the handlers written for them.
     * It runs last, once every handler and source exists.
     */
    init {
        // All three splash sources recompute the same condition from current values.
        mldShouldCloseSplash.addSource(mldHasFirstAppData) { onSplashAppDataChanged(this, it) }
        mldShouldCloseSplash.addSource(mldUserLastLocation) { onSplashLocationChanged(this, it) }
        mldShouldCloseSplash.addSource(mldUserLocation) { onSplashLocationChanged(this, it) }

        // Six sources rebuild the legacy pin model; every callback ends in createPinUIModel.
        mldPinUIModel.addSource(ldMapState) { onPinUiStateChanged(mldPinUIModel, this, it) }
        mldPinUIModel.addSource(ldZoneList) { onPinUiListChanged(mldPinUIModel, this, it) }
        mldPinUIModel.addSource(mldPinPosition) { postPinUIModel(mldPinUIModel) }
        mldPinUIModel.addSource(ldSelectedZone) { postPinUIModel(mldPinUIModel) }
        mldPinUIModel.addSource(ldParkingState) { postPinUIModel(mldPinUIModel) }
        mldPinUIModel.addSource(mldZoneLoading) { postPinUIModel(mldPinUIModel) }

        // Realtime queries follow the user: each user change points the parking, permit and inbox
        // queries at the new user.
        mldFirebaseParking.addSource(ldUser) { onFirebaseParkingUserChanged(mldFirebaseParking, this, it) }
        mldFirebasePendingPermit.addSource(ldUser) { onFirebasePermitUserChanged(mldFirebasePendingPermit, this, it) }
        mldInboxList.addSource(ldUser) { onInboxListUserChanged(mldInboxList, this, it) }
        mldInboxData.addSource(ldUser) { onInboxDataUserChanged(mldInboxData, this, it) }
        // The inbox summary also follows the request zone, since its path includes the zone id.
        mldInboxData.addSource(ldRequestZone) { onInboxDataZoneChanged(mldInboxData, this, it) }
        // The legacy card list follows the user, while the new methods list follows the data
        // wrapper.
        mldPaymentCardList.addSource(ldUser) { onPaymentCardListUserChanged(mldPaymentCardList, this, it) }
        _paymentMethodsList.addSource(userDataController) { onPaymentMethodsWrapperChanged(_paymentMethodsList, this, it) }
        // Every user change points the service parking list at the new user.
        medServiceParkingList.addSource(ldUser) { onUserDataForServiceParkingList(medServiceParkingList) }
        // The parking state follows the service parking through onServiceParkingForParkingState.
        mldParkingState.addSource(ldServiceParking) { onServiceParkingForParkingState(it) }

        // All three states are read again from their LiveData, so any one changing rebuilds the
        // combined value.
        val updateStates = {
            medParkingAndLocationStates.value = ParkingAndLocationStatesFactory(ldParkingState.value, ldLocationState.value, ldMapState.value)
        }
        medParkingAndLocationStates.addSource(ldParkingState) { updateStates() }
        medParkingAndLocationStates.addSource(ldLocationState) { updateStates() }
        medParkingAndLocationStates.addSource(ldMapState) { updateStates() }
        // Zone and parking loading are combined into one indicator.
        val updateLoading = {
            medCombinedLoadingIndicator.value = CombinedLoadingIndicatorFactory(mldZoneLoading.value, mldParkingLoading.value)
        }
        medCombinedLoadingIndicator.addSource(mldZoneLoading) { updateLoading() }
        medCombinedLoadingIndicator.addSource(mldParkingLoading) { updateLoading() }
        // The button depends on the two mediators above, so it recomputes after they do as well as
        // on zone changes.
        val updateButton = {
            medParkingControlButtonData.value = ParkingControlButtonFactory(medParkingAndLocationStates.value, ldSelectedZone.value, medCombinedLoadingIndicator.value)
        }
        medParkingControlButtonData.addSource(medParkingAndLocationStates) { updateButton() }
        medParkingControlButtonData.addSource(ldSelectedZone) { updateButton() }
        medParkingControlButtonData.addSource(medCombinedLoadingIndicator) { updateButton() }

        // History and autocomplete results are combined, and getSearchResultOrHistoryList later
        // picks one of them.
        val updateResults = {
            medSearchResultsData.value = SearchResultsDataFactory(ldSearchHistory.value, mldSearchResultsList.value)
        }
        medSearchResultsData.addSource(ldSearchHistory) { updateResults() }
        medSearchResultsData.addSource(mldSearchResultsList) { updateResults() }
        val updateBar = {
            // The V2 data is set first, as the search UI models read it when the first one changes.
            medSearchBarDataV2.value = SearchBarDataV2Factory(mldIsSearchBarVisible.value, null, null, ldParkingState.value, ldMapState.value, mldDarkenerVisible.value)
            medSearchBarData.value = SearchBarDataFactory(mldIsSearchBarVisible.value, null, null, ldParkingState.value, ldMapState.value, mldDarkenerVisible.value)
        }
        // Only medSearchBarData gets sources; medSearchBarDataV2 is written as a side effect of
        // the same callback.
        for (source in listOf<LiveData<*>>(mldIsSearchBarVisible, ldParkingState, ldMapState, mldDarkenerVisible)) {
            medSearchBarData.addSource(source) { updateBar() }
        }
        // Shared builder for both search UI models. The given menu icon is used while a parking
        // runs or the bar is visible; otherwise the close icon. Example: no parking and a hidden
        // bar gives the close icon.
        val updateSearchUi = { menuIcon: Int, barData: CombinedSearchBarData?, target: MediatorLiveData<SearchFragmentUiModel> ->
            target.value = SearchFragmentUiModel(
                searchResults = getSearchResultOrHistoryList(medSearchResultsData.value),
                searchBarVisible = barData?.isVisible ?: true,
                hasUnreadMessage = mldHasUnreadMessage.value ?: false,
                durationValue = ldLastDuration.value,
                menuButtonIcon = if (ldParkingState.value != ParkingState.NO_PARKING || barData?.isVisible == true) menuIcon else R.drawable.ic_close_gray_24dp
            )
        }
        // Both UI models share these four sources, and each adds its own observer, so each model
        // updates on its own.
        for (source in listOf<LiveData<*>>(medSearchResultsData, medSearchBarData, mldHasUnreadMessage, ldLastDuration)) {
            medSearchFragmentUiData.addSource(source) { updateSearchUi(R.drawable.ic_menu, medSearchBarData.value, medSearchFragmentUiData) }
            medSearchFragmentUiDataV2.addSource(source) { updateSearchUi(R.drawable.ic_menu_02, medSearchBarDataV2.value, medSearchFragmentUiDataV2) }
        }

        // Both merged zone values are recomputed when either the selected zone or the request zone
        // changes.
        ldZoneData.addSource(ldSelectedZone) { ldZoneData.value = ZoneDataMerger(ldSelectedZone.value, ldRequestZone.value) }
        ldZoneData.addSource(ldRequestZone) { ldZoneData.value = ZoneDataMerger(ldSelectedZone.value, ldRequestZone.value) }
        // The request zone data feeds the instruction flags and the price breakdown UI model.
        ldRequestZoneData.addSource(ldSelectedZone) { ldRequestZoneData.value = RequestZoneDataMerger(ldSelectedZone.value, ldRequestZone.value) }
        ldRequestZoneData.addSource(ldRequestZone) { ldRequestZoneData.value = RequestZoneDataMerger(ldSelectedZone.value, ldRequestZone.value) }
        (hasDepartureInstructions as MediatorLiveData<Boolean>).addSource(ldRequestZoneData) { zone ->
            (hasDepartureInstructions as MediatorLiveData<Boolean>).value = com.melmetor.fenbevio.ui.maps.hasDepartureInstructions(zone, zoneRepository)
        }
        (hasArrivalInstruction as MediatorLiveData<Boolean>).addSource(ldRequestZoneData) { zone ->
            (hasArrivalInstruction as MediatorLiveData<Boolean>).value = hasArrivalInstructions(zone, zoneRepository)
        }
        (hasNewMessage as MediatorLiveData<Boolean>).addSource(ldInboxData) { inbox ->
            (hasNewMessage as MediatorLiveData<Boolean>).value = com.melmetor.fenbevio.ui.maps.hasNewMessage(inbox)
        }
        (showInvalidDefaultPayment as MediatorLiveData<Boolean>).addSource(ldDefaultCard) { card ->
            (showInvalidDefaultPayment as MediatorLiveData<Boolean>).value = hasInValidPayment(card)
        }
        (ldPaymentTextData as MediatorLiveData<Pair<PaymentCard?, Boolean>>).addSource(ldDefaultCard) { card ->
            // A missing card is reported as disc parking when the zone is a disc zone and a car is set.
            (ldPaymentTextData as MediatorLiveData<Pair<PaymentCard?, Boolean>>).value =
                if (card != null) Pair(card, false)
                else Pair(null, ldDefaultCar.value != null && ldSelectedZone.value?.isDiscParking == "1")
        }
        (showB2bAddingCardIcon as MediatorLiveData<Boolean>).addSource(ldUser) {
            (showB2bAddingCardIcon as MediatorLiveData<Boolean>).value =
                !userRepository.isB2bAddingCardSeen && ldUser.value?.hasOnlyCompanyPayment() ?: false
        }
        // Either flag changing recomputes the new payment tag from both current values.
        _showNewPaymentTag.addSource(isNewCompanyPayment) { _showNewPaymentTag.value = ShowNewPaymentTagPredicate(isNewCompanyPayment.value, isB2bCardAdded.value) }
        _showNewPaymentTag.addSource(isB2bCardAdded) { _showNewPaymentTag.value = ShowNewPaymentTagPredicate(isNewCompanyPayment.value, isB2bCardAdded.value) }

        // Mirrors the price breakdown loading flag with postValue, so the V2 pin follows one
        // dispatch later.
        medPinLoading.addSource(mldPriceBreakdownLoading) {
            medPinLoading.postValue(it)
            MyPrint.d("pin price loading -> $it", "UI")
        }
        // Seven sources rebuild the V2 pin model; postValue collapses several changes within one
        // dispatch into one model.
        for (source in listOf<LiveData<*>>(ldMapState, ldParkingState, ldSelectedZone, ldParkingData, mldPinPosition, medPinLoading, mldPriceBreakdownData)) {
            mldPinUIModelV2.addSource(source) { mldPinUIModelV2.postValue(createPinUIModelV2()) }
        }
        // Rebuilt when either the breakdown response or the request zone data changes.
        val updatePriceBreakdown = {
            priceBreakdownUIModel.value = MapViewModelPriceBreakdownUIModel(mldPriceBreakdownData.value, ldRequestZoneData.value)
        }
        priceBreakdownUIModel.addSource(mldPriceBreakdownData) { updatePriceBreakdown() }
        priceBreakdownUIModel.addSource(ldRequestZoneData) { updatePriceBreakdown() }
        // The inactive pin model is rebuilt from four current values whenever any of them changes.
        val updateInActivePin = {
            priceBreakdownInActivePin.value = MapViewModelPriceBreakdownInActivePin(
                _needPriceBreakdownLater.value, mldPriceBreakdownLoading.value, mldPriceBreakdownData.value, mldServiceParking.value
            )
        }
        // Each of the four sources gets its own observer that calls the same builder.
        for (source in listOf<LiveData<*>>(_needPriceBreakdownLater, mldPriceBreakdownLoading, mldPriceBreakdownData, mldServiceParking)) {
            priceBreakdownInActivePin.addSource(source) { updateInActivePin() }
        }
    }


    /**
     * Log tags used by the pin model and state logging.
     */
    companion object {
        private const val TAG_STATE = "STATE"
        private const val TAG_UI = "UI"
    }
}

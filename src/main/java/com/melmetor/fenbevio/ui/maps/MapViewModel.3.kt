package com.melmetor.fenbevio.ui.maps

import android.app.Application
import android.graphics.Point
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.ui.maps.fragments.legalagreements.LegacyAgreementsModel
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseServiceParkingListLiveData
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingModel
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import java.util.ArrayList
import java.util.HashMap

class MapViewModel(app: Application) :
	BraintreeBaseViewModel(app)
{
	var showGpsWarningFromZoneList = false

	private val userRepository: UserRepository

	/**
	 * The notice starts as an empty string rather than null.
	 */
	private val mldMapNotice by lazy { MutableLiveData<String>("") }
	val ldMapNotice: LiveData<String> = mldMapNotice

	private val ldSearchHistory: LiveData<List<SearchResultEntity>> by lazy {
		// If the repository cannot supply history, an empty list stands in, so observers always
		// get a list.
		userRepository.getSearchHistory().getOrNull()
		?: MutableLiveData(listOf())
	}

	private val mldSearchTarget by lazy { MutableLiveData<LatLng>() }
	val ldSearchTarget: LiveData<LatLng> = mldSearchTarget

	private val mldSearchResultsList by lazy { MutableLiveData<ArrayList<SearchResultEntity>>() }

	private val mldUser = MutableLiveData<UserData>()
	val ldUser: LiveData<UserData> = mldUser

	private val mldUserDeleted by lazy { MutableLiveData<Boolean>() }

	private val _userDataController = UserDataController()
	val userDataController: LiveData<UserDataWrapper>
		get() = _userDataController

	val ldAccountCreated: LiveData<Boolean>
		get() = userRepository.mldAccountCreated

	/**
	 * Every user change emits an event, Event(false) while a user is present. Observers must check
	 * the content, not just react to the emission.
	 */
	val ldPerformLogout: LiveData<Event<Boolean>> = MediatorLiveData<Event<Boolean>>().apply {
		addSource(mldUser) { userData ->
			MyPrint.d("userData = ${mldUser.value}", "USER_DATA")
			// A null user means the session is gone, so this emits Event(true) and asks for
			// logout.
			val isUserEmpty = mldUser.value == null
			if (isUserEmpty) {
				MyPrint.e("user data is null -> log out")
			}
			value = Event(isUserEmpty)
		}
		// A deletion flag of false also emits, as Event(false). This can replace a pending logout
		// event from the user source.
		addSource(mldUserDeleted) { isDeleted ->
			if (isDeleted) {
				MyPrint.e("user is deleted -> log out")
			}
			value = Event(isDeleted)
		}
	}

	val medLegacyAgreementsModel = MediatorLiveData<LegacyAgreementsModel>(null).apply {
		// A null user publishes nothing, so the last agreements model stays in place.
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

	private val mldDefaultCar: MutableLiveData<Pair<String, String>> by lazy {
		MediatorLiveData<Pair<String, String>>(null).apply {
			val onUserDataForDefaultCar: (UserData?) -> Unit = { userData ->
				MyPrint.d("ldUser, new value = ${userData.toString()}", "DEFAULT")

				val defaultCar = userData?.defaultCar

				if (defaultCar != null) {
					MyPrint.d("ldUser, new default = ${defaultCar.carNumber}, ${defaultCar.carNotes}", "DEFAULT")
					value = Pair(defaultCar.carNumber, defaultCar.carNotes)
				} else {
					MyPrint.d("ldUser, new default = null", "DEFAULT")
					// Without a default car, observers get an empty pair instead of null or the
					// previous car.
					value = Pair("", "")
				}
			}

			addSource(mldUser, onUserDataForDefaultCar)
		}
	}

	val ldDefaultCar: LiveData<Pair<String, String>> = mldDefaultCar

	private val mldRequestZone = MutableLiveData<Zone>()
	val ldRequestZone: LiveData<Zone>
		get() = mldRequestZone

	private val mldEta = MutableLiveData<Long>()
	/**
	 * This is exposed mutable under this name, so outside writers update the same data as mldEta.
	 */
	val ETA: MutableLiveData<Long>
		get() = mldEta


	// -------------------------------------------------------------------------------------------------
	// maps
	private val mldZoneLoading by lazy { MutableLiveData<Boolean>() }

	/**
	 * This is exposed as mutable, so views may write the last target directly.
	 */
	private val mldLastTarget by lazy {
		MutableLiveData<LatLng>()
	}
	val ldLastTarget: MutableLiveData<LatLng> = mldLastTarget

	private val mldLastDuration by lazy {
		MutableLiveData<Long>()
	}
	val ldLastDuration: LiveData<Long> = mldLastDuration

	private val mldPinPosition by lazy {
		MutableLiveData<Point>()
	}

	// Pin position as a LatLng instead of screen pixels
	private val mldPinPositionLatLng by lazy {
		MutableLiveData<LatLng>()
	}

	private val mldMapState by lazy { MutableLiveData<MapState>() }

	private val mldLocationState by lazy { MutableLiveData<LocationState>() }

	val ldDefaultCard: LiveData<PaymentCard>

	val ldZoneList: LiveData<List<Zone>>

	val ldSelectedZone: LiveData<Zone>

	val ldPreviousSelectedZone: LiveData<Zone>

	private val mldParkingLoading by lazy { MutableLiveData<Boolean>() }

	private val mldTempDurationMs by lazy { MutableLiveData<Long>() }

	private val mldIsTemporaryGetZone: MutableLiveData<Boolean>
	val ldIsTemporaryGetZone: LiveData<Boolean>
		get() = mldIsTemporaryGetZone

	private val mldUserLocation by lazy { MutableLiveData<Location>() }
	val ldUserLocation: LiveData<Location> = mldUserLocation

	private val mldUserLastLocation by lazy { MutableLiveData<Location>() }
	val ldUserLastLocation: LiveData<Location> = mldUserLastLocation

	private val mldZoneShapeMap by lazy { MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>() }
	val ldZoneShapeMap: LiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>> = mldZoneShapeMap

	val ldMapState: LiveData<MapState> = mldMapState

	val ldLocationState: LiveData<LocationState> = mldLocationState

	// ------------------------------------------------------------------------------------------------------------------
	private val mldParkingData by lazy { MutableLiveData<ParkingData>() }

	val ldParkingData: LiveData<ParkingData>

	private val mldServiceParking = MediatorLiveData<ServiceParking>(null).apply {
		addSource(medServiceParkingList) { list -> onServiceParkingListChanged(this, list) }
		addSource(mldParkingData) { data -> onParkingDataForServiceParking(this, data) }
	}

	val ldServiceParking: LiveData<ServiceParking>
		get() = mldServiceParking

	val ldParkingState: LiveData<ParkingState>

	val ldNoCarFoundCounter: LiveData<Int>

	private val mldLegacyAgreementsAccepted by lazy { MutableLiveData<Boolean>() }

	/**
	 * The mapping starts from false and wraps each value in an Event so it is handled once.
	 */
	val ldLegacyAgreementsAccepted: LiveData<Event<Boolean>> =
		MapFunctions.map(mldLegacyAgreementsAccepted, false) { Event(it) }

	private val mldShowSwipeIntro by lazy { MutableLiveData<Boolean>() }

	private val mldShowRouteIntro by lazy { MutableLiveData<Boolean>() }

	val ldShowSwipeIntro: MutableLiveData<Boolean> = mldShowSwipeIntro

	val ldShowRouteIntro: MutableLiveData<Boolean> = mldShowRouteIntro

	private val mldTargetLatLng: MutableLiveData<LatLng>
	val ldTargetLatLng: MutableLiveData<LatLng>
		get() = mldTargetLatLng

	private val mldGeofencingReminder = MutableLiveData<GeofencingModel>()
	val ldGeofencingReminder: LiveData<GeofencingModel>
		get() = mldGeofencingReminder

	private val mldDarkenerVisible = MutableLiveData<Boolean>()
	val ldDarkenerVisible: LiveData<Boolean>
		get() = mldDarkenerVisible

	private val mldPromoActions: MutableLiveData<List<PromoAction>>
	val ldPromoAction: LiveData<List<PromoAction>>
		get() = mldPromoActions

	val ldStartParkingResponse: LiveData<ServiceParking>

	val ldJustSearch: LiveData<Boolean>

	private val mldPendingReminderLocation = MutableLiveData<Boolean>()
	val ldPendingReminderLocation: LiveData<Boolean>
		get() = mldPendingReminderLocation

	val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse>

	val ldSearchTriggered: LiveData<Boolean> = MutableLiveData<Boolean>()

	val ldLocationData: LiveData<LocationData>

	val ldRouteFollow: LiveData<Boolean>

	fun setPendingReminder(isAccepted: Boolean) {
		// Setting the same value again is skipped, so observers are not notified twice for one
		// change.
		if (mldPendingReminderLocation.value != isAccepted) {
			mldPendingReminderLocation.value = isAccepted
		}
	}

	fun setTargetLatLng(latLng: LatLng) {
		mldTargetLatLng.value = latLng
	}

	// Switches the service parking list onto the current user's location in the database
	private fun onUserDataForServiceParkingList(serviceParkingList: FirebaseServiceParkingListLiveData) {
		// The query follows whatever user is current at call time, including null.
		serviceParkingList.setQuery(getUserServiceParkingReference(ldUser.value))
	}

	// Publishes the newest service parking unless it belongs to a different active parking
	private fun onServiceParkingListChanged(mediator: MediatorLiveData<ServiceParking>, list: List<ServiceParking>?) {
		val parkingData = ldParkingData.value
		// An empty list clears the value only when no parking is active. With an active parking,
		// the empty-list case falls through to the next check and returns, keeping the last value.
		if (list.isNullOrEmpty() && parkingData?.parkingIsActive != true) {
			mediator.value = null
			return
		}
		if (list.isNullOrEmpty()) {
			return
		}
		// A missing parking id becomes "" so the comparison below stays non-null.
		val parkingId = parkingData?.parkingId ?: ""
		// A match needs an active parking whose id equals the text of the newest entry's legacy
		// id. For example, parkingId "42" matches legacyParkingId 42. An active parking with a
		// different id leaves the current value untouched, so an older session's entry never
		// replaces it.
		if (parkingId == list.last().legacyParkingId.toString() && parkingData?.parkingIsActive == true) {
			mediator.value = list.last()
		} else if ((parkingData != null && !parkingData.parkingIsActive) || parkingData == null) {
			mediator.value = list.last()
		}
	}

	private fun onParkingDataForServiceParking(mediator: MediatorLiveData<ServiceParking>, data: ParkingData?) {
		// Null parking data is ignored, and the current service parking stays.
		if (data == null) {
			return
		}
		// The lookup runs asynchronously. Its result, possibly null, replaces whatever the list
		// source published in the meantime, so the last writer wins.
		launchDataLoad {
			mediator.value = userRepository.getServiceParking(data.parkingId)
		}
	}

	private fun onServiceParkingForParkingState(parking: ServiceParking?) {
		if (parking != null) {
			val parkingData = ldParkingData.value
			// Without parking data, the state is derived as a non-camera parking.
			changeParkingState(statusNameToParkingState(parking, parkingData != null && parkingData.isCameraParking))
		} else {
			// Losing the service parking always resets the state to NO_PARKING.
			changeParkingState(ParkingState.NO_PARKING)
		}
	}

	// Rebuilds the pin model whenever one of its sources changes
	private fun postPinUIModel(mediator: MediatorLiveData<PinUIModel>) {
		// postValue allows calls off the main thread. Several posts before the main thread runs
		// collapse into the last one.
		mediator.postValue(createPinUIModel())
	}
}

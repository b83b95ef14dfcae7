package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.uimodels.PinUIModel
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PinPriceInActiveParkingUIModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// This file is one part of the MapViewModel class, shown as an excerpt. It holds the
// price breakdown requests, the pin UI model and the navigation events of the map screen.
// Members declared in other parts and used here:
//   val ldRequestZone: LiveData<Zone>
//   private val mldPinPosition: MutableLiveData<Point>
//   val bookingId: Int
//   private val ldMapState: LiveData<MapState>
//   private val ldParkingState: LiveData<ParkingState>
//   private val ldParkingData: LiveData<ParkingData?>
class MapViewModel(
    private val zoneRepository: ZoneRepository,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository
) : BraintreeBaseViewModel() {
    private var getPriceBreakdownJob: Job? = null

    fun getArrivalInstruction(zoneId: String): List<LocationInstruction> =
        zoneRepository.getZoneArrivalInstructions(zoneId)

    fun getDepartureInstruction(zoneId: String): List<LocationInstruction> =
        zoneRepository.getZoneDepartureInstructions(zoneId)

    private val ldDefaultCar: LiveData<Pair<String, String>?> = userRepository.ldDefaultCar
    private val mldSelectedZone = MutableLiveData<Zone?>()
    private val ldDefaultCard: LiveData<PaymentCard?> = userRepository.ldDefaultCard
    /**
     * Emits the zone only when zone, car and card are all present. Otherwise it picks a car and
     * card for the zone, which should update the default car/card sources and re-run this block to
     * emit.
     */
    private val ldSelectedZone: LiveData<Zone?> = mediatorBuilder(mldSelectedZone)
        .add(ldDefaultCar)
        .add(ldDefaultCard)
        .setOnMediatorLiveData() { thisApply, zone, defaultCard, defaultCar ->
            if (zone != null && defaultCard != null && defaultCar != null) {
                thisApply.postValue(zone)
            } else if (zone != null) {
                val userAccountRegion = userRepository.getCurrentUserAccountRegion()
                if (!userAccountRegion.isNullOrBlank()) {
                    // The pair's first value is read as a zone card name and the second as a card
                    // number, used to match the user's saved payments.
                    val parkingStartingPrice = zone.getParkingStartingPrice(userAccountRegion)
                    val zoneCardName = parkingStartingPrice.first
                    val zoneCardNumber = parkingStartingPrice.second
                    val defaultPaymentCardId = defaultCar?.second?.let { defaultCarId ->
                        zone.getParkingPrice(defaultCarId, zoneCardName)?.getDefaultPaymentMethod()?.accountPaymentMethodId
                    }
                    val paymentCard = userRepository.getPayments()?.let { payments ->
                        if (defaultPaymentCardId != null) {
                            // A payment matched by id from the car's parking price comes first;
                            // the card number of the zone's starting price is only the fallback.
                            payments.find { it.id == defaultPaymentCardId } ?: payments.find { it.cardNumber == zoneCardNumber }
                        } else {
                            payments.find { it.cardNumber == zoneCardNumber }
                        }
                    }
                    // No match leaves the current card as is, so the zone is not emitted until the
                    // user has a default card.
                    if (paymentCard != null) {
                        userRepository.selectCard(paymentCard)
                    }
                    // Both car fields must be non-empty before re-selecting; the later !! calls
                    // rely on this check.
                    if (!defaultCar?.first.isNullOrEmpty() && !defaultCar?.second.isNullOrEmpty()) {
                        userRepository.selectCar(Pair(defaultCar?.first!!, defaultCar.second!!))
                    }
                }
            }
        }

    val hasNewMessage: LiveData<Boolean> = MutableLiveData()

    private val _navigateInbox = MutableLiveData<Event<Triple<Int, Int, String?>>>()
    val navigateInbox: LiveData<Event<Triple<Int, Int, String?>>>
        get() = _navigateInbox

    fun onInboxClicked() {
        // Without a requested zone the click is ignored and no navigation event is posted.
        ldRequestZone.value?.let { zone ->
            _navigateInbox.postValue(
                Event(Triple(bookingId, if (hasNewMessage.value == true) 1 else 0, zone.id))
            )
        }
    }

    private val _dismissBookingAcceptedTo3rdApp = MutableLiveData<Event<Boolean>>()
    val dismissBookingAcceptedTo3rdApp: LiveData<Event<Boolean>>
        get() = _dismissBookingAcceptedTo3rdApp

    fun closeBookingAcceptedTo3rdApp() {
        _dismissBookingAcceptedTo3rdApp.postValue(Event(true))
    }

    val showInvalidDefaultPayment: LiveData<Boolean?> = userRepository.showInvalidDefaultPayment

    private val _showNotificationCenter = MutableLiveData<Event<Boolean>>()
    val showNotificationCenter: LiveData<Event<Boolean>>
        get() = _showNotificationCenter

    fun onNotificationCenterClicked() {
        FenbevioTrack.trackEvent("tap_alert_icon_on_active_parking")
        _showNotificationCenter.postValue(Event(true))
    }


    private val mldPriceBreakdownData = MutableLiveData<ServicePriceBreakdownResponse?>()
    private val ldPriceBreakdownData: LiveData<ServicePriceBreakdownResponse?>
        get() = mldPriceBreakdownData

    private val mldPriceBreakdownLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Mirrors the loading flag so the pin model can observe it as one of its sources.
     */
    val medPinLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(mldPriceBreakdownLoading) {
            postValue(it)
            MyPrint.d("pin price loading -> $it", "UI")
        }
    }
    val ldPinUIModelV2: LiveData<PinUIModel> = MediatorLiveData<PinUIModel>().apply {
        MyPrint.d("ldPinUIModel = MediatorLiveData<PinUIModel>()", "UI")
        // Any change among these seven sources rebuilds the whole pin model, so each field is
        // always read from current values, never cached.
        addSource(ldMapState) { postValue(createPinUIModelV2()) }
        addSource(ldParkingState) { postValue(createPinUIModelV2()) }
        addSource(ldSelectedZone) { postValue(createPinUIModelV2()) }
        addSource(ldParkingData) { postValue(createPinUIModelV2()) }
        addSource(mldPinPosition) { postValue(createPinUIModelV2()) }
        addSource(medPinLoading) { postValue(createPinUIModelV2()) }
        addSource(ldPriceBreakdownData) { postValue(createPinUIModelV2()) }
    }

    private val _showPriceBreakdown = MutableLiveData<Event<Boolean>>()
    val showPriceBreakdown: LiveData<Event<Boolean>>
        get() = _showPriceBreakdown

    fun onPriceBreakdownClicked() {
        _showPriceBreakdown.postValue(Event(true))
    }

    private val _eventPriceBreakdownRequest = MutableLiveData<Event<Boolean>>()
    val eventPriceBreakdownRequest: LiveData<Event<Boolean>>
        get() = _eventPriceBreakdownRequest
    private fun requestPriceBreakdown() {
        _eventPriceBreakdownRequest.postValue(Event(true))
    }

    fun onPriceBreakdownInActiveClicked() {
        // Skips a new request while one is loading or a result is already held; the breakdown
        // screen opens either way.
        if (mldPriceBreakdownLoading.value != true && mldPriceBreakdownData.value == null) {
            requestPriceBreakdown()
        }
        onPriceBreakdownClicked()
    }

    fun calculatePriceBreakdown(
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // The local name holds the selected zone id, not a plate.
        val licensePlateNo = mldSelectedZone.value?.id
        licensePlateNo?.let { zoneId ->
            calculatePriceBreakdown(zoneId, startTimestamp, endTimestamp)
        } ?: MyPrint.e("zone data is null -> can't calculate price breakdown", "API")
    }

    fun calculatePriceBreakdownInActive(
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // Uses the zone of the running parking instead of the map-selected zone.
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
        val licensePlateNo = ldDefaultCar.value?.second
        // A null card or any other card type falls back to "personal".
        val paymentType = ldDefaultCard.value?.let {
            when (it) {
                is PaymentCardBusiness -> "business"
                is PaymentCardCompany -> "company"
                else -> "personal"
            }
        } ?: "personal"
        // Id 0 stands for no card; the request needs both a plate (the car pair's second value)
        // and a card, else it is silently skipped.
        val accountPaymentMethodId = ldDefaultCard.value?.id ?: 0
        if (licensePlateNo != null && accountPaymentMethodId != 0) {
            // A pending job is cancelled and its spinner cleared before a new one starts, so only
            // the latest time range can write the result. The old job reference stays until
            // replaced.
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

    val priceBreakdownUIModel: MediatorLiveData<PriceBreakdownUIModel> = MediatorLiveData()

    private fun showPriceBreakdownLoading() =
        mldPriceBreakdownLoading.postValue(true)

    internal fun hidePriceBreakdownLoading() =
        mldPriceBreakdownLoading.postValue(false)

    /**
     * Clearing lets the next in-active click fetch again and makes the pin fall back to the zone's
     * listed price.
     */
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
        // onComplete hides the spinner for normal ends as well as for failures, so a failed
        // request doesn't leave the pin loading.
        getPriceBreakdownJob = launchDataLoad(onComplete = {
            hidePriceBreakdownLoading()
        }) {
            // Short debounce before the request, so rapid changes only send the last one
            delay(500)
            // The spinner is shown after the delay, so a job cancelled during debounce never
            // flashes it.
            showPriceBreakdownLoading()
            val data = parkingRepository.getPriceBreakdown(
                locationRepository.mldUserLocation.value, zoneId, licensePlateNo,
                startTimestamp, endTimestamp, paymentType, accountPaymentMethodId
            )
            // Set on Main with value, not postValue, so the loading check in
            // onPriceBreakdownInActiveClicked sees the data at once.
            withContext(Dispatchers.Main) {
                mldPriceBreakdownData.value = data
            }
        }
    }

    private val _needPriceBreakdownLater = MutableLiveData<Boolean>()

    fun requestPriceUpdateInActive() {
        _needPriceBreakdownLater.postValue(true)
    }

    fun clearPriceUpdateInActive() {
        _needPriceBreakdownLater.postValue(false)
    }

    val priceBreakdownInActivePin: MediatorLiveData<PinPriceInActiveParkingUIModel> = MediatorLiveData()

    fun markInvalidPaymentMethodSeenIfNeed() {
        userRepository.markInvalidPaymentMethodSeen()
    }

    private val _navigateParkingHistory = MutableLiveData<Event<Boolean>>()
    val navigateParkingHistory: LiveData<Event<Boolean>>
        get() = _navigateParkingHistory

    fun onMenuParkingHistoryClicked() {
        _navigateParkingHistory.postValue(Event(true))
    }

    private val _navigateCustomerSupport = MutableLiveData<Event<Boolean>>()
    val navigateCustomerSupport: LiveData<Event<Boolean>>
        get() = _navigateCustomerSupport

    fun onMenuCustomerSupportClicked() {
        _navigateCustomerSupport.postValue(Event(true))
    }

    private val _navigatePromotion = MutableLiveData<Event<Boolean>>()
    val navigatePromotion: LiveData<Event<Boolean>>
        get() = _navigatePromotion

    private fun createPinUIModelV2(): PinUIModel {
        MyPrint.d("create a pin UI model to update price", "UI")
        // Only outside driving/routing and with no parking in progress does the pin get real
        // content; every other case yields a hidden pin, so no pin floats over navigation or an
        // active session.
        return if (ldMapState.value != MapState.DRIVING && ldMapState.value != MapState.ROUTING && ldParkingState.value == ParkingState.NO_PARKING) {
            PinUIModel().apply {
                // While the user touches the map the point stays null, so the pin is not moved
                // under the finger; the last position is applied once touching ends.
                if (ldMapState.value != MapState.TOUCHING) {
                    point = mldPinPosition.value
                }

                medPinLoading.value?.let { loading = it }

                // A fetched breakdown total wins over the zone's listed price; with no selected
                // zone the price stays unset.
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

                // Inside the outer branch the state is already NO_PARKING, so the else below runs
                // only if the state changes between the two reads.
                if (ldParkingState.value == ParkingState.NO_PARKING) {
                    // Don't show the pin at search zone
                    val isSearchZone = ldSelectedZone.value?.zoneType?.let {
                        // Only the first zone type decides; an empty list counts as not a search
                        // zone, so the pin stays visible.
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
}

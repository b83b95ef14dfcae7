package com.melmetor.fenbevio.ui.maps

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import com.melmetor.fenbevio.utils.MyPrint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class MapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository,
    private val userRepository: UserRepository
) : BraintreeBaseViewModel() {

    /**
     * Kept only in memory; it resets to false whenever a new view model is created.
     */
    private var isFirstParking = false

    /**
     * Selected zone to request parking for.
     */
    private val ldSelectedZone : LiveData<Zone> = MutableLiveData<Zone>()

    private val mldRouteFollow : MutableLiveData<Boolean> = MutableLiveData()
    private val mldStartParkingBundle : MutableLiveData<Bundle> = MutableLiveData()

    private val mldSearchDurationVisible : MutableLiveData<Int> = MutableLiveData()
    private val mld3rdNavigationWedgeVisible : MutableLiveData<Boolean> = MutableLiveData(false)
    val shouldSetupUseFenbevioReminder : LiveData<Boolean> = MutableLiveData()

    private val mldFabNavigateVisible : MutableLiveData<Boolean> = MutableLiveData()

    private val mldLockMapRouting : MutableLiveData<Boolean> = MutableLiveData()

    private val mldPendingSelectedZoneId: MutableLiveData<String> = MutableLiveData()

    private var prevBookingIdArrival = 0
    private var prevBookingIdDeparture = 0

    private val _showPendingBill: MutableLiveData<Boolean> = MutableLiveData()
    val showPendingBill: LiveData<Boolean> = _showPendingBill

    private val _hideBusinessMenuNewTag : MutableLiveData<Boolean> = MutableLiveData()
    val hideBusinessMenuNewTag : LiveData<Boolean> = _hideBusinessMenuNewTag

    private val _isNewCompanyPayment : MutableLiveData<Boolean> = MutableLiveData()
    private val isNewCompanyPayment : LiveData<Boolean> = _isNewCompanyPayment

    private val isB2bCardAdded : LiveData<Boolean> = MutableLiveData()

    val showNewPaymentTag : LiveData<Boolean> = MutableLiveData()

    private val _mobileSubsState: MutableLiveData<MobileSubs> = MutableLiveData()
    var mobileSubsState: LiveData<MobileSubs> = _mobileSubsState

    private val _mobileSubsAdding: MutableLiveData<MobileSubsAdding> = MutableLiveData()
    var mobileSubsAdding: LiveData<MobileSubsAdding> = _mobileSubsAdding

    private val _isPaymentSelectionOpen : MutableLiveData<Boolean> = MutableLiveData()
    private var isPaymentSelectionOpen: LiveData<Boolean> = _isPaymentSelectionOpen

    private val _eventZoomActiveParkingRoute : MutableLiveData<Event<Boolean>> = MutableLiveData()
    var eventZoomActiveParkingRoute : LiveData<Event<Boolean>> = _eventZoomActiveParkingRoute

    // Checks in to the current booking at the user's location.
    fun checkIn(){
        launchDataLoad {
            getLdServiceParking().value?.let {
                val result =
                    parkingRepository
                        .checkIn(
                            getMldUserLocation().value,
                            it.id
                        )
                // Player calls are made on the main thread; playback starts only when the check-in
                // returned a result.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        parkingRepository.playerProvider.hasMoreMediaItems = false
                        parkingRepository.playerProvider.player?.play()
                    }
                }
            }
        }
    }

    /**
     * Delete booking from the api server.
     */
    fun deleteBooking(bookingId: Int = getLdServiceParking().value?.id ?: 0) {
        launchDataLoad {
            parkingRepository.deleteBooking(getMldUserLocation().value, bookingId)
        }
    }

    /**
     * Retry finding parking.
     */
    fun retry() {
        // Nothing happens when there is no active parking to retry.
        getLdServiceParking().value?.let {
            startParking(it.id)
        }
    }

    /**
     * Get booking id, -1 if not booked.
     */
    fun getBookingId(): Int {
        // The -1 sentinel differs from the initial value 0 of the previous arrival and departure
        // ids, so with no booking the instructions still count as not shown.
        return getLdServiceParking().value?.id ?: -1
    }

    /**
     * Get parking request processing time.
     */
    fun getProcessingTime(): Double {
        val createdOnInstant = getLdServiceParking().value?.createdOn?.let { createdOn ->
            LocalDateTime.parse(
                createdOn,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        val updatedOnInstant = getLdServiceParking().value?.updatedOn?.let { updatedOn ->
            LocalDateTime.parse(
                updatedOn,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        // Both timestamps must be present and in the pattern with a literal trailing 'Z', read as
        // UTC; a missing createdOn or updatedOn throws here. Milliseconds go to whole seconds with
        // integer division before dividing by 60.0, so 150500 ms gives 150 s and 2.5 minutes.
        return (updatedOnInstant!!.toEpochMilli() - createdOnInstant!!.toEpochMilli()) / 1000 / 60.0
    }

    /**
     * Get booking check in time difference
     */
    fun getBookingCheckInTimeDiff(): Double {
        val startInstant = getLdServiceParking().value?.startTime?.let { startTime ->
            LocalDateTime.parse(
                startTime,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ).toInstant(ZoneOffset.UTC)
        }
        // Minutes from the booking start time to now, negative if the start lies in the future. A
        // missing startTime throws; 90000 ms after start gives 90 s and 1.5 minutes.
        return (Instant.now().toEpochMilli() - startInstant!!.toEpochMilli()) / 1000 / 60.0
    }

    fun setStartParkingBundle(bundle: Bundle) {
        mldStartParkingBundle.value = bundle
    }

    fun acceptParkingUpdate() {
        val parking = getLdServiceParking().value
        // The current end time is captured before the coroutine starts, so the request carries the
        // value seen when the user accepted even if the parking changes meanwhile; an empty string
        // stands in when there is no parking or no end time.
        val oldEndTime = parking?.endTime ?: ""
        launchDataLoad {
            acceptParkingUpdateRequest(
                parking,
                oldEndTime = oldEndTime
            )
        }
    }

    fun declineParkingUpdate() {
        // The parking is read before launching so the decline applies to the booking shown when
        // the user acted.
        val parking = getLdServiceParking().value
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
        return userRepository.isUserNew()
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
    fun getSelectedZone(): Zone? {
        // The request zone takes precedence; the selected zone is used only when no request zone
        // is set.
        return getLdRequestZone().value ?: ldSelectedZone.value
    }

    /**
     * Get available spot for the request zone, falling back to the selected zone when the request zone is full.
     */
    fun getZoneAvailableSpot(): Int? {
        // A request zone with zero free capacity falls back to the selected zone's capacity; with
        // no request zone the result is null.
        return if(getLdRequestZone().value != null && getLdRequestZone().value!!.availableCapacity == 0)
            ldSelectedZone.value?.availableCapacity
        else getLdRequestZone().value?.availableCapacity
    }

    fun followRoute(){
        mldRouteFollow.value = true
    }

    fun getLdSearchDurationVisible() : LiveData<Int> {
        return mldSearchDurationVisible
    }

    fun setSearchDurationVisibility(visibility: Int) {
        // postValue lets this be called from any thread; the value arrives on the main thread
        // later.
        mldSearchDurationVisible.postValue(visibility)
    }

    fun getLd3rdNavigationWedgeVisible() : LiveData<Boolean> {
        return mld3rdNavigationWedgeVisible
    }

    fun show3rdNavigationWedge() {
        mld3rdNavigationWedgeVisible.value = true
    }


    fun hide3rdNavigationWedge() {
        mld3rdNavigationWedgeVisible.value = false
    }

    fun getLdFabNavigateVisible() : LiveData<Boolean> = mldFabNavigateVisible

    fun showFabNavigation(){
        mldFabNavigateVisible.value = true
    }

    fun hideFabNavigation(){
        mldFabNavigateVisible.value = false
    }

    fun getLdLockMapRouting(): LiveData<Boolean> = mldLockMapRouting

    fun lockRoutingMap(lock: Boolean) {
        mldLockMapRouting.value = lock
    }

    fun isFirstParking(): Boolean {
        return isFirstParking
    }

    fun clearFirstParking(){
        this.isFirstParking = false
    }

    fun markFirstParking(){
        this.isFirstParking = true
    }

    fun getLdPendingSelectedZoneId(): LiveData<String> {
        return mldPendingSelectedZoneId
    }

    fun setPendingSelectedId(zoneId: String) {
        mldPendingSelectedZoneId.value = zoneId
    }

    fun markArrivalInstructionsShowed() {
        prevBookingIdArrival = getBookingId()
    }

    /**
     * True until markArrivalInstructionsShowed runs for the current booking id, so a new booking
     * shows the arrival instructions again.
     */
    fun isArrivalNotShowed() = prevBookingIdArrival != getBookingId()

    fun markDepartureInstructionsShowed() {
        prevBookingIdDeparture = getBookingId()
    }

    /**
     * Same rule as arrival, tracked separately so each instruction set is shown once per booking.
     */
    fun isDepartureNotShowed() = prevBookingIdDeparture != getBookingId()

    fun clearShowPendingBill() {
        _showPendingBill.value = false
    }

    @Deprecated(message = "don't use anymore")
    fun requestShowPendingBill(){
        val nextScheduled =  userRepository.getPendingBillReminder()
        val now = System.currentTimeMillis()
        // A stored reminder time of 0 means none is scheduled, so the bill shows right away;
        // otherwise it shows once that time has passed.
        if (nextScheduled == 0L || now >= nextScheduled) _showPendingBill.postValue(true)
    }

    fun clearPendingBillReminder() {
        // Zero is the value requestShowPendingBill treats as no scheduled reminder.
        userRepository.savePendingBillReminder(0L)
    }

    fun checkBusinessMenuNewTagHid() {
        if(userRepository.isEmployerInviteMenuClicked())
            _hideBusinessMenuNewTag.postValue(true)
    }

    fun hideBusinessMenuNewTag() {
        // The click is persisted first so checkBusinessMenuNewTagHid keeps the tag hidden later.
        userRepository.setEmployerInviteMenuClicked()
        _hideBusinessMenuNewTag.postValue(true)
    }

    fun isNewCompanyPayment(): LiveData<Boolean> {
        return isNewCompanyPayment
    }

    fun checkNewCompanyPayment() {
        val isNewCompanyPayment = userRepository.isNewCompanyPayment()
        _isNewCompanyPayment.postValue(isNewCompanyPayment)
    }

    fun clearNewCompanyPaymentState() {
        FenbevioTrack.trackEvent("hide_new_payment_tag")
        userRepository.clearNewCompanyPaymentState()
        _isNewCompanyPayment.postValue(false)
    }

    fun isB2bCardAdded(): LiveData<Boolean> {
        return isB2bCardAdded
    }

    /**
     * Called when the user has seen the new B2B employer card tag.
     */
    fun notifyB2bNewCardTagSeen() {
        userRepository.clearB2bCardAdded()
    }

    fun addMobileSubscriptionPayment(paymentCard: PaymentCard? = null, position: Int = -1) {
        // LOADING is posted before the request starts so observers can react while it runs.
        _mobileSubsAdding.postValue(MobileSubsAdding.LOADING)
        launchDataLoad {
            val userLocation = locationRepository.getMldUserLocation().value
            val result = userRepository.addMobileSubscriptionPayment(userLocation)
            // The result is handled on the main thread together with the card and list position
            // the caller passed; -1 is the default position when none is given.
            withContext(Dispatchers.Main) {
                addMobileSubscriptionResult(result, paymentCard, position)
            }
        }
    }

    fun clearMobileSubsState() {
        _mobileSubsState.postValue(MobileSubs.NO_SET)
    }

    fun clearMobileSubsAddingState() {
        _mobileSubsAdding.postValue(MobileSubsAdding.NO_SET)
    }

    internal fun completeSetUp() {

        // only mark the account as created when it isn't marked yet
        if(userRepository.getMldAccountCreated().value == false) {
            MyPrint.d("MapViewModel - set account created: true")
            setAccountCreated(true)
        }
    }

    fun isPaymentSelectionOpen(): LiveData<Boolean> {
        return isPaymentSelectionOpen
    }

    /**
     * Replaces the exposed LiveData, so openPaymentSelection and clearPaymentSelectionOpen no
     * longer reach observers of isPaymentSelectionOpen after this call.
     */
    fun setPaymentSelectionOpen(isPaymentSelectionOpen: LiveData<Boolean>) {
        this.isPaymentSelectionOpen = isPaymentSelectionOpen
    }

    fun openPaymentSelection() {
        _isPaymentSelectionOpen.postValue(true)
    }

    fun clearPaymentSelectionOpen() {
        _isPaymentSelectionOpen.postValue(false)
    }

    fun zoomActiveParkingRoute() {
        // Wrapped in Event so observers can handle the zoom request once rather than again on each
        // re-subscription.
        _eventZoomActiveParkingRoute.postValue(Event(true))
    }
}

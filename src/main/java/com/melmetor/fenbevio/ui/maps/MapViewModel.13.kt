package com.melmetor.fenbevio.ui.maps

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.uimodels.SearchFragmentUiModel
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs

class MapViewModel : BraintreeBaseViewModel() {

    private val mldZoneList: MutableLiveData<List<Zone>>
    private val ldLastTarget: MutableLiveData<LatLng>
    private val ldLastDuration: LiveData<Long>
    private val ldZoneList: LiveData<List<Zone>>
    private val ldParkingState: LiveData<ParkingState>
    private val mldLocationData: MutableLiveData<LocationData>
    private val mldIsTemporaryGetZone: MutableLiveData<Boolean>
    private val ldRequestZoneData: MediatorLiveData<Zone>
    private val zoneRepository: ZoneRepository
    private val _eventShimmerLoading: MutableLiveData<Boolean>
    private val _zoneSwipeVisibility: MutableLiveData<Int>
    private val ldSelectedZone: LiveData<Zone?>
    private val _eventFollowUser: MutableLiveData<Boolean>
    private val _navigateStartParkingView: MutableLiveData<Event<Boolean>>

    private var getZoneV2Job: Job? = null
    private var getZoneWithTempDurationJob: Job? = null
    private var getZoneWithTempCarNumJob: Job? = null

    fun hideShimmerLoading() {
        MyPrint.d("Hide shimmer loading", "UI")
        // postValue lets this be called from any thread; the value arrives on the main thread
        // later.
        _eventShimmerLoading.postValue(false)
    }

    /**
     * Does nothing while a parking is in progress, either by the local parking state or by an
     * active service parking, so the map keeps its zones while the user is parked.
     */
    fun getZonesV2(target: LatLng) {
        // False marks the result as the regular zone load, while the temp-duration and
        // temp-car-number loads set it to true.
        mldIsTemporaryGetZone.value = false
        val serviceParking = getLdServiceParking().value
        if (ldParkingState.value != ParkingState.NO_PARKING || serviceParking != null
            && serviceParking.statusNameToParkingState() == ParkingState.ACTIVE_PARKING) {
            return
        }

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

        // Only the newest request may deliver zones; an older one still in flight would otherwise
        // overwrite the list with results for a previous position.
        getZoneV2Job?.let {
            MyPrint.d("cancel previous getZone api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        setDuration(previousDuration!!)

        getZoneV2Job = launchDataLoad {

            val data = run {
                // Together with cancelling the previous job, this half-second wait debounces map
                // moves: calls arriving within 500 ms cancel each other before any network
                // request, and only the last one reaches the repository.
                delay(500)
                showShimmerLoading()
                zoneRepository.getZoneList(target, previousDuration, mldUserLocation.value)
            }
            // LiveData.value may only be set on the main thread, and processZoneListResponse
            // assigns it directly.
            withContext(Dispatchers.Main) {
                processZoneListResponse(target, data)
            }
        }
    }

    fun getZonesWithTempDurationV2(
        duration: Long,
        updateZoneList: Boolean = false
    ) {
        // Stored before launching so that the coroutine, reading it after the delay, uses the
        // latest duration even if this is called again.
        mldTempDurationMs.value = duration
        val tempDuration = ldLastDuration.value
        // The target is captured at call time, so a later pin move does not change which location
        // this request is for.
        val tempTarget = ldLastTarget.value

        getZoneWithTempDurationJob?.let {
            MyPrint.d("cancel previous getZonesWithTempDuration api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        setDuration(duration)
        mldIsTemporaryGetZone.value = true

        getZoneWithTempDurationJob = launchDataLoad {
            val data = run {
                delay(500)
                showShimmerLoading()
                zoneRepository.getZoneList(tempTarget!!, mldTempDurationMs.value!!, mldUserLocation.value)
            }
            withContext(Dispatchers.Main) {
                mldLocationData.value = data
                // The zone list is replaced only on request; otherwise only the location data
                // changes and the current cards stay in place.
                if (updateZoneList) {
                    val zoneList = ProcessZoneUtils.processWithoutSort(tempTarget!!, data.zones)
                    mldZoneList.postValue(zoneList)
                }
            }
        }
    }

    fun getZonesWithTempCarNumV2() {
        val tempTarget = ldLastTarget.value

        getZoneWithTempCarNumJob?.let {
            MyPrint.d("cancel previous getZoneWithTempCarNumJob api call", "API")
            it.cancel()
        }

        mldZoneLoading.value = true
        mldIsTemporaryGetZone.value = true

        getZoneWithTempCarNumJob = launchDataLoad {
            val data = run {
                delay(500)
                showShimmerLoading()
                // The duration is read after the delay, so it reflects any change made while the
                // request was waiting.
                zoneRepository.getZoneList(tempTarget!!, mldLastDuration.value!!, mldUserLocation.value)
            }
            withContext(Dispatchers.Main) {
                mldLocationData.value = data
            }
        }
    }

    private fun processZoneListResponse(target: LatLng, responseData: LocationData){
        mldLocationData.value = responseData

        val selectedLatLng = MapUtils.convertStringToLatLng(responseData.bounds.pinPoint)
        val pinLatLng = mldPinPositionLatLng.value

        // The stored last target is the pin point returned by the server, not the requested
        // target, and the 15 m and 10 s skip check in getZonesV2 compares against it.
        mldLastTarget.value = selectedLatLng
        zoneRepository.saveLastTarget(selectedLatLng)
        val zoneList = ProcessZoneUtils.processWithoutSort(target, responseData.zones)
        mldZoneList.postValue(zoneList)

        // the pin moved on while the request was running, so load the zones again
        if (selectedLatLng != null && pinLatLng != null &&
            SphericalUtil.computeDistanceBetween(pinLatLng, selectedLatLng) > 3) {
            getZonesV2(pinLatLng)
        }
    }

    fun clearLastTargetAndZoneV2() {
        clearZonePolygonMap()
        // Clearing the last target disables the skip check, so the next getZonesV2 call always
        // loads even at the same position.
        mldZoneList.postValue(listOf())
        mldLastTarget.postValue(null)
    }

    fun getZoneSwipeVisibility(): LiveData<Int> {
        return _zoneSwipeVisibility
    }

    fun setZoneSwipeVisibility(visibility: Int) {
        _zoneSwipeVisibility.postValue(visibility)
    }

    fun onSearchButtonClicked() {
        setSearchTriggered(true)
    }

    fun selectZoneItemAt(position: Int) {
        ldZoneList.value?.let { sortedZoneList ->
            if(position < 0  || sortedZoneList.size <= position) return@let

            MyPrint.d("select a zone on the list, change location state to manual")
            setLocationState(LocationState.MANUAL)

            val selectedZone = sortedZoneList[position]

            setSelectedZone(selectedZone)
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
            selectedZone.zoneType?.let {
                if(it.isNotEmpty()){
                    // Only the first zone type decides which card event is tracked; other entries
                    // are ignored.
                    if (it[0] == "search_zone") {
                        FenbevioTrack.trackEvent("show_explore_parking_card")
                    } else if (it[0] == "request_parking_zone") {
                        FenbevioTrack.trackEvent("show_no_parking_here_card")
                    }
                }
            }
        }
    }

    fun getEventFollowUser(): LiveData<Boolean> {
        return _eventFollowUser
    }

    fun onFollowUserComplete() {
        _eventFollowUser.postValue(false)
    }

    fun onFollowUserButtonClicked() {
        _eventFollowUser.postValue(true)
    }

    private val ldSearchFragmentUiDataV2: MediatorLiveData<SearchFragmentUiModel>

    fun getLdSearchFragmentUiDataV2(): MediatorLiveData<SearchFragmentUiModel> {
        return ldSearchFragmentUiDataV2
    }

    /**
     *
     *
     * ======================Payment related codes===========================
     *
     */

    private val ldDefaultCar: LiveData<Pair<String, String>>

    /**
     * Recomputed only when the local card changes; the default car and selected zone are read at
     * that moment and are not observed, so changes to them alone do not update this value.
     */
    private val ldPaymentTextData: LiveData<Pair<PaymentCard?,Boolean>> = ldLocalCard.map { card ->
        if (card != null) {
            Pair(card, false)
        } else {
            if (ldDefaultCar.value != null && ldSelectedZone.value?.isDiscParking == "1") {
                Pair(null, true)
            }else {
                Pair(null, false)
            }
        }
    }
    fun getLdPaymentTextData(): LiveData<Pair<PaymentCard?,Boolean>> {
        return ldPaymentTextData
    }
    /////////////////////////

    fun getNavigateStartParkingView(): LiveData<Event<Boolean>> {
        return _navigateStartParkingView
    }

    fun openStartParking(){
        // Wrapped in Event so the navigation is handled once and not repeated when an observer
        // resubscribes.
        _navigateStartParkingView.postValue(Event(true))
    }
    private val ldZoneData: MediatorLiveData<Zone?>
    fun getLdZoneData(): MediatorLiveData<Zone?> {
        return ldZoneData
    }

    fun getLdRequestZoneData(): MediatorLiveData<Zone> {
        return ldRequestZoneData
    }

    private val hasDepartureInstructions: LiveData<Boolean> = ldSelectedZone.map { zone ->
        MyPrint.d("Checking departure instructions for ${zone?.id}")
        hasDepartureInstructions(zone, zoneRepository)
    }

    fun getHasDepartureInstructions(): LiveData<Boolean> {
        return hasDepartureInstructions
    }

    private val hasArrivalInstruction: LiveData<Boolean> = ldSelectedZone.map { zone ->
        MyPrint.d("Checking arrival instructions for ${zone?.id}")
        hasArrivalInstructions(zone, zoneRepository)
    }

    fun getHasArrivalInstruction(): LiveData<Boolean> {
        return hasArrivalInstruction
    }
}

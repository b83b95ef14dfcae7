package com.melmetor.fenbevio.ui.maps

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.ui.maps.uimodels.ParkingControlBtnUiModel
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs

class MapViewModel : BraintreeBaseViewModel() {

    internal lateinit var zoneRepository: ZoneRepository
    internal lateinit var locationRepository: LocationRepository
    internal lateinit var userRepository: UserRepository
    internal lateinit var promoActionsRepository: PromoActionsRepository

    private var fetchUserDataJob: Job? = null
    private var didGetUserData = false
    /**
     * Runs the user-data refresh once per view model; a later call while one is pending cancels it
     * and starts again, so only the last call within the one-second delay reaches the repository.
     */
    fun fetchUserData() {
        if (didGetUserData)
            return
        fetchUserDataJob?.let {
            MyPrint.d("cancel previous fetchUserData api call", "API")
            it.cancel()
        }

        // The one-second delay lets rapid repeated calls collapse into a single request, and gives
        // the user location a chance to be posted first.
        fetchUserDataJob = launchDataLoad {
            delay(1000L)
            userRepository.refreshUserDataInUserService(mldUserLocation.value)
            // Set only after the refresh returns, so a cancelled or failed attempt leaves later
            // calls free to retry.
            didGetUserData = true
        }
    }

    fun getPromoActions() {
        launchDataLoad {
            promoActionsRepository.refreshPromoActionsList(locationRepository.mldUserLocation.value)
        }
    }

    fun setUserLocation(location: Location?) {
        // postValue is used so this can be called off the main thread; the value lands on the next
        // main-loop pass, not at once.
        mldUserLocation.postValue(location)
    }


    fun setUserLastLocation(location: Location?) {
        mldUserLastLocation.postValue(location)
    }


    // Fetches the zone list around the given target
    fun getZones(target: LatLng) {
        // A normal zone fetch clears the temporary flag set by getZonesWithTempDuration, so
        // results are not treated as temporary.
        mldIsTemporaryGetZone.value = false

        val prevServiceParking = ldServiceParking.value

        // Not to get zone list, if the current parking state is not NO_PARKING, or the server side parking state is active
        if (ldParkingState.value == ParkingState.NO_PARKING &&
            (prevServiceParking == null || prevServiceParking.statusNameToParkingState() != ParkingState.ACTIVE_PARKING)
        ) {

            val diffSelectedDuration =
                ldLastDuration.value?.minus(ldLastDuration.value!!)
            val diffDistanceBetweenLastPosition =
                if (mldLastTarget.value == null) null else SphericalUtil.computeDistanceBetween(
                    mldLastTarget.value, target
                )
            // skip refreshing the zone list if the map has moved for less than 3 mts and the duration has changed by less than 10 seconds

            if (!(diffDistanceBetweenLastPosition != null && diffDistanceBetweenLastPosition < 3 &&
                        abs(diffSelectedDuration!!) < 10000)
            ) {
                // Only one zone request runs at a time; calls that arrive while one is loading are
                // dropped, not queued.
                if (mldZoneLoading.value != true) {
                    mldZoneLoading.value = true
                    val duration = ldLastDuration.value
                    // Throws if no last duration has been set yet, so a duration must exist before
                    // the first zone fetch.
                    setDuration(duration!!)
                    launchDataLoad {

                        val data = zoneRepository.getZoneList(target, duration, mldUserLocation.value)
                        // The result is handed over on the main thread because the handler writes
                        // LiveData with setValue.
                        withContext(Dispatchers.Main) {
                            getZonesInMain(this@MapViewModel, target, data)
                        }
                    }
                }
            }
        }
    }


    // handles a temporary duration when the map has moved

    fun getZonesWithTempDuration(duration: Long, updateZoneList: Boolean = false) {
        // Stored first because the request reads the duration back from this LiveData when it
        // runs, not from the parameter.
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
                // Marks this fetch as temporary so the main-thread handler can tell it apart from
                // a regular fetch.
                mldIsTemporaryGetZone.value = true


                launchDataLoad {
                    // Throws inside the coroutine if no last target has been set.
                    val target = currentPosition!!
                    val duration = mldTempDurationMs.value!!
                    val data = zoneRepository.getZoneList(target, duration, mldUserLocation.value)

                    withContext(Dispatchers.Main) {
                        getZonesWithTempDurationInMain(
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


    fun setSelectedZone(zone: Zone?) {
        val prevSelectedZone = mldSelectedZone.value

        // don't update the zone, if parking status is active overstay or active parking state and zone to be selected is not the same as the active zone
        val refreshZoneForNoneParkingSession =
            ldParkingState.value == ParkingState.NO_PARKING && prevSelectedZone?.zoneIdHash != zone?.zoneIdHash

        val refreshZoneWithPriceUpdated =
            prevSelectedZone?.zoneIdHash == zone?.zoneIdHash && prevSelectedZone?.price != zone?.price

        val refreshZoneWithTypeUpdated =
            prevSelectedZone?.zoneIdHash == zone?.zoneIdHash && prevSelectedZone?.zoneType != zone?.zoneType


        if (refreshZoneForNoneParkingSession || refreshZoneWithPriceUpdated || refreshZoneWithTypeUpdated) {

            // Clearing the selection also clears the previous zone, so no stale previous zone
            // remains after deselection.
            if (zone != null) {
                mldPreviousSelectedZone.value = prevSelectedZone
            } else {
                mldPreviousSelectedZone.value = null
            }

            mldSelectedZone.value = zone
        }
    }


    // Start parking functions

    fun startParking(vararg currentBookingIds: Int) {
        // Disabled before validation so a second tap cannot start a parallel request; every exit
        // path below re-enables it except success.
        disableParkingButton()
        // A requested zone takes priority over the map selection.
        val selectedZone = ldRequestZone.value ?: ldSelectedZone.value
        val defaultCar = ldDefaultCar.value
        val defaultCard = ldDefaultCard.value
        // Falls back on the zone's own point when no pin has been placed; the request is refused
        // if neither yields a position.
        val pinPositionLatLng = mldPinPositionLatLng.value ?: MapUtils.convertStringToLatLng(selectedZone?.point)
        val eta = mldEta.value ?: 0L
        // Only a PaymentSubscription card carries a permit id; any other card type sends null.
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
            launchDataLoad(true, error = {
                MyPrint.e("Start parking gets error!!!, enable parking button", "API")
                enableParkingButton()
            }) {
                startParkingRequest(
                    defaultCard,
                    this,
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


    fun performStartParking(zone: Zone) {
        // Cleared first so a logo from an earlier zone never carries over to this receipt.
        zoneRepository.saveReceiptLogoUrl(null)

        // the one_one provider image is used as the parking receipt logo
        val providerImages = zone.providerImages
        if (!providerImages.isNullOrEmpty()) {
            // Every match is saved in turn, so with several one_one images the last one wins.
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

        startParking()

    }



    val ldParkingControlButtonData: LiveData<ParkingControlBtnUiModel> =
        ldParkingState.distinctUntilChanged().switchMap { status ->
            liveData {
                MyPrint.d("ldParkingControlButtonData getting fired so many times: $status")
                if (status != null) {
                    val data = ParkingControlBtnUiModel.controlBtnDataed(
                        status,
                        null
                    )

                    emit(data)
                }
            }
        }

    // enable-disable state of the parking button
    private val mldIsParkingButtonEnable = MutableLiveData<Boolean>()
    val ldIsParkingButtonEnable: LiveData<Boolean> = mldIsParkingButtonEnable




    private fun disableParkingButton() {
        MyPrint.d("MapViewModel: disable confirm parking button", "UI")
        // postValue lets the button state change from any thread, such as the request's error
        // handler.
        mldIsParkingButtonEnable.postValue(false)
    }

    fun enableParkingButton() {
        MyPrint.d("MapViewModel: enable confirm parking button", "UI")
        mldIsParkingButtonEnable.postValue(true)
    }


}

package com.melmetor.fenbevio.ui.maps

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant

class MapViewModel(
    private val zoneRepository: ZoneRepository,
    private val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository,
    private val userRepository: UserRepository
) : BraintreeBaseViewModel() {

    private val ldMapNotice: LiveData<String> = mldMapNotice

    private val ldParkingData: LiveData<ParkingData> = mldParkingData

    private val mldParkingState = MediatorLiveData<ParkingState>()

    private val mldMapZoomLevel = MutableLiveData<Float>()

    private val _shouldSetupUseFenbevioReminder = MutableLiveData<Boolean>()

    private fun changeParkingData(parkingData: ParkingData?) {
        // Assigning only on inequality avoids re-notifying observers with an equal value.
        if (mldParkingData.value != parkingData) {
            mldParkingData.value = parkingData
        }
        val rawValue = getLdServiceParking().value

        // A null parkingData clears the stored value but leaves the parking state unchanged.
        parkingData?.let {
            if (parkingData.parkingIsActive) {
                //Do not switch parking state if need to handle change/extend of parking
                val status = rawValue?.statusNameToParkingStatus()
                // While the service parking is in a change, extend or check-out exchange, the
                // active parking receipt, state, duration and payment card are all left untouched
                // until that exchange resolves.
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

                    if (!parkingData.isWorkerParking) {
                        if (parkingData.isCameraParking) {
                            changeParkingState(ParkingState.ACTIVE_CAMERA_PARKING)
                        } else {
                            changeParkingState(ParkingState.ACTIVE_PARKING)
                        }
                    } else {
                        // A worker parking becomes active only once the user has confirmed and the
                        // worker has checked in. If neither pickup nor both confirmations hold,
                        // the state is left as it was.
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
                    ParkingStatus.PROVIDER_ACCEPTED,
                    ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE -> {
                        //Do nothing
                    }
                    else -> {
                        // Always true here, because active parkings were handled by the first
                        // branch.
                        if (!parkingData.parkingIsActive) {
                            changeParkingState(ParkingState.NO_PARKING)
                        }
                    }
                }
            }
        }
    }

    private fun setDuration(duration: Long) {
        // postValue lets this be called off the main thread. Successive posts before dispatch
        // collapse to the last one.
        mldLastDuration.postValue(duration)
    }

    /**
     * Must be called on the main thread because it sets the value directly. Repeating the current
     * state is ignored, so observers see each transition once.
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
                handleZoneData(zone, this@MapViewModel)
            }
        }
    }

    fun updateParkingEndTime(newDuration: Long): Boolean {
        val parkingData = ldParkingData.value

        parkingData?.maxDuration?.takeIf {
            // maxDuration is in hours: 2 hours is 2 * 3600000 = 7200000 ms added to the start. The
            // update is refused when the parking start plus the max duration falls before now plus
            // newDuration.
            parkingData.startTimeUtc + it * 3600000 < Instant.now()
                .plusMillis(newDuration).toEpochMilli()
        }?.also {
            // A refused update returns false before any tracking event is sent or request
            // launched, so the caller can react without a network round trip.
            return false
        }

        val zone = getLdRequestZone().value
        // Tracking is decided before the request starts, so the same flag is used for both the tap
        // event and the result handling.
        val needToTrack = zone != null && zone.settings?.parkingDurationUpdateConfirmation == true
        if (needToTrack) {
            FenbevioTrack.trackEvent(
                "tap_request_time_update",
                bundleOf(
                    "parking_id" to getBookingId()
                )
            )
        }
        launchDataLoad {
            // The location is read when the coroutine runs, not when the update was requested.
            val location = getLdUserLocation().value
            val parking: ServiceParking? =
                parkingRepository.updateEndTime(location, this@MapViewModel.getBookingId(), newDuration)
            withContext(Dispatchers.Main) {
                applyEndTimeUpdate(parking, needToTrack, this@MapViewModel, newDuration)
            }
        }
        return true
    }

    fun getBundleTimePickerForTracking(newDuration: Long): Bundle {
        // With no parking data the end time counts as 0, giving a negative current duration. Both
        // durations are reported in whole minutes, e.g. 5400000 ms becomes 90.
        val currentDuration = (ldParkingData.value?.endTimeUtc ?: 0L) - System.currentTimeMillis()
        return bundleOf(
            "current_duration_min" to currentDuration / 60000L,
            "new_duration_min" to newDuration / 60000L,
            "is_camera_parking" to ldParkingData.value?.isCameraParking
        )
    }

    fun setNotice(notice: String?) {
        // Only distinct notices are pushed, so the same notice is not shown twice.
        if (notice != ldMapNotice.value) {
            mldMapNotice.value = notice
        }
    }

    fun setDefaultParkingDuration(defaultParkingDuration: Long?) {
        zoneRepository.setDefaultParkingDuration(defaultParkingDuration)
    }

    fun getDefaultParkingDuration(): Long {
        return zoneRepository.getDefaultParkingDuration()
    }

    fun getParkingReceipt(): String? {
        return parkingRepository.getParkingReceipt()
    }

    fun cancelRequestValet() {
        // The true flag is passed to launchDataLoad for each valet action. The parking data and
        // location are read inside the coroutine at launch time.
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isCanceled = parkingRepository.cancelValetRequest(location, parkingData)
            withContext(Dispatchers.Main) {
                applyValetCancellation(isCanceled, this@MapViewModel)
            }
        }
    }

    fun requestValetPickUp() {
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isPickUpRequested = parkingRepository.requestValetPickUp(location, parkingData)
            withContext(Dispatchers.Main) {
                applyValetPickUpRequest(isPickUpRequested, this@MapViewModel)
            }
        }
    }

    fun cancelValetPickUp() {
        launchDataLoad(true) {
            val location = mldUserLocation.value
            val parkingData = mldParkingData.value
            val isPickUpCanceled = parkingRepository.cancelValetPickUp(location, parkingData)
            withContext(Dispatchers.Main) {
                applyValetPickUpCancellation(isPickUpCanceled, this@MapViewModel)
            }
        }
    }

    fun setCurrentZoomLevel(level: Float?) {
        // postValue allows zoom updates from map callbacks on any thread. A null level is passed
        // through as is.
        mldMapZoomLevel.postValue(level)
    }
}

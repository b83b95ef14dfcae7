package com.melmetor.fenbevio.ui.maps

import android.graphics.Point
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.uimodels.PinUIModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapViewModel : BraintreeBaseViewModel() {

    private val locationRepository: LocationRepository
    private val userRepository: UserRepository
    private val promoActionsRepository: PromoActionsRepository

    private val ldSelectedZone: LiveData<Zone>
    private val ldMapState: LiveData<MapState>
    private val ldParkingData: LiveData<ParkingData>
    private val ldParkingState: LiveData<ParkingState>

    fun getValuePropContent(actionId: Int) {
        launchDataLoad {

            val valuePropContent = promoActionsRepository.getValuePropContent(
                    LocationRepository.mldUserLocation.value,
                    actionId
            )

            withContext(Dispatchers.Main) {
                valuePropContentUpdate(valuePropContent, this@MapViewModel)
            }
        }

    }

    fun savePromoCode(code: String) {
        launchDataLoad {
            val resource = userRepository.savePromocode(code)

            withContext(Dispatchers.Main) {
                promoCodeSaved(this@MapViewModel, resource)
            }
        }

    }

    fun saveUserInfo(
            nonce: String? = null,
            paymentType: String? = null,
            licensePlate: String? = null,
            promo: String? = null
    ) {
        launchDataLoad {

            val userLocation = locationRepository.mldUserLocation.value
            // Card info is sent only when both nonce and payment type are present; otherwise its
            // result is null.
            val saveUserPaymentInfo = if (!nonce.isNullOrBlank() && !paymentType.isNullOrBlank()) {
                userRepository.updatePaymentCardV1(
                        nonce
                )
            } else null
            // A known user is required before saving the remaining info
            userRepository.getUserId()!!
            // Each optional field is saved only when given; a null input leaves the matching
            // result null for userInfoSaved.
            val saveLicensePlate = licensePlate?.let {
                userRepository.addNewLicensePlate(
                        it,
                        userLocation
                )
            }
            val savePromoCode = promo?.let { userRepository.savePromocode(it) }

            // Results are delivered on the main thread because the callback updates UI-bound
            // state.
            withContext(Dispatchers.Main) {
                userInfoSaved(
                        savePromoCode,
                        saveUserPaymentInfo,
                        saveLicensePlate,
                        this@MapViewModel,
                        promo,
                        licensePlate
                )
            }
        }
    }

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
     * An empty hash gives no reference, unlike the other lookups, which accept any non-null id.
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
     * Same path as the parking reference but keyed by the plain user id and ordered by key.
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

    private fun createPinUIModel(): PinUIModel {
        MyPrint.d("create a pin UI model to update price", TAG_UI)
        // A pin model is built only while the map is neither driving nor routing and no parking
        // exists; every other case yields a hidden pin.
        return if (ldMapState.value != MapState.DRIVING &&
                ldMapState.value != MapState.ROUTING &&
                ldParkingState.value == ParkingState.NO_PARKING) {

            PinUIModel().apply {

                val internalMapState = ldMapState.value
                val internalParkingState = ldParkingState.value
                val internalPinPosition = mldPinPosition.value

                // While the user touches the map the pin keeps its previous point instead of
                // following the stored position.
                if (internalMapState != MapState.TOUCHING) {
                    point = internalPinPosition
                }

                this@MapViewModel.mldZoneLoading.value?.let {
                    this.loading = it
                }

                ldSelectedZone.value?.let {
                    this.price = StringUtils.formatPriceWithCurrencySymbol(
                            it.price,
                            it.currency
                    )
                }

                // An active parking overrides the zone price set just above, so the pin shows the
                // running total rather than the zone tariff.
                ldParkingData.value?.let {
                    if (it.parkingIsActive) {
                        this.price = StringUtils.formatPriceWithCurrencySymbol(
                                it.totalPrice,
                                it.currency
                        )
                    }
                }

                // The outer condition already requires NO_PARKING, so the else branch is reached
                // only if the state changes between the two reads.
                if (internalParkingState == ParkingState.NO_PARKING) {
                    // Only the first zone type is checked; an empty or null list counts as not a
                    // search zone, so the pin stays visible.
                    val isSelectedZoneGarage = if (!ldSelectedZone.value?.zoneType.isNullOrEmpty()) {
                        ldSelectedZone.value?.zoneType?.get(0) == "search_zone"
                    } else false
                    // The pin is also hidden during map animation so it does not jump while the
                    // camera moves.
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

    fun setPinLocation(point: Point? = null) {
        mldPinPosition.value = point
    }

    fun setPinLatLng(latLng: LatLng?) {
        MyPrint.d("set Pin LatLng ${mldPinPositionLatLng.value.toString()} -> $latLng", TAG_STATE)

        // Tracking is updated only for a non-null position; clearing the pin still stores null.
        latLng?.let {
            FenbevioTrack.setPinLat(it.latitude)
            FenbevioTrack.setPinLng(it.longitude)
        }

        mldPinPositionLatLng.value = latLng
    }

    fun setLocationState(locationState: LocationState) {
        // Repeated states are dropped, so observers see a change only when the state differs from
        // the current value.
        if (mldLocationState.value != locationState) {
            MyPrint.d("MapViewModel: LocationState ${mldLocationState.value.toString()} -> $locationState")
            // postValue is used, so the value is applied later on the main thread and a quick
            // second call may replace it before observers see it.
            mldLocationState.postValue(locationState)
        }
    }

    fun setMapState(mapState: MapState) {
        MyPrint.d("MapViewModel: MapState ${mldMapState.value.toString()} -> $mapState")
        // Posted without a duplicate check, so every call reaches observers, even with an
        // unchanged state.
        mldMapState.postValue(mapState)
    }

    fun getUserData() {
        launchDataLoad {
            userRepository.requestUserDataUpdate(mldUserLocation.value)
        }
    }

    companion object {
        private const val TAG_STATE = "STATE"
        private const val TAG_UI = "UI"
    }

}

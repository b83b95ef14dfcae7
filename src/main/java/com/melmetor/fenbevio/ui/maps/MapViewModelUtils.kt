/*
 * Top-level helpers for map view models that classify a Zone by its flags, its settings and its
 * zoneType list, and turn those results plus parking and map state into resources for the parking
 * control button. The button background depends on isParkingControlButtonEnabled, which in turn
 * relies on isParkingNotAllowed, canRequestParking and isNotParkingZone. The combine extensions
 * merge several LiveData sources into one MediatorLiveData that is recomputed whenever any source
 * emits. Other helpers check how close a location is to a zone, decide parked status from a
 * ParkingStatus, and check instructions, inbox messages and payment cards.
 */
package com.melmetor.fenbevio.ui.maps

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.PaymentUtils

/**
 * The order of checks matters. A first zoneType of "search_zone" comes before the booking flags,
 * booking or auto-booking comes before the POI case, and a POI zone without an id asks the user to
 * select a parking option.
 */
fun getParkingControlButtonText(states: CombinedParkingLocationStatesData?, currentZone: Zone?): Int {
    return when {
        currentZone?.zoneType?.isNotEmpty() == true && currentZone.zoneType!![0] == "search_zone" -> R.string.search_text
        isBookingZone(currentZone) || isAutoBookingZone(currentZone) -> R.string.main_view_book
        currentZone != null && currentZone.isPoiZone && currentZone.id == null -> R.string.pm_select_parking_option
        else -> R.string.park_here_text
    }
}

/**
 * These settings checks are true if either the zone's own settings or zoneDetail.zoneSettings sets
 * the flag. A null anywhere in either chain counts as false.
 */
fun isBookingZone(requestZone: Zone?): Boolean =
    requestZone?.settings?.bookingConfirmation == true || requestZone?.zoneDetail?.zoneSettings?.bookingConfirmation == true

fun isRequestZone(requestZone: Zone?): Boolean =
    requestZone?.settings?.supportPosApp == true || requestZone?.zoneDetail?.zoneSettings?.supportPosApp == true

fun isAutoBookingZone(selectedZone: Zone?): Boolean =
    selectedZone?.settings?.autoBookingConfirmation == true ||
            selectedZone?.zoneDetail?.zoneSettings?.autoBookingConfirmation == true


fun isCapacityManagedZone(selectedZone: Zone?): Boolean =
    selectedZone?.settings?.capacityManaged == true ||
            selectedZone?.zoneDetail?.zoneSettings?.capacityManaged == true

fun isCameraZone(selectedZone: Zone?): Boolean =
    selectedZone?.isCameraParking == true

fun isCameraAutoStartZone(selectedZone: Zone?): Boolean =
    selectedZone?.settings?.cameraAutoStart == true ||
            selectedZone?.zoneDetail?.zoneSettings?.cameraAutoStart == true

fun isCameraAutoStopZone(selectedZone: Zone?): Boolean =
    selectedZone?.settings?.cameraAutoStop == true ||
            selectedZone?.zoneDetail?.zoneSettings?.cameraAutoStop == true

/**
 * Only the first zoneType entry is compared, so ["street", "garage"] gives false. A null or empty
 * list also gives false.
 */
fun isGarageZone(zone: Zone): Boolean = zone.zoneType.let {
    it?.isNotEmpty() == true && it[0] == "garage"
}

fun getParkingControlButtonBackground(
    combinedLoading: CombinedLoadingIndicatorData?,
    states: CombinedParkingLocationStatesData?,
    currentZone: Zone?,
): Int {
    val parkingState = states?.parkingState
    val mapState = states?.mapState

    // The disabled drawable is used only when a parking state is known and the enable check fails.
    // A null states object gives the enabled drawable.
    if (parkingState != null && !isParkingControlButtonEnabled(
            combinedLoading,
            currentZone,
            parkingState,
            mapState
        )
    ) {
        return R.drawable.flat_parking_btn_disabled
    }
    return R.drawable.flat_parking_btn_enabled
}

fun isParkingControlButtonEnabled(
    combinedLoading: CombinedLoadingIndicatorData?,
    currentZone: Zone?,
    parkingState: ParkingState,
    mapState: MapState?
): Boolean {
    // Only NO_PARKING can disable the button. Every other state returns true below.
    if (parkingState == ParkingState.NO_PARKING) {
        val loadingZones: Boolean = combinedLoading?.loadingZones == true
        val loadingParking: Boolean = combinedLoading?.loadingParking == true
        // These checks are lazy because the when returns for driving or loading before reading
        // them. With a null zone, canRequestParkingInActiveZone is false, so the button is
        // disabled.
        val isParkingNotAllowed = lazy { currentZone != null && isParkingNotAllowed(currentZone) }
        val canRequestParkingInActiveZone =
            lazy { currentZone != null && (canRequestParking(currentZone) || currentZone.zoneIdHash == null) }
        return when {
            // Driving enables the button before any loading or zone check runs.
            mapState == MapState.DRIVING -> true
            // A zone with a null zoneIdHash and canRequestParking false passes the earlier terms,
            // because the zone counts as requestable there. It is still disabled here, since
            // isNotParkingZone is true for it and canRequestParking is false.
            loadingZones || loadingParking || isParkingNotAllowed.value || !canRequestParkingInActiveZone.value ||
                    isNotParkingZone(currentZone) &&
                    !canRequestParking(currentZone) -> false
            else -> true
        }
    }
    return true
}

/**
 * Each source change recomputes the result from the current values of all sources. onChange can
 * therefore receive null for a source that has not emitted yet, even when its type is non-null.
 * Passing the same LiveData twice makes addSource throw, because each call registers a different
 * observer.
 */
@Suppress("UNCHECKED_CAST")
fun <T, A, B, C> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    onChange: (A, B, C) -> T
): MediatorLiveData<T> {
    val data = MediatorLiveData<T>()
    // The result is set on the mediator with setValue, so it updates synchronously on the thread
    // that delivered the source change.
    val mergeF = { data.value = onChange(this.value as A, other1.value as B, other2.value as C) }
    data.addSource(this) {
        mergeF()
    }
    data.addSource(other1) {
        mergeF()
    }
    data.addSource(other2) {
        mergeF()
    }
    return data
}

@Suppress("UNCHECKED_CAST")
fun <T, A, B, C, D> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    other3: LiveData<D>,
    onChange: (A, B, C, D) -> T
): MediatorLiveData<T> {
    // Works the same way as the three-source overload but with four inputs, and the same rule
    // about null values applies.
    val data = MediatorLiveData<T>()
    val mergeF = {
        data.value = onChange(
            this.value as A,
            other1.value as B,
            other2.value as C,
            other3.value as D
        )
    }
    data.addSource(this) {
        mergeF()
    }
    data.addSource(other1) {
        mergeF()
    }
    data.addSource(other2) {
        mergeF()
    }
    data.addSource(other3) {
        mergeF()
    }
    return data
}

@Suppress("UNCHECKED_CAST")
fun <T, A, B, C, D, E> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    other3: LiveData<D>,
    other4: LiveData<E>,
    onChange: (A, B, C, D, E) -> T
): MediatorLiveData<T> {
    // Five-input form of the same merge.
    val data = MediatorLiveData<T>()
    val mergeF = {
        data.value = onChange(
            this.value as A,
            other1.value as B,
            other2.value as C,
            other3.value as D,
            other4.value as E
        )
    }
    data.addSource(this) {
        mergeF()
    }
    data.addSource(other1) {
        mergeF()
    }
    data.addSource(other2) {
        mergeF()
    }
    data.addSource(other3) {
        mergeF()
    }
    data.addSource(other4) {
        mergeF()
    }

    return data
}

@Suppress("UNCHECKED_CAST")
fun <T, A, B, C, D, E, F> LiveData<A>.combine(
    other1: LiveData<B>,
    other2: LiveData<C>,
    other3: LiveData<D>,
    other4: LiveData<E>,
    other5: LiveData<F>,
    onChange: (A, B, C, D, E, F) -> T
): MediatorLiveData<T> {
    // Six-input form of the same merge.
    val data = MediatorLiveData<T>()
    val mergeF = {
        data.value = onChange(
            this.value as A,
            other1.value as B,
            other2.value as C,
            other3.value as D,
            other4.value as E,
            other5.value as F
        )
    }
    data.addSource(this) {
        mergeF()
    }
    data.addSource(other1) {
        mergeF()
    }
    data.addSource(other2) {
        mergeF()
    }
    data.addSource(other3) {
        mergeF()
    }
    data.addSource(other4) {
        mergeF()
    }

    data.addSource(other5) {
        mergeF()
    }
    return data
}

@Suppress("UNCHECKED_CAST")
fun <T, A, B> LiveData<A>.combine(
    other: LiveData<B>,
    onChange: (A, B) -> T
): MediatorLiveData<T> {
    // Two-input form. Whichever source emits first triggers onChange while the other may still be
    // null.
    val data = MediatorLiveData<T>()
    val mergeF = { data.value = onChange(this.value as A, other.value as B) }
    data.addSource(this) {
        mergeF()
    }
    data.addSource(other) {
        mergeF()
    }
    return data
}

/**
 * The value is set at once and the same instance is returned, so a declaration can chain this and
 * observers start with a non-null value.
 */
fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> {
    this.value = initialValue
    return this
}

/**
 * Only zones that allow payment, are not "parking_not_allowed" and have a zoneIdHash are checked.
 * Distance in metres is measured to each polygon vertex, not to edges or the inside. For example,
 * with proximity 50 a vertex 30 m away gives true. A location inside a large polygon whose
 * vertices are all farther away gives false.
 */
fun hasZonesInProximity(
    location: LatLng?,
    proximity: Int,
    zonesList: List<Zone>?
): Boolean {
    var result = false
    // A null location or a null list returns false.
    location ?: return result

    zonesList?.forEach { zone ->
        if (isPaymentAllowed(zone) && !isParkingNotAllowed(zone) && zone.zoneIdHash != null) {
            zone.polygon?.let { polygon ->
                MapUtils.convertPolygonToLatLngList(polygon).forEach { zoneLatLng ->
                    if (SphericalUtil.computeDistanceBetween(
                            location, zoneLatLng
                        ) < proximity
                    ) {
                        result = true
                    }
                }
            }
        }
    }

    return result
}


/**
 * Only the exact string "1" counts. A null zone or field gives false.
 */
fun isPaymentAllowed(zone: Zone?): Boolean = zone?.paymentIsAllowed?.let {
    it == "1"
} ?: false

fun isParkingNotAllowed(zone: Zone?): Boolean = zone?.providerType == "parking_not_allowed"

/**
 * Requires cannotRequestParking.canRequestParking to be true, and zoneType must not contain
 * "nearby_zone_available". It must also not contain "poi_zone" while the id is null. For example,
 * ["poi_zone"] with id 5 is allowed, but with id null it is not.
 */
fun canRequestParking(zone: Zone?): Boolean {
    var hasNearbyZone = false
    var hasPoiZone = false
    val zoneTypes = zone?.zoneType
    zone?.let {
        zoneTypes?.forEach {
            if (it == "nearby_zone_available") {
                hasNearbyZone = true
            } else if (it == "poi_zone") {
                if (zone.id == null)
                    hasPoiZone = true
            }
        }
    }
    val canRequestParking = zone?.cannotRequestParking?.canRequestParking ?: false
    return canRequestParking && !hasNearbyZone && !hasPoiZone
}

/**
 * A null zone is caught by the first term, which lets the later terms smart-cast zone to non-null.
 */
fun isNotParkingZone(zone: Zone?): Boolean = zone?.zoneIdHash == null || zone.providerIdHash == null ||
        zone.isParkingForbidden() || zone.paymentIsAllowed != "1"

/**
 * "NA" when either argument is null. Disc parking wins over zoneType. Otherwise the first
 * non-blank type is used, so "on_street" becomes "On street", and an all-blank list gives "".
 */
fun getZoneTypeName(zone: Zone?, context: Context?): String {
    val zoneTypeName = ""
    if (zone == null || context == null) return "NA"
    return when {
        zone.isDiscParking == "1" -> context.getString(R.string.disc_parking)
        zone.zoneType?.isNotEmpty() == true -> zone.zoneType!!.getZoneType()
            .replace("_", " ")
            .capitalize()
        else -> zoneTypeName.trim()
    }

}

private fun List<String>.getZoneType(): String {
    for (name in this) {
        if (!name.isBlank()) return name
    }
    return ""
}

fun isShowFenbevioInstruction(selectedZone: Zone?): Boolean =
    selectedZone?.zoneDetail?.arrivalInstruction?.showFenbevioInstruction == true

/**
 * Eight statuses count as parked. Enum constants are singletons, so comparing by identity is
 * enough.
 */
fun isParked(firebaseParkingStatus: ParkingStatus): Boolean {
    return firebaseParkingStatus === ParkingStatus.PARKING_STARTED ||
            firebaseParkingStatus === ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE ||
            firebaseParkingStatus === ParkingStatus.DRIVER_DECLINED_CHECKOUT ||
            firebaseParkingStatus === ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE ||
            firebaseParkingStatus === ParkingStatus.DRIVER_REQUESTS_CHECKOUT ||
            firebaseParkingStatus === ParkingStatus.PROVIDER_DECLINED_CHECKOUT ||
            firebaseParkingStatus === ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE ||
            firebaseParkingStatus === ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE
}

fun isParked(serviceParking: ServiceParking?): Boolean {
    // A null parking, or a status that maps to null, falls back to PARKING_ENDED, which is not in
    // the parked set.
    return isParked((serviceParking?.statusNameToParkingStatus()) ?: ParkingStatus.PARKING_ENDED)
}

/**
 * A null zone or id returns false without calling the repository.
 */
fun hasDepartureInstructions(zone: Zone?, zoneRepository: ZoneRepository) : Boolean =
    zone?.id?.let {
        zoneRepository.getZoneDepartureInstructions(it).isNotEmpty()
    } ?: false

fun hasArrivalInstructions(zone: Zone?, zoneRepository: ZoneRepository) : Boolean =
    zone?.id?.let {
        zoneRepository.getZoneArrivalInstructions(it).isNotEmpty()
    } ?: false

/**
 * A seen value of null or false both count as unread.
 */
fun hasNewMessage(inbox: MessageItem?) = inbox != null && inbox.seen != true

/**
 * A null card gives false, so "no card" is not treated as an invalid payment.
 */
fun hasInValidPayment(paymentCard: PaymentCard?): Boolean = paymentCard != null && !PaymentUtils.isValidPaymentMethodV1(paymentCard)

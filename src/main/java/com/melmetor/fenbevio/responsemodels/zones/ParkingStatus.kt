/*
 * Defines the parking lifecycle statuses and two extension functions that turn the status string
 * on a ServiceParking into either this enum or the UI's ParkingState. Both functions match
 * statusName against each constant's name lowercased, so "parking_started" matches
 * PARKING_STARTED. The comparison is exact and case-sensitive, so "PARKING_STARTED" reaches the
 * fallback branch. Null or unmatched strings fall back to PARKING_ENDED or NO_PARKING. The two
 * functions keep parallel branch lists, so a new constant needs a branch in each.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.ui.maps.ParkingState

/**
 * Each constant's lowercased name is the exact string the conversion functions expect in
 * statusName, so renaming a constant changes which server value it matches.
 */
enum class ParkingStatus {
    DRIVER_REQUESTED_PARKING,
    PROVIDER_DECLINED_PARKING_REQUEST,
    PROVIDER_ACCEPTED_PARKING_REQUEST,
    DRIVER_WAITING_PROVIDER_CHECK_IN,
    PROVIDER_ACCEPTED_CHECK_IN,
    DRIVER_REQUESTS_CHECKOUT,
    DRIVER_REQUESTED_PARKING_UPDATE,
    DRIVER_ACCEPTED_PARKING_UPDATE,
    PROVIDER_DECLINED_CHECKOUT,
    PROVIDER_DECLINED_PARKING_UPDATE,
    PROVIDER_DECLINED_CHECK_IN,
    DRIVER_DECLINED_CHECKOUT,
    PARKING_REQUEST_TIMED_OUT,
    DRIVER_CANCELLED_PARKING_REQUEST,
    PROVIDER_ACCEPTED_PARKING_UPDATE,
    DRIVER_CANCELLED_CHECK_IN,
    DRIVER_DECLINED_PARKING_UPDATE,
    PARKING_STARTED,
    PARKING_ENDED
}

/**
 * Converts model [ServiceParking.statusName] to the matching [ParkingStatus].
 *
 * @return [ParkingStatus] is the same state as the server status, or [ParkingStatus.PARKING_ENDED] when unknown.
 */
fun ServiceParking.statusNameToParkingStatus(): ParkingStatus {
    // A null statusName returns PARKING_ENDED straight away instead of failing.
    val status = statusName ?: return ParkingStatus.PARKING_ENDED
    // Branches are tested in order, each building the lowercased name and comparing it with
    // status. All names are distinct, so at most one branch can match and their order does not
    // change the result.
    return when {
        status == ParkingStatus.PARKING_ENDED.name.lowercase() -> ParkingStatus.PARKING_ENDED

        status == ParkingStatus.DRIVER_REQUESTED_PARKING.name.lowercase() -> ParkingStatus.DRIVER_REQUESTED_PARKING

        status == ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST.name.lowercase() -> ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST

        status == ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST.name.lowercase() -> ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST

        status == ParkingStatus.PARKING_REQUEST_TIMED_OUT.name.lowercase() -> ParkingStatus.PARKING_REQUEST_TIMED_OUT

        status == ParkingStatus.PARKING_STARTED.name.lowercase() -> ParkingStatus.PARKING_STARTED


        status == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST.name.lowercase() -> ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST

        status == ParkingStatus.DRIVER_CANCELLED_CHECK_IN.name.lowercase() -> ParkingStatus.DRIVER_CANCELLED_CHECK_IN


        status == ParkingStatus.DRIVER_WAITING_PROVIDER_CHECK_IN.name.lowercase() -> ParkingStatus.DRIVER_WAITING_PROVIDER_CHECK_IN

        status == ParkingStatus.PROVIDER_ACCEPTED_CHECK_IN.name.lowercase() -> ParkingStatus.PROVIDER_ACCEPTED_CHECK_IN


        status == ParkingStatus.DRIVER_REQUESTS_CHECKOUT.name.lowercase() -> ParkingStatus.DRIVER_REQUESTS_CHECKOUT

        status == ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE.name.lowercase() -> ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE

        status == ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE.name.lowercase() -> ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE

        status == ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE.name.lowercase() -> ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE


        status == ParkingStatus.PROVIDER_DECLINED_CHECKOUT.name.lowercase() -> ParkingStatus.PROVIDER_DECLINED_CHECKOUT

        status == ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE.name.lowercase() -> ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE

        status == ParkingStatus.PROVIDER_DECLINED_CHECK_IN.name.lowercase() -> ParkingStatus.PROVIDER_DECLINED_CHECK_IN

        status == ParkingStatus.DRIVER_DECLINED_CHECKOUT.name.lowercase() -> ParkingStatus.DRIVER_DECLINED_CHECKOUT

        // All 19 constants have a branch, so only strings matching no constant reach the fallback
        // below.
        status == ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE.name.lowercase() -> ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE

        else -> ParkingStatus.PARKING_ENDED
    }
}

/**
 * Converts model [ServiceParking.statusName] to the [ParkingState] used by UI; unknown values map to
 * [ParkingState.NO_PARKING].
 */
fun ServiceParking.statusNameToParkingState(isCameraParking: Boolean = false): ParkingState {
    // A null statusName yields NO_PARKING, the same as an unknown or ended status.
    val status = statusName ?: return ParkingState.NO_PARKING
    return when {
        // An ended parking is shown the same as no parking at all.
        status == ParkingStatus.PARKING_ENDED.name.lowercase() -> ParkingState.NO_PARKING

        status == ParkingStatus.DRIVER_REQUESTED_PARKING.name.lowercase() -> ParkingState.DRIVER_REQUESTED_PARKING

        status == ParkingStatus.PROVIDER_ACCEPTED_PARKING_REQUEST.name.lowercase() -> ParkingState.PROVIDER_ACCEPTED_PARKING_REQUEST

        status == ParkingStatus.PROVIDER_DECLINED_PARKING_REQUEST.name.lowercase() -> ParkingState.PROVIDER_DECLINED_PARKING_REQUEST

        status == ParkingStatus.PARKING_REQUEST_TIMED_OUT.name.lowercase() -> ParkingState.PARKING_REQUEST_TIMED_OUT

        // The flag is not read from ServiceParking, so the caller must supply it. For example,
        // "parking_started" gives ACTIVE_CAMERA_PARKING when isCameraParking is true, and
        // ACTIVE_PARKING under the default false.
        status == ParkingStatus.PARKING_STARTED.name.lowercase() -> if (isCameraParking) ParkingState.ACTIVE_CAMERA_PARKING else ParkingState.ACTIVE_PARKING


        // Driver cancellations of a request or a check-in also collapse into NO_PARKING, so the
        // result cannot tell them apart from an ended parking.
        status == ParkingStatus.DRIVER_CANCELLED_PARKING_REQUEST.name.lowercase() -> ParkingState.NO_PARKING

        status == ParkingStatus.DRIVER_CANCELLED_CHECK_IN.name.lowercase() -> ParkingState.NO_PARKING


        status == ParkingStatus.DRIVER_WAITING_PROVIDER_CHECK_IN.name.lowercase() -> ParkingState.DRIVER_WAITING_PROVIDER_CHECK_IN

        status == ParkingStatus.PROVIDER_ACCEPTED_CHECK_IN.name.lowercase() -> ParkingState.PROVIDER_ACCEPTED_CHECK_IN


        status == ParkingStatus.DRIVER_REQUESTS_CHECKOUT.name.lowercase() -> ParkingState.DRIVER_REQUESTS_CHECKOUT

        status == ParkingStatus.DRIVER_REQUESTED_PARKING_UPDATE.name.lowercase() -> ParkingState.DRIVER_REQUESTED_PARKING_UPDATE

        status == ParkingStatus.PROVIDER_ACCEPTED_PARKING_UPDATE.name.lowercase() -> ParkingState.PROVIDER_ACCEPTED_PARKING_UPDATE

        // Camera parkings skip the update state and show as active.
        // "driver_accepted_parking_update" gives ACTIVE_CAMERA_PARKING when the flag is true,
        // otherwise DRIVER_ACCEPTED_PARKING_UPDATE. The provider-accepted update branch above
        // ignores the flag.
        status == ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE.name.lowercase() -> if (isCameraParking) ParkingState.ACTIVE_CAMERA_PARKING else ParkingState.DRIVER_ACCEPTED_PARKING_UPDATE


        status == ParkingStatus.PROVIDER_DECLINED_CHECKOUT.name.lowercase() -> ParkingState.PROVIDER_DECLINED_CHECKOUT

        status == ParkingStatus.PROVIDER_DECLINED_PARKING_UPDATE.name.lowercase() -> ParkingState.PROVIDER_DECLINED_PARKING_UPDATE

        status == ParkingStatus.PROVIDER_DECLINED_CHECK_IN.name.lowercase() -> ParkingState.PROVIDER_DECLINED_CHECK_IN

        status == ParkingStatus.DRIVER_DECLINED_CHECKOUT.name.lowercase() -> ParkingState.DRIVER_DECLINED_CHECKOUT

        // Every constant is handled, so the fallback only catches strings that match no constant's
        // lowercased name.
        status == ParkingStatus.DRIVER_DECLINED_PARKING_UPDATE.name.lowercase() -> ParkingState.DRIVER_DECLINED_PARKING_UPDATE

        else -> ParkingState.NO_PARKING
    }
}

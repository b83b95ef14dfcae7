/*
 * Declares the parking operations the app calls: starting, extending, ending and cancelling
 * parkings, valet requests and pick-ups, claims, tips, comments and price breakdowns. Most of them
 * are suspend functions that take the device Location, which may be null. They return either a
 * parsed response model or a raw okhttp ResponseBody. Two LiveData properties expose a parking
 * count and the parked car's license plate to observers, and two non-suspending functions are
 * named for receipts.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

import androidx.lifecycle.LiveData

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.parking.ConfirmValetParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.EndParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.GetShareMessageResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.parking.Tip
import com.melmetor.fenbevio.responsemodels.parking.claims.GetClaimCheckResponse
import com.melmetor.fenbevio.responsemodels.requestparking.RequestParkingData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem

import okhttp3.ResponseBody

interface ParkingRepository {

    val ldParkingCount: LiveData<Int>

    fun showParkingReceipt(parkingIdHash: String)

    /**
     * Identifies the parking by a String id, unlike the Int ids taken by the service-parking calls
     * further down.
     */
    suspend fun deleteCommentFromParking(parkingId: String, location: Location?): ResponseBody

    /**
     * parkingData may be null, so an implementation can receive a comment with no parking
     * attached.
     */
    suspend fun saveParkingComment(
        comment: String,
        location: Location?,
        parkingData: ParkingData?
    ): ResponseBody

    suspend fun getParkingData(location: Location?): ParkingData

    suspend fun confirmValetParking(
        location: Location?,
        parkingId: String,
        endTimeUtc: Long,
        paymentType: String,
        permitId: String?
    ): ConfirmValetParkingResponse

    suspend fun cancelRequest(location: Location?, parkingId: Int): ServiceParking

    /**
     * zoneId may be null, while targetLatLng is required.
     */
    suspend fun requestParking(zoneId: String?, targetLatLng: LatLng,location:Location?): RequestParkingData

    suspend fun getParkingClaim(
        location: Location?,
        parkingIdHash: String
    ): GetClaimCheckResponse

    /**
     * accountPaymentMethodId defaults to null, so callers can leave it out. permitId is the only
     * other nullable argument; every other argument is required.
     */
    suspend fun startParking(
        zone: Zone,
        isManualPosition: Boolean,
        location: Location?,
        pinLocation: LatLng,
        carNum: String,
        durationMs: Long,
        paymentType: String,
        permitId: String?,
        eta: Long,
        isGpsWarningShown: Boolean,
        accountPaymentMethodId: Int? = null
    ): ServiceParking

    suspend fun sendNotification(messageItem: MessageItem)

    /**
     * The nullable result lets an implementation report that the plate has no active parking
     * without throwing.
     */
    suspend fun getActiveParking(licensePlate: String): ServiceParking?

    suspend fun updateEndTime(location: Location?, parkingId: Int, durationMs: Long): ServiceParking

    suspend fun sendParkingNotification(location: Location?, parkingId: Int): ServiceParking

    /**
     * endTime is passed as a String here, whereas updateEndTime takes a duration in milliseconds.
     */
    suspend fun acceptParkingUpdate(
        location: Location?,
        parkingId: Int,
        endTime: String
    ): ServiceParking

    suspend fun declineParkingUpdate(location: Location?, parkingId: Int): ServiceParking

    suspend fun endParking(location: Location?, parkingId: Int): ServiceParking

    suspend fun getShareMessage(location: Location?): GetShareMessageResponse

    suspend fun getServiceParkingData(id: Int): ServiceParking

    suspend fun checkIn(location: Location?, id: Int): ServiceParking

    /**
     * Has no result, so a caller can learn of a failure only through an exception.
     */
    suspend fun deleteBooking(location: Location?, id: Int)

    /**
     * Returns a nullable ResponseBody, unlike requestValetPickUp, whose return type is non-null.
     */
    suspend fun cancelValetPickUp(
        location: Location?,
        parkingData: ParkingData?
    ): ResponseBody?

    suspend fun cancelValetRequest(
        location: Location?,
        parkingData: ParkingData?
    ): EndParkingResponse

    suspend fun requestValetPickUp(location: Location?,parkingData: ParkingData?): ResponseBody

    /**
     * The tip travels together with nullable location and parking data, and the result may be
     * null.
     */
    suspend fun payTips(tip: Tip,location: Location?,parkingData: ParkingData?): ResponseBody?

    suspend fun getPriceBreakdown(
        location: Location?,
        zoneId: String,
        licensePlate: String,
        startTimestamp: Long,
        endTimestamp: Long,
        paymentType: String,
        accountPaymentMethodId: Int
    ): ServicePriceBreakdownResponse

    val ldParkedCarLicensePlate: LiveData<String>

    /**
     * A synchronous accessor whose result may be null.
     */
    fun getParkingReceipt():String?
}

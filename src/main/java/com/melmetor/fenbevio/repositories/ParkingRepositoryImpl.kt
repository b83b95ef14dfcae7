/*
 * Turns the app's parking actions into calls on two HTTP clients and returns parsed results. Most
 * methods follow the same path: they start from the parameter map built by
 * NetworkUtils.getDefaultParams, add keys for that action, and send the request. A successful body
 * is then mapped to ServiceParking or returned as is, and an unsuccessful response throws
 * ErrorNetworkResponse. getParkingData also pushes the user's parking count and the active car's
 * plate into LiveData that other code can observe. The parking receipt hash is kept in PrefHelper,
 * and the default parking duration is kept in a separate SharedPreferences file.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.parking.ConfirmValetParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.EndParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.GetShareMessageResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.parking.Tip
import com.melmetor.fenbevio.responsemodels.parking.claims.GetClaimCheckResponse
import com.melmetor.fenbevio.responsemodels.parking.mapServiceParkingResponseToServiceParking
import com.melmetor.fenbevio.responsemodels.requestparking.RequestParkingData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import com.melmetor.fenbevio.utils.MapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * fenbevioAPI serves the valet, comment, tip, claim and share calls, while parkingServiceAPI
 * serves calls addressed by a numeric parking id or a zone id. context is needed by
 * getDefaultParams and for reading shared preferences.
 */
class ParkingRepositoryImpl(private val fenbevioAPI: FenbevioAPI, private val parkingServiceAPI: ParkingServiceAPI, private val context: Context, private val prefHelper: PrefHelper) : ParkingRepository {

    /**
     * Starts at -1, so observers can tell that no successful getParkingData has filled it yet.
     * Only getParkingData writes it.
     */
    private val mldParkingCount = MutableLiveData(-1)
    override val ldParkingCount: LiveData<Int> = mldParkingCount

    /**
     * Stays empty until getParkingData runs, and is reset to empty whenever the fetched data
     * reports no active parking.
     */
    private val mldParkedCarLicensePlate = MutableLiveData("")
    override val ldParkedCarLicensePlate: LiveData<String> = mldParkedCarLicensePlate


    /**
     * Fetches the user's parking summary, refreshes both LiveData fields as a side effect, and
     * returns the summary.
     */
    override suspend fun getParkingData(location: Location?): ParkingData {

        val params = NetworkUtils.getDefaultParams(location, context)
        // The check skips both a missing key and the literal string "null", so get_user_data is
        // sent only when a real user id is present.
        if (params.containsKey("user_id") && params["user_id"] != "null") {
            params["get_user_data"] = "1"
        }

        val request = fenbevioAPI.getParkingData(params)
        if (request.isSuccessful) {

            // LiveData values must be set on the main thread
            withContext(Dispatchers.Main) {
                // If the body or its parkingData is null, both LiveData values keep their previous
                // contents.
                val parkingData = request.body()?.parkingData

                if (parkingData != null) {
                    mldParkingCount.value = parkingData.numParkings
                    // For example, an active parking with carNum "AB123" publishes "AB123", and an
                    // inactive one publishes "".
                    mldParkedCarLicensePlate.value = if (parkingData.parkingIsActive) parkingData.carNum else ""
                }
            }
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
        // A successful response whose body or parkingData is null ends here with a
        // NullPointerException, not an ErrorNetworkResponse.
        return request.body()?.parkingData!!
    }

    override suspend fun getServiceParkingData(id: Int): ServiceParking {
        val request = parkingServiceAPI.getParking(id)

        if (request.isSuccessful) {
            val parkingResponse = request.body()

            // A successful response with an empty body becomes an ErrorNetworkResponse that
            // carries no error body.
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }
    override suspend fun getActiveParking(licensePlate: String): ServiceParking? {
        val params = NetworkUtils.getDefaultParams(null, context)

        // Without a usable user id the request still goes out, with an empty string as the user
        // id.
        val userId = if (params.containsKey("user_id") && params["user_id"] != "null") {
            params["user_id"].toString()
        } else {
            ""
        }

        val request = parkingServiceAPI.getActiveParking(userId, licensePlate)

        return if (request.isSuccessful) {
            val parkingResponse = request.body()
            // Here an empty successful body yields null instead of an error, which is unlike
            // getServiceParkingData.
            if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else null
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    
    override suspend fun checkIn(location: Location?, id: Int): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The service expects the caller under driver_id, so user_id is copied there. This copy
        // does not filter out the string "null", and deleteBooking, endParking, cancelRequest and
        // the update and notification methods repeat it.
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }

        val request = parkingServiceAPI.checkIn(id, params)
        if (request.isSuccessful) {
            // An empty successful body throws a NullPointerException. A failure throws
            // ErrorNetworkResponse without the server's error body.
            return request.body()?.let { it.mapServiceParkingResponseToServiceParking() }!!
        } else {
            throw ErrorNetworkResponse()
        }
    }
    
    override suspend fun deleteBooking(location: Location?, id: Int) {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }

        // The response is never inspected, so this returns normally whatever status the server
        // gives. Only exceptions raised by the call itself reach the caller.
        parkingServiceAPI.deleteBooking(id, params)
    }

    /**
     * Builds a full start-parking request from the zone, the pin, the car and the timing, then
     * returns the created parking. paymentType is accepted but never put into the parameters.
     */
    override suspend fun startParking(
        zone: Zone,

        isManualPosition: Boolean,

        location: Location?,

        pinLocation: LatLng,
        carNum: String,
        durationMs: Long,
        paymentType: String,
        permitId: String?,
        eta: Long,
        isGpsWarningShown: Boolean, accountPaymentMethodId: Int?
    ): ServiceParking {

        val params = NetworkUtils.getDefaultParams(location, context)
        params["car_num"] = carNum
        params["gps_warning_shown"] = if (isGpsWarningShown) "1" else "0"

        // The position counts as manual when the user placed it by hand or when the GPS warning
        // was shown, so a shown warning alone sends "1".
        params["is_manual_position"] =
            if (isManualPosition || isGpsWarningShown) {
                "1"
            } else {
                "0"
            }

        params["is_request_worker_parking"] = if (zone.isWorkerOnly) "1" else "0"

        // lat and lng go in as Double values, and pin_point joins them as one space-separated
        // string.
        params["lat"] = pinLocation.latitude
        params["lng"] = pinLocation.longitude
        params["pin_point"] = "${pinLocation.latitude} ${pinLocation.longitude}"
        params["zone_id"] = zone.id.toString()

        params["smart_reminder_on"] = "1"

        if (zone.isCameraParking) {
            params["is_camera_parking"] = "1"
        } else {
            params["is_camera_parking"] = "0"
        }

        // The start is eta milliseconds from now. For eta = 600000, parking starts ten minutes
        // after the call.
        params["start_time_utc"] = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        ).withZone(ZoneOffset.UTC).format(
            Instant.now().plusMillis(eta)
        )

        // The end is now + eta + durationMs, so eta = 600000 with durationMs = 7200000 ends two
        // hours and ten minutes after the call. Instant.now() is read again here, so the gap
        // between start and end can exceed durationMs by a few milliseconds.
        params["end_time_utc"] =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZone(ZoneOffset.UTC).format(
                    Instant.now().plusMillis(eta).plusMillis(durationMs)
                )

        // Sent as a Long here, while requestParking sends duration_ms as a string.
        params["duration_ms"] = durationMs

        if (permitId != null) {
            params["permit_id"] = permitId
        }

        // Adding 0 changes nothing, so this is true exactly when accountPaymentMethodId is
        // non-null.
        if (accountPaymentMethodId?.plus(0) != null) {
            params["account_payment_method_id"] = accountPaymentMethodId
        }
        var parking: ServiceParking? = null

        // Only a positive account id is sent. A value of 0 or below leaves user_account_id out.
        prefHelper.getAccountId().takeIf{ it > 0 }?.let {
            params["user_account_id"] = it
        }

        val request = parkingServiceAPI.startParking(params)
        if (request.isSuccessful) {

            val parkingResponse = request.body()
            if (parkingResponse != null) {
                parking = parkingResponse.mapServiceParkingResponseToServiceParking()
            }
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
        // parking stays null when a successful response has no body, and the !! then throws a
        // NullPointerException.
        return parking!!
    }

    override suspend fun endParking(location: Location?, parkingId: Int): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }

        // Ends the parking with the given id and returns the updated record.
        val request = parkingServiceAPI.endParking(parkingId, params)

        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun updateEndTime(location: Location?, parkingId: Int, durationMs: Long): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The new end is measured from the moment of the call, not from the old end. For
        // durationMs = 3600000, the parking ends one hour after the call.
        params["end_time"] = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(Instant.now().plusMillis(durationMs))

        val request = parkingServiceAPI.updateEndTime(parkingId, params)

        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun cancelValetRequest(location: Location?, parkingData: ParkingData?): EndParkingResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        // parking_id and the fixed reason are added only for request parkings. Otherwise the call
        // carries just the default parameters.
        if (parkingData != null && parkingData.isRequestParking) {
            params["parking_id"] = parkingData.parkingId
            params["reason"] = "Cancelled by user"
        }

        val request = fenbevioAPI.cancelValetRequest(params)
        if (request.isSuccessful) {
            // A successful response with an empty body throws a NullPointerException, and the same
            // !! pattern appears in the other fenbevioAPI methods that return a non-null body.
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    /**
     * Without parkingData the request goes out with no parking_id.
     */
    override suspend fun requestValetPickUp(location: Location?, parkingData: ParkingData?): ResponseBody {
        val params = NetworkUtils.getDefaultParams(location, context)
        if (parkingData != null) {
            params["parking_id"] = parkingData.parkingId
        }

        val request = fenbevioAPI.requestValetPickUp(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    /**
     * Unlike requestValetPickUp, this passes an empty successful body on as null.
     */
    override suspend fun cancelValetPickUp(location: Location?, parkingData: ParkingData?): ResponseBody? {
        val params = NetworkUtils.getDefaultParams(location, context)
        if (parkingData != null) {
            params["parking_id"] = parkingData.parkingId
        }

        val request = fenbevioAPI.cancelValetPickUp(params)
        if (request.isSuccessful) {
            return request.body()
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun deleteCommentFromParking(parkingId: String, location: Location?): ResponseBody {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["parking_id"] = parkingId

        val request = fenbevioAPI.deleteParkingComment(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun payTips(tip: Tip, location: Location?, parkingData: ParkingData?): ResponseBody? {
        val params = NetworkUtils.getDefaultParams(location, context)
        if (parkingData != null) {
            params["parking_id"] = parkingData.parkingId
        }
        // The tip amount is sent as the string form of tipValue.
        params["amount"] = tip.tipValue.toString()

        val request = fenbevioAPI.addTip(params)
        if (request.isSuccessful) {
            return request.body()
        } else {
            val errorBody = request.errorBody()
            throw ErrorNetworkResponse(errorBody)
        }
    }

    override suspend fun saveParkingComment(comment: String, location: Location?, parkingData: ParkingData?): ResponseBody {
        val params = NetworkUtils.getDefaultParams(location, context)
        if (parkingData != null) {
            params["parking_id"] = parkingData.parkingId
        }
        // Surrounding whitespace is removed, so a comment made only of spaces is sent as an empty
        // string.
        params["comment"] = comment.trim()
        val request = fenbevioAPI.saveParkingComment(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun requestParking(zoneId: String?, targetLatLng: LatLng, location: Location?): RequestParkingData {
        val params = NetworkUtils.getDefaultParams(location, context)
        if (zoneId != null) {
            // Uses the indexed form zones[0], so at most one zone is ever sent.
            params["zones[0]"] = zoneId
        }
        // Reads the stored default duration as a string, or 14400000 ms when no value has been
        // saved.
        params["duration_ms"] = getDefaultParkingDuration().toString()
        params["pin_point"] = MapUtils.convertLatLngToString(targetLatLng)

        val request = fenbevioAPI.requestParking(params)

        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun confirmValetParking(location: Location?, parkingId: String, endTimeUtc: Long, paymentType: String, permitId: String?): ConfirmValetParkingResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["parking_id"] = parkingId
        // Passed as a raw Long, not as a formatted date string.
        params["end_time_utc"] = endTimeUtc
        params["payment_type"] = paymentType
        if (permitId != null) {
            params["permit_id"] = permitId
        }

        val request = fenbevioAPI.confirmParking(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    override suspend fun getShareMessage(location: Location?): GetShareMessageResponse {
        val params = NetworkUtils.getDefaultParams(location, context)

        val request = fenbevioAPI.getShareMessage(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            // On failure the server's error body is dropped, and getParkingClaim does the same.
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun getParkingClaim(location: Location?, parkingIdHash: String): GetClaimCheckResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The hash goes under the same parking_id key that other calls use for plain ids.
        params["parking_id"] = parkingIdHash

        val request = fenbevioAPI.getParkingClaims(params)
        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun cancelRequest(location: Location?, parkingId: Int): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }

        val request = parkingServiceAPI.cancelRequest(parkingId, params)
        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            // Every failure here throws an ErrorNetworkResponse without an error body, and the
            // accept, decline and notification methods below do the same.
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun acceptParkingUpdate(location: Location?, parkingId: Int, endTime: String): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }
        // Both accept and decline use confirmParkingUpdate. Only the accepted flag and, when
        // accepting, end_time tell them apart.
        params["accepted"] = true
        params["end_time"] = endTime

        val request = parkingServiceAPI.confirmParkingUpdate(parkingId, params)
        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun declineParkingUpdate(location: Location?, parkingId: Int): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }
        // A decline sends no end_time.
        params["accepted"] = false

        val request = parkingServiceAPI.confirmParkingUpdate(parkingId, params)
        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun sendParkingNotification(location: Location?, parkingId: Int): ServiceParking {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userIdParam = params["user_id"]
        if (userIdParam != null) {
            params["driver_id"] = userIdParam
        }

        val request = parkingServiceAPI.sendParkingNotification(parkingId, params)
        if (request.isSuccessful) {
            val parkingResponse = request.body()
            return if (parkingResponse != null) parkingResponse.mapServiceParkingResponseToServiceParking() else throw ErrorNetworkResponse()
        } else {
            throw ErrorNetworkResponse()
        }
    }
    
    override suspend fun sendNotification(messageItem: MessageItem) {
        // The response is discarded. At the top level receiver_id is the zone id and title is the
        // car number, while inside data sender_id is the car number and receiver_id is the zone
        // name.
        parkingServiceAPI.sendNotification(
            mapOf(
                "receiver_id" to messageItem.zoneId,
                "title" to messageItem.carNum,
                "body" to messageItem.message,
                "app_name" to "pos_app",
                "data" to mapOf(
                    "zone_id" to messageItem.zoneId,
                    "fenbevio_id" to messageItem.senderId,
                    "parking_id" to messageItem.parkingId,
                    "sender_id" to messageItem.carNum,
                    "receiver_id" to messageItem.zoneName,
                    "type" to "chat"
                )
            )
        )
    }

    /**
     * zoneId travels as a separate argument to the client, not inside params.
     */
    override suspend fun getPriceBreakdown(
        location: Location?,
        zoneId: String,
        licensePlate: String,
        startTimestamp: Long,
        endTimestamp: Long,
        paymentType: String,
        accountPaymentMethodId: Int
    ): ServicePriceBreakdownResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        // The key is spelled licence_plate, unlike the car_num key used by startParking.
        params["licence_plate"] = licensePlate
        params["start_timestamp"] = startTimestamp
        params["end_timestamp"] = endTimestamp
        params["payment_type"] = paymentType
        params["account_payment_method_id"] = accountPaymentMethodId

        val request = parkingServiceAPI.getPriceBreakdown(zoneId, params)

        if (request.isSuccessful) {
            return request.body()!!
        } else {
            throw ErrorNetworkResponse(request.errorBody())
        }
    }

    /**
     * Only stores the hash in PrefHelper. getParkingReceipt reads back the same stored value.
     */
    override fun showParkingReceipt(parkingIdHash: String) {
        prefHelper.saveParkingReceiptIdHash(parkingIdHash)
    }

    override fun getParkingReceipt(): String? {
        return prefHelper.getParkingReceiptIdHash()
    }

    private fun getDefaultParkingDuration(): Long {
        // Uses a separate preferences file from PrefHelper. The file name and key must match
        // setDefaultParkingDuration, or stored values are ignored.
        val sharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // 4 × 60 × 60 × 1000 = 14400000 ms, which is four hours.
        val defaultDuration = 4 * 60 * 60 * 1000L
        return sharedPreferences.getLong("default_parking_duration", defaultDuration)
    }

    private fun setDefaultParkingDuration(durationMs: Long) {

        val sharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // apply() writes asynchronously, but a getDefaultParkingDuration call made right after it
        // in the same process still sees the new value.
        sharedPreferences.edit().putLong("default_parking_duration", durationMs).apply()
    }

}

/*
 * Declares the parking backend's HTTP endpoints as Retrofit suspend functions: starting, checking
 * in, updating, ending and cancelling parkings, pricing, camera whitelists, receipts, tokens,
 * history and comments. The paths have no leading slash, so Retrofit resolves them against the
 * base URL's path. Every call returns Response, so a non-2xx status comes back as a value to check
 * with isSuccessful rather than as an exception. The Map parameters carry the request fields,
 * while ids travel in the URL path.
 */
package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.responsemodels.firebase.GetFirebaseAuthTokenResponse
import com.melmetor.fenbevio.responsemodels.parking.ServiceParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.ServicePriceBreakdownResponse
import com.melmetor.fenbevio.responsemodels.users.AddCommentResponse
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin's Map<String, Any?> would reach Retrofit as a wildcard type, and Retrofit
 * rejects wildcard parameter types when it builds the method.
 */
@JvmSuppressWildcards
interface ParkingServiceAPI {
    /**
     * Each map entry is sent as one form field; Retrofit throws if any value in a FieldMap is
     * null, even though the type allows it.
     */
    @FormUrlEncoded
    @POST("parkings")
    suspend fun startParking(@FieldMap fieldMap: Map<String, Any?>): Response<ServiceParkingResponse>

    @GET("parkings/{parking_id}")
    suspend fun getParking(@Path("parking_id") parkingId: Int): Response<ServiceParkingResponse>

    /**
     * The JSON body is serialized from the map by whichever converter the Retrofit instance uses.
     */
    @POST("parkings/{parking_id}/send_push")
    suspend fun sendParkingNotification(@Path("parking_id")parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    @PUT("parkings/{parking_id}/driver/checkout")
    suspend fun endParking(@Path("parking_id")parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    @PUT("parkings/{parking_id}/driver/check_in")
    suspend fun checkIn(@Path("parking_id") parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    @PUT("parkings/{parking_id}/driver/cancel")
    suspend fun cancelRequest(@Path("parking_id")parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    @PUT("parkings/{parking_id}/driver/update_end_time")
    suspend fun updateEndTime(@Path("parking_id") parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    @PUT("parkings/{parking_id}/driver/accept_end_time")
    suspend fun confirmParkingUpdate(@Path("parking_id") parkingId: Int, @Body saveTokenMap : Map<String, Any?>): Response<ServiceParkingResponse>

    /**
     * Both path segments are typed nullable, but Retrofit throws at call time on a null path
     * value.
     */
    @GET("parkings/active/{user_id}/{license_plate}")
    suspend fun getActiveParking(
        @Path(value = "user_id") user_id: String?,
        @Path(value = "license_plate") license_plate: String?
    ): Response<ServiceParkingResponse>

    @HTTP(method = "DELETE", path = "parkings/{parking_id}/driver/realtime_db", hasBody = true)
    suspend fun deleteBooking(@Path("parking_id")parkingId: Int, @Body saveTokenMap : Map<String, Any>): Response<ServiceParkingResponse>

    @POST("token/firebase")
    suspend fun getFirebaseAuthToken(
        @Body authenticationHashMap: HashMap<String, Any>
    ): Response<GetFirebaseAuthTokenResponse>

    /**
     * The query map is appended as query parameters, and null values make Retrofit throw.
     */
    @GET("parkings/zones/{zone_id}/price")
    @Headers("AuthRequire: 1")
    suspend fun getPriceBreakdown(
        @Path("zone_id") zoneId: String?,
        @QueryMap data: Map<String, Any?>
    ): Response<ServicePriceBreakdownResponse>

    /**
     * The V1 whitelist calls identify the account in the path and send the fixed AuthRequire
     * header. The integrator calls below put everything in the body instead.
     */
    @Headers("AuthRequire: 1")
    @GET("parkings/accounts/{accountId}/camera-whitelist")
    suspend fun getWhitelistedLicensePlatesV1(
        @Path("accountId") accountId: Int
    ): Response<MutableList<String>>

    @Headers("AuthRequire: 1")
    @POST("parkings/accounts/{accountId}/camera-whitelist")
    suspend fun activateAutoCameraParkingV1(
        @Path("accountId") accountId: Int,
        @Body data: Map<String, Any?>
    ): Response<MutableList<String>>

    @Headers("AuthRequire: 1")
    @DELETE("parkings/accounts/{accountId}/camera-whitelist/{licensePlate}")
    suspend fun deActivateAutoCameraParkingV1(
        @Path("accountId") accountId: Int,
        @Path("licensePlate") licensePlate: String
    ): Response<MutableList<String>>


   /**
    * Uses POST rather than GET for a lookup, so the criteria travel in the body.
    */
   @POST("parkings/integrators/whitelist/lpn")
    suspend fun getWhitelistedLicensePlates(@Body data: Map<String, Any?>): Response<MutableList<String>>

    /**
     * Returns the raw ResponseBody unconverted; the caller reads or closes it.
     */
    @POST("parkings/integrators/whitelist")
    suspend fun activeAutoCameraParking(@Body data: Map<String, Any?>): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "parkings/integrators/whitelist", hasBody = true)
    suspend fun deActiveAutoCameraParking(@Body data: Map<String, Any?>): Response<ResponseBody>

    /**
     * Only some endpoints here carry the AuthRequire header; the others send none.
     */
    @Headers("AuthRequire: 1")
    @POST("parkings/report/send")
    suspend fun requestParkingReceipts(
        @Body data: Map<String, Any?>
    ): Response<ResponseBody>

    @POST("communications")
    suspend fun sendNotification(
        @Body data: Map<String, Any?>
    ): Response<ResponseBody>

    @POST("token")
    suspend fun saveToken(
        @Body saveTokenMap: HashMap<String, Any>?
    ): Response<ResponseBody>

    /**
     * A null nextId leaves the next_id query out entirely, which suits fetching the first page.
     */
    @GET("parkings/users/{userId}")
    @Headers("AuthRequire: 1")
    suspend fun getParkingHistories(
        @Path("userId") userId: String,
        @Query("next_id") nextId: Int?
    ): Response<ParkingHistoryResponse>

    /**
     * The comment is posted under the user's path with the fields taken from the map; the same
     * null-body rule as saveToken applies.
     */
    @POST("parkings/user/{userId}/comment")
    @Headers("AuthRequire: 1")
    suspend fun addComment(
        @Path("userId") userId: String,
        @Body data: Map<String, Any?>?
    ): Response<AddCommentResponse>

}

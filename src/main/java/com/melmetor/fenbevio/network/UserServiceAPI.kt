/*
 * Declares the user-service endpoints as suspend Retrofit methods. Each returns a
 * retrofit2.Response, so HTTP error statuses come back as values that the caller must check rather
 * than as thrown exceptions. Every path is relative and resolves against the base URL of the
 * Retrofit that creates the proxy. Endpoints that need a signed-in user carry the header
 * AuthRequire: 1. The legals listing, user creation, login and passcode calls do not carry it.
 */
package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.v2.responsemodels.cars.ValidateCarPlateResponse
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegals
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegalsPending
import com.melmetor.fenbevio.v2.responsemodels.user.AcceptRejectTermsResponse
import com.melmetor.fenbevio.v2.responsemodels.user.FetchLegalsPendingResponse
import com.melmetor.fenbevio.v2.responsemodels.user.GetPasscodesResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserAuthenticationResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserCarResponse
import com.melmetor.fenbevio.v2.responsemodels.user.VerifyPasscodesResponse
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfo
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin's Map<String, Any> is seen from Java as Map<String, ? extends Object>, and
 * Retrofit rejects wildcard parameter types for map-based annotations.
 */
@JvmSuppressWildcards
interface UserServiceAPI {

    @GET("user-service/v1/legals")
    suspend fun fetchGeneralLegals(
        @QueryMap query: Map<String, Any>?
    ): Response<ApiFetchLegals>

    @Headers("AuthRequire: 1")
    @GET("user-service/v1/legals/pending")
    suspend fun fetchPendingLegals(
        @QueryMap query: Map<String, Any>?
    ): Response<ApiFetchLegalsPending>

    @Headers("AuthRequire: 1")
    @Deprecated("replaced by fetchPendingLegals")
    @GET("user-service/v1/legals/pending/{userId}")
    suspend fun fetchPendingTerms(
        @Path("userId") userId: String
    ): Response<FetchLegalsPendingResponse>

    /**
     * Accept and reject share the same method and path, so only the body map tells the server
     * which action is meant.
     */
    @Headers("AuthRequire: 1")
    @Deprecated("replaced by acceptLegals")
    @POST("user-service/v1/legals/{legalId}/users/{userId}")
    suspend fun acceptLegalTerms(
        @Path("legalId") legalId: String,
        @Path("userId") userId: String,
        @Body bodyMap: Map<String, Any>
    ): Response<AcceptRejectTermsResponse>

    @Headers("AuthRequire: 1")
    @Deprecated("replaced by acceptLegals")
    @POST("user-service/v1/legals/{legalId}/users/{userId}")
    suspend fun rejectLegalTerms(
        @Path("legalId") legalId: String,
        @Path("userId") userId: String,
        @Body bodyMap: Map<String, Any>
    ): Response<AcceptRejectTermsResponse>

    @Headers("AuthRequire: 1")
    @POST("user-service/v1/legals/{legalId}")
    suspend fun acceptLegals(
        @Path("legalId") legalId: String,
        @Body bodyMap: Map<String, Any>
    ): Response<AcceptRejectTermsResponse>

    @Headers("AuthRequire: 1")
    @FormUrlEncoded
    @PUT("user-service/v1/users/{userId}")
    suspend fun savePhoneNumber(
        @Path("userId") userId: String,
        @FieldMap fieldMap: Map<String, Any>
    ): Response<UserAuthenticationResponse>

    @Headers("AuthRequire: 1")
    @FormUrlEncoded
    @POST("user-service/v1/users/{userId}/cars")
    suspend fun addNewCar(
        @Path("userId") userId: String,
        @FieldMap fieldMap: Map<String, Any>
    ): Response<UserCarResponse>

    @Headers("AuthRequire: 1")
    @GET("user-service/v1/users/{userId}/cars")
    suspend fun getCar(
        @Path("userId") userId: String
    ): Response<UserCarResponse>

    @Headers("AuthRequire: 1")
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "user-service/v1/users/{userId}/cars", hasBody = true)
    suspend fun removeCar(
        @Path("userId") userId: String,
        @Field("regNo") regNo: String
    ): Response<ResponseBody>

    /**
     * regNo is URL-encoded into the path, so a space or "/" in a plate is escaped and does not add
     * path segments.
     */
    @GET("user-service/v1/cars/details/{regNo}")
    @Headers("AuthRequire: 1")
    suspend fun validateCar(
        @Path("regNo") regNo: String
    ): Response<ValidateCarPlateResponse>

    @POST("user-service/v1/users")
    suspend fun createUser(
        @Body bodyMap: Map<String, Any>
    ): Response<UserAuthenticationResponse>

    @POST("user-service/v1/login")
    suspend fun login(
        @Body bodyMap: Map<String, Any>
    ): Response<UserAuthenticationResponse>

    /**
     * Exchange uses POST and refresh uses PUT. Both are authenticated and both return a
     * TokenResponse.
     */
    @Headers("AuthRequire: 1")
    @POST("user-service/v1/tokens/exchange")
    suspend fun exchangeToken(
        @Body fieldMap: Map<String, Any>
    ): Response<TokenResponse>


    @Headers("AuthRequire: 1")
    @PUT("user-service/v1/tokens/refresh")
    suspend fun refreshToken(
        @Body fieldMap: Map<String, Any>
    ): Response<TokenResponse>

    @POST("user-service/v1/passcodes")
    suspend fun getPasscodes(
        @Body bodyMap: Map<String, Any>
    ): Response<GetPasscodesResponse>

    @POST("user-service/v1/passcodes/verify")
    suspend fun verifyPasscodes(
        @Body bodyMap: Map<String, Any>
    ): Response<VerifyPasscodesResponse>
    /**
     * PATCH with a JSON body, unlike the form-encoded PUT in savePhoneNumber, so only the keys
     * present in bodyMap are sent.
     */
    @Headers("AuthRequire: 1")
    @PATCH("user-service/v1/users/{userId}")
    suspend fun editUser(
        @Path("userId") userId: String,
        @Body bodyMap: Map<String, Any>
    ): Response<UserAuthenticationResponse>

    /**
     * Unlike the other user calls, this one decodes straight into UserInfo with no response
     * wrapper type.
     */
    @Headers("AuthRequire: 1")
    @GET("user-service/v1/users/{userId}")
    suspend fun getUserById(
        @Path("userId") userId: String
    ): Response<UserInfo>
}

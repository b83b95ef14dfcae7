package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.v2.responsemodels.location.LocationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit service for merchant locations, on the web host (provideMerchantService).
 */
interface MerchantServiceAPI {

    /**
     * The query holds "point" ("lat,lng") and "lang"; the locations come back under "data".
     */
    @GET("merchant-service/v1/locations/nearby")
    suspend fun getNearbyLocation(
        @QueryMap query: Map<String, String>
    ): Response<LocationResponse>
}

/*
 * Posts a form submission whose body values may be null. The raw ResponseBody is returned, so the
 * caller decides how to read or discard it. Both path parts are plain strings supplied by the
 * caller.
 */
package com.melmetor.fenbevio.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for HubSpot form submissions; the base URL already ends in
 * "submissions/v3/integration/submit/", so the path is the portal id and the form id.
 */
interface HubspotServiceAPI {

    @POST("{hubportalId}/{formId}")
    suspend fun submitEmployerInviteForm(
        @Path("hubportalId") hubportalId: String,
        @Path("formId") formId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>
}

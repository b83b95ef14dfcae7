/*
 * Produces the Hubspot service API by taking the scope's OkHttpClient, building a service with
 * provideHubspotService, then wrapping that service with provideHubspotServiceApi.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.HubspotServiceAPI
import com.melmetor.fenbevio.network.provideHubspotServiceApi
import com.melmetor.fenbevio.network.provideHubspotService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HubspotServiceApiDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): HubspotServiceAPI {
        val okHttpClient = scope.get<OkHttpClient>(OkHttpClient::class)
        return provideHubspotServiceApi(provideHubspotService(okHttpClient))
    }
}

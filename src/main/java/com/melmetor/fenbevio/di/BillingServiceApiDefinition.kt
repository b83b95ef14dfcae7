/*
 * Builds the billing API for a Koin scope by fetching the shared OkHttpClient, passing it through
 * provideParkingService, then handing the result to provideBillingServiceApi.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.provideBillingServiceApi
import com.melmetor.fenbevio.network.provideParkingService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingServiceApiDefinition {
    operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BillingServiceAPI {
        // OkHttpClient must be declared in a loaded module, or this lookup throws the first time
        // the billing API is resolved.
        val okHttpClient = scope.get<OkHttpClient>(OkHttpClient::class)
        // The billing API is built on the parking service client
        return provideBillingServiceApi(provideParkingService(okHttpClient))
    }
}

/*
 * Builds ParkingServiceAPI from the Retrofit already defined in the scope, so it shares that
 * Retrofit's base URL and client. The parameters are unused.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.provideParkingServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ParkingServiceAPIDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingServiceAPI {
        return provideParkingServiceApi(scope.get<Retrofit>(Retrofit::class))
    }
}

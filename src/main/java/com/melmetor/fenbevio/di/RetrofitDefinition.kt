/*
 * Passes the scope's OkHttpClient to provideRetrofit. If no OkHttpClient is defined, the get call
 * throws. The parameters holder is ignored.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.provideRetrofit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The shared Retrofit on the app-wide OkHttp client; ParkingServiceAPI and UserServiceAPI are
 * created from it.
 */
object RetrofitDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        return provideRetrofit(scope.get<OkHttpClient>(OkHttpClient::class))
    }
}

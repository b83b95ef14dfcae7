/*
 * Builds FenbevioAPI in call order: the scope's OkHttpClient goes into provideRetrofit, and the
 * resulting Retrofit into provideFenbevioApi. No Retrofit defined in the graph is used, and the
 * parameters are ignored.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.provideFenbevioApi
import com.melmetor.fenbevio.network.provideRetrofit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FenbevioAPI (the app/... endpoints) is built on its own Retrofit over the shared client.
 */
object FenbevioAPIDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): FenbevioAPI {
        return provideFenbevioApi(provideRetrofit(scope.get<OkHttpClient>(OkHttpClient::class)))
    }
}

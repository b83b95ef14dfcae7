/*
 * Builds the merchant service API from the scope's OkHttpClient via provideMerchantService and
 * provideMerchantServiceApi; ZoneRepositoryDefinition resolves this type when it creates
 * ZoneRepositoryImpl.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.MerchantServiceAPI
import com.melmetor.fenbevio.network.provideMerchantServiceApi
import com.melmetor.fenbevio.network.provideMerchantService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MerchantServiceApiDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MerchantServiceAPI {
        val okHttpClient = scope.get<OkHttpClient>(OkHttpClient::class)
        return provideMerchantServiceApi(provideMerchantService(okHttpClient))
    }
}

/*
 * A Koin definition that builds UserServiceAPI through provideUserServiceApi on the scope's
 * Retrofit. The parameters are ignored.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.network.provideUserServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserServiceAPIDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserServiceAPI {
        return provideUserServiceApi(scope.get<Retrofit>(Retrofit::class))
    }
}

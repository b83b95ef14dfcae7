/*
 * Creates PermitRepositoryImpl from the application context and the FenbevioAPI registered in the
 * Koin scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.PermitRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructor takes context first, then FenbevioAPI, unlike the other repositories.
 */
object PermitRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): PermitRepository {
        // androidContext() throws unless Koin was started with an Android context, and FenbevioAPI
        // must come from a loaded module.
        return PermitRepositoryImpl(
            scope.androidContext(),
            scope.get<FenbevioAPI>(FenbevioAPI::class)
        )
    }
}

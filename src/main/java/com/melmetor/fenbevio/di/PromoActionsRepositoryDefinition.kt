package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepositoryImpl
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs FenbevioAPI and PrefHelper, neither declared in this module, so another loaded module must
 * supply them.
 */
object PromoActionsRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromoActionsRepository {
        return PromoActionsRepositoryImpl(
            scope.get<FenbevioAPI>(FenbevioAPI::class),
            scope.androidContext(),
            scope.get<PrefHelper>(PrefHelper::class),
        )
    }
}

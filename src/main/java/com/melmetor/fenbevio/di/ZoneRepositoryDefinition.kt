package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.MerchantServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.repositories.ZoneRepositoryImpl
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends on MerchantServiceAPI from this module plus FenbevioAPI and PrefHelper, which must be
 * registered in another loaded module.
 */
object ZoneRepositoryDefinition {
    /**
     * Argument order must match the ZoneRepositoryImpl constructor; Koin resolves each by type,
     * not position.
     */
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ZoneRepository {
        return ZoneRepositoryImpl(
            scope.get<FenbevioAPI>(FenbevioAPI::class),
            scope.get<MerchantServiceAPI>(MerchantServiceAPI::class),
            scope.androidContext(),
            scope.get<PrefHelper>(PrefHelper::class)
        )
    }
}

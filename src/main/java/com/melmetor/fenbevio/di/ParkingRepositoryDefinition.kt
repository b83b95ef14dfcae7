package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.ParkingRepositoryImpl
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FenbevioAPI, ParkingServiceAPI and PrefHelper are not declared in this module, so another loaded
 * module must provide them or the first injection throws.
 */
object ParkingRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingRepository {
        return ParkingRepositoryImpl(
            scope.get<FenbevioAPI>(FenbevioAPI::class),
            scope.get<ParkingServiceAPI>(ParkingServiceAPI::class),
            scope.androidContext(),
            scope.get<PrefHelper>(PrefHelper::class),
        )
    }
}

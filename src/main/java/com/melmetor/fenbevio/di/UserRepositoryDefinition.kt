package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.UserRepositoryImpl
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the widest dependency set here: four APIs plus context and preferences. FenbevioAPI,
 * ParkingServiceAPI, UserServiceAPI and PrefHelper must come from another loaded module.
 */
object UserRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepository {
        return UserRepositoryImpl(
            scope.get<FenbevioAPI>(FenbevioAPI::class),
            scope.get<ParkingServiceAPI>(ParkingServiceAPI::class),
            scope.get<UserServiceAPI>(UserServiceAPI::class),
            scope.get<BillingServiceAPI>(BillingServiceAPI::class),
            scope.androidContext(),
            scope.get<PrefHelper>(PrefHelper::class)
        )
    }
}

/*
 * Creates a PaymentCardViewModel, handing it the user and location repositories resolved through
 * the Koin scope passed in.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.payments.PaymentCardViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentCardViewModelFactory : Function2<Scope, ParametersHolder, PaymentCardViewModel> {
    /**
     * Each call returns a new view model, and any caching of it is left to the Koin declaration
     * that registers this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentCardViewModel =
            PaymentCardViewModel(
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>()
            )
}

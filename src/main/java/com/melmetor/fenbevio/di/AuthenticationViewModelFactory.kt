/*
 * Builds an AuthenticationViewModel by pulling its three repositories from a Koin scope. The
 * object has the same shape as a Koin definition function, a Scope plus a ParametersHolder
 * returning the instance, so it can be registered wherever such a definition is expected.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthenticationViewModelFactory : Function2<Scope, ParametersHolder, AuthenticationViewModel> {
    /**
     * Arguments are named, so their order here need not match the order of the constructor's
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthenticationViewModel =
            AuthenticationViewModel(locationRepository = scope.get<LocationRepository>(),
                                    userRepository = scope.get<UserRepository>(),
                                    promoActionsRepository = scope.get<PromoActionsRepository>())
}

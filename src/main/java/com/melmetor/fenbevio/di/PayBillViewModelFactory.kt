/*
 * Builds a PayBillViewModel for Koin from the location and user repositories registered in the
 * resolving scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.pendingbills.PayBillViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayBillViewModelFactory : Function2<Scope, ParametersHolder, PayBillViewModel> {
    /**
     * Fails with Koin's resolution error if either repository is not declared in a module
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayBillViewModel =
            PayBillViewModel(
                    locationRepository = scope.get<LocationRepository>(),
                    userRepository = scope.get<UserRepository>()
            )
}

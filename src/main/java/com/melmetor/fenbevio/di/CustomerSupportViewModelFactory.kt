/*
 * Supplies a CustomerSupportViewModel to Koin, wiring in the user and location repositories
 * resolved from the calling scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerSupportViewModelFactory : Function2<Scope, ParametersHolder, CustomerSupportViewModel> {
    /**
     * Whether these repositories are shared or freshly created depends on how they are declared in
     * their Koin module, not on this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomerSupportViewModel =
            CustomerSupportViewModel(
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>()
            )
}

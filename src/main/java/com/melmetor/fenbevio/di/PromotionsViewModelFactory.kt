/*
 * Provides PromotionsViewModel instances to Koin, each wired with the user and location
 * repositories resolved from the requesting scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionsViewModelFactory : Function2<Scope, ParametersHolder, PromotionsViewModel> {
    /**
     * Named arguments let the user repository be listed before location whatever order the
     * constructor declares them in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsViewModel =
            PromotionsViewModel(
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>()
            )
}

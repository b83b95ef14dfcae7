/*
 * Builds a MapViewModel from six repositories taken from the Koin scope: zones, location, parking,
 * search, user and promo actions.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapViewModelDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapViewModel {
        // Arguments are positional and must follow the constructor order; each lookup pulls in its
        // own chain, e.g. SearchRepository needs SearchResultDao, which needs FenbevioDb.
        return MapViewModel(
            scope.get(ZoneRepository::class),
            scope.get(LocationRepository::class),
            scope.get(ParkingRepository::class),
            scope.get(SearchRepository::class),
            scope.get(UserRepository::class),
            scope.get(PromoActionsRepository::class)
        )
    }
}

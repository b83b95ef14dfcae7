/*
 * Creates a RequestParkingViewModel from the parking, location and promo actions repositories in a
 * Koin scope, and unlike the other view model factories here it takes no UserRepository.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.ui.requestparkingemail.RequestParkingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestParkingViewModelFactory : Function2<Scope, ParametersHolder, RequestParkingViewModel> {
    /**
     * Each call returns a fresh instance, and the scope passed in decides which repository
     * instances it shares with other screens.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestParkingViewModel =
            RequestParkingViewModel(
                    parkingRepository = scope.get<ParkingRepository>(),
                    locationRepository = scope.get<LocationRepository>(),
                    promoActionsRepository = scope.get<PromoActionsRepository>()
            )
}

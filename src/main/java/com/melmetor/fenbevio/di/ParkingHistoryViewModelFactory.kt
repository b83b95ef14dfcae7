/*
 * Produces a ParkingHistoryViewModel whose user, location and parking repositories come from the
 * Koin scope that asks for it.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingHistoryViewModelFactory : Function2<Scope, ParametersHolder, ParkingHistoryViewModel> {
    /**
     * Named arguments bind each repository to its matching constructor parameter, so reordering
     * these lines does not change the wiring.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingHistoryViewModel =
            ParkingHistoryViewModel(
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>(),
                    parkingRepository = scope.get<ParkingRepository>()
            )
}

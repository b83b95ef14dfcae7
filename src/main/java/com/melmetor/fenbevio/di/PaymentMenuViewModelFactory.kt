/*
 * Assembles a PaymentMenuViewModel from the location, user, permit and parking repositories found
 * in a Koin scope, matching the signature Koin expects of a definition.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentMenuViewModelFactory : Function2<Scope, ParametersHolder, PaymentMenuViewModel> {
    /**
     * The permit repository is a dependency the other payment view models here do not take, so a
     * definition for it must be reachable before this view model is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentMenuViewModel =
            PaymentMenuViewModel(
                    locationRepository = scope.get<LocationRepository>(),
                    userRepository = scope.get<UserRepository>(),
                    permitRepository = scope.get<PermitRepository>(),
                    parkingRepository = scope.get<ParkingRepository>())
}

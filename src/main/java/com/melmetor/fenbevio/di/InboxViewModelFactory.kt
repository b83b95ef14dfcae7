/*
 * Constructs an InboxViewModel from four repositories looked up in a Koin scope, in the form of a
 * definition function that takes the scope and a parameter holder.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.menu.inbox.InboxViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InboxViewModelFactory : Function2<Scope, ParametersHolder, InboxViewModel> {
    /**
     * Lookups run in the order written, user first and parking last, and a missing definition
     * stops the chain at that lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InboxViewModel =
            InboxViewModel(
                    userRepository = scope.get<UserRepository>(),
                    zoneRepository = scope.get<ZoneRepository>(),
                    locationRepository = scope.get<LocationRepository>(),
                    parkingRepository = scope.get<ParkingRepository>())
}

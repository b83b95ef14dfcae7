/*
 * Creates a ProfileMenuViewModel, the widest of these menu factories, injecting location, user,
 * search, zone and parking repositories drawn from the Koin scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileMenuViewModelFactory : Function2<Scope, ParametersHolder, ProfileMenuViewModel> {
    /**
     * All five lookups must succeed before construction begins, so the first unresolved type
     * aborts the call and no partly built view model is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileMenuViewModel =
            ProfileMenuViewModel(
                    locationRepository = scope.get<LocationRepository>(),
                    userRepository = scope.get<UserRepository>(),
                    searchRepository = scope.get<SearchRepository>(),
                    zoneRepository = scope.get<ZoneRepository>(),
                    parkingRepository = scope.get<ParkingRepository>()
            )
}

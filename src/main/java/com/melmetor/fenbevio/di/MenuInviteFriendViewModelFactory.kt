/*
 * Provides MenuInviteFriendViewModel instances for Koin, each receiving the user, location and
 * parking repositories fetched from the supplied scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.invitefriends.MenuInviteFriendViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuInviteFriendViewModelFactory : Function2<Scope, ParametersHolder, MenuInviteFriendViewModel> {
    /**
     * Being a stateless object, one instance serves every resolution, while each invoke call
     * yields a distinct view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuInviteFriendViewModel =
            MenuInviteFriendViewModel(
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>(),
                    parkingRepository = scope.get<ParkingRepository>()
            )
}

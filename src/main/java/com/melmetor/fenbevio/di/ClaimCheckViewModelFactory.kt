/*
 * Creates a ClaimCheckViewModel on demand, resolving the location, parking, photo and user
 * repositories from the given Koin scope each time it is invoked.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClaimCheckViewModelFactory : Function2<Scope, ParametersHolder, ClaimCheckViewModel> {
    /**
     * A new view model is built on each call, and if any repository type has no definition
     * reachable from the scope, scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClaimCheckViewModel =
            ClaimCheckViewModel(
                    locationRepository = scope.get<LocationRepository>(),
                    parkingRepository = scope.get<ParkingRepository>(),
                    awsPhotoRepository = scope.get<AwsPhotoRepository>(),
                    userRepository = scope.get<UserRepository>()
            )
}

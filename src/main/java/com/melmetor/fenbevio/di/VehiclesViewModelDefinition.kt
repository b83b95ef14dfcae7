/*
 * Builds a VehiclesViewModel for Koin, wiring in location, user and parking repositories resolved
 * from the scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehiclesViewModelDefinition : Function2<Scope, ParametersHolder, VehiclesViewModel> {
  /**
   * Same dependency set as the auto-camera-parking definition, fetched in the same order:
   * location, user, then parking, each by its default binding.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): VehiclesViewModel =
      VehiclesViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  userRepository = _scope.get(UserRepository::class, null, null),
  		  parkingRepository = _scope.get(ParkingRepository::class, null, null)
  		)
}

/*
 * Creates an AutoCameraParkingViewModel for Koin, pulling location, user and parking repositories
 * from the scope that requests it.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.AutoCameraParkingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AutoCameraParkingViewModelDefinition : Function2<Scope, ParametersHolder,
    AutoCameraParkingViewModel> {
  /**
   * Named arguments are evaluated in written order, so location, then user, then parking is
   * resolved; a missing binding makes Koin throw before construction.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      AutoCameraParkingViewModel = AutoCameraParkingViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  userRepository = _scope.get(UserRepository::class, null, null),
  		  parkingRepository = _scope.get(ParkingRepository::class, null, null)
  		)
}

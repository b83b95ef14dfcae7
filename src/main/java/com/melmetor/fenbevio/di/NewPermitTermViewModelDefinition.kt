/*
 * Supplies Koin with a NewPermitTermViewModel wired to location, permit and user repositories
 * resolved from the requesting scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.newpermitterms.NewPermitTermViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewPermitTermViewModelDefinition : Function2<Scope, ParametersHolder, NewPermitTermViewModel>
    {
  /**
   * Resolution follows argument order, location then permit then user; any missing default binding
   * makes Koin throw before the constructor runs.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      NewPermitTermViewModel = NewPermitTermViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  permitRepository = _scope.get(PermitRepository::class, null, null),
  		  userRepository = _scope.get(UserRepository::class, null, null)
  		)
}

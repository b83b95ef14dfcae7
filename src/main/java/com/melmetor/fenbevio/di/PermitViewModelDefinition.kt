/*
 * Builds a PermitViewModel for Koin from the location, permit and user repositories the scope
 * provides.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PermitViewModelDefinition : Function2<Scope, ParametersHolder, PermitViewModel> {
  /**
   * Uses the same three repositories, in the same order, as the new-permit-terms definition; each
   * lookup passes a null qualifier and null parameters.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): PermitViewModel =
      PermitViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  permitRepository = _scope.get(PermitRepository::class, null, null),
  		  userRepository = _scope.get(UserRepository::class, null, null)
  		)
}

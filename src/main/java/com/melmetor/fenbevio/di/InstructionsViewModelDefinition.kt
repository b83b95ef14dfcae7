/*
 * Creates an InstructionsViewModel for Koin with a ZoneRepository and a LocationRepository taken
 * from the scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.instructions.fragments.InstructionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InstructionsViewModelDefinition : Function2<Scope, ParametersHolder, InstructionsViewModel> {
  /**
   * The zone repository is resolved first because it is the first argument; both use default,
   * unqualified bindings.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      InstructionsViewModel = InstructionsViewModel(
  		  zoneRepository = _scope.get(ZoneRepository::class, null, null),
  		  locationRepository = _scope.get(LocationRepository::class, null, null)
  		)
}

/*
 * Builds a LocationServiceViewModel for Koin; the constructor is called with no arguments, so the
 * scope is never consulted.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.ui.locationserviceview.LocationServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationServiceViewModelDefinition : Function2<Scope, ParametersHolder,
    LocationServiceViewModel> {
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      LocationServiceViewModel = LocationServiceViewModel(
  		)
}

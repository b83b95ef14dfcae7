/*
 * A Koin factory function that builds a CrowdSourcingViewModel from the resolving scope. Both
 * repositories must be defined in that scope, or get throws when the view model is requested. The
 * passed parameters are ignored.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CrowdSourcingViewModel, which the crowd-sourcing camera fragments share; both
 * repositories are resolved by class.
 */
object CrowdSourcingViewModelDefinition : Function2<Scope, ParametersHolder, CrowdSourcingViewModel> {
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      CrowdSourcingViewModel = CrowdSourcingViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  photoRepository = _scope.get(AwsPhotoRepository::class, null, null)
  		)
}

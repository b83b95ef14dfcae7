/*
 * Supplies Koin with an AddPhoneNumberViewModel whose location and user repositories are looked up
 * in the calling scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.addphonenumber.AddPhoneNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddPhoneNumberViewModelDefinition : Function2<Scope, ParametersHolder,
    AddPhoneNumberViewModel> {
  /**
   * Both lookups pass a null qualifier and null parameters, so each class's default binding is the
   * one injected.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): AddPhoneNumberViewModel
      = AddPhoneNumberViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  userRepository = _scope.get(UserRepository::class, null, null)
  		)
}

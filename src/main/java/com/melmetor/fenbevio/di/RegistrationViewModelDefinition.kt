/*
 * Creates a RegistrationViewModel for Koin, injecting the UserRepository and
 * PromoActionsRepository resolved from the scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegistrationViewModelDefinition : Function2<Scope, ParametersHolder, RegistrationViewModel> {
  /**
   * The user repository is looked up first; a missing binding for either makes Koin throw, so no
   * partly built view model is returned.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): RegistrationViewModel =
      RegistrationViewModel(
  		  userRepository = _scope.get(UserRepository::class, null, null),
  		  promoActionsRepository = _scope.get(PromoActionsRepository::class, null, null)
  		)
}

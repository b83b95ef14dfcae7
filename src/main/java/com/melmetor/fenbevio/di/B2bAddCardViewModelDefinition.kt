/*
 * Gives Koin a factory for B2bAddCardViewModel, which needs only the UserRepository resolved from
 * the scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object B2bAddCardViewModelDefinition : Function2<Scope, ParametersHolder, B2bAddCardViewModel> {
  /**
   * The repository is fetched with no qualifier or parameters, so the scope's unnamed
   * UserRepository binding is injected.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): B2bAddCardViewModel =
      B2bAddCardViewModel(
  		  userRepository = _scope.get(UserRepository::class, null, null)
  		)
}

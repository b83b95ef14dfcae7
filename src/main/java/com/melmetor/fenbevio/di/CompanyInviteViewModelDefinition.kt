/*
 * Constructs a CompanyInviteViewModel for Koin from the UserRepository and PromoActionsRepository
 * found in the requesting scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CompanyInviteViewModelDefinition : Function2<Scope, ParametersHolder,
    CompanyInviteViewModel> {
  /**
   * Users are resolved before promo actions, following argument order; if either lookup fails,
   * Koin throws and no view model is built.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      CompanyInviteViewModel = CompanyInviteViewModel(
  		  userRepository = _scope.get(UserRepository::class, null, null),
  		  promoActionsRepository = _scope.get(PromoActionsRepository::class, null, null)
  		)
}

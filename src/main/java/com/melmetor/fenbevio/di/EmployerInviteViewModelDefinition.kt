/*
 * Builds an EmployerInviteViewModel for Koin, injecting the HubspotRepository that the scope
 * resolves.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmployerInviteViewModelDefinition : Function2<Scope, ParametersHolder,
    EmployerInviteViewModel> {
  /**
   * The lookup takes no qualifier or parameters, so only the default HubspotRepository binding can
   * satisfy it.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      EmployerInviteViewModel = EmployerInviteViewModel(
  		  hubspotRepository = _scope.get(HubspotRepository::class, null, null)
  		)
}

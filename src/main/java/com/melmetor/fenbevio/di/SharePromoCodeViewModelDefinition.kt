/*
 * Supplies Koin with a SharePromoCodeViewModel that needs promo-action and parking repositories
 * from the requesting scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.ui.share.SharePromoCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharePromoCodeViewModelDefinition : Function2<Scope, ParametersHolder,
    SharePromoCodeViewModel> {
  /**
   * Promo actions resolve before parking, matching argument order; both lookups rely on the
   * default, unqualified bindings.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder): SharePromoCodeViewModel
      = SharePromoCodeViewModel(
  		  promoActionsRepository = _scope.get(PromoActionsRepository::class, null, null),
  		  parkingRepository = _scope.get(ParkingRepository::class, null, null)
  		)
}

/*
 * Supplies Koin with a FriendRecruitmentPromoViewModel that depends on location, promo-action and
 * parking repositories, each resolved from the calling scope.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.ui.friendrecruitmentpromo.FriendRecruitmentPromoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder gives the object the same shape as a Koin
 * definition lambda.
 */
object FriendRecruitmentPromoViewModelDefinition : Function2<Scope, ParametersHolder,
    FriendRecruitmentPromoViewModel> {
  /**
   * Lookups run location, promo actions, then parking, in argument order.
   */
  override operator fun invoke(_scope: Scope, parameters: ParametersHolder):
      FriendRecruitmentPromoViewModel = FriendRecruitmentPromoViewModel(
  		  locationRepository = _scope.get(LocationRepository::class, null, null),
  		  promoActionsRepository = _scope.get(PromoActionsRepository::class, null, null),
  		  parkingRepository = _scope.get(ParkingRepository::class, null, null)
  		)
}

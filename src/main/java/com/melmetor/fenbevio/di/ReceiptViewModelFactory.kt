/*
 * Builds a ReceiptViewModel from six repositories resolved through a Koin scope: parking, user,
 * location, promo actions, zone and Hubspot, the largest dependency set among these factories. Its
 * signature matches a Koin definition function.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiptViewModelFactory : Function2<Scope, ParametersHolder, ReceiptViewModel> {
    /**
     * Resolution follows the order written, parking first and Hubspot last, so a missing
     * definition for a later repository surfaces only after the earlier ones have already been
     * fetched.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiptViewModel =
            ReceiptViewModel(
                    parkingRepository = scope.get<ParkingRepository>(),
                    userRepository = scope.get<UserRepository>(),
                    locationRepository = scope.get<LocationRepository>(),
                    promoActionsRepository = scope.get<PromoActionsRepository>(),
                    zoneRepository = scope.get<ZoneRepository>(),
                    hubspotRepository = scope.get<HubspotRepository>()
            )
}

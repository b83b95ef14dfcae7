/*
 * Assembles a HubspotRepository from the HubspotServiceAPI and PrefHelper registered in the Koin
 * scope, so both types must be declared in a loaded module or resolution throws.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.network.HubspotServiceAPI
import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.repositories.HubspotRepositoryImpl
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HubspotRepositoryDefinition {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): HubspotRepository {
        return HubspotRepositoryImpl(
            scope.get<HubspotServiceAPI>(HubspotServiceAPI::class),
            scope.get<PrefHelper>(PrefHelper::class)
        )
    }
}

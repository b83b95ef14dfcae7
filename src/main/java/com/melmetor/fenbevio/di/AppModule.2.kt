package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.db.FenbevioDb
import com.melmetor.fenbevio.db.dao.SearchResultDao
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.HubspotServiceAPI
import com.melmetor.fenbevio.network.MerchantServiceAPI
import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module wiring the app graph. Each entry delegates to a Definition object, so construction
 * logic lives in one place per type and the module only decides scope (single, factory or
 * viewModel).
 */
val appModule = module {
    single<FenbevioDb> { FenbevioDbDefinition.invoke(this, it) }
    single<SearchResultDao> { SearchResultDaoDefinition.invoke(this, it) }

    single<BillingServiceAPI> {
        BillingServiceApiDefinition.invoke(
            this,
            it
        )
    }
    single<HubspotServiceAPI> { HubspotServiceApiDefinition.invoke(this, it) }
    single<MerchantServiceAPI> { MerchantServiceApiDefinition.invoke(this, it) }

    single<ZoneRepository> { ZoneRepositoryDefinition.invoke(this, it) }
    // Registered as factory, so each injection gets a new SearchRepository; all of them still
    // share the single SearchResultDao and database underneath.
    factory<SearchRepository> { SearchRepositoryDefinition.invoke(this, it) }
    single<ParkingRepository> { ParkingRepositoryDefinition.invoke(this, it) }
    single<UserRepository> { UserRepositoryDefinition.invoke(this, it) }
    single<AwsPhotoRepository> { AwsPhotoRepositoryDefinition.invoke(this, it) }
    single<PromoActionsRepository> { PromoActionsRepositoryDefinition.invoke(this, it) }
    single<PermitRepository> { PermitRepositoryDefinition.invoke(this, it) }
    single<LocationRepository> { LocationRepositoryDefinition.invoke(this, it) }
    single<HubspotRepository> { HubspotRepositoryDefinition.invoke(this, it) }

    // Scoped to the ViewModel lifecycle by Koin's viewModel DSL, so it survives configuration
    // changes but receives the singleton repositories.
    viewModel<MapViewModel> { MapViewModelDefinition.invoke(this, it) }
}

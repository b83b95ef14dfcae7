/*
 * Builds the Koin dependency graph for the app, covering the database and DAO, preferences, the
 * HTTP stack, service API interfaces, repositories and screen view models. Each entry hands the
 * Koin scope (`this`) and the caller's parameters (`it`) to a separate top-level builder function.
 * So this block decides only each type's lifetime, not how it is built. Koin runs a definition
 * only when its type is first requested, so the order of entries here does not set the order of
 * creation.
 */
package com.melmetor.fenbevio.di

import com.melmetor.fenbevio.db.FenbevioDb
import com.melmetor.fenbevio.db.dao.SearchResultDao
import com.melmetor.fenbevio.network.AuthenticationInterceptor
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.HubspotServiceAPI
import com.melmetor.fenbevio.network.MerchantServiceAPI
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.HubspotRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.ui.addphonenumber.AddPhoneNumberViewModel
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteViewModel
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel
import com.melmetor.fenbevio.ui.friendrecruitmentpromo.FriendRecruitmentPromoViewModel
import com.melmetor.fenbevio.ui.instructions.fragments.InstructionsViewModel
import com.melmetor.fenbevio.ui.locationserviceview.LocationServiceViewModel
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.AutoCameraParkingViewModel
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportViewModel
import com.melmetor.fenbevio.ui.menu.inbox.InboxViewModel
import com.melmetor.fenbevio.ui.menu.invitefriends.MenuInviteFriendViewModel
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import com.melmetor.fenbevio.ui.newpermitterms.NewPermitTermViewModel
import com.melmetor.fenbevio.ui.payments.PaymentCardViewModel
import com.melmetor.fenbevio.ui.pendingbills.PayBillViewModel
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import com.melmetor.fenbevio.ui.receipt.AddCommentViewModel
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import com.melmetor.fenbevio.ui.requestparkingemail.RequestParkingViewModel
import com.melmetor.fenbevio.ui.share.SharePromoCodeViewModel
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel
import com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Creating this module value instantiates nothing. Each lambda runs only when its type is resolved
 * from a Koin container that has loaded this module.
 */
val appModule = module {
	// A single keeps one instance per Koin container, built on first request and reused
	// afterwards. The database and its DAO are therefore shared by every consumer that resolves
	// them.
	single<FenbevioDb> { FenbevioDbDefinition(this, it) }
	single<SearchResultDao> { SearchResultDaoDefinition(this, it) }
	single<PrefHelper> { PrefHelperFactory(this, it) }
	// Because this is a single, it is built once, and anything it caches lasts until the Koin
	// container is stopped.
	single<AuthenticationInterceptor> { AuthenticationInterceptorDefinition(this, it) }
	// One OkHttpClient per container means its connection pool and dispatcher are shared by
	// everything that resolves it, which is how OkHttp is meant to be used.
	single<OkHttpClient> { OkHttpClientDefinition(this, it) }
	// FenbevioAPI is registered separately from the shared Retrofit below, so it can be built with
	// its own configuration.
	single<FenbevioAPI> { FenbevioAPIDefinition(this, it) }
	// The service APIs below are also singles. Each interface instance is made once per container
	// and reused by every repository or view model that asks for it.
	single<Retrofit> { RetrofitDefinition(this, it) }
	single<ParkingServiceAPI> { ParkingServiceAPIDefinition(this, it) }
	single<UserServiceAPI> { UserServiceAPIDefinition(this, it) }
	single<BillingServiceAPI> { BillingServiceApiDefinition(this, it) }
	single<HubspotServiceAPI> { HubspotServiceApiDefinition(this, it) }
	single<MerchantServiceAPI> { MerchantServiceApiDefinition(this, it) }
	// Repositories are singles, so any data they cache outlives individual screens and is shared
	// across view models.
	single<ZoneRepository> { ZoneRepositoryDefinition(this, it) }
	// SearchRepository is the only repository registered with factory. Each resolution, such as
	// each view model that requests it, gets a fresh instance, so no search state carries over
	// between callers. Every other repository here is a single.
	factory<SearchRepository> { SearchRepositoryDefinition(this, it) }
	single<ParkingRepository> { ParkingRepositoryDefinition(this, it) }
	single<UserRepository> { UserRepositoryDefinition(this, it) }
	single<AwsPhotoRepository> { AwsPhotoRepositoryDefinition(this, it) }
	single<PromoActionsRepository> { PromoActionsRepositoryDefinition(this, it) }
	single<PermitRepository> { PermitRepositoryDefinition(this, it) }
	single<LocationRepository> { LocationRepositoryDefinition(this, it) }
	single<HubspotRepository> { HubspotRepositoryDefinition(this, it) }
	// viewModel ties each instance to the requesting ViewModelStoreOwner. The same activity or
	// fragment gets the same instance back across configuration changes, and gets a new one only
	// after that owner is cleared. Parameters passed through `it` are used only when the instance
	// is first created, so later requests with different parameters still receive the existing
	// instance.
	viewModel<MapViewModel> { MapViewModelDefinition(this, it) }
	viewModel<PaymentCardViewModel> { PaymentCardViewModelFactory(this, it) }
	viewModel<ReceiptViewModel> { ReceiptViewModelFactory(this, it) }
	viewModel<CustomerSupportViewModel> { CustomerSupportViewModelFactory(this, it) }
	viewModel<PromotionsViewModel> { PromotionsViewModelFactory(this, it) }
	viewModel<RequestParkingViewModel> { RequestParkingViewModelFactory(this, it) }
	viewModel<MenuInviteFriendViewModel> { MenuInviteFriendViewModelFactory(this, it) }
	viewModel<InboxViewModel> { InboxViewModelFactory(this, it) }
	viewModel<AuthenticationViewModel> { AuthenticationViewModelFactory(this, it) }
	viewModel<ParkingHistoryViewModel> { ParkingHistoryViewModelFactory(this, it) }
	viewModel<PaymentMenuViewModel> { PaymentMenuViewModelFactory(this, it) }
	viewModel<PayBillViewModel> { PayBillViewModelFactory(this, it) }
	viewModel<ClaimCheckViewModel> { ClaimCheckViewModelFactory(this, it) }
	viewModel<CrowdSourcingViewModel> { CrowdSourcingViewModelDefinition(this, it) }
	viewModel<ProfileMenuViewModel> { ProfileMenuViewModelFactory(this, it) }
	viewModel<PermitViewModel> { PermitViewModelDefinition(this, it) }
	viewModel<NewPermitTermViewModel> { NewPermitTermViewModelDefinition(this, it) }
	viewModel<VehiclesViewModel> { VehiclesViewModelDefinition(this, it) }
	viewModel<FriendRecruitmentPromoViewModel> { FriendRecruitmentPromoViewModelDefinition(this, it) }
	viewModel<SharePromoCodeViewModel> { SharePromoCodeViewModelDefinition(this, it) }
	viewModel<LocationServiceViewModel> { LocationServiceViewModelDefinition(this, it) }
	viewModel<RegistrationViewModel> { RegistrationViewModelDefinition(this, it) }
	viewModel<CompanyInviteViewModel> { CompanyInviteViewModelDefinition(this, it) }
	viewModel<AddCommentViewModel> { AddCommentViewModelDefinition(this, it) }
	viewModel<AddPhoneNumberViewModel> { AddPhoneNumberViewModelDefinition(this, it) }
	viewModel<InstructionsViewModel> { InstructionsViewModelDefinition(this, it) }
	viewModel<EmployerInviteViewModel> { EmployerInviteViewModelDefinition(this, it) }
	viewModel<AutoCameraParkingViewModel> { AutoCameraParkingViewModelDefinition(this, it) }
	// The v2 view models are registered in this same module, so they share this container and the
	// same single instances of APIs and repositories as the other screens.
	viewModel<B2bAddCardViewModel> { B2bAddCardViewModelDefinition(this, it) }
	viewModel<LegalsViewModel> { LegalsViewModelDefinition(this, it) }
}

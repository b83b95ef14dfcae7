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
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module wiring the whole app graph. Each entry delegates to a top-level *Definition function
 * that receives the definition scope, so dependencies are resolved lazily through get() inside
 * those functions. The order of entries therefore does not decide construction order; a single is
 * built on first request, and a cycle among the Definition functions would only fail at that
 * moment.
 */
val appModule = module {
	// Database and its DAO are singletons so every repository shares one database instance instead
	// of opening several connections.
	single<FenbevioDb> { FenbevioDbDefinition(this) }
	single<SearchResultDao> { SearchResultDaoDefinition(this) }
	single<PrefHelper> { PrefHelperDefinition(this) }
	// The interceptor is a single so the same instance is shared wherever it is injected, and any
	// state it holds is seen by every holder.
	single<AuthenticationInterceptor> { AuthenticationInterceptorDefinition(this) }
	// One shared client keeps a single connection pool and interceptor chain for every API built
	// from it.
	single<OkHttpClient> { OkHttpClientDefinition(this) }
	// FenbevioAPI is registered separately from the shared Retrofit below, so it can be built with
	// its own configuration.
	single<FenbevioAPI> { FenbevioAPIDefinition(this) }
	// Service APIs below resolve this Retrofit; replacing it with a factory would rebuild the
	// client stack on every injection.
	single<Retrofit> { RetrofitDefinition(this) }
	single<ParkingServiceAPI> { ParkingServiceAPIDefinition(this) }
	single<UserServiceAPI> { UserServiceAPIDefinition(this) }
	single<BillingServiceAPI> { BillingServiceAPIDefinition(this) }
	single<HubspotServiceAPI> { HubspotServiceAPIDefinition(this) }
	single<MerchantServiceAPI> { MerchantServiceAPIDefinition(this) }
	// Repositories are singletons so cached data and in-flight state are shared across screens.
	single<ZoneRepository> { ZoneRepositoryDefinition(this) }
	// SearchRepository is a factory, unlike the other repositories: each injection gets a fresh
	// instance, so search state is not kept between screens. Turning it into a single would make
	// that state shared.
	factory<SearchRepository> { SearchRepositoryDefinition(this) }
	single<ParkingRepository> { ParkingRepositoryDefinition(this) }
	single<UserRepository> { UserRepositoryDefinition(this) }
	single<AwsPhotoRepository> { AwsPhotoRepositoryDefinition(this) }
	single<PromoActionsRepository> { PromoActionsRepositoryDefinition(this) }
	single<PermitRepository> { PermitRepositoryDefinition(this) }
	single<LocationRepository> { LocationRepositoryDefinition(this) }
	single<HubspotRepository> { HubspotRepositoryDefinition(this) }
	// View models are factories so each screen gets its own instance. Retaining it across
	// configuration changes is left to the ViewModel owner that requests it; making these single
	// would leak one screen's state into the next.
	factory<MapViewModel> { MapViewModelDefinition(this) }
	factory<PaymentCardViewModel> { PaymentCardViewModelDefinition(this) }
	factory<ReceiptViewModel> { ReceiptViewModelDefinition(this) }
	factory<CustomerSupportViewModel> { CustomerSupportViewModelDefinition(this) }
	factory<PromotionsViewModel> { PromotionsViewModelDefinition(this) }
	factory<RequestParkingViewModel> { RequestParkingViewModelDefinition(this) }
	factory<MenuInviteFriendViewModel> { MenuInviteFriendViewModelDefinition(this) }
	factory<InboxViewModel> { InboxViewModelDefinition(this) }
	factory<AuthenticationViewModel> { AuthenticationViewModelDefinition(this) }
	factory<ParkingHistoryViewModel> { ParkingHistoryViewModelDefinition(this) }
	factory<PaymentMenuViewModel> { PaymentMenuViewModelDefinition(this) }
	factory<PayBillViewModel> { PayBillViewModelDefinition(this) }
	factory<ClaimCheckViewModel> { ClaimCheckViewModelDefinition(this) }
	factory<ProfileMenuViewModel> { ProfileMenuViewModelDefinition(this) }
	factory<PermitViewModel> { PermitViewModelDefinition(this) }
	factory<NewPermitTermViewModel> { NewPermitTermViewModelDefinition(this) }
	factory<VehiclesViewModel> { VehiclesViewModelDefinition(this) }
	factory<FriendRecruitmentPromoViewModel> { FriendRecruitmentPromoViewModelDefinition(this) }
	factory<SharePromoCodeViewModel> { SharePromoCodeViewModelDefinition(this) }
	factory<LocationServiceViewModel> { LocationServiceViewModelDefinition(this) }
	factory<RegistrationViewModel> { RegistrationViewModelDefinition(this) }
	factory<CompanyInviteViewModel> { CompanyInviteViewModelDefinition(this) }
	factory<AddCommentViewModel> { AddCommentViewModelDefinition(this) }
	factory<AddPhoneNumberViewModel> { AddPhoneNumberViewModelDefinition(this) }
	factory<InstructionsViewModel> { InstructionsViewModelDefinition(this) }
	factory<EmployerInviteViewModel> { EmployerInviteViewModelDefinition(this) }
	factory<AutoCameraParkingViewModel> { AutoCameraParkingViewModelDefinition(this) }
	factory<B2bAddCardViewModel> { B2bAddCardViewModelDefinition(this) }
	factory<LegalsViewModel> { LegalsViewModelDefinition(this) }
}

/*
 * Declares the app's Retrofit service. Each suspend method sends a form-encoded POST to a path
 * relative to the configured base URL, using the caller's map as the form fields, and returns the
 * Retrofit Response without unwrapping it. Several paths are shared by more than one method, and
 * those methods differ only in the type the body is parsed into: six methods post to
 * app/settings/save_user_data and five to app/main/get_app_data. Methods typed ResponseBody leave
 * parsing to their callers. Nothing here ties one call to another, so any needed order of calls is
 * up to the callers.
 */
package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.responsemodels.AddMobileSubsResponse
import com.melmetor.fenbevio.responsemodels.AppDataNetworkResponse
import com.melmetor.fenbevio.responsemodels.cars.ValidateCarResponse
import com.melmetor.fenbevio.responsemodels.cognitoimage.GetCognitoCredentialResponse
import com.melmetor.fenbevio.responsemodels.cognitoimage.SaveImageCrowdSourcingResponse
import com.melmetor.fenbevio.responsemodels.companyinvite.CompanyInviteResponse
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.inbox.ZoneDataListResponse
import com.melmetor.fenbevio.responsemodels.instruction.InstructionsResponse
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.AcceptNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.GetLatestPermitDataResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.RejectNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.parking.ConfirmValetParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.EndParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.GetShareMessageResponse
import com.melmetor.fenbevio.responsemodels.parking.StartParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.UpdateEndTimeResponse
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.responsemodels.parking.claims.GetClaimCheckResponse
import com.melmetor.fenbevio.responsemodels.parking.claims.GetCognitoSessionCredentialResponse
import com.melmetor.fenbevio.responsemodels.payments.BraintreeTokenResponse
import com.melmetor.fenbevio.responsemodels.payments.RemovePaymentCardResponse
import com.melmetor.fenbevio.responsemodels.permits.AcceptPermitResponse
import com.melmetor.fenbevio.responsemodels.permits.PendingPermitListResponse
import com.melmetor.fenbevio.responsemodels.permits.RejectPendingPermitResponse
import com.melmetor.fenbevio.responsemodels.promoaction.PromoActionsResponse
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponse
import com.melmetor.fenbevio.responsemodels.promocode.GetPromoCodesResponse
import com.melmetor.fenbevio.responsemodels.requestparking.RequestParkingData
import com.melmetor.fenbevio.responsemodels.subscription.CancelSubscriptionResponse
import com.melmetor.fenbevio.responsemodels.subscription.ChangeSubscriptionPaymentResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetSubscriptionDetailResponse
import com.melmetor.fenbevio.responsemodels.subscription.GetUserSubscriptionResponse
import com.melmetor.fenbevio.responsemodels.users.AcceptLegalAgreementsResponse
import com.melmetor.fenbevio.responsemodels.users.AddCarResponse
import com.melmetor.fenbevio.responsemodels.users.AddCommentResponse
import com.melmetor.fenbevio.responsemodels.users.AddPromoAndCarResponse
import com.melmetor.fenbevio.responsemodels.users.ChangePasswordResponse
import com.melmetor.fenbevio.responsemodels.users.GetCodeResponse
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import com.melmetor.fenbevio.responsemodels.users.RemoveCarResponse
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.SendParkingsToEmailResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.ResetPasswordReponse
import com.melmetor.fenbevio.responsemodels.users.authentication.SavePhoneNumberResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBillListResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.OrderStickerResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.ParkingPaymentTypeResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerCitiesResponse
import com.melmetor.fenbevio.responsemodels.zones.GetZoneInfoResponse
import com.melmetor.fenbevio.responsemodels.zones.LocationDataNetworkResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation of this interface at runtime. It checks a method's
 * annotations when that method is first used, so a malformed declaration fails at that call rather
 * than at compile time.
 */
interface FenbevioAPI {

    @FormUrlEncoded
    @POST("app/users/get_passcode")
    suspend fun getCode(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetCodeResponse>

    /**
     * Because the result is Response<T>, a non-2xx status still returns normally, with body null
     * and errorBody set. Only transport failures and body-conversion errors are thrown out of the
     * suspend call, so callers must check isSuccessful themselves.
     */
    @FormUrlEncoded
    @POST("app/dynamic_links/validate")
    suspend fun getDynamicLinkInfo(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<DynamicLinkInfoNetworkResponse>

    @FormUrlEncoded
    @POST("app/settings/accept_usage_agreements")
    suspend fun acceptUsageAgreements(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AcceptLegalAgreementsResponse>

    /**
     * Shares app/users/login with login further down, but returns the raw body instead of parsing
     * it. A ResponseBody can be read only once and should be closed by whoever consumes it.
     */
    @FormUrlEncoded
    @POST("app/users/login")
    suspend fun loginLink(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/crowdsourcing/add_images")
    suspend fun saveImageCrowdSourcing(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SaveImageCrowdSourcingResponse>

    /**
     * This is one of three methods under app/promo_codes, together with getShareMessage and
     * getValuePropContent. Listing and saving promo codes go to settings paths instead.
     */
    @FormUrlEncoded
    @POST("app/promo_codes/get_action_list")
    suspend fun getPromoActionsList(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<PromoActionsResponse>

    /**
     * Only validates; adding a car is a separate post to save_user_data through addNewCar or
     * addNewCarAndPromoCode.
     */
    @FormUrlEncoded
    @POST("app/cars/validate")
    suspend fun validateCar(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ValidateCarResponse>

    /**
     * The matching decline goes to app/permits/reject_pending_subscription through
     * rejectSubscription. The pending list itself is fetched from an app/parkings path by
     * getPendingPermit.
     */
    @FormUrlEncoded
    @POST("app/permits/accept_subscription")
    suspend fun acceptSubscription(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AcceptPermitResponse>

    /**
     * This lives under app/users, while getUserBills and getBillLink use app/bills.
     */
    @FormUrlEncoded
    @POST("app/users/pending_bills")
    suspend fun getPendingBill(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<PendingBillListResponse>

    @FormUrlEncoded
    @POST("app/permits/get_subscription_details")
    suspend fun getSubscriptionDetail(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetSubscriptionDetailResponse>

    @FormUrlEncoded
    @POST("app/zones/instructions")
    suspend fun getInstructions(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<InstructionsResponse>

    /**
     * The path is under app/parkings even though the result is a permit list and the accept and
     * reject calls are under app/permits.
     */
    @FormUrlEncoded
    @POST("app/parkings/pending_parking_permits")
    suspend fun getPendingPermit(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<PendingPermitListResponse>

    @FormUrlEncoded
    @POST("app/permits/get_user_subscriptions")
    suspend fun getUserSubscriptions(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetUserSubscriptionResponse>

    @FormUrlEncoded
    @POST("app/promo_codes/get_share_message")
    suspend fun getShareMessage(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetShareMessageResponse>

    @FormUrlEncoded
    @POST("app/promo_codes/get_promo_message")
    suspend fun getValuePropContent(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ValuePropContentResponse>

    /**
     * Same app/main prefix as the get_app_data calls, but a separate endpoint with its own
     * response type.
     */
    @FormUrlEncoded
    @POST("app/main/get_zone_info")
    suspend fun getZoneInfo(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetZoneInfoResponse>

    /**
     * Despite the method name, this posts to app/settings/get_parking_discounts.
     */
    @FormUrlEncoded
    @POST("app/settings/get_parking_discounts")
    suspend fun getPromoCodes(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetPromoCodesResponse>

    /**
     * The first of six methods on app/settings/save_user_data. Because the path is the same for
     * all of them, the fields placed in the map decide what the server saves. The method chosen
     * only decides whether the body is parsed as AddPromoCodeResponse, AddCarResponse,
     * AddPromoAndCarResponse or SaveUserDataResponse.
     */
    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun savePromoCode(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddPromoCodeResponse>

    @Deprecated(message = "replaced with ParkingServiceApi/start_parking")
    @FormUrlEncoded
    @POST("app/parkings/start_parking")
    suspend fun startParking(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<StartParkingResponse>

    @FormUrlEncoded
    @POST("app/communication/get_zone_data")
    suspend fun getCommunicationZoneData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ZoneDataListResponse>

    /**
     * This is a different endpoint from getCognitoSessionCredential, which posts to
     * app/parkings/get_cognito_credentials and parses into another type.
     */
    @FormUrlEncoded
    @POST("app/cognito/credentials")
    suspend fun getCognitoCredentials(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetCognitoCredentialResponse>

    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun addNewCar(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddCarResponse>

    /**
     * The first of five methods on app/main/get_app_data. getUserData and getParkingData parse the
     * body into AppDataNetworkResponse, getLocationData parses it into
     * LocationDataNetworkResponse, and getAppData and getUserDataRb hand back the unparsed body.
     */
    @FormUrlEncoded
    @POST("app/main/get_app_data")
    suspend fun getUserData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AppDataNetworkResponse>

    /**
     * Declared the same way as getUserDataRb: same path, same fields map, raw body.
     */
    @FormUrlEncoded
    @POST("app/main/get_app_data")
    suspend fun getAppData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * Posts to the same save_user_data path as addNewCar and savePromoCode. The response type lets
     * one call carry both car and promo fields.
     */
    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun addNewCarAndPromoCode(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddPromoAndCarResponse>

    /**
     * login also parses into CreateAccountResponse, so both account creation and sign-in yield the
     * same model.
     */
    @FormUrlEncoded
    @POST("app/users/create_user_by_phone")
    suspend fun createUserByPhone(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<CreateAccountResponse>

    @FormUrlEncoded
    @POST("app/main/get_app_data")
    suspend fun getUserDataRb(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * The path sits beside app/users/get_passcode used by getCode. The two are not linked in this
     * interface.
     */
    @FormUrlEncoded
    @POST("app/users/verify_passcode")
    suspend fun verifyCode(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<VerifyCodeResponse>

    @FormUrlEncoded
    @POST("app/settings/save_phone_number")
    suspend fun savePhoneNumber(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SavePhoneNumberResponse>

    @FormUrlEncoded
    @POST("app/parkings/get_parking_claim")
    suspend fun getParkingClaims(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetClaimCheckResponse>

    @FormUrlEncoded
    @POST("app/settings/reset_password")
    suspend fun resetPassword(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResetPasswordReponse>

    /**
     * removeCarRb posts to the same path and returns the raw body instead of RemoveCarResponse.
     */
    @FormUrlEncoded
    @POST("app/settings/remove_car")
    suspend fun removeCar(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<RemoveCarResponse>

    @FormUrlEncoded
    @POST("app/settings/remove_car")
    suspend fun removeCarRb(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * The path keeps its trailing slash, so the request URL ends in edit_password/, unlike every
     * other path here.
     */
    @FormUrlEncoded
    @POST("app/settings/edit_password/")
    suspend fun changePassword(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ChangePasswordResponse>

    /**
     * This method and saveUserProfileInfo have the same path, parameter and response type; only
     * the name separates them.
     */
    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun saveUserEmail(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SaveUserDataResponse>

    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun saveUserProfileInfo(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SaveUserDataResponse>

    /**
     * Uses the shared save_user_data path, so a payment-card update is only a matter of which
     * fields are in the map.
     */
    @Deprecated(message = "legacy url will be replaced by BillingService / updatePaymentCard")
    @FormUrlEncoded
    @POST("app/settings/save_user_data")
    suspend fun updatePaymentCard(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SaveUserDataResponse>

    /**
     * getBraintreeTokenLegacy posts to a different path but parses into the same
     * BraintreeTokenResponse, and it is not marked deprecated.
     */
    @Deprecated(message = "replaced by BillingService / fetchBraintreeToken")
    @FormUrlEncoded
    @POST("app/settings/get_braintree_token")
    suspend fun getBraintreeToken(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BraintreeTokenResponse>

    @FormUrlEncoded
    @POST("app/permits/set_subscription_payment_method")
    suspend fun setSubscriptionPaymentMethod(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ChangeSubscriptionPaymentResponse>

    /**
     * Bills are fetched from app/bills, while pending bills come from app/users/pending_bills
     * through getPendingBill.
     */
    @FormUrlEncoded
    @POST("app/bills/get_all")
    suspend fun getUserBills(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetAllBillResponse>

    /**
     * Returns only the raw body, so any result of the tracking call is read by the caller.
     */
    @FormUrlEncoded
    @POST("app/sent_emails_tracking/track")
    suspend fun trackEmailSending(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * saveParkingHistoryComment posts to the same path but parses into AddCommentResponse; this
     * variant leaves the body raw.
     */
    @FormUrlEncoded
    @POST("app/settings/save_parking_comment")
    suspend fun saveParkingComment(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/settings/save_parking_comment")
    suspend fun saveParkingHistoryComment(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddCommentResponse>

    /**
     * There is no typed variant for deletion; the caller parses the raw body if it needs it.
     */
    @FormUrlEncoded
    @POST("app/settings/delete_parking_comment")
    suspend fun deleteParkingComment(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/settings/parkings_history_request")
    suspend fun sendParkingsToEmail(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<SendParkingsToEmailResponse>

    /**
     * getParkingHistoryRb shares this path and returns the unparsed body instead.
     */
    @FormUrlEncoded
    @POST("app/settings/user_parkings")
    suspend fun getParkingHistory(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ParkingHistoryResponse>

    @FormUrlEncoded
    @POST("app/settings/user_parkings")
    suspend fun getParkingHistoryRb(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/settings/sticker_request")
    suspend fun requestStickers(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<OrderStickerResponse>

    /**
     * Pairs with requestStickers, which posts to app/settings/sticker_request and parses into
     * OrderStickerResponse.
     */
    @FormUrlEncoded
    @POST("app/settings/get_sticker_required_areas_info")
    suspend fun getStickerCities(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<StickerCitiesResponse>

    @FormUrlEncoded
    @POST("app/parkings/request_parking")
    suspend fun requestParking(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<RequestParkingData>

    @FormUrlEncoded
    @POST("app/settings/set_parking_payment_type")
    suspend fun changeParkingPaymentType(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ParkingPaymentTypeResponse>

    @FormUrlEncoded
    @POST("app/parkings/confirm_parking")
    suspend fun confirmParking(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ConfirmValetParkingResponse>

    /**
     * cancelValetRequest parses into the same EndParkingResponse, although it posts to
     * app/parkings/cancel_parking.
     */
    @FormUrlEncoded
    @POST("app/parkings/end_parking")
    suspend fun endParking(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<EndParkingResponse>

    @FormUrlEncoded
    @POST("app/parkings/cancel_parking")
    suspend fun cancelValetRequest(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<EndParkingResponse>

    /**
     * requestValetPickUp and cancelValetPickUp both return raw bodies on separate app/parkings
     * paths.
     */
    @FormUrlEncoded
    @POST("app/parkings/request_pickup")
    suspend fun requestValetPickUp(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * This posts to app/permits/cancel_subscription. Changing a subscription's payment method is a
     * separate call through setSubscriptionPaymentMethod.
     */
    @FormUrlEncoded
    @POST("app/permits/cancel_subscription")
    suspend fun cancelSubscription(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<CancelSubscriptionResponse>

    @FormUrlEncoded
    @POST("app/parkings/cancel_pickup")
    suspend fun cancelValetPickUp(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/settings/delete_payment_card")
    suspend fun removePaymentCard(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<RemovePaymentCardResponse>

    /**
     * The result is returned unparsed, like the other pickup and push calls.
     */
    @FormUrlEncoded
    @POST("app/parkings/add_tip")
    suspend fun addTip(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/parkings/update_end_time")
    suspend fun updateEndTime(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<UpdateEndTimeResponse>

    @FormUrlEncoded
    @POST("app/bills/get_pdf_link")
    suspend fun getBillLink(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetBillLinkResponse>

    /**
     * See getCognitoCredentials for the other credentials endpoint under app/cognito.
     */
    @FormUrlEncoded
    @POST("app/parkings/get_cognito_credentials")
    suspend fun getCognitoSessionCredential(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetCognitoSessionCredentialResponse>

    /**
     * savePushKey and sendNotification both post under app/aws_push and return raw bodies.
     */
    @FormUrlEncoded
    @POST("app/aws_push/save_push_key")
    suspend fun savePushKey(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/aws_push/send_notification")
    suspend fun sendNotification(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * Same path as loginLink, parsed here into CreateAccountResponse.
     */
    @FormUrlEncoded
    @POST("app/users/login")
    suspend fun login(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<CreateAccountResponse>

    @FormUrlEncoded
    @POST("app/permits/reject_pending_subscription")
    suspend fun rejectSubscription(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<RejectPendingPermitResponse>

    /**
     * Buying returns a raw body, while accepting and rejecting permits return typed responses.
     */
    @FormUrlEncoded
    @POST("app/permits/buy_permit")
    suspend fun buyPermit(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("app/users/company_invite")
    suspend fun respondToCompanyInvite(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<CompanyInviteResponse>

    @FormUrlEncoded
    @POST("app/settings/invite_company")
    suspend fun getInviteCompanyData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<InviteCompanyResponse>

    /**
     * The new-terms flow uses three app/permits paths: this fetch plus
     * accept_subscription_new_terms and reject_subscription_new_terms, each with its own response
     * type.
     */
    @FormUrlEncoded
    @POST("app/permits/get_latest_permit_details")
    suspend fun getLatestPermitDetail(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<GetLatestPermitDataResponse>

    @FormUrlEncoded
    @POST("app/permits/reject_subscription_new_terms")
    suspend fun rejectSubscriptionNewTerm(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<RejectNewPermitTermResponse>

    @FormUrlEncoded
    @POST("app/permits/accept_subscription_new_terms")
    suspend fun acceptSubscriptionNewTerm(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AcceptNewPermitTermResponse>

    @FormUrlEncoded
    @POST("app/main/get_app_data")
    suspend fun getParkingData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AppDataNetworkResponse>

    /**
     * The same get_app_data path as getUserData, but parsed into LocationDataNetworkResponse, so
     * only the location part of the payload is mapped.
     */
    @FormUrlEncoded
    @POST("app/main/get_app_data")
    suspend fun getLocationData(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<LocationDataNetworkResponse>

    @FormUrlEncoded
    @POST("app/payment_methods/add_mobile_subscription_payment")
    suspend fun addMobileSubsPayment(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<AddMobileSubsResponse>

    /**
     * Same response type as the deprecated getBraintreeToken, fetched from a separate legacy path.
     */
    @FormUrlEncoded
    @POST("app/settings/get_braintree_token_legacy")
    suspend fun getBraintreeTokenLegacy(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BraintreeTokenResponse>
}

/*
 * Turns a layout id and a tagged view into the matching binding object, and answers the reverse
 * and name lookups that DataBinderMapper requires. getDataBinder first translates the R.layout
 * value into a dense internal number from 1 to 298. It then sends that number, in blocks of fifty,
 * to one of six switch methods, each of which compares the view's tag with one exact string and
 * either constructs the binding or throws. getLayoutId goes the other way, from the tag string
 * back to the R.layout value, and convertBrIdToString reads five fixed names. Every table is
 * filled in a static initializer, so the R.layout value, the internal number and the tag string
 * must be kept in step by hand.
 */
package com.melmetor.fenbevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.databinding.ActivityAddCommentBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityAddPaymentAndCarBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityAddPhoneNumberBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityAuthenticationBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityAutoCameraParkingBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityB2bAddCardBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityBottomSheetBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityCompanyInviteBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityCustomerSupportBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityEmployerInviteBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityFriendRecruitmentPromoBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityInboxBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityInstructionsBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityLegalsBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityLocationServiceBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityMapBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityNewPermitTermBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityParkingHistoryBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityPayBillBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityPaymentMenuBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityPermitBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityProfileMenuBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityProfileMenuV2BindingImpl;
import com.melmetor.fenbevio.databinding.ActivityPromotionsLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityReceiptBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityRemindEnterPhoneNumberBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityRequestParkingBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityVehiclesMenuBindingImpl;
import com.melmetor.fenbevio.databinding.ActivityWebViewBindingImpl;
import com.melmetor.fenbevio.databinding.AddItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.AddPromocodeDialogLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.AlertDialogAutoDismissErrorBindingImpl;
import com.melmetor.fenbevio.databinding.AlertDialogAutoDismissInfoBindingImpl;
import com.melmetor.fenbevio.databinding.AlertDialogGenericErrorBindingImpl;
import com.melmetor.fenbevio.databinding.AlertDialogParkingMenuReceiptSentBindingImpl;
import com.melmetor.fenbevio.databinding.BillItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.BillItemLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.CarItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.CarSelectionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ClaimImageItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.CountdownTextTimerViewBindingImpl;
import com.melmetor.fenbevio.databinding.CountdownTimerViewBindingImpl;
import com.melmetor.fenbevio.databinding.CountryCodeItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.CountupTextTimerViewBindingImpl;
import com.melmetor.fenbevio.databinding.CountupTimerViewBindingImpl;
import com.melmetor.fenbevio.databinding.CrowdSourcingImageItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.DateTimeLeftPickerBindingImpl;
import com.melmetor.fenbevio.databinding.DateTimePickerBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentAddAddressBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentAddCarBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentAddNewCarBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentChangeCompanyBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentChoosePaymentMethodBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentDurationPickerBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentLegalAgreementsBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentOrderStickerBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentPriceAlertBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentPromocodeDetailsBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentRateAppBindingImpl;
import com.melmetor.fenbevio.databinding.DialogFragmentSupscriptionChangePaymentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentActiveCameraParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentActiveCameraParkingControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentActiveParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentActiveParkingControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentActiveValetParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddCommentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddCommentDialogBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddEmailDialogBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddPaymentAndCarNumberBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddPaymentCardBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddPhoneNumberAuthenticationCodeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAddPhoneNumberBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAuthenticationCodeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAutoCameraParkingBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentAutoCameraParkingIntroBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentB2bAddCardIntroBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentB2bAddCardSuccessBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBillListBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedToThirdPartyAppBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedToThirdPartyAppV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestDeclinedBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingRequestDeclinedV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingTimeOutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentBookingTimeOutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCameraParkingDriveToExitBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCameraParkingDriveToExitV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCameraParkingNoVehicleFoundBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCameraParkingNoVehicleFoundV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCancelBookingRequestBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCancelBookingRequestV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCancelValetPickUpLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCancelValetRequestLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCarConfirmRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCarControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCarControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentChangePasswordBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentChargeBillSuccessBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentChatBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentChatEmptyBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentClaimCheckAddPaymentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentClaimCheckBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentClaimImagesBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentClaimSingleImageBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteDeclinedBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteInvalidBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteSuccessBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteSwitchBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCompanyInviteValidBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentConfirmSendEmailBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCountryCodeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCreateAccountBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingCameraBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingImageBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingThankYouBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentCustomerSupportBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDarkenerControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDrivingModeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDrivingModeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentDynamicLinkAddPromoCodeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentEditProfileBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentEmailLoginBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentEnterPhoneNumberBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentForgotPasswordBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentFriendRecruitmentPromoBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentGpsMapNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentGpsMapNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInboxBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInstructionsBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInstructionsStepBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentIntroFenbevioBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteCompanyBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerIntro2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerIntroBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerJoinBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep1BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep3BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep4BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerThankYouBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInviteFriendBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentInvoiceActionsBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLegalsBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLicensePlateRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLocationPermissionDisabledBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLocationReminderBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLocationReminderV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLongParkingNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentLongParkingNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMainMenuBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMap02BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMapBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMaxDurationNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMaxDurationNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuEnterEmailBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuEnterEmailConfirmationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuEnterFullNameBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuInviteFriendBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuNotificationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuProfileBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuProfileV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentMenuVehiclesBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentNewPermitTermBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentNewPermitTermsOfServiceBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentNotificationCenterBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentNotificationCenterV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentOrderStickerBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentOrderStickerNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentOrderStickerNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentParkingControlBtnBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentParkingHistoryBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentFenbevioDedicatedSpotBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentCardInputBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentControlBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentControlV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentFailedUpdateBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentHistoryControlBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentHostBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentMethodsBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPaymentRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingBillAddPaymentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingBillIntroBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingBillThankYouBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingPermitAddPaymentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingPermitBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingPermitChoosePaymentBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPendingPermitTermsOfServiceBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPhoneAuthenticationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPinBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPinV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPostalAddressRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPromoCodeMenuBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPromoCodeRegistrationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPromoCodeZonesLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPromotionsLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedCheckInBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedCheckInV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedParkingUpdateBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedParkingUpdateV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckInBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckInV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckOutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckOutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedParkingUpdateBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedParkingUpdateV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentPushNotificationPermissionBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentReceiptBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentRequestParkingByEmail02BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentRequestParkingByEmailBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentRequestParkingEmailThankYouBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentRequestValetPickUpControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSearchControlBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSearchControlV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSearchResultBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentServicePriceBreakdownBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSmartReminderDialogBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSplashScreenBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStartParkingControlLayout02BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStartParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStartPendingValetParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStickerCitiesBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStopParkingControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentStopParkingControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSubscriptionDetailBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSubscriptionListBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentSubscriptionTermsOfServiceBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentTermsCameraParkingBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentThankYouInviteCompanyBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentThirdAppSelectionControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentThirdAppSelectionControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentTimeControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentTimeControlLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentTimeLeftControlLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentTipValetParkingBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentUxIntroBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentValuePropShareBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForBookingConfirmationBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForBookingConfirmationV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderAcceptParkingUpdateBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderAcceptParkingUpdateV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckInBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckInV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckOutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderCheckOutV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingValetCheckInLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWaitingValetPickUpLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentWebBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeListBindingImpl;
import com.melmetor.fenbevio.databinding.InboxItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.InviteZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.LayoutLicensePlateAutoItemBindingImpl;
import com.melmetor.fenbevio.databinding.LayoutLoadingProgressBindingImpl;
import com.melmetor.fenbevio.databinding.MenuLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MenuPaymentItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemDateLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemLayoutOtherBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemLayoutSelfBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemHeaderLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemV2LayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryLoadingMoreLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryNoMoreLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentCardLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemCardBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemEmptyBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemInvoiceBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.PromocodeItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PromocodeZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.StickerCityItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.StickerZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.SubscriptionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ThirdMapAppSelectionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.TipOptionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.VehicleItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03FooterBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03NormalBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03ShimmerBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03UnsupportedBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeDrivingItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeFinalItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayout02BindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeNearbyItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeNoZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipePoiItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeSearchItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeZoomItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneListVerticalItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads only the static tables, so any number of instances
 * behave the same and need no setup call before use. JVM class initialization fills
 * INTERNAL_LAYOUT_ID_LOOKUP before any method of this class can run, and that initialization is
 * serialized, so a reader on another thread never sees a half-filled table. The two nested lookup
 * classes are initialized separately, on the first access to their sKeys field.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout value this mapper serves to an internal number from 1 to 298.
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 is reserved to mean "not handled
   * here" and the numbering starts at 1; getDataBinder depends on that with its localizedLayoutId
   * > 0 test. The initial capacity equals the 298 puts below, so filling the table never grows its
   * arrays. Each get is a binary search over the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(298);

  static {
    // Numbers rise by exactly one per line, from 1 here to 298 at the last put, with no gaps. Each
    // number must equal a case label inside the one internalGetViewDataBinding method chosen by (n
    // - 1) / 50; here (1 - 1) / 50 = 0 selects internalGetViewDataBinding0, whose case 1 expects
    // the tag string for activity_add_comment. If two R.layout constants ever held the same value,
    // the later put would replace the earlier number without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_add_comment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_add_payment_and_car, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_add_phone_number, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_authentication, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_auto_camera_parking, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_b2b_add_card, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_bottom_sheet, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_company_invite, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_customer_support, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_employer_invite, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_friend_recruitment_promo, 11);
    // Number 12 routes as (12 - 1) / 50 = 11 / 50 = 0, so activity_inbox is handled by case 12 of
    // internalGetViewDataBinding0. Integer division truncates toward zero, which is what keeps
    // every number from 1 to 50 in the first block and makes the formula subtract 1 first: without
    // the subtraction, 50 itself would compute to 1 and land in the wrong method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_inbox, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_instructions, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_legals, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_location_service, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_map, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_new_permit_term, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_parking_history, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_pay_bill, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_payment_menu, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_permit, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_profile_menu, 22);
    // activity_profile_menu and its _v2 variant are distinct R.layout values with distinct
    // numbers, 22 and 23, and distinct binding classes. Nothing here maps one variant onto the
    // other, so a view inflated from either layout must be bound with that layout's own id;
    // passing the other id sends the view to a case whose tag check fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_profile_menu_v2, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_promotions_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_receipt, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_registration, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_remind_enter_phone_number, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_request_parking, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_vehicles_menu, 29);
    // Line order here is not a sort requirement: SparseIntArray keeps its keys ordered itself and
    // shifts entries when a put arrives out of order. The order of these lines therefore decides
    // only which internal number each layout receives, never whether a lookup succeeds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.activity_web_view, 30);
    // From 31 on, layouts whose names do not start with activity_ continue the same sequence. The
    // mapper draws no distinction by name prefix; only the internal number and the tag string
    // decide which binding is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.add_item_layout, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.add_promocode_dialog_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.alert_dialog_auto_dismiss_error, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.alert_dialog_auto_dismiss_info, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.alert_dialog_generic_error, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.alert_dialog_parking_menu_receipt_sent, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.bill_item_layout, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.bill_item_layout_v2, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.car_item_layout, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.car_selection_item_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.claim_image_item_layout, 41);
    // The countdown text timer and the plain countdown timer on the next line are two layouts with
    // numbers 42 and 43; both fall in block 0, and each has its own case, literal and binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.countdown_text_timer_view, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.countdown_timer_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.country_code_item_layout, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.countup_text_timer_view, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.countup_timer_view, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.crowd_sourcing_image_item_layout, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.date_time_left_picker, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.date_time_picker, 49);
    // 50 is the last number of block 0: (50 - 1) / 50 = 49 / 50 = 0. If this layout were
    // renumbered 51 without moving its case, getDataBinder would send it to
    // internalGetViewDataBinding1, whose case 51 compares the tag with the dialog_fragment_add_car
    // string and would throw IllegalArgumentException for every correctly tagged view of this
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_add_address, 50);
    // 51 opens block 1: (51 - 1) / 50 = 50 / 50 = 1, so dialog_fragment_add_car and the next 49
    // numbers, up to 100, are served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_add_car, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_add_new_car, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_change_company, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_choose_payment_method, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_duration_picker, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_legal_agreements, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_order_sticker, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_price_alert, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_promocode_details, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_rate_app, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.dialog_fragment_supscription_change_payment, 61);
    // The plain and _v2 camera-parking control layouts take 62 and 63. They sit next to each
    // other, but the code attaches no meaning to adjacency: each number is looked up on its own,
    // and each has a separate case that accepts only its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_active_camera_parking_control_layout, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_active_camera_parking_control_layout_v2, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_active_parking_control_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_active_parking_control_layout_v2, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_active_valet_parking_control_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_comment, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_comment_dialog, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_email_dialog, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_payment_and_car_number, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_payment_card, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_phone_number, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_add_phone_number_authentication_code, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_authentication_code, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_auto_camera_parking, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_auto_camera_parking_intro, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_b2b_add_card_intro, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_b2b_add_card_success, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_bill_list, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_to_third_party_app, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_to_third_party_app_v2, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_v2, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_declined, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_request_declined_v2, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_time_out, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_booking_time_out_v2, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_camera_parking_drive_to_exit, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_camera_parking_drive_to_exit_v2, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_camera_parking_no_vehicle_found, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_camera_parking_no_vehicle_found_v2, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_cancel_booking_request, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_cancel_booking_request_v2, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_cancel_valet_pick_up_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_cancel_valet_request_layout, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_car_confirm_registration, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_car_control_layout, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_car_control_layout_v2, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_change_password, 99);
    // 100 is the last number of block 1: (100 - 1) / 50 = 99 / 50, which truncates from 1.98 to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_charge_bill_success, 100);
    // 101 starts block 2: (101 - 1) / 50 = 100 / 50 = 2, so fragment_chat is handled by case 101
    // of internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_chat, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_chat_empty, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_claim_check, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_claim_check_add_payment, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_claim_images, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_claim_single_image, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_company_invite_declined, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_company_invite_invalid, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_company_invite_success, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_company_invite_switch, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_company_invite_valid, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_confirm_send_email, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_country_code, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_create_account, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_camera, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_image, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_thank_you, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_customer_support, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_darkener_control_layout, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_discount_notice, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_discount_notice_v2, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_driving_mode, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_driving_mode_v2, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_dynamic_link_add_promo_code, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_edit_profile, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_email_login, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_enter_phone_number, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_forgot_password, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_friend_recruitment_promo, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_gps_map_notice, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_gps_map_notice_v2, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_inbox, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_instructions, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_instructions_step, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_intro_fenbevio, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_company, 136);
    // fragment_invite_employer_intro gets 137 and intro_2 gets 138. The import list names the
    // Intro2 binding first, but import order has no effect at run time; only these numbers and the
    // case labels in internalGetViewDataBinding2 must agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_intro, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_intro_2, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_join, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_1, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_2, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_3, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_4, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_employer_thank_you, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invite_friend, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_invoice_actions, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_legals, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_license_plate_registration, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_location_permission_disabled, 149);
    // 150 closes block 2, since (150 - 1) / 50 = 2, and 151 on the next line opens block 3, since
    // (151 - 1) / 50 = 3. A layout inserted between them would force every later number, every
    // later case label and every block boundary to shift by one; taking the next free number after
    // 298 avoids that.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_location_reminder, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_location_reminder_v2, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_long_parking_notice, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_long_parking_notice_v2, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_main_menu, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_map, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_map_02, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_max_duration_notice, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_max_duration_notice_v2, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_enter_email, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_enter_email_confirmation, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_enter_full_name, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_invite_friend, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_notification, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_profile, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_profile_v2, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_menu_vehicles, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_new_permit_term, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_new_permit_terms_of_service, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_notification_center, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_notification_center_v2, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_order_sticker, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_order_sticker_notice, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_order_sticker_notice_v2, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_parking_control_btn, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_parking_history, 175);
    // Number 176 sits between the parking-history and payment-card-input entries, out of name
    // order. Nothing depends on name order: internalGetViewDataBinding3 has a matching case 176
    // with the same tag string, and that pairing alone decides the result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_fenbevio_dedicated_spot, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_card_input, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_control, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_control_v2, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_failed_update, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_history_control, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_host, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_methods, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_payment_registration, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_bill_add_payment, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_bill_intro, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_bill_thank_you, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_permit, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_permit_add_payment, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_permit_choose_payment, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pending_permit_terms_of_service, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_phone_authentication, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pin, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_pin_v2, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_postal_address_registration, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_promo_code_menu, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_promo_code_registration, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_promo_code_zones_layout, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_promotions_layout, 199);
    // 200 is the last number of block 3: (200 - 1) / 50 = 199 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_accepted_check_in, 200);
    // 201 opens block 4: (201 - 1) / 50 = 4, so it is served by internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_accepted_check_in_v2, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_accepted_parking_update, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_accepted_parking_update_v2, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_in, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_in_v2, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out_v2, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update_v2, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_push_notification_permission, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_receipt, 211);
    // fragment_request_parking_by_email (212) and its _02 variant (213) are separate layouts.
    // Their tags differ only in the _02 part, and because the block methods compare the whole
    // string, the two never stand in for each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_request_parking_by_email, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_request_parking_by_email_02, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_request_parking_email_thank_you, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_request_valet_pick_up_control_layout, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_search_control, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_search_control_v2, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_search_result, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_service_price_breakdown, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_smart_reminder_dialog, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_splash_screen, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_start_parking_control_layout, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_start_parking_control_layout_02, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_start_pending_valet_parking_control_layout, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_sticker_cities, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_stop_parking_control_layout, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_stop_parking_control_layout_v2, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_subscription_detail, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_subscription_list, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_subscription_terms_of_service, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_terms_camera_parking, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_thank_you_invite_company, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_third_app_selection_control_layout, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_third_app_selection_control_layout_v2, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_time_control_layout, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_time_control_layout_v2, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_time_left_control_layout, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_tip_valet_parking, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_ux_intro, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_value_prop_share, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_booking_confirmation, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_booking_confirmation_v2, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_accept_parking_update, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_accept_parking_update_v2, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_in, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_in_v2, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_out, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_out_v2, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_valet_check_in_layout, 249);
    // 250 closes block 4; the next line's 251 gives (251 - 1) / 50 = 5, the sixth and last block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_waiting_valet_pick_up_layout, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_web, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_zone_notice, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_zone_notice_v2, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_zone_swipe, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.fragment_zone_swipe_list, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.inbox_item_layout, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.invite_zone_item_layout, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.layout_license_plate_auto_item, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.layout_loading_progress, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.menu_layout, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.menu_payment_item_layout, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.message_item_date_layout, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.message_item_layout_other, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.message_item_layout_self, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.parking_history_item_header_layout, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.parking_history_item_layout, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.parking_history_item_v2_layout, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.parking_history_loading_more_layout, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.parking_history_no_more_layout, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_card_layout, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_item_card, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_item_empty, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_item_invoice, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_item_layout, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_selection_item_layout, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.payment_selection_item_layout_v2, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.promocode_item_layout, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.promocode_zone_item_layout, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.sticker_city_item_layout, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.sticker_zone_item_layout, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.subscription_item_layout, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.third_map_app_selection_item_layout, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.tip_option_item_layout, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.vehicle_item_layout, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_item_03_footer, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_item_03_normal, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_item_03_shimmer, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_item_03_unsupported, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_driving_item_layout, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_final_item_layout, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_item_layout, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_item_layout_02, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_nearby_item_layout, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_no_zone_item_layout, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_poi_item_layout, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_search_item_layout, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_card_swipe_zoom_item_layout, 297);
    // 298 is the highest number: (298 - 1) / 50 = 297 / 50 = 5. Block 5 therefore holds only 48
    // numbers, 251 to 298. A 299th layout would also compute to 5 but find no case in
    // internalGetViewDataBinding5, and getDataBinder would return null for it, so a new layout
    // needs a put here, a new case there and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmetor.fenbevio.R.layout.zone_list_vertical_item_layout, 298);
  }

  /**
   * Picks a generated binding implementation from a layout id and its tag,
   * throwing when the tag does not match the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is already known to lie between 1 and 50 when getDataBinder calls this, and tag
    // is already known to be non-null. Each case either returns or throws, so no case needs a
    // break and none can fall through into the next.
    switch(internalId) {
      // Case labels are the internal numbers from INTERNAL_LAYOUT_ID_LOOKUP, not R.layout values;
      // case 1 pairs with the first put of the static block, which gives activity_add_comment the
      // number 1.
      case  1: {
        // equals runs on the string literal rather than on tag, so a tag of another type compares
        // false instead of throwing ClassCastException. The comparison is exact and
        // case-sensitive: "layout/activity_add_comment_0" passes, while the same name with a
        // different trailing number, another prefix or extra spaces goes on to the throw below.
        if ("layout/activity_add_comment_0".equals(tag)) {
          // Constructs a new binding object on every call; nothing is cached, so asking twice for
          // the same view yields two separate binding objects. The component argument is handed on
          // unchanged.
          return new ActivityAddCommentBindingImpl(component, view);
        }
        // Reached when the view carries a tag meant for some other layout. String concatenation
        // turns the received tag into text through its toString, so a tag such as
        // "layout/activity_map_0" shows up verbatim in the message. The layout name in the message
        // lacks the "layout/" prefix and the "_0" suffix, which makes it easy to find the matching
        // put in INTERNAL_LAYOUT_ID_LOOKUP.
        throw new IllegalArgumentException("The tag for activity_add_comment is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_payment_and_car_0".equals(tag)) {
          return new ActivityAddPaymentAndCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_payment_and_car is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_add_phone_number_0".equals(tag)) {
          return new ActivityAddPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_phone_number is invalid. Received: " + tag);
      }
      // Same pattern as case 1: one literal, one constructor, one throw. Changing the literal
      // alone would make every correctly tagged view of activity_authentication fail with the
      // exception below, while changing only the class would build a binding for the wrong layout
      // without any error.
      case  4: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_auto_camera_parking_0".equals(tag)) {
          return new ActivityAutoCameraParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_camera_parking is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_b2b_add_card_0".equals(tag)) {
          return new ActivityB2bAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_b2b_add_card is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_bottom_sheet_0".equals(tag)) {
          return new ActivityBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_sheet is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_company_invite_0".equals(tag)) {
          return new ActivityCompanyInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_invite is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_customer_support_0".equals(tag)) {
          return new ActivityCustomerSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_support is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_employer_invite_0".equals(tag)) {
          return new ActivityEmployerInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employer_invite is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_friend_recruitment_promo_0".equals(tag)) {
          return new ActivityFriendRecruitmentPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_recruitment_promo is invalid. Received: " + tag);
      }
      // Trace: getDataBinder receives R.layout.activity_inbox, the table yields 12, (12 - 1) / 50
      // = 0 routes it here, and a view tagged "layout/activity_inbox_0" comes back as a new
      // ActivityInboxBindingImpl; a view tagged for the fragment_inbox layout fails here, because
      // that layout has number 132 and its own case.
      case  12: {
        if ("layout/activity_inbox_0".equals(tag)) {
          return new ActivityInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_instructions_0".equals(tag)) {
          return new ActivityInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instructions is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_legals_0".equals(tag)) {
          return new ActivityLegalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_legals is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_location_service_0".equals(tag)) {
          return new ActivityLocationServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_service is invalid. Received: " + tag);
      }
      // activity_map is number 16. The layouts fragment_map (155) and fragment_map_02 (156) live
      // in internalGetViewDataBinding3; the three share no case, literal or class.
      case  16: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_new_permit_term_0".equals(tag)) {
          return new ActivityNewPermitTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_permit_term is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_parking_history_0".equals(tag)) {
          return new ActivityParkingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_history is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_pay_bill_0".equals(tag)) {
          return new ActivityPayBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_bill is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_payment_menu_0".equals(tag)) {
          return new ActivityPaymentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_menu is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_permit_0".equals(tag)) {
          return new ActivityPermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permit is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_profile_menu_0".equals(tag)) {
          return new ActivityProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_menu is invalid. Received: " + tag);
      }
      // The _v2 profile menu has its own literal ending in "_v2_0". A view tagged for the plain
      // profile menu that arrives with number 23 fails the check and throws, because the two cases
      // never share a tag.
      case  23: {
        if ("layout/activity_profile_menu_v2_0".equals(tag)) {
          return new ActivityProfileMenuV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_menu_v2 is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_promotions_layout_0".equals(tag)) {
          return new ActivityPromotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotions_layout is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_receipt_0".equals(tag)) {
          return new ActivityReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_registration_0".equals(tag)) {
          return new ActivityRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_remind_enter_phone_number_0".equals(tag)) {
          return new ActivityRemindEnterPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_enter_phone_number is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_request_parking_0".equals(tag)) {
          return new ActivityRequestParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_parking is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_vehicles_menu_0".equals(tag)) {
          return new ActivityVehiclesMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicles_menu is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Case labels from 31 on keep the same consecutive numbering. Because there are no gaps
      // between 1 and 50, every number getDataBinder can send to this method has a case.
      case  31: {
        if ("layout/add_item_layout_0".equals(tag)) {
          return new AddItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_item_layout is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/add_promocode_dialog_layout_0".equals(tag)) {
          return new AddPromocodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_promocode_dialog_layout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/alert_dialog_auto_dismiss_error_0".equals(tag)) {
          return new AlertDialogAutoDismissErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_auto_dismiss_error is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/alert_dialog_auto_dismiss_info_0".equals(tag)) {
          return new AlertDialogAutoDismissInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_auto_dismiss_info is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/alert_dialog_generic_error_0".equals(tag)) {
          return new AlertDialogGenericErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_generic_error is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/alert_dialog_parking_menu_receipt_sent_0".equals(tag)) {
          return new AlertDialogParkingMenuReceiptSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_parking_menu_receipt_sent is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/bill_item_layout_0".equals(tag)) {
          return new BillItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_item_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/bill_item_layout_v2_0".equals(tag)) {
          return new BillItemLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_item_layout_v2 is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/car_item_layout_0".equals(tag)) {
          return new CarItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_item_layout is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/car_selection_item_layout_0".equals(tag)) {
          return new CarSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_selection_item_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/claim_image_item_layout_0".equals(tag)) {
          return new ClaimImageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for claim_image_item_layout is invalid. Received: " + tag);
      }
      // The countdown text view here and the plain countdown view in case 43 are two layouts with
      // two binding classes; each literal matches only its own layout's tag.
      case  42: {
        if ("layout/countdown_text_timer_view_0".equals(tag)) {
          return new CountdownTextTimerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countdown_text_timer_view is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/countdown_timer_view_0".equals(tag)) {
          return new CountdownTimerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countdown_timer_view is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/country_code_item_layout_0".equals(tag)) {
          return new CountryCodeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_code_item_layout is invalid. Received: " + tag);
      }
      // Cases 45 and 46 form the count-up counterparts of cases 42 and 43. The four timer views
      // take four numbers and share nothing, so changing one of them affects only its own case.
      case  45: {
        if ("layout/countup_text_timer_view_0".equals(tag)) {
          return new CountupTextTimerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countup_text_timer_view is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/countup_timer_view_0".equals(tag)) {
          return new CountupTimerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countup_timer_view is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/crowd_sourcing_image_item_layout_0".equals(tag)) {
          return new CrowdSourcingImageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crowd_sourcing_image_item_layout is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/date_time_left_picker_0".equals(tag)) {
          return new DateTimeLeftPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_time_left_picker is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/date_time_picker_0".equals(tag)) {
          return new DateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_time_picker is invalid. Received: " + tag);
      }
      // Last case of this method; 51 belongs to internalGetViewDataBinding1. Passing 51 here
      // directly would match no case and return null instead of throwing.
      case  50: {
        if ("layout/dialog_fragment_add_address_0".equals(tag)) {
          return new DialogFragmentAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_address is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, which means it lies outside 1 to 50.
    // getDataBinder never sends such a number here, because its block formula and the gap-free
    // numbering put every routed number on a case.
    return null;
  }

  // Creates the generated binding for an internal layout id, after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Serves 51 to 100. Trace: R.layout.dialog_fragment_rate_app maps to 60, (60 - 1) / 50 = 1
    // routes it here, and case 60 checks for "layout/dialog_fragment_rate_app_0" before building
    // the binding.
    switch(internalId) {
      // Case 51 mirrors the first put of block 1 in INTERNAL_LAYOUT_ID_LOOKUP; the two must change
      // together, or getDataBinder reaches a case whose literal belongs to a different layout.
      case  51: {
        if ("layout/dialog_fragment_add_car_0".equals(tag)) {
          return new DialogFragmentAddCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_car is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_fragment_add_new_car_0".equals(tag)) {
          return new DialogFragmentAddNewCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_new_car is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_fragment_change_company_0".equals(tag)) {
          return new DialogFragmentChangeCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_change_company is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_fragment_choose_payment_method_0".equals(tag)) {
          return new DialogFragmentChoosePaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_payment_method is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_fragment_duration_picker_0".equals(tag)) {
          return new DialogFragmentDurationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_duration_picker is invalid. Received: " + tag);
      }
      // Trace: R.layout.dialog_fragment_legal_agreements maps to 56, and (56 - 1) / 50 = 55 / 50 =
      // 1 routes it here; a view tagged "layout/dialog_fragment_legal_agreements_0" yields a new
      // DialogFragmentLegalAgreementsBindingImpl, and any other tag throws with that tag in the
      // message.
      case  56: {
        if ("layout/dialog_fragment_legal_agreements_0".equals(tag)) {
          return new DialogFragmentLegalAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_legal_agreements is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_fragment_order_sticker_0".equals(tag)) {
          return new DialogFragmentOrderStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_order_sticker is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_fragment_price_alert_0".equals(tag)) {
          return new DialogFragmentPriceAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_price_alert is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_fragment_promocode_details_0".equals(tag)) {
          return new DialogFragmentPromocodeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_promocode_details is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_fragment_rate_app_0".equals(tag)) {
          return new DialogFragmentRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rate_app is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_fragment_supscription_change_payment_0".equals(tag)) {
          return new DialogFragmentSupscriptionChangePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_supscription_change_payment is invalid. Received: " + tag);
      }
      // Cases 62 and 63 differ only in the "_v2" part of the literal and in the class built. A
      // view tagged for one and routed by the other's number throws, rather than being bound with
      // the class meant for the other layout.
      case  62: {
        if ("layout/fragment_active_camera_parking_control_layout_0".equals(tag)) {
          return new FragmentActiveCameraParkingControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_camera_parking_control_layout is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_active_camera_parking_control_layout_v2_0".equals(tag)) {
          return new FragmentActiveCameraParkingControlLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_camera_parking_control_layout_v2 is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_active_parking_control_layout_0".equals(tag)) {
          return new FragmentActiveParkingControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_parking_control_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_active_parking_control_layout_v2_0".equals(tag)) {
          return new FragmentActiveParkingControlLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_parking_control_layout_v2 is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_active_valet_parking_control_layout_0".equals(tag)) {
          return new FragmentActiveValetParkingControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_valet_parking_control_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_add_comment_0".equals(tag)) {
          return new FragmentAddCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_comment is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_add_comment_dialog_0".equals(tag)) {
          return new FragmentAddCommentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_comment_dialog is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_add_email_dialog_0".equals(tag)) {
          return new FragmentAddEmailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_email_dialog is invalid. Received: " + tag);
      }
      // fragment_add_payment_and_car_number is a different layout from
      // activity_add_payment_and_car, which is case 2 of internalGetViewDataBinding0. They share
      // words but not tags, so each case accepts only its own.
      case  70: {
        if ("layout/fragment_add_payment_and_car_number_0".equals(tag)) {
          return new FragmentAddPaymentAndCarNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment_and_car_number is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_add_payment_card_0".equals(tag)) {
          return new FragmentAddPaymentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment_card is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_add_phone_number_0".equals(tag)) {
          return new FragmentAddPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_phone_number is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_add_phone_number_authentication_code_0".equals(tag)) {
          return new FragmentAddPhoneNumberAuthenticationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_phone_number_authentication_code is invalid. Received: " + tag);
      }
      // fragment_authentication_code (74) and fragment_add_phone_number_authentication_code (73)
      // end in the same words, but equals compares the full string, so neither tag can satisfy the
      // other's case.
      case  74: {
        if ("layout/fragment_authentication_code_0".equals(tag)) {
          return new FragmentAuthenticationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication_code is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_auto_camera_parking_0".equals(tag)) {
          return new FragmentAutoCameraParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_camera_parking is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_auto_camera_parking_intro_0".equals(tag)) {
          return new FragmentAutoCameraParkingIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_camera_parking_intro is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_b2b_add_card_intro_0".equals(tag)) {
          return new FragmentB2bAddCardIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_b2b_add_card_intro is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_b2b_add_card_success_0".equals(tag)) {
          return new FragmentB2bAddCardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_b2b_add_card_success is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_bill_list_0".equals(tag)) {
          return new FragmentBillListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_list is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_booking_request_accepted_0".equals(tag)) {
          return new FragmentBookingRequestAcceptedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_accepted is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_booking_request_accepted_to_third_party_app_0".equals(tag)) {
          return new FragmentBookingRequestAcceptedToThirdPartyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_accepted_to_third_party_app is invalid. Received: " + tag);
      }
      // Even the longest literals are compared whole; no prefix or suffix is parsed. The tag for
      // case 81, without "_v2", never satisfies case 82, and the tag for case 82 never satisfies
      // case 81.
      case  82: {
        if ("layout/fragment_booking_request_accepted_to_third_party_app_v2_0".equals(tag)) {
          return new FragmentBookingRequestAcceptedToThirdPartyAppV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_accepted_to_third_party_app_v2 is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_booking_request_accepted_v2_0".equals(tag)) {
          return new FragmentBookingRequestAcceptedV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_accepted_v2 is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_booking_request_declined_0".equals(tag)) {
          return new FragmentBookingRequestDeclinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_declined is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_booking_request_declined_v2_0".equals(tag)) {
          return new FragmentBookingRequestDeclinedV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_declined_v2 is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_booking_time_out_0".equals(tag)) {
          return new FragmentBookingTimeOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_time_out is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_booking_time_out_v2_0".equals(tag)) {
          return new FragmentBookingTimeOutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_time_out_v2 is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_camera_parking_drive_to_exit_0".equals(tag)) {
          return new FragmentCameraParkingDriveToExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_drive_to_exit is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_camera_parking_drive_to_exit_v2_0".equals(tag)) {
          return new FragmentCameraParkingDriveToExitV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_drive_to_exit_v2 is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_camera_parking_no_vehicle_found maps to 90, and (90 - 1) / 50 =
      // 89 / 50 = 1 routes it here; its _v2 variant is 91 and reaches the next case through the
      // same block.
      case  90: {
        if ("layout/fragment_camera_parking_no_vehicle_found_0".equals(tag)) {
          return new FragmentCameraParkingNoVehicleFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_no_vehicle_found is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_camera_parking_no_vehicle_found_v2_0".equals(tag)) {
          return new FragmentCameraParkingNoVehicleFoundV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_no_vehicle_found_v2 is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_cancel_booking_request_0".equals(tag)) {
          return new FragmentCancelBookingRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_booking_request is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_cancel_booking_request_v2_0".equals(tag)) {
          return new FragmentCancelBookingRequestV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_booking_request_v2 is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_cancel_valet_pick_up_layout_0".equals(tag)) {
          return new FragmentCancelValetPickUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_valet_pick_up_layout is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_cancel_valet_request_layout_0".equals(tag)) {
          return new FragmentCancelValetRequestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_valet_request_layout is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_car_confirm_registration_0".equals(tag)) {
          return new FragmentCarConfirmRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_confirm_registration is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_car_control_layout_0".equals(tag)) {
          return new FragmentCarControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_control_layout is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_car_control_layout_v2_0".equals(tag)) {
          return new FragmentCarControlLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_control_layout_v2 is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // Highest number of block 1: (100 - 1) / 50 = 1 sends it here, while 101 computes to 2 and
      // goes to internalGetViewDataBinding2.
      case  100: {
        if ("layout/fragment_charge_bill_success_0".equals(tag)) {
          return new FragmentChargeBillSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charge_bill_success is invalid. Received: " + tag);
      }
    }
    // Only numbers outside 51 to 100 end here. Since getDataBinder computes the block from the
    // same number it passes in, it never reaches this line; a direct call with, for instance, 150
    // would get null.
    return null;
  }

  // Picks the binding implementation for a layout id, after checking that the view's tag
  // matches the expected layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Serves 101 to 150. Trace: R.layout.fragment_inbox maps to 132, and (132 - 1) / 50 = 131 / 50
    // = 2, so case 132 below checks for "layout/fragment_inbox_0". In internalGetViewDataBinding0,
    // number 12 stands for activity_inbox; the number alone decides which inbox layout's tag is
    // expected.
    switch(internalId) {
      // The tag compared here is the same object getDataBinder read with view.getTag(); no second
      // read happens, so the check and the construction see one consistent tag.
      case 101: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // fragment_chat_empty (102) and fragment_chat (101) are separate layouts; a view inflated
      // from one can't be bound through the other's number.
      case 102: {
        if ("layout/fragment_chat_empty_0".equals(tag)) {
          return new FragmentChatEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_empty is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_claim_check_0".equals(tag)) {
          return new FragmentClaimCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_check is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_claim_check_add_payment_0".equals(tag)) {
          return new FragmentClaimCheckAddPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_check_add_payment is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_claim_images_0".equals(tag)) {
          return new FragmentClaimImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_images is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_claim_single_image_0".equals(tag)) {
          return new FragmentClaimSingleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_single_image is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_company_invite_declined_0".equals(tag)) {
          return new FragmentCompanyInviteDeclinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_invite_declined is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_company_invite_invalid_0".equals(tag)) {
          return new FragmentCompanyInviteInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_invite_invalid is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_company_invite_success_0".equals(tag)) {
          return new FragmentCompanyInviteSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_invite_success is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_company_invite_switch_0".equals(tag)) {
          return new FragmentCompanyInviteSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_invite_switch is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_company_invite_valid_0".equals(tag)) {
          return new FragmentCompanyInviteValidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_invite_valid is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_confirm_send_email_0".equals(tag)) {
          return new FragmentConfirmSendEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_send_email is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_country_code maps to 113, and (113 - 1) / 50 = 112 / 50 = 2
      // routes it here. The country-code item layout in the list is a different layout, number 44
      // in block 0, with its own class.
      case 113: {
        if ("layout/fragment_country_code_0".equals(tag)) {
          return new FragmentCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_create_account_0".equals(tag)) {
          return new FragmentCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_crowd_sourcing_camera_0".equals(tag)) {
          return new FragmentCrowdSourcingCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crowd_sourcing_camera is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_crowd_sourcing_image_0".equals(tag)) {
          return new FragmentCrowdSourcingImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crowd_sourcing_image is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_crowd_sourcing_thank_you_0".equals(tag)) {
          return new FragmentCrowdSourcingThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crowd_sourcing_thank_you is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_customer_support_0".equals(tag)) {
          return new FragmentCustomerSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_support is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_darkener_control_layout_0".equals(tag)) {
          return new FragmentDarkenerControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_darkener_control_layout is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_discount_notice_0".equals(tag)) {
          return new FragmentDiscountNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_notice is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_discount_notice_v2_0".equals(tag)) {
          return new FragmentDiscountNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_notice_v2 is invalid. Received: " + tag);
      }
      // fragment_driving_mode (122) and fragment_driving_mode_v2 (123) are checked in neighbouring
      // cases. Each accepts only its own literal, so an app that inflates the _v2 layout must also
      // pass the _v2 layout id.
      case 122: {
        if ("layout/fragment_driving_mode_0".equals(tag)) {
          return new FragmentDrivingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_mode is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_driving_mode_v2_0".equals(tag)) {
          return new FragmentDrivingModeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_mode_v2 is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_dynamic_link_add_promo_code_0".equals(tag)) {
          return new FragmentDynamicLinkAddPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_link_add_promo_code is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_email_login_0".equals(tag)) {
          return new FragmentEmailLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_enter_phone_number_0".equals(tag)) {
          return new FragmentEnterPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_phone_number is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_friend_recruitment_promo_0".equals(tag)) {
          return new FragmentFriendRecruitmentPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_recruitment_promo is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_gps_map_notice_0".equals(tag)) {
          return new FragmentGpsMapNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gps_map_notice is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_gps_map_notice_v2_0".equals(tag)) {
          return new FragmentGpsMapNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gps_map_notice_v2 is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_instructions_0".equals(tag)) {
          return new FragmentInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructions is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_instructions_step_0".equals(tag)) {
          return new FragmentInstructionsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructions_step is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_intro_fenbevio_0".equals(tag)) {
          return new FragmentIntroFenbevioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_fenbevio is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_invite_company_0".equals(tag)) {
          return new FragmentInviteCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_company is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_invite_employer_intro_0".equals(tag)) {
          return new FragmentInviteEmployerIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_intro is invalid. Received: " + tag);
      }
      // The literal for intro_2 ends in "_2_0"; the whole string is compared, so neither "_2" nor
      // "_0" is split off or interpreted, and "layout/fragment_invite_employer_intro_0", the tag
      // for case 137, never matches here.
      case 138: {
        if ("layout/fragment_invite_employer_intro_2_0".equals(tag)) {
          return new FragmentInviteEmployerIntro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_intro_2 is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_invite_employer_join_0".equals(tag)) {
          return new FragmentInviteEmployerJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_join is invalid. Received: " + tag);
      }
      // Steps 1 to 4 of the employer invite use four consecutive numbers, 140 to 143, each with
      // its own class. Adding a fifth step in between would shift every later number, case label
      // and block boundary, unless the new layout takes the next free number, 299, with a new case
      // in internalGetViewDataBinding5.
      case 140: {
        if ("layout/fragment_invite_employer_step_1_0".equals(tag)) {
          return new FragmentInviteEmployerStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_step_1 is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_invite_employer_step_2_0".equals(tag)) {
          return new FragmentInviteEmployerStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_step_2 is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_invite_employer_step_3_0".equals(tag)) {
          return new FragmentInviteEmployerStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_step_3 is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_invite_employer_step_4_0".equals(tag)) {
          return new FragmentInviteEmployerStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_step_4 is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_invite_employer_thank_you_0".equals(tag)) {
          return new FragmentInviteEmployerThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_employer_thank_you is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_invite_friend_0".equals(tag)) {
          return new FragmentInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_invoice_actions_0".equals(tag)) {
          return new FragmentInvoiceActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_actions is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_legals_0".equals(tag)) {
          return new FragmentLegalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legals is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_license_plate_registration_0".equals(tag)) {
          return new FragmentLicensePlateRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_license_plate_registration is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_location_permission_disabled_0".equals(tag)) {
          return new FragmentLocationPermissionDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission_disabled is invalid. Received: " + tag);
      }
      // Last case of block 2: (150 - 1) / 50 = 2. The _v2 variant of fragment_location_reminder
      // has number 151 and is therefore handled by internalGetViewDataBinding3, not next to it
      // here.
      case 150: {
        if ("layout/fragment_location_reminder_0".equals(tag)) {
          return new FragmentLocationReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_reminder is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case in 101 to 150. getDataBinder's routing never
    // produces one, so callers of getDataBinder see null only for layouts missing from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Matches layout ids 151 to 200 to their generated binding implementations,
   * validating the tag first and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // localizedLayoutId plays the same role as internalId in the other five methods; only the
    // parameter name differs, and getDataBinder passes the same value to each.
    switch(localizedLayoutId) {
      // First case of block 3, for fragment_location_reminder_v2: (151 - 1) / 50 = 3. Its plain
      // counterpart, 150, closed block 2, so the two variants are handled in different methods.
      case  151: {
        if ("layout/fragment_location_reminder_v2_0".equals(tag)) {
          return new FragmentLocationReminderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_reminder_v2 is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_long_parking_notice_0".equals(tag)) {
          return new FragmentLongParkingNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_parking_notice is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_long_parking_notice_v2_0".equals(tag)) {
          return new FragmentLongParkingNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_parking_notice_v2 is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      // fragment_map_02 (156) and fragment_map (155) are separate layouts, and activity_map is
      // case 16 of block 0. The three map-named layouts use three numbers, three literals and
      // three binding classes, with no sharing.
      case  156: {
        if ("layout/fragment_map_02_0".equals(tag)) {
          return new FragmentMap02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_02 is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_max_duration_notice_0".equals(tag)) {
          return new FragmentMaxDurationNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_max_duration_notice is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_max_duration_notice_v2_0".equals(tag)) {
          return new FragmentMaxDurationNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_max_duration_notice_v2 is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_menu_enter_email_0".equals(tag)) {
          return new FragmentMenuEnterEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_enter_email is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_menu_enter_email_confirmation_0".equals(tag)) {
          return new FragmentMenuEnterEmailConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_enter_email_confirmation is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_menu_enter_full_name_0".equals(tag)) {
          return new FragmentMenuEnterFullNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_enter_full_name is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_menu_invite_friend_0".equals(tag)) {
          return new FragmentMenuInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_invite_friend is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_menu_notification_0".equals(tag)) {
          return new FragmentMenuNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_notification is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_menu_profile maps to 164, and (164 - 1) / 50 = 163 / 50 = 3
      // routes it here. Its _v2 variant is 165 in the next case, and the activity-level profile
      // menus are 22 and 23 in block 0.
      case  164: {
        if ("layout/fragment_menu_profile_0".equals(tag)) {
          return new FragmentMenuProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_profile is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_menu_profile_v2_0".equals(tag)) {
          return new FragmentMenuProfileV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_profile_v2 is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_menu_vehicles_0".equals(tag)) {
          return new FragmentMenuVehiclesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_vehicles is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_new_permit_term_0".equals(tag)) {
          return new FragmentNewPermitTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_permit_term is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_new_permit_terms_of_service_0".equals(tag)) {
          return new FragmentNewPermitTermsOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_permit_terms_of_service is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_notification_center_0".equals(tag)) {
          return new FragmentNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_notification_center_v2_0".equals(tag)) {
          return new FragmentNotificationCenterV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_center_v2 is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_order_sticker_0".equals(tag)) {
          return new FragmentOrderStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_sticker is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_order_sticker_notice_0".equals(tag)) {
          return new FragmentOrderStickerNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_sticker_notice is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_order_sticker_notice_v2_0".equals(tag)) {
          return new FragmentOrderStickerNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_sticker_notice_v2 is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_parking_control_btn_0".equals(tag)) {
          return new FragmentParkingControlBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_control_btn is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_parking_history_0".equals(tag)) {
          return new FragmentParkingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_history is invalid. Received: " + tag);
      }
      // Case 176 pairs with the put that sits out of name order in INTERNAL_LAYOUT_ID_LOOKUP.
      // Matching works by number, so the position in either list has no effect on which binding is
      // built.
      case  176: {
        if ("layout/fragment_fenbevio_dedicated_spot_0".equals(tag)) {
          return new FragmentFenbevioDedicatedSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fenbevio_dedicated_spot is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_payment_card_input_0".equals(tag)) {
          return new FragmentPaymentCardInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_card_input is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_payment_control_0".equals(tag)) {
          return new FragmentPaymentControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_control is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_payment_control_v2_0".equals(tag)) {
          return new FragmentPaymentControlV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_control_v2 is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_payment_failed_update_0".equals(tag)) {
          return new FragmentPaymentFailedUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_failed_update is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_payment_history_control_0".equals(tag)) {
          return new FragmentPaymentHistoryControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history_control is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_payment_host_0".equals(tag)) {
          return new FragmentPaymentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_host is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_payment_methods_0".equals(tag)) {
          return new FragmentPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_payment_registration_0".equals(tag)) {
          return new FragmentPaymentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_registration is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_pending_bill_add_payment_0".equals(tag)) {
          return new FragmentPendingBillAddPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_bill_add_payment is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_pending_bill_intro_0".equals(tag)) {
          return new FragmentPendingBillIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_bill_intro is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_pending_bill_thank_you_0".equals(tag)) {
          return new FragmentPendingBillThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_bill_thank_you is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_pending_permit_0".equals(tag)) {
          return new FragmentPendingPermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_permit is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_pending_permit_add_payment_0".equals(tag)) {
          return new FragmentPendingPermitAddPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_permit_add_payment is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_pending_permit_choose_payment_0".equals(tag)) {
          return new FragmentPendingPermitChoosePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_permit_choose_payment is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_pending_permit_terms_of_service_0".equals(tag)) {
          return new FragmentPendingPermitTermsOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_permit_terms_of_service is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_phone_authentication_0".equals(tag)) {
          return new FragmentPhoneAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_authentication is invalid. Received: " + tag);
      }
      // fragment_pin (193) and fragment_pin_v2 (194) follow the same plain and _v2 pattern as
      // elsewhere: two tags, two classes, and no fallback from one to the other.
      case  193: {
        if ("layout/fragment_pin_0".equals(tag)) {
          return new FragmentPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_pin_v2_0".equals(tag)) {
          return new FragmentPinV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_v2 is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_postal_address_registration_0".equals(tag)) {
          return new FragmentPostalAddressRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postal_address_registration is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_promo_code_menu_0".equals(tag)) {
          return new FragmentPromoCodeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_code_menu is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_promo_code_registration_0".equals(tag)) {
          return new FragmentPromoCodeRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_code_registration is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_promo_code_zones_layout_0".equals(tag)) {
          return new FragmentPromoCodeZonesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_code_zones_layout is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_promotions_layout_0".equals(tag)) {
          return new FragmentPromotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions_layout is invalid. Received: " + tag);
      }
      // Last case of block 3: (200 - 1) / 50 = 3, while 201 gives 4 and goes to
      // internalGetViewDataBinding4.
      case  200: {
        if ("layout/fragment_provider_accepted_check_in_0".equals(tag)) {
          return new FragmentProviderAcceptedCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_accepted_check_in is invalid. Received: " + tag);
      }
    }
    // Numbers outside 151 to 200 land here and get null; getDataBinder never routes such a number
    // here.
    return null;
  }

    /**
     * Maps layout IDs in the 201–250 range to their generated binding implementations,
     * validating each layout tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Serves 201 to 250. Trace: R.layout.fragment_splash_screen maps to 221, (221 - 1) / 50 =
        // 220 / 50 = 4, and case 221 requires the tag "layout/fragment_splash_screen_0" before it
        // builds the binding.
        switch (internalId) {
            // The _v2 accepted check-in layout is 201, while its plain counterpart, 200, closed
            // block 3; the split between the two methods follows only from the arithmetic.
            case 201: {
                if ("layout/fragment_provider_accepted_check_in_v2_0".equals(tag)) {
                    return new FragmentProviderAcceptedCheckInV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_accepted_check_in_v2 is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/fragment_provider_accepted_parking_update_0".equals(tag)) {
                    return new FragmentProviderAcceptedParkingUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_accepted_parking_update is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/fragment_provider_accepted_parking_update_v2_0".equals(tag)) {
                    return new FragmentProviderAcceptedParkingUpdateV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_accepted_parking_update_v2 is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/fragment_provider_declined_check_in_0".equals(tag)) {
                    return new FragmentProviderDeclinedCheckInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_check_in is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/fragment_provider_declined_check_in_v2_0".equals(tag)) {
                    return new FragmentProviderDeclinedCheckInV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_check_in_v2 is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/fragment_provider_declined_check_out_0".equals(tag)) {
                    return new FragmentProviderDeclinedCheckOutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_check_out is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/fragment_provider_declined_check_out_v2_0".equals(tag)) {
                    return new FragmentProviderDeclinedCheckOutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_check_out_v2 is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/fragment_provider_declined_parking_update_0".equals(tag)) {
                    return new FragmentProviderDeclinedParkingUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_parking_update is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/fragment_provider_declined_parking_update_v2_0".equals(tag)) {
                    return new FragmentProviderDeclinedParkingUpdateV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_provider_declined_parking_update_v2 is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/fragment_push_notification_permission_0".equals(tag)) {
                    return new FragmentPushNotificationPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_push_notification_permission is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/fragment_receipt_0".equals(tag)) {
                    return new FragmentReceiptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/fragment_request_parking_by_email_0".equals(tag)) {
                    return new FragmentRequestParkingByEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_request_parking_by_email is invalid. Received: " + tag);
            }
            // The _02 variant of the request-by-email layout has its own literal. Because equals
            // compares the whole string, the tag of case 212 never matches here, and this tag
            // never matches case 212.
            case 213: {
                if ("layout/fragment_request_parking_by_email_02_0".equals(tag)) {
                    return new FragmentRequestParkingByEmail02BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_request_parking_by_email_02 is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/fragment_request_parking_email_thank_you_0".equals(tag)) {
                    return new FragmentRequestParkingEmailThankYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_request_parking_email_thank_you is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/fragment_request_valet_pick_up_control_layout_0".equals(tag)) {
                    return new FragmentRequestValetPickUpControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_request_valet_pick_up_control_layout is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/fragment_search_control_0".equals(tag)) {
                    return new FragmentSearchControlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_control is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/fragment_search_control_v2_0".equals(tag)) {
                    return new FragmentSearchControlV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_control_v2 is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/fragment_search_result_0".equals(tag)) {
                    return new FragmentSearchResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/fragment_service_price_breakdown_0".equals(tag)) {
                    return new FragmentServicePriceBreakdownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_service_price_breakdown is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/fragment_smart_reminder_dialog_0".equals(tag)) {
                    return new FragmentSmartReminderDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smart_reminder_dialog is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/fragment_splash_screen_0".equals(tag)) {
                    return new FragmentSplashScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/fragment_start_parking_control_layout_0".equals(tag)) {
                    return new FragmentStartParkingControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_parking_control_layout is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/fragment_start_parking_control_layout_02_0".equals(tag)) {
                    return new FragmentStartParkingControlLayout02BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_parking_control_layout_02 is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/fragment_start_pending_valet_parking_control_layout_0".equals(tag)) {
                    return new FragmentStartPendingValetParkingControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_pending_valet_parking_control_layout is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/fragment_sticker_cities_0".equals(tag)) {
                    return new FragmentStickerCitiesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_cities is invalid. Received: " + tag);
            }
            // fragment_stop_parking_control_layout (226) and its _v2 variant (227) are checked one
            // after the other; as with every such pair, the layout id passed to getDataBinder
            // decides which literal the view's tag must match.
            case 226: {
                if ("layout/fragment_stop_parking_control_layout_0".equals(tag)) {
                    return new FragmentStopParkingControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stop_parking_control_layout is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/fragment_stop_parking_control_layout_v2_0".equals(tag)) {
                    return new FragmentStopParkingControlLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stop_parking_control_layout_v2 is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/fragment_subscription_detail_0".equals(tag)) {
                    return new FragmentSubscriptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_detail is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/fragment_subscription_list_0".equals(tag)) {
                    return new FragmentSubscriptionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_list is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/fragment_subscription_terms_of_service_0".equals(tag)) {
                    return new FragmentSubscriptionTermsOfServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription_terms_of_service is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/fragment_terms_camera_parking_0".equals(tag)) {
                    return new FragmentTermsCameraParkingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms_camera_parking is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/fragment_thank_you_invite_company_0".equals(tag)) {
                    return new FragmentThankYouInviteCompanyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_thank_you_invite_company is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/fragment_third_app_selection_control_layout_0".equals(tag)) {
                    return new FragmentThirdAppSelectionControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_third_app_selection_control_layout is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/fragment_third_app_selection_control_layout_v2_0".equals(tag)) {
                    return new FragmentThirdAppSelectionControlLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_third_app_selection_control_layout_v2 is invalid. Received: " + tag);
            }
            // Trace: R.layout.fragment_time_control_layout maps to 235, and (235 - 1) / 50 = 234 /
            // 50 = 4 routes it here. The time-left control layout is a separate number, 237, two
            // cases further on.
            case 235: {
                if ("layout/fragment_time_control_layout_0".equals(tag)) {
                    return new FragmentTimeControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_control_layout is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/fragment_time_control_layout_v2_0".equals(tag)) {
                    return new FragmentTimeControlLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_control_layout_v2 is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/fragment_time_left_control_layout_0".equals(tag)) {
                    return new FragmentTimeLeftControlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_time_left_control_layout is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/fragment_tip_valet_parking_0".equals(tag)) {
                    return new FragmentTipValetParkingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tip_valet_parking is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/fragment_ux_intro_0".equals(tag)) {
                    return new FragmentUxIntroBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ux_intro is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/fragment_value_prop_share_0".equals(tag)) {
                    return new FragmentValuePropShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_value_prop_share is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/fragment_waiting_for_booking_confirmation_0".equals(tag)) {
                    return new FragmentWaitingForBookingConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_booking_confirmation is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/fragment_waiting_for_booking_confirmation_v2_0".equals(tag)) {
                    return new FragmentWaitingForBookingConfirmationV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_booking_confirmation_v2 is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/fragment_waiting_for_provider_accept_parking_update_0".equals(tag)) {
                    return new FragmentWaitingForProviderAcceptParkingUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_accept_parking_update is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/fragment_waiting_for_provider_accept_parking_update_v2_0".equals(tag)) {
                    return new FragmentWaitingForProviderAcceptParkingUpdateV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_accept_parking_update_v2 is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/fragment_waiting_for_provider_check_in_0".equals(tag)) {
                    return new FragmentWaitingForProviderCheckInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_check_in is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/fragment_waiting_for_provider_check_in_v2_0".equals(tag)) {
                    return new FragmentWaitingForProviderCheckInV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_check_in_v2 is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/fragment_waiting_for_provider_check_out_0".equals(tag)) {
                    return new FragmentWaitingForProviderCheckOutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_check_out is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/fragment_waiting_for_provider_check_out_v2_0".equals(tag)) {
                    return new FragmentWaitingForProviderCheckOutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_for_provider_check_out_v2 is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/fragment_waiting_valet_check_in_layout_0".equals(tag)) {
                    return new FragmentWaitingValetCheckInLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_valet_check_in_layout is invalid. Received: " + tag);
            }
            // Last case of block 4: (250 - 1) / 50 = 249 / 50, which truncates from 4.98 to 4,
            // whereas 251 divides to exactly 5 and goes to internalGetViewDataBinding5.
            case 250: {
                if ("layout/fragment_waiting_valet_pick_up_layout_0".equals(tag)) {
                    return new FragmentWaitingValetPickUpLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_valet_pick_up_layout is invalid. Received: " + tag);
            }
        }
        // Null here means internalId fell outside 201 to 250, which getDataBinder's block formula
        // rules out for every number it computes.
        return null;
    }

  /**
   * Serves internal numbers 251 to 298, the sixth and smallest block, with 48 cases instead of 50.
   * Like the other five methods, it compares the view's tag with one exact literal per number,
   * building the binding on a match and throwing IllegalArgumentException otherwise.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Trace: R.layout.vehicle_item_layout maps to 284, (284 - 1) / 50 = 283 / 50 = 5, so case 284
    // below expects "layout/vehicle_item_layout_0"; car_item_layout, a different layout, is number
    // 39 in block 0.
    switch(internalId) {
      // First case of the last block, for fragment_web; 251 is the smallest number for which (n -
      // 1) / 50 reaches 5.
      case  251: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/fragment_zone_notice_0".equals(tag)) {
          return new FragmentZoneNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_notice is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/fragment_zone_notice_v2_0".equals(tag)) {
          return new FragmentZoneNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_notice_v2 is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/fragment_zone_swipe_0".equals(tag)) {
          return new FragmentZoneSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_swipe is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/fragment_zone_swipe_list_0".equals(tag)) {
          return new FragmentZoneSwipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_swipe_list is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/inbox_item_layout_0".equals(tag)) {
          return new InboxItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_item_layout is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/invite_zone_item_layout_0".equals(tag)) {
          return new InviteZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_zone_item_layout is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/layout_license_plate_auto_item_0".equals(tag)) {
          return new LayoutLicensePlateAutoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_license_plate_auto_item is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/layout_loading_progress_0".equals(tag)) {
          return new LayoutLoadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_progress is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/menu_layout_0".equals(tag)) {
          return new MenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/menu_payment_item_layout_0".equals(tag)) {
          return new MenuPaymentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_payment_item_layout is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/message_item_date_layout_0".equals(tag)) {
          return new MessageItemDateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_date_layout is invalid. Received: " + tag);
      }
      // message_item_layout_other (263) and message_item_layout_self (264) are two layouts with
      // two classes; which of them is inflated for a given item is decided by the caller, and this
      // method only checks that the tag agrees with the number.
      case  263: {
        if ("layout/message_item_layout_other_0".equals(tag)) {
          return new MessageItemLayoutOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_layout_other is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/message_item_layout_self_0".equals(tag)) {
          return new MessageItemLayoutSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_layout_self is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/parking_history_item_header_layout_0".equals(tag)) {
          return new ParkingHistoryItemHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_header_layout is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/parking_history_item_layout_0".equals(tag)) {
          return new ParkingHistoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_layout is invalid. Received: " + tag);
      }
      // parking_history_item_v2_layout has "v2" in the middle of its name rather than at the end.
      // The literal here repeats that exactly, and since comparison is exact, no general rule
      // about "_v2" suffixes is applied anywhere.
      case  267: {
        if ("layout/parking_history_item_v2_layout_0".equals(tag)) {
          return new ParkingHistoryItemV2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_v2_layout is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/parking_history_loading_more_layout_0".equals(tag)) {
          return new ParkingHistoryLoadingMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_loading_more_layout is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/parking_history_no_more_layout_0".equals(tag)) {
          return new ParkingHistoryNoMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_no_more_layout is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/payment_card_layout_0".equals(tag)) {
          return new PaymentCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_layout is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/payment_item_card_0".equals(tag)) {
          return new PaymentItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_card is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/payment_item_empty_0".equals(tag)) {
          return new PaymentItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_empty is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/payment_item_invoice_0".equals(tag)) {
          return new PaymentItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_invoice is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/payment_item_layout_0".equals(tag)) {
          return new PaymentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_layout is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/payment_selection_item_layout_0".equals(tag)) {
          return new PaymentSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_item_layout is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/payment_selection_item_layout_v2_0".equals(tag)) {
          return new PaymentSelectionItemLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_item_layout_v2 is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/promocode_item_layout_0".equals(tag)) {
          return new PromocodeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promocode_item_layout is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/promocode_zone_item_layout_0".equals(tag)) {
          return new PromocodeZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promocode_zone_item_layout is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/sticker_city_item_layout_0".equals(tag)) {
          return new StickerCityItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_city_item_layout is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/sticker_zone_item_layout_0".equals(tag)) {
          return new StickerZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_zone_item_layout is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/subscription_item_layout_0".equals(tag)) {
          return new SubscriptionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_item_layout is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/third_map_app_selection_item_layout_0".equals(tag)) {
          return new ThirdMapAppSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for third_map_app_selection_item_layout is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/tip_option_item_layout_0".equals(tag)) {
          return new TipOptionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_option_item_layout is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/vehicle_item_layout_0".equals(tag)) {
          return new VehicleItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_item_layout is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/zone_card_item_03_footer_0".equals(tag)) {
          return new ZoneCardItem03FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_footer is invalid. Received: " + tag);
      }
      // The four zone_card_item_03 layouts, 285 to 288, each have their own case. Which of them is
      // inflated is decided by the caller; this method only checks that the tag agrees with the
      // number it is given.
      case  286: {
        if ("layout/zone_card_item_03_normal_0".equals(tag)) {
          return new ZoneCardItem03NormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_normal is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/zone_card_item_03_shimmer_0".equals(tag)) {
          return new ZoneCardItem03ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_shimmer is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/zone_card_item_03_unsupported_0".equals(tag)) {
          return new ZoneCardItem03UnsupportedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_unsupported is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/zone_card_swipe_driving_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeDrivingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_driving_item_layout is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/zone_card_swipe_final_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeFinalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_final_item_layout is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/zone_card_swipe_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_item_layout is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/zone_card_swipe_item_layout_02_0".equals(tag)) {
          return new ZoneCardSwipeItemLayout02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_item_layout_02 is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/zone_card_swipe_nearby_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeNearbyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_nearby_item_layout is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/zone_card_swipe_no_zone_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeNoZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_no_zone_item_layout is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/zone_card_swipe_poi_item_layout_0".equals(tag)) {
          return new ZoneCardSwipePoiItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_poi_item_layout is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/zone_card_swipe_search_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeSearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_search_item_layout is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/zone_card_swipe_zoom_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeZoomItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_zoom_item_layout is invalid. Received: " + tag);
      }
      // Highest case of all. A layout added after it would take 299, which getDataBinder also
      // routes to this block, so it would need a new case here as well as a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a key in InnerLayoutIdLookup.
      case  298: {
        if ("layout/zone_list_vertical_item_layout_0".equals(tag)) {
          return new ZoneListVerticalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_list_vertical_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 251 to 298. Because (n - 1) / 50 is also 5 for 299 and 300, a
    // number added to INTERNAL_LAYOUT_ID_LOOKUP without a case here would come back as null rather
    // than as an exception.
    return null;
  }

  /**
   * Resolves a binding in three steps: layout id to internal number, number to a block of fifty,
   * and block to a case that checks the view's tag. It returns null for a layoutId that
   * INTERNAL_LAYOUT_ID_LOOKUP does not hold, throws RuntimeException for an untagged view of a
   * known layout, and lets the block methods throw IllegalArgumentException when the tag belongs
   * to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, which can't clash with a real entry because
    // the internal numbering starts at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know skip the tag read entirely and fall to the final return
    // null, so an untagged view of an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down as an Object; the block methods compare it with
      // string literals and never call getTag again.
      final Object tag = view.getTag();
      // Without this check a missing tag would reach a block method, compare false and throw
      // IllegalArgumentException; stopping here reports an untagged view separately, with a
      // RuntimeException, before any block is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method covers a block of 50 layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: for 51 the quotient is 50 / 50 = 1, and for 100 it is 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150; for example 132 gives 131 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200; for example 176 gives 175 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250; for example 221 gives 220 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Numbers 251 to 298; the largest, 298, gives 297 / 50 = 5, so no quotient above 5 is ever
        // computed from a number in the table.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layoutIds, and also if the quotient matched no case above, which cannot
    // happen while the numbers stay within 1 to 298.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: converts a tag string such as "layout/activity_map_0" into the
   * R.layout value stored for it, or 0 when unknown. Round trip: that value goes into
   * getDataBinder, becomes internal number 16, and case 16 of internalGetViewDataBinding0 accepts
   * the very same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once. HashMap would accept a null key and return null for it, but this
    // early return gives the same 0 an unknown tag gets without touching InnerLayoutIdLookup, so
    // that class is not initialized just to answer a null.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers class initialization of InnerLayoutIdLookup, which fills its
    // 298 entries once; later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException from converting a null Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id to its name through InnerBrLookup: 0 to "_all", 1 to "item", and so on up to
   * 4 to "viewmodel". Any other id, including negatives, returns null; no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight to the
    // caller with no default put in its place.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; the only one is the androidx base-adapters
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below. The list is new on every call, so a caller may
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is created on each call; nothing here keeps or
    // reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-to-layout table used only by getLayoutId and filled on its first use. Its keys are the
   * same literals the six block methods compare against, and its values are the same R.layout
   * constants used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the three tables describe one mapping
   * from three directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default 0.75 load factor, a requested capacity of 298 becomes a table of 512
     * buckets with a resize threshold of 384, so the 298 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

    static {
      // Each key must equal, character for character, the literal in the matching case:
      // "layout/activity_add_comment_0" appears here and in case 1 of internalGetViewDataBinding0.
      // A key that differed would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_add_comment_0", com.melmetor.fenbevio.R.layout.activity_add_comment);
      sKeys.put("layout/activity_add_payment_and_car_0", com.melmetor.fenbevio.R.layout.activity_add_payment_and_car);
      sKeys.put("layout/activity_add_phone_number_0", com.melmetor.fenbevio.R.layout.activity_add_phone_number);
      sKeys.put("layout/activity_authentication_0", com.melmetor.fenbevio.R.layout.activity_authentication);
      sKeys.put("layout/activity_auto_camera_parking_0", com.melmetor.fenbevio.R.layout.activity_auto_camera_parking);
      sKeys.put("layout/activity_b2b_add_card_0", com.melmetor.fenbevio.R.layout.activity_b2b_add_card);
      sKeys.put("layout/activity_bottom_sheet_0", com.melmetor.fenbevio.R.layout.activity_bottom_sheet);
      sKeys.put("layout/activity_company_invite_0", com.melmetor.fenbevio.R.layout.activity_company_invite);
      sKeys.put("layout/activity_customer_support_0", com.melmetor.fenbevio.R.layout.activity_customer_support);
      sKeys.put("layout/activity_employer_invite_0", com.melmetor.fenbevio.R.layout.activity_employer_invite);
      sKeys.put("layout/activity_friend_recruitment_promo_0", com.melmetor.fenbevio.R.layout.activity_friend_recruitment_promo);
      sKeys.put("layout/activity_inbox_0", com.melmetor.fenbevio.R.layout.activity_inbox);
      sKeys.put("layout/activity_instructions_0", com.melmetor.fenbevio.R.layout.activity_instructions);
      sKeys.put("layout/activity_legals_0", com.melmetor.fenbevio.R.layout.activity_legals);
      sKeys.put("layout/activity_location_service_0", com.melmetor.fenbevio.R.layout.activity_location_service);
      // Trace: getLayoutId("layout/activity_map_0") returns R.layout.activity_map;
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 16, and case 16 of internalGetViewDataBinding0
      // checks the same string.
      sKeys.put("layout/activity_map_0", com.melmetor.fenbevio.R.layout.activity_map);
      sKeys.put("layout/activity_new_permit_term_0", com.melmetor.fenbevio.R.layout.activity_new_permit_term);
      sKeys.put("layout/activity_parking_history_0", com.melmetor.fenbevio.R.layout.activity_parking_history);
      sKeys.put("layout/activity_pay_bill_0", com.melmetor.fenbevio.R.layout.activity_pay_bill);
      sKeys.put("layout/activity_payment_menu_0", com.melmetor.fenbevio.R.layout.activity_payment_menu);
      sKeys.put("layout/activity_permit_0", com.melmetor.fenbevio.R.layout.activity_permit);
      sKeys.put("layout/activity_profile_menu_0", com.melmetor.fenbevio.R.layout.activity_profile_menu);
      sKeys.put("layout/activity_profile_menu_v2_0", com.melmetor.fenbevio.R.layout.activity_profile_menu_v2);
      sKeys.put("layout/activity_promotions_layout_0", com.melmetor.fenbevio.R.layout.activity_promotions_layout);
      sKeys.put("layout/activity_receipt_0", com.melmetor.fenbevio.R.layout.activity_receipt);
      sKeys.put("layout/activity_registration_0", com.melmetor.fenbevio.R.layout.activity_registration);
      sKeys.put("layout/activity_remind_enter_phone_number_0", com.melmetor.fenbevio.R.layout.activity_remind_enter_phone_number);
      sKeys.put("layout/activity_request_parking_0", com.melmetor.fenbevio.R.layout.activity_request_parking);
      sKeys.put("layout/activity_vehicles_menu_0", com.melmetor.fenbevio.R.layout.activity_vehicles_menu);
      sKeys.put("layout/activity_web_view_0", com.melmetor.fenbevio.R.layout.activity_web_view);
      sKeys.put("layout/add_item_layout_0", com.melmetor.fenbevio.R.layout.add_item_layout);
      sKeys.put("layout/add_promocode_dialog_layout_0", com.melmetor.fenbevio.R.layout.add_promocode_dialog_layout);
      sKeys.put("layout/alert_dialog_auto_dismiss_error_0", com.melmetor.fenbevio.R.layout.alert_dialog_auto_dismiss_error);
      sKeys.put("layout/alert_dialog_auto_dismiss_info_0", com.melmetor.fenbevio.R.layout.alert_dialog_auto_dismiss_info);
      sKeys.put("layout/alert_dialog_generic_error_0", com.melmetor.fenbevio.R.layout.alert_dialog_generic_error);
      sKeys.put("layout/alert_dialog_parking_menu_receipt_sent_0", com.melmetor.fenbevio.R.layout.alert_dialog_parking_menu_receipt_sent);
      sKeys.put("layout/bill_item_layout_0", com.melmetor.fenbevio.R.layout.bill_item_layout);
      sKeys.put("layout/bill_item_layout_v2_0", com.melmetor.fenbevio.R.layout.bill_item_layout_v2);
      sKeys.put("layout/car_item_layout_0", com.melmetor.fenbevio.R.layout.car_item_layout);
      sKeys.put("layout/car_selection_item_layout_0", com.melmetor.fenbevio.R.layout.car_selection_item_layout);
      sKeys.put("layout/claim_image_item_layout_0", com.melmetor.fenbevio.R.layout.claim_image_item_layout);
      sKeys.put("layout/countdown_text_timer_view_0", com.melmetor.fenbevio.R.layout.countdown_text_timer_view);
      sKeys.put("layout/countdown_timer_view_0", com.melmetor.fenbevio.R.layout.countdown_timer_view);
      sKeys.put("layout/country_code_item_layout_0", com.melmetor.fenbevio.R.layout.country_code_item_layout);
      sKeys.put("layout/countup_text_timer_view_0", com.melmetor.fenbevio.R.layout.countup_text_timer_view);
      sKeys.put("layout/countup_timer_view_0", com.melmetor.fenbevio.R.layout.countup_timer_view);
      sKeys.put("layout/crowd_sourcing_image_item_layout_0", com.melmetor.fenbevio.R.layout.crowd_sourcing_image_item_layout);
      sKeys.put("layout/date_time_left_picker_0", com.melmetor.fenbevio.R.layout.date_time_left_picker);
      sKeys.put("layout/date_time_picker_0", com.melmetor.fenbevio.R.layout.date_time_picker);
      sKeys.put("layout/dialog_fragment_add_address_0", com.melmetor.fenbevio.R.layout.dialog_fragment_add_address);
      // This table has no block boundaries: the entry after dialog_fragment_add_address continues
      // the same map, even though the internal numbering moves from block 0 to block 1 at this
      // point.
      sKeys.put("layout/dialog_fragment_add_car_0", com.melmetor.fenbevio.R.layout.dialog_fragment_add_car);
      sKeys.put("layout/dialog_fragment_add_new_car_0", com.melmetor.fenbevio.R.layout.dialog_fragment_add_new_car);
      sKeys.put("layout/dialog_fragment_change_company_0", com.melmetor.fenbevio.R.layout.dialog_fragment_change_company);
      sKeys.put("layout/dialog_fragment_choose_payment_method_0", com.melmetor.fenbevio.R.layout.dialog_fragment_choose_payment_method);
      sKeys.put("layout/dialog_fragment_duration_picker_0", com.melmetor.fenbevio.R.layout.dialog_fragment_duration_picker);
      sKeys.put("layout/dialog_fragment_legal_agreements_0", com.melmetor.fenbevio.R.layout.dialog_fragment_legal_agreements);
      sKeys.put("layout/dialog_fragment_order_sticker_0", com.melmetor.fenbevio.R.layout.dialog_fragment_order_sticker);
      sKeys.put("layout/dialog_fragment_price_alert_0", com.melmetor.fenbevio.R.layout.dialog_fragment_price_alert);
      sKeys.put("layout/dialog_fragment_promocode_details_0", com.melmetor.fenbevio.R.layout.dialog_fragment_promocode_details);
      sKeys.put("layout/dialog_fragment_rate_app_0", com.melmetor.fenbevio.R.layout.dialog_fragment_rate_app);
      sKeys.put("layout/dialog_fragment_supscription_change_payment_0", com.melmetor.fenbevio.R.layout.dialog_fragment_supscription_change_payment);
      sKeys.put("layout/fragment_active_camera_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_active_camera_parking_control_layout);
      sKeys.put("layout/fragment_active_camera_parking_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_active_camera_parking_control_layout_v2);
      sKeys.put("layout/fragment_active_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_active_parking_control_layout);
      sKeys.put("layout/fragment_active_parking_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_active_parking_control_layout_v2);
      sKeys.put("layout/fragment_active_valet_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_active_valet_parking_control_layout);
      sKeys.put("layout/fragment_add_comment_0", com.melmetor.fenbevio.R.layout.fragment_add_comment);
      sKeys.put("layout/fragment_add_comment_dialog_0", com.melmetor.fenbevio.R.layout.fragment_add_comment_dialog);
      sKeys.put("layout/fragment_add_email_dialog_0", com.melmetor.fenbevio.R.layout.fragment_add_email_dialog);
      sKeys.put("layout/fragment_add_payment_and_car_number_0", com.melmetor.fenbevio.R.layout.fragment_add_payment_and_car_number);
      sKeys.put("layout/fragment_add_payment_card_0", com.melmetor.fenbevio.R.layout.fragment_add_payment_card);
      sKeys.put("layout/fragment_add_phone_number_0", com.melmetor.fenbevio.R.layout.fragment_add_phone_number);
      sKeys.put("layout/fragment_add_phone_number_authentication_code_0", com.melmetor.fenbevio.R.layout.fragment_add_phone_number_authentication_code);
      sKeys.put("layout/fragment_authentication_code_0", com.melmetor.fenbevio.R.layout.fragment_authentication_code);
      sKeys.put("layout/fragment_auto_camera_parking_0", com.melmetor.fenbevio.R.layout.fragment_auto_camera_parking);
      sKeys.put("layout/fragment_auto_camera_parking_intro_0", com.melmetor.fenbevio.R.layout.fragment_auto_camera_parking_intro);
      sKeys.put("layout/fragment_b2b_add_card_intro_0", com.melmetor.fenbevio.R.layout.fragment_b2b_add_card_intro);
      sKeys.put("layout/fragment_b2b_add_card_success_0", com.melmetor.fenbevio.R.layout.fragment_b2b_add_card_success);
      sKeys.put("layout/fragment_bill_list_0", com.melmetor.fenbevio.R.layout.fragment_bill_list);
      sKeys.put("layout/fragment_booking_request_accepted_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted);
      sKeys.put("layout/fragment_booking_request_accepted_to_third_party_app_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_to_third_party_app);
      sKeys.put("layout/fragment_booking_request_accepted_to_third_party_app_v2_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_to_third_party_app_v2);
      sKeys.put("layout/fragment_booking_request_accepted_v2_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_accepted_v2);
      sKeys.put("layout/fragment_booking_request_declined_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_declined);
      sKeys.put("layout/fragment_booking_request_declined_v2_0", com.melmetor.fenbevio.R.layout.fragment_booking_request_declined_v2);
      sKeys.put("layout/fragment_booking_time_out_0", com.melmetor.fenbevio.R.layout.fragment_booking_time_out);
      sKeys.put("layout/fragment_booking_time_out_v2_0", com.melmetor.fenbevio.R.layout.fragment_booking_time_out_v2);
      sKeys.put("layout/fragment_camera_parking_drive_to_exit_0", com.melmetor.fenbevio.R.layout.fragment_camera_parking_drive_to_exit);
      sKeys.put("layout/fragment_camera_parking_drive_to_exit_v2_0", com.melmetor.fenbevio.R.layout.fragment_camera_parking_drive_to_exit_v2);
      sKeys.put("layout/fragment_camera_parking_no_vehicle_found_0", com.melmetor.fenbevio.R.layout.fragment_camera_parking_no_vehicle_found);
      sKeys.put("layout/fragment_camera_parking_no_vehicle_found_v2_0", com.melmetor.fenbevio.R.layout.fragment_camera_parking_no_vehicle_found_v2);
      sKeys.put("layout/fragment_cancel_booking_request_0", com.melmetor.fenbevio.R.layout.fragment_cancel_booking_request);
      sKeys.put("layout/fragment_cancel_booking_request_v2_0", com.melmetor.fenbevio.R.layout.fragment_cancel_booking_request_v2);
      sKeys.put("layout/fragment_cancel_valet_pick_up_layout_0", com.melmetor.fenbevio.R.layout.fragment_cancel_valet_pick_up_layout);
      sKeys.put("layout/fragment_cancel_valet_request_layout_0", com.melmetor.fenbevio.R.layout.fragment_cancel_valet_request_layout);
      sKeys.put("layout/fragment_car_confirm_registration_0", com.melmetor.fenbevio.R.layout.fragment_car_confirm_registration);
      sKeys.put("layout/fragment_car_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_car_control_layout);
      sKeys.put("layout/fragment_car_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_car_control_layout_v2);
      sKeys.put("layout/fragment_change_password_0", com.melmetor.fenbevio.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_charge_bill_success_0", com.melmetor.fenbevio.R.layout.fragment_charge_bill_success);
      sKeys.put("layout/fragment_chat_0", com.melmetor.fenbevio.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_empty_0", com.melmetor.fenbevio.R.layout.fragment_chat_empty);
      sKeys.put("layout/fragment_claim_check_0", com.melmetor.fenbevio.R.layout.fragment_claim_check);
      sKeys.put("layout/fragment_claim_check_add_payment_0", com.melmetor.fenbevio.R.layout.fragment_claim_check_add_payment);
      sKeys.put("layout/fragment_claim_images_0", com.melmetor.fenbevio.R.layout.fragment_claim_images);
      sKeys.put("layout/fragment_claim_single_image_0", com.melmetor.fenbevio.R.layout.fragment_claim_single_image);
      sKeys.put("layout/fragment_company_invite_declined_0", com.melmetor.fenbevio.R.layout.fragment_company_invite_declined);
      sKeys.put("layout/fragment_company_invite_invalid_0", com.melmetor.fenbevio.R.layout.fragment_company_invite_invalid);
      sKeys.put("layout/fragment_company_invite_success_0", com.melmetor.fenbevio.R.layout.fragment_company_invite_success);
      sKeys.put("layout/fragment_company_invite_switch_0", com.melmetor.fenbevio.R.layout.fragment_company_invite_switch);
      sKeys.put("layout/fragment_company_invite_valid_0", com.melmetor.fenbevio.R.layout.fragment_company_invite_valid);
      sKeys.put("layout/fragment_confirm_send_email_0", com.melmetor.fenbevio.R.layout.fragment_confirm_send_email);
      sKeys.put("layout/fragment_country_code_0", com.melmetor.fenbevio.R.layout.fragment_country_code);
      sKeys.put("layout/fragment_create_account_0", com.melmetor.fenbevio.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_crowd_sourcing_camera_0", com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_camera);
      sKeys.put("layout/fragment_crowd_sourcing_image_0", com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_image);
      sKeys.put("layout/fragment_crowd_sourcing_thank_you_0", com.melmetor.fenbevio.R.layout.fragment_crowd_sourcing_thank_you);
      sKeys.put("layout/fragment_customer_support_0", com.melmetor.fenbevio.R.layout.fragment_customer_support);
      sKeys.put("layout/fragment_darkener_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_darkener_control_layout);
      sKeys.put("layout/fragment_discount_notice_0", com.melmetor.fenbevio.R.layout.fragment_discount_notice);
      sKeys.put("layout/fragment_discount_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_discount_notice_v2);
      sKeys.put("layout/fragment_driving_mode_0", com.melmetor.fenbevio.R.layout.fragment_driving_mode);
      sKeys.put("layout/fragment_driving_mode_v2_0", com.melmetor.fenbevio.R.layout.fragment_driving_mode_v2);
      sKeys.put("layout/fragment_dynamic_link_add_promo_code_0", com.melmetor.fenbevio.R.layout.fragment_dynamic_link_add_promo_code);
      sKeys.put("layout/fragment_edit_profile_0", com.melmetor.fenbevio.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_email_login_0", com.melmetor.fenbevio.R.layout.fragment_email_login);
      sKeys.put("layout/fragment_enter_phone_number_0", com.melmetor.fenbevio.R.layout.fragment_enter_phone_number);
      sKeys.put("layout/fragment_forgot_password_0", com.melmetor.fenbevio.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_friend_recruitment_promo_0", com.melmetor.fenbevio.R.layout.fragment_friend_recruitment_promo);
      sKeys.put("layout/fragment_gps_map_notice_0", com.melmetor.fenbevio.R.layout.fragment_gps_map_notice);
      sKeys.put("layout/fragment_gps_map_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_gps_map_notice_v2);
      sKeys.put("layout/fragment_inbox_0", com.melmetor.fenbevio.R.layout.fragment_inbox);
      sKeys.put("layout/fragment_instructions_0", com.melmetor.fenbevio.R.layout.fragment_instructions);
      sKeys.put("layout/fragment_instructions_step_0", com.melmetor.fenbevio.R.layout.fragment_instructions_step);
      sKeys.put("layout/fragment_intro_fenbevio_0", com.melmetor.fenbevio.R.layout.fragment_intro_fenbevio);
      sKeys.put("layout/fragment_invite_company_0", com.melmetor.fenbevio.R.layout.fragment_invite_company);
      sKeys.put("layout/fragment_invite_employer_intro_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_intro);
      sKeys.put("layout/fragment_invite_employer_intro_2_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_intro_2);
      sKeys.put("layout/fragment_invite_employer_join_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_join);
      sKeys.put("layout/fragment_invite_employer_step_1_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_1);
      sKeys.put("layout/fragment_invite_employer_step_2_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_2);
      sKeys.put("layout/fragment_invite_employer_step_3_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_3);
      sKeys.put("layout/fragment_invite_employer_step_4_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_step_4);
      sKeys.put("layout/fragment_invite_employer_thank_you_0", com.melmetor.fenbevio.R.layout.fragment_invite_employer_thank_you);
      sKeys.put("layout/fragment_invite_friend_0", com.melmetor.fenbevio.R.layout.fragment_invite_friend);
      sKeys.put("layout/fragment_invoice_actions_0", com.melmetor.fenbevio.R.layout.fragment_invoice_actions);
      sKeys.put("layout/fragment_legals_0", com.melmetor.fenbevio.R.layout.fragment_legals);
      sKeys.put("layout/fragment_license_plate_registration_0", com.melmetor.fenbevio.R.layout.fragment_license_plate_registration);
      sKeys.put("layout/fragment_location_permission_disabled_0", com.melmetor.fenbevio.R.layout.fragment_location_permission_disabled);
      sKeys.put("layout/fragment_location_reminder_0", com.melmetor.fenbevio.R.layout.fragment_location_reminder);
      sKeys.put("layout/fragment_location_reminder_v2_0", com.melmetor.fenbevio.R.layout.fragment_location_reminder_v2);
      sKeys.put("layout/fragment_long_parking_notice_0", com.melmetor.fenbevio.R.layout.fragment_long_parking_notice);
      sKeys.put("layout/fragment_long_parking_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_long_parking_notice_v2);
      sKeys.put("layout/fragment_main_menu_0", com.melmetor.fenbevio.R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_map_0", com.melmetor.fenbevio.R.layout.fragment_map);
      // "layout/fragment_map_02_0" and "layout/fragment_map_0" are distinct keys; HashMap compares
      // whole strings, so the shorter key is never found by a prefix of the longer one.
      sKeys.put("layout/fragment_map_02_0", com.melmetor.fenbevio.R.layout.fragment_map_02);
      sKeys.put("layout/fragment_max_duration_notice_0", com.melmetor.fenbevio.R.layout.fragment_max_duration_notice);
      sKeys.put("layout/fragment_max_duration_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_max_duration_notice_v2);
      sKeys.put("layout/fragment_menu_enter_email_0", com.melmetor.fenbevio.R.layout.fragment_menu_enter_email);
      sKeys.put("layout/fragment_menu_enter_email_confirmation_0", com.melmetor.fenbevio.R.layout.fragment_menu_enter_email_confirmation);
      sKeys.put("layout/fragment_menu_enter_full_name_0", com.melmetor.fenbevio.R.layout.fragment_menu_enter_full_name);
      sKeys.put("layout/fragment_menu_invite_friend_0", com.melmetor.fenbevio.R.layout.fragment_menu_invite_friend);
      sKeys.put("layout/fragment_menu_notification_0", com.melmetor.fenbevio.R.layout.fragment_menu_notification);
      sKeys.put("layout/fragment_menu_profile_0", com.melmetor.fenbevio.R.layout.fragment_menu_profile);
      sKeys.put("layout/fragment_menu_profile_v2_0", com.melmetor.fenbevio.R.layout.fragment_menu_profile_v2);
      sKeys.put("layout/fragment_menu_vehicles_0", com.melmetor.fenbevio.R.layout.fragment_menu_vehicles);
      sKeys.put("layout/fragment_new_permit_term_0", com.melmetor.fenbevio.R.layout.fragment_new_permit_term);
      sKeys.put("layout/fragment_new_permit_terms_of_service_0", com.melmetor.fenbevio.R.layout.fragment_new_permit_terms_of_service);
      sKeys.put("layout/fragment_notification_center_0", com.melmetor.fenbevio.R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_notification_center_v2_0", com.melmetor.fenbevio.R.layout.fragment_notification_center_v2);
      sKeys.put("layout/fragment_order_sticker_0", com.melmetor.fenbevio.R.layout.fragment_order_sticker);
      sKeys.put("layout/fragment_order_sticker_notice_0", com.melmetor.fenbevio.R.layout.fragment_order_sticker_notice);
      sKeys.put("layout/fragment_order_sticker_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_order_sticker_notice_v2);
      sKeys.put("layout/fragment_parking_control_btn_0", com.melmetor.fenbevio.R.layout.fragment_parking_control_btn);
      sKeys.put("layout/fragment_parking_history_0", com.melmetor.fenbevio.R.layout.fragment_parking_history);
      // Entry order has no effect in a HashMap; this key sits out of name order, like its
      // counterpart in INTERNAL_LAYOUT_ID_LOOKUP, without changing any lookup.
      sKeys.put("layout/fragment_fenbevio_dedicated_spot_0", com.melmetor.fenbevio.R.layout.fragment_fenbevio_dedicated_spot);
      sKeys.put("layout/fragment_payment_card_input_0", com.melmetor.fenbevio.R.layout.fragment_payment_card_input);
      sKeys.put("layout/fragment_payment_control_0", com.melmetor.fenbevio.R.layout.fragment_payment_control);
      sKeys.put("layout/fragment_payment_control_v2_0", com.melmetor.fenbevio.R.layout.fragment_payment_control_v2);
      sKeys.put("layout/fragment_payment_failed_update_0", com.melmetor.fenbevio.R.layout.fragment_payment_failed_update);
      sKeys.put("layout/fragment_payment_history_control_0", com.melmetor.fenbevio.R.layout.fragment_payment_history_control);
      sKeys.put("layout/fragment_payment_host_0", com.melmetor.fenbevio.R.layout.fragment_payment_host);
      sKeys.put("layout/fragment_payment_methods_0", com.melmetor.fenbevio.R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_payment_registration_0", com.melmetor.fenbevio.R.layout.fragment_payment_registration);
      sKeys.put("layout/fragment_pending_bill_add_payment_0", com.melmetor.fenbevio.R.layout.fragment_pending_bill_add_payment);
      sKeys.put("layout/fragment_pending_bill_intro_0", com.melmetor.fenbevio.R.layout.fragment_pending_bill_intro);
      sKeys.put("layout/fragment_pending_bill_thank_you_0", com.melmetor.fenbevio.R.layout.fragment_pending_bill_thank_you);
      sKeys.put("layout/fragment_pending_permit_0", com.melmetor.fenbevio.R.layout.fragment_pending_permit);
      sKeys.put("layout/fragment_pending_permit_add_payment_0", com.melmetor.fenbevio.R.layout.fragment_pending_permit_add_payment);
      sKeys.put("layout/fragment_pending_permit_choose_payment_0", com.melmetor.fenbevio.R.layout.fragment_pending_permit_choose_payment);
      sKeys.put("layout/fragment_pending_permit_terms_of_service_0", com.melmetor.fenbevio.R.layout.fragment_pending_permit_terms_of_service);
      sKeys.put("layout/fragment_phone_authentication_0", com.melmetor.fenbevio.R.layout.fragment_phone_authentication);
      sKeys.put("layout/fragment_pin_0", com.melmetor.fenbevio.R.layout.fragment_pin);
      sKeys.put("layout/fragment_pin_v2_0", com.melmetor.fenbevio.R.layout.fragment_pin_v2);
      sKeys.put("layout/fragment_postal_address_registration_0", com.melmetor.fenbevio.R.layout.fragment_postal_address_registration);
      sKeys.put("layout/fragment_promo_code_menu_0", com.melmetor.fenbevio.R.layout.fragment_promo_code_menu);
      sKeys.put("layout/fragment_promo_code_registration_0", com.melmetor.fenbevio.R.layout.fragment_promo_code_registration);
      sKeys.put("layout/fragment_promo_code_zones_layout_0", com.melmetor.fenbevio.R.layout.fragment_promo_code_zones_layout);
      sKeys.put("layout/fragment_promotions_layout_0", com.melmetor.fenbevio.R.layout.fragment_promotions_layout);
      sKeys.put("layout/fragment_provider_accepted_check_in_0", com.melmetor.fenbevio.R.layout.fragment_provider_accepted_check_in);
      sKeys.put("layout/fragment_provider_accepted_check_in_v2_0", com.melmetor.fenbevio.R.layout.fragment_provider_accepted_check_in_v2);
      sKeys.put("layout/fragment_provider_accepted_parking_update_0", com.melmetor.fenbevio.R.layout.fragment_provider_accepted_parking_update);
      sKeys.put("layout/fragment_provider_accepted_parking_update_v2_0", com.melmetor.fenbevio.R.layout.fragment_provider_accepted_parking_update_v2);
      sKeys.put("layout/fragment_provider_declined_check_in_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_in);
      sKeys.put("layout/fragment_provider_declined_check_in_v2_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_in_v2);
      sKeys.put("layout/fragment_provider_declined_check_out_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out);
      sKeys.put("layout/fragment_provider_declined_check_out_v2_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out_v2);
      sKeys.put("layout/fragment_provider_declined_parking_update_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update);
      sKeys.put("layout/fragment_provider_declined_parking_update_v2_0", com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update_v2);
      sKeys.put("layout/fragment_push_notification_permission_0", com.melmetor.fenbevio.R.layout.fragment_push_notification_permission);
      sKeys.put("layout/fragment_receipt_0", com.melmetor.fenbevio.R.layout.fragment_receipt);
      sKeys.put("layout/fragment_request_parking_by_email_0", com.melmetor.fenbevio.R.layout.fragment_request_parking_by_email);
      sKeys.put("layout/fragment_request_parking_by_email_02_0", com.melmetor.fenbevio.R.layout.fragment_request_parking_by_email_02);
      sKeys.put("layout/fragment_request_parking_email_thank_you_0", com.melmetor.fenbevio.R.layout.fragment_request_parking_email_thank_you);
      sKeys.put("layout/fragment_request_valet_pick_up_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_request_valet_pick_up_control_layout);
      sKeys.put("layout/fragment_search_control_0", com.melmetor.fenbevio.R.layout.fragment_search_control);
      sKeys.put("layout/fragment_search_control_v2_0", com.melmetor.fenbevio.R.layout.fragment_search_control_v2);
      sKeys.put("layout/fragment_search_result_0", com.melmetor.fenbevio.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_service_price_breakdown_0", com.melmetor.fenbevio.R.layout.fragment_service_price_breakdown);
      sKeys.put("layout/fragment_smart_reminder_dialog_0", com.melmetor.fenbevio.R.layout.fragment_smart_reminder_dialog);
      sKeys.put("layout/fragment_splash_screen_0", com.melmetor.fenbevio.R.layout.fragment_splash_screen);
      sKeys.put("layout/fragment_start_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_start_parking_control_layout);
      sKeys.put("layout/fragment_start_parking_control_layout_02_0", com.melmetor.fenbevio.R.layout.fragment_start_parking_control_layout_02);
      sKeys.put("layout/fragment_start_pending_valet_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_start_pending_valet_parking_control_layout);
      sKeys.put("layout/fragment_sticker_cities_0", com.melmetor.fenbevio.R.layout.fragment_sticker_cities);
      sKeys.put("layout/fragment_stop_parking_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_stop_parking_control_layout);
      sKeys.put("layout/fragment_stop_parking_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_stop_parking_control_layout_v2);
      sKeys.put("layout/fragment_subscription_detail_0", com.melmetor.fenbevio.R.layout.fragment_subscription_detail);
      sKeys.put("layout/fragment_subscription_list_0", com.melmetor.fenbevio.R.layout.fragment_subscription_list);
      sKeys.put("layout/fragment_subscription_terms_of_service_0", com.melmetor.fenbevio.R.layout.fragment_subscription_terms_of_service);
      sKeys.put("layout/fragment_terms_camera_parking_0", com.melmetor.fenbevio.R.layout.fragment_terms_camera_parking);
      sKeys.put("layout/fragment_thank_you_invite_company_0", com.melmetor.fenbevio.R.layout.fragment_thank_you_invite_company);
      sKeys.put("layout/fragment_third_app_selection_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_third_app_selection_control_layout);
      sKeys.put("layout/fragment_third_app_selection_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_third_app_selection_control_layout_v2);
      sKeys.put("layout/fragment_time_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_time_control_layout);
      sKeys.put("layout/fragment_time_control_layout_v2_0", com.melmetor.fenbevio.R.layout.fragment_time_control_layout_v2);
      sKeys.put("layout/fragment_time_left_control_layout_0", com.melmetor.fenbevio.R.layout.fragment_time_left_control_layout);
      sKeys.put("layout/fragment_tip_valet_parking_0", com.melmetor.fenbevio.R.layout.fragment_tip_valet_parking);
      sKeys.put("layout/fragment_ux_intro_0", com.melmetor.fenbevio.R.layout.fragment_ux_intro);
      sKeys.put("layout/fragment_value_prop_share_0", com.melmetor.fenbevio.R.layout.fragment_value_prop_share);
      sKeys.put("layout/fragment_waiting_for_booking_confirmation_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_booking_confirmation);
      sKeys.put("layout/fragment_waiting_for_booking_confirmation_v2_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_booking_confirmation_v2);
      sKeys.put("layout/fragment_waiting_for_provider_accept_parking_update_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_accept_parking_update);
      sKeys.put("layout/fragment_waiting_for_provider_accept_parking_update_v2_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_accept_parking_update_v2);
      sKeys.put("layout/fragment_waiting_for_provider_check_in_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_in);
      sKeys.put("layout/fragment_waiting_for_provider_check_in_v2_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_in_v2);
      sKeys.put("layout/fragment_waiting_for_provider_check_out_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_out);
      sKeys.put("layout/fragment_waiting_for_provider_check_out_v2_0", com.melmetor.fenbevio.R.layout.fragment_waiting_for_provider_check_out_v2);
      sKeys.put("layout/fragment_waiting_valet_check_in_layout_0", com.melmetor.fenbevio.R.layout.fragment_waiting_valet_check_in_layout);
      sKeys.put("layout/fragment_waiting_valet_pick_up_layout_0", com.melmetor.fenbevio.R.layout.fragment_waiting_valet_pick_up_layout);
      sKeys.put("layout/fragment_web_0", com.melmetor.fenbevio.R.layout.fragment_web);
      sKeys.put("layout/fragment_zone_notice_0", com.melmetor.fenbevio.R.layout.fragment_zone_notice);
      sKeys.put("layout/fragment_zone_notice_v2_0", com.melmetor.fenbevio.R.layout.fragment_zone_notice_v2);
      sKeys.put("layout/fragment_zone_swipe_0", com.melmetor.fenbevio.R.layout.fragment_zone_swipe);
      sKeys.put("layout/fragment_zone_swipe_list_0", com.melmetor.fenbevio.R.layout.fragment_zone_swipe_list);
      sKeys.put("layout/inbox_item_layout_0", com.melmetor.fenbevio.R.layout.inbox_item_layout);
      sKeys.put("layout/invite_zone_item_layout_0", com.melmetor.fenbevio.R.layout.invite_zone_item_layout);
      sKeys.put("layout/layout_license_plate_auto_item_0", com.melmetor.fenbevio.R.layout.layout_license_plate_auto_item);
      sKeys.put("layout/layout_loading_progress_0", com.melmetor.fenbevio.R.layout.layout_loading_progress);
      sKeys.put("layout/menu_layout_0", com.melmetor.fenbevio.R.layout.menu_layout);
      sKeys.put("layout/menu_payment_item_layout_0", com.melmetor.fenbevio.R.layout.menu_payment_item_layout);
      sKeys.put("layout/message_item_date_layout_0", com.melmetor.fenbevio.R.layout.message_item_date_layout);
      sKeys.put("layout/message_item_layout_other_0", com.melmetor.fenbevio.R.layout.message_item_layout_other);
      sKeys.put("layout/message_item_layout_self_0", com.melmetor.fenbevio.R.layout.message_item_layout_self);
      sKeys.put("layout/parking_history_item_header_layout_0", com.melmetor.fenbevio.R.layout.parking_history_item_header_layout);
      sKeys.put("layout/parking_history_item_layout_0", com.melmetor.fenbevio.R.layout.parking_history_item_layout);
      // The "v2" in the middle of this key is part of the literal; getLayoutId does no pattern
      // matching on suffixes, so only the exact string is found.
      sKeys.put("layout/parking_history_item_v2_layout_0", com.melmetor.fenbevio.R.layout.parking_history_item_v2_layout);
      sKeys.put("layout/parking_history_loading_more_layout_0", com.melmetor.fenbevio.R.layout.parking_history_loading_more_layout);
      sKeys.put("layout/parking_history_no_more_layout_0", com.melmetor.fenbevio.R.layout.parking_history_no_more_layout);
      sKeys.put("layout/payment_card_layout_0", com.melmetor.fenbevio.R.layout.payment_card_layout);
      sKeys.put("layout/payment_item_card_0", com.melmetor.fenbevio.R.layout.payment_item_card);
      sKeys.put("layout/payment_item_empty_0", com.melmetor.fenbevio.R.layout.payment_item_empty);
      sKeys.put("layout/payment_item_invoice_0", com.melmetor.fenbevio.R.layout.payment_item_invoice);
      sKeys.put("layout/payment_item_layout_0", com.melmetor.fenbevio.R.layout.payment_item_layout);
      sKeys.put("layout/payment_selection_item_layout_0", com.melmetor.fenbevio.R.layout.payment_selection_item_layout);
      sKeys.put("layout/payment_selection_item_layout_v2_0", com.melmetor.fenbevio.R.layout.payment_selection_item_layout_v2);
      sKeys.put("layout/promocode_item_layout_0", com.melmetor.fenbevio.R.layout.promocode_item_layout);
      sKeys.put("layout/promocode_zone_item_layout_0", com.melmetor.fenbevio.R.layout.promocode_zone_item_layout);
      sKeys.put("layout/sticker_city_item_layout_0", com.melmetor.fenbevio.R.layout.sticker_city_item_layout);
      sKeys.put("layout/sticker_zone_item_layout_0", com.melmetor.fenbevio.R.layout.sticker_zone_item_layout);
      sKeys.put("layout/subscription_item_layout_0", com.melmetor.fenbevio.R.layout.subscription_item_layout);
      sKeys.put("layout/third_map_app_selection_item_layout_0", com.melmetor.fenbevio.R.layout.third_map_app_selection_item_layout);
      sKeys.put("layout/tip_option_item_layout_0", com.melmetor.fenbevio.R.layout.tip_option_item_layout);
      sKeys.put("layout/vehicle_item_layout_0", com.melmetor.fenbevio.R.layout.vehicle_item_layout);
      sKeys.put("layout/zone_card_item_03_footer_0", com.melmetor.fenbevio.R.layout.zone_card_item_03_footer);
      sKeys.put("layout/zone_card_item_03_normal_0", com.melmetor.fenbevio.R.layout.zone_card_item_03_normal);
      sKeys.put("layout/zone_card_item_03_shimmer_0", com.melmetor.fenbevio.R.layout.zone_card_item_03_shimmer);
      sKeys.put("layout/zone_card_item_03_unsupported_0", com.melmetor.fenbevio.R.layout.zone_card_item_03_unsupported);
      sKeys.put("layout/zone_card_swipe_driving_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_driving_item_layout);
      sKeys.put("layout/zone_card_swipe_final_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_final_item_layout);
      sKeys.put("layout/zone_card_swipe_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_item_layout);
      sKeys.put("layout/zone_card_swipe_item_layout_02_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_item_layout_02);
      sKeys.put("layout/zone_card_swipe_nearby_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_nearby_item_layout);
      sKeys.put("layout/zone_card_swipe_no_zone_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_no_zone_item_layout);
      sKeys.put("layout/zone_card_swipe_poi_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_poi_item_layout);
      sKeys.put("layout/zone_card_swipe_search_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_search_item_layout);
      sKeys.put("layout/zone_card_swipe_zoom_item_layout_0", com.melmetor.fenbevio.R.layout.zone_card_swipe_zoom_item_layout);
      // Last of 298 keys, one per internal number. If a key were put twice, the later value would
      // replace the earlier one and the map would hold fewer than 298 entries.
      sKeys.put("layout/zone_list_vertical_item_layout_0", com.melmetor.fenbevio.R.layout.zone_list_vertical_item_layout);
    }
  }

  /**
   * Fixed table of five names, read only by convertBrIdToString and indexed by the numbers 0 to 4.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its keys sorted and finds them by binary search; the capacity of 5 equals
     * the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // The ids are consecutive from 0, so convertBrIdToString returns a name for 0 to 4 and null
      // for anything else, for example 5 or -1.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "mapviewmodel");
      sKeys.put(3, "promotionviewmodel");
      // 4 is the highest id stored; adding a name means a new put here with the next id, 5, and
      // raising the capacity hint if the exact sizing is to be kept.
      sKeys.put(4, "viewmodel");
    }
  }
}

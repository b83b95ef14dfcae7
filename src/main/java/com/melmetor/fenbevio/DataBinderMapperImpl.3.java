package com.melmetor.fenbevio;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id and the tag found on a view to the binding implementation for that layout. Each
 * call builds a new binding instance from the given component and view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Picks the binding implementation for a layout id, after checking that the view's tag
  // matches the expected layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 101 through 150 are handled here, one case per layout. Any other id falls through
    // to the null return below, so a new layout needs its own case and a matching tag string.
    switch(internalId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and ends in the throw below. The match is exact and case-sensitive:
        // "layout/fragment_chat_0" is accepted, but "layout/fragment_chat" or
        // "layout/fragment_chat_1" is not.
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        // An id that is known but paired with a mismatched tag throws instead of returning null. A
        // wrong view is reported at once rather than handed to a binding class built for another
        // layout. The message includes the received tag, so a null tag shows up as "Received:
        // null".
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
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
      // The company invite cases (107 to 111) each map to a separate binding class. Each tag must
      // still match its own layout name exactly, even though the names differ only in the last
      // word.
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
      // The "_v2" layouts are separate layouts with their own ids and binding classes, not
      // variants of the case above. The tag for 121 is "layout/fragment_discount_notice_v2_0", so
      // the "_v2" comes before the trailing "_0".
      case 121: {
        if ("layout/fragment_discount_notice_v2_0".equals(tag)) {
          return new FragmentDiscountNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_notice_v2 is invalid. Received: " + tag);
      }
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
      // For numbered layouts the number is part of the layout name and sits before the "_0"
      // suffix. For example, 138 expects "layout/fragment_invite_employer_intro_2_0", and 140 to
      // 143 expect "..._step_1_0" through "..._step_4_0".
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
      case 150: {
        if ("layout/fragment_location_reminder_0".equals(tag)) {
          return new FragmentLocationReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_reminder is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Every matched case either returns a new
    // binding or throws, so a null result means only that the id is outside 101 to 150.
    return null;
  }

}

package com.melmetor.fenbevio;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Data binding mapper for this package. Each layout id is tied to exactly one binding class, and
 * the id must match the tag the inflated view carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Matches layout ids 151 to 200 to their generated binding implementations,
   * validating the tag first and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 151 to 200 are handled here. Any other value falls through to the null return below
    // instead of throwing, so the caller can tell "not this range" apart from "wrong tag".
    switch(localizedLayoutId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A view with no tag therefore reaches the throw below, with "null"
        // in the message.
        if ("layout/fragment_location_reminder_v2_0".equals(tag)) {
          return new FragmentLocationReminderV2BindingImpl(component, view);
        }
        // A known id with a mismatched tag always fails loudly instead of returning null. That
        // keeps a view from being bound with a binding class built for a different layout.
        throw new IllegalArgumentException("The tag for fragment_location_reminder_v2 is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_long_parking_notice_0".equals(tag)) {
          return new FragmentLongParkingNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_long_parking_notice is invalid. Received: " + tag);
      }
      case  153: {
        // The v2 layout has its own id (153) and its own binding class. Its tag differs from case
        // 152 only by "_v2", so the two strings must not be swapped when either case is edited.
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
        // The "fragment_map" and "fragment_map_02" tags share a prefix. Exact equals keeps
        // "layout/fragment_map_02_0" from matching case 155.
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  156: {
        // Case 156 maps to FragmentMap02BindingImpl. Its tag has "_02" before the "_0" suffix,
        // giving "layout/fragment_map_02_0".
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
        // "fragment_new_permit_term" (167) and "fragment_new_permit_terms_of_service" (168) are
        // separate layouts. Only an exact match picks the right one.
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
        // Cases 188 to 191 all begin with "fragment_pending_permit". Each tag is checked in full,
        // so a longer name never matches the shorter one.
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
      case  200: {
        if ("layout/fragment_provider_accepted_check_in_0".equals(tag)) {
          return new FragmentProviderAcceptedCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_accepted_check_in is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is outside 151 to 200. Every handled case either returns a binding
    // or throws, so returning null here means this range does not own the id.
    return null;
  }

}

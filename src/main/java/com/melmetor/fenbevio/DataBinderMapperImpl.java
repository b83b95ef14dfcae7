package com.melmetor.fenbevio;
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

/**
 * Maps layout ids and view tags to the generated binding classes imported above. Each binding
 * class is built only from the one tag string its case accepts. Renaming a layout means changing
 * the import, the class in the case, the tag literal and the name in the error message together.
 * If only some change, construction throws or the wrong class is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks a generated binding implementation from a layout id and its tag,
   * throwing when the tag does not match the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each internalId from 1 to 50 maps to one layout name and one binding class, and every case
    // has the same shape. Matching tag returns a new binding built on the given component and
    // view. Any other tag throws IllegalArgumentException. No case falls through to the next,
    // because each block ends in either a return or a throw. Ids are checked before tags, so the
    // id picks the one tag that is accepted.
    switch(internalId) {
      // Case numbers follow the alphabetical order of the layout names, from activity_add_comment
      // at 1 to dialog_fragment_add_address at 50. Adding a layout in the middle of that order
      // shifts every later id. Each number must still match the id the caller passes for that
      // layout.
      case  1: {
        // The tag must match this exact string, case and the trailing "_0" included. A tag of
        // "layout/activity_add_comment" or "layout/activity_add_comment_1" throws. Putting the
        // literal first keeps the comparison from dereferencing the tag, which is an Object and
        // may be null.
        if ("layout/activity_add_comment_0".equals(tag)) {
          return new ActivityAddCommentBindingImpl(component, view);
        }
        // A null tag still reaches this throw. The check calls equals on the string literal, never
        // on the tag, so a null tag gives false rather than a NullPointerException. The message
        // then ends in "Received: null", which tells apart a view with no tag from one tagged for
        // another layout.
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
      // The layout name "activity_b2b_add_card" is used as it stands in both the tag and the
      // message. Its tag is "layout/activity_b2b_add_card_0".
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
      // Ids 22 and 23 are separate layouts with separate binding classes. A view tagged
      // "layout/activity_profile_menu_0" passed with id 23 throws rather than falling back to the
      // older layout.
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
      // The same rule applies to 37 and 38: bill_item_layout_v2 has its own tag and class. The
      // "_v2" part of the name comes before the "_0" suffix in the tag, giving
      // "layout/bill_item_layout_v2_0".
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
      case  42: {
        if ("layout/countdown_text_timer_view_0".equals(tag)) {
          return new CountdownTextTimerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countdown_text_timer_view is invalid. Received: " + tag);
      }
      // Ids 42 to 46 are timer views whose names differ by one word: countdown or countup, with or
      // without "text". Each tag must name its own layout exactly. For example, a
      // countdown_text_timer_view tag passed with id 43 throws.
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
      // date_time_left_picker at 48 sorts before date_time_picker at 49 because "left" comes
      // before "picker" alphabetically. The ids follow that order, not the order in which the
      // screens appear.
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
      // 50 is the highest id handled here. Any larger id reaches the null return below.
      case  50: {
        if ("layout/dialog_fragment_add_address_0".equals(tag)) {
          return new DialogFragmentAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_add_address is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 1 to 50 falls out of the switch and returns null instead of throwing.
    // Callers cannot treat null as a bad tag; it means this method has no case for that id. A new
    // layout gets a binding only once a case is added above this line.
    return null;
  }

}

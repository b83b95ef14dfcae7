package com.melmetor.fenbevio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the generated binding for an internal layout id, after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs one internal id with exactly one layout tag and one binding class. The three
    // must be edited together: if an id is moved to another case without moving its tag string and
    // constructor, every inflation of that layout throws, because the tag check below no longer
    // matches. The ids handled here run from 51 to 100 with no gaps, in the same order as the
    // imports.
    switch(internalId) {
      case  51: {
        // The literal is placed first in equals so that a null tag simply compares false instead
        // of raising a NullPointerException. A view with no tag therefore lands on the throw below
        // and gets an IllegalArgumentException whose message ends in "Received: null". Every tag
        // checked here has the form "layout/" plus the layout name plus "_0". For example, id 51
        // accepts only "layout/dialog_fragment_add_car_0". A tag for the same layout with any
        // other suffix, or any other object type, is rejected.
        if ("layout/dialog_fragment_add_car_0".equals(tag)) {
          // The binding is built only after the tag matches, so a view inflated from a different
          // layout never reaches a constructor that expects this layout's views.
          return new DialogFragmentAddCarBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, separates a known layout with a wrong or
        // missing tag from an id this method does not handle at all. The message repeats the
        // received tag to show which one failed.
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
        // The tag must match the layout name exactly as spelled, including "supscription". If the
        // spelling is changed on only one side, this case throws for every view of that layout.
        if ("layout/dialog_fragment_supscription_change_payment_0".equals(tag)) {
          return new DialogFragmentSupscriptionChangePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_supscription_change_payment is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_active_camera_parking_control_layout_0".equals(tag)) {
          return new FragmentActiveCameraParkingControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_camera_parking_control_layout is invalid. Received: " + tag);
      }
      case  63: {
        // Layouts with a "_v2" variant have their own id and their own tag, for example 62 and 63
        // here. A view tagged for one variant is rejected by the case of the other, so the two
        // bindings are never swapped silently.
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
        // As with the camera variant, ids 64 and 65 differ only by the "_v2" in the tag string.
        // Each constructor is reached only when its own tag matches.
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
      case  82: {
        // "layout/fragment_booking_request_accepted_to_third_party_app_v2_0" and the tag at id 81
        // share a long prefix. Because equals needs the whole string to match, the shorter tag
        // never satisfies this case, and this one never satisfies case 81.
        if ("layout/fragment_booking_request_accepted_to_third_party_app_v2_0".equals(tag)) {
          return new FragmentBookingRequestAcceptedToThirdPartyAppV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_request_accepted_to_third_party_app_v2 is invalid. Received: " + tag);
      }
      case  83: {
        // Id 83 is the "_v2" partner of id 80, even though ids 81 and 82 sit between them. The ids
        // follow name order, not variant pairs, so a new variant cannot be assumed to take the
        // next id after its base layout.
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
        // Ids 86 and 87 are the base and "_v2" versions of the time-out screen. Their tags differ
        // only in the "_v2" part before "_0".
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
        // Ids 88 and 89 pair the drive-to-exit screen with its "_v2" version, and each accepts
        // only its own tag.
        if ("layout/fragment_camera_parking_drive_to_exit_v2_0".equals(tag)) {
          return new FragmentCameraParkingDriveToExitV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_drive_to_exit_v2 is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_camera_parking_no_vehicle_found_0".equals(tag)) {
          return new FragmentCameraParkingNoVehicleFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_parking_no_vehicle_found is invalid. Received: " + tag);
      }
      case  91: {
        // Ids 90 and 91 pair the no-vehicle-found screen with its "_v2" version, following the
        // same rule.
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
        // Ids 92 and 93 pair the cancel-booking screen with its "_v2" version, following the same
        // rule.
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
        // Ids 97 and 98 pair the car control layout with its "_v2" version. A tag for one of them
        // makes the other case throw.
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
      case  100: {
        // Id 100 is the highest id handled in this method. Any larger id returns null at the end
        // of the switch.
        if ("layout/fragment_charge_bill_success_0".equals(tag)) {
          return new FragmentChargeBillSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charge_bill_success is invalid. Received: " + tag);
      }
    }
    // Any id outside 51 to 100 falls through to here and yields null rather than an exception, so
    // a caller cannot tell an unknown id from a missing binding except by checking for null. Only
    // a known id with a mismatched tag raises an error.
    return null;
  }

}

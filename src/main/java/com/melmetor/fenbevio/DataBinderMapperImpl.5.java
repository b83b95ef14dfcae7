package com.melmetor.fenbevio;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a view and its layout id to a ViewDataBinding subclass by way of the DataBinderMapper
 * base type. The method shown handles only ids 201 to 250. Within that range the view's tag is
 * checked before any binding object is constructed, so a mismatched view never reaches a binding
 * constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout IDs in the 201–250 range to their generated binding implementations,
     * validating each layout tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Each id from 201 to 250 maps to exactly one expected tag and one binding class, and the
        // ids run contiguously in this range. Adding a layout here means choosing an unused id,
        // its exact tag string and its binding class as one matched set. Reusing an id would not
        // compile as a duplicate case, but pairing an id with the wrong tag would only fail at
        // runtime, when that view is bound.
        switch (internalId) {
            // Each case body is wrapped in its own braces and ends in either return or throw, so
            // no case can fall through into the next. Keep that shape when editing. A case that
            // neither returns nor throws would drop into the following case's tag check and throw
            // with a misleading layout name.
            case 201: {
                // The string literal is the receiver of equals, so a null tag compares as false
                // instead of raising a NullPointerException. A view with no tag therefore reaches
                // the IllegalArgumentException below, and the message reads "Received: null".
                // Swapping the receiver to tag.equals(...) would turn that case into a different
                // exception type.
                if ("layout/fragment_provider_accepted_check_in_v2_0".equals(tag)) {
                    // The binding is constructed only after the tag has matched, and a new
                    // instance is created on every call with a valid tag. The same component and
                    // view passed in are handed straight to the constructor.
                    return new FragmentProviderAcceptedCheckInV2BindingImpl(component, view);
                }
                // The message names the layout without the "layout/" prefix and the trailing "_0"
                // of the expected tag, and appends whatever tag was actually received. If a layout
                // is renamed, the tag literal, this message and the binding class must all change
                // together or the message will point at the wrong layout.
                throw new IllegalArgumentException("The tag for fragment_provider_accepted_check_in_v2 is invalid. Received: " + tag);
            }
            // Several layouts come in a plain form and a "_v2" form, for example ids 202 and 203
            // here. Their tags differ only by the "_v2" part before the final "_0". Because
            // matching is exact, the plain tag never satisfies the v2 case or the reverse, and
            // each id builds only its own binding class.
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
            // Ids 212 and 213 differ only by the "_02" segment. The expected tags are
            // "…_by_email_0" and "…_by_email_02_0". Exact equality keeps them apart, although one
            // tag string is a prefix-like near match of the other.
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
            // As with 212 and 213, the "_02" layout at 223 and the plain layout at 222 are told
            // apart only by the full tag string. A tag ending "_control_layout_0" is rejected here
            // and is accepted only at 222.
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
            case 250: {
                if ("layout/fragment_waiting_valet_pick_up_layout_0".equals(tag)) {
                    return new FragmentWaitingValetPickUpLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting_valet_pick_up_layout is invalid. Received: " + tag);
            }
        }
        // Any internalId outside 201 to 250 falls out of the switch and returns null. Every case
        // block inside the range either returns a binding or throws, so null here never means that
        // a known id carried a bad tag. Callers can read null as "this method has no entry for the
        // id" and a thrown exception as "the id is known but the view's tag does not match".
        return null;
    }

}

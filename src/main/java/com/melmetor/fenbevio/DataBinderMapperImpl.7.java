package com.melmetor.fenbevio;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper for this app's layouts. It holds two static lookup tables: one from layout
 * tag strings to layout resource ids, and one from binding variable ids to variable names. Nothing
 * in this class changes either table after its static initializer runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each table sits in its own nested class. The JVM runs a nested class's static block only when
   * that class is first used, so a table is built on first lookup, not when the outer class loads.
   * Class initialization runs once and is visible to every thread, so the table needs no locking
   * as long as no code changes it after setup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys have the form "layout/" + layout name + "_0", which is the tag data binding gives a
     * layout's root view. A lookup must build the same string exactly. A key that differs even by
     * the suffix returns null from get, not an error. The capacity of 298 matches the 298 entries
     * below. HashMap rounds it up to a 512-slot table with the default load factor of 0.75, giving
     * a resize threshold of 384, so filling the map never rehashes. If more than 384 layouts are
     * added, the map still works but resizes while it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

    static {
      // Every value is a generated R.layout constant, so renaming or deleting a layout file breaks
      // compilation here instead of failing at runtime.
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
      sKeys.put("layout/activity_map_0", com.melmetor.fenbevio.R.layout.activity_map);
      sKeys.put("layout/activity_new_permit_term_0", com.melmetor.fenbevio.R.layout.activity_new_permit_term);
      sKeys.put("layout/activity_parking_history_0", com.melmetor.fenbevio.R.layout.activity_parking_history);
      sKeys.put("layout/activity_pay_bill_0", com.melmetor.fenbevio.R.layout.activity_pay_bill);
      sKeys.put("layout/activity_payment_menu_0", com.melmetor.fenbevio.R.layout.activity_payment_menu);
      sKeys.put("layout/activity_permit_0", com.melmetor.fenbevio.R.layout.activity_permit);
      sKeys.put("layout/activity_profile_menu_0", com.melmetor.fenbevio.R.layout.activity_profile_menu);
      // Layouts with a "_v2" suffix are separate resources with their own ids and keys. The "_0"
      // tag suffix is added after the full name, giving "..._v2_0", so the two variants never
      // collide.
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
      // Names ending in a digit, such as "_intro_2" or "_step_1", still get the extra "_0" tag
      // suffix. The key is "..._2_0", not "..._2".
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
      // "_02" and "_03" are part of the layout name itself, as in "fragment_map_02". The tag still
      // ends in "_0", so the full key is "layout/fragment_map_02_0".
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
      sKeys.put("layout/zone_list_vertical_item_layout_0", com.melmetor.fenbevio.R.layout.zone_list_vertical_item_layout);
    }
  }

  /**
   * Maps binding variable ids to variable names. The ids are small integers starting at 0, so a
   * SparseArray avoids boxing the int keys that a HashMap would need.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 fits the five entries exactly. A sixth put would make the backing arrays
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all". In data binding, that name stands for every variable at once, not a
      // variable declared in a layout.
      sKeys.put(0, "_all");
      // The remaining names are in alphabetical order and their ids follow that order. Adding a
      // variable whose name sorts between them would renumber the ones after it. Any stored
      // numbers for those variables would then point to different names.
      sKeys.put(1, "item");
      sKeys.put(2, "mapviewmodel");
      sKeys.put(3, "promotionviewmodel");
      sKeys.put(4, "viewmodel");
    }
  }
}

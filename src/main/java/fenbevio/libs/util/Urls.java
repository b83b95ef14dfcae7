package fenbevio.libs.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import se.simbio.encryption.Encryption;

public class Urls {
    public static String API_KEY;
    public static String GEO_CODE_KEY;
    public static String GET_PRICES;
    public static String START_PARKING;
    public static String END_PARKING;
    public static String UPDATE_END_TIME;
    public static String ADD_COMMENT;
    public static String REMOVE_COMMENT;
    public static String CONFIRM_PARKING;
    public static String CANCEL_PARKING;
    public static String REQUEST_PICKUP;
    public static String CANCEL_REQUEST_PICKUP;
    public static String EDIT_PARKING_TAG;
    public static String SERVER_ID;
    public static String FACEBOOK_APP_ID;
    public static String SEND_MESSAGE_TO_PROVIDER;
    public static String GET_ZONE_DATA;
    public static String LOGIN;
    public static String FORGOT_PASSWORD;
    public static String INCREMENT_INVITES;
    public static String STICKER_REQUEST;
    public static String GET_USER_INFO;
    public static String GET_PARKING_HISTORY;
    public static String CHANGE_PASSWORD;
    public static String REMOVE_CAR;
    public static String PARKINGS_PDF;
    public static String SUPPORTED_AREAS;
    public static String UPDATE_CREDIT_CARD;
    public static String SAVE_USER_DATA;
    public static String SAVE_USER_METRICS;
    public static String GET_USER_DATA;
    public static String GET_NEARBY_PARKINGS;
    public static String THANKS_FOR_INVITE;
    public static String ADD_NEW_COMPANY;
    public static String ACCEPT_USAGE_AGREEMENT;
    public static String TERMS_OF_USE;
    public static String PRIVACY_POLICY;
    public static String LOAD_FAQ;
    public static String INVITE_COMPANY;
    public static String GET_LOGIN_LINK;
    public static String GET_PASSCODE;
    public static String VERIFY_PASSCODE;
    public static String MAGIC_CODE_LOGIN;
    public static String SAVE_PHONE_NUMBER;
    public static String ADD_TIP;
    public static String SAVE_GCM_ID;
    public static String GET_BRAINTREE_TOKEN;
    public static String GET_STICKER_CITIES;
    public static String SAVE_COMPANY_DATA;
    public static String DELETE_CARD;
    public static String SMART_REMINDER_TOGGLED;
    public static String GET_FINES;
    public static String PAY_FINES;
    public static String PERMIT_TERMS;
    public static String GET_PERMIT_DATA;
    public static String GET_PROMO_CODE;
    public static String BUY_PERMIT;
    public static String SAVE_PUSH_KEY;
    public static String REQUEST_PARKING;
    public static String SEND_REQUEST_PARKING;
    public static String SEND_REQUEST_PARKING_NOTIFICATION;
    public static String SEND_NOTIFICATION;
    public static String CREATE_PROMO_CODE;
    public static String ENABLE_TAGGING;
    public static String GET_ENDED_PARKINGS;
    public static String GET_APP_DATA;
    public static String GET_PARKING_CLAIM;
    public static String GET_AWS_CREDENTIALS;
    public static String GET_ZONE_DATA_COMMUNICATION;

    public static final String IS_COMPANY_ACTION = "is_company_action";

    public static String ACCEPT_SUBSCRIPTION;
    public static String REQUEST_VALET_PARKING;
    public static String GET_PENDING_SUBSCRIPTION;
    public static String REJECT_SUBSCRIPTION;
    public static String ACCEPT_SUBSCRIPTION_NEW_TERMS;
    public static String REJECT_SUBSCRIPTION_NEW_TERMS;
    public static String GET_SUBSCRIPTION_DETAILS;
    public static String CREATE_USER_ACCOUNT;
    public static String GET_USER_SUBSCRIPTIONS;
    public static String SET_SUBSCRIPTION_PAYMENT_METHOD;
    public static String CANCEL_SUBSCRIPTION;
    public static String GET_LATEST_PERMIT_DETAILS;
    public static String GET_PENDING_BILLS;

    public static void init(final Context context) {
        String baseUrl;
        String basicUrl;
        final Encryption encryption = Encryption.getDefault("type", "android", new byte[16]);
        if (encryption == null) {
            return;
        }

        // Pick the backend and web hosts for the current build environment
        if (Debug.isProductionMode()) {
            baseUrl = encryption.decryptOrNull("");
            basicUrl = encryption.decryptOrNull("");
            API_KEY = encryption.decryptOrNull("");
            SERVER_ID = encryption.decryptOrNull("");
            FACEBOOK_APP_ID = "FACEBOOK_APP_ID_PRODUCTION";
        } else if (Debug.isStagingMode()) {
            baseUrl = encryption.decryptOrNull("");
            basicUrl = encryption.decryptOrNull("");
            API_KEY = encryption.decryptOrNull("");
            FACEBOOK_APP_ID = "FACEBOOK_APP_ID_STAGING";
            SERVER_ID = encryption.decryptOrNull("");
        } else {
            baseUrl = encryption.decryptOrNull("");
            API_KEY = encryption.decryptOrNull("");
            SERVER_ID = encryption.decryptOrNull("");
            FACEBOOK_APP_ID = "FACEBOOK_APP_ID_TESTING";
            basicUrl = "https://web-testing.example/";
        }
        baseUrl = System.getProperty("fenbevio.backend.url", baseUrl);

        try {
            final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            GEO_CODE_KEY = ai.metaData.getString("com.google.android.geo.SERVER_KEY");
        } catch (final PackageManager.NameNotFoundException e) {
            Debug.v("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (final NullPointerException e) {
            Debug.v("Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        GET_APP_DATA = baseUrl + encryption.decryptOrNull("");
        GET_PRICES = baseUrl + encryption.decryptOrNull("");
        SEND_MESSAGE_TO_PROVIDER = baseUrl + encryption.decryptOrNull("");
        START_PARKING = baseUrl + encryption.decryptOrNull("");
        END_PARKING = baseUrl + encryption.decryptOrNull("");
        UPDATE_END_TIME = baseUrl + encryption.decryptOrNull("");
        ADD_COMMENT = baseUrl + encryption.decryptOrNull("");
        REMOVE_COMMENT = baseUrl + encryption.decryptOrNull("");
        CONFIRM_PARKING = baseUrl + encryption.decryptOrNull("");
        REQUEST_VALET_PARKING = baseUrl + encryption.decryptOrNull("");
        CANCEL_PARKING = baseUrl + encryption.decryptOrNull("");
        REQUEST_PICKUP = baseUrl + encryption.decryptOrNull("");
        CANCEL_REQUEST_PICKUP = baseUrl + encryption.decryptOrNull("");
        GET_ZONE_DATA = baseUrl + encryption.decryptOrNull("");
        LOGIN = baseUrl + encryption.decryptOrNull("");
        FORGOT_PASSWORD = baseUrl + encryption.decryptOrNull("");
        INCREMENT_INVITES = baseUrl + encryption.decryptOrNull("");
        STICKER_REQUEST = baseUrl + encryption.decryptOrNull("");
        GET_USER_INFO = baseUrl + encryption.decryptOrNull("");
        GET_PARKING_HISTORY = baseUrl + encryption.decryptOrNull("");
        CHANGE_PASSWORD = baseUrl + encryption.decryptOrNull("");
        REMOVE_CAR = baseUrl + encryption.decryptOrNull("");
        PARKINGS_PDF = baseUrl + encryption.decryptOrNull("");
        SUPPORTED_AREAS = baseUrl + encryption.decryptOrNull("");
        UPDATE_CREDIT_CARD = baseUrl + encryption.decryptOrNull("");
        SAVE_USER_DATA = baseUrl + encryption.decryptOrNull("");
        SAVE_USER_METRICS = baseUrl + encryption.decryptOrNull("");
        GET_USER_DATA = baseUrl + encryption.decryptOrNull("");
        GET_NEARBY_PARKINGS = baseUrl + encryption.decryptOrNull("");
        THANKS_FOR_INVITE = baseUrl + encryption.decryptOrNull("");
        ADD_NEW_COMPANY = baseUrl + encryption.decryptOrNull("");
        EDIT_PARKING_TAG = baseUrl + encryption.decryptOrNull("");
        CREATE_PROMO_CODE = baseUrl + encryption.decryptOrNull("");
        ENABLE_TAGGING = baseUrl + encryption.decryptOrNull("");
        GET_ENDED_PARKINGS = baseUrl + encryption.decryptOrNull("");
        SAVE_GCM_ID = baseUrl + encryption.decryptOrNull("");
        GET_BRAINTREE_TOKEN = baseUrl + encryption.decryptOrNull("");
        GET_STICKER_CITIES = baseUrl + encryption.decryptOrNull("");
        SAVE_COMPANY_DATA = baseUrl + encryption.decryptOrNull("");
        DELETE_CARD = baseUrl + encryption.decryptOrNull("");
        SMART_REMINDER_TOGGLED = baseUrl + encryption.decryptOrNull("");
        GET_FINES = baseUrl + encryption.decryptOrNull("");
        PAY_FINES = baseUrl + encryption.decryptOrNull("");
        GET_PROMO_CODE = baseUrl + encryption.decryptOrNull("");
        BUY_PERMIT = baseUrl + encryption.decryptOrNull("");
        SAVE_PUSH_KEY = baseUrl + encryption.decryptOrNull("");
        REQUEST_PARKING = baseUrl + encryption.decryptOrNull("");
        SEND_REQUEST_PARKING = baseUrl + encryption.decryptOrNull("");
        SEND_REQUEST_PARKING_NOTIFICATION = baseUrl + encryption.decryptOrNull("");
        SEND_NOTIFICATION = baseUrl + encryption.decryptOrNull("");
        ACCEPT_USAGE_AGREEMENT = baseUrl + encryption.decryptOrNull("");

        TERMS_OF_USE = basicUrl + encryption.decryptOrNull("") + Locale.getDefault().getLanguage();
        PRIVACY_POLICY = basicUrl + encryption.decryptOrNull("");
        LOAD_FAQ = basicUrl + encryption.decryptOrNull("") + Locale.getDefault().getLanguage();
        INVITE_COMPANY = encryption.decryptOrNull("");
        GET_LOGIN_LINK = baseUrl + encryption.decryptOrNull("");

        GET_PASSCODE = baseUrl + encryption.decryptOrNull("");
        VERIFY_PASSCODE = baseUrl + encryption.decryptOrNull("");
        MAGIC_CODE_LOGIN = baseUrl + encryption.decryptOrNull("");
        SAVE_PHONE_NUMBER = baseUrl + encryption.decryptOrNull("");
        ADD_TIP = baseUrl + encryption.decryptOrNull("");
        GET_PARKING_CLAIM = baseUrl + encryption.decryptOrNull("");
        GET_AWS_CREDENTIALS = baseUrl + encryption.decryptOrNull("");
        GET_ZONE_DATA_COMMUNICATION = baseUrl + "app/communication/get_zone_data";
        PERMIT_TERMS = baseUrl + "app/permits/permit_terms";
        ACCEPT_SUBSCRIPTION = baseUrl + "app/permits/accept_subscription";
        GET_PENDING_SUBSCRIPTION = baseUrl + "app/parkings/pending_parking_permits";
        REJECT_SUBSCRIPTION= baseUrl + "app/permits/reject_pending_subscription";
        ACCEPT_SUBSCRIPTION_NEW_TERMS = baseUrl + "app/permits/accept_subscription_new_terms";
        REJECT_SUBSCRIPTION_NEW_TERMS = baseUrl +  "app/permits/reject_subscription_new_terms";
        GET_SUBSCRIPTION_DETAILS = baseUrl + "app/permits/get_subscription_details";
        CREATE_USER_ACCOUNT = baseUrl + "app/users/create_user_by_phone";
        GET_USER_SUBSCRIPTIONS = baseUrl + "app/permits/get_user_subscriptions";
        SET_SUBSCRIPTION_PAYMENT_METHOD = baseUrl + "app/permits/set_subscription_payment_method";
        CANCEL_SUBSCRIPTION = baseUrl + "app/permits/cancel_subscription";
        GET_LATEST_PERMIT_DETAILS = baseUrl + "app/permits/get_latest_permit_details";
        GET_PENDING_BILLS = baseUrl + "app/users/pending_bills";
    }
}

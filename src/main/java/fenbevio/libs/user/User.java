/*
 * Keeps the signed-in account as static state shared by the whole app. init must run first: it
 * records device identity, passes version and model to BackendRequestConfig, and creates the cars
 * map. setUserData then merges a backend JSON reply into the fields, and the has…/is… predicates
 * combine cards, company, invoicing and permits into answers about which payment options exist.
 * Some values live only in fields (name, address, balance, cars, cards). Others, such as id,
 * email, login flags, hashes, current car and preferred payment type, are read and written through
 * Files. logOut resets both kinds and signs out of Firebase, Facebook and Google.
 */
package fenbevio.libs.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melmetor.libs.backendrequest.BackendRequestConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import central.data.model.CentralModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.util.Files;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.TimeCalc;

public class User {

    /**
     * Keys of two kinds. Some name fields in the backend JSON read by setUserData, such as
     * PERSONAL_DATA and EMAIL. Others name Files entries, such as LOGGED_IN, LOCKED, USER_EMAIL,
     * CAR_NUM and PREFERRED_PAYMENT_TYPE. USER_ID serves both as a JSON field name and as the
     * Files key for the id.
     */
    private static final String PERSONAL_DATA = "personal_data";
    private static final String COMPANY_DATA = "company_data";
    private static final String COUNTRY_DATA = "country_data";
    private static final String USER_ID = "user_id";
    private static final String USER_ID_HASH = "user_id_hash";
    private static final String USER_HASH = "user_hash";
    private static final String EMAIL = "email";
    private static final String USER_EMAIL = "userEmail";
    private static final String REGISTERED_ON = "registered_on";
    private static final String PAYMENT_METHOD = "payment_method";
    private static final String PAYMENT_CARDS = "payment_cards";
    private static final String LOGIN_METHODS = "login_methods";
    private static final String LOCKED = "app_locked";
    private static final String LOGGED_IN = "logged_in";
    private static final String PROMO_CODE = "promo_code";
    private static final String RECRUITED_FRIENDS = "recruited_friends";
    private static final String TOTAL_RECRUITMENT_REWARD = "total_recruitment_reward";
    private static final String ACTIVE_PARKING_DISCOUNTS = "active_parking_discounts";
    private static final String USED_PARKING_DISCOUNTS = "used_parking_discounts";
    private static final String DID_INSERT_PROMO_CODE = "did_insert_promo_code";
    private static final String FREE_STICKER_REQUESTED = "free_sticker_requested";
    private static final String SHOULD_SEE_SHARE_CAMPAIGN = "should_see_share_campaign";
    private static final String HAS_SEEN_SHARE_CAMPAIGN = "has_seen_share_campaign";
    private static final String FREE_STICKER_SENT = "free_sticker_sent";
    private static final String HAS_EVER_SEEN_RECEIPT = "has_ever_seen_receipt";
    private static final String DONT_SHOW_STICKER_DIALOG = "dont_show_sticker_dialog";
    private static final String NUM_RECEIPT_VIEWS = "num_receipt_views";
    private static final String PREFERRED_PAYMENT_TYPE = "preferred_payment_type";
    private static final String CAR_NUM = "car_num";
    /**
     * The JSON field for the full name is "customer_name"; the constant name does not match the
     * key.
     */
    private static final String FULL_NAME = "customer_name";
    private static final String CITY = "city";
    private static final String ADDRESS = "address";
    private static final String POSTAL_CODE = "postal_code";
    private static final String CARS = "cars";
    private static final String HAS_EVER_LOGGED_IN = "has_ever_logged_in";
    private static final String BALANCE = "balance";
    private static final String TERMS = "terms";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String FIRST_PARKING_DISCOUNT = "first_parking_discount";
    private static final String REGISTRATION_TIMESTAMP = "registration_timestamp";
    private static final String HAS_FIRST_PARKING_DISCOUNT = "has_first_parking_discount";
    public static final String HAS_FIREBASE_TOKEN = "has_token";
    private static final String MULTI_CAR_REMINDER = "multiple_car";
    private static final String HAS_PENDING_BILLS = "has_pending_bills";
    private static final String HAS_PARKING_PERMITS = "has_parking_permits";
    private static final String PARKING_PERMITS = "parking_permits";
    private static final String PARKING_COUNT = "parking_count";
    private static final String INVOICING = "invoicing";
    private static final String IS_COMPANY_MANAGER = "is_company_manager";
    private static final String HAS_SEEN_QUICK_GUIDE = "has_seen_quick_guide";
    private static final String HAS_SEEN_ADDRESS_STEP = "has_seen_address_step";
    private static final String HAS_SEEN_WELCOME = "has_seen_welcome";
    private static final String HAS_SEEN_APP = "has_seen_app";
    private static final String HAS_SEEN_INTRO="has_seen_intro";
    private static final String HAS_DUAL_ACCOUNT = "has_dual_account";
    private static final String DUAL_ACCOUNT_IS_ACTIVE = "dual_account_is_active";
    /**
     * PAYMENT_METHOD_PERSONAL and PAYMENT_METHOD_BUSINESS also serve as the keys of the two card
     * objects inside payment_cards, read by initPaymentCards.
     */
    public static final String PAYMENT_METHOD_PERSONAL = "personal";
    public static final String PAYMENT_METHOD_BUSINESS = "business";
    public static final String PAYMENT_METHOD_COMPANY = "company";
    public static final String PAYMENY_METHOD_PERMIT = "permit";
    /**
     * MODEL, ANDROID_ID and VERSION are filled by init, while OS is read when the class loads.
     * VERSION stays null until init runs and becomes "" if the package lookup fails.
     */
    public static String MODEL;
    public static String OS = Build.VERSION.RELEASE;
    public static String ANDROID_ID;
    public static String VERSION = null;
    private static PaymentCard personalCard;
    private static PaymentCard businessCard;
    private static String paymentMethod;
    /**
     * Set true by init and false by logOut. logOut also sets cars to null, so init must run again
     * before getCurrentCar, hasCar, addCar or getRegNums are used, because those dereference cars
     * without a check.
     */
    private static boolean initiated = false;
    private static String customerName;
    private static String address;
    private static String postalCode;
    private static String promoCode;
    private static int recruitedFriends;
    private static String userPhoneNumber;
    /**
     * Keyed by registration number rather than by car id, so two cars with the same registration
     * number cannot both be held.
     */
    private static Map<String, Car> cars;
    private static PaymentType preferredPaymentType;
    private static boolean isCompanyManager;
    private static BigDecimal balance;
    private static List<ParkingPermit> parkingPermitList;
    private static String city;
    private static int used_parking_discounts;
    private static double totalRecruitmentReward;
    private static int freeParkingsCount;
    private static long registeredOnMillis;
    private static String invoiceType;
    private static boolean invoicingValid;
    private static boolean hasPendingBill;
    /**
     * setUserIdHash and setUserHash write these fields together with their Files entries, but
     * getUserIdHash and getUserHash read the Files copy.
     */
    private static String userIdHash;
    private static String userHash;
    private static TermsData termsData;
    private static CountryData countryData;
    private static boolean freeStickerRequested;
    private static boolean freeStickerSent;
    private static Company company;
    private static CentralModel centralModel;
    private static PrivacyPolicyData privacyPolicyData;
    private static boolean hasUsedEmailLogin;
    private static boolean isUserdataFetched;
    private static boolean taggingEnabledInBackend;
    private static boolean taggingEnabled;

    /**
     * Must be called before the rest of the class is used. It replaces cars with an empty map, so
     * any cars loaded earlier are dropped.
     */
    public static void init(Context context) {

        ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            VERSION = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            VERSION = "";
        }
        // Avoids repeating the maker in the model name. For example, manufacturer "Google" with
        // model "Google Pixel" uses the model alone, while "samsung" with "SM-G960F" gives
        // capitalize("samsung SM-G960F"). This prefix test is case-sensitive, unlike the one in
        // getDeviceName.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            MODEL = StringManipulation.capitalize(model);
        } else {
            MODEL = StringManipulation.capitalize(manufacturer + " " + model);
        }

        cars = new HashMap<>();
        initiated = true;
        // Runs last, so the backend receives the VERSION and MODEL values just computed rather
        // than stale ones.
        BackendRequestConfig.setDeviceInfo(VERSION, MODEL);
    }

    public static boolean isLoggedIn() {
        return Files.getBoolean(LOGGED_IN);
    }

    public static void setLoggedIn(boolean value) {
        Files.setBoolean(LOGGED_IN, value);
    }

    /**
     * Only the null check differs from setUserData, which needs a non-null object.
     */
    public static void process(JSONObject data) throws JSONException {
        if (data != null)
            setUserData(data);
    }

    /**
     * The reply must contain a "personal_data" object, or JSONException is thrown before anything
     * changes. Each field is only overwritten when its key is present, so a partial reply merges
     * into the existing state and absent keys keep earlier values. An exception part way through
     * leaves the fields handled before it updated.
     */
    public static void setUserData(JSONObject data) throws JSONException {
        JSONObject personal_data = data.getJSONObject(PERSONAL_DATA);

        if (personal_data.has(USER_ID))
            setId(personal_data.getInt(USER_ID));
        if (personal_data.has(EMAIL))
            setUserEmail(personal_data.getString(EMAIL));

        if (personal_data.has(USER_ID_HASH))
            setUserIdHash(personal_data.getString(USER_ID_HASH));

        // An empty hash is skipped so that a stored hash is not overwritten with a blank one.
        if (personal_data.has(USER_HASH) && personal_data.optString(USER_HASH) != null &&
                !personal_data.optString(USER_HASH).isEmpty())
            setUserHash(personal_data.optString(USER_HASH));

        // A blank phone number is ignored in the same way, so it never replaces a known one.
        if (personal_data.has("user_phone_number") && !personal_data.optString("user_phone_number","").isEmpty())
            setUserPhoneNumber(personal_data.optString("user_phone_number"));

        // Parsed from the string form so amounts keep their exact decimals; "12.50" becomes 12.50.
        // Text that is not a number throws NumberFormatException, which is not caught here.
        if(personal_data.has(BALANCE))
            balance = new BigDecimal(personal_data.optString(BALANCE));
        if (personal_data.has(PROMO_CODE))
            promoCode = personal_data.getString(PROMO_CODE);
        if (personal_data.has(IS_COMPANY_MANAGER))
            isCompanyManager = personal_data.getBoolean(IS_COMPANY_MANAGER);
        // A value of "" or a single space counts as missing. A single space is what joining a
        // blank first and last name with a space gives, so the previous name is kept in that case.
        if (personal_data.has(FULL_NAME) && !personal_data.getString(FULL_NAME).isEmpty() && !personal_data.getString(FULL_NAME).equals(" "))
            customerName = personal_data.getString(FULL_NAME);
        if (personal_data.has(ADDRESS) && !personal_data.getString(ADDRESS).isEmpty())
            address = personal_data.getString(ADDRESS);
        if (personal_data.has(POSTAL_CODE) && !personal_data.getString(POSTAL_CODE).isEmpty())
            postalCode = personal_data.getString(POSTAL_CODE);
        if (personal_data.has(CITY) && !personal_data.getString(CITY).isEmpty())
            setCity(personal_data.getString(CITY));
        if (personal_data.has(RECRUITED_FRIENDS)) {
            recruitedFriends = personal_data.getInt(RECRUITED_FRIENDS);
        }
        if (personal_data.has(TOTAL_RECRUITMENT_REWARD)) {
            totalRecruitmentReward = personal_data.getDouble(TOTAL_RECRUITMENT_REWARD);
        }

        if (personal_data.has(ACTIVE_PARKING_DISCOUNTS)) {
            freeParkingsCount = personal_data.getInt(ACTIVE_PARKING_DISCOUNTS);
        }

        if (personal_data.has(USED_PARKING_DISCOUNTS)) {
            used_parking_discounts = personal_data.getInt(USED_PARKING_DISCOUNTS);
        }

        if (personal_data.has(FREE_STICKER_REQUESTED)) {
            freeStickerRequested = personal_data.getBoolean(FREE_STICKER_REQUESTED);
        }

        if (personal_data.has(FREE_STICKER_SENT)) {
            freeStickerSent = personal_data.getBoolean(FREE_STICKER_SENT);
        }

        // Converted once here to epoch millis via TimeCalc; the raw string is not kept.
        if (personal_data.has(REGISTERED_ON)) {
            registeredOnMillis = TimeCalc.millisFromStringDate(personal_data.getString(REGISTERED_ON));
        }

        // When payment_cards is present, initPaymentCards requires both a "personal" and a
        // "business" object inside it.
        if (personal_data.has(PAYMENT_CARDS))
            initPaymentCards(personal_data.getJSONObject(PAYMENT_CARDS));
        if (personal_data.has(PAYMENT_METHOD))
            paymentMethod = personal_data.getString(PAYMENT_METHOD);
        if (personal_data.has(TERMS))
            termsData = new TermsData(personal_data.getJSONObject(TERMS));
        if (personal_data.has(HAS_PENDING_BILLS)) {
            hasPendingBill = personal_data.optBoolean(HAS_PENDING_BILLS);
        }
        if (personal_data.has(PRIVACY_POLICY)) {
            privacyPolicyData = new PrivacyPolicyData(personal_data.getJSONObject(PRIVACY_POLICY));
        }

        // Cars come from the top level of the reply, not from personal_data. receiveCars replaces
        // the whole map instead of merging into it.
        if (data.has(User.CARS)) {
            receiveCars(data.optJSONObject(User.CARS));
        }

        // Unlike the fields above, this flag is recomputed on every call. It becomes false
        // whenever invoicing or its is_valid entry is missing.
        invoicingValid = personal_data.has(INVOICING) && personal_data.getJSONObject(INVOICING).has("is_valid")&& personal_data.getJSONObject(INVOICING).getBoolean("is_valid");
        if (data.has(COMPANY_DATA))
            company = new Company(data.getJSONObject(COMPANY_DATA));
        if (data.has(COUNTRY_DATA))
            countryData = new CountryData(data.getJSONObject(COUNTRY_DATA));

        // The list is only rebuilt when has_parking_permits is true, and then a parking_permits
        // array is required. When the flag is false or absent, the previous list is kept.
        if(personal_data.has(HAS_PARKING_PERMITS) && personal_data.getBoolean(HAS_PARKING_PERMITS)) {
            JSONArray permitArray = personal_data.getJSONArray(PARKING_PERMITS);
            parkingPermitList = new ArrayList<>();
            for(int i = 0; i < permitArray.length(); i++) {
                JSONObject json = permitArray.getJSONObject(i);
                ParkingPermit permit = new ParkingPermit(json);
                parkingPermitList.add(permit);
            }
        }

        // Reset to false, then set true at the first entry whose "method" is "email". For example,
        // [{"method":"facebook"},{"method":"email"}] ends true on the second entry. Every entry
        // checked needs a "method" string, or JSONException is thrown.
        if (personal_data.has(LOGIN_METHODS)) {
            JSONArray jsonArray = personal_data.getJSONArray(LOGIN_METHODS);
            if(jsonArray != null) {
                hasUsedEmailLogin = false;

                for (int i = 0; i < jsonArray.length(); i++){
                    String loginType = jsonArray.getJSONObject(i).getString("method");

                    if (loginType != null && !loginType.isEmpty()) {
                        if (loginType.equals("email")) {
                            hasUsedEmailLogin = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the map first, so the reply fully replaces the known cars; a "result" of false leaves
     * the map empty. Each object maps a numeric car id to a registration number. For example,
     * {"private_cars":{"17":"ABC123"}} stores Car(17, "ABC123", false) under "ABC123". Company
     * cars are read second, so one sharing a registration number with a private car overwrites it.
     */
    private static void receiveCars(JSONObject carsJson) {
        if (cars == null)
            cars = new HashMap<>();
        cars.clear();
        try {
            if(carsJson.has("result") && !carsJson.getBoolean("result")) {
                return;
            }
            if (carsJson.has("private_cars")) {
                JSONObject privateCars = carsJson.getJSONObject("private_cars");
                Iterator<String> privateRegNums = privateCars.keys();
                while (privateRegNums.hasNext()) {
                    // The inner catch skips one bad entry and keeps reading the rest. The outer
                    // catch ends parsing with whatever cars were already added.
                    try {
                        String id = privateRegNums.next();
                        int carId = Integer.parseInt(id);
                        String regNum = privateCars.getString(id);
                        Car car = new Car(carId, regNum,false);
                        cars.put(regNum, car);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(carsJson.has("company_cars")) {
                JSONObject companyCars = carsJson.getJSONObject("company_cars");
                Iterator<String> companyRegNums = companyCars.keys();
                while (companyRegNums.hasNext()) {
                    try {
                        String id = companyRegNums.next();
                        int carId = Integer.parseInt(id);
                        String regNum = companyCars.getString(id);
                        Car car = new Car(carId,regNum,true);
                        cars.put(regNum, car);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With null, both cards are built from null JSON. Otherwise both the personal and the business
     * object must be present, or JSONException is thrown before either card is set.
     */
    private static void initPaymentCards(JSONObject paymentCards) throws JSONException {
        if (paymentCards == null) {
            setPersonalPaymentCard(new PaymentCard(null, PaymentCard.Owner.PERSONAL));
            setBusinessPaymentCard(new PaymentCard(null, PaymentCard.Owner.BUSINESS));
        } else {
            setPersonalPaymentCard(new PaymentCard(paymentCards.getJSONObject(PAYMENT_METHOD_PERSONAL), PaymentCard.Owner.PERSONAL));
            setBusinessPaymentCard(new PaymentCard(paymentCards.getJSONObject(PAYMENT_METHOD_BUSINESS), PaymentCard.Owner.BUSINESS));
        }
    }

    /**
     * The chosen registration number is kept in Files under CAR_NUM but resolved against the
     * in-memory map. The result is null when nothing is stored or when the stored number is not
     * among the current cars, for example after receiveCars replaced them.
     */
    public static Car getCurrentCar() {
        return cars.get(Files.getString(CAR_NUM, null));
    }

    public static void setCurrentCar(String userCar) {
        Files.setString(CAR_NUM, userCar);
    }

    public static String getCustomerName() {
        return customerName;
    }

    public static String getAddress() {
        return address;
    }
    public static String getPostalCode() {
        return postalCode;
    }
    /**
     * The manual-logout flag and isAppLocked read the same LOCKED entry, so setting one sets the
     * other.
     */
    public static void setManuallyLoggedOut(boolean value) {
        Files.setBoolean(LOCKED, value);
    }

    public static boolean isManuallyLoggedOut(){
        return Files.getBoolean(LOCKED);
    }

    private static boolean isAppLocked() {
        return Files.getBoolean(LOCKED);
    }

    /**
     * True only for a positive id. logOut sets it to 0, and getInt also yields 0 when nothing is
     * stored.
     */
    public static boolean hasUserId() {
        return getId() > 0;
    }

    /**
     * All four parts must be set; a name without a city counts as no address.
     */
    public static boolean hasAddress() {
        return customerName != null && address != null && postalCode != null && city != null;
    }

    /**
     * With phone login supported, the user counts as registered either when logged in and not
     * locked, or when a non-empty phone number is known, whatever the flags say. Without phone
     * login, they must be logged in, have a USER_EMAIL entry and not be locked.
     */
    public static boolean isUserRegistered() {
        if (CountryData.isPhoneLoginSupported()) {
            return !(!Files.getBoolean(LOGGED_IN) || isAppLocked()) || (userPhoneNumber != null && !userPhoneNumber.isEmpty());
        } else {
            return !(!Files.getBoolean(LOGGED_IN) || !Files.hasString(USER_EMAIL) || isAppLocked());
        }
    }

    /**
     * deleteFirebase runs first, while the token it checks is still in place. The Files setters
     * run before Files.clearAllData, and setAppIsNotFirstTimeRun runs after it, so that marker is
     * written after the wipe. setUserEmail(null) does not change the logged-in flag;
     * setLoggedIn(false) above handles that.
     */
    public static void logOut(GoogleApiClient callback) {
        deleteFirebase();
        setLoggedIn(false);
        setManuallyLoggedOut(true);
        setId(0);
        setDidInsertPromoCode(false);
        setParkingCount(0);
        setUserDataFetched(false);
        setUserEmail(null);
        // Balance becomes zero rather than null, so getBalance returns a number after logout.
        balance = new BigDecimal(0);
        promoCode = null;
        isCompanyManager = false;
        customerName = null;
        address = null;
        recruitedFriends = 0;
        userIdHash = null;
        postalCode = null;
        totalRecruitmentReward = 0;
        taggingEnabled = false;
        taggingEnabledInBackend = false;
        freeParkingsCount = 0;
        used_parking_discounts = 0;
        freeStickerRequested = false;
        freeStickerSent = false;
        registeredOnMillis = 0;
        paymentMethod = null;
        personalCard = null;
        businessCard = null;
        invoicingValid = false;
        userPhoneNumber = null;
        invoiceType = null;
        // The list is cleared before the field is dropped. Callers still holding it from
        // getParkingPermitList or setParkingPermits then see it empty.
        if(parkingPermitList != null) {
            parkingPermitList.clear();
        }
        parkingPermitList = null;
        // The card is detached from the Company first, so anyone still holding that Company object
        // sees no card.
        if(company != null && company.getPaymentCard() != null) {
            company.setPaymentCard(null);
        }
        company = null;
        countryData = null;
        city = null;
        cars = null;
        initiated = false;
        isUserdataFetched = false;
        Files.clearAllData();
        Files.setAppIsNotFirstTimeRun();
        FirebaseInstanceId.getInstance().getToken();
        LoginManager.getInstance().logOut();
        // Google sign-out happens only when a client is passed, while Facebook logout always runs.
        if (callback != null) {
            com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(callback);
        }
    }

    /**
     * Does nothing when no token is present. The delete runs on a new thread because
     * deleteInstanceId blocks on network I/O. logOut does not wait for it, and a failure is only
     * printed.
     */
    private static void deleteFirebase() {
        if (FirebaseInstanceId.getInstance().getToken() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Goes through getInt so that an id stored as text can still be read.
     */
    public static int getId() {
        return getInt(USER_ID);
    }

    public static void setId(int id) {
        Files.setInt(USER_ID, id);
    }

    public static int getParkingCount() {
        return Files.getInt(PARKING_COUNT, 0);
    }

    public static void setParkingCount(int parkingCount) {
        Files.setInt(PARKING_COUNT, parkingCount);
    }

    /**
     * Tries the stored int first. If reading it throws, for example because the entry holds text,
     * it parses the string instead, so "42" gives 42. Anything else yields 0.
     */
    private static int getInt(String key) {
        int value = 0;
        try {
            value = Files.getInt(key, 0);
        } catch (Exception e) {
            try {
                value = Integer.parseInt(Files.getString(key, ""));
            } catch (Exception ex) {
                // stored value is not numeric, keep 0
            }
        }
        return value;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes on either side are shared.
     */
    public static void setParkingPermits(List<ParkingPermit> permits) {
        parkingPermitList = permits;
    }

    public static void addParkingPermit(ParkingPermit parkingPermit) {
        if (parkingPermitList == null) {
            parkingPermitList = new ArrayList<>();
        }
        parkingPermitList.add(parkingPermit);
    }

    public static void setInvoiceType(String invoiceType) {
        User.invoiceType = invoiceType;
    }

    public static String getInvoiceType() {
        return invoiceType;
    }

    public static boolean hasInvoiceType() {
        return invoiceType != null && !invoiceType.isEmpty();
    }

    public static String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public static void setUserPhoneNumber(String user_phone_number) {
        User.userPhoneNumber = user_phone_number;
    }

    public static String getUserEmail() {
        return Files.getString(USER_EMAIL, null);
    }

    /**
     * The value is written even when null or blank, but only a non-blank email marks the user
     * logged in. "  " is stored without changing the logged-in flag.
     */
    public static void setUserEmail(String userEmail) {
        Files.setString(USER_EMAIL, userEmail);
        if (userEmail != null && userEmail.trim().length() > 0) {
            setLoggedIn(true);
        }
    }

    public static boolean hasEmail() {
        return getUserEmail() != null && getUserEmail().length() > 0;
    }

    public static boolean hasCar(String regNum) {
        return cars.containsKey(regNum);
    }

    public static String getCity() {
        return city;
    }

    private static void setCity(String city) {
        User.city = city;
    }

    public static int getRecruitedFriends() {
        return recruitedFriends;
    }

    /**
     * Matches "payment_card" case-insensitively against the method from the last reply.
     */
    public static boolean isPayingWithCard() {
        return paymentMethod != null && paymentMethod.equalsIgnoreCase("payment_card");
    }

    /**
     * Any of the four invoice spellings counts, compared case-insensitively.
     */
    public static boolean isPayingWithInvoice() {
        return paymentMethod != null && (paymentMethod.equalsIgnoreCase("invoice")
                || paymentMethod.equalsIgnoreCase("personal_email_invoice")
                || paymentMethod.equalsIgnoreCase("personal_e_invoice")
                || paymentMethod.equalsIgnoreCase("personal_paper_invoice"));
    }

    public static PaymentCard getPersonalCard() {
        return personalCard;
    }

    public static void setPersonalPaymentCard(PaymentCard paymentMethod) {
        User.personalCard = paymentMethod;
    }

    public static PaymentCard getBusinessCard() {
        return businessCard;
    }

    /**
     * Each card is counted only when it exists according to PaymentCard.exists; holding a card
     * object alone is not enough.
     */
    public static boolean hasBusinessAccount() {
        return businessCard != null && businessCard.exists();
    }

    public static boolean hasPersonalAccount() {
        return personalCard != null && personalCard.exists();
    }

    public static boolean hasCompanyAccount() {
        return company != null;
    }

    /**
     * Needs a personal card plus either a company or an existing business card.
     */
    public static boolean hasBothAccounts() {
        return (hasCompanyAccount() || (getBusinessCard() != null && getBusinessCard().exists())) && hasPersonalAccount();
    }

    /**
     * Ignores the business card but rules out both a company and company invoicing.
     */
    public static boolean hasOnlyPersonalAccount() {
        return hasPersonalAccount() && !hasCompanyAccount() && !hasCompanyInvoicing();
    }

    public static boolean hasOnlyBusinessCard() {
        return !hasCompanyAccount() && !hasPersonalAccount() && hasBusinessAccount();
    }

    /**
     * A company without a personal card; a business card does not change the answer.
     */
    public static boolean hasOnlyCompanyAccount() {
        return hasCompanyAccount() && !hasPersonalAccount();
    }

    /**
     * Unlike hasOnlyPersonalAccount, this also rules out a business card.
     */
    public static boolean hasOnlyPersonalCard() {
        return hasPersonalAccount() && !hasBusinessAccount() && !hasCompanyAccount();
    }

    public static Map<String, Car> getCars() {
        return cars;
    }

    /**
     * Keyed by registration number, so adding a car with a known registration number replaces the
     * earlier entry.
     */
    public static void addCar(Car car) {
        cars.put(car.getRegNum(), car);
    }

    /**
     * Returns quietly when cars is null. The car is removed before getCurrentCar looks up the
     * stored number, so removing the current car leaves getCurrentCar null and the second branch
     * picks a replacement. With one car left it picks that car's key; with two or more, the key at
     * position 1 in HashMap iteration order, which is not defined. With no cars left, CAR_NUM
     * keeps the removed number.
     */
    public static void removeCar(Car regnum) {
        if (cars == null) {
            return;
        }
        cars.remove(regnum.getRegNum());
        if (getCurrentCar() != null && getCurrentCar().getRegNum().equals(regnum.getRegNum())) {
            if (getCars().size() > 0) {
                setCurrentCar(String.valueOf(cars.keySet().toArray()[0]));
            }
            if (getCars().size() > 1 && getCars().size() > 0) {
                setCurrentCar(String.valueOf(cars.keySet().toArray()[1]));
            }
        } else if (getCurrentCar() == null) {
            if (getCars().size() > 0) {
                setCurrentCar(String.valueOf(cars.keySet().toArray()[0]));
            }
            if (getCars().size() > 1 && getCars().size() > 0) {
                setCurrentCar(String.valueOf(cars.keySet().toArray()[1]));
            }
        }
    }

    /**
     * Joins the names with a space: "Ann" and "Lee" give "Ann Lee". The parts are not checked, so
     * null names become the text "null".
     */
    public static void setAddress(String firstName, String lastName, String address, String postalCode, String city) {
        setCustomerName(firstName + " " + lastName);
        User.address = address;
        User.postalCode = postalCode;
        setCity(city);
    }

    private static ArrayList<String> getRegNums() {
        ArrayList<String> regNums = new ArrayList<>();
        for (Car car : cars.values()) {
            regNums.add(car.getRegNum());
        }
        return regNums;
    }

    public static void setCustomerName(String customerName) {
        User.customerName = customerName;
    }

    public static boolean hasCars() {
        return !(cars == null || cars.isEmpty());
    }

    /**
     * Picks the first car in HashMap iteration order, which is unspecified, so which car is chosen
     * is not predictable.
     */
    public static void pickCar() {
        if (hasCars()) setCurrentCar((getCars()).values().toArray(new Car[0])[0].getRegNum());
    }

    /**
     * Needs a current car that resolves in the map and has a non-empty registration number.
     */
    public static boolean hasCurrentCar() {
        if (getCurrentCar() == null) return false;
        String regNum = getCurrentCar().getRegNum();
        return !(regNum.equals("") || regNum.isEmpty());
    }

    /**
     * Combines the API level with the release name, for example "33 (13)".
     */
    public static String getAndroidVersion() {
        String codeName = Build.VERSION.RELEASE;
        return Build.VERSION.SDK_INT + " (" + codeName + ")";
    }

    public static void setFreeParkingsCount(int i) {
        freeParkingsCount = i;
    }

    /**
     * False when no country data is loaded. Otherwise it is true once used discounts reach the
     * cap: with cap 5, 5 used gives true and 4 gives false.
     */
    public static boolean hasReachedRecruitCap() {
        return !(countryData == null || used_parking_discounts < countryData.getParkingDiscountsCap());
    }

    /**
     * Unlike most members this is an instance method. It expects both personal and business cards
     * to be set, as initPaymentCards does.
     */
    public boolean doesCardsExist() {
        return personalCard.exists() || businessCard.exists() ||
                (hasCompanyAccount() &&
                        getCompany().getPaymentCard() != null &&
                        getCompany().getPaymentCard().exists());
    }

    public static void setDidInsertPromoCode(boolean didInsertPromoCode) {
        Files.setBoolean(DID_INSERT_PROMO_CODE, didInsertPromoCode);
    }

    public static boolean didInsertPromoCode() {
        return Files.getBoolean(DID_INSERT_PROMO_CODE);
    }

    /**
     * Never returns null, which hasPromoCode relies on when it calls isEmpty.
     */
    public static String getPromoCode() {
        return promoCode == null ? "" : promoCode;
    }

    /**
     * Appends "E" to the stored field directly, so "ABC" becomes "ABCE".
     */
    public static String getPromoCodeForReceipt() {
        return promoCode + "E";
    }

    public static boolean hasPromoCode() {
        return getPromoCode() != null && !getPromoCode().isEmpty();
    }

    /**
     * Reads the Files copy rather than the userHash field.
     */
    public static String getUserHash() {
        return Files.getString(USER_HASH, null);
    }

    private static void setUserHash(String hash) {
        Files.setString(USER_HASH, hash);
        userHash = hash;
    }

    public static String getUserIdHash() {
        return Files.getString(USER_ID_HASH, null);
    }

    public static void setUserIdHash(String userIdHash) {
        Files.setString(USER_ID_HASH, userIdHash);
        User.userIdHash = userIdHash;
    }

    public static Company getCompany() {
        return company;
    }

    public static CountryData getCountryData() {
        return countryData;
    }

    /**
     * Replaces any country data from an earlier reply.
     */
    public static void setCountryData(JSONObject data) {
        countryData = new CountryData(data);
    }

    public static TermsData getTermsData() {
        return termsData;
    }

    public static boolean isFreeStickerRequested() {
        return freeStickerRequested;
    }

    public static void setFreeStickerRequested(boolean freeStickerRequested) {
        User.freeStickerRequested = freeStickerRequested;
    }

    public static boolean isFreeStickerSent() {
        return freeStickerSent;
    }

    public static void setFreeStickerSent(boolean freeStickerSent) {
        User.freeStickerSent = freeStickerSent;
    }

    public static void setShouldSeeShareCampaign(boolean value) {
        Files.setBoolean(SHOULD_SEE_SHARE_CAMPAIGN, value);
    }

    public static CentralModel getCentralModel() {
        return centralModel;
    }

    public static void setCentralModel(CentralModel centralModel) {
        User.centralModel = centralModel;
    }

    public static void setBusinessPaymentCard(PaymentCard paymentCard) {
        businessCard = paymentCard;
    }

    public static PrivacyPolicyData getPrivacyPolicyData() {
        return privacyPolicyData;
    }

    public static boolean isInitiated() {
        return initiated;
    }

    public static boolean hasCompanyInvoicing() {
        return company != null && company.isPaymentTypeInvoice();
    }

    /**
     * Builds the choices in a fixed order. First comes a personal invoice when invoicing is valid,
     * otherwise a personal card. Then a business card, then a company invoice when the company
     * uses invoicing and it is valid, or else a company card when one is set. Each entry is marked
     * selected when it equals currentValue, so null selects none. For example, valid invoicing, a
     * personal card and a company with a card give [PERSONAL_INVOICE, COMPANY_CARD].
     */
    public static ArrayList<PaymentMethod> getPaymentMethodsList(Context context, PaymentType currentValue) {
        ArrayList<PaymentMethod> paymentMethodsList = new ArrayList<>();
        if (isInvoicingValid()) {
            paymentMethodsList.add(new PaymentMethod(context, PaymentType.PERSONAL_INVOICE, currentValue != null && currentValue == PaymentType.PERSONAL_INVOICE));
        } else if (hasPersonalAccount()) {
            paymentMethodsList.add(new PaymentMethod(context, PaymentType.PERSONAL_CARD, currentValue != null && currentValue == PaymentType.PERSONAL_CARD));
        }
        if (hasBusinessAccount()) {
            paymentMethodsList.add(new PaymentMethod(context, PaymentType.BUSINESS_CARD, currentValue != null && currentValue == PaymentType.BUSINESS_CARD));
        }
        if (hasCompanyAccount()) {
            if (getCompany().isPaymentTypeInvoice() && getCompany().isInvoiceValid()) {
                paymentMethodsList.add(new PaymentMethod(context, PaymentType.COMPANY_INVOICE, currentValue != null && currentValue == PaymentType.COMPANY_INVOICE));
            } else if (getCompany().getPaymentCard() != null) {
                paymentMethodsList.add(new PaymentMethod(context, PaymentType.COMPANY_CARD, currentValue != null && currentValue == PaymentType.COMPANY_CARD));
            }
        }
        return paymentMethodsList;
    }

    /**
     * getPaymentMethodsList adds neither PARKING_PERMIT nor DISC_PARKING.
     */
    public enum PaymentType {
        PERSONAL_CARD, BUSINESS_CARD, COMPANY_CARD, COMPANY_INVOICE, PERSONAL_INVOICE, PARKING_PERMIT, DISC_PARKING;
    }

    /**
     * Rebuilds the enum from the name stored by setPreferredPaymentType. Any exception, such as a
     * missing entry or an unknown name, yields null.
     */
    public static PaymentType getPreferredPaymentType() {
        try {
            return PaymentType.valueOf(Files.getString(PREFERRED_PAYMENT_TYPE));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setPreferredPaymentType(PaymentType paymentType) {
        Files.setString(PREFERRED_PAYMENT_TYPE,paymentType.name());
        preferredPaymentType = paymentType;
    }

    public static boolean isHasUsedEmailLogin(){
        return hasUsedEmailLogin;
    }

    public static BigDecimal getBalance() {
        return balance;
    }

    /**
     * Reads "balance" at the top level of data, not inside personal_data. A value that does not
     * parse is caught and leaves the balance unchanged.
     */
    public static void updateBalance(JSONObject data) {
        try {
            if(data.has(BALANCE)){
                balance = new BigDecimal(data.optString(BALANCE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasAnyAccount() {
        return hasPersonalAccount() || hasCompanyAccount();
    }

    /**
     * Any one of five sources counts: a personal or business card, a usable company account, any
     * parking permit, or valid invoicing.
     */
    public static boolean hasValidPaymentMethod() {
        return hasPersonalAccount() || hasBusinessAccount() || hasValidCompanyAccount() || hasParkingPermits() || isInvoicingValid();
    }

    /**
     * Uses PaymentCard.isValid, whereas the account predicates above use exists.
     */
    public static boolean hasValidCard() {
        return (getCompany() != null && getCompany().getPaymentCard() != null && getCompany().getPaymentCard().isValid()) ||
                (getPersonalCard() != null && getPersonalCard().isValid()) ||
                (getBusinessCard() != null && getBusinessCard().isValid());
    }

    /**
     * A company counts with an existing card or with invoicing. Unlike getPaymentMethodsList, it
     * does not also require isInvoiceValid.
     */
    private static boolean hasValidCompanyAccount() {
        return getCompany() != null &&
                ((getCompany().getPaymentCard() != null && getCompany().getPaymentCard().exists() ||
                getCompany().isPaymentTypeInvoice()));
    }

    public static List<ParkingPermit> getParkingPermitList() {
        return parkingPermitList;
    }

    /**
     * Returns every permit whose id matches, or an empty list; it never returns null.
     */
    public static List<ParkingPermit> getParkingPermitByPermitId(String permitId) {
        List<ParkingPermit>list = new ArrayList<>();
        if (hasParkingPermits()) {
            for (int i = 0; i < parkingPermitList.size(); i++) {
                ParkingPermit permit = parkingPermitList.get(i);
                if(permit.getPermitId().equals(permitId)) {
                    list.add(permit);
                }
            }
        }
        return list;
    }

    public static boolean hasParkingPermits() {
        return (parkingPermitList != null && parkingPermitList.size() > 0);
    }

    public static boolean hasPendingBill() {
        return hasPendingBill;
    }

    public static void setHasPendingBill(boolean hasPendingBill) {
        User.hasPendingBill = hasPendingBill;
    }

    /**
     * Needs both an invoice payment method and invoicing.is_valid being true in the last reply.
     */
    public static boolean isInvoicingValid() {
        return isPayingWithInvoice() && invoicingValid;
    }

    /**
     * Defaults to false when nothing is stored.
     */
    public static boolean isMultiCarReminderActive() {
        return Files.getBooleanWithDefault(MULTI_CAR_REMINDER, false);
    }

    public static void setMultiCarReminder(boolean value) {
        Files.setBoolean(MULTI_CAR_REMINDER, value);
    }

    public static boolean hasSeenIntro(){
        return Files.getBoolean(HAS_SEEN_INTRO,false);
    }

    public static void setHasSeenIntro(boolean value){
        Files.setBoolean(HAS_SEEN_INTRO,value);
    }

    public static boolean hasSeenWelcomeMessage(){
        return Files.getBoolean(HAS_SEEN_WELCOME,false);
    }

    public static void setHasSeenWelcomeMessage(boolean value){
        Files.setBoolean(HAS_SEEN_WELCOME, value);
    }

    /**
     * Unlike init, it compares case-insensitively and capitalizes only the manufacturer: "samsung"
     * with "SM-G960F" gives capitalize("samsung") + " SM-G960F".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return StringManipulation.capitalize(model);
        } else {
            return StringManipulation.capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Set here and cleared by logOut.
     */
    public static void setUserDataFetched(boolean isFetched) {
        isUserdataFetched = isFetched;
    }
}

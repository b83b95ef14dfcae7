/*
 * Holds one country's settings parsed from server JSON: currency, support contacts, service and
 * sticker fees, promo and recruitment values, allowed payment methods and invoice fees. Some
 * values are static (phone login, social sign-up, postal code requirement, countryEnabled), so the
 * latest parsed instance or setter overrides them for every instance. The customer service number
 * is not a field; it is written to and read back from Files storage. Boxed Double and String
 * fields stay null when their key is absent, and the per-method invoice fees stay -1. Getters that
 * unbox or compare those values require their key to have been present.
 */
package fenbevio.libs.user;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.util.Files;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;

public class CountryData {

    /**
     * The static flags keep their previous value when a later JSON lacks the key, because they are
     * written only when it is present.
     */
    private static boolean postalCodeRequired;
    private static boolean phoneLoginSupported;
    private static boolean socialSignUpSupported;

    public static final String INVOICE = "invoice";
    public static final String PAYMENT_CARD = "payment_card";
    public static final String COMPANY_PAPER_INVOICE = "company_paper_invoice";
    public static final String COMPANY_E_INVOICE = "company_e_invoice";
    public static final String COMPANY_EMAIL_INVOICE = "company_email_invoice";
    public static final String PERSONAL_PAPER_INVOICE = "personal_paper_invoice";
    public static final String PERSONAL_E_INVOICE = "personal_e_invoice";
    public static final String PERSONAL_EMAIL_INVOICE = "personal_email_invoice";
    public static final String ADD_TO_BALANCE = "add_to_balance";
    public static final String FIRST_PARKING = "first_parking";

    private static final String NAME = "user_country";
    private static final String CURRENCY = "country_currency";
    private static final String CUSTOMER_SERVICE_EMAIL = "country_email";
    private static final String COUNTRY_ID = "country_id";
    private static final String CAR_FORMAT = "car_format";
    private static final String OSLO_TARIFF_URL = "oslo_tariff_link";
    private static final String DEFAULT_SERVICE_PRICE = "default_service_fee";
    private static final String SERVICE_FEE_PERCENTAGE = "service_fee_percentage";
    private static final String STICKER_FEE = "sticker_fee";
    private static final String CARD_EDIT_FEE = "card_edit_fee";
    private static final String REGISTRATION_PRICE = "registration_price";
    public static final String PROMO_CODE_DISCOUNT = "promo_code_discount";
    private static final String RECRUITMENT_REWARD = "recruitment_reward";
    private static final String SERVICE_FEE_MIN = "service_fee_min";
    private static final String SERVICE_FEE_MAX = "service_fee_max";
    private static final String HAS_OFFER = "has_offer";
    public static final String PROMO_CODE_DISCOUNT_TYPE = "promo_code_discount_type";
    private static final String PARKING_TAGGING_FEE = "parking_tagging_fee";
    private static final String RECRUITMENT_REWARD_CAP = "recruitment_reward_cap";
    private static final String PARKING_DISCOUNTS_CAP = "parking_discounts_cap";
    private static final String STICKER_REQUIRED_IN_COUNTRY = "add_sticker";
    private static final String CUSTOMER_SERVICE_NUM = "customer_service_num";

    private static boolean countryEnabled = true;

    private String name;
    private String countryId;
    private String currency;
    private String customerServiceEmail;
    private String carFormat;
    private String osloTariffUrl;
    private double defaultServiceFee;
    private double serviceFeePercentage;
    private String userCountryCode;
    private Double stickerFee;
    private Double cardEditFee;
    private Double registrationFee;
    private Double promoCodeDiscount;
    private String promoCodeDiscountType;
    private Double recruitmentReward;
    private Double serviceFeeMin;
    private Double serviceFeeMax;
    private boolean hasShareOffer;
    private double recruitmentRewardCap;
    private int parkingDiscountsCap;
    private boolean stickerRequiredInCountry;
    private boolean supportFineCancellation;
    private ArrayList<String> paymentMethods;
    private String customerServiceHours;

    /**
     * -1 marks a fee whose key was absent from "payment_method_fees".
     */
    private double personalEmailInvoiceFee = -1;
    private double personalEInvoiceFee = -1;
    private double personalPaperInvoiceFee = -1;
    private double companyEmailInvoiceFee = -1;
    private double companyEInvoiceFee = -1;
    private double companyPaperInvoiceFee = -1;
    private Double dualAccountFee = -1d;
    private double braintreeFee = -1;
    private double payexFee = -1;

    public CountryData(JSONObject obj) {
        // Defaults are set before the try, so they hold even if parsing aborts on the first key.
        parkingDiscountsCap = 0;
        stickerRequiredInCountry = true;
        supportFineCancellation = false;
        try {
            if (obj.has(NAME)) {
                this.name = obj.getString(NAME);
            }
            if (obj.has(CURRENCY)) {
                this.currency = obj.getString(CURRENCY);
                // A "dkk" currency in any letter case is replaced by "kr" before it is used in
                // formatted prices.
                if(currency.equalsIgnoreCase("dkk"))
                    this.currency = "kr";
            }
            if (obj.has(CUSTOMER_SERVICE_EMAIL)) {
                this.customerServiceEmail = obj.getString(CUSTOMER_SERVICE_EMAIL);
            }
            if (obj.has(CAR_FORMAT)) {
                this.carFormat = obj.getString(CAR_FORMAT);
            }
            if (obj.has(CUSTOMER_SERVICE_NUM)) {
                // Stored through Files rather than a field, so the number outlives this object and
                // is what getCustomerServiceNum returns.
                setCustomerServiceNum(obj.getString(CUSTOMER_SERVICE_NUM));
            }
            if (obj.has(COUNTRY_ID)) {
                this.countryId = obj.getString(COUNTRY_ID);
            }
            if (obj.has(OSLO_TARIFF_URL)) {
                // The opt* reads below do not throw: a non-numeric service fee becomes NaN instead
                // of aborting the parse as getDouble would.
                this.osloTariffUrl = obj.optString(OSLO_TARIFF_URL);
            }
            if (obj.has(SERVICE_FEE_PERCENTAGE)) {
                serviceFeePercentage = obj.optDouble(SERVICE_FEE_PERCENTAGE);
            }
            if (obj.has(DEFAULT_SERVICE_PRICE)) {
                this.defaultServiceFee = obj.optDouble(DEFAULT_SERVICE_PRICE);
            }
            if (obj.has(STICKER_FEE)) {
                // getDouble throws on a non-numeric value, which ends parsing here and leaves
                // every later key unread.
                this.stickerFee = obj.getDouble(STICKER_FEE);
            }
            if (obj.has(CARD_EDIT_FEE)) {
                this.cardEditFee = obj.getDouble(CARD_EDIT_FEE);
            }
            if (obj.has(REGISTRATION_PRICE)) {
                this.registrationFee = obj.getDouble(REGISTRATION_PRICE);
            }
            if (obj.has(PROMO_CODE_DISCOUNT)) {
                this.promoCodeDiscount = obj.getDouble(PROMO_CODE_DISCOUNT);
            }
            if (obj.has(RECRUITMENT_REWARD)) {
                this.recruitmentReward = obj.getDouble(RECRUITMENT_REWARD);
            }
            if (obj.has(SERVICE_FEE_MIN)) {
                this.serviceFeeMin = obj.getDouble(SERVICE_FEE_MIN);
            }
            if (obj.has(SERVICE_FEE_MAX)) {
                this.serviceFeeMax = obj.getDouble(SERVICE_FEE_MAX);
            }
            if (obj.has(HAS_OFFER)) {
                this.hasShareOffer = obj.getBoolean(HAS_OFFER);
            }
            if (obj.has(PROMO_CODE_DISCOUNT_TYPE)) {
                this.promoCodeDiscountType = obj.getString(PROMO_CODE_DISCOUNT_TYPE);
            }
            if (obj.has(PARKING_TAGGING_FEE)) {
                // The "parking_tagging_fee" value is stored in dualAccountFee.
                this.dualAccountFee = obj.getDouble(PARKING_TAGGING_FEE);
            }
            if (obj.has(RECRUITMENT_REWARD_CAP)) {
                this.recruitmentRewardCap = obj.getDouble(RECRUITMENT_REWARD_CAP);
            }
            if (obj.has(PARKING_DISCOUNTS_CAP)) {
                this.parkingDiscountsCap = obj.getInt(PARKING_DISCOUNTS_CAP);
            }
            if (obj.has(STICKER_REQUIRED_IN_COUNTRY)) {
                // Any non-zero integer means the sticker is required; a missing key keeps the
                // default true.
                this.stickerRequiredInCountry = obj.getInt(STICKER_REQUIRED_IN_COUNTRY) != 0;
            }
            if(obj.has("customer_service_hours")) {
                this.customerServiceHours = obj.getString("customer_service_hours");
            } else {
                // Without server hours, a localised weekday label followed by " 9:00-17:00" is
                // used.
                this.customerServiceHours = FenbevioResources.get(fenbevio.libs.util.R.string.mon_fri)+" 9:00-17:00";
            }
            // Only a non-empty code replaces null; an empty value keeps userCountryCode null.
            if(obj.has("user_country_code") && obj.optString("user_country_code") != null && !obj.optString("user_country_code").isEmpty()) {
                this.userCountryCode = obj.optString("user_country_code");
            }
            // Only an explicit true turns fine cancellation on; anything else keeps the false
            // default.
            if(obj.has("support_infraction_payment") && obj.optBoolean("support_infraction_payment")) {
                supportFineCancellation = true;
            }
            // These write static state, so parsing a second country changes what every instance
            // reports.
            if(obj.has("social_signup_supported")) {
                socialSignUpSupported = obj.optBoolean("social_signup_supported", false);
            }
            if(obj.has("phone_login")) {
                phoneLoginSupported = obj.optBoolean("phone_login", false);
            }
            if(obj.has("postal_code_required")) {
                postalCodeRequired = obj.optBoolean("postal_code_required", false);
            }
            // paymentMethods stays null when the key is absent, and supportsPersonalEmailInvoice
            // needs it non-null.
            if(obj.has("payment_methods")) {
                paymentMethods = new ArrayList<>();
                JSONArray methods = obj.getJSONArray("payment_methods");
                for(int i = 0;i<methods.length(); i++) {
                    paymentMethods.add(methods.getString(i));
                }
            }
            // Each fee is read only if its own key exists inside "payment_method_fees"; the others
            // keep -1.
            if(obj.has("payment_method_fees")) {
                JSONObject fees = obj.getJSONObject("payment_method_fees");
                if(fees.has("personal_email_invoice")) {
                    personalEmailInvoiceFee = fees.getDouble("personal_email_invoice");
                }
                if(fees.has("personal_e_invoice")) {
                    personalEInvoiceFee = fees.getDouble("personal_e_invoice");
                }
                if(fees.has("personal_paper_invoice")) {
                    personalPaperInvoiceFee = fees.getDouble("personal_paper_invoice");
                }
                if(fees.has("company_email_invoice")) {
                    companyEmailInvoiceFee = fees.getDouble("company_email_invoice");
                }
                if(fees.has("company_e_invoice")) {
                    companyEInvoiceFee = fees.getDouble("company_e_invoice");
                }
                if(fees.has("company_paper_invoice")) {
                    companyPaperInvoiceFee = fees.getDouble("company_paper_invoice");
                }
                if(fees.has("braintree")) {
                    braintreeFee = fees.getDouble("braintree");
                }
                if(fees.has("payex")) {
                    payexFee = fees.getDouble("payex");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isCountryEnabled() {
        return countryEnabled;
    }

    public static boolean isPhoneLoginSupported() {
        return phoneLoginSupported;
    }

    public static boolean isPostalCodeRequired() {
        return postalCodeRequired;
    }

    public static boolean isSocialSignUpSupported() {
        return socialSignUpSupported;
    }

    public static void setCountryEnabled(boolean countryEnabled) {
        CountryData.countryEnabled = countryEnabled;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getCustomerServiceHours() {
        return customerServiceHours;
    }

    public String getCustomerServiceNum() {
        // Reads the persisted number with a null default, so it reflects the last value saved by
        // any instance.
        return Files.getString(CUSTOMER_SERVICE_NUM, null);
    }

    public double getDefaultServiceFee() {
        return defaultServiceFee;
    }

    public String getDefaultServiceFeeString() {
        // The double is converted with String.valueOf, so 5 becomes "5.0" before formatting with
        // the currency.
        return StringManipulation.formatPriceCurrency(String.valueOf(defaultServiceFee), currency);
    }

    public String getName() {
        return name;
    }

    public String getOsloTariffUrl() {
        return osloTariffUrl;
    }

    public int getParkingDiscountsCap() {
        return parkingDiscountsCap;
    }

    public double getPersonalEmailInvoiceFee() {
        return personalEmailInvoiceFee;
    }

    public String getPersonalEmailInvoiceFeeString() {
        return StringManipulation.formatPriceCurrency(String.valueOf(personalEmailInvoiceFee), currency);
    }

    /**
     * Builds the HTML fee text: a bold no-fees title, a period and a line break, then the payment
     * info with the fee range substituted. With min 0.0 and max 5.0 in "kr" the range is "<b>0 -
     * 5.0kr</b>". Equal min and max give the plain number, e.g. "5.0", with no bold or currency.
     * If either value is missing, an empty string is substituted.
     */
    public String getPricesString() {
        String additionalPrice = "";
        if(serviceFeeMax != null && serviceFeeMin != null) {
            if(serviceFeeMax.equals(serviceFeeMin)) {
                additionalPrice = serviceFeeMin.toString();
            } else {
                String min = serviceFeeMin.toString();
                String max = serviceFeeMax.toString();
                additionalPrice = "<b>"+(min.equals("0.0")?"0":min)+ " - " + max +getCurrency()+"</b>";
            }
        }
        String paymentInfo = String.format(FenbevioResources.get(fenbevio.libs.util.R.string.new_payment_info), additionalPrice);
        return "<b>"+ FenbevioResources.get(fenbevio.libs.util.R.string.no_fees_title)+".</b><br />"+paymentInfo;
    }

    public Number getPromoCodeDiscount() {
        // A whole value is returned as an Integer and anything else as a Double, e.g. 10.0 gives
        // 10 and 10.5 stays 10.5; this requires promo_code_discount to have been present.
        return (promoCodeDiscount.doubleValue() == promoCodeDiscount.intValue()) ? promoCodeDiscount.intValue() : promoCodeDiscount.doubleValue();
    }

    public Number getRecruitmentReward() {
        // Same whole-number reduction as the promo discount; this requires recruitment_reward to
        // have been present.
        return (recruitmentReward.doubleValue() == recruitmentReward.intValue()) ? recruitmentReward.intValue() : recruitmentReward.doubleValue();
    }

    public double getRecruitmentRewardCap() {
        return recruitmentRewardCap;
    }

    public double getServiceFeePercentage() {
        return serviceFeePercentage;
    }

    public String getServiceFeePercentageString() {
        // Formats the percentage with "%" as the unit; the false flag is passed straight to the
        // formatter.
        return StringManipulation.formatPriceCurrency(String.valueOf(serviceFeePercentage), "%", false);
    }

    public double getStickerFee() {
        // Unboxes stickerFee, so sticker_fee must have been present in the parsed JSON.
        return stickerFee;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public boolean hasCustomerServiceNum() {
        return Files.getString(CUSTOMER_SERVICE_NUM, null) != null;
    }

    public boolean hasShareOffer() {
        // Requires both that the user holds a promo code and that the server flagged a share
        // offer.
        return User.hasPromoCode() && hasShareOffer;
    }

    public boolean hasTariffUrl() {
        return this.osloTariffUrl != null;
    }

    public boolean isStickerRequiredInCountry() {
        return stickerRequiredInCountry;
    }

    public void setCustomerServiceNum(String customerServiceNum) {
        Files.setString(CUSTOMER_SERVICE_NUM, customerServiceNum);
    }

    public boolean supportsFineCancellation() {
        return supportFineCancellation;
    }

    public boolean supportsPersonalEmailInvoice() {
        return paymentMethods.contains(PERSONAL_EMAIL_INVOICE);
    }

    public boolean usePromoForBalance() {
        // Uses the parsed type, so promo_code_discount_type must have been present.
        return promoCodeDiscountType.equals(ADD_TO_BALANCE);
    }

    /**
     * The overloads taking a type ignore the parsed field and test only their argument.
     */
    public boolean usePromoForBalance(String promoCodeDiscountType) {
        return promoCodeDiscountType.equals(ADD_TO_BALANCE);
    }

    public boolean usePromoForFirstParking() {
        return promoCodeDiscountType.equals(FIRST_PARKING);
    }

    public boolean usePromoForFirstParking(String promoCodeDiscountType) {
        return promoCodeDiscountType.equals(FIRST_PARKING);
    }
}

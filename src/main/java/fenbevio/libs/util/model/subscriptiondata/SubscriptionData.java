package fenbevio.libs.util.model.subscriptiondata;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson model of a subscription. Its fields are matched by their JSON names only, so renaming a
 * Java field does not change the mapping.
 */
public class SubscriptionData {

    @SerializedName("alert_message")
    private String alertMessage;
    @SerializedName("charging_price")
    private String chargingPrice;
    @SerializedName("currency")
    private String currency;
    /**
     * A boxed Boolean, so it stays null when "has_terms" is absent. Unboxing it without a check
     * throws.
     */
    @SerializedName("has_terms")
    private Boolean hasTerms;
    @SerializedName("payment_card")
    private PaymentCardSubscription paymentCard;
    @SerializedName("pending_permit_id")
    private String pendingPermitId;
    @SerializedName("permit_id")
    private String permitId;
    /**
     * The JSON key is "permit_name" but the field is exposed as title. Renaming it on the Java
     * side must keep this annotation.
     */
    @SerializedName("permit_name")
    private String title;
    @SerializedName("permit_price")
    private String permitPrice;
    @SerializedName("permit_type")
    private String permitType;
    /**
     * Maps "price_starting" under a date-like Java name. It is kept as a raw string.
     */
    @SerializedName("price_starting")
    private String priceStartingDate;
    /**
     * Gson leaves this null when the key is missing. It is not replaced with an empty list.
     */
    @SerializedName("provider_logo")
    private List<ProviderLogo> providerLogo = null;
    @SerializedName("subscription_valid_to")
    private String subscriptionValidTo;
    @SerializedName("terms")
    private String terms;
    /**
     * Same as providerLogo: null, not empty, when "time_slots" is absent.
     */
    @SerializedName("time_slots")
    private List<TimeSlotsData> timeSlots = null;
    @SerializedName("user_hash")
    private String userHashId;
    @SerializedName("user_permit_subscription_id")
    private String userPermitSubscriptionId;
    @SerializedName("valid_from")
    private String validFromDate;
    @SerializedName("valid_to")
    private String validToDate;
    @SerializedName("zone_name")
    private String zoneName;

    /**
     * It parses subscription data parameters.
     * @param data JSON array string
     * @return list of parsed subscription data, or null if parsing fails
     */
    public static ArrayList<SubscriptionData> getSubscriptionData(String data){
        // A new Gson is built on every call with default settings. Fields marked @Expose in
        // subclasses are therefore still read without that filter.
        Gson gson = new Gson();
        ArrayList<SubscriptionData> subscriptionDataList;
        try{
            // Always builds base SubscriptionData objects. Subclass fields such as those of
            // ParkingSubscriptionData are dropped.
            SubscriptionData[] datas = gson.fromJson(data, SubscriptionData[].class);
            // The list is copied into a modifiable ArrayList, so callers may add to it or remove
            // from it.
            subscriptionDataList = new ArrayList<>(Arrays.asList(datas));
        }
        catch (Exception e){
            e.printStackTrace();
            subscriptionDataList = null;
        }
        // A null or empty input string makes fromJson return null. Arrays.asList then throws,
        // which the catch above turns into a null result.
        return subscriptionDataList;
    }

    /**
     * Alert message getter
     * @return alert message
     */
    public String getAlertMessage() {
        return alertMessage;
    }

    /**
     * Charging price getter
     * @return Charging Price in String
     */
    public String getChargingPrice() {
        return chargingPrice;
    }

    /**
     * Currency getter
     * @return currency in string
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Has terms getter
     * @return Boolean value
     */
    public Boolean getHasTerms() {
        return hasTerms;
    }

    /**
     * Payment card getter
     * @return payment card subscription model
     */
    public PaymentCardSubscription getPaymentCard() {
        return paymentCard;
    }

    /**
     * Pending permit id
     * @return pending permit id
     */
    public String getPendingPermitId() {
        return pendingPermitId;
    }

    /**
     * Subscription permit id
     * @return permit id
     */
    public String getPermitId() {
        return permitId;
    }

    /**
     * Permit Price
     * @return permit Price
     */
    public String getPermitPrice() {
        return permitPrice;
    }

    /**
     * Permit type
     * @return permit type
     */
    public String getPermitType() {
        return permitType;
    }

    /**
     * Price starting
     * @return price starting
     */
    public String getPriceStartingDate() {
        return priceStartingDate;
    }

    /**
     * Provider logo
     * @return list of provider logos
     */
    public List<ProviderLogo> getProviderLogo() {
        return providerLogo;
    }

    /**
     * Subscription valid to
     * @return subscription valid to
     */
    public String getSubscriptionValidTo() {
        return subscriptionValidTo;
    }

    /**
     * Term getter
     * @return Term String
     */
    public String getTerms() {
        return terms;
    }

    /**
     * Time slots data
     * @return list of time slots
     */
    public List<TimeSlotsData> getTimeSlots() {
        return timeSlots;
    }

    /**
     * subscription title
     * @return subscription title
     */
    public String getTitle() {
        return title;
    }

    /**
     * User Hash Id
     * @return user Hash Id
     */
    public String getUserHashId() {
        return userHashId;
    }

    /**
     * User permit subscription id
     * @return user permit subscription id
     */
    public String getUserPermitSubscriptionId() {
        return userPermitSubscriptionId;
    }

    /**
     * Valid from date
     * @return valid from date
     */
    public String getValidFromDate() {
        return validFromDate;
    }

    /**
     * Valid till date
     * @return valid till date
     */
    public String getValidToDate() {
        return validToDate;
    }

    /**
     * Zone Name
     * @return zone name
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     * Alert message setter
     * @param alertMessage alert message
     */
    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    /**
     * Charging price setter
     * @param chargingPrice charging price
     */
    public void setChargingPrice(String chargingPrice) {
        this.chargingPrice = chargingPrice;
    }

    /**
     * Currency setter
     * @param currency currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Has terms setter
     * @param hasTerms Has Terms
     */
    public void setHasTerms(Boolean hasTerms) {
        this.hasTerms = hasTerms;
    }

    /**
     * Payment card setter
     * @param paymentCard payment card
     */
    public void setPaymentCard(PaymentCardSubscription paymentCard) {
        this.paymentCard = paymentCard;
    }

    /**
     * Pending permit id setter
     * @param pendingPermitId pending permit id
     */
    public void setPendingPermitId(String pendingPermitId) {
        this.pendingPermitId = pendingPermitId;
    }

    /**
     * Permit id setter
     * @param permitId permit id
     */
    public void setPermitId(String permitId) {
        this.permitId = permitId;
    }

    /**
     * Permit price setter
     * @param permitPrice permit price
     */
    public void setPermitPrice(String permitPrice) {
        this.permitPrice = permitPrice;
    }

    /**
     * Permit type setter
     * @param permitType permit type
     */
    public void setPermitType(String permitType) {
        this.permitType = permitType;
    }

    /**
     * price starting date setter
     * @param priceStartingDate price starting date
     */
    public void setPriceStartingDate(String priceStartingDate) {
        this.priceStartingDate = priceStartingDate;
    }

    /**
     * Provider logo setter
     * @param providerLogo provider logo
     */
    public void setProviderLogo(List<ProviderLogo> providerLogo) {
        this.providerLogo = providerLogo;
    }

    /**
     * subscription valid to setter
     * @param subscriptionValidTo subscription valid to
     */
    public void setSubscriptionValidTo(String subscriptionValidTo) {
        this.subscriptionValidTo = subscriptionValidTo;
    }

    /**
     * Terms setter
     * @param terms terms
     */
    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Time slot setter
     * @param timeSlots Time Slot
     */
    public void setTimeSlots(List<TimeSlotsData> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * Title setter
     * @param title title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * User Hash id setter
     * @param userHashId user hash id
     */
    public void setUserHashId(String userHashId) {
        this.userHashId = userHashId;
    }

    /**
     * Setting user permit subscription id
     * @param userPermitSubscriptionId user permit subscription Id
     */
    public void setUserPermitSubscriptionId(String userPermitSubscriptionId) {
        this.userPermitSubscriptionId = userPermitSubscriptionId;
    }

    /**
     * Setting Valid From Date
     * @param validFromDate Valid from date
     */
    public void setValidFromDate(String validFromDate) {
        this.validFromDate = validFromDate;
    }

    /**
     * Setting validTo date
     * @param validToDate valid To date
     */
    public void setValidToDate(String validToDate) {
        this.validToDate = validToDate;
    }

    /**
     * Setting Zone name
     * @param zoneName zone name
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}

/*
 * Holds one parking receipt that Gson reads from and writes to JSON, with each field bound to a
 * snake_case key by its SerializedName. getData and getReceiptDataJson convert between the object
 * and a JSON string, and on a thrown error they return an empty object or an empty string instead.
 * Apart from plain getters and setters, getTipsObjectsList turns the raw tip option values into
 * Tip objects that carry this receipt's currency.
 */
package fenbevio.libs.parkingcontrols.receipt;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;

import fenbevio.libs.parkingcontrols.tipselector.Tip;

public class ReceiptData {

    /**
     * BigDecimal fields keep amounts exactly as parsed, not as doubles.
     */
    @Expose
    @SerializedName("balance")
    private BigDecimal balance;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("end_time")
    private String endTime;
    /**
     * Kept as a String, unlike the other prices, and the presenter passes it on unchanged.
     */
    @Expose
    @SerializedName("fixed_service_price")
    private String fixedServicePrice;
    /**
     * Kept as Object because this payload's shape can vary; the presenter only uses it when Gson
     * read it as a list.
     */
    @Expose
    @SerializedName("free_parking_time")
    private Object freeParkingTime;
    /**
     * Stored as text; the presenter treats only "1", case ignored, as a discount parking.
     */
    @Expose
    @SerializedName("is_discount_parking")
    private String isDiscountParking;
    /**
     * Primitive booleans are false when the key is missing, while the boxed Boolean fields stay
     * null.
     */
    @Expose
    @SerializedName("is_permit_parking")
    private boolean isPermitParking;
    @Expose
    @SerializedName("supports_tip")
    private boolean isTipsSupported;
    @Expose
    @SerializedName("normal_stop")
    private Boolean normalStop;
    @Expose
    @SerializedName("parking_id")
    private String parkingId;
    /**
     * It lacks the Expose annotation that the other fields carry. That only matters to a Gson set
     * to exclude unexposed fields, so the plain Gson in getData and getReceiptDataJson reads and
     * writes it like the rest.
     */
    @SerializedName("parking_id_hash")
    private String parkingIdHash;
    @Expose
    @SerializedName("parking_price")
    private BigDecimal parkingPrice;
    @Expose
    @SerializedName("provider_id")
    private String providerId;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("result")
    private Boolean result;
    @Expose
    @SerializedName("service_fee_percentage")
    private BigDecimal serviceFeePercentage;
    @Expose
    @SerializedName("service_price")
    private BigDecimal servicePrice;
    @Expose
    @SerializedName("show_breakdown")
    private Boolean showBreakdown;
    @Expose
    @SerializedName("show_parking_radar_msg")
    private Boolean showParkingRadarMsg;
    @Expose
    @SerializedName("used_special_deal_amount")
    private BigDecimal specialDealAmount;
    /**
     * Defaults to false: a missing key keeps this value, but an explicit JSON null replaces it
     * with null.
     */
    @Expose
    @SerializedName("is_special_deal_parking")
    private Boolean isSpecialDealParking = false;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    /**
     * A raw list, so Gson fills it with whatever the JSON holds. A number arrives as a Double, so
     * 2 becomes 2.0, and a string arrives as a String.
     */
    @Expose
    @SerializedName("tip_options")
    public ArrayList tipsOptionsList;
    /**
     * Also bound to JSON, but getTipsObjectsList replaces it with a new list on each call.
     */
    @Expose
    @SerializedName("tips_list")
    public ArrayList<Tip> tipsList;
    @Expose
    @SerializedName("total_price")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("total_time")
    private String totalTime;
    @Expose
    @SerializedName("zone_id_hash")
    private String zoneIdHash;

    /**
     * Starts from an empty instance so that a throwing parse still returns an object; Gson returns
     * null for null or empty input without throwing, and that null is passed straight back.
     */
    public static ReceiptData getData(String receiptDataJson) {
        Gson gson = new Gson();

        ReceiptData receiptData = new ReceiptData();

        try {
            receiptData = gson.fromJson(receiptDataJson, ReceiptData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return receiptData;
    }

    /**
     * Returns an empty string if Gson throws while writing; a null receipt is written as the text
     * null.
     */
    public static String getReceiptDataJson(ReceiptData receiptData) {
        Gson gson = new Gson();

        String receiptDataJson = "";

        try {
            receiptDataJson = gson.toJson(receiptData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return receiptDataJson;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFixedServicePrice() {
        return fixedServicePrice;
    }

    /**
     * Returned unchanged; its runtime type follows the JSON shape, so a JSON array arrives as a
     * List whose objects are Maps.
     */
    public Object getFreeParkingTime() {
        return freeParkingTime;
    }

    public String getIsDiscountParking() {
        return isDiscountParking;
    }

    public Boolean getNormalStop() {
        return normalStop;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingIdHash() {
        return parkingIdHash;
    }

    public BigDecimal getParkingPrice() {
        return parkingPrice;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public Boolean getResult() {
        return result;
    }

    public BigDecimal getServiceFeePercentage() {
        return serviceFeePercentage;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public Boolean getShowBreakdown() {
        return showBreakdown;
    }

    public Boolean getShowParkingRadarMsg() {
        return showParkingRadarMsg;
    }

    public BigDecimal getSpecialDealAmount() {
        return specialDealAmount;
    }

    public Boolean getSpecialDealParking() {
        return isSpecialDealParking;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Rebuilds tipsList on every call from tipsOptionsList, skipping null entries and entries
     * whose text is empty, and makes each kept value a Tip with this receipt's currency. For
     * example, options [2, "", null, "5"] give two Tips with the texts "2.0" and "5".
     */
    public ArrayList<Tip> getTipsObjectsList() {
        tipsList = new ArrayList<>();
        for (int i = 0; i < tipsOptionsList.size(); i++) {
            if (tipsOptionsList.get(i) != null && !tipsOptionsList.get(i).toString().isEmpty()) {
                tipsList.add(new Tip(tipsOptionsList.get(i).toString(), getCurrency()));
            }
        }
        return tipsList;
    }

    /**
     * Returns the raw option values, not the Tip objects.
     */
    public ArrayList getTipsOptionsList() {
        return tipsOptionsList;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getZoneIdHash() {
        return zoneIdHash;
    }

    public boolean isPermitParking() {
        return isPermitParking;
    }

    public boolean isTipsSupported() {
        return isTipsSupported;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFixedServicePrice(String fixedServicePrice) {
        this.fixedServicePrice = fixedServicePrice;
    }

    public void setFreeParkingTime(Object freeParkingTime) {
        this.freeParkingTime = freeParkingTime;
    }

    public void setIsDiscountParking(String isDiscountParking) {
        this.isDiscountParking = isDiscountParking;
    }

    public void setNormalStop(Boolean normalStop) {
        this.normalStop = normalStop;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingIdHash(String parkingIdHash) {
        this.parkingIdHash = parkingIdHash;
    }

    public void setParkingPrice(BigDecimal parkingPrice) {
        this.parkingPrice = parkingPrice;
    }

    /**
     * This setter and the other setters for fields with the is prefix assign without this.,
     * because the parameter names drop that prefix and nothing shadows the field.
     */
    public void setPermitParking(boolean permitParking) {
        isPermitParking = permitParking;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setServiceFeePercentage(BigDecimal serviceFeePercentage) {
        this.serviceFeePercentage = serviceFeePercentage;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setShowBreakdown(Boolean showBreakdown) {
        this.showBreakdown = showBreakdown;
    }

    public void setShowParkingRadarMsg(Boolean showParkingRadarMsg) {
        this.showParkingRadarMsg = showParkingRadarMsg;
    }

    public void setSpecialDealAmount(BigDecimal specialDealAmount) {
        this.specialDealAmount = specialDealAmount;
    }

    public void setSpecialDealParking(Boolean specialDealParking) {
        isSpecialDealParking = specialDealParking;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTipsOptionsList(ArrayList tipsOptionsList) {
        this.tipsOptionsList = tipsOptionsList;
    }

    public void setTipsSupported(boolean tipsSupported) {
        isTipsSupported = tipsSupported;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setZoneIdHash(String zoneIdHash) {
        this.zoneIdHash = zoneIdHash;
    }
}

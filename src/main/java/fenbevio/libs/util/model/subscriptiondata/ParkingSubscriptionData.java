package fenbevio.libs.util.model.subscriptiondata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a parking subscription. It adds permit, provider and car fields on top of
 * SubscriptionData.
 */
public class ParkingSubscriptionData extends SubscriptionData{

    /**
     * Gson leaves the list null when "car_num" is missing from the JSON.
     */
    @SerializedName("car_num")
    @Expose
    private List<String> carNum = null;
    @SerializedName("parking_permit_id")
    @Expose
    private String parkingPermitId;
    @SerializedName("parking_permit_type")
    @Expose
    private String parkingPermitType;
    @SerializedName("permit_code")
    @Expose
    private String permitCode;
    @SerializedName("provider_id")
    @Expose
    private String providerId;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("purchased_on")
    @Expose
    private String purchasedOn;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;
    /**
     * Parsed as a number of days. It defaults to 0 when absent, so a missing field cannot be told
     * apart from a period of zero.
     */
    @SerializedName("user_cancel_period_days")
    @Expose
    private double userCancelPeriodDays;
    /**
     * Kept as the raw string from the server. No date parsing is done here.
     */
    @SerializedName("user_permit_subscription_valid_to")
    @Expose
    private String userPermitSubscriptionValidTo;

    /**
     * Car Num getter
     * @return car num
     */
    public List<String> getCarNum() {
        // May be null; callers must check before iterating.
        return carNum;
    }

    /**
     * Parking permit id getter
     * @return parking permit id
     */
    public String getParkingPermitId() {
        return parkingPermitId;
    }

    /**
     * Parking permit type getter
     * @return parking permit type
     */
    public String getParkingPermitType() {
        return parkingPermitType;
    }

    /**
     * Permit Code getter
     * @return permit code
     */
    public String getPermitCode() {
        return permitCode;
    }

    /**
     * Provider Id getter
     * @return provider id
     */
    public String getProviderId() {
        return providerId;
    }

    /**
     * Provider name getter
     * @return provider name
     */
    public String getProviderName() {
        return providerName;
    }

    /**
     * Purchased on getter
     * @return purchased on
     */
    public String getPurchasedOn() {
        return purchasedOn;
    }

    /**
     * subscription Id getter
     * @return subscription id
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * User cancel period getter
     * @return user cancel period in double
     */
    public double getUserCancelPeriodDays() {
        return userCancelPeriodDays;
    }

    /**
     * User permit subscription valid to getter
     * @return user permit subscription valid to
     */
    public String getUserPermitSubscriptionValidTo() {
        return userPermitSubscriptionValidTo;
    }

    /**
     * Car Num setter
     * @param carNum CarNum
     */
    public void setCarNum(List<String> carNum) {
        this.carNum = carNum;
    }

    /**
     * parking permit id setter
     * @param parkingPermitId parking permit id
     */
    public void setParkingPermitId(String parkingPermitId) {
        this.parkingPermitId = parkingPermitId;
    }

    /**
     * parking permit type setter
     * @param parkingPermitType parking permit type
     */
    public void setParkingPermitType(String parkingPermitType) {
        this.parkingPermitType = parkingPermitType;
    }

    /**
     * permit code setter
     * @param permitCode permit code
     */
    public void setPermitCode(String permitCode) {
        this.permitCode = permitCode;
    }

    /**
     * Provider Id setter
     * @param providerId provider Id
     */
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Provider name setter
     * @param providerName provider name
     */
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Purchased on setter
     * @param purchasedOn purchased on
     */
    public void setPurchasedOn(String purchasedOn) {
        this.purchasedOn = purchasedOn;
    }

    /**
     * Subscription Id Setter
     * @param subscriptionId subscription id
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * User cancel period days setter
     * @param userCancelPeriodDays user cancel period in double
     */
    public void setUserCancelPeriodDays(double userCancelPeriodDays) {
        this.userCancelPeriodDays = userCancelPeriodDays;
    }

    /**
     * User permit subscription valid to setter
     * @param userPermitSubscriptionValidTo user permit subscription valid to
     */
    public void setUserPermitSubscriptionValidTo(String userPermitSubscriptionValidTo) {
        this.userPermitSubscriptionValidTo = userPermitSubscriptionValidTo;
    }

}

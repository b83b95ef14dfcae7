/*
 * Carries the settings for a payment-card screen: title, price text, the accepted service type and
 * a price. It also holds either subscription ids plus user id, or parking and zone ids plus car
 * number. The same object travels two ways: as JSON through Gson, using the SerializedName keys,
 * and between Android components through Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package fenbevio.libs.payment.addpayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PaymentCardFragmentData implements Parcelable {

    /**
     * Possible values for acceptingServiceType; nothing in this class checks the field against
     * them.
     */
    public static final String SERVICE_TYPE_VALET_PARKING = "service_type_valet_parking";
    public static final String SERVICE_TYPE_SUBSCRIPTION_NEW_TERMS = "service_type_subscription_new_terms";
    public static final String SERVICE_TYPE_SUBSCRIPTION = "service_type_subscription";

    /**
     * The JSON read and written here uses these keys, not the Java field names.
     */
    @SerializedName("fragment_title")
    private String fragmentTitle;
    @SerializedName("fragment_price_info")
    private String fragmentPriceInfo;
    @SerializedName("accepting_service_type")
    private String acceptingServiceType;
    @SerializedName("pending_subscription_id")
    private String pendingSubscriptionId;
    @SerializedName("user_permit_subscription_id")
    private String userPermitSubscriptionId;
    @SerializedName("parking_id")
    private String parkingId;
    @SerializedName("parking_id_hash")
    private String parkingIdHash;
    @SerializedName("zone_id_hash")
    private String zoneIdHash;
    @SerializedName("car_num")
    private String carNum;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("price")
    private String price;


    /**
     * Leaves every field null; getPaymentCardFragmentData returns such an instance when parsing
     * throws.
     */
    public PaymentCardFragmentData() {
        //empty constructor
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. A change to one
     * list must be mirrored in the other, or values land in the wrong fields. Null fields come
     * back as null, because writeString records them.
     */
    protected PaymentCardFragmentData(Parcel in) {
        fragmentTitle = in.readString();
        fragmentPriceInfo = in.readString();
        acceptingServiceType = in.readString();
        pendingSubscriptionId = in.readString();
        userPermitSubscriptionId = in.readString();
        parkingId = in.readString();
        parkingIdHash = in.readString();
        zoneIdHash = in.readString();
        carNum = in.readString();
        userId = in.readString();
        price = in.readString();
    }

    /**
     * Seven-argument form that fills the subscription ids and user id; parkingId, parkingIdHash,
     * zoneIdHash and carNum stay null. acceptingServiceType is third here but first in the
     * eight-argument form. Both take only Strings, so the compiler catches a wrong argument count
     * but not a swapped argument.
     */
    public PaymentCardFragmentData(String fragmentTitle, String fragmentPriceInfo, String acceptingServiceType, String pendingSubscriptionId, String userPermitSubscriptionId, String userId, String price) {
        this.fragmentTitle = fragmentTitle;
        this.fragmentPriceInfo = fragmentPriceInfo;
        this.acceptingServiceType = acceptingServiceType;
        this.pendingSubscriptionId = pendingSubscriptionId;
        this.userPermitSubscriptionId = userPermitSubscriptionId;
        this.userId = userId;
        this.price = price;
    }

    /**
     * Eight-argument form that fills parking id, parking and zone hashes and car number, leaving
     * pendingSubscriptionId, userPermitSubscriptionId and userId null.
     */
    public PaymentCardFragmentData(String acceptingServiceType, String fragmentTitle, String fragmentPriceInfo, String parkingId, String parkingIdHash, String zoneIdHash, String carNum, String price) {
        this.acceptingServiceType = acceptingServiceType;
        this.fragmentTitle = fragmentTitle;
        this.fragmentPriceInfo = fragmentPriceInfo;
        this.parkingId = parkingId;
        this.parkingIdHash = parkingIdHash;
        this.zoneIdHash = zoneIdHash;
        this.carNum = carNum;
        this.price = price;
    }

    /**
     * Returns the empty instance only when Gson throws, for example on malformed JSON. A null or
     * empty string makes Gson return null, which replaces it, so callers can still receive null.
     * Keys absent from the JSON leave their fields null.
     */
    public static PaymentCardFragmentData getPaymentCardFragmentData(String data){
        Gson gson = new Gson();
        PaymentCardFragmentData fragmentData = new PaymentCardFragmentData();
        try {
            fragmentData = gson.fromJson(data, PaymentCardFragmentData.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        return fragmentData;
    }

    /**
     * Gson omits null fields by default, so an object built with the parking constructor
     * serializes without the pending_subscription_id, user_permit_subscription_id and user_id
     * keys. Returns an empty string if serialization throws.
     */
    public static String getPaymentCardFragmentDataJson(PaymentCardFragmentData data){
        Gson gson = new Gson();
        String json;
        try {
            json = gson.toJson(data);
        } catch (Exception e){
            e.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * Parcelable requires this static field; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<PaymentCardFragmentData> CREATOR = new Creator<PaymentCardFragmentData>() {
        @Override
        public PaymentCardFragmentData createFromParcel(Parcel in) {
            return new PaymentCardFragmentData(in);
        }

        @Override
        public PaymentCardFragmentData[] newArray(int size) {
            return new PaymentCardFragmentData[size];
        }
    };

    public String getAcceptingServiceType() {
        return acceptingServiceType;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getFragmentPriceInfo() {
        return fragmentPriceInfo;
    }

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingIdHash() {
        return parkingIdHash;
    }

    public String getPendingSubscriptionId() {
        return pendingSubscriptionId;
    }

    public String getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPermitSubscriptionId() {
        return userPermitSubscriptionId;
    }

    public String getZoneIdHash() {
        return zoneIdHash;
    }

    public void setAcceptingServiceType(String acceptingServiceType) {
        this.acceptingServiceType = acceptingServiceType;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setFragmentPriceInfo(String fragmentPriceInfo) {
        this.fragmentPriceInfo = fragmentPriceInfo;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingIdHash(String parkingIdHash) {
        this.parkingIdHash = parkingIdHash;
    }

    public void setPendingSubscriptionId(String pendingSubscriptionId) {
        this.pendingSubscriptionId = pendingSubscriptionId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPermitSubscriptionId(String userPermitSubscriptionId) {
        this.userPermitSubscriptionId = userPermitSubscriptionId;
    }

    public void setZoneIdHash(String zoneIdHash) {
        this.zoneIdHash = zoneIdHash;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor.
        dest.writeString(fragmentTitle);
        dest.writeString(fragmentPriceInfo);
        dest.writeString(acceptingServiceType);
        dest.writeString(pendingSubscriptionId);
        dest.writeString(userPermitSubscriptionId);
        dest.writeString(parkingId);
        dest.writeString(parkingIdHash);
        dest.writeString(zoneIdHash);
        dest.writeString(carNum);
        dest.writeString(userId);
        dest.writeString(price);
    }
}

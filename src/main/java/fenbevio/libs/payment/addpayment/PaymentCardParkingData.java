/*
 * Read-only model of parking details, filled only by Gson through getParkingData. There are no
 * setters or constructors, so values cannot change after parsing. Unlike PaymentCardFragmentData,
 * it is not Parcelable.
 */
package fenbevio.libs.payment.addpayment;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PaymentCardParkingData {
    @SerializedName("car_num")
    private String carNum;
    @SerializedName("zone_id_hash")
    private String zoneIdHash;
    @SerializedName("parking_id_hash")
    private String parkingIdHash;
    @SerializedName("parking_id")
    private String parkingId;
    @SerializedName("zone_id")
    private String zoneId;
    @SerializedName("zone")
    private String zone;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("total_price_before_discount")
    private String totalPriceBeforeDiscount;
    @SerializedName("currency")
    private String currency;
    /**
     * A Long rather than long, so a missing end_time_utc key stays null instead of becoming 0.
     */
    @SerializedName("end_time_utc")
    private Long endTimeUtc;
    @SerializedName("discount_amount")
    private String discountAmount;
    /**
     * Kept as the raw string from JSON rather than converted to a boolean.
     */
    @SerializedName("is_discount_parking")
    private String isDiscountParking;

    /**
     * Malformed JSON makes Gson throw, and this yields an instance with every field null. A null
     * or empty string instead makes Gson return null, so the result can be null.
     */
    public static PaymentCardParkingData getParkingData(String data) {
        Gson gson = new Gson();
        PaymentCardParkingData fragmentData = new PaymentCardParkingData();
        try {
            fragmentData = gson.fromJson(data, PaymentCardParkingData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentData;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public Long getEndTimeUtc() {
        return endTimeUtc;
    }

    public String getIsDiscountParking() {
        return isDiscountParking;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingIdHash() {
        return parkingIdHash;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceBeforeDiscount() {
        return totalPriceBeforeDiscount;
    }

    public String getZone() {
        return zone;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneIdHash() {
        return zoneIdHash;
    }
}

/*
 * Holds one parking permit, filled either from a backend JSON object or from a
 * ParkingSubscriptionData, and offers its fields, an expiry check and localized title and subtitle
 * text. The JSON constructor sets only fields whose keys are present, so any absent key leaves its
 * field null; the subscription-data constructor fills a smaller set. isValid() and the title
 * methods read validTo and permitType, so their results depend on which constructor filled the
 * object.
 */
package fenbevio.libs.user;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.util.model.subscriptiondata.ParkingSubscriptionData;

public class ParkingPermit{

    public static final String PERMIT_ID = "parking_permit_id";
    private static final String PROVIDER_ID = "provider_id";
    public static final String PERMIT_TYPE = "parking_permit_type";
    public static final String VALID_FROM = "valid_from";
    public static final String VALID_TO = "valid_to";
    public static final String PURCHASED_ON = "purchased_on";
    private static final String CAR_NUMBER = "car_num";
    private static final String PERMIT_CODE = "permit_code";

    private String permitId;
    private String providerId;
    private String permitType;
    private String validFrom;
    private String validTo;
    private String purchasedOn;
    private List<String> carPermittedList;
    private String permitCode;

    private String providerName;
    private String alertMessage;
    private String subscriptionId;
    private String zoneName;
    private String versionParkingPermitId;
    private String versonNewParkingPermitId;
    /**
     * Set only by the ParkingSubscriptionData constructor and read by nothing in this class.
     */
    private String permitIdHash;


    public ParkingPermit(JSONObject jObject) throws JSONException{
        if (jObject.has(PERMIT_ID))
            this.permitId = jObject.optString(PERMIT_ID);

        if (jObject.has("provider_name")) {
            this.providerName = jObject.getString("provider_name");
        }

        if (jObject.has(PROVIDER_ID)) {
            this.providerId = jObject.getString(PROVIDER_ID);
        }

        // parking_permit_type wins when both keys are present; permit_type is only the fallback.
        if (jObject.has(PERMIT_TYPE)) {
            this.permitType = jObject.getString(PERMIT_TYPE);
        } else if (jObject.has("permit_type")) {
            this.permitType = jObject.getString("permit_type");
        }

        if (jObject.has(VALID_FROM)) {
            this.validFrom = jObject.getString(VALID_FROM);
        }

        if (jObject.has(VALID_TO)) {
            this.validTo = jObject.getString(VALID_TO);
        }

        if (jObject.has(PURCHASED_ON)) {
            this.purchasedOn = jObject.getString(PURCHASED_ON);
        }

        // car_num is read only when it is a JSON array; any other value leaves the list null
        // rather than empty. Each element is taken as a string through optString.
        if (jObject.has(CAR_NUMBER) && jObject.opt(CAR_NUMBER) instanceof JSONArray){
            this.carPermittedList = new ArrayList<String>();
            for (int i = 0; i < jObject.optJSONArray(CAR_NUMBER).length(); i++)
                this.carPermittedList.add(jObject.optJSONArray(CAR_NUMBER).optString(i));
        }

        if (jObject.has(PERMIT_CODE))
            setPermitCode(jObject.getString(PERMIT_CODE));

        // Values whose string form is the text "null", as a JSON null can read back through
        // getString, are skipped so the field stays null. The same guard is repeated for the next
        // four keys.
        if (jObject.has("alert_message") && (jObject.getString("alert_message") != null) && !jObject.optString("alert_message").equals("null")) {
            this.alertMessage = jObject.getString("alert_message");
        }

        if (jObject.has("subscription_id") && (jObject.getString("subscription_id") != null) && !jObject.optString("subscription_id").equals("null")) {
            this.subscriptionId = jObject.getString("subscription_id");
        }

        if (jObject.has("zone_name") && (jObject.getString("zone_name") != null) && !jObject.optString("zone_name").equals("null")) {
            this.zoneName = jObject.getString("zone_name");
        }

        if (jObject.has("version_parking_permit_id") && (jObject.getString("version_parking_permit_id") != null) && !jObject.optString("version_parking_permit_id").equals("null")) {
            this.versionParkingPermitId = jObject.getString("version_parking_permit_id");
        }

        if (jObject.has("version_new_parking_permit_id") && (jObject.getString("version_new_parking_permit_id") != null) && !jObject.optString("version_new_parking_permit_id").equals("null")) {
            this.versonNewParkingPermitId = jObject.getString("version_new_parking_permit_id");
        }
    }

    /**
     * The permit id goes into permitIdHash, so getPermitId() returns null for permits built this
     * way. providerName, subscriptionId, zoneName and both version ids also stay null.
     */
    public ParkingPermit(ParkingSubscriptionData psd) {
        this.permitIdHash = psd.getPermitId();
        this.providerId = psd.getProviderId();
        // Prefers the parking permit type and falls back to the generic type; if both are null the
        // field stays null.
        if (psd.getParkingPermitType() != null) {
            this.permitType = psd.getParkingPermitType();
        } else if (psd.getPermitType() != null) {
            this.permitType = psd.getPermitType();
        }

        this.validFrom = psd.getValidFromDate();
        this.validTo = psd.getValidToDate();
        this.purchasedOn = psd.getPurchasedOn();

        // A fresh list is built and filled, so later changes to the list returned by getCarNum()
        // do not reach this permit.
        this.carPermittedList = new ArrayList<String>();
        this.carPermittedList.addAll(psd.getCarNum());

        this.permitCode = psd.getPermitCode();
        this.alertMessage = psd.getAlertMessage();
    }

    /**
     * Parses validTo as yyyy-MM-dd HH:mm:ss in the default time zone and returns true only when
     * that moment is strictly after now. A null validTo gives false; an unparseable one gives
     * false after printing the stack trace.
     */
    public boolean isValid(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        if (validTo == null)
            return false;

        try {
            date = sdf.parse(validTo);

            if (date.getTime() > System.currentTimeMillis())
                return true;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public List<String> getCarPermittedList() {
        // Returns the stored list itself, which is null when car_num was absent or not an array.
        return carPermittedList;
    }

    public String getPermitCode() {
        return permitCode;
    }

    public String getPermitId() {
        return permitId;
    }

    public String getPermitSubtitle(Context context) {
        // Any type other than "monthly" (compared case-insensitively), including null, selects the
        // residential subtitle. The chosen text and validTo fill the two slots of the
        // permit_mainsubtitle format.
        String subTitle = context.getString(permitType != null && permitType.equalsIgnoreCase("monthly") ? R.string.monthly_pass_subtitle : R.string.residential_permit_subtitle);
        return String.format(context.getString(R.string.permit_mainsubtitle), subTitle, validTo);
    }

    public String getPermitTitle(Context context) {
        // Uses the same monthly-or-residential choice as the subtitle; only the type title fills
        // the permit_maintitle format.
        String typeTitle = context.getString(permitType != null && permitType.equalsIgnoreCase("monthly") ? R.string.monthly_pass_title : R.string.residential_permit_title);
        return String.format(context.getString(R.string.permit_maintitle), typeTitle);
    }

    public String getPermitType() {
        return permitType;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVersionParkingPermitId() {
        return versionParkingPermitId;
    }

    public String getVersonNewParkingPermitId() {
        return versonNewParkingPermitId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setCarPermittedList(List<String> carPermittedList) {
        // Stores the caller's list as is, without copying.
        this.carPermittedList = carPermittedList;
    }

    public void setPermitCode(String permitCode) {
        this.permitCode = permitCode;
    }

    public void setPermitType(String permitType) {
        this.permitType = permitType;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setVersionParkingPermitId(String versionParkingPermitId) {
        this.versionParkingPermitId = versionParkingPermitId;
    }

    public void setVersonNewParkingPermitId(String versonNewParkingPermitId) {
        this.versonNewParkingPermitId = versonNewParkingPermitId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}

/*
 * Describes one payment card of a given owner kind, filled from a JSON object or, when that object
 * is null, set up as an invoice entry that counts as existing and valid. Two flags, exists and
 * isValid, decide validity together: isValid() needs both, setValid(true) also sets exists, and
 * setDeleted() clears both. The masked PAN, expiry date and type feed the display helpers and the
 * logo lookup. The subscription, check-mark and add-card fields are only set and read through
 * their accessors.
 */
package fenbevio.libs.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCard implements Serializable {

    public enum Owner {
        PERSONAL, BUSINESS, COMPANY
    }

    private static final String HAS_CARD = "has_card";
    private static final String VALID_CARD = "valid_card";
    private static final String CARD_TYPE = "card_type";
    private static final String CARD_MASKED_PAN = "card_masked_pan";
    private static final String CARD_EXPIRY_DATE = "card_expiry_date";

    private boolean exists;
    private boolean isValid;

    /**
     * Decides which of isPersonalCard, isBusinessCard and isCompanyCard is true and whether
     * setCompanyName takes effect; null makes all three false.
     */
    private Owner owner;

    //data
    @Expose
    @SerializedName(CARD_TYPE)
    private String cardType = "";

    @Expose
    @SerializedName(CARD_MASKED_PAN)
    private String cardMaskedPan = "";

    @Expose
    @SerializedName(CARD_EXPIRY_DATE)
    private String cardExpiryDate = "";

    private String subscriptionId = null;
    private boolean isCheck = false;
    private boolean isAddCardItem = false;
    private String subscriptionName = null;
    private String companyName;


    public PaymentCard(JSONObject jObject, Owner owner) {
        this.owner = owner;

        // A null object yields an invoice-type card marked as existing and valid, with empty PAN
        // and expiry.
        if (jObject == null) {
            setTempCard();
            return;
        }

        try {
            if (jObject.has(CARD_TYPE)) {
                this.cardType = jObject.getString(CARD_TYPE);
            }

            if (jObject.has(CARD_MASKED_PAN)) {
                this.cardMaskedPan = jObject.getString(CARD_MASKED_PAN);
            }

            if (jObject.has(CARD_EXPIRY_DATE)) {
                this.cardExpiryDate = jObject.getString(CARD_EXPIRY_DATE);
            }

            if (jObject.has(HAS_CARD)) {
                // An absent key leaves the flag false. A present value that is neither a boolean
                // nor "true"/"false" falls back to true.
                this.exists = jObject.optBoolean(HAS_CARD, true);
            }

            if (jObject.has(VALID_CARD)) {
                this.isValid = jObject.optBoolean(VALID_CARD, true);
            }

        } catch (JSONException e) {
            // Fields read before the failing key keep their values; the rest keep their defaults.
            e.printStackTrace();
        }
    }

    public boolean detailsAreValid() {
        // The expiry check rejects only the literal "0000-00-00"; an empty expiry still passes.
        return !getType().equals("") && !getMaskedPan().equals("") && !getExpiryDate().equals("0000-00-00");
    }

    //getters
    public boolean exists() {
        return exists;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDetailsString() {
        return getMaskedPanShort() + "<br />" + getExpiryDate();
    }

    public String getExpiryDate() {
        return cardExpiryDate;
    }

    public String getExpiryDateShort() {
        // Takes characters 5–6 as the month and 2–3 as the two-digit year of a yyyy-MM-dd style
        // date, giving "Exp: MM/YY". An expiry shorter than 7 characters, such as the empty
        // default, throws StringIndexOutOfBoundsException.
        return "Exp: " + cardExpiryDate.substring(5, 7).concat("/").concat(cardExpiryDate.substring(2, 4));
    }

    public int getLogoId() {
        int imageId = 0;

        // Matching is case-insensitive through toUpperCase; any other type, including the empty
        // default, returns 0.
        switch (getType().toUpperCase()) {
            case "VISA":
                imageId = fenbevio.libs.util.R.drawable.ic_visa_new;
                break;
            case "MASTERCARD":
                imageId = fenbevio.libs.util.R.drawable.ic_mastercard_new;
                break;
            case "JCB":
                imageId = fenbevio.libs.util.R.drawable.ic_jcb_new;
                break;
            case "DISCOVER":
                imageId = fenbevio.libs.util.R.drawable.ic_discovery_new;
                break;
            case "AMEX":
                imageId = fenbevio.libs.util.R.drawable.ic_amex_new;
                break;
            case "DINERS":
                imageId = fenbevio.libs.util.R.drawable.ic_diners_new;
                break;
            case "MAESTRO":
                imageId = fenbevio.libs.util.R.drawable.ic_maestro_new;
                break;
            case "INVOICE":
                imageId = fenbevio.libs.util.R.drawable.ic_invoice_new;
                break;
            case "PERMIT":
                imageId = fenbevio.libs.util.R.drawable.ic_permit;
        }

        return imageId;
    }

    public String getMaskedPan() {
        // Drops the first six characters when there are more than six, so "123456XXXXXX7890"
        // becomes "XXXXXX7890". A null value, or one of six characters or fewer, comes back
        // unchanged.
        return cardMaskedPan != null && cardMaskedPan.length() > 6 ? "" + cardMaskedPan.substring(6) : cardMaskedPan;
    }

    public String getMaskedPanShort() {
        // Keeps the last four characters behind a star, so the same value gives "*7890"; short or
        // null values pass through unchanged.
        return cardMaskedPan != null && cardMaskedPan.length() > 6 ? "*" + cardMaskedPan.substring(cardMaskedPan.length() - 4) : cardMaskedPan;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getType() {
        return cardType;
    }

    public boolean isAddCardItem() {
        return isAddCardItem;
    }

    public boolean isBusinessCard() {
        return owner != null && owner == Owner.BUSINESS;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCompanyCard() {
        return owner != null && owner == Owner.COMPANY;
    }

    public boolean isPersonalCard() {
        return owner != null && owner == Owner.PERSONAL;
    }

    public boolean isValid() {
        return exists() && isValid;
    }

    //setters
    public void setAddCardItem(boolean isAddCardItem) {
        this.isAddCardItem = isAddCardItem;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public void setCardMaskedPan(String cardMaskedPan) {
        this.cardMaskedPan = cardMaskedPan;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setCompanyName(String companyName) {
        // Ignored unless the owner is already COMPANY, so setOwner must be called first.
        if(owner == Owner.COMPANY) {
            this.companyName = companyName;
        }
    }

    public void setDeleted() {
        this.exists = false;
        this.isValid = false;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public void setTempCard() {
        isValid = true;
        exists = true;

        cardType = "INVOICE";
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;

        if(isValid)
            this.exists = true;
    }

}

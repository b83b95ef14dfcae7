package fenbevio.libs.util.model.subscriptiondata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the payment card attached to a subscription.
 */
public class PaymentCardSubscription{

    /**
     * The expiry date is left as an unparsed string.
     */
    @SerializedName("card_expiry_date")
    @Expose
    private String cardExpiryDate;
    /**
     * Holds the masked card number exactly as the server sends it; nothing here masks it further.
     */
    @SerializedName("card_masked_pan")
    @Expose
    private String cardMaskedPan;
    /**
     * The card type is a string. Utility.getLogoId can map it to a logo, ignoring case.
     */
    @SerializedName("card_type")
    @Expose
    private String cardType;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    /**
     * Card expiry date getter
     * @return card expiry date
     */
    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    /**
     * Card masked pan getter
     * @return card masked pan
     */
    public String getCardMaskedPan() {
        return cardMaskedPan;
    }

    /**
     * Card type getter
     * @return card type
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Payment type getter
     * @return payment type
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Card Expiry date setter
     * @param cardExpiryDate card expiry date
     */
    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    /**
     * Card masked pan setter
     * @param cardMaskedPan card masked pan
     */
    public void setCardMaskedPan(String cardMaskedPan) {
        this.cardMaskedPan = cardMaskedPan;
    }

    /**
     * Card type setter
     * @param cardType card type
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Payment type setter
     * @param paymentType payment type
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}

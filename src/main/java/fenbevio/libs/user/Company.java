/*
 * Parses one company record from a JSON object: id, name, postal address, payment method and
 * whether its invoicing is valid. When the payment method is "payment_card", a PaymentCard is
 * built from the same object, tagged as company-owned and given the company name. Empty strings
 * for the name and address fields leave them null, which makes hasAddress false. A JSONException
 * stops parsing at the failing key and leaves the remaining fields at their defaults.
 */
package fenbevio.libs.user;

import org.json.JSONException;
import org.json.JSONObject;

public class Company {

    private final static String NAME = "name";
    private final static String ID = "company_id";
    private final static String ADDRESS = "address";
    private final static String CITY = "city";
    private final static String POSTAL_CODE = "postal_code";
    private static final String PAYMENT_METHOD = "payment_method";
    private static final String INVOICE = "invoice";
    private static final String PAYMENT_CARD = "payment_card";

    private String name;
    private String address;
    private String city;
    private String postalCode;
    private String paymentMethod;
    private int id;
    private boolean invoiceValid;
    private PaymentCard paymentCard;

    public Company(JSONObject obj) {
        try {
            // id stays 0 when the key is missing.
            if (obj.has(ID)) {
                this.id = obj.getInt(ID);
            }
            if (obj.has(ADDRESS)) {
                if(!obj.getString(ADDRESS).isEmpty())
                    this.address = obj.getString(ADDRESS);
            }
            if (obj.has(POSTAL_CODE)) {
                if(!obj.getString(POSTAL_CODE).isEmpty())
                    this.postalCode = obj.getString(POSTAL_CODE);
            }
            if (obj.has(CITY)) {
                if(!obj.getString(CITY).isEmpty())
                    this.city = obj.getString(CITY);
            }
            if (obj.has(NAME)) {
                if(!obj.getString(NAME).isEmpty())
                    this.name = obj.getString(NAME);
            }
            if (obj.has(PAYMENT_METHOD)) {
                this.paymentMethod = obj.getString(PAYMENT_METHOD);
            }
            // True only when an "invoicing" object exists and its "is_valid" is true; a missing
            // key gives false, and an "invoicing" value that is not an object throws, which skips
            // the card step below.
            this.invoiceValid = obj.has("invoicing") && obj.getJSONObject("invoicing").has("is_valid") && obj.getJSONObject("invoicing").getBoolean("is_valid");
            // Must run after paymentMethod and name are parsed, because it compares one and copies
            // the other into the card.
            if(PAYMENT_CARD.equals(paymentMethod)) {
                this.paymentCard = new PaymentCard(obj, PaymentCard.Owner.COMPANY);
                paymentCard.setCompanyName(getName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public boolean hasAddress() {
        // All three parts must be present; getAddressHtml depends on this check.
        return address != null && postalCode != null && city != null;
    }

    public String getAddressHtml() {
        if(hasAddress()) {
            // Lines are joined with HTML breaks, e.g. "A", "B", "C" give "A<br />B<br />C";
            // without a full address the result is "".
            return address + "<br />" + postalCode + "<br />" + city;
        }
        return "";
    }

    public boolean isInvoiceValid() {
        return invoiceValid;
    }

    public boolean isPaymentTypeInvoice() {
        return INVOICE.equals(paymentMethod);
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }
}

/*
 * Turns a User.PaymentType into display data for a payment choice: a name key, a long and a short
 * info text, a drawable id, and a selected flag. Everything is computed once in the constructor
 * from the current User cards and company account. Later changes to those are not reflected until
 * a new instance is built.
 */
package fenbevio.libs.user;

import android.content.Context;

import fenbevio.libs.util.FenbevioResources;

public class PaymentMethod {

    private int paymentMethodImage;
    private String paymentMethodName = "";
    private String paymentMethodInfo = "";
    private String paymentMethodInfoShort = "";
    private User.PaymentType paymentType;
    private Context context;

    /**
     * The only state that can change after construction, through setPaymentMethodSelected.
     */
    private boolean isPaymentMethodSelected;

    public PaymentMethod(Context context, User.PaymentType paymentType, boolean isPaymentMethodSelected) {
        this.context = context;
        this.paymentType = paymentType;
        this.isPaymentMethodSelected = isPaymentMethodSelected;

        initPaymentType();
    }

    private void initPaymentType(){
        // Falls back to the generic company string when there is no company account or its name is
        // null or empty; only the company cases use it.
        String companyName = User.hasCompanyAccount() ? User.getCompany().getName() : "";

        if (companyName == null || companyName.isEmpty())
            companyName = FenbevioResources.get(R.string.company);

        // With no type, every text stays empty and the image stays 0.
        if (paymentType == null)
            return;

        switch (paymentType) {
            case PERSONAL_CARD: {
                paymentMethodName = "personal";
                // Requires User.getPersonalCard() to be non-null for this type. The info reads as
                // the personal_card1 text followed by a value such as "*7890".
                paymentMethodInfo = FenbevioResources.get(R.string.personal_card1) + " " + User.getPersonalCard().getMaskedPanShort();
                paymentMethodInfoShort = "" + User.getPersonalCard().getMaskedPanShort();
                paymentMethodImage = User.getPersonalCard().getLogoId();
                break;
            }

            case BUSINESS_CARD: {
                paymentMethodName = "business";
                // Follows the same pattern with the business card, which must be non-null.
                paymentMethodInfo = FenbevioResources.get(R.string.business_card1) + " " + User.getBusinessCard().getMaskedPanShort();
                paymentMethodInfoShort = "" + User.getBusinessCard().getMaskedPanShort();
                paymentMethodImage = User.getBusinessCard().getLogoId();
                break;
            }

            case PERSONAL_INVOICE: {
                paymentMethodName = "personal";
                paymentMethodInfo = "" + FenbevioResources.get(R.string.personal_invoice);
                paymentMethodInfoShort = FenbevioResources.get(R.string.inv);
                paymentMethodImage = R.drawable.ic_invoice_new;
                break;
            }

            case COMPANY_CARD: {
                paymentMethodName = "company";
                paymentMethodInfo = companyName;
                paymentMethodInfoShort = paymentMethodInfo;
                paymentMethodImage = R.drawable.ic_credit_card_new;
                break;
            }

            case COMPANY_INVOICE: {
                paymentMethodName = "company";
                // The long text is the company name plus the invoice abbreviation; the short text
                // is the name alone.
                paymentMethodInfo = companyName + " " + FenbevioResources.get(R.string.inv);
                paymentMethodInfoShort = companyName;
                paymentMethodImage = fenbevio.libs.util.R.drawable.ic_invoice_new;
                break;
            }

            case PARKING_PERMIT: {
                paymentMethodName = "permit";
                paymentMethodInfo = FenbevioResources.get(R.string.subscription_info_label_name);
                // getPaymentMethodInfo() returns the value just assigned above, so the short and
                // long texts are the same here.
                paymentMethodInfoShort = getPaymentMethodInfo();
                paymentMethodImage = fenbevio.libs.util.R.drawable.ic_permit;
                break;
            }

            // This is the last case, so no break is needed; no image is assigned, so it stays 0.
            case DISC_PARKING: {
                paymentMethodName = "personal";
                paymentMethodInfo = FenbevioResources.get(R.string.disc_parking);
                paymentMethodInfoShort = getPaymentMethodInfo();
            }
        }
    }

    public boolean getIsPaymentMethodSelected() {
        return isPaymentMethodSelected;
    }

    public int getPaymentMethodImage() {
        return paymentMethodImage;
    }

    public String getPaymentMethodInfo() {
        return paymentMethodInfo;
    }

    public String getPaymentMethodInfoShort() {
        return paymentMethodInfoShort;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public User.PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentMethodSelected(boolean isPaymentMethodSelected) { this.isPaymentMethodSelected = isPaymentMethodSelected; }

}

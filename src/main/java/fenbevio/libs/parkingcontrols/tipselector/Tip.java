/*
 * One choice in the receipt's tip selector. Both strings are fixed when it is made; only the
 * checked flag changes, set directly or flipped by switchState.
 */
package fenbevio.libs.parkingcontrols.tipselector;

/**
 * One tip option of the receipt: an amount as the backend sends it and the receipt currency, and
 * whether it is the option picked in the tip selector.
 */
public class Tip {

    private final String amount;
    private final String currency;
    private boolean checked;

    public Tip(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /** The amount followed by the currency, e.g. "2 EUR"; only the amount when no currency is known. */
    public String getTipAmountWithCurrency() {
        // An empty currency counts as none, so amount "2" with currency "" gives "2".
        return currency == null || currency.isEmpty() ? amount : amount + " " + currency;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void switchState() {
        checked = !checked;
    }
}

/*
 * Lets the permit purchase flow tell its caller that a purchase succeeded.
 */
package fenbevio.libs.parkingcontrols.buypermitdialog;

public interface BuyPermitCallback {

    void onPermitPurchaseSuccess();
}

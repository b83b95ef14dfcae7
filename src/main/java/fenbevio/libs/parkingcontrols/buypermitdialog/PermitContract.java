/*
 * Pairs a permit-purchase view and presenter: the presenter's start sets up and fills the view,
 * and the view's confirm action calls buyPermit.
 */
package fenbevio.libs.parkingcontrols.buypermitdialog;

public interface PermitContract {

    interface PermitView {

        void setPresenter(PermitPresenter presenter);
        void init();
        void displayPermitInfo(String zoneName, String price, String permitType, String paymentInfo, String licensePlate);
        void showError(String error);
        void showPurchaseSuccess();
    }

    interface PermitPresenter {

        void start();
        void buyPermit();
    }
}

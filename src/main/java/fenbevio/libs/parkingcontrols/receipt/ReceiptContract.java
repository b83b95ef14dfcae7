package fenbevio.libs.parkingcontrols.receipt;

/**
 * Ties the receipt view to its presenter.
 */
public interface ReceiptContract {

    /**
     * used for connections between the controller view and implementation
     */
    interface View {
        /**
         * All values come already formatted from the presenter; the view only shows them.
         */
        void updateReceiptData(String providerName, String logoUrl, String duration, String myPrice, String normalPrice, boolean showBreakdown, String currency, String serviceFeeAbsolute, boolean showFreeTimes, String[] formattedFreeTime, boolean isDiscount, boolean isSpecialDeal, String usedAmount, boolean showShare, boolean permitParking, boolean free);

        /**
         * tips is true only when tipping is supported, so the view can decide whether to show the
         * tip step next.
         */
        void hideReceipt(boolean tips, ReceiptData receiptData);
    }

    interface Presenter {
        //used to retrieve data in the presenter class
        void start();

        void addComment(String comment);

        void onHideReceipt();
    }

}

/*
 * Turns the receipt JSON passed to the constructor into display strings and flags for a
 * ReceiptContract.View. The constructor parses it and processes it at once, so every field is
 * ready before start pushes them all in one updateReceiptData call. addComment posts a comment for
 * this parking, and a true result in the reply hides the receipt through onHideReceipt, which also
 * says whether tips should be offered.
 */
package fenbevio.libs.parkingcontrols.receipt;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;
import com.melmetor.libs.backendrequest.ConnectionRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

public class ReceiptPresenter implements ReceiptContract.Presenter, ConnectionListener {

    private ReceiptContract.View view;

    private String duration;
    private String myPrice;
    private String normalPrice;
    private boolean isDiscount = false;
    private boolean isSpecialDeal;
    private boolean isZeroPrice;
    private boolean showFreeTimes = false;
    private boolean showBreakdown = false;
    private String[] formattedFreeTime;
    private String fixedServicePrice;
    private String serviceFeeAbsolute;
    private String usedAmount;
    private String logoUrl;
    private String providerName;
    private String currency;

    private boolean isPermitParking;

    private ReceiptData receiptData;

    public ReceiptPresenter(ReceiptContract.View view, String receiptData, String logoUrl) {
        this.view = view;
        this.receiptData = ReceiptData.getData(receiptData);
        this.logoUrl = logoUrl;
        // processReceiptData reads total_price, parking_price, service_price, is_discount_parking,
        // show_breakdown and is_special_deal_parking without null checks, so the receipt JSON must
        // carry them.
        processReceiptData();
    }

    /**
     * Rounds half up to two places, so 12.345 becomes 12.35 and 0 becomes 0.00, then adds the
     * currency.
     */
    private String formatMyPrice(BigDecimal totalPrice, String currency) {

        String numberStr = totalPrice.setScale(2, RoundingMode.HALF_UP).toString();

        // If user paid zero, our total price of parking is also zero
        if (numberStr.equals("0")) {
            numberStr = "0.00";
        }

        return StringManipulation.formatPriceCurrency(numberStr, currency);
    }

    /**
     * Normal price is parking price plus service price, rounded more coarsely the higher the total price is.
     */
    private String formatNormalPrice(BigDecimal totalPrice, BigDecimal parkingPrice, BigDecimal servicePrice, String currency) {

        BigDecimal normalNumber = parkingPrice.add(servicePrice);
        Number number;

        // The tier follows the total paid, not the normal sum. A total of 120 rounds a sum of
        // 119.6 to 120, and a total of 25 rounds 24.56 to 24.6. A total below 10, including zero
        // or negative, keeps two places.
        if (totalPrice.doubleValue() >= 100) {
            number = (int) Math.round(normalNumber.doubleValue());
        } else if (totalPrice.doubleValue() >= 10) {
            number = roundOneDecimal(normalNumber.doubleValue());
        } else if (totalPrice.doubleValue() > 0) {
            number = roundTwoDecimal(normalNumber.doubleValue());
        } else if (totalPrice.doubleValue() == 0) {
            number = roundTwoDecimal(normalNumber.doubleValue());
        } else {
            number = roundTwoDecimal(normalNumber.doubleValue());
        }

        // Doubles print through Double.toString, so 24.5 shows as "24.5" and 5.0 as "5.0", not
        // with two places; only the whole-number tier can produce the bare "0" replaced below.
        String numberStr = number.toString();

        // If user paid zero, our total price of parking is also zero
        if (numberStr.equals("0")) {
            numberStr = "0.00";
        }

        return StringManipulation.formatPriceCurrency(numberStr, currency);
    }

    private String[] getFormattedFreeTime(Object freeParkingObj) throws JSONException, NullPointerException {

        // Only a List, as Gson builds for a JSON array, is read, and its last element is the
        // period shown. Each date keeps the text after its first space, so date then time yields
        // the time. An empty list makes getJSONObject throw JSONException.
        if(freeParkingObj instanceof List){
            JSONArray freeParkingTimeArray = new JSONArray((List<?>) freeParkingObj);
            JSONObject freeParkingTime = freeParkingTimeArray.getJSONObject(freeParkingTimeArray.length() - 1);

            String freeParkingStart = freeParkingTime.getString("start_date");
            String freeParkingEnd = freeParkingTime.getString("end_date");

            String[] freeParking = new String[2];
            freeParking[0] = freeParkingStart.split(" ")[1];
            freeParking[1] = freeParkingEnd.split(" ")[1];
            return freeParking;
        }
        return null;
    }

    private String getStringPrice(BigDecimal totalPrice) {

        String numberStr = totalPrice.setScale(2, RoundingMode.HALF_UP).toString();

        return numberStr;
    }

    private void processReceiptData() {
        providerName = receiptData.getProviderName();
        duration = receiptData.getTotalTime();
        myPrice = formatMyPrice(receiptData.getTotalPrice(), receiptData.getCurrency());
        // Compares the BigDecimal's text, so 0 and 0.00 count as zero while 0.0 or 0.000 do not.
        isZeroPrice = receiptData.getTotalPrice().toString().equals("") || receiptData.getTotalPrice().toString().equals("0") || receiptData.getTotalPrice().toString().equals("0.00");
        normalPrice = formatNormalPrice(receiptData.getTotalPrice(), receiptData.getParkingPrice(), receiptData.getServicePrice(), receiptData.getCurrency());
        isDiscount = receiptData.getIsDiscountParking().equalsIgnoreCase("1");

        // This result is combined with the breakdown flag on the next assignment.
        showFreeTimes = receiptData.getFreeParkingTime() != null && !isDiscount && receiptData.getTotalPrice().doubleValue() != 0;

        showBreakdown = receiptData.getShowBreakdown();

        // The free period shows only when the breakdown is on, there is no discount, a free period
        // exists and the total is non-zero, so a discount parking never shows it.
        showFreeTimes = showBreakdown && (!isDiscount && showFreeTimes);

        fixedServicePrice = receiptData.getFixedServicePrice();
        serviceFeeAbsolute = String.valueOf(receiptData.getServicePrice());

        currency = receiptData.getCurrency();

        // On failure formattedFreeTime stays null and processing continues.
        try {
            formattedFreeTime = getFormattedFreeTime(receiptData.getFreeParkingTime());
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        // The used amount is set only for special deals, as the BigDecimal, a space and the
        // currency, so 3.50 and EUR give "3.50 EUR".
        isSpecialDeal = receiptData.getSpecialDealParking();
        if (isSpecialDeal) {
            this.usedAmount = receiptData.getSpecialDealAmount() + " " + currency;
        }

        isPermitParking = receiptData.isPermitParking();
    }


    private double roundOneDecimal(double d) {
        return Math.round(d * 10.0) / 10.0;
    }

    private double roundTwoDecimal(double d) {

        return Math.round(d * 100.0) / 100.0;
    }

    private boolean tipFeatureEnabled() {
        return receiptData.isTipsSupported();
    }

    /**
     * used to retrieve data in the presenter class
     */
    @Override
    public void start() {
        // Sharing is offered while the user has recruited fewer than five friends; the last
        // argument is the zero-price flag.
        view.updateReceiptData(providerName, logoUrl, duration, myPrice, normalPrice, showBreakdown, currency, serviceFeeAbsolute, showFreeTimes, formattedFreeTime, isDiscount, isSpecialDeal, usedAmount, User.getRecruitedFriends() < 5, isPermitParking, isZeroPrice);
    }

    @Override
    public void addComment(String comment) {

        String url = Urls.ADD_COMMENT;
        FenbevioHttpParameters parameters = new FenbevioHttpParameters(url);
        parameters.basics();

        parameters.add("comment", comment);
        parameters.add("parking_id", receiptData.getParkingId());

        new BackendRequest(parameters, this, true);
    }

    @Override
    public void onHideReceipt() {
        view.hideReceipt(tipFeatureEnabled() && receiptData != null, receiptData);
    }

    @Override
    public void onConnection(JSONObject responseData, ConnectionRunner connectionRunner) {
        // A reply without result, or with a false result, leaves the receipt shown, and onFailed
        // does nothing.
        if (responseData.has("result") && responseData.optBoolean("result")) {
            onHideReceipt();
        }
    }

    @Override
    public void onFailed(ConnectionRunner connectionRunner, Exception e ) {

    }
}

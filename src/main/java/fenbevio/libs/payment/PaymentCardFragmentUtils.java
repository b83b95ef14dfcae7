/*
 * Builds the title and details text that a payment-card page shows for a parking, and sends card,
 * nonce and subscription requests. A parking arrives either as separate fields or as a JSON string
 * read by PaymentCardParkingData. The discount flag is worked out first, and each formatted piece
 * then feeds the title and details, which carry <b> tags. Card saving goes through the client from
 * Payment.getBrainTreeClient(), which answers through ExternalClientSaveCardListener. Each
 * instance method builds FenbevioHttpParameters, calls basics() before adding fields, and hands
 * them to a BackendRequest whose ConnectionListener gets the answer.
 */
package fenbevio.libs.payment;

import android.content.Context;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.payment.addpayment.PaymentCardFragmentData;
import fenbevio.libs.payment.addpayment.PaymentCardParkingData;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

/**
 * {<FenbevioFile>}
 * Tag: <FenbevioStructure>Payment</FenbevioStructure>
 * {</FenbevioFile>}
 */
public class PaymentCardFragmentUtils {
	/**
	 * Value of the "actions[0]" field in sendAddPaymentNonce.
	 */
	static String ADD_PAYMENT_CARD = "add_payment_card";

	/**
	 * Payment type codes; sendAddPaymentNonce compares only against BUSINESS, so PERSONAL and any
	 * other number go out as "personal".
	 */
	static final int BUSINESS = 1;
	static final int PERSONAL = 2;
	static String VALIDATION_ERROR = "validation_error";

	/**
	 * Call a payment client to save the credit card in its secure server
	 *
	 * @param bookingData - Json object with card details
	 */
	public static void addCardToUser(JSONObject bookingData) {
		// A JSONException is printed and swallowed, so the caller gets no sign that the hand-over
		// failed.
		try {
			Payment.getBrainTreeClient().onSuccessfulCardInsert(bookingData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when the flag is "1" (any case) and the amount is neither the text "null" nor "0";
	 * e.g. ("5", "1") gives true, while ("0", "1") and ("5", "0") give false. areValid comes first
	 * in the && chain, so the string comparisons run only when it passes.
	 */
	private static boolean getIsDiscountParking(String discountAmount, String isDiscountParking) {
		return StringManipulation.areValid(isDiscountParking, discountAmount) && isDiscountParking.equalsIgnoreCase( "1" ) && !discountAmount.equals
				("null") && !discountAmount.equals("0");
	}

	/**
	 * Returns "" without a discount or when currency or amount fails areValid; otherwise returns
	 * the bold amount with its currency, which becomes the argument of the title.
	 */
	private static String getParkingDiscountFormatted(String discountAmount, String currency, boolean isDiscountParking) {
		if (!isDiscountParking || discountAmount == null || !StringManipulation.areValid(currency, discountAmount)) {
			return "";
		}

		return "<b>" + StringManipulation.formatPriceCurrency(discountAmount, currency) + "</b>";
	}

	/**
	 * Returns "" when the price or the pickup time fails areValid. With a discount and a non-empty
	 * pre-discount price, the three-argument resource (price, old price, time) is used; otherwise
	 * the two-argument one. The overstay-charge text is then appended in bold after ". ".
	 */
	private static String getParkingPaymentDetails(String priceToPayFormatted, String pickUpTimeFormatted, boolean isDiscountParking, String
			priceBeforeDiscountFormatted) {
		if (!StringManipulation.areValid(priceToPayFormatted, pickUpTimeFormatted)) {
			return "";
		}

		String defaultPayment;
		if( isDiscountParking && StringManipulation.isValid( priceBeforeDiscountFormatted ) ) {
			defaultPayment = String.format(FenbevioResources.get(R.string.us_payment_details_with_normal_price), priceToPayFormatted, priceBeforeDiscountFormatted, pickUpTimeFormatted);
		} else {
			defaultPayment = String.format(FenbevioResources.get(R.string.us_payment_details), priceToPayFormatted, pickUpTimeFormatted);
		}

		return defaultPayment + "<b>. " + FenbevioResources.get(R.string.overstay_charge) + "</b>";
	}

	/**
	 * A discounted parking with a formatted discount gets the title that embeds the amount;
	 * otherwise the plain insert-card title.
	 */
	private static String getParkingPaymentTitle(String parkingDiscountFormatted, boolean isDiscountParking) {
		if( isDiscountParking && StringManipulation.isValid( parkingDiscountFormatted ) ) {
			return String.format(FenbevioResources.get(R.string.insert_card_save), parkingDiscountFormatted );
		} else {
			return FenbevioResources.get(R.string.insert_payment_card);
		}
	}

	private static String getParkingPickUpTimeFormatted(Context context, Long endTimeUTC) {
		return "<b>" + MyTimeOperations.getFormattedTimeString(context, endTimeUTC) + "</b>";
	}

	/**
	 * Not bold, unlike the price to pay. An empty result here makes getParkingPaymentDetails fall
	 * back to the two-argument text.
	 */
	private static String getParkingPriceBeforeDiscountFormatted(String priceBeforeDiscount, String currency, boolean isDiscountParking) {
		if( !isDiscountParking || !StringManipulation.areValid( currency, priceBeforeDiscount ) ) {
			return "";
		}

		return StringManipulation.formatPriceCurrency( priceBeforeDiscount, currency );
	}

	/**
	 * An empty result here makes getParkingPaymentDetails return "".
	 */
	private static String getParkingPriceToPayFormatted(String price, String currency) {
		if( !StringManipulation.areValid( currency, price ) ) {
			return "";
		}

		return "<b>" + StringManipulation.formatPriceCurrency(price, currency) + "</b>";
	}

	/**
	 * The boolean flag must be computed before the formatters, since the discount and pre-discount
	 * formatters return "" unless it is true. The service type is fixed, and the raw price string,
	 * not the formatted one, is stored.
	 */
	public static PaymentCardFragmentData getPaymentCardFragmentData(Context context, String parkingId, String parkingIdHash,
	                                                                 String zoneIdHash, String carNum, String price, String currency, Long
			                                                                 endTimeUTC, String discountAmount, String isDiscountParking, String priceBeforeDiscount) {
		boolean isDiscountParkingBoolean = getIsDiscountParking(discountAmount, isDiscountParking);
		String discountAmountFormatted = getParkingDiscountFormatted(discountAmount, currency, isDiscountParkingBoolean);
		String priceToPayFormatted = getParkingPriceToPayFormatted(price, currency);
		String pickUpTimeFormatted = getParkingPickUpTimeFormatted(context, endTimeUTC);
		String priceBeforeDiscountFormatted = getParkingPriceBeforeDiscountFormatted(priceBeforeDiscount, currency, isDiscountParkingBoolean);

		String title = getParkingPaymentTitle(discountAmountFormatted, isDiscountParkingBoolean);
		String details = getParkingPaymentDetails(priceToPayFormatted, pickUpTimeFormatted, isDiscountParkingBoolean, priceBeforeDiscountFormatted);

		return new PaymentCardFragmentData("service_type_valet_parking", title, details, parkingId,
				parkingIdHash, zoneIdHash, carNum, price);
	}

	/**
	 * Returns null for a null or empty string, or when getParkingData returns null; otherwise it
	 * forwards the parsed fields, with the total price as the price to pay.
	 */
	public static PaymentCardFragmentData getPaymentCardFragmentData(String parkingJSONString, Context context) {
		if (parkingJSONString == null || parkingJSONString.isEmpty()) {
			return null;
		}

		PaymentCardParkingData parkingData = PaymentCardParkingData.getParkingData(parkingJSONString);

		if (parkingData == null) {
			return null;
		}

		return getPaymentCardFragmentData(context,
				parkingData.getParkingId(),
				parkingData.getParkingIdHash(),
				parkingData.getZoneIdHash(),
				parkingData.getCarNum(),
				parkingData.getTotalPrice(),
				parkingData.getCurrency(),
				parkingData.getEndTimeUtc(),
				parkingData.getDiscountAmount(),
				parkingData.getIsDiscountParking(),
				parkingData.getTotalPriceBeforeDiscount());
	}

	/**
	 * Init a payment client to save the credit card in its secure server
	 */
	public static void initExternalPaymentClient() {
		// Created with a null argument; no reference to the object is kept.
		new BrainTreeGetTokenFromBackend(null);
	}

	/**
	 * Remove Listener for payment client
	 */
	static void removeExternalPaymentClientListener() {
		Payment.getBrainTreeClient().removeSavePaymentCardListener();
	}

	/**
	 * Save credit card to external payment client
	 *
	 * @param cardNumber
	 * @param expirationDate
	 * @param securityCode
	 */
	public static void saveCardToExternalPaymentClient(String cardNumber, String expirationDate, String securityCode, Integer paymentType, ExternalClientSaveCardListener externalClientSaveCardListener) {
		// No checks are made here; the outcome arrives through onReceivePaymentNonce or
		// onFailedToReceiveNonce of the given listener.
		Payment.getBrainTreeClient().saveCard(cardNumber, expirationDate, securityCode, paymentType, externalClientSaveCardListener);
	}

	/**
	 * The value string goes out as payment_type unchanged, unlike sendAddPaymentNonce, which maps
	 * an int to a word.
	 */
	void confirmBuySubscription(ConnectionListener onConnection, String pending_permit_id, String userId, String value) {
		FenbevioHttpParameters fenbeVioHttpParameter = new FenbevioHttpParameters(Urls.ACCEPT_SUBSCRIPTION);
		fenbeVioHttpParameter.basics();
		fenbeVioHttpParameter.add("pending_permit_id", pending_permit_id);
		fenbeVioHttpParameter.add("user_id", userId);
		fenbeVioHttpParameter.add("payment_type", value);
		new BackendRequest(fenbeVioHttpParameter, onConnection);
	}

	void confirmSubscriptionNewTerms(ConnectionListener onConnection, String permitSubscriptionId) {

		FenbevioHttpParameters fenbeVioHttpParameter = new FenbevioHttpParameters(Urls.ACCEPT_SUBSCRIPTION_NEW_TERMS);
		fenbeVioHttpParameter.basics();
		fenbeVioHttpParameter.add("user_permit_subscription_id", permitSubscriptionId);
		new BackendRequest(fenbeVioHttpParameter, onConnection);
	}

	/**
	 * Send Nonce to Backend so it will associate the user with this credit card
	 *
	 * @param paymentMethodNonce
	 */
	public void sendAddPaymentNonce(ConnectionListener onConnection, String paymentMethodNonce, int paymentType) {
		FenbevioHttpParameters fenbeVioHttpParameter = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
		fenbeVioHttpParameter.basics();
		// e.g. paymentType 1 sends "business"; 2, or any other number such as 0, sends "personal".
		fenbeVioHttpParameter.add("payment_type", paymentType == BUSINESS ? "business" : "personal");
		fenbeVioHttpParameter.add("braintree_nonce", paymentMethodNonce);
		fenbeVioHttpParameter.add("actions[0]", ADD_PAYMENT_CARD);
		new BackendRequest(fenbeVioHttpParameter, onConnection);
	}

	/**
	 * Same request shape as confirmSubscriptionNewTerms plus a payment_type string, sent to
	 * SET_SUBSCRIPTION_PAYMENT_METHOD.
	 */
	public void setNewTermsSubscriptionPaymentMethod(ConnectionListener onConnection, String id, String paymentType) {
		FenbevioHttpParameters fenbeVioHttpParameter = new FenbevioHttpParameters(Urls.SET_SUBSCRIPTION_PAYMENT_METHOD);
		fenbeVioHttpParameter.basics();
		fenbeVioHttpParameter.add("user_permit_subscription_id", id);
		fenbeVioHttpParameter.add("payment_type", paymentType);
		new BackendRequest(fenbeVioHttpParameter, onConnection);
	}

	/**
	 * Callback pair for saveCardToExternalPaymentClient: success delivers a description string and
	 * the payment type, failure an error text.
	 */
	public interface ExternalClientSaveCardListener {
		void onReceivePaymentNonce(String paymentDescription, int paymentType);

		void onFailedToReceiveNonce(String error);
	}
}

package fenbevio.libs.payment;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.ThreeDSecure;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.ThreeDSecureRequest;

import java.util.HashMap;

import app.common.ui.LoadingIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.user.User;
import fenbevio.libs.util.FenbevioPage;
import fenbevio.libs.util.FenbevioResources;

/**
 * This client is the communication between a payment card page and BrainTree SDK.
 * */
public class BrainTreeClient implements PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    private BraintreeFragment braintreeFragment;
    /**
     * Static, so a token fetched by any instance is visible to all; saveCard defers while it is
     * null.
     */
    private static String tokenFromBackend;
    private int currentPaymentType; //The payment type of current operation
    private FenbevioPage page;
    private PaymentListener paymentListener;
    private Activity activity;
    /**
     * Holds at most one deferred request; a second saveCard before the token arrives replaces the
     * first.
     */
    private Runnable pendingRunnable; //Repeats the save request once the token has been received
    private String authorizationAmount = "0.01"; ///This amount is used to authorize user’s credit card during 3D Secure verification.
    private PaymentCardFragmentUtils.ExternalClientSaveCardListener savePaymentCardListener;
    /**
     * Static and overwritten by every saveTokenFromBackend call; also reported in the validation
     * analytics events.
     */
    public static boolean threeDSecureEnable = true;

    public BrainTreeClient(Activity activity, PaymentListener paymentListener) {
        this.activity = activity;
        this.paymentListener = paymentListener;
    }
    /**
     * Payment type 1 means business card; any other value is treated as personal.
     */
    private boolean isThisBusinessCard() {
        return currentPaymentType == 1;
    }
    /**
     * Notifies only the external save listener; a page caller gets no failure callback here, only
     * the logged event.
     */
    private void reportErrorToListener(String msg) {
        if (savePaymentCardListener != null) {
            savePaymentCardListener.onFailedToReceiveNonce(msg);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("success", "no");
        map.put("message", msg);
        map.put("card_verification_required", Boolean.toString(BrainTreeClient.threeDSecureEnable));
        LoadingIndicator.logEvent("card_validation_result", null, map);
    }
    /**
     * Check whether the client token has been received from the backend.
     * */
    public boolean hasTokenFromBackend(){
        return tokenFromBackend !=null;
    }

    /**
     * When failed to tokenize the card, the function will be call.
     * */
    @Override
    public void onError(Exception error) {
            LoadingIndicator.hide();
            reportErrorToListener(FenbevioResources.get(R.string.card_error_msg));
    }

    /**
     * After successfully tokenize the card, the nonce is passed to the page or to the save card listener.
     * */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        HashMap<String, String> map = new HashMap<>();
        map.put("success", "yes");
        map.put("card_verification_required", Boolean.toString(BrainTreeClient.threeDSecureEnable));
        LoadingIndicator.logEvent("card_validation_result",null,map);
        // A page that is not a PaymentPage gets no nonce; the external listener is used only when
        // no page is set.
        if (page != null && page instanceof PaymentPage){
            ((PaymentPage)page).onReceivePaymentNonce(paymentMethodNonce.getNonce(), currentPaymentType);
        }else if (page == null){
            if (savePaymentCardListener != null){
                savePaymentCardListener.onReceivePaymentNonce(paymentMethodNonce.getNonce(), currentPaymentType);
            }
        }
    }

    /**
     * The card is stored into backend server successfully.
     * */
    public void onSuccessfulCardInsert(JSONObject paymentResultfromBackend) throws JSONException{
        //Save the data to local storage
        PaymentCard card;
        User.PaymentType type;
        // An existing stored card object is reused and updated; a new one is built from the
        // backend result only when none is stored.
        if (isThisBusinessCard()){
            card = User.getBusinessCard();
            if (card == null){
                card = new PaymentCard(paymentResultfromBackend, PaymentCard.Owner.BUSINESS);
            }
            card.setOwner(PaymentCard.Owner.BUSINESS);
            type = User.PaymentType.BUSINESS_CARD;
        }else {
            card = User.getPersonalCard();
            if (card == null){
                card = new PaymentCard(paymentResultfromBackend, PaymentCard.Owner.PERSONAL);
            }
            card.setOwner(PaymentCard.Owner.PERSONAL);
            type = User.PaymentType.PERSONAL_CARD;
        }
        User.setPreferredPaymentType(type);
        card.setValid(true);
        // Each field is optional in the response; a missing key keeps the card's previous value.
        if (paymentResultfromBackend.has("card_type")) {
            String cardType = paymentResultfromBackend.getString("card_type");
            card.setCardType(cardType);
        }
        if (paymentResultfromBackend.has("card_masked_pan")) {
            String masked_pan = paymentResultfromBackend.getString("card_masked_pan");
            card.setCardMaskedPan(masked_pan);
        }
        if (paymentResultfromBackend.has("card_expiry_date")) {
            String expiry_date = paymentResultfromBackend.getString("card_expiry_date");
            card.setCardExpiryDate(expiry_date);
        }
        // Re-reads currentPaymentType, so it must not change between the start of this method and
        // this point.
        if (isThisBusinessCard()){
            User.setBusinessPaymentCard(card);
        }else{
            User.setPersonalPaymentCard(card);
        }
        paymentListener.onPaymentCardAdded(card);
        JSONObject data = new JSONObject();
        try {
            data.put("success",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    };

    /**
     * Remove the save card listener.
     * */
    public void removeSavePaymentCardListener(){
        // Clearing it makes a later page-less nonce or failure get dropped silently.
        if (savePaymentCardListener != null) {
            savePaymentCardListener = null;
        }

    }

    /**
     * This method should be called from outside of this SDK application.
     * @param cardNumber the number of the card
     * @param expiresDate the expire date of the card
     * @param cvv the veification code of the card
     * @param paymentType where this card will be bound to, i.e. a personal card or a business card
     * @param listener the listener that receives the nonce or the failure
     * */
    public void saveCard(String cardNumber, String expiresDate, String cvv, int paymentType, PaymentCardFragmentUtils.ExternalClientSaveCardListener listener) {
        // The listener is set before the page is cleared to null, so the nonce is routed to it.
        savePaymentCardListener = listener;
        saveCard(null, cardNumber, expiresDate, cvv, paymentType);
    }

    public void saveCard(String cardNumber, String expiresDate, String cvv, String authorizationAmount, int paymentType, PaymentCardFragmentUtils.ExternalClientSaveCardListener listener) {
        savePaymentCardListener = listener;
        // A null amount here falls back to 0.01 when 3D Secure runs.
        this.authorizationAmount = authorizationAmount;
        saveCard(null, cardNumber, expiresDate, cvv, paymentType);
    }
    /**
     * Tokenize the card number with braintree. If the token from the backend is not yet available,
     * the request is repeated once it has been received.
     * @param page the page to which the result will be returned
     * @param cardNumber the number of the card
     * @param expiresDate the expire date of the card
     * @param cvv the veification code of the card
     * @param paymentType where this card will be bound to, i.e. a personal card or a business card
     * */
    public void saveCard(FenbevioPage page, String cardNumber, String expiresDate, String cvv, int paymentType) {
        currentPaymentType = paymentType;
        final String finalCardNumber = cardNumber;
        final String finalExpireDate = expiresDate;
        final String finalCvv = cvv;
        this.page = page;
        LoadingIndicator.show(false);
        // Without a token the call is stored and replayed from saveTokenFromBackend; the loading
        // indicator stays shown meanwhile.
        if (tokenFromBackend == null){
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Re-reads page and payment type at replay time, so a later caller can change
                    // where the result goes.
                    saveCard(BrainTreeClient.this.page, finalCardNumber, finalExpireDate, finalCvv, currentPaymentType);
                }
            };
            return;
        }
        // Cleared before tokenizing so a later token refresh does not repeat this save.
        pendingRunnable = null;
        final String token = BrainTreeClient.tokenFromBackend;

        // Spaces inserted by the format helpers are stripped before the values go to Braintree.
        cardNumber = cardNumber.replaceAll(" " ,"");
        expiresDate = expiresDate.replaceAll(" ", "");
        cvv = cvv.replaceAll(" ", "");

        // Submit  card details and authorization request to Braintree
        if (braintreeFragment == null) {
            try {
                // The activity must be an AppCompatActivity or this cast throws
                // ClassCastException.
                braintreeFragment = BraintreeFragment.newInstance((AppCompatActivity) activity, token);
                braintreeFragment.addListener(this);
                braintreeFragment.addListener(new BraintreeCancelListener()
                {
                    @Override
                    public void onCancel(int requestCode)
                    {
                        LoadingIndicator.logEvent("close_3d_secure_view",null,null);
                        LoadingIndicator.hide();
                    	// Closing the 3D Secure view is reported as a verification failure.
                    	reportErrorToListener(FenbevioResources.get(R.string.three_d_secure_failed));
                    }
                });
            } catch (InvalidArgumentException e) {
                // There was an issue with your authorization string.
                e.printStackTrace();
                LoadingIndicator.hide();
                reportErrorToListener(FenbevioResources.get(R.string.card_error_msg));
                return;
            }
        }

        CardBuilder cardBuilder = new CardBuilder()
        .cardNumber(cardNumber)
        .expirationDate(expiresDate)
        .cvv(cvv);
        if (threeDSecureEnable) {

            ThreeDSecureRequest threeDSecureRequest = new ThreeDSecureRequest();
            // The backend may send no amount, which leaves this null; 0.01 is the fallback.
            if (authorizationAmount == null)
                authorizationAmount = "0.01";
            threeDSecureRequest.amount(authorizationAmount);
            // Requests a challenge and 3D Secure version 2 on every verification.
            threeDSecureRequest.challengeRequested(true);
            threeDSecureRequest.versionRequested("2");

            ThreeDSecure.performVerification(braintreeFragment, cardBuilder, threeDSecureRequest);
            LoadingIndicator.logEvent("show_3d_secure_view",null,null);
        }
        else {
            Card.tokenize(braintreeFragment, cardBuilder);
        }
    }

    public void saveTokenFromBackend(String token, String verificationAmount, boolean threeDSecureEnable) {
        tokenFromBackend = token;
        // Overwrites any amount passed to saveCard earlier, including with null.
        this.authorizationAmount = verificationAmount;
        BrainTreeClient.threeDSecureEnable=threeDSecureEnable;
        // Runs synchronously on the caller's thread and replays the last deferred saveCard.
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }
    }


}

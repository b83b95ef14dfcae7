/*
 * Runs social sign-up and sign-in for the payment page and turns backend answers into view calls.
 * A Facebook login success starts a Graph request for email and id, which is handled in
 * onCompleted. Google sign-up is delegated to SignUpCallback and returns through
 * mSignUpResultListener. Both paths meet in sendSocialEmailForSignUp, which stores the token and
 * sign-up type and posts an add-email request with this presenter as listener. onConnection routes
 * the answers, so the token and type are state shared between a request and its response.
 */
package fenbevio.libs.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melmetor.libs.backendrequest.BackendCall;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;

import app.shared.dialogs.MessageDisplay;
import app.shared.parking.LoadingIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.user.authentication.LoginUtils;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class PaymentPagePresenter implements PaymentPageContract.PaymentPagePresenter, FacebookCallback<LoginResult>,  ConnectionListener, GraphRequest.GraphJSONObjectCallback {
    /**
     * Error codes equal to this show no message; any other failure with a missing email or token
     * shows the account-not-available error.
     */
    private static final int GOOGLE_SIGN_UP_CANCELLED = 12501;

    private String token;
    private PaymentPageContract.PaymentPageView paymentPageView;
    private SocialSignUpType mSignUpType;
    private SignUpCallback mSignUpCallback;

    /**
     * Handler passed to SignUpCallback. A success from SignUpUtils carries errorCode -1, so an
     * account with a null email still shows the error, because -1 never matches the cancel code.
     */
    private SignupResultListener mSignUpResultListener = new SignupResultListener() {
        @Override
        public void onSingupResult(String signUpType, String email, String token, int errorCode) {
            if (email == null || token == null) {
                if (errorCode != GOOGLE_SIGN_UP_CANCELLED) {
                    paymentPageView.showError(FenbevioResources.get(R.string.google_account_not_available));
                }
            } else {
                sendSocialEmailForSignUp(email, token, "google");
            }
        }
    };

    public PaymentPagePresenter(PaymentPageContract.PaymentPageView paymentPageView, SignUpCallback signUpCallback) {
        this.paymentPageView = paymentPageView;
        this.mSignUpCallback = signUpCallback;
    }

    /**
     * A true result stores the email, marks the intro seen and moves on. A false result with
     * validation_error shows the email-exists prompt when email_exists is true and a token and
     * type are known; otherwise it shows the validation errors. It then reports a sign-up failure.
     * A missing result is reported as a server error. mSignUpType is still set here, because
     * onConnection clears it only after this returns.
     */
    private void confirmAddEmail(JSONObject data, String email) throws JSONException {
        if (data.has("result")) {
            if (data.getBoolean("result")) { //Email was added
                User.setUserEmail(email);
                User.setHasSeenIntro(true);
                paymentPageView.showNextStepAfterSocialSignUp();
            } else { //error
                if (data.has(PaymentPage.VALIDATION_ERROR)) {
                    if (data.has("email_exists") && data.getBoolean("email_exists")) {
                        // The third argument repeats the network strings that
                        // sendSocialEmailForSignUp gives to saveSignUpType.
                        if (mSignUpType == SocialSignUpType.FACEBOOK && token != null) {
                            paymentPageView.showEmailExist(email, token, "facebook");
                        } else if (mSignUpType == SocialSignUpType.GOOGLE && token != null) {
                            paymentPageView.showEmailExist(email, token, "google");
                        }

                    } else {
                        MessageDisplay.showValidationErrors(data.getJSONObject(PaymentPage.VALIDATION_ERROR));
                    }

                    LoginManager.a().b();
                    if (mSignUpCallback != null) {
                        mSignUpCallback.onGoogleSignUpFailed();
                    }
                }
            }
        } else {
            LoginManager.a().b();
            if (mSignUpCallback != null) {
                mSignUpCallback.onGoogleSignUpFailed();
            }
            MessageDisplay.showMessage(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
        }
    }

    /**
     * Process the user data and handles user currently parking value
     *
     * @param data
     */
    private void handleLogin(JSONObject data) {
        // result OK...
        try {
            // Only a true result logs in; a false result shows the wrong-credentials dialog, and
            // an answer without result does nothing. User.process gets null when user_data is
            // absent.
            if (data.has("result") && data.getBoolean("result")) {
                User.setLoggedIn(true);

                //Process all the user's data
                User.process(data.has("user_data") ? data.getJSONObject("user_data") : null);

                if (data.has("parking_data")) {
                    LoadingIndicator.processParkingData(data.getJSONObject("parking_data"));
                }

                if (User.getCentralModel() != null) {
                    User.getCentralModel().onUserLoggedIn();
                }


                // The page closes last, after user data, parking data and the central model are
                // updated.
                if (paymentPageView.getOnPageActionListener() != null) {
                    paymentPageView.getOnPageActionListener().closePage();
                }
            } else if (data.has("result") && !data.getBoolean("result")) {
                // result wrong...
                showWrongCredentials();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty key leaves mSignUpType unchanged; "facebook" and "google" select the enum,
     * and any other key sets it to null.
     */
    private void saveSignUpType(String key) {
        if (key != null && !key.isEmpty()) {
            switch (key) {
                case "facebook":
                    mSignUpType = SocialSignUpType.FACEBOOK;
                    break;
                case "google":
                    mSignUpType = SocialSignUpType.GOOGLE;
                    break;
                default:
                    mSignUpType = null;
                    break;
            }
        }
    }

    /**
     * The third parameter carries the network name, "facebook" or "google"; token and type are
     * stored only when a request is sent.
     */
    private void sendSocialEmailForSignUp(String email, String token, String facebook) {
        FenbevioHttpParameters fenbeVioHttpParameter = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        fenbeVioHttpParameter.basics();
        //If the user data on memory currently is the same as we just got from the social network
        // we don't need to "abuse" the server by asking him to make adjustments to the email associated with this account
        if (!User.hasEmail() || !User.getUserEmail().equals(email)) {
            fenbeVioHttpParameter.add("email", email);
            this.token = token;
            fenbeVioHttpParameter.add("actions[0]", PaymentPage.ADD_EMAIL);
            fenbeVioHttpParameter.add("token", token);
            fenbeVioHttpParameter.add("social_media_type", facebook);
            saveSignUpType(facebook);
            new BackendRequest(fenbeVioHttpParameter, this);
        }
    }

    private void showWrongCredentials() {
        LoginManager.a().b();

        // The view's context is needed to build the dialog; its only button cancels it.
        AlertDialog.Builder builder = MessageDisplay.createDialogBuilder(paymentPageView.getViewContext());
        builder.setMessage(FenbevioResources.get(fenbevio.libs.user.R.string.wrong_credentials)).setCancelable(true).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void googleSignUp() {
        if (mSignUpCallback != null) {
            mSignUpCallback.onGoogleSignUp(mSignUpResultListener);
        }
    }

    //Facebook related methods
    @Override
    public void onCancel() {

    }

    /**
     * A null object shows the error taken from the response; a missing email field becomes ""
     * rather than null.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object == null) {
            paymentPageView.showError(response.a().c());
        } else {
            String email = object.optString("email", "");

            //Without a current access token the user is signed out of facebook
            if (AccessToken.c() != null) {
                sendSocialEmailForSignUp(email, AccessToken.c().j(), "facebook");
            } else {
                LoginManager.a().b();
            }
        }
    }

    @Override
    public void onConnection(JSONObject result, BackendCall newCall) {
        try {
            // Add-email answers are recognised by their ADD_EMAIL key, and the email is read back
            // from the request's own parameters; other answers are handled only when the request
            // URL was LOGIN.
            if (result.has(PaymentPage.ADD_EMAIL)) {
                confirmAddEmail(result.getJSONObject(PaymentPage.ADD_EMAIL), newCall.valueOf("email"));
            } else {
                if (newCall.url().contentEquals(Urls.LOGIN)) {
                    handleLogin(result);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            mSignUpType = null; //This is an easy way to reset the signup type before every new signup request we make
        }
    }

    @Override
    public void onError(FacebookException error) {

    }

    @Override
    public void onFailed(BackendCall fail, Exception errorMessage) {
        // Any backend failure, for login or add-email, is reported as a Google sign-up failure
        // plus a server message, whichever network was used.
        LoginManager.a().b();
        if (mSignUpCallback != null) {
            mSignUpCallback.onGoogleSignUpFailed();
        }
        MessageDisplay.showMessage(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Asks the Graph API for the user's email and id, with this presenter as callback, so the
        // answer arrives in onCompleted.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.c(), this);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,id");
        request.setParameters(parameters);
        request.c();
    }

    @Override
    public void signInWithSocialNetwork(String email, String userId, String signUpType) {
        // This presenter is the listener, so onConnection sends answers for the LOGIN URL to
        // handleLogin.
        new LoginUtils().sendLoginRequest(email, userId, signUpType, this);
    }

    enum SocialSignUpType {
        FACEBOOK, GOOGLE
    }
}

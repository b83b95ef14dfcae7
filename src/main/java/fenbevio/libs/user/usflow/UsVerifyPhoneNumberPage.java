/*
 * Drives the phone-verification screen: it shows the number a code was sent to, sends the typed
 * code to the backend, and then logs the user in, creates an account, or hands off to the normal
 * registration flow. init must run before the other methods, because it looks up the views and
 * registers this page as the click, passcode and backend listener. When the PasscodeLayout reports
 * a complete code, the page clicks its own submit button. Replies to both the resend and verify
 * requests arrive in the same onConnection, which tells them apart by request URL. usPhoneNumber
 * is shared state that every request reads.
 */
package fenbevio.libs.user.usflow;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendResponse;

import lib.core.message.MessageDisplay;
import lib.core.util.LoadingIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.R;
import fenbevio.libs.user.User;
import fenbevio.libs.user.usflow.passcodeview.PasscodeLayout;
import fenbevio.libs.util.OnPageActionListener;
import fenbevio.libs.util.FenbevioPage;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class UsVerifyPhoneNumberPage extends FenbevioPage implements View.OnClickListener,
                                                                    BackendRequestListener, PasscodeLayout.PasscodeListener {

    /**
     * Set only by setOnLoginCallback. When it is present, a successful verification is treated as
     * a login; when it is null, as a sign-up.
     */
    UsLoginPage.UsLoginCallback mUsLoginCallback;
    private TextView tvDescription;
    private TextView tvEditPhoneNumber;
    private TextView tvResendSms;
    private PasscodeLayout passcodeLayout;
    private FloatingActionButton fabSubmitPasscode;
    private TextView tvPasscodeErrorMessage;

    /**
     * The number shown in the description and sent with every request; it is set by init and by
     * setUsPhoneNumber.
     */
    private String usPhoneNumber;

    public UsVerifyPhoneNumberPage (Context context) {
        super(context);
        inflate(getContext(), R.layout.us_verify_phone_number_layout, this);
    }

    public UsVerifyPhoneNumberPage (Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.us_verify_phone_number_layout, this);
    }

    public UsVerifyPhoneNumberPage (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.us_verify_phone_number_layout, this);
    }

    /**
     * Login path: passes the whole verify response to the caller's callback and hides this page.
     * mUsLoginCallback must be non-null here.
     */
    private void completePhoneLogin (JSONObject response) {
        mUsLoginCallback.onLoggedIn(response);
        close();
    }

    /**
     * Sign-up path: stores user_data. If the response carries parking_data whose no_parkings flag
     * is false, the parking data is forwarded. Otherwise login is finished and the page closed,
     * but only when a page host is set.
     */
    private void completePhoneSignUp (JSONObject response) {
        try {
            User.setUserData(response.optJSONObject("user_data"));
            LoadingIndicator.onUserDataUpdated();
            if (response.has("parking_data") && !response.optJSONObject("parking_data").optBoolean("no_parkings")) {
                LoadingIndicator.handleParkingData(response.optJSONObject("parking_data"));
            } else if (onPageAction != null) {
                LoadingIndicator.onLoginCompleted();
                onPageAction.closePage();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh SMS code; the reply arrives in onConnection under Urls.GET_PASSCODE.
     */
    private void getPasscode (String cellPhone) {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.GET_PASSCODE);
        params.basics();
        params.add("phone", cellPhone);

        new BackendRequest(params, this);
    }

    /**
     * Fallback for unknown or uncreated accounts: passes the number to the host's normal
     * registration flow. Without a host, nothing happens.
     */
    private void handleNewUser (String phoneNumber) {
        if (onPageAction == null) return;
        onPageAction.addNormalRegisterFlowAfterUsOnBoarding(phoneNumber);
    }

    private void handlePasscodeReceived (JSONObject response) {
        boolean result = response.optBoolean("result", false);
        // A missing result counts as false, so the resend-failed text is shown.
        String message = FenbevioResources.get(result ? R.string.an_sms_was_sent_to_you : R.string.faild_to_resend_sms);
        MessageDisplay.show(message);
    }

    private void handlePasscodeSubmitted (JSONObject response) {
        // Clears the error tint and the digits before branching. Clearing the digits also disables
        // the submit button through the layout's text watcher.
        if (passcodeLayout != null) {
            passcodeLayout.highlightError(false);
            passcodeLayout.clearPasscode();
        }

        // A missing new_user flag counts as an existing user. Both the login and sign-up paths
        // then mark the user as logged in and remove the login requirement.
        if (!response.has("new_user") || !response.optBoolean("new_user")) {
            if (mUsLoginCallback != null) {
                completePhoneLogin(response);
            } else {
                completePhoneSignUp(response);
            }
            User.setManuallyLoggedOut(false);
            User.setLoggedIn(true);
            LoadingIndicator.setLoginRequired(false);
            if (onPageAction != null) {
                onPageAction.closePage();
            }
        } else {
            // For a new user the server decides. Without create_account, the number goes to the
            // registration flow. With it, an account is created here, and terms acceptance is sent
            // as true.
            if (!response.optBoolean("create_account")) {
                handleNewUser(usPhoneNumber);
            } else {
                FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.CREATE_USER_ACCOUNT);
                params.basics();
                params.add("phone", usPhoneNumber);
                params.add("terms_privacy_accepted", "true");

                new BackendRequest(params, new BackendRequestListener() {

                    @Override
                    public void onConnection (JSONObject json, BackendResponse response) {
                        // A missing or false result, or a missing user_id, falls back to
                        // registration; a network failure does the same in onFailed below.
                        if (!json.has("result") || !json.optBoolean("result") || !json.has("user_id")
                        || json.optString("user_id") == null) {
                            handleNewUser(usPhoneNumber);
                        } else {
                            User.setManuallyLoggedOut(false);
                            User.setLoggedIn(true);
                            LoadingIndicator.setLoginRequired(false);
                            // user_id must be a decimal string; for example, "42" becomes 42.
                            User.setId(Integer.valueOf(json.optString("user_id")));
                            LoadingIndicator.onLoginCompleted();

                            if (onPageAction != null) {
                                onPageAction.closePage();
                            }
                        }
                    }

                    @Override
                    public void onFailed (BackendResponse response, Exception exception) {
                        handleNewUser(usPhoneNumber);
                    }
                });
            }
        }
    }

    /**
     * Reached only for an invalid_code error. The digits turn the error colour, the message
     * appears, and submit stays disabled until the layout re-enables it when all four digits are
     * filled again.
     */
    private void handleWrongPasscode (JSONObject response) {
        showPasscodeError(true);
        enableNextButton(false);
    }

    private void showPasscodeError (boolean errorOccurred) {
        if (passcodeLayout != null) {
            passcodeLayout.highlightError(errorOccurred);
        }

        // tvPasscodeErrorMessage is assigned in init, so this line needs init to have run.
        tvPasscodeErrorMessage.setVisibility(errorOccurred ? VISIBLE : GONE);
    }

    private void submitPasscode (String passcode) {
        // The event is logged even when the code is empty and nothing is sent.
        LoadingIndicator.logEvent("verify_phone_number_code", "verify_phone", null);

        if (passcode == null || passcode.isEmpty()) return;

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.VERIFY_PASSCODE);
        params.basics();
        params.add("phone", usPhoneNumber);
        params.add("code", passcode);

        new BackendRequest(params, this);
    }

    public void close () {
        if (isOpened()) {
            setVisibility(GONE);
        }
    }

    @Override
    public void enableNextButton (boolean enabled) {
        fabSubmitPasscode.setEnabled(enabled);
        fabSubmitPasscode.setBackgroundTintList(ColorStateList.valueOf(
            ContextCompat.getColor(getContext(), enabled ? R.color.fenbevio_green : R.color.fab_disabled_color)));
    }

    /**
     * setUsPhoneNumber is called last because clearing the digits fires the layout's
     * enableNextButton callback, which needs fabSubmitPasscode to be assigned already.
     */
    public void init (String cellPhone) {
        this.usPhoneNumber = cellPhone;
        tvDescription = (TextView) findViewById(R.id.tv_verification_description);
        tvResendSms = (TextView) findViewById(R.id.tv_resend_sms);
        tvResendSms.setOnClickListener(this);
        tvEditPhoneNumber = (TextView) findViewById(R.id.tv_edit_phone_number);
        tvEditPhoneNumber.setOnClickListener(this);
        passcodeLayout = (PasscodeLayout) findViewById(R.id.passcode_layout);
        passcodeLayout.setPasscodeListener(this);
        fabSubmitPasscode = (FloatingActionButton) findViewById(R.id.fab_passcode_submit);
        fabSubmitPasscode.setOnClickListener(this);
        enableNextButton(false);
        tvPasscodeErrorMessage = (TextView) findViewById(R.id.tv_passcode_error_message);

        setUsPhoneNumber(cellPhone);
        setVisibility(VISIBLE);
    }

    public boolean isOpened () {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick (View v) {
        int id = v.getId();

        // Edit number returns to the previous screen through the Activity's back handling. If the
        // context is not an Activity, the resulting exception is caught and only logged.
        if (id == tvEditPhoneNumber.getId()) {
            LoadingIndicator.logEvent("tap_edit_phone_number", "verify_phone", null);
            enableNextButton(false);

            try {
                ((Activity) getContext()).onBackPressed();
            } catch (ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }
        } else if (id == tvResendSms.getId()) {
            LoadingIndicator.logEvent("tap_resend_verification_sms", "create_account_us", null);
            enableNextButton(false);

            // Resend disables submit first, and it sends no request when no number has been set.
            if (usPhoneNumber != null) {
                getPasscode(usPhoneNumber);
            }
        } else if (id == fabSubmitPasscode.getId()) {
            if (passcodeLayout != null) {
                submitPasscode(passcodeLayout.getPasscode());
            }
        }
    }

    /**
     * Called once all four digits are filled. It hides any earlier error and submits through the
     * same path as tapping the button.
     */
    @Override
    public void onCompleteTypeInPasscode (String code) {
        showPasscodeError(false);
        fabSubmitPasscode.performClick();
    }

    @Override
    public void onConnection (JSONObject json, BackendResponse response) {
        // Both request types share this listener, so the request URL decides which handler runs. A
        // reply without result, or from another URL, shows a generic error. A verify reply with
        // result false and an error type other than invalid_code shows nothing.
        if (json.has("result") && response.url().equalsIgnoreCase(Urls.GET_PASSCODE)) {
            handlePasscodeReceived(json);
        } else if (json.has("result") && response.url().equalsIgnoreCase(Urls.VERIFY_PASSCODE)) {
            if (json.optBoolean("result")) {
                handlePasscodeSubmitted(json);
            } else if (json.has("error_type") && json.optString("error_type") != null
            && json.optString("error_type").equals("invalid_code")) {
                handleWrongPasscode(json);
            }
        } else {
            MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailed (BackendResponse response, Exception exception) {
        MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
    }

    @Override
    public void onOpened () {
        // Opens the keyboard on the first digit field; passcodeLayout must already have been found
        // by init.
        LoadingIndicator.showKeyboard(passcodeLayout.findViewById(R.id.edt_first_number));
    }

    public void open () {
        if (!isOpened()) {
            setVisibility(VISIBLE);
        }
    }

    public void setOnLoginCallback (UsLoginPage.UsLoginCallback callback) {
        mUsLoginCallback = callback;
    }

    public void setUsPhoneNumber (String cellPhone) {
        this.usPhoneNumber = cellPhone;
        if (tvDescription != null) {
            // The string resource is a format pattern that takes the number as its one argument.
            // The description updates only after init has found the view.
            String fullDescription = String.format(getResources().getString(R.string.enter_code_text), cellPhone);
            tvDescription.setText(fullDescription);
        }

        if (passcodeLayout != null) {
            passcodeLayout.clearPasscode();
        }
    }
}

/*
 * Login form built on the phone onboarding page: it reuses the parent's layout, prefix selector
 * and passcode request, but leaves the terms switch out of validation and hides the agreement row.
 * Submitting requests a passcode and stores the prefix and body. A successful reply clears the
 * stored number and pushes a verification page, whose login callback forwards the result to the
 * LoginPresenter and hides this page. An unknown number shows a message and closes the page, while
 * an invalid number shows a message and keeps it open.
 */
package fenbevio.libs.user.usflow;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.common.messages.MessageDisplay;
import app.common.tools.LoadingIndicator;

import com.melmetor.libs.backendrequest.BackendRequest;

import org.json.JSONObject;

import fenbevio.libs.user.R;
import fenbevio.libs.user.authentication.LoginPresenter;
import fenbevio.libs.user.usflow.phonecodeselector.CountryCodeUtils;
import fenbevio.libs.util.FenbevioResources;

public class UsLoginPage extends UsOnBoardingPage {

    /**
     * Stays null until setLoginActionListener is called; while null, loginCallback neither
     * forwards a result nor closes the page.
     */
    private LoginPresenter mActionListener;

    /**
     * Handed to each verification page in openVerificationStep; a null result is ignored and
     * leaves this page visible.
     */
    private UsLoginCallback loginCallback = new UsLoginCallback() {
        @Override
        public void onLoggedIn(JSONObject result) {
            if (mActionListener != null && result != null) {
                mActionListener.onPhoneLoggedIn(result);
                close();
            }
        }
    };

    /**
     * Closes the page on release of back only while the page itself has focus; key-down and all
     * other keys return false and fall through to default handling. init attaches it to the page
     * and open attaches it to the number field.
     */
    private View.OnKeyListener onBackKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK
                && hasFocus()) {
                close();
                return true;
            }
            return false;
        }
    };

    public UsLoginPage(Context context) {
        super(context);
    }

    public UsLoginPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsLoginPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Closes the login page after the message, so an unknown number ends this flow instead of
     * letting the user retry.
     */
    private void handleNoPhoneFound(String phoneNumber) {
        MessageDisplay.show(
            FenbevioResources.get(R.string.no_user_with_this_phone_number));
        close();
    }

    /**
     * onConnection passes optString("error_msg"), which yields an empty string when the key is
     * missing, so the empty check is what selects the generic invalid-number text.
     */
    private void handlePhoneInvalid(String errorMsg) {
        MessageDisplay.show(errorMsg == null || errorMsg.isEmpty()
            ? FenbevioResources.get(R.string.phone_number_is_not_valid)
            : errorMsg);
    }

    /**
     * Clears the stored prefix and body before pushing the verification page. This private method
     * is not an override of the parent's private one of the same name; it runs because this
     * class's onConnection calls it.
     */
    private void handleSendSmsSuccess(String tempPhoneNumber) {
        deleteTempPhoneNumber();
        openVerificationStep(tempPhoneNumber, loginCallback);
    }

    /**
     * The new page gets this page's onPageAction before init and the login callback before
     * addPage, so it is fully wired when shown.
     */
    private void openVerificationStep(String phone, UsLoginCallback callback) {
        UsVerifyPhoneNumberPage page = new UsVerifyPhoneNumberPage(getContext());
        page.setOnPageActionListener(onPageAction);
        page.init(phone);
        page.setOnLoginCallback(callback);
        onPageAction.addPage(page);
    }

    @Override
    public void afterTextChanged(Editable s) {
        enableSendPhoneNumber(isSubmittable());
    }

    /**
     * Only hides the view; bound fields and typed text remain, so a later open shows the same
     * form.
     */
    public void close() {
        if (isOpened()) {
            setVisibility(GONE);
        }
    }

    /**
     * Binds the same views as the parent, but not the terms switch or its links, and it does not
     * restore a stored number body.
     */
    @Override
    public void init() {
        fabPhoneSingUpSubmit = findViewById(R.id.fab_phone_signup_submit);
        fabPhoneSingUpSubmit.setOnClickListener(this);
        // Runs before the code and number views are bound, so isSubmittable returns false here and
        // the fab starts with the disabled tint.
        enableSendPhoneNumber(isSubmittable());

        ivPhoneCodeFlag = findViewById(R.id.iv_phone_code_flag);
        ivPhoneCodeFlag.setOnClickListener(this);

        btnPhoneCodeSelector = findViewById(R.id.ib_phone_code_selector);
        btnPhoneCodeSelector.setOnClickListener(this);

        tvPhoneCodeValue = findViewById(R.id.et_phone_code_value);
        tvPhoneCodeValue.setOnClickListener(this);

        edtPhoneNumberValue = findViewById(R.id.et_phone_number_value);
        edtPhoneNumberValue.addTextChangedListener(this);

        phoneCodeSelector = findViewById(R.id.phone_code_selector_view);
        phoneCodeSelector.init(phoneCodeSelectedCallback);

        edtPhoneNumberValue.requestFocus();

        LinearLayout layoutAgreement = findViewById(R.id.layout_legacy_agreement);
        if (layoutAgreement != null) {
            layoutAgreement.setVisibility(GONE);
        }

        // The page takes focus from the number field so that onBackKeyListener, which requires
        // hasFocus, receives back presses.
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(onBackKeyListener);
    }

    public boolean isOpened() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Checks if the form is submittable and it can be sent to the BE to validate the inserted
     * information.
     * @return true if the information is submittable, otherwise false.
     */
    @Override
    protected boolean isSubmittable() {
        // For code "+44" and typed "07911" the checked string is "+447911"; unlike the parent, the
        // terms switch is not required.
        return tvPhoneCodeValue != null
            && edtPhoneNumberValue != null
            && CountryCodeUtils.isValidPhoneNumber(
            tvPhoneCodeValue.getText().toString()
                + CountryCodeUtils.removeLeadingZeros(
                edtPhoneNumberValue.getText().toString()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivPhoneCodeFlag.getId()
            || v.getId() == btnPhoneCodeSelector.getId()
            || v.getId() == tvPhoneCodeValue.getId()) {
            LoadingIndicator.hideKeyboard(edtPhoneNumberValue);
            phoneCodeSelector.open();
        } else if (v.getId() == R.id.fab_phone_signup_submit) {
            String phoneNumber = CountryCodeUtils.removeLeadingZeros(
                edtPhoneNumberValue.getText().toString());

            // The number is stored only after the request is started; handleSendSmsSuccess clears
            // it again on success.
            if (isFabSubmitEnabled) {
                getPasscode(tvPhoneCodeValue.getText().toString()
                    + CountryCodeUtils.removeLeadingZeros(phoneNumber));

                storeTempPhoneNumber(tvPhoneCodeValue.getText().toString(),
                    CountryCodeUtils.removeLeadingZeros(phoneNumber));
            } else if (tvPhoneCodeValue.getText() != null
                && !CountryCodeUtils.isValidPhoneNumber(
                tvPhoneCodeValue.getText().toString() + phoneNumber)) {
                // Reached only when the fab is off and the number fails validation; any other
                // click on the disabled fab shows nothing.
                MessageDisplay
                    .show(FenbevioResources.get(R.string.phone_number_is_not_valid));
            }
        }
    }

    @Override
    public void onConnection(JSONObject response, BackendRequest request) {
        // Replies without "result" are ignored, and a false result with any other error_type shows
        // no message; transport failures go to the inherited onFailed.
        if (response.has("result")) {
            // sms sent successfully.
            if (response.optBoolean("result", false)) {
                handleSendSmsSuccess(tempPhoneNumber);
            } else if (response.optString("error_type") != null
                && response.optString("error_type").equals("number_not_found")) {
                handleNoPhoneFound(tempPhoneNumber);
            } else if (response.optString("error_type") != null
                && response.optString("error_type").equals("invalid_phone")) {
                handlePhoneInvalid(response.optString("error_msg"));
            }
        }
    }

    /**
     * init must already have run, because enableSendPhoneNumber tints the fab bound there.
     * setUpPreselection also closes an open prefix selector.
     */
    public void open() {
        if (!isOpened()) {
            setVisibility(View.VISIBLE);
        }
        super.setUpPreselection();
        if (edtPhoneNumberValue != null) {
            edtPhoneNumberValue.requestFocus();
            edtPhoneNumberValue.setOnKeyListener(onBackKeyListener);
            LoadingIndicator.showKeyboard(edtPhoneNumberValue);
        }
        enableSendPhoneNumber(isSubmittable());
    }

    public void setLoginActionListener(LoginPresenter mActionListener) {
        this.mActionListener = mActionListener;
    }

    /**
     * Implemented by loginCallback and handed to the verification page through setOnLoginCallback.
     */
    interface UsLoginCallback {

        void onLoggedIn(JSONObject result);
    }
}

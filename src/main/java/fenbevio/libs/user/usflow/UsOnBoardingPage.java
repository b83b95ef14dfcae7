/*
 * Phone-number sign-up form: the user picks a dialing prefix through an embedded
 * PhoneCodeSelector, types the number and accepts the terms. The submit button is tinted as
 * enabled only while isSubmittable holds. Every text edit, switch toggle and prefix pick re-runs
 * isSubmittable through enableSendPhoneNumber, which caches the answer in isFabSubmitEnabled for
 * onClick. Submitting sends the prefix plus the number without leading zeros to the passcode
 * endpoint; a true "result" adds a verification step through onPageAction and clears the number
 * stored under the two Files keys. Views are bound in init, which must be called after
 * construction.
 */
package fenbevio.libs.user.usflow;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.common.messages.MessageDisplay;
import app.common.tools.LoadingIndicator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.RequestExecutor;

import java.util.HashMap;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.R;
import fenbevio.libs.user.User;
import fenbevio.libs.user.usflow.phonecodeselector.CountryCodeUtils;
import fenbevio.libs.user.usflow.phonecodeselector.PhoneCodeSelector;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.FenbevioPage;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

public class UsOnBoardingPage extends FenbevioPage implements
    BackendRequestListener,
    View.OnClickListener,
    TextWatcher,
    CompoundButton.OnCheckedChangeListener {

    protected ImageButton btnPhoneCodeSelector;

    protected EditText edtPhoneNumberValue;

    protected FloatingActionButton fabPhoneSingUpSubmit;

    /**
     * Cached answer of the last enableSendPhoneNumber call; onClick branches on it instead of
     * validating again.
     */
    protected boolean isFabSubmitEnabled = false;

    protected PhoneCodeSelector phoneCodeSelector;

    /**
     * A null or empty phoneCode leaves the current prefix text as it is, but the flag is still
     * updated from countryCode and the fab state is recomputed.
     */
    protected PhoneCodeSelectedCallback phoneCodeSelectedCallback =
        new PhoneCodeSelectedCallback() {
            @Override
            public void onPhoneCodeSelected(String phoneCode, String countryCode) {
                if (tvPhoneCodeValue != null
                    && phoneCode != null && !phoneCode.isEmpty()) {
                    tvPhoneCodeValue.setText(phoneCode);
                }
                if (ivPhoneCodeFlag != null) {
                    setCountryFlagByCountryCode(countryCode);
                }
                enableSendPhoneNumber(isSubmittable());
            }
        };

    protected ImageView ivPhoneCodeFlag;

    /**
     * Set by getPasscode and read in onConnection, so it holds the full number of the most recent
     * request.
     */
    protected String tempPhoneNumber;

    protected TextView tvPhoneCodeValue;

    /**
     * Files keys for the prefix and the number body, written by storeTempPhoneNumber and reset by
     * deleteTempPhoneNumber.
     */
    public static final String PHONE_NUMBER_CODE = "phone_number_code";

    public static final String PHONE_NUMBER_BODY = "phone_number_body";

    /**
     * Stays null until init binds it; isSubmittable and onOpened check for that.
     */
    private Switch swPhoneSignUpTerms;

    /**
     * Each constructor inflates us_on_boarding into this view; all view fields stay null until
     * init runs.
     */
    public UsOnBoardingPage(Context context) {
        super(context);
        inflate(getContext(), R.layout.us_on_boarding, this);
    }

    public UsOnBoardingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.us_on_boarding, this);
    }

    public UsOnBoardingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.us_on_boarding, this);
    }

    /**
     * Writes empty strings rather than removing the keys; the getters also default to empty, so
     * both cases read as nothing stored, and init skips restoring.
     */
    public static void deleteTempPhoneNumber() {
        Files.setString(PHONE_NUMBER_BODY, "");
        Files.setString(PHONE_NUMBER_CODE, "");
    }

    public static String getPhoneNumberBody() {
        return Files.getString(PHONE_NUMBER_BODY, "");
    }

    public static String getPhoneNumberCode() {
        return Files.getString(PHONE_NUMBER_CODE, "");
    }

    /**
     * Returns without clearing the stored number when onPageAction is null; otherwise the
     * verification step is added first and the stored number is cleared afterwards.
     */
    private void handleSendSmsSuccess(String tempPhoneNumber) {
        if (onPageAction == null) {
            return;
        }
        onPageAction.addVerificationStep(tempPhoneNumber);
        deleteTempPhoneNumber();
    }

    /**
     * Maps the user's country name to a country code, then to a flag bitmap, falling back to the
     * placeholder. Without country data or a name the current image is left untouched.
     */
    private void preselectCountryFlag() {
        if (User.getCountryData() == null
            || User.getCountryData().getName() == null) {
            return;
        } else {
            String countryCode = CountryCodeUtils.getCountryCodeByCountryName(
                getContext(), User.getCountryData().getName());
            Bitmap flag = CountryCodeUtils.getCountryFlagByCode(getContext(), countryCode);
            if (ivPhoneCodeFlag != null) {
                if (flag != null) {
                    ivPhoneCodeFlag.setImageBitmap(flag);
                } else {
                    ivPhoneCodeFlag.setImageResource(R.drawable.flag_placeholder);
                }
            }
        }
    }

    /**
     * Dereferences tvPhoneCodeValue without a check, so callers must ensure init has run;
     * setUpPreselection does.
     */
    private void preselectPhoneCode() {
        if (User.getCountryData() == null
            || User.getCountryData().getName() == null) {
            return;
        }
        String code = CountryCodeUtils.getPhoneCodeByCountryName(
            getContext(), User.getCountryData().getName());

        tvPhoneCodeValue.setText(code);
    }

    /**
     * Same bitmap-or-placeholder choice as preselectCountryFlag, but it starts from a code
     * supplied by the selector callback.
     */
    private void setCountryFlagByCountryCode(String countryCode) {
        Bitmap flag = CountryCodeUtils.getCountryFlagByCode(getContext(), countryCode);
        if (ivPhoneCodeFlag != null) {
            if (flag != null) {
                ivPhoneCodeFlag.setImageBitmap(flag);
            } else {
                ivPhoneCodeFlag.setImageResource(R.drawable.flag_placeholder);
            }
        }
    }

    /**
     * Body and prefix are saved separately so that init can put the body back into the number
     * field on its own.
     */
    public static void storeTempPhoneNumber(String phoneNumberPrefix, String phoneNumberBody) {
        Files.setString(PHONE_NUMBER_BODY, phoneNumberBody);
        Files.setString(PHONE_NUMBER_CODE, phoneNumberPrefix);
    }

    @Override
    public void afterTextChanged(Editable s) {
        enableSendPhoneNumber(isSubmittable());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * @param enable true to enable the submit fab
     * otherwise false.
     */
    protected void enableSendPhoneNumber(boolean enable) {
        isFabSubmitEnabled = enable;

        fabPhoneSingUpSubmit
            .setBackgroundTintList(ColorStateList.valueOf(enable
            ? b.h.a.a_2.a(getContext(), R.color.fenbevio_green)
            : b.h.a.a_2.a(getContext(), R.color.fab_disabled_color)));
    }

    protected void getPasscode(String fullPhoneNumber) {
        // Stored before the request is created so onConnection can hand it to
        // handleSendSmsSuccess.
        tempPhoneNumber = fullPhoneNumber;

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.GET_PASSCODE);

        params.basics();
        params.add("phone", fullPhoneNumber);
        // The executor gets this page as listener, so the reply arrives in onConnection or
        // onFailed.
        new RequestExecutor(params, this);
    }

    /**
     * Initializes the UI and add the necessary listeners.
     */
    public void init() {
        fabPhoneSingUpSubmit = findViewById(R.id.fab_phone_signup_submit);
        fabPhoneSingUpSubmit.setOnClickListener(this);
        // At this point the other views are still null, so isSubmittable returns false and the fab
        // starts with the disabled tint.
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

        swPhoneSignUpTerms = findViewById(R.id.sw_phone_signup_terms);
        swPhoneSignUpTerms.setOnCheckedChangeListener(this);

        setupLegacyLinks();

        // restore {@link #edtPhoneNumberValue}
        if (!getPhoneNumberBody().isEmpty()) {
            // The text watcher was added above, so setText fires afterTextChanged and the fab
            // state is recomputed with the restored digits.
            edtPhoneNumberValue.setText(getPhoneNumberBody());
        }
    }

    /**
     * Checks if the form is submittable and it can be sent to the BE to validate the inserted
     * information.
     * @return true if the information is submittable, otherwise false.
     */
    protected boolean isSubmittable() {
        // Example: code "+1" and typed "00555" give "+1555"; the result is true only if that
        // validates and the terms switch is on.
        return swPhoneSignUpTerms != null
            && tvPhoneCodeValue != null && edtPhoneNumberValue != null
            && swPhoneSignUpTerms.isChecked()
            && CountryCodeUtils.isValidPhoneNumber(
            tvPhoneCodeValue.getText().toString()
                + CountryCodeUtils.removeLeadingZeros(
                edtPhoneNumberValue.getText().toString()));
    }

    /**
     * Toggling the terms switch recomputes the fab state like a text edit.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        enableSendPhoneNumber(isSubmittable());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ivPhoneCodeFlag.getId()
            || v.getId() == btnPhoneCodeSelector.getId()
            || v.getId() == tvPhoneCodeValue.getId()) {
            LoadingIndicator.hideKeyboard(edtPhoneNumberValue);
            if (phoneCodeSelector != null) {
                phoneCodeSelector.open();
            }
        } else if (v.getId() == R.id.fab_phone_signup_submit) {
            String phoneNumber = CountryCodeUtils.removeLeadingZeros(
                edtPhoneNumberValue.getText().toString());
            // -1 marks no message chosen; it never reaches MessageDisplay, because the else branch
            // returns first.
            int toast = -1;

            if (isFabSubmitEnabled) {
                LoadingIndicator.track("enter_phone",
                    "create_account_us",
                    (HashMap) null);
                getPasscode(tvPhoneCodeValue.getText().toString()
                    + CountryCodeUtils.removeLeadingZeros(phoneNumber));
            } else {
                if (tvPhoneCodeValue.getText() != null
                    && !CountryCodeUtils.isValidPhoneNumber(
                    tvPhoneCodeValue.getText().toString() + phoneNumber)) {
                    // An invalid number is reported before unchecked terms; when the number is
                    // valid and the terms are accepted the click is silently ignored.
                    toast = R.string.phone_number_is_not_valid;
                } else if (!swPhoneSignUpTerms.isChecked()) {
                    toast = R.string.terms_and_privacy_message;
                } else {
                    return;
                }
                MessageDisplay
                    .show(FenbevioResources.get(toast));
            }
        }
    }

    @Override
    public void onConnection(JSONObject response, BackendRequest request) {
        // Replies without "result" are ignored; a false result shows error_msg, or the generic
        // text when that key is missing.
        if (response.has("result")) {
            // sms sent successfully.
            if (response.optBoolean("result", false)) {
                handleSendSmsSuccess(tempPhoneNumber);
            } else {
                MessageDisplay.show(
                    response.optString("error_msg",
                        FenbevioResources.get((R.string.something_went_wrong))));
            }
        }
    }

    @Override
    public void onFailed(BackendRequest request, Exception exception) {
        // Any transport failure shows only the generic message; tempPhoneNumber and the stored
        // number are left as they were.
        MessageDisplay.show(
            FenbevioResources.get(R.string.something_went_wrong));
    }

    /**
     * Runs preselection each time the page opens and unchecks the terms, so the user must accept
     * them again; if the switch was on, its listener re-tints the fab as disabled.
     */
    @Override
    public void onOpened() {
        setFocusableInTouchMode(true);
        setOnKeyListener(onBackKeyListener);

        setUpPreselection();

        if (swPhoneSignUpTerms != null) {
            swPhoneSignUpTerms.setChecked(false);
        }
        LoadingIndicator.showKeyboard(edtPhoneNumberValue);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The null checks let this run before init without failing; closing the selector makes the
     * page open on the form rather than the country list.
     */
    protected void setUpPreselection() {
        if (tvPhoneCodeValue != null) {
            preselectPhoneCode();
        }

        if (ivPhoneCodeFlag != null) {
            preselectCountryFlag();
        }
        if (phoneCodeSelector != null) {
            phoneCodeSelector.close();
        }
    }

    /**
     * Creates and adds the terms of use and privacy policy hyperlinks to the UI.
     */
    public void setupLegacyLinks() {
        TextView tvPhoneSignupTerms = findViewById(R.id.tv_phone_signup_terms_text);

        String termsIntroText = FenbevioResources.get(R.string.terms_intro_text);
        String termsOfUse = FenbevioResources.get(R.string.terms_of_use_link);
        String privacyPolicy = FenbevioResources.get(R.string.privacy_policy_link);

        String textToDisplay =
            String.format(termsIntroText, termsOfUse, privacyPolicy);

        StringManipulation.setUpLinks(
            getContext(),
            tvPhoneSignupTerms,
            textToDisplay,
            new String[] {
                termsOfUse,
                privacyPolicy,
            },
            new ClickableSpan[] {
                onTermsOfUse,
                onPrivacyPolicy,
            });
    }

    /**
     * Records the tap and opens the terms of use through User.getCentralModel(); the link text is
     * drawn in R.color.link_color.
     */
    private ClickableSpan onTermsOfUse = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            LoadingIndicator.track("tap_terms_of_use",
                "create_account_us",
                (HashMap) null);

            User.getCentralModel().openTermsOfUse();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(b.h.a.a_2.a(getContext(), R.color.link_color));
        }
    };

    /**
     * Records a tracking event under the same name as the terms link, then opens the privacy
     * policy.
     */
    private ClickableSpan onPrivacyPolicy = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            LoadingIndicator.track("tap_terms_of_use",
                "create_account_us",
                (HashMap) null);

            User.getCentralModel().openPrivacyPolicy();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(b.h.a.a_2.a(getContext(), R.color.link_color));
        }
    };

    private View.OnKeyListener onBackKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Back presses are consumed whenever the page has focus and are handed to the
            // hosting activity.
            if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK) {
                // Returns true even when the context is not an Activity, so back is then consumed
                // with no action; unlike the login page's listener, there is no hasFocus check.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                return true;
            }
            return false;
        }
    };
}

/*
 * Collects card details, and on registration also an email or phone, promo code and postal code,
 * then sends them to the backend as one SAVE_USER_DATA request. Card entry moves step by step:
 * text watchers format the number and check it, then reveal expiry and CVV while a short cover
 * shows the number's last four characters. The green button validates through isOkToSendFields,
 * then either passes the card to the client's saveCard or sends only email and promo actions. Each
 * request lists numbered actions[i] entries from the shared actionIndex, and onConnection checks
 * their results in a fixed order before finishing through checkRegistration. The static
 * centralModel must be set through setUpCentralModel before the back-key or email-exists login
 * paths use it.
 */
package fenbevio.libs.payment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.RequestParameters;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import common.ui.dialogs.MessageDisplay;
import common.ui.helpers.LoadingIndicator;
import common.ui.helpers.CentralModel;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.user.CountryData;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.OnPageActionListener;
import fenbevio.libs.util.FenbevioPage;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

/**
 * Serves as the view for PaymentPagePresenter, as the listener for its own BackendRequest calls,
 * and as the click listener for the Facebook and Google sign-up buttons.
 */
public class PaymentPage extends FenbevioPage implements PaymentPageContract.PaymentPageView, BackendRequestListener, View.OnClickListener {

    /**
     * page types
     */
    public static final int REGISTRATION = 0;
    /**
     * BUSINESS and PERSONAL both hide the email box and show only card entry; submitAll sends
     * payment_type "business" only for BUSINESS and "personal" for every other value.
     */
    public static final int BUSINESS = 1;
    public static final int PERSONAL = 2;
    public static final int RC_SIGN_UP = 500;

    /**
     * Key, inside a failed action result, of the object whose entries carry per-field validation
     * messages.
     */
    public static String VALIDATION_ERROR = "validation_error";

    /**
     * Action names: each is sent as an actions[i] value and comes back as a key of the response,
     * where onConnection looks up that action's result.
     */
    static String ADD_EMAIL = "add_user_email";
    private static String ADD_POSTAL_CODE = "add_postal_code";
    private static final String ADD_PROMO_CODE = "add_promo_code";
    public static String ADD_PAYMENT_CARD = "add_payment_card";

    /**
     * page type (this page is also used to collect payment information)
     */
    private int type;

    /**
     * Set only by the first constructor; when present and phone login is supported, it fills and
     * locks the email-or-phone field and keeps submitAll from adding an email action.
     */
    private String usPhoneNumber;

    /**
     * Static, so one value serves all instances; set only through setUpCentralModel and used by
     * the back-key handler and by the login button of the email-exists dialog.
     */
    private static CentralModel centralModel;
    private static PaymentListener paymentListener;

    /**
     * Set by confirmAddPromo only for a positive discount with a known currency; when non-null,
     * checkRegistration shows it in a dialog instead of closing the page right away.
     */
    private String pendingPromoString;

    /**
     * Created in init and registered with the Facebook LoginButton; set to null after the
     * email-exists dialog hands the email to centralModel.
     */
    private CallbackManager callbackManager;

    /**
     * Non-null after the first tap on the pay-by-invoice text, so later taps move to the next page
     * instead of adding another one.
     */
    private InvoiceInformationPage invoiceInformationPage;

    /**
     * Next free index for actions[i] entries; it only grows and is shared by submitAll and
     * submitEmailInfo, so after a card and an email action the next action is numbered actions[2].
     */
    private int actionIndex = 0;

    private TextView title;

    private TextView tvPayWithInvoice;

    private TextInputEditText emailOrPhoneField;
    private TextInputEditText promoField;
    private EditText postalCodeField;

    /**
     * Card entry shows the number alone first, then expiry and CVV, with the number swapped for
     * cardNumCover holding its last four characters.
     */
    private EditText cardNumField;
    private EditText cardExpiryField;
    private EditText cardCvvField;
    private EditText cardNumCover;

    private Button btnFacebookSignUp;
    private LoginButton facebookLoginButton;
    private Button btnGoogleSignUp;
    private Button btnSkip;

    /**
     * Formats the number as it is typed, sets the brand icon, and moves to expiry once the brand's
     * digit count is reached and the number passes the Luhn test.
     */
    private TextWatcher cardNumTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Once the CVV field is visible the number is left alone: no formatting, no icon
            // change and no step change.
            if (cardCvvField.getVisibility() == VISIBLE) {
                return;
            }

            // True when the edit lands on the last character, e.g. typing the 6th character gives
            // length 6 and start 5. Despite its name, the formatters take this flag as "adding":
            // at a group boundary they append a space when it is true and drop the last character
            // when it is false.
            boolean isDeleting = cardNumField.getText().toString().length() - start == 1;
            boolean validateCard = true;

            CardValidation.Type cardType = null;

            try {
                // A NumberFormatException from getType ends this pass with the text and icon
                // unchanged.
                cardType = CardValidation.getType(cardNumField.getText().toString());
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                return;
            }

            // Kept for the CVV watcher, which compares the CVV length with getCvcLength for this
            // brand.
            cardBrand = cardType;

            int iconRes = R.drawable.my_bt_card_highlighted_small;
            // Default digit count for UNKNOWN and MAESTRO, which get no grouping; an UNKNOWN
            // number skips the Luhn test, so at 19 digits it goes straight to expiry.
            int numLen = 19;

            // VISA, MASTERCARD, DISCOVER and JCB share the 16-digit grouping, AMEX uses the
            // 15-digit one and DINERS the 14-digit one.
            switch (cardType) {
                case VISA:
                    iconRes = R.drawable.ic_visa_new;
                    numLen = 16;
                    CardValidation.format16(cardNumField.getText(), isDeleting);
                    break;
                case AMEX:
                    iconRes = R.drawable.ic_amex_new;
                    numLen = 15;
                    CardValidation.format15(cardNumField.getText(), isDeleting);
                    break;
                case MASTERCARD:
                    iconRes = R.drawable.ic_mastercard_new;
                    numLen = 16;
                    CardValidation.format16(cardNumField.getText(), isDeleting);
                    break;
                case UNKNOWN:
                    break;
                case MAESTRO:
                    iconRes = R.drawable.ic_maestro_new;
                    break;
                case DISCOVER:
                    numLen = 16;
                    iconRes = R.drawable.ic_discovery_new;
                    CardValidation.format16(cardNumField.getText(), isDeleting);
                    break;
                case DINERS:
                    numLen = 14;
                    iconRes = R.drawable.ic_diners_new;
                    CardValidation.format14(cardNumField.getText(), isDeleting);
                    break;
                case JCB:
                    iconRes = R.drawable.ic_jcb_new;
                    numLen = 16;
                    CardValidation.format16(cardNumField.getText(), isDeleting);
                    break;
                default:
                    break;
            }

            //set card icon
            cardNumField.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

            // Formatting spaces are removed before counting, e.g. "4111 1111 1111 1111" gives 16
            // digits, which matches numLen for VISA.
            String nospacesNum = cardNumField.getText().toString().replaceAll(" ", "");

            //check validity of card
            if (nospacesNum.length() == numLen && cardType != CardValidation.Type.UNKNOWN) {
                // A failed Luhn test only keeps the user on the number step; no message is shown
                // here.
                validateCard = CardValidation.luhnTest(nospacesNum);
            }
            //show exp date
            if (nospacesNum.length() == numLen && validateCard) {
                // From here on cardCvvField is visible, so this watcher returns at its first check
                // for any later edit.
                showExpiryField();
                cardExpiryField.requestFocus();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private CardValidation.Type cardBrand;

    private TextWatcher cardCvvTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides the keyboard when the CVV reaches the brand's length; cardBrand is still null
            // if the number watcher has not run yet.
            if (cardCvvField.getText().toString().length() == CardValidation.getCvcLength(cardBrand)) {
                LoadingIndicator.hideKeyboard(cardCvvField);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher cardExpiryTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            int length = cardExpiryField.getText().toString().length();

            // Same last-character test as in the number watcher, passed to validateExpiry as its
            // second argument.
            boolean isDeleting = length - start == 1;

            boolean isOk = CardValidation.validateExpiry(cardExpiryField.getText(), isDeleting, findViewById(R.id.card_cvv));

            // The page moves to CVV only when the text is exactly 7 characters long and
            // validateExpiry returned true.
            if (length == 7 && isOk) {
                showCvvField();
                cardCvvField.requestFocus();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * The only constructor that sets the page listener, the sign-up callback and the phone number;
     * the XML constructors read type from attributes and leave these unset. An exception from init
     * is printed and swallowed, leaving a partly built page.
     */
    public PaymentPage(Context context, int type, OnPageActionListener onPageActionListener, SignUpCallback signUpCallback, String phoneNumber) {
        super(context);
        this.type = type;
        this.onPageAction = onPageActionListener;
        this.mSignUpCallback = signUpCallback;
        this.usPhoneNumber = phoneNumber;
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Layout-inflation constructor: type comes from the paymentType attribute before init uses it.
     */
    public PaymentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        getType(context, attrs);
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public PaymentPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getType(context, attrs);
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Card fields count only while the card box is visible; email counts only on REGISTRATION,
     * only while its field is visible, and only when phone login is not supported, where email is
     * optional.
     */
    private boolean allFieldsFilled() {
        String email = emailOrPhoneField.getText().toString();
        String ccNum = cardNumField.getText().toString();
        String ccExp = cardExpiryField.getText().toString();
        String ccCvv = cardCvvField.getText().toString();

        boolean check = true;

        if ((findViewById(R.id.bottom_box).getVisibility() == VISIBLE) && (ccNum.isEmpty() || ccExp.isEmpty() || ccCvv.isEmpty())) {
            check = false;
        }

        if (type == REGISTRATION) {
            if ((emailOrPhoneField.getVisibility() == VISIBLE) && (email.isEmpty() && !CountryData.isPhoneLoginSupported())) {
                check = false;
            }
        }

        return check;
    }

    /**
     * Runs after every action in a response has succeeded. With a pending promo message it shows
     * that in a dialog and leaves closing to onClickListener; otherwise it marks the intro as
     * seen, shows the welcome message and closes the page.
     */
    private void checkRegistration(DialogInterface.OnClickListener onClickListener) throws JSONException {
        // Email counts as present only when one is stored and it equals the field text.
        boolean hasEmail = User.hasEmail() && emailOrPhoneField.getText().toString().equals(User.getUserEmail());

        boolean hasPromo = true;

        if (User.didInsertPromoCode() || promoField.getVisibility() == GONE || promoField.getText().toString().isEmpty()) {
            hasPromo = true;
        } else {
            hasPromo = false;
        }

        if (type != REGISTRATION) {
            hasEmail = true;
            hasPromo = true;
        }

        boolean hasCard = false;
        if (User.getPersonalCard().exists() && User.getPersonalCard().isValid()) {
            hasCard = true;
        }

        JSONObject jsonObject;

        jsonObject = new JSONObject();
        jsonObject.put("success", hasEmail && hasPromo && hasCard);

        // pendingPromoString is the one thing that decides between the dialog path and closing at
        // once.
        if (pendingPromoString != null) {
            MessageDisplay.showAlertWithAction(FenbevioResources.get(R.string.congratulations), pendingPromoString, onClickListener);
        } else {
            User.setHasSeenIntro(true);

            InvoiceInformationPage.showWelcomeMessage(getContext());

            if (onPageAction != null) {
                onPageAction.closePage();
            }
        }

    }

    /**
     * Used only on REGISTRATION. Social sign-up is shown first when the country supports it and
     * the user has an id but no email; a passed phone number with phone login overrides that and
     * locks the field to the number.
     */
    private void checkSignUpProcess() {
        if (CountryData.isPostalCodeRequired()) {
            postalCodeField.setVisibility(VISIBLE);
        } else {
            postalCodeField.setVisibility(GONE);
        }

        if (CountryData.isSocialSignUpSupported() && User.hasUserId() && !User.hasEmail()) {
            showSocialSignUp();
        } else {
            showStandardSignUp();
        }

        // The phone case calls showStandardSignUp again, so it wins over the social choice made
        // just above.
        if (usPhoneNumber != null && CountryData.isPhoneLoginSupported()) {
            showStandardSignUp();
            emailOrPhoneField.setHint(R.string.phone_number_hint);
            emailOrPhoneField.setInputType(InputType.TYPE_CLASS_PHONE);
            emailOrPhoneField.setText(usPhoneNumber);
            emailOrPhoneField.setEnabled(false);
            LoadingIndicator.trackEvent("enter_phone_number", null, null);
        } else {
            // Without a phone number the field takes email, and the hint marks it optional where
            // phone login is supported, matching allFieldsFilled.
            if (CountryData.isPhoneLoginSupported()) {
                emailOrPhoneField.setHint(R.string.email_optional_hint);
            } else {
                emailOrPhoneField.setHint(R.string.email);
            }
            emailOrPhoneField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        // When the field gains focus while visible, focus is requested again and the keyboard
        // shown after a MyTimeout of 1.
        emailOrPhoneField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && emailOrPhoneField.getVisibility() == VISIBLE) {
                    new MyTimeout(new Runnable() {
                        @Override
                        public void run() {
                            emailOrPhoneField.requestFocus();
                            LoadingIndicator.showKeyboard(emailOrPhoneField);
                        }
                    }, 1);
                }
            }
        });

        // Switches from the social choice to the standard email form.
        findViewById(R.id.btn_new_mail_signup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showStandardSignUp();
            }
        });

    }

    /**
     * Returns true only when result is true; the email is then stored in User and the field
     * hidden. A false result with validation errors opens the email-exists dialog or lists the
     * errors; a false result without them shows nothing; a missing result key shows a network
     * error.
     */
    private boolean confirmAddEmail(JSONObject response, String checkEmail) throws JSONException {
        if (response.has("result")) {
            if (response.getBoolean("result")) {
                LoadingIndicator.hideKeyboard(emailOrPhoneField);
                User.setUserEmail(checkEmail);
                emailOrPhoneField.setVisibility(GONE);
                return true;
            } else if (response.has(VALIDATION_ERROR)) {
                if (response.has("email_exists") && response.getBoolean("email_exists")) {
                    showEmailExist(checkEmail, null, null);
                } else {
                    MessageDisplay.showValidationErrors(response.getJSONObject(VALIDATION_ERROR));
                }
            }
        } else {
            MessageDisplay.showErrorAlert(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
        }

        return false;
    }

    /**
     * Returns true only for a true result, after handing the whole response to
     * onSuccessfulCardInsert; with phone login the user is also marked logged in. A false result
     * shows validation errors if present, else a message if present, else nothing.
     */
    private boolean confirmAddPayment(JSONObject response) throws JSONException {
        if (response.has("result")) {
            if (response.getBoolean("result")) {
                Payment.getBrainTreeClient().onSuccessfulCardInsert(response);
                if (CountryData.isPhoneLoginSupported()) {
                    User.setLoggedIn(true);
                }
                return true;
            } else if (response.has(VALIDATION_ERROR)) {
                MessageDisplay.showValidationErrors(response.getJSONObject(VALIDATION_ERROR));
            } else if (response.has("message")) {
                MessageDisplay.showMessage(response.getString("message"));
            }
        } else {
            MessageDisplay.showAlert(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
        }

        return false;
    }

    /**
     * On success the postal code row is hidden. On failure the postal_code validation message is
     * shown when validation errors exist, else the generic fill-in text; a missing postal_code
     * entry throws JSONException, which onConnection catches.
     */
    private boolean confirmAddPostalCode(JSONObject response) throws JSONException {
        if (response.has("result")) {
            if (response.getBoolean("result")) {
                findViewById(R.id.postal_code_layout).setVisibility(GONE);
                return true;
            } else {
                String message = response.has(VALIDATION_ERROR) ? response.getJSONObject(VALIDATION_ERROR).getString("postal_code") : FenbevioResources.get(R.string.fill_in_postal_code);
                MessageDisplay.showMessage(message);
            }
        } else {
            new MessageDisplay(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
        }

        return false;
    }

    /**
     * On success sets the free parking count to 1, marks the promo as used, hides the promo row
     * and clears its text. The success text is kept only for a positive amount with a known
     * currency, e.g. a discount value of "0.00" leaves pendingPromoString null, so
     * checkRegistration closes the page at once.
     */
    private boolean confirmAddPromo(JSONObject response) throws JSONException {
        if (response.has("result")) {
            if (response.getBoolean("result")) {
                BigDecimal amount = new BigDecimal(response.getString("promo_code_discount_value"));
                String discountType = response.getString("promo_code_discount_type");
                String expiration = response.getString("discount_expiration_date");

                User.setFreeParkingsCount(1);
                User.setDidInsertPromoCode(true);
                String successMessage = getPromoSuccessString(amount.doubleValue(),
                        discountType,
                        expiration);
                if ((amount.doubleValue() > 0) && User.getCountryData() != null && User.getCountryData().getCurrency() != null) {
                    pendingPromoString = successMessage;
                } else {
                    pendingPromoString = null;
                }

                findViewById(R.id.promo_code_layout).setVisibility(GONE);
                promoField.setText("");

                return true;
            } else {
                MessageDisplay.showMessage(FenbevioResources.get(R.string.promo_code_invalid));
                JSONObject promoObject = new JSONObject();
                promoObject.put("success", response.getBoolean("result"));
            }
        } else {
            new MessageDisplay(FenbevioResources.get(R.string.general_network_error), FenbevioResources.get(R.string.server_not_working));
        }

        return false;
    }

    /**
     * Reads paymentType from XML attributes; a missing attribute gives 0, which is REGISTRATION.
     * The TypedArray is recycled in finally even if reading throws.
     */
    private void getType(Context context, AttributeSet attrs) {
        Resources.Theme curTheme = context.getTheme();
        TypedArray attrsArray = curTheme.obtainStyledAttributes(attrs, R.styleable.PaymentPage, 0, 0);

        try {
            this.type = attrsArray.getInteger(R.styleable.PaymentPage_paymentType, 0);
        } finally {
            attrsArray.recycle();
        }
    }

    /**
     * Hides all three card fields; swapCardNumToLongForm runs first and hides the cover, so no
     * card input stays visible. The cursor is moved to the end after a MyTimeout of 1.
     */
    private void hideCardNumField() {
        swapCardNumToLongForm();
        cardNumField.setVisibility(GONE);
        cardExpiryField.setVisibility(GONE);
        cardCvvField.setVisibility(GONE);
        new MyTimeout(new Runnable() {
            @Override
            public void run() {
                cardNumField.setSelection(cardNumField.getText().length());
            }
        }, 1);
    }

    /**
     * Inflates payment_page into this view, looks up every view, then sets up the page by type,
     * the listeners, the presenter and the fee note; every later step depends on the views found
     * here.
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        new BrainTreeGetTokenFromBackend(null);

        RelativeLayout.inflate(getContext(), R.layout.payment_page, this);

        emailOrPhoneField = (TextInputEditText) findViewById(R.id.intro_email_edit);
        promoField = (TextInputEditText) findViewById(R.id.promo_code);
        postalCodeField = (EditText) findViewById(R.id.postal_code);

        cardNumField = (EditText) findViewById(R.id.card_num);
        cardExpiryField = (EditText) findViewById(R.id.card_expiration);
        cardCvvField = (EditText) findViewById(R.id.card_cvv);

        cardNumCover = (EditText) findViewById(R.id.card_num_short_cover);
        btnFacebookSignUp = (Button) findViewById(R.id.btn_facebook_signup);
        btnGoogleSignUp = (Button) findViewById(R.id.btn_google_signup);
        btnSkip = (Button) findViewById(R.id.btn_skip_payment_registration);
        facebookLoginButton = (LoginButton) findViewById(R.id.facebook_signup_button);
        // Asks the Facebook login for the email permission.
        facebookLoginButton.setReadPermissions("email");
        final Button greenBtn = (Button) findViewById(R.id.next_btn);
        View cardNote = findViewById(R.id.card_note);

        title = (TextView) findViewById(R.id.title);
        final TextView feeNote = (TextView) findViewById(R.id.tv_fee_note);
        // Bold heading put before the fee note; the whole note then goes through
        // StringManipulation.fromHtml.
        String string_no_fees_title = "<b>" + FenbevioResources.get(R.string.no_fees_title) + "</b><br/>";
        tvPayWithInvoice = (TextView) findViewById(R.id.tv_i_want_to_pay_invoice);
        // Clears all card text before switching to invoice payment. The first tap adds an invoice
        // page through onPageAction; later taps only call nextPage.
        tvPayWithInvoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingIndicator.trackEvent("tap_invoice", null, null);
                cardNumField.setText("");
                cardCvvField.setText("");
                cardExpiryField.setText("");
                cardNumCover.setText("");
                if (invoiceInformationPage == null) {
                    invoiceInformationPage = new InvoiceInformationPage(getContext(), onPageAction);
                    onPageAction.addPage(new InvoiceInformationPage(getContext(), onPageAction));
                } else {
                    onPageAction.nextPage();
                }
            }
        });

        // Card-only pages hide the email box and the submit note and go straight to the standard
        // form, with a personal or company title.
        if (type == PERSONAL || type == BUSINESS) {
            //email not needed
            findViewById(R.id.top_box).setVisibility(GONE);

            //no submit note
            cardNote.setVisibility(GONE);

            //submit btn
            greenBtn.setText(FenbevioResources.get(R.string.done));

            //title
            if (type == PERSONAL) {
                title.setText(FenbevioResources.get(R.string.personal_card));
            } else {
                title.setText(FenbevioResources.get(R.string.company_card));
            }

            //EditTexts
            showStandardSignUp();
        } else {
            //email needed
            findViewById(R.id.top_box).setVisibility(VISIBLE);

            //title
            title.setText(FenbevioResources.get(R.string.set_up_info_title) + " (1/1)");

            //submit note
            cardNote.setVisibility(VISIBLE);

            //submit btn
            greenBtn.setText(FenbevioResources.get(R.string.submit));

            // REGISTRATION pages decide between social and standard sign-up and set up the
            // email-or-phone field.
            checkSignUpProcess();
        }

        // Nothing is sent when isOkToSendFields fails. A visible card box means card submission
        // through saveCard; otherwise only email and promo actions are sent. Any exception is
        // printed and the tap does nothing more.
        greenBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!isOkToSendFields()) {
                        return;
                    }
                    LoadingIndicator.hideKeyboard(greenBtn);

                    if (findViewById(R.id.bottom_box).getVisibility() == VISIBLE) {
                        LoadingIndicator.trackEvent("tap_continue", null, null);
                        submitPaymentInfo();
                    } else {
                        submitEmailInfo();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        btnSkip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingIndicator.trackEvent("tap_skip_choosing_payment_method", null, null);
                skip();
            }
        });

        // Cleared before setTextListeners, so this reset does not run the card watchers.
        cardNumField.setText("");
        cardExpiryField.setText("");
        cardCvvField.setText("");
        cardNumCover.setText("");

        setTextListeners();

        // REGISTRATION without a valid card starts at the number step; with a valid card the card
        // box is hidden, so the green button sends only email info. Card-only pages focus the
        // number field and show the keyboard after a MyTimeout of 100.
        if (type == REGISTRATION && !User.hasValidCard()) {
            showCardNumField();
        } else if (type == REGISTRATION) {
            findViewById(R.id.bottom_box).setVisibility(GONE);
        } else {
            new MyTimeout(new Runnable() {
                @Override
                public void run() {
                    cardNumField.requestFocus();
                    LoadingIndicator.showKeyboard(cardNumField);
                }
            }, 100);
            // The postal code row is shown when a code is required and the stored code is null;
            // the check below covers an empty stored code.
            if (CountryData.isPostalCodeRequired() && User.getPostalCode() == null) {
                findViewById(R.id.postal_code_layout).setVisibility(VISIBLE);
            }

            if (CountryData.isPostalCodeRequired()) {
                if (User.getPostalCode() != null && User.getPostalCode().length() == 0) {
                    findViewById(R.id.postal_code_layout).setVisibility(VISIBLE);
                }
            }
        }

        // An email already stored is shown and locked.
        if (User.getUserEmail() != null && User.getUserEmail().trim().length() > 0) {
            emailOrPhoneField.setText(User.getUserEmail());
            emailOrPhoneField.setEnabled(false);
        }

        // CallbackManager is created before registerCallback so the LoginButton can report to the
        // presenter.
        paymentPagePresenter = new PaymentPagePresenter(this, mSignUpCallback);
        callbackManager = CallbackManager.Factory.create();

        facebookLoginButton.registerCallback(callbackManager, paymentPagePresenter);

        btnFacebookSignUp.setOnClickListener(this);
        btnGoogleSignUp.setOnClickListener(this);

        // Without country data the fee note keeps its layout text.
        if (User.getCountryData() == null) {
            return;
        }

        try {
            String stringFormat;
            Object[] stringArgs;
            // A non-zero default service fee uses fee_note with percentage and fee, e.g. two bold
            // arguments; otherwise fee_note_no_addition takes only the bold percentage.
            if (User.getCountryData().getDefaultServiceFee() != 0) {
                stringFormat = FenbevioResources.get(R.string.fee_note);
                stringArgs = new Object[]{"<b>" + User.getCountryData().getServiceFeePercentageString() + "</b>",
                        "<b>" + User.getCountryData().getDefaultServiceFeeString() + "</b><br/>"};
            } else {
                stringFormat = FenbevioResources.get(R.string.fee_note_no_addition);
                stringArgs = new Object[]{"<b>" + User.getCountryData().getServiceFeePercentageString() + "</b>"};
            }
            CharSequence fee_description = StringManipulation.fromHtml(string_no_fees_title + String.format(stringFormat, stringArgs));
            feeNote.setText(fee_description);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order: an unfinished card step, the postal code, required fields, then the promo
     * code. The first failure shows a message, except the promo case, and returns false.
     */
    private boolean isOkToSendFields() {

        // When the card box is shown and the CVV field is hidden, the card entry was not finished,
        // and empty CVV or expiry sends focus back to the number field.
        if (findViewById(R.id.bottom_box).getVisibility() == VISIBLE && cardCvvField.getVisibility() != VISIBLE) {
            if (cardCvvField != null && cardCvvField.getText() != null && cardCvvField.getText().toString().isEmpty()) {
                cardNumField.requestFocus();
                MessageDisplay.showMessage(FenbevioResources.get(R.string.card_num_not_valid));
                return false;
            }

            if (cardExpiryField != null && cardExpiryField.getText() != null && cardExpiryField.getText().toString().isEmpty()) {
                cardNumField.requestFocus();
                MessageDisplay.showMessage(FenbevioResources.get(R.string.card_num_not_valid));
                return false;
            }
        }

        if (CountryData.isPostalCodeRequired() && type == REGISTRATION
                && postalCodeField.getVisibility() == VISIBLE
                && postalCodeField.getText().toString().trim().length() == 0) {
            MessageDisplay.showMessage(getContext().getString(R.string.fill_in_postal_code));
            return false;
        }

        if (!allFieldsFilled()) {
            MessageDisplay.showMessage(FenbevioResources.get(R.string.fill_in_all_fields));
            return false;
        }

        // With the promo row hidden there is nothing more to check.
        if (promoField.getVisibility() == GONE) {
            return true;
        }

        // Only the first four characters are compared, ignoring case, e.g. "ABCD12" becomes
        // "ABCD"; if that equals the stored code the field is cleared and hidden and this returns
        // false, so the user taps again to send.
        String newPromo = promoField.getText().toString();
        if (newPromo.length() > 4) {
            newPromo = newPromo.substring(0, 4);
        }
        if (newPromo.equalsIgnoreCase(User.getPromoCode())) {
            promoField.setText("");
            promoField.setVisibility(GONE);
            return false;
        }

        return true;
    }

    /**
     * Adds the three watchers, then the focus and keyboard-action handlers that move between card
     * steps.
     */
    private void setTextListeners() {
        cardNumField.addTextChangedListener(cardNumTextWatcher);
        cardCvvField.addTextChangedListener(cardCvvTextWatcher);
        cardExpiryField.addTextChangedListener(cardExpiryTextWatcher);

        // Focusing the number or its cover brings back the full number step and hides expiry and
        // CVV.
        cardNumField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCardNumField();
                }
            }
        });

        cardNumCover.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCardNumField();
                }
            }
        });

        // The keyboard action on the number moves to expiry without checking the number; returning
        // false lets the default action handling continue.
        cardNumField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                showExpiryField();
                new MyTimeout(new Runnable() {
                    @Override
                    public void run() {
                        cardExpiryField.requestFocus();
                    }
                }, 1);
                return false;
            }
        });

        // Moves focus to CVV after a MyTimeout of 1.
        cardExpiryField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                new MyTimeout(new Runnable() {
                    @Override
                    public void run() {
                        cardCvvField.requestFocus();
                    }
                }, 1);
                return false;
            }
        });

        // Hides the keyboard on the CVV field's action and lets default handling continue.
        cardCvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LoadingIndicator.hideKeyboard(cardCvvField);
                return false;
            }
        });
    }

    /**
     * Handles the back key on release, on REGISTRATION while the page holds focus. With social
     * sign-up it returns from the standard form to the social choice; without it, back on the
     * standard form skips the page. Any other case returns false so the key goes on to normal
     * handling.
     */
    private View.OnKeyListener onBackKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // hasFocus is true when this page or any child holds focus.
                if (type == REGISTRATION && hasFocus() && CountryData.isSocialSignUpSupported() && getVisibility() == VISIBLE) {
                    if (CountryData.isPhoneLoginSupported() && !CountryData.isSocialSignUpSupported()) {
                        clearFocus();
                        setFocusableInTouchMode(false);
                        setOnKeyListener(null);
                        centralModel.proceed(null);
                        return true;
                    }
                    //back to social sign-up
                    if (findViewById(R.id.layout_standard_signup).getVisibility() == VISIBLE) {
                        showSocialSignUp();
                        requestFocus();
                        return true;
                    }
                } else if (type == REGISTRATION && hasFocus() && !CountryData.isSocialSignUpSupported()) {
                    if (findViewById(R.id.layout_standard_signup).getVisibility() == VISIBLE) {
                        skip();
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * Makes the page focusable and focused so its own key listener gets back presses, and attaches
     * the same listener to each input because the focused view receives keys first.
     */
    private void setUpBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        emailOrPhoneField.setOnKeyListener(onBackKeyListener);
        promoField.setOnKeyListener(onBackKeyListener);
        cardExpiryField.setOnKeyListener(onBackKeyListener);
        cardCvvField.setOnKeyListener(onBackKeyListener);
        cardNumField.setOnKeyListener(onBackKeyListener);
        setOnKeyListener(onBackKeyListener);
    }

    /**
     * Static, so the model set here is shared by every page instance.
     */
    public static void setUpCentralModel(CentralModel model, PaymentListener listener) {
        centralModel = model;
        paymentListener = listener;
    }

    /**
     * Shows only the full number field; the cursor moves to the end after a MyTimeout of 1, once
     * the visibility change has been applied.
     */
    private void showCardNumField() {
        swapCardNumToLongForm();
        cardNumField.setVisibility(VISIBLE);
        cardExpiryField.setVisibility(GONE);
        cardCvvField.setVisibility(GONE);
        new MyTimeout(new Runnable() {
            @Override
            public void run() {
                cardNumField.setSelection(cardNumField.getText().length());
            }
        }, 1);
    }

    /**
     * Shows all three fields, then swapShortForm may replace the number with its cover when it is
     * long enough.
     */
    private void showCvvField() {
        cardNumField.setVisibility(VISIBLE);
        cardExpiryField.setVisibility(VISIBLE);
        cardCvvField.setVisibility(VISIBLE);
        swapCardNumToShortForm();
    }

    /**
     * Hides the number and shows expiry and CVV; the short cover takes its place when the number
     * has more than five characters.
     */
    private void showExpiryField() {
        cardNumField.setVisibility(GONE);
        cardExpiryField.setVisibility(VISIBLE);
        cardCvvField.setVisibility(VISIBLE);
        swapCardNumToShortForm();
    }

    /**
     * The social choice is step 1 of 2 in the title.
     */
    private void showSocialSignUp() {
        title.setText(FenbevioResources.get(R.string.set_up_info_title) + " (1/2)");
        findViewById(R.id.layout_standard_signup).setVisibility(GONE);
        findViewById(R.id.layout_trusted_signup).setVisibility(VISIBLE);
    }

    /**
     * The title changes to step 2 of 2 only where social sign-up exists; otherwise the title is
     * left as set before.
     */
    private void showStandardSignUp() {
        findViewById(R.id.layout_standard_signup).setVisibility(VISIBLE);
        findViewById(R.id.layout_trusted_signup).setVisibility(GONE);
        if (CountryData.isSocialSignUpSupported()) {
            title.setText(FenbevioResources.get(R.string.set_up_info_title) + " (2/2)");
            if (emailOrPhoneField.getVisibility() == VISIBLE) {
                emailOrPhoneField.requestFocus();
            }
        }
    }

    /**
     * Marks the intro as seen, drops focus and the key listener so back presses reach normal
     * handling again, then closes the page.
     */
    private void skip() {
        User.setHasSeenIntro(true);
        clearFocus();
        setFocusableInTouchMode(false);
        setOnKeyListener(null);
        if (onPageAction != null) {
            onPageAction.closePage();
        }
    }

    private void swapCardNumToLongForm() {
        cardNumCover.setVisibility(GONE);
        cardNumField.setVisibility(VISIBLE);
    }

    /**
     * Five or fewer characters keep the full field. Otherwise, e.g. "4111 1111 1111 1111" gives
     * the cover "1111", and the brand icon is copied from the number's left drawable.
     */
    private void swapCardNumToShortForm() {
        if (cardNumField.getText().length() <= 5) {
            return;
        }
        String longNum = cardNumField.getText().toString();
        longNum = longNum.substring(longNum.length() - 4);
        cardNumCover.setText(longNum);
        Drawable icon = cardNumField.getCompoundDrawables()[0];
        cardNumCover.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        cardNumCover.setVisibility(VISIBLE);
        cardNumField.setVisibility(GONE);
    }

    /**
     * Analytics event for a finished registration.
     */
    private void trackRegistrationCompleted() {
        LoadingIndicator.trackEvent("account_created", null, null);
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    @Override
    public OnPageActionListener getOnPageActionListener() {
        return onPageAction;
    }

    /**
     * Returns "" without country data or when discountType matches neither balance use nor
     * first-parking use. The expiration is parsed as yyyy-MM-dd and shown in the device's short
     * date format; an unparsable value stays as received.
     */
    public String getPromoSuccessString(Double amount, String discountType, String expiration) {
        if (User.getCountryData() == null) {
            return "";
        }
        String moneyString = StringManipulation.formatPriceCurrency(Double.toString(amount), User.getCountryData().getCurrency(), true, Utility.getCountryCode(User.getCountryData().getName()));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        if (expiration != null) {
            try {
                Date date = sdf.parse(expiration);
                expiration = DateFormat.getDateFormat(getContext()).format(date);
            } catch (ParseException px) {
                px.printStackTrace();
            }
        }

        String promoMessage = "";
        if (User.getCountryData().usePromoForBalance(discountType)) {
            String PROMO_CODE_SUCCESS_BALANCE = FenbevioResources.get(R.string.promo_code_success_balance);
            promoMessage = String.format(PROMO_CODE_SUCCESS_BALANCE, moneyString);
        } else if (User.getCountryData().usePromoForFirstParking(discountType)) {
            String PROMO_CODE_SUCCESS_FIRST_PARKING = FenbevioResources.get(R.string.promo_code_success_first_parking2);
            String PROMO_CODE_SUCCESS_NEXT_PARKING = FenbevioResources.get(R.string.promo_code_success_next_parking);
            // Users with at least one parking get the next-parking text, others the first-parking
            // text; both take the money string and the expiration.
            promoMessage = String.format((User.getParkingCount() > 0) ?
                    PROMO_CODE_SUCCESS_NEXT_PARKING : PROMO_CODE_SUCCESS_FIRST_PARKING, moneyString, expiration);
        }

        return promoMessage;
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    /**
     * The custom Facebook button clicks the LoginButton, whose registered callback is the
     * presenter; the Google button goes to the presenter directly.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == btnFacebookSignUp.getId()) {
            facebookLoginButton.performClick();
        } else if (view.getId() == btnGoogleSignUp.getId()) {
            ((PaymentPagePresenter) paymentPagePresenter).googleSignUp();
        }
    }

    /**
     * Checks action results in a fixed order: email, promo, postal code, card. A missing key skips
     * that action; the first failure returns and leaves the page open. A JSONException anywhere
     * still marks the intro seen, shows the welcome message and closes.
     */
    @Override
    public void onConnection(JSONObject response, RequestParameters endpoint) {
        try {
            if (response.has(ADD_EMAIL)) {
                String checkEmail = endpoint.valueOf("email");
                if (!confirmAddEmail(response.optJSONObject(ADD_EMAIL), checkEmail)) {
                    return;
                }
            }
            if (response.has(ADD_PROMO_CODE)) {
                if (!confirmAddPromo(response.optJSONObject(ADD_PROMO_CODE))) {
                    return;
                }
            }
            if (response.has(ADD_POSTAL_CODE)) {
                if (!confirmAddPostalCode(response.optJSONObject(ADD_POSTAL_CODE))) {
                    return;
                }
            }
            // The card result is read with getJSONObject, so a missing object throws JSONException
            // and takes the catch path.
            if (response.has(ADD_PAYMENT_CARD)) {
                if (!confirmAddPayment(response.getJSONObject(ADD_PAYMENT_CARD))) {
                    return;
                }
            }

            User.setHasSeenIntro(true);
            checkRegistration(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InvoiceInformationPage.showWelcomeMessage(getContext());
                    if (onPageAction != null) {
                        onPageAction.closePage();
                    }
                }
            });

            //if registration is completed, track it.
            if (User.isUserRegistered() && User.hasValidPaymentMethod()) {
                trackRegistrationCompleted();
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            User.setHasSeenIntro(true);

            InvoiceInformationPage.showWelcomeMessage(getContext());

            if (onPageAction != null) {
                onPageAction.closePage();
            }
        }
    }

    @Override
    public void onFailed(RequestParameters endpoint, Exception e) {
    }

    /**
     * Runs when the page is shown: registration pages reset to the number step, card-only pages
     * show the keyboard. The invoice option appears only when the country supports personal email
     * invoices, and back handling is set up last.
     */
    @Override
    public void onOpened() {
        if (type != PERSONAL && type != BUSINESS) {
            showCardNumField();
        } else {
            LoadingIndicator.showKeyboard(cardNumField);
        }
        if (User.getCountryData() != null && User.getCountryData().supportsPersonalEmailInvoice()) {
            tvPayWithInvoice.setVisibility(VISIBLE);
        } else {
            tvPayWithInvoice.setVisibility(GONE);
        }
        setUpBackPress();
    }

    /**
     * submitAll uses this type argument, not the field, for payment_type and the REGISTRATION
     * checks.
     */
    public void onReceivePaymentNonce(String nonce, int type) {
        submitAll(nonce, type);
    }

    @Override
    public void setOnPageActionListener(OnPageActionListener onPageActionListener) {
        this.onPageAction = onPageActionListener;
    }

    private PaymentPagePresenter paymentPagePresenter;
    private SignUpCallback mSignUpCallback;

    /**
     * Cancel logs out of Facebook. Login signs in through the social network when both a token and
     * a network type are given; otherwise it passes the email to centralModel.proceed.
     */
    @Override
    public void showEmailExist(final String email, final String token, final String socialNetworkType) {
        android.app.AlertDialog.Builder builder = MessageDisplay.createBuilder(getContext());
        builder.setTitle(R.string.email_exists_title_new);
        builder.setMessage(R.string.email_exists_subtitle_new);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginManager.getInstance().logOut();
            }
        });
        builder.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int wich) {
                if ((token != null) && (socialNetworkType != null)) {
                    ((PaymentPagePresenter) paymentPagePresenter).signInWithSocialNetwork(email, token, socialNetworkType);
                } else {
                    Map<String, String> userData = new HashMap<>();
                    userData.put("email", email);
                    centralModel.proceed(userData);
                    callbackManager = null;
                }
            }
        });
        builder.show();
    }

    @Override
    public void showError(String message) {
        MessageDisplay.showMessage(message);
    }

    /**
     * After social sign-up the standard form is shown without the email field, so submit methods
     * see it hidden.
     */
    @Override
    public void showNextStepAfterSocialSignUp() {
        showStandardSignUp();
        emailOrPhoneField.setVisibility(GONE);
    }

    /**
     * Builds one request whose card action is always first; on REGISTRATION it adds email, promo
     * and postal code actions as they apply. E.g. a first submit with card, email and promo gives
     * actions[0]=add_payment_card, actions[1]=add_user_email and actions[2]=add_promo_code.
     */
    public void submitAll(String nonce, int type) {
        String email = emailOrPhoneField.getText().toString();
        String promoCode = promoField.getText().toString();
        String postalCode = postalCodeField.getText().toString();

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        params.basics();

        params.add("payment_type", (type == BUSINESS) ? "business" : "personal");

        params.add("braintree_nonce", nonce);

        params.add("actions[" + actionIndex + "]", ADD_PAYMENT_CARD);
        actionIndex++;

        if (type == REGISTRATION) {
            HashMap<String, String> switchMap = new HashMap<>();
            switchMap.put("card_verification_required", String.valueOf(BrainTreeClient.threeDSecureEnable));
            LoadingIndicator.trackEvent("submit_personal_information", "personal_information_screen", switchMap);

            // With phone login an email is sent only when no phone number was passed and the field
            // is visible, non-empty and differs from the stored email; without phone login an
            // empty email may be sent.
            if (CountryData.isPhoneLoginSupported() && usPhoneNumber == null
                    && !(User.hasEmail() && User.getUserEmail().equals(email))
                    && emailOrPhoneField.getVisibility() == VISIBLE && !email.isEmpty()) {
                params.add("email", email);
                params.add("actions[" + actionIndex + "]", ADD_EMAIL);
                actionIndex++;
            } else if (!CountryData.isPhoneLoginSupported() && !(User.hasEmail() && User.getUserEmail().equals(email))
                    && emailOrPhoneField.getVisibility() == VISIBLE) {
                params.add("email", email);
                params.add("actions[" + actionIndex + "]", ADD_EMAIL);
                actionIndex++;
            }

            if (!promoCode.isEmpty()) {
                params.add("promo_code", promoCode);
                params.add("actions[" + actionIndex + "]", ADD_PROMO_CODE);
                actionIndex++;
            }

            // The postal code goes along only while its row is visible.
            if (CountryData.isPostalCodeRequired() && postalCodeField.getVisibility() == VISIBLE) {
                params.add("actions[" + actionIndex + "]", ADD_POSTAL_CODE);
                params.add("postal_code", postalCode);
                actionIndex++;
            }
        }

        new BackendRequest(params, this);
    }

    /**
     * Sends only email and promo actions, with the same email rules as submitAll, minus the
     * visibility checks.
     */
    public void submitEmailInfo() {
        String email = emailOrPhoneField.getText().toString();
        String promoCode = promoField.getText().toString();
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        params.basics();
        if (CountryData.isPhoneLoginSupported()) {
            if (usPhoneNumber == null && !email.isEmpty() && !(User.hasEmail() && User.getUserEmail().equals(email))) {
                params.add("email", email);
                params.add("actions[" + actionIndex + "]", ADD_EMAIL);
                actionIndex++;
            }
        } else if (!(User.hasEmail() && User.getUserEmail().equals(email))) {
            params.add("email", email);
            params.add("actions[" + actionIndex + "]", ADD_EMAIL);
            actionIndex++;
        }
        if (!promoCode.isEmpty()) {
            params.add("promo_code", promoCode);
            params.add("actions[" + actionIndex + "]", ADD_PROMO_CODE);
            actionIndex++;
        }
        new BackendRequest(params, this);
    }

    /**
     * Raw field text, formatting spaces included, goes to saveCard together with the page type.
     */
    public void submitPaymentInfo() {
        String ccNum = cardNumField.getText().toString();
        String ccExp = cardExpiryField.getText().toString();
        String ccCvv = cardCvvField.getText().toString();

        Payment.getBrainTreeClient().saveCard(this, ccNum, ccExp, ccCvv, this.type);
    }

}

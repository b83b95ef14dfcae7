/*
 * Collects a replacement payment card for a list of pending bills and hands the result to the host
 * activity. The bill list comes from the fragment arguments and is summed per country into a
 * description. The card number, expiry and CVV fields are shown step by step, and each field's
 * text watcher sets its own validity flag; the submit button is enabled only when all three are
 * true. On submit the card goes to the BrainTree client's saveCard, and the nonce it returns is
 * posted to the backend with an add-card action. The response either shows a failure title or
 * passes the backend message to the host through UpdatePaymentCardListener.
 */
package fenbevio.libs.payment.pendingbills;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestCallback;
import com.melmetor.libs.backendrequest.BackendResponseCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ui.helpers.LoadingIndicator;
import common.ui.messages.MessageDisplay;

import org.json.JSONObject;

import fenbevio.libs.payment.AddPaymentCardFragment;
import fenbevio.libs.payment.BrainTreeClient;
import fenbevio.libs.payment.BrainTreeGetTokenFromBackend;
import fenbevio.libs.payment.CardValidation;
import fenbevio.libs.payment.Payment;
import fenbevio.libs.payment.PaymentCardFragmentUtils;
import fenbevio.libs.payment.R;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

public class UpdatePaymentCardFragment extends Fragment {

    private TextInputLayout ccvLayout;
    private TextInputLayout cardNumLayout;
    private TextInputLayout expiryLayout;
    private TextInputLayout shortNumLayout;

    private FloatingActionButton fabSubmitCard;

    private TextInputEditText cardNumField;
    private TextInputEditText cardExpiryField;
    private TextInputEditText cardCvvField;
    private TextInputEditText cardNumCover;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvDescription;

    /**
     * Validity flags for the three inputs, each written only by its field's handler and combined
     * in isSubmittable; onViewCreated resets all to false.
     */
    private boolean validCvv;
    private boolean validNum;
    private boolean validExpiry;
    /**
     * Brand detected from the card number, used by the CVV watcher to look up the expected CVV
     * length.
     */
    private CardValidation.Type cardBrand;
    private View loadingView;
    private AppCompatImageButton btnBack;
    private List<PendingBill> pendingBillList;
    /**
     * Formatted description for the bills, kept so the text watchers can put it back after
     * showCardFailed has replaced it.
     */
    private String detail = null;

    private UpdatePaymentCardListener listener;

    /**
     * Submit handler: reads the three fields, picks business or personal from the first pending
     * bill, logs the attempt and asks the BrainTree client for a nonce.
     */
    private View.OnClickListener onUpdateCardClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String cardNumber = cardNumField.getText().toString();
            final String expiri = cardExpiryField.getText().toString();
            final String cardCvv = cardCvvField.getText().toString();

            // 1 = business card, 2 = personal card
            int cardType = 1;
            String type = "business";

            // An empty list or a first bill whose payment type is not "business" makes the card
            // personal (type 2), e.g. a first bill of type "personal" gives cardType 2.
            if (pendingBillList.isEmpty() || !pendingBillList.get(0).getPaymentType().equals("business")) {
                cardType = 2;
                type = "personal";
            }

            loadingView.setVisibility(View.VISIBLE);

            HashMap<String, String> params = new HashMap<>();
            params.put("payment_card_type", type);
            params.put("card_verification_required", String.valueOf(BrainTreeClient.threeDSecureEnable));

            LoadingIndicator.logEvent("submit_new_payment_card_info", "payment_failed_add_card", params);

            // On a nonce failure the message is shown and the loading view hidden here; on success
            // the loading view stays up until sendPaymentNonce's backend request finishes.
            Payment.getBrainTreeClient().saveCard(cardNumber, expiri, cardCvv, cardType, new PaymentCardFragmentUtils.ExternalClientSaveCardListener() {
                @Override
                public void onFailedToReceiveNonce(String message) {
                    MessageDisplay.showMessage(message);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivePaymentNonce(String nonce, int type) {
                    sendPaymentNonce(nonce, type);
                }
            });
        }
    };

    private TextWatcher cardNumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handleCardNumberTextChanged(start);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // After a failed update the title is red and the description shows the failure text;
            // any edit restores the stored description and the normal black title. Nothing happens
            // before setUpDescription has set detail.
            if (detail == null || detail.isEmpty()) return;

            tvDescription.setText(detail);
            tvTitle.setText(getString(R.string.insert_payment_card));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    };

    private TextWatcher cardCvvTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (cardCvvField.getText() != null) {
                // Valid only at exactly the CVV length for the detected brand; a longer or shorter
                // entry clears the flag.
                validCvv = cardCvvField.getText().toString().length() == CardValidation.getCvcLength(cardBrand);
                if (validCvv) {
                    // The keyboard is hidden as soon as the CVV is complete, since it is the last
                    // field.
                    LoadingIndicator.hideKeyboard(cardCvvField);
                }
                enableSendCardNumber(isSubmittable());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (detail == null || detail.isEmpty()) return;

            tvDescription.setText(detail);
            tvTitle.setText(getString(R.string.insert_payment_card));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    };

    private TextWatcher cardExpiryTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (cardExpiryField.getText() != null) {
                int length = cardExpiryField.getText().toString().length();
                // True when the change sits at the last character, e.g. typing into an empty field
                // gives length 1 and start 0; deleting the last of two characters gives length 1
                // and start 1, which is false. validateExpiry uses this flag.
                boolean addedChars = length - start == 1;
                validExpiry = CardValidation.validateExpiry(cardExpiryField.getText(), addedChars, cardCvvField);
                // Beyond validateExpiry's check, the formatted text must be exactly seven
                // characters long before the expiry counts as valid.
                validExpiry = validExpiry && length == 7;
                if (validExpiry) {
                    // A complete expiry moves the user on to the CVV field.
                    showCvvField();
                    cardCvvField.requestFocus();
                }
                enableSendCardNumber(isSubmittable());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (detail == null || detail.isEmpty()) return;

            tvDescription.setText(detail);
            tvTitle.setText(getString(R.string.insert_payment_card));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    };

    public UpdatePaymentCardFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle should carry the pending bill list under "pending_bill"; onCreate reads it from
     * there.
     */
    public static UpdatePaymentCardFragment newInstance(Bundle bundle) {
        UpdatePaymentCardFragment fragment = new UpdatePaymentCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_update_payment_card, container, false);
        return v;
    }

    /**
     * The host context must implement UpdatePaymentCardListener, otherwise attaching fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (UpdatePaymentCardListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must implement interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener lets handlePaymentCardAdded skip delivery after detach.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A bad cast or missing entry leaves pendingBillList null; setUpDescription then
                // returns early.
                pendingBillList = (List<PendingBill>) bundle.getSerializable("pending_bill");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ccvLayout = (TextInputLayout) view.findViewById(R.id.ccv_layout);
        cardNumLayout = (TextInputLayout) view.findViewById(R.id.card_num_layout);
        expiryLayout = (TextInputLayout) view.findViewById(R.id.expiry_layout);
        shortNumLayout = (TextInputLayout) view.findViewById(R.id.short_num_layout);

        fabSubmitCard = (FloatingActionButton) view.findViewById(R.id.fab_update_card);
        fabSubmitCard.setOnClickListener(onUpdateCardClicked);

        cardNumField = (TextInputEditText) view.findViewById(R.id.card_num);
        cardExpiryField = (TextInputEditText) view.findViewById(R.id.card_expiration);
        cardCvvField = (TextInputEditText) view.findViewById(R.id.card_cvv);
        cardNumCover = (TextInputEditText) view.findViewById(R.id.card_num_short_cover);
        tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title_update_card);
        loadingView = view.findViewById(R.id.loading);
        btnBack = (AppCompatImageButton) view.findViewById(R.id.btn_back_update_card);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press is logged before the activity check, so it is recorded even when
                // there is no activity.
                LoadingIndicator.logEvent("payment_failed_add_card_back", (String) null, (HashMap) null);

                if (getActivity() == null) return;
                LoadingIndicator.hideKeyboard(cardNumField);
                getActivity().onBackPressed();
            }
        });

        tvDescription = (AppCompatTextView) view.findViewById(R.id.tv_update_card_description);
        validCvv = false;
        validNum = false;
        validExpiry = false;
        // Every new view starts with the submit button disabled and grey.
        enableSendCardNumber(false);

        // Runs after all views are bound, since the listeners and setUpDescription use
        // tvDescription, tvTitle and the fields.
        setTextListeners();
        setUpDescription();
    }

    /**
     * Enables or disables the submit button and tints it with the green or the disabled colour
     * from the user library's resources.
     */
    private void enableSendCardNumber(boolean enable) {
        fabSubmitCard.setEnabled(enable);
        if (enable)
            fabSubmitCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), fenbevio.libs.user.R.color.fenbevio_green)));
        else
            fabSubmitCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), fenbevio.libs.user.R.color.fab_disabled_color)));
    }

    /**
     * Detects the brand, formats the number with the brand's grouping, sets the brand icon, then
     * runs the length and Luhn checks that decide validNum.
     */
    private void handleCardNumberTextChanged(int start) {
        // While the CVV row is visible, edits to the number are not re-validated or reformatted.
        if (ccvLayout.getVisibility() == View.VISIBLE) return;

        boolean addedChars = cardNumField.getText().toString().length() - start == 1;
        CardValidation.Type type;
        try {
            // getType may throw NumberFormatException; the method then returns with cardBrand and
            // validNum unchanged.
            type = CardValidation.getType(cardNumField.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        cardBrand = type;
        int drawableResId = R.drawable.my_bt_card_highlighted_small;
        // validNum starts true here and is cleared below while the number is shorter than its
        // brand length. MAESTRO and UNKNOWN numbers vary in length and stay valid.
        validNum = true;
        // 19 is the length used for MAESTRO and UNKNOWN, which have no formatting call here.
        int length = 19;

        switch (type) {
            case AMEX:
                drawableResId = R.drawable.ic_amex_new;
                CardValidation.format15(cardNumField.getText(), addedChars);
                length = 15;
                break;
            case DINERS:
                drawableResId = R.drawable.ic_diners_new;
                CardValidation.format14(cardNumField.getText(), addedChars);
                length = 14;
                break;
            case MASTERCARD:
                drawableResId = R.drawable.ic_mastercard_new;
                CardValidation.format16(cardNumField.getText(), addedChars);
                length = 16;
                break;
            case JCB:
                drawableResId = R.drawable.ic_jcb_new;
                CardValidation.format16(cardNumField.getText(), addedChars);
                length = 16;
                break;
            case MAESTRO:
                drawableResId = R.drawable.ic_maestro_new;
                break;
            case DISCOVER:
                drawableResId = R.drawable.ic_discovery_new;
                CardValidation.format16(cardNumField.getText(), addedChars);
                length = 16;
                break;
            case VISA:
                drawableResId = R.drawable.ic_visa_new;
                CardValidation.format16(cardNumField.getText(), addedChars);
                length = 16;
                break;
            default:
                break;
        }

        cardNumField.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);

        //Test the luhn and number of chars
        CharSequence text = cardNumField.getText().toString().replaceAll(" ", "");

        // The Luhn check runs only once a known brand reaches its full length, e.g. 16 digits for
        // VISA.
        if (text.length() == length && type != CardValidation.Type.UNKNOWN) {
            validNum = CardValidation.luhnTest(text.toString());
        }
        // Short known-brand numbers are invalid; MAESTRO and UNKNOWN stay valid at any length
        // unless a 19-digit MAESTRO number fails Luhn.
        validNum = validNum && (text.length() == length || type == CardValidation.Type.MAESTRO
                || type == CardValidation.Type.UNKNOWN);

        //Show next field
        if (validNum && text.length() == length) {
            showExpiryField();
            cardExpiryField.requestFocus();
        }

        // The button is enabled here only when all flags are true and the number is at full
        // length, so a shorter MAESTRO number relies on the expiry and CVV watchers to enable it.
        boolean valid = !isSubmittable() || text.length() != length ? false : true;
        enableSendCardNumber(valid);
    }

    /**
     * Shows the failure state unless the response holds the add-card object with result true.
     */
    private void handlePaymentCardAdded(JSONObject jsonObject) {
        if (!jsonObject.has(AddPaymentCardFragment.ADD_PAYMENT_CARD)
                || !jsonObject.optJSONObject(AddPaymentCardFragment.ADD_PAYMENT_CARD).optBoolean("result")
                || jsonObject.optJSONObject(AddPaymentCardFragment.ADD_PAYMENT_CARD).optString("message") == null) {
            showCardFailed();
            return;
        }

        // The message goes to the host activity. listener is cleared in onDetach, so nothing is
        // delivered once the fragment is detached.
        if (listener == null) return;
        // The backend message from the add-card object is handed to the host activity.
        listener.onCardUpdated(jsonObject.optJSONObject(AddPaymentCardFragment.ADD_PAYMENT_CARD).optString("message"));
    }

    private boolean isSubmittable() {
        return validNum && validExpiry && validCvv;
    }

    /**
     * Posts the nonce to the save-user-data endpoint with a single add-card action; type 1 from
     * the BrainTree callback means business, any other value personal.
     */
    private void sendPaymentNonce(final String paymentMethodNonce, int type) {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_USER_DATA);
        params.basics();

        String paymentType = "personal"; // default is personal.

        if (type == 1) {
            paymentType = "business";
        }

        params.add("payment_type", paymentType);
        params.add("braintree_nonce", paymentMethodNonce);

        params.add("actions[0]", AddPaymentCardFragment.ADD_PAYMENT_CARD);

        // Both the success and failure callbacks hide the loading view; the failure callback shows
        // no message.
        new BackendRequest(params, new BackendRequestCallback() {
            @Override
            public void onConnection(JSONObject response, BackendResponseCode code) {
                handlePaymentCardAdded(response);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(BackendResponseCode code, Exception e) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Attaches the three text watchers and the focus and editor-action handlers that move the user
     * between fields.
     */
    private void setTextListeners() {
        cardNumField.addTextChangedListener(cardNumTextWatcher);
        cardCvvField.addTextChangedListener(cardCvvTextWatcher);
        cardExpiryField.addTextChangedListener(cardExpiryTextWatcher);


        // Focusing the number field, or its short cover, returns to the full-number view and hides
        // expiry and CVV.
        cardNumField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showCardNumField();
            }
        });

        cardNumCover.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showCardNumField();
            }
        });

        // The IME action on the number field shows the expiry row and focuses it through
        // MyTimeout; returning false leaves the default editor action in place.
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

        cardCvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LoadingIndicator.hideKeyboard(cardCvvField);
                return false;
            }
        });

        // Initial focus and keyboard are requested through MyTimeout rather than directly in this
        // method.
        new MyTimeout(new Runnable() {
            @Override
            public void run() {
                cardNumField.requestFocus();
                LoadingIndicator.showKeyboard(cardNumField);
            }
        }, 1);
    }

    /**
     * Builds one "country: amount" entry per country, e.g. bills of 10.0 and 5.5 for one country
     * and 3.0 for another give 15.5 and 3.0. Entry order follows HashMap iteration, and each
     * country takes the currency of its last bill in the list.
     */
    private void setUpDescription() {
        if (pendingBillList == null || pendingBillList.isEmpty()) return;

        StringBuilder builder = new StringBuilder();

        Map<String, Double> countryAmountMap = new HashMap<>();
        Map<String, String> countryCurrencyMap = new HashMap<>();

        Double amount;

        for (int i = 0; i < pendingBillList.size(); i++) {
            PendingBill bill = pendingBillList.get(i);

            if (countryAmountMap.keySet().contains(bill.getCountry())) {
                amount = countryAmountMap.get(bill.getCountry());
                amount += bill.getTotalAmount();
                countryAmountMap.put(bill.getCountry(), amount);
            } else {
                countryAmountMap.put(bill.getCountry(), bill.getTotalAmount());
            }

            countryCurrencyMap.put(bill.getCountry(), bill.getCurrency());
        }

        for (Map.Entry<String, Double> entry : countryAmountMap.entrySet()) {
            builder.append(entry.getKey());
            builder.append(": ");
            builder.append(StringManipulation.formatPriceCurrency(entry.getValue().toString(), countryCurrencyMap.get(entry.getKey())));
        }

        // A BrainTreeGetTokenFromBackend is created for the first bill's payment type; the
        // instance is not kept.
        new BrainTreeGetTokenFromBackend(pendingBillList.get(0).getPaymentType());
        // The country totals are inserted into the description string resource and saved in detail
        // for the text watchers.
        detail = String.format(getString(R.string.update_card_description), builder.toString());
        tvDescription.setText(detail);
    }

    /**
     * Shows the failure text and red title; the next edit in any card field restores the normal
     * text.
     */
    private void showCardFailed() {
        tvDescription.setText(getString(R.string.update_card_failed));
        tvTitle.setText(getString(R.string.update_card_failed_title));
        tvTitle.setTextColor(getResources().getColor(R.color.text_red));
    }

    /**
     * Shows only the full number field, then moves the cursor to its end after a MyTimeout delay.
     */
    private void showCardNumField() {
        swapCardNumToLongForm();
        cardNumLayout.setVisibility(View.VISIBLE);
        expiryLayout.setVisibility(View.GONE);
        ccvLayout.setVisibility(View.GONE);

        new MyTimeout(new Runnable() {
            @Override
            public void run() {
                cardNumField.setSelection(cardNumField.getText().length());
            }
        }, 10);
    }

    /**
     * Makes all three rows visible, then collapses the number to its short cover if it is long
     * enough.
     */
    private void showCvvField() {
        cardNumLayout.setVisibility(View.VISIBLE);
        expiryLayout.setVisibility(View.VISIBLE);
        ccvLayout.setVisibility(View.VISIBLE);
        swapCardNumToShortForm();
    }

    /**
     * Hides the full number and shows expiry and CVV; the short cover appears only if
     * swapCardNumToShortForm finds more than five characters.
     */
    private void showExpiryField() {
        cardNumLayout.setVisibility(View.GONE);
        expiryLayout.setVisibility(View.VISIBLE);
        ccvLayout.setVisibility(View.VISIBLE);
        swapCardNumToShortForm();
    }

    private void swapCardNumToLongForm() {
        shortNumLayout.setVisibility(View.GONE);
        cardNumLayout.setVisibility(View.VISIBLE);
    }

    private void swapCardNumToShortForm() {

        // Five characters or fewer keep the full number field as it is.
        if (cardNumField.getText().length() <= 5) return;

        String number = cardNumField.getText().toString();
        // Only the last four characters are shown, e.g. "4111 1111 1111 1111" becomes "1111".
        number = number.substring(number.length() - 4);
        cardNumCover.setText(number);
        // The brand icon on the number field is copied to the cover field.
        Drawable cardIcon = cardNumField.getCompoundDrawables()[0];
        cardNumCover.setCompoundDrawablesWithIntrinsicBounds(cardIcon, null, null, null);
        shortNumLayout.setVisibility(View.VISIBLE);
        cardNumLayout.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host activity to receive the backend message after the card is saved.
     */
    public interface UpdatePaymentCardListener {
        void onCardUpdated(String message);
    }
}

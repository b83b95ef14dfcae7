/*
 * Collects a payment card in an AlertDialog that steps from card number to expiry to CVV. Three
 * TextWatchers check each field on every edit and store the results in validNum, validExpiry and
 * validCvv. A valid full-length number reveals the expiry field, and a valid seven-character
 * expiry reveals the CVV field, whose expected length comes from the brand saved in cardBrand. An
 * accepted number collapses into a cover showing its last four characters, and focusing the cover
 * restores the full form. The positive button only changes colour, so its click handler checks
 * isPositiveButtonEnabled before passing the texts and type to the listener.
 */
package fenbevio.libs.payment.choosepayment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.util.LoadingIndicator;

import fenbevio.libs.payment.CardValidation;
import fenbevio.libs.user.R;
import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.FenbevioResources;

public class AddPaymentCardDialog extends AlertDialog.Builder
{
    /**
     * Passed unchanged to onAddCardClicked; a null value keeps the positive button from
     * submitting.
     */
    private Integer type;

    // Ready to send cards?
    private boolean validNum;
    /**
     * Set by the expiry watcher and reset to false in init before the dialog is shown.
     */
    private boolean validExpiry;
    /**
     * Set by the CVV watcher when the CVV length equals the length CardValidation gives for
     * cardBrand.
     */
    private boolean validCvv;

    // True when all fields are valid and the card can be sent
    private boolean isPositiveButtonEnabled = false;

    /**
     * Last brand detected from the number, including UNKNOWN; the CVV watcher reads it, so editing
     * the number can change which CVV length is accepted.
     */
    private CardValidation.Type cardBrand;
    /**
     * Assigned in onShow, so enableSendCardNumber can only run once the dialog has been shown.
     */
    private Button positiveButton;

    /**
     * Only configures the plain builder: no form is inflated, no listener is set and nothing is
     * shown.
     */
    public AddPaymentCardDialog(Context context)
    {
        super(context);
    }

    public AddPaymentCardDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    /**
     * Stores type and listener for the click handlers, then builds and shows the dialog at once.
     */
    public AddPaymentCardDialog(Context context, AddPaymentCardDialogListener listener, Integer type)
    {
        super(context);
        this.type = type;
        this.listener = listener;
        init();
    }

    /**
     * The button stays clickable either way; only its text colour and the flag read by the click
     * handler change.
     */
    private void enableSendCardNumber(boolean enable) {
        isPositiveButtonEnabled = enable;
        if(enable) {
            positiveButton.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            positiveButton.setTextColor(getContext().getResources().getColor(R.color.battleship_grey));
        }
    }

    private void handleCardNumberTextChanged(int start) {
        // Both showExpiryField and showCvvField make the CCV layout visible, so number edits are
        // ignored until showCardNumField hides it again.
        if (ccvLayout != null && ccvLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        CardValidation.Type type;
        // These defaults apply to UNKNOWN numbers, and MAESTRO changes only the icon, so both keep
        // a 19-digit maximum and no grouping call.
        int drawable = fenbevio.libs.payment.R.drawable.my_bt_card_highlighted_small;
        int maxLength = 19;

        // True only for a single character typed at the end: typing into "4111" at start 4 gives
        // length 5 - 4 = 1; a deletion there gives 4 - 4 = 0.
        boolean isAppending = (cardNumField.getText().toString().length() - start == 1);

        try {
            type = CardValidation.getType(cardNumField.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        cardBrand = type;
        // Set optimistically; the Luhn test overrides it at full length, and a short number of a
        // fixed-length brand is marked invalid below, so it cannot enable submit. MAESTRO and
        // UNKNOWN numbers vary in length and stay valid.
        validNum = true;

        switch (type) {
            case VISA:
                drawable = fenbevio.libs.payment.R.drawable.ic_visa_new;
                maxLength = 16;
                CardValidation.format16(cardNumField.getText(), isAppending);
                break;
            case MASTERCARD:
                drawable = fenbevio.libs.payment.R.drawable.ic_mastercard_new;
                maxLength = 16;
                CardValidation.format16(cardNumField.getText(), isAppending);
                break;
            case DISCOVER:
                drawable = fenbevio.libs.payment.R.drawable.ic_discovery_new;
                maxLength = 16;
                CardValidation.format16(cardNumField.getText(), isAppending);
                break;
            case AMEX:
                drawable = fenbevio.libs.payment.R.drawable.ic_amex_new;
                maxLength = 15;
                CardValidation.format15(cardNumField.getText(), isAppending);
                break;
            case DINERS:
                drawable = fenbevio.libs.payment.R.drawable.ic_diners_new;
                maxLength = 14;
                CardValidation.format14(cardNumField.getText(), isAppending);
                break;
            case MAESTRO:
                drawable = fenbevio.libs.payment.R.drawable.ic_maestro_new;
                break;
            case JCB:
                drawable = fenbevio.libs.payment.R.drawable.ic_jcb_new;
                maxLength = 16;
                CardValidation.format16(cardNumField.getText(), isAppending);
                break;
            default:
                break;
        }

        cardNumField.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

        String enteredNum = cardNumField.getText().toString().replaceAll(" ", "");

        // For VISA, "4111 1111 1111 1111" strips to 16 digits, which equals maxLength, so the Luhn
        // test decides. A 17-digit MAESTRO number reaches neither branch and keeps validNum true.
        if (enteredNum.length() == maxLength && type != CardValidation.Type.UNKNOWN) {
            validNum = CardValidation.luhnTest(enteredNum);
        } else if (enteredNum.length() != maxLength && type != CardValidation.Type.MAESTRO
                && type != CardValidation.Type.UNKNOWN) {
            validNum = false;
        }

        // Advances to the expiry step only at exactly maxLength, so a short MAESTRO or UNKNOWN
        // number stays on the number step.
        if (validNum && enteredNum.length() == maxLength) {
            showExpiryField();
            cardExpiryField.requestFocus();
        }

        // Even with all three flags true, the button is enabled here only when the number is at
        // full length.
        boolean shouldEnable = isSubmittable() && enteredNum.length() == maxLength;
        enableSendCardNumber(shouldEnable);
    }

    private void init()
    {
        // Builds the view and dialog only once; later code relies on mDialog being non-null.
        if (mDialog == null) {
            dialogView = LayoutInflater.from(getContext()).inflate(fenbevio.libs.payment.R.layout.dialog_add_payment_card, null);
            ccvLayout = (TextInputLayout) dialogView.findViewById(fenbevio.libs.payment.R.id.ccv_layout);
            cardNumLayout = (TextInputLayout) dialogView.findViewById(fenbevio.libs.payment.R.id.card_num_layout);
            expirityLayout = (TextInputLayout) dialogView.findViewById(fenbevio.libs.payment.R.id.expiry_layout);
            shortNumLayout = (TextInputLayout) dialogView.findViewById(fenbevio.libs.payment.R.id.short_num_layout);

            cardNumField = (TextInputEditText) dialogView.findViewById(fenbevio.libs.payment.R.id.card_num);
            cardExpiryField = (TextInputEditText) dialogView.findViewById(fenbevio.libs.payment.R.id.card_expiration);
            cardCvvField = (TextInputEditText) dialogView.findViewById(fenbevio.libs.payment.R.id.card_cvv);

            cardNumCover = (TextInputEditText) dialogView.findViewById(fenbevio.libs.payment.R.id.card_num_short_cover);

            // Clearing happens before setTextListeners runs, so no watcher fires for these resets.
            cardNumField.setText("");
            cardExpiryField.setText("");
            cardCvvField.setText("");
            cardNumCover.setText("");

            setView(dialogView);

            // Setup buttons
            setNegativeButton(
                FenbevioResources.get(fenbevio.libs.payment.R.string.no_dialog_button),
                negBtnClickListener
            );
            // A null listener here, with the real one attached to the Button in onShow, keeps the
            // dialog from dismissing automatically when the button is tapped while the fields are
            // invalid.
            setPositiveButton(FenbevioResources.get(fenbevio.libs.payment.R.string.ok), null);
            // The back key does not close the dialog, so it ends only through the two buttons.
            setCancelable(false);
            mDialog = create();
            // Note: the positive and negative button click listeners are set in setOnShowListener.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button negativeButton = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    // This View listener takes over from negBtnClickListener, so cancelling
                    // informs the listener before the dismiss.
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAddPaymentCancelled();
                            dialog.dismiss();
                        }
                    });

                    positiveButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    // All flags were reset in init before show, so the button starts grey.
                    enableSendCardNumber(isSubmittable());
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isPositiveButtonEnabled &&
                                cardNumField.getText() != null &&
                                cardExpiryField.getText() != null &&
                                cardCvvField.getText() != null &&
                                type != null
                            ) {
                                String cardIdText = cardNumField.getText().toString();
                                String expDateText = cardExpiryField.getText().toString();
                                String cvvText = cardCvvField.getText().toString();
                                // The card number is sent as it appears in the field, without the
                                // space stripping used for validation.
                                listener.onAddCardClicked(cardIdText, expDateText, cvvText, type);
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
        }
        setTextListeners();
        validCvv = false;
        validNum = false;
        validExpiry = false;

        // Focus and the LoadingIndicator on the number field are run through MyTimeout instead of
        // inline.
        new MyTimeout(new Runnable() {
            @Override
            public void run() {
                cardNumField.requestFocus();
                LoadingIndicator.show(cardNumField);
            }
        }, 1);

        if (!mDialog.isShowing()) {
            // Any exception from show is printed and swallowed, so construction still completes.
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isSubmittable() {
        return validNum && validExpiry && validCvv;
    }

    // Scheme watcher
    private TextWatcher cardNumTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // start lets the handler tell a single typed character from a paste or deletion.
            handleCardNumberTextChanged(start);
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    private TextWatcher cardCvvTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (cardCvvField == null || cardCvvField.getText() == null) return;
            // The CVC is valid when its length matches the CVC length of the current card brand.
            validCvv = cardCvvField.getText().toString().length() == CardValidation.getCvcLength(cardBrand);
            // The indicator is only hidden here; an invalid length does not show it again.
            if (validCvv) LoadingIndicator.hide(cardCvvField);
            enableSendCardNumber(isSubmittable());
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    private TextWatcher cardExpiryTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (cardExpiryField == null || cardExpiryField.getText() == null) return;

            int textLength = cardExpiryField.getText().toString().length();
            int numChars = textLength - start;
            // The same append rule as the number field: length minus start equals 1 only for one
            // character typed at the end.
            boolean isAppending = (numChars == 1);

            // validateExpiry also receives the CVV field, and its result counts only when the text
            // is exactly seven characters long.
            validExpiry = CardValidation.validateExpiry(cardExpiryField.getText(), isAppending, cardCvvField);
            validExpiry = validExpiry && textLength == 7;
            // Reaching a valid expiry reveals the CVV step and moves focus there.
            if (validExpiry) {
                showCvvField();
                cardCvvField.requestFocus();
            }

            enableSendCardNumber(isSubmittable());
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Called once from init after the fields are cleared; it adds the watchers, focus listeners
     * and keyboard-action handlers.
     */
    private void setTextListeners() {
        // Text change listeners
        cardNumField.addTextChangedListener(cardNumTextWatcher);
        cardCvvField.addTextChangedListener(cardCvvTextWatcher);
        cardExpiryField.addTextChangedListener(cardExpiryTextWatcher);

        // Focusing either the number field or its short cover returns to the long form and hides
        // expiry and CVV, which turns number validation back on.
        cardNumField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showCardNumField();
                }
            }
        });
        cardNumCover.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showCardNumField();
                }
            }
        });
        cardNumField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard action on the number field moves to expiry even if the number is
                // invalid; returning false lets the default action handling continue.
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
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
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
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                LoadingIndicator.hide(cardCvvField);
                return false;
            }
        });
    }

    /**
     * Hides the expiry and CVV layouts and, after a short MyTimeout delay, places the cursor at
     * the end of the number.
     */
    private void showCardNumField() {
        swapCardNumToLongForm();
        cardNumLayout.setVisibility(View.VISIBLE);
        expirityLayout.setVisibility(LinearLayout.GONE);
        ccvLayout.setVisibility(LinearLayout.GONE);

        new MyTimeout(
            new Runnable() {
                @Override
                public void run() {
                    cardNumField.setSelection(cardNumField.getText().length());
                }
            },
            10
        );
    }

    /**
     * Shows all three layouts, then swapCardNumToShortForm replaces the number layout with the
     * cover when the number is long enough.
     */
    private void showCvvField() {
        if (cardNumLayout != null) cardNumLayout.setVisibility(LinearLayout.VISIBLE);
        if (expirityLayout != null) expirityLayout.setVisibility(LinearLayout.VISIBLE);
        if (ccvLayout != null) ccvLayout.setVisibility(LinearLayout.VISIBLE);
        swapCardNumToShortForm();
    }

    /**
     * Also makes the CCV layout visible, which is what stops handleCardNumberTextChanged from
     * reacting to the number field.
     */
    private void showExpiryField() {
        cardNumLayout.setVisibility(LinearLayout.GONE);
        expirityLayout.setVisibility(LinearLayout.VISIBLE);
        ccvLayout.setVisibility(LinearLayout.VISIBLE);

        swapCardNumToShortForm();
    }

    private void swapCardNumToLongForm() {
        shortNumLayout.setVisibility(LinearLayout.GONE);
        cardNumLayout.setVisibility(LinearLayout.VISIBLE);
    }

    private void swapCardNumToShortForm() {
        // Five characters or fewer leaves the long form in place, and the substring below never
        // sees fewer than four characters.
        if (cardNumField.getText().length() <= 5) return;

        String number = cardNumField.getText().toString();
        // Example: "4111 1111 1111 1111" puts "1111" in the cover field.
        String lastFour = number.substring(number.length()-4);
        cardNumCover.setText(lastFour);

        // Copies the brand icon that handleCardNumberTextChanged set as the number field's left
        // drawable.
        Drawable brandIcon = cardNumField.getCompoundDrawables()[0];
        cardNumCover.setCompoundDrawablesWithIntrinsicBounds(brandIcon, null, null, null);

        shortNumLayout.setVisibility(LinearLayout.VISIBLE);
        cardNumLayout.setVisibility(LinearLayout.GONE);
    }

    private View dialogView;

    /**
     * Null until init first runs; the show listener and click handlers act on this instance.
     */
    private AlertDialog mDialog;

    private TextInputLayout shortNumLayout;
    private TextInputLayout cardNumLayout;
    private TextInputLayout expirityLayout;
    private TextInputLayout ccvLayout;

    private TextInputEditText cardNumField;
    private TextInputEditText cardExpiryField;
    private TextInputEditText cardCvvField;

    private TextInputEditText cardNumCover;

    public interface AddPaymentCardDialogListener
    {
        /**
         * type is the Integer given to the three-argument constructor, not the detected card
         * brand.
         */
        void onAddCardClicked(String cardInput, String cardExpiration, String cardCvc, Integer type);
        void onAddPaymentCancelled();
    }

    // The most simple dialog listener: Close the dialog.
    private final DialogInterface.OnClickListener negBtnClickListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // The View listener installed in onShow takes over from this handler once the dialog
            // is shown.
            dialog.cancel();
        }
    };

    /**
     * Set only by the three-argument constructor; both button handlers call it.
     */
    AddPaymentCardDialogListener listener;
}

/*
 * Four single-character text fields that together collect a four-digit verification code and
 * report on it to one PasscodeListener. The layout itself is the text watcher, focus listener and
 * key listener for every field. Typing a character moves focus to the field named as the focused
 * field's right neighbour, and backspace moves it left. After each change it tells the listener
 * whether all four fields hold one character. The fourth field has an extra watcher that passes
 * the joined code to onCompleteTypeInPasscode once all four are filled.
 */
package fenbevio.libs.user.usflow.passcodeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

import lib.core.util.LoadingIndicator;

import fenbevio.libs.user.R;

public class PasscodeLayout extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    private AppCompatEditText edtOne;
    private AppCompatEditText edtTwo;
    private AppCompatEditText edtThree;
    private AppCompatEditText edtForth;
    private PasscodeLayout.PasscodeListener passcodeListener;

    /**
     * Registered only on the fourth field, so completion fires only when that field changes and
     * every field holds exactly one character.
     */
    private TextWatcher finalCodeListener = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            if (passcodeListener != null && isValidCode()) {
                passcodeListener.onCompleteTypeInPasscode( getPasscode() );
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    public PasscodeLayout(Context context) {
        super(context);
        init();
    }

    public PasscodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasscodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PasscodeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Every constructor runs this, so the fields exist from construction on, and the first field
     * takes focus and the keyboard straight away.
     */
    private void init() {
        inflate(getContext(), R.layout.passcode_layout, this);
        edtOne = (AppCompatEditText) findViewById(R.id.edt_first_number);
        edtTwo = (AppCompatEditText) findViewById(R.id.edt_second_number);
        edtThree = (AppCompatEditText) findViewById(R.id.edt_third_number);
        edtForth = (AppCompatEditText) findViewById(R.id.edt_forth_number);

        edtOne.setOnFocusChangeListener(this);
        edtTwo.setOnFocusChangeListener(this);
        edtThree.setOnFocusChangeListener(this);
        edtForth.setOnFocusChangeListener(this);

        edtOne.setOnKeyListener(this);
        edtTwo.setOnKeyListener(this);
        edtThree.setOnKeyListener(this);
        edtForth.setOnKeyListener(this);

        edtOne.addTextChangedListener(this);
        edtTwo.addTextChangedListener(this);
        edtThree.addTextChangedListener(this);
        edtForth.addTextChangedListener(this);
        // Added after this layout's own watcher, so enableNextButton(true) reaches the listener
        // before onCompleteTypeInPasscode does.
        edtForth.addTextChangedListener(finalCodeListener);

        edtOne.requestFocus();
        LoadingIndicator.showKeyboard(edtOne);
    }

    /**
     * Example: fields holding 1, 2, 3 and nothing give false; a field holding two characters also
     * gives false.
     */
    private boolean isValidCode() {
        return edtOne.getText().toString().length() == 1
                && edtTwo.getText().toString().length() == 1
                && edtThree.getText().toString().length() == 1
                && edtForth.getText().toString().length() == 1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable does not say which field changed, so the focused field is used instead.
        // When that field names no right neighbour, the lookup finds nothing and focus stays where
        // it is.
        if (editable.toString().length() == 1) {
            if (findFocus() != null) {
                if (findViewById(findFocus().getNextFocusRightId()) != null) {
                    findViewById(findFocus().getNextFocusRightId()).requestFocus();
                }
            }
        }

        if (passcodeListener != null) {
            passcodeListener.enableNextButton(isValidCode());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each cleared field fires afterTextChanged, which reports enableNextButton(false) to the
     * listener if one is set.
     */
    public void clearPasscode() {
        if (edtOne != null) {
            edtOne.setText("");
        }

        if (edtTwo != null) {
            edtTwo.setText("");
        }

        if (edtThree != null) {
            edtThree.setText("");
        }

        if (edtForth != null) {
            edtForth.setText("");
        }
    }

    /**
     * Joins whatever the fields hold, so a partial code such as "12" is returned when some fields
     * are empty. The leading empty string only forces string concatenation.
     */
    public String getPasscode() {
        return "" + edtOne.getText().toString()
                + edtTwo.getText().toString()
                + edtThree.getText().toString()
                + edtForth.getText().toString();
    }

    @SuppressLint("RestrictedApi")
    public void highlightError(boolean errorOccurred) {
        // Uses the error colour when true and the green colour when false. API 21 and later use
        // the platform tint; older versions use the AppCompat support tint.
        int colorId = errorOccurred ? R.color.passcode_error_color : R.color.fenbevio_green;
        ColorStateList states = ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorId));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtOne.setBackgroundTintList(states);
            edtTwo.setBackgroundTintList(states);
            edtThree.setBackgroundTintList(states);
            edtForth.setBackgroundTintList(states);
        } else {
            edtOne.setSupportBackgroundTintList(states);
            edtTwo.setSupportBackgroundTintList(states);
            edtThree.setSupportBackgroundTintList(states);
            edtForth.setSupportBackgroundTintList(states);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // While the layout is hidden, every key is consumed, so none reaches the fields.
        if (getVisibility() != VISIBLE) return true;

        // Backspace moves focus to the previous digit field
        if( keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            if (findFocus() != null) {
                if (findViewById(findFocus().getNextFocusLeftId()) != null) {
                    findViewById(findFocus().getNextFocusLeftId()).requestFocus();
                }
            }
        }

        // Returning false lets the field still handle the key, so the deletion itself still
        // happens.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void setPasscodeListener(PasscodeListener passcodeListener) {
        this.passcodeListener = passcodeListener;
    }

    /* Interface */
    public interface PasscodeListener {
        /**
         * Receives the full four-character code once every field is filled.
         */
        void onCompleteTypeInPasscode(String passcode);
        /**
         * Receives true only when all four fields hold one character each.
         */
        void enableNextButton(boolean enable);
    }
}

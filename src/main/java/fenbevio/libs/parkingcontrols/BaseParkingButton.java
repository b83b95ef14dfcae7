/*
 * Parking button built from a Button, a TextView drawn over it for the label, and a ProgressBar
 * spinner. The label is a separate view, so text, visibility and clickability are set on the child
 * views rather than on this layout. Most setters check their views for null first and do nothing
 * if a view was not found.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BaseParkingButton extends ConstraintLayout {

    private Button btnParking;
    private TextView tvButtonText;
    private ProgressBar pbProgress;

    public BaseParkingButton(Context context) {
        super(context);
        init();
    }

    public BaseParkingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseParkingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns "" when the label view or its text is missing, so callers never receive null.
     */
    public String getButtonText() {
        if (tvButtonText != null) {
            if (tvButtonText.getText() != null) {
                return tvButtonText.getText().toString();
            }
        }
        return "";
    }

    /**
     * Hiding covers all three views. Showing again restores only the button and label, so the
     * spinner stays hidden even if it was visible before.
     */
    public void hideButton(boolean hideButton) {
        if (btnParking != null && tvButtonText != null && pbProgress != null) {
            if (hideButton) {
                btnParking.setVisibility(INVISIBLE);
                tvButtonText.setVisibility(INVISIBLE);
                pbProgress.setVisibility(INVISIBLE);
            } else {
                btnParking.setVisibility(VISIBLE);
                tvButtonText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Protected and run from every constructor, so a subclass override runs before the subclass's
     * own fields are set.
     */
    protected void init() {
        inflate(getContext(), R.layout.parking_button_layout, this);

        btnParking = (Button) findViewById(R.id.btn_parking);
        tvButtonText = (TextView) findViewById(R.id.tv_button_text);
        pbProgress = (ProgressBar) findViewById(R.id.pb_parking_spinner);
    }

    public void setButtonBackground(int parkingButtonDrawable) {
        try {
            btnParking.setBackgroundResource(parkingButtonDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only clickability, which showProgressSpinner also writes, so the last of the two
     * calls decides whether the button can be clicked.
     */
    public void setButtonEnabled(boolean isEnabled) {
        if (btnParking != null) {
            btnParking.setClickable(isEnabled);
        }
    }

    public void setButtonText(String buttonText) {
        if (tvButtonText != null) {
            tvButtonText.setText(buttonText);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (btnParking != null) {
            btnParking.setOnClickListener(l);
        }
    }

    /**
     * Showing the spinner hides the label and blocks clicks. Hiding it always makes the button
     * clickable again, even after setButtonEnabled(false).
     */
    public void showProgressSpinner(boolean showProgressSpinner) {
        if (btnParking != null && tvButtonText != null && pbProgress != null) {
            if (showProgressSpinner) {
                btnParking.setClickable(false);
                tvButtonText.setVisibility(INVISIBLE);
                pbProgress.setVisibility(VISIBLE);
            } else {
                btnParking.setClickable(true);
                tvButtonText.setVisibility(VISIBLE);
                pbProgress.setVisibility(INVISIBLE);
            }
        }
    }
}

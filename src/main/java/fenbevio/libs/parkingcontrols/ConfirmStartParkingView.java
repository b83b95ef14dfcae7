/*
 * A RelativeLayout showing start-parking confirmation content, with a discount area that can be
 * shown or hidden and made to open a message with discount details when tapped. init inflates the
 * layout and finds the discount container. Each handleDiscountView overload first sets the
 * container's visibility and then, when a discount applies, attaches the tap handler through
 * addDiscountDialog.
 */
package fenbevio.libs.parkingcontrols;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.common.ui.MessageDisplay;
import app.common.model.DiscountInfo;
import app.common.model.ParkingZone;

import fenbevio.libs.util.FenbevioResources;

public class ConfirmStartParkingView extends RelativeLayout {
    /**
     * Null until init runs; every method checks it before use, except through showDiscountView and
     * addDiscountDialog which do the check themselves.
     */
    private ViewGroup mDiscountContainer;

    public ConfirmStartParkingView(Context context) {
        super(context);
        init();
    }

    public ConfirmStartParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmStartParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ConfirmStartParkingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The listener captures title and description, and null values become empty strings only at
     * tap time. Each call replaces any earlier listener on the container.
     */
    private void addDiscountDialog(final String title, final String description) {
        if (mDiscountContainer != null) {
            mDiscountContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String newTitle = (title == null) ? "" : title;
                    String newDescription = (description == null) ? "" : description;

                    MessageDisplay.showMessage(newTitle, newDescription);
                }
            });
        }
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.confirm_new, this);
        mDiscountContainer = (ViewGroup) findViewById(R.id.discount_container);
    }

    public void handleDiscountView(boolean isDiscount, String discountValue, String parkingDuration, String discountMinutes) {
        showDiscountView(isDiscount);
        // All three strings must be non-null, non-empty and not the literal text "null". Otherwise
        // the container may still be made visible, but no new tap handler is set and any earlier
        // one stays.
        if (isDiscount && discountValue != null &&
                !discountValue.isEmpty() && !discountValue.equals("null") &&
                parkingDuration != null && !parkingDuration.isEmpty() && !parkingDuration.equals("null") &&
                discountMinutes != null && !discountMinutes.isEmpty() && !discountMinutes.equals("null")) {
            // The title format takes the discount value, and the body format takes the parking
            // duration and then the discount minutes, in that order.
            String discountTitle = String.format(FenbevioResources.get(R.string.valet_discount_dialog_title), discountValue);
            String discountBody = String.format(FenbevioResources.get(R.string.valet_discount_dialog_body), parkingDuration, discountMinutes);
            addDiscountDialog(discountTitle, discountBody);
        }
    }

    public void handleDiscountView(boolean isDiscount, ParkingZone parkingZone) {
        showDiscountView(isDiscount);
        if (isDiscount) {
            // The zone's discount info supplies the title and description shown on tap.
            DiscountInfo info = parkingZone.getDiscountInfo();
            addDiscountDialog(info.getTitle(), info.getDescription());
        }
    }

    /**
     * True shows the container and false hides it with GONE; without a container nothing happens.
     */
    public void showDiscountView(boolean isTrue) {
        if (isTrue && mDiscountContainer != null) {
            mDiscountContainer.setVisibility(View.VISIBLE);
        } else if (mDiscountContainer == null) {
            return;
        } else {
            mDiscountContainer.setVisibility(View.GONE);
        }
    }
}

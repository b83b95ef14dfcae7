/*
 * Draws a map pin that sits over a screen point and shows the price of the parking item under it.
 * updatePin is the entry point. Items with a ref go through updatePrice, and all others go through
 * updateFromLocations; both decide whether the pin is lifted and pass that to the flip proxy. Flip
 * calls are skipped until setupFlipProxy runs, while the lift proxy is created on first use.
 * suspend and resume gate updatePin and the price label together.
 */
package fenbevio.libs.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;

import mapkit.mapmodel.ParkingZone;
import mapkit.mapmodel.ParkingZoneRef;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Utility;

public class CentrePin extends RelativeLayout implements View.OnClickListener {

    private Point currentPosition;

    public CentrePin(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    public CentrePin(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public CentrePin(final Context context) {
        super(context);
        this.initViews();
    }

    TextView priceView;
    private View bubbleView;
    private TextView bubbleTitle;
    private TextView bubbleTitleSecondary;
    /**
     * While true, updatePin records the item but changes nothing on screen.
     */
    private boolean suspended;

    LiftProxy liftProxy;
    private FlipProxy flipProxy;
    /**
     * Set by updatePrice and updateFromLocations, and passed to the flip proxy as its first
     * argument.
     */
    private boolean pinLifted;
    private ParkingZone currentItem;
    /**
     * True only when the resolved item reports itself highlighted. A highlighted item also keeps
     * the "?" label instead of a price.
     */
    boolean           highlighted = false;
    private PinEventListener pinEventListener;

    private void initViews() {
        inflate(this.getContext(), LayoutIds.centre_pin, this);

        this.bubbleView = findViewById(ViewIds.pin_bubble);
        this.priceView = (TextView) findViewById(ViewIds.price);
        this.bubbleTitle = (TextView) this.bubbleView.findViewById(ViewIds.bubble_title);
        this.bubbleTitleSecondary = (TextView) this.bubbleView.findViewById(ViewIds.bubble_title_secondary);
    }

    private void updateFromLocations(final LatLng newLocation, final LatLng oldLocation) {
        // The pin is lowered when the centre has not moved (new equals old), or when
        // ParkingZoneRef.isNearby reports the old centre with the argument 100. Otherwise it is
        // lifted, and the label is reset to "?".
        this.pinLifted = !((newLocation != null && newLocation.equals(oldLocation)) || (oldLocation != null && ParkingZoneRef.isNearby(oldLocation, Integer.valueOf(100))));
        this.priceView.setText("?");
        if (this.getFlipProxy() != null) {
            this.getFlipProxy().show(this.pinLifted, false);
        }
    }

    public void liftPin() {
        if (this.pinEventListener != null) {
            this.pinEventListener.onPinLift();
        }
        if (this.getLiftProxyInstance() != null) {
            // getLiftProxyInstance creates the proxy when needed, so this always starts a
            // LiftRunnable thread. The listener is told of the lift before that thread starts.
            new Thread(new LiftRunnable(this)).start();
        }
    }

    private void updatePrice(final ParkingZone parkingItem) {
        ParkingZone itemToUpdate = parkingItem;
        highlighted = false;
        // A zone registered under the item's ref replaces the passed item; otherwise the passed
        // item itself is priced.
        if (itemToUpdate.getRef() != null && ParkingZoneRef.findZone(itemToUpdate.getRef()) != null) {
            itemToUpdate = ParkingZoneRef.findZone(itemToUpdate.getRef());
        }

        String price = "?";
        final BigDecimal priceDecimal = itemToUpdate != null && !itemToUpdate.isHighlighted() ? itemToUpdate.getPrice() : null;
        if (priceDecimal != null) {
            price =
                    StringManipulation.formatPrice(priceDecimal.toString(), itemToUpdate.getCurrency(), false, Utility.getCountryCode(itemToUpdate.getCountry()), true,
                            true);
        }
        // Length is taken from the raw decimal, not the formatted text, and the two checks stack.
        // "12.50" (5 chars) is wrapped in small once, and "1234.50" (7 chars) twice, which shrinks
        // it further.
        if (priceDecimal != null && String.valueOf(priceDecimal).length() > 4) {
            price = "<small>" + price + "</small>";
        }

        if (priceDecimal != null && String.valueOf(priceDecimal).length() > 6) {
            price = "<small>" + price + "</small>";
        }

        this.priceView.setText(StringManipulation.fromHtml(price));
        // The pin is lifted only for a non-highlighted item that is a zone, or that is not a zone
        // but is available.
        this.pinLifted = itemToUpdate != null && !itemToUpdate.isHighlighted() && (itemToUpdate.isZone() || !itemToUpdate.isZone() && itemToUpdate.isAvailable());
        this.highlighted = itemToUpdate != null && itemToUpdate.isHighlighted();
        if (this.getFlipProxy() != null) {
            this.getFlipProxy().show(this.pinLifted, highlighted);
        }
    }

    private FlipProxy getFlipProxy() {
        return this.flipProxy;
    }

    private LiftProxy getLiftProxyInstance() {
        if (this.liftProxy == null) {
            // Built from pin_holder and its drop shadow on first call; later calls reuse it.
            this.liftProxy = new LiftProxy(this.findViewById(ViewIds.pin_holder), this.findViewById(ViewIds.pin_drop_shadow));
        }
        return this.liftProxy;
    }

    /**
     * Sets the position of the pin on the screen<br>
     *
     * @param point the position to set the pin to (middle of the x axis and the
     *              bottom of the y axis)
     */
    public void setPosition(final Point point, final boolean animate) {
        // x centres the pin on the point and y puts its bottom edge there. For point (540, 900)
        // and a 100 by 150 view, the pin goes to (490, 750). The size is read now, so before
        // layout it is 0 and the top-left corner lands on the point. Without animation, showPin
        // still runs animateDrop when the pin is not yet visible.
        this.currentPosition = point;
        this.setX(point.x - (this.getWidth() / 2));
        this.setY(point.y - this.getHeight());
        if (!animate) {
            this.showPin();
        } else {
            this.animateDrop();
        }
    }

    private void animateDrop() {
        this.setVisibility(View.VISIBLE);
        final Animation scaleOut = AnimationUtils.loadAnimation(this.getContext(), AnimIds.scale_out);
        scaleOut.setAnimationListener(new ScaleOutListener(this));
        // One Animation instance is set on both pin and pin_front so they scale together, and
        // ScaleOutListener receives this view.
        findViewById(ViewIds.pin).setAnimation(scaleOut);
        findViewById(ViewIds.pin_front).setAnimation(scaleOut);
        findViewById(ViewIds.pin_front).startAnimation(scaleOut);
        findViewById(ViewIds.pin).startAnimation(scaleOut);
    }

    public void updateBubble(final ParkingZone mapItem) {
        // Only zones get a bubble; for other items the bubble is left unchanged.
        if (this.bubbleView == null || this.bubbleTitle == null || mapItem == null || !mapItem.isZone()) {
            return;
        }
        if (mapItem.getTitle() == null || mapItem.getTitle().isEmpty()) {
            this.bubbleTitle.setVisibility(View.GONE);
        } else {
            this.bubbleTitle.setText(mapItem.getTitle());
            this.bubbleTitle.setVisibility(View.VISIBLE);
        }

        // Visibility depends on the raw secondary title, but the text shown comes from
        // formatSecondaryTitle.
        if (mapItem.getSecondaryTitle() == null || mapItem.getSecondaryTitle().isEmpty()) {
            this.bubbleTitleSecondary.setVisibility(View.GONE);
        } else {
            this.bubbleTitleSecondary.setText(mapItem.formatSecondaryTitle(this.getContext()));
            this.bubbleTitleSecondary.setVisibility(View.VISIBLE);
        }

        // Passing false shows the bubble with the slide-up animation, so every update that gets
        // this far reveals it.
        this.setBubbleVisible(false);
    }

    public void flipPin() {
        if (this.getFlipProxy() != null) {
            this.getFlipProxy().flip();
        }
    }

    public void updatePin(final ParkingZone parkingItem, final LatLng newCenter, final LatLng oldCenter) {
        // The item is stored before the suspended check, so setupFlipProxy later sees the latest
        // item even if it arrived while suspended.
        this.currentItem = parkingItem;
        if (suspended) {
            return;
        }

        if (parkingItem != null && parkingItem.getRef() != null) {
            this.updatePrice(parkingItem);
        } else {
            this.updateFromLocations(newCenter, oldCenter);
        }
    }

    /**
     * Sets the visibility of the info bubble above the pin.
     *
     * @param hidden true to hide the bubble, false to show it with an animation
     */
    public void setBubbleVisible(final boolean hidden) {
        if (this.bubbleView == null) {
            return;
        }
        if (hidden) {
            this.bubbleView.setVisibility(View.GONE);
        } else {
            this.bubbleView.setVisibility(View.VISIBLE);
            final Animation slideUp = AnimationUtils.loadAnimation(this.getContext(), AnimIds.slide_up_appear);
            this.bubbleView.setAnimation(slideUp);
            this.bubbleView.startAnimation(slideUp);
        }
    }

    public void setupFlipProxy() {
        this.flipProxy =
                new FlipProxy(this.findViewById(ViewIds.pin_holder_front), this.findViewById(ViewIds.pin_holder_back));
        // Only a zone can start highlighted. For any other item, or none, highlighted is false,
        // and the pin is shown lifted.
        highlighted = this.currentItem != null && this.currentItem.isZone() ? this.currentItem.isHighlighted() : false;
        this.getFlipProxy().show(true, highlighted);
    }

    public void hidePin() {
        if (this.getVisibility() != View.GONE) {
            this.setVisibility(View.GONE);
        }
    }

    public void showPin() {
        // The early return avoids replaying the drop animation on a pin that is already visible.
        if (this.getVisibility() == View.VISIBLE) {
            return;
        }

        this.animateDrop();
    }

    public Point getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public void onClick(final View v) {
    }

    public void resetPin() {
        // Resetting also creates the lift proxy if it did not exist yet.
        if (this.getLiftProxyInstance() != null) {
            this.getLiftProxyInstance().reset();
        }
        if (this.getFlipProxy() != null) {
            this.getFlipProxy().reset(true);
        }
        if (this.bubbleView != null) {
            this.bubbleView.setVisibility(View.GONE);
        }
    }

    public void setPinEventListener(final PinEventListener pinEventListener) {
        this.pinEventListener = pinEventListener;
        // This forces creation of the lift proxy, so the proxy receives the same listener as this
        // view.
        if (this.getLiftProxyInstance() != null) {
            this.getLiftProxyInstance().setPinEventListener(pinEventListener);
        }
    }

    public void suspend() {
        this.suspended = true;
        // The price label is hidden here, and resume makes it visible again.
        if (this.priceView != null && this.priceView.getVisibility() != View.GONE) {
            this.priceView.setVisibility(View.GONE);
        }

        if (this.getFlipProxy() != null) {
            this.getFlipProxy().suspend();
        }
    }

    public void resume() {
        this.suspended = false;
        if (this.priceView != null && this.priceView.getVisibility() != View.VISIBLE) {
            this.priceView.setVisibility(View.VISIBLE);
        }

        if (this.getFlipProxy() != null) {
            this.getFlipProxy().resume();
        }
    }
}

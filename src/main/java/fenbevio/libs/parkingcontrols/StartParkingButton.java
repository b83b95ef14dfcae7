/*
 * Park button whose visibility, background drawable and text follow a ParkingButtonState.
 * changeParkingButtonState records the state, then dispatches to one private change method per
 * state. The enabled flag is set through enabled() or enabledOrangeBackground() and chooses the
 * flat or grey background in the start and hidden states. Drawing goes through helpers inherited
 * from BaseParkingButton.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;

import fenbevio.libs.util.FenbevioResources;

public class StartParkingButton extends BaseParkingButton {
    public enum ParkingButtonState {
        START_PARKING, CONFIRM_PARKING, STOP_CHECK_IN, STOP_PARKING, CONFIRM_STOP_PARKING, HIDDEN,
        NAVIGATING, REQUEST_PICKUP, CONFIRM_REQUEST_PICKUP, CANCEL_REQUEST_PICKUP,
        CONFIRM_CANCEL_REQUEST_PICKUP
    }

    /**
     * Starts false, so the start state shows the grey background until enabled(true, ...) is
     * called.
     */
    private boolean enabled;
    /**
     * Null until the first changeParkingButtonState call. changeToHiddenState compares against it.
     */
    private ParkingButtonState parkingButtonState;

    public StartParkingButton(final Context context) {
        super(context);
    }

    public StartParkingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartParkingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void changeToActiveParkingState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_red_park_btn);
        setButtonText(FenbevioResources.get(R.string.stop_parking_abrev));
    }

    private void changeToCancelRequestPickUpState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_orange_park_btn);
        setButtonText(FenbevioResources.get(R.string.cancel));
    }

    private void changeToConfirmCancelRequestPickUp(){
        hideButton(false);
        setButtonBackground(R.drawable.rounded_orange_park_btn);
        setButtonText(FenbevioResources.get(R.string.cancel_request));
    }

    private void changeToConfirmParkingState() {
        hideButton(false);
        setButtonBackground(R.drawable.flat_park_btn);
        // Valet confirm or request labels already on the button are kept. Any other text becomes
        // the generic confirm label.
        if (!getButtonText().equalsIgnoreCase(FenbevioResources.get(R.string.confirm_valet_parking))
                && !getButtonText().equalsIgnoreCase(FenbevioResources.get(R.string.request_valet_parking))) {
            setButtonText(FenbevioResources.get(R.string.confirm));
        }
    }

    private void changeToConfirmPickUpState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_red_park_btn);
        // Confirming a pickup looks the same as confirming a stop: red background and confirm
        // text.
        setButtonText(FenbevioResources.get(R.string.confirm));
    }

    private void changeToConfirmStopParkingState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_red_park_btn);
        setButtonText(FenbevioResources.get(R.string.confirm));

    }

    private void changeToNavigatingState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_orange_park_btn);
        setButtonText(FenbevioResources.get(R.string.stop_routing));
    }

    private void changeToWorkerParkingState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_red_park_btn);
        setButtonText(FenbevioResources.get(R.string.request_valet_pick_up));

    }

    public void changeParkingButtonState(ParkingButtonState parkingButtonState) {
        // The state is stored before dispatch. Because of that, going to HIDDEN through this
        // method sees HIDDEN in changeToHiddenState and skips the background reset. A null state
        // is stored and then throws at the switch.
        this.parkingButtonState = parkingButtonState;

        switch (parkingButtonState) {
            case START_PARKING:
                changeToStartParkingState();
                break;
            case STOP_CHECK_IN:
                changeToStopCheckInState();
                break;
            case CONFIRM_PARKING:
                changeToConfirmParkingState();
                break;
            case STOP_PARKING:
                changeToActiveParkingState();
                break;
            case CONFIRM_STOP_PARKING:
                changeToConfirmStopParkingState();
                break;
            case HIDDEN:
                changeToHiddenState();
                break;
            case NAVIGATING:
                changeToNavigatingState();
                break;
            case REQUEST_PICKUP:
                changeToWorkerParkingState();
                break;
            case CONFIRM_REQUEST_PICKUP:
                changeToConfirmPickUpState();
                break;
            case CANCEL_REQUEST_PICKUP:
                changeToCancelRequestPickUpState();
                break;
            case CONFIRM_CANCEL_REQUEST_PICKUP:
                changeToConfirmCancelRequestPickUp();
                break;
            // Every enum constant has its own case, so this branch is never reached.
            default:
                break;
        }
    }

    /**
     * Called directly, this hides the button without changing parkingButtonState. Unless the last
     * recorded state is STOP_PARKING, HIDDEN or REQUEST_PICKUP, the background is reset from
     * enabled, so a later reveal shows flat or grey.
     */
    public void changeToHiddenState() {
        hideButton(true);
        if (parkingButtonState != ParkingButtonState.STOP_PARKING &&
                parkingButtonState != ParkingButtonState.HIDDEN &&
                parkingButtonState != ParkingButtonState.REQUEST_PICKUP) {
            setButtonBackground(enabled
                    ? R.drawable.flat_park_btn
                    : R.drawable.rounded_grey_park_btn);
        }
    }

    public void changeToStartParkingState() {
        hideButton(false);
        setButtonBackground(enabled
                ? R.drawable.flat_park_btn
                : R.drawable.rounded_grey_park_btn);
        setButtonText(FenbevioResources.get(R.string.park_here_text));
    }

    public void changeToStopCheckInState() {
        hideButton(false);
        setButtonBackground(R.drawable.rounded_orange_park_btn);
        setButtonText(FenbevioResources.get(R.string.cancel));
    }

    /**
     * Sets the flag, the enabled state and optional text, then sets flat or grey whatever the
     * current state is. For example, a red stop background becomes grey after enabled(false,
     * null).
     */
    public void enabled(boolean enabled, String message) {
        this.enabled = enabled;
        setButtonEnabled(enabled);
        if (message != null) {
            setButtonText(message);
        }
        setButtonBackground(this.enabled
                ? R.drawable.flat_park_btn
                : R.drawable.rounded_grey_park_btn);
    }

    /**
     * Same as enabled(), but the background is always orange regardless of the flag.
     */
    public void enabledOrangeBackground(boolean enabled, String message) {
        this.enabled = enabled;
        setButtonEnabled(enabled);
        if (message != null) {
            setButtonText(message);
        }
        setButtonBackground(R.drawable.rounded_orange_park_btn);
    }

    public ParkingButtonState getParkingButtonState() {
        return parkingButtonState;
    }

    @Override
    protected void init() {
        // Only delegates. No extra setup happens here.
        super.init();
    }
}

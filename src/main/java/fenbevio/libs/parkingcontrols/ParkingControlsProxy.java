/*
 * Drives the parking controls on the map screen. It turns backend parking JSON into bottom bar
 * layouts, start-button states and LoadingIndicator states. It also builds the start, confirm,
 * extend, stop, pickup and cancel requests. Server data enters through process() and
 * handleParkingData() into the inherited model, and the show…View methods then set the bar, the
 * button and the indicator state together so they stay in step. The confirm path
 * (onShowConfirmView, the normal or valet confirm view, updateConfirmView) clamps the end time to
 * the zone limit, fills the car, time and payment rows and builds the custom note. Fields such as
 * permitId, tempEndTime, parkingZoneId and showPriceChangeNote carry state from one call to a
 * later one, and responses to requests sent with this object as listener come back through
 * onConnection.
 */
package fenbevio.libs.parkingcontrols;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.ConnectionListener;
import com.melmetor.libs.backendrequest.RequestInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

import common.app.dialogs.MessageDisplay;
import common.app.dialogs.ParkmanAlertDialogBuilder;
import common.app.core.LoadingIndicator;
import common.app.zones.ParkingZone;
import common.app.zones.ParkingZonePermit;
import common.app.zones.ParkingZoneRef;

import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.carpicker.CarPickerDialog;
import fenbevio.libs.parkingcontrols.receipt.ReceiptData;
import fenbevio.libs.parkingcontrols.receipt.ReceiptViewFragment;
import fenbevio.libs.user.Car;
import fenbevio.libs.user.ParkingPermit;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.PaymentCard;
import fenbevio.libs.user.PaymentMethod;
import fenbevio.libs.user.User;
import fenbevio.libs.util.Debug;
import fenbevio.libs.util.Duration;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;

/**
 * The model, zone, time picker and context used here come from ParkingController. Implementing
 * ConnectionListener lets every request created with "this" as listener report back through
 * onConnection and onFailed.
 */
public class ParkingControlsProxy extends ParkingController implements ConnectionListener {

    /**
     * Listener notified about parking control events.
     */
    private ParkingControlsListener parkingControlsListener;

    /**
     * Sets the listener and hooks the start parking button up to it.
     */
    public void setParkingControlsListener(ParkingControlsListener parkingControlsListener) {
        // The click handler is attached here and not in the constructor, so the start button only
        // starts forwarding taps once a listener has been supplied.
        this.parkingControlsListener = parkingControlsListener;
        // Calling this again just reattaches the same handler object, which always reads the
        // current listener field.
        startParkingButton.setOnClickListener(startParkingButtonListener);
    }

    /**
     * The start parking/stop parking button.
     */
    private StartParkingButton startParkingButton;
    private View.OnClickListener startParkingButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Guards against taps that arrive after the listener field has been cleared.
            if (parkingControlsListener != null) {
                parkingControlsListener.onStartParkingButtonPressed();
            }
        }
    };

    private BottomBar bottomBar;
    private ConfirmStartParkingView confirmStartView;

    /**
     * Counts cancel taps while waiting for check-in. 0 means no tap yet, 1 means the confirmation
     * label is showing, and the second tap sends the cancel request and resets the count to 0 (see
     * onCancelCheckIn).
     */
    private int cancelCheckInAttempt = 0;

    private TextView tvCatNumPlate;

    /**
     * Set to true by checkCustomNote when the GPS inaccuracy line is shown. Nothing in this class
     * sets it back to false, so every later start request carries gps_warning_shown.
     */
    private boolean gpsAlertShown;
    /**
     * Used as a request parameter name and read back from the request's own parameters in
     * onConnection, which tells valet starts apart from normal ones. "1" means valet.
     */
    private static final String IS_REQUEST_VALET_PARKING = "is_request_worker_parking";
    /**
     * Stored flag: process() writes true after handling an active, valet-confirmation or
     * waiting-check-in parking, and false when it receives null.
     */
    public static final String IS_STARTED_PARKING = "is_started_parking";
    private static final String SMART_REMINDER_SETTINGS = "smart_reminder_settings";
    /**
     * Zone id captured when the start request is built, so the start response reports the zone the
     * request was sent for even if the current zone has changed by then.
     */
    private int parkingZoneId;
    private CarPickerDialog carPickerDialog;
    private SelectPaymentDialog selectPaymentDialog;
    /**
     * Null means no permit is chosen. It can be filled from server data in process(), from the
     * first matching user permit in hasValidPermitInThisZone, or through setPermitId. When set, it
     * is sent as permit_id on start, confirm and stop.
     */
    private String permitId = null;
    /**
     * Raised after a successful valet confirmation. The valet branch of showActiveParkingView
     * consumes it once and clears it.
     */
    private boolean shouldShowCheckInNote = false;
    /**
     * Holds the requested end time until the UPDATE_END_TIME response arrives. The model only
     * receives it when that response reports result true.
     */
    private Long tempEndTime;

    /**
     * Needs a parent view that contains the bottom bar and confirm view ids, and a start button
     * supplied by the caller.
     */
    public ParkingControlsProxy(final View parentView, StartParkingButton startParkingButton) {
        super(parentView.getContext());

        this.startParkingButton = startParkingButton;

        bottomBar = (BottomBar) parentView.findViewById(R.id.bottom_info);
        confirmStartView = (ConfirmStartParkingView) parentView.findViewById(R.id.confirm_new);

        // The time picker is created before it is handed to the bottom bar, and it gets this
        // object as its controller.
        timePicker = new TimePicker(this, parentView.getContext());
        bottomBar.setTimePicker(timePicker);
        // Loads the stored parking time into the model so the first confirm screen starts from the
        // last saved duration or end time.
        getModel().initParkingTimeFromLocalStorage();
    }

    /**
     * Resets the controls to the start parking state.
     */
    public void changeStateToStartParking() {
        // Resets the model to inactive and to the user's preferred payment type, which discards a
        // per-parking choice such as a permit or another card.
        getModel().setActive(false);
        getModel().setPaymentType(User.getPreferredPaymentType());
        hideBottomBar(StartParkingButton.ParkingButtonState.START_PARKING, true);
        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.START_PARKING);
        // The indicator state goes back to NORMAL, which setTimeAndRequestPrices treats as "no
        // confirm screen open".
        LoadingIndicator.setState(LoadingIndicator.ParkingState.NORMAL);
    }

    public void enableStartParkingButton(boolean enabled, String buttonMessage) {
        startParkingButton.enabled(enabled, buttonMessage);
    }

    /**
     * Applies a parking status JSON. Null clears stored state. An active parking shows the active
     * view. A valet parking awaiting user confirmation shows the confirm view or a claim. A valet
     * parking awaiting check-in shows the waiting view. Any other inactive status only refreshes
     * the model, and that refresh is skipped while the confirm screen is up. Only the three
     * shown-parking branches fall through to store coordinates and the started flag.
     */
    public void process(JSONObject json) throws JSONException {
        // While the confirm screen state is set, the stored time is not reloaded, so the time held
        // in the model for that screen is left unchanged.
        if (LoadingIndicator.getState() != LoadingIndicator.ParkingState.CONFIRM_PARKING) {
            getModel().initParkingTimeFromLocalStorage();
        }

        // A null payload means there is no parking, so the active flag, the parking state, the
        // ongoing flag, the started flag and the valet note flag are all cleared.
        if (json == null) {
            getModel().setActive(false);
            LoadingIndicator.clearParkingState();
            LoadingIndicator.setParkingOngoing(false);
            Files.setBoolean(IS_STARTED_PARKING, false);
            Files.setBoolean("user_has_seen_active_valet_parkimg_note", false);
            return;
        }

        LatLng parkingCoords;
        ParkingZone zone;
        // optBoolean yields false when the key is missing, so a response without parking_is_active
        // takes the valet or inactive branches.
        if (json.optBoolean("parking_is_active")) {
            // Fills the model before the permit id is read from it, so setPermitId receives this
            // response's permit.
            getModel().process(json);
            if (getModel().getPermitId() != null)
                setPermitId(getModel().getPermitId());
            zone = new ParkingZone(json.optJSONObject("zone_data"));
            setParkingZone(zone);
            showActiveParkingView();
            // The listener is dereferenced without a null check here and in the valet branches, so
            // it must be set before process() receives a non-null payload.
            parkingControlsListener.onParkingDataReceived(getModel(), zone);
            parkingCoords = new LatLng(json.optDouble("lat"), json.optDouble("lng"));
        } else {
            // Valet fields are parsed first because both checks below, valetWaitsUserConfirmation
            // and userWaitsValetToCheckIn, read them to choose the branch.
            getModel().processValetParking(json);
            if (getModel().valetWaitsUserConfirmation()) {
                getModel().process(json);
                if (getModel().getPermitId() != null)
                    setPermitId(getModel().getPermitId());
                zone = new ParkingZone(json.optJSONObject("zone_data"));
                // For valet confirmation the price comes from the response's parking_price rather
                // than from the zone data. optDouble yields NaN when the key is absent, and
                // BigDecimal rejects NaN with an exception, so the zone data price is kept then.
                double parkingPrice = json.optDouble("parking_price");
                if (!Double.isNaN(parkingPrice))
                    zone.setPrice(new BigDecimal(parkingPrice));
                setParkingZone(zone);
                // With a valid card the user goes straight to the valet confirm view. Without one,
                // the loading indicator is hidden and the response is checked for a parking claim
                // to show instead.
                if (User.hasValidCard()) {
                    showValetConfirmView(zone);
                    LoadingIndicator.showLoading(false);
                } else {
                    LoadingIndicator.showLoading(false);
                    checkNeedToShowClaim(json);
                }
                parkingControlsListener.onParkingDataReceived(getModel(), zone);
                parkingCoords = new LatLng(json.optDouble("lat"), json.optDouble("lng"));
            } else if (getModel().userWaitsValetToCheckIn()) {
                getModel().process(json);
                if (getModel().getPermitId() != null)
                    setPermitId(getModel().getPermitId());
                zone = new ParkingZone(json.optJSONObject("zone_data"));
                setParkingZone(zone);
                // Attempt 0 shows the first-tap cancel label. onCancelCheckIn moves through 1 and
                // 2 afterwards.
                showWaitingCheckInView(0);
                parkingControlsListener.onParkingDataReceived(getModel(), zone);
                parkingCoords = new LatLng(json.optDouble("lat"), json.optDouble("lng"));
            } else {
                // Inactive and not valet-pending: the model is refreshed and the valet note flag
                // is reset unless the confirm screen is open. In every case the method returns
                // before touching the location or the started flag.
                if (LoadingIndicator.getState() != LoadingIndicator.ParkingState.CONFIRM_PARKING) {
                    getModel().process(json);
                    getModel().initParkingTimeFromLocalStorage();
                    Files.setBoolean("user_has_seen_active_valet_parkimg_note", false);
                }
                return;
            }
        }

        // Reached only from the three branches that displayed a parking, so the last known
        // location always belongs to a parking that has been shown.
        setLastKnownParkingLocation(parkingCoords);
        Files.setBoolean(IS_STARTED_PARKING, true);
    }

    public void carRemoved(final Car car) {

        // A change only affects an open car picker. With no picker showing, nothing happens here.
        if (carPickerDialog != null && carPickerDialog.isShowing()) {
            carPickerDialog.removeCarFromRecyclerView(car);
        }
    }

    /**
     * Adds the new car to an open car picker and refreshes the confirm view.
     */
    public void newCarAdded(final Car car, final ParkingZone zone) {

        // Updates an open picker first, then runs the confirm path.
        if (carPickerDialog != null && carPickerDialog.isShowing()) {
            carPickerDialog.addNewCarToRecyclerView(car);
        }
        // onShowConfirmView may open the payment dialog instead of a confirm view.
        // updateConfirmView then refreshes the confirm view in any case, and it returns at once
        // for a null zone.
        onShowConfirmView(zone);
        updateConfirmView(zone);
    }

    public void confirmParking(boolean confirmPosition) {
        // Without a model there is no parking to confirm, so the call does nothing.
        if (getModel() == null)
            return;

        // A valet parking created by the server and waiting for the user is confirmed by parking
        // id. Every other case starts a new parking with the given manual-position flag.
        if (getModel().valetWaitsUserConfirmation())
            requestConfirmValetParking();
        else
            requestStartParking(confirmPosition);
    }

    /**
     * Returns without a request when no zone is selected. When the current payment type is not
     * usable, the payment dialog opens with requestPrices true and no request is sent.
     */
    public void requestStartParking(boolean isManualPosition) {
        if (getParkingZone() == null) return;

        boolean paymentMethodNotDefined = previousPaymentMethodNotDefined(getModel().getParkingZone());
        if (paymentMethodNotDefined) {
            showSelectPaymentMethodDialog(null, null, getModel().getParkingZone(), true);
        } else {
            // The start time is set to now before the past-time check, so the check compares the
            // end time against the current moment. For example, an end of 10:00 checked at 10:05
            // shows the error and sends nothing.
            getModel().setStartTimeUTC(System.currentTimeMillis());
            if (getModel().getEndTimeUTC() < System.currentTimeMillis()) {
                MessageDisplay.show(FenbevioResources.get(R.string.time_in_past_err2));
                return;
            }
            FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.START_PARKING);
            params.basics();
            params.add("car_num", Files.getString("car_num"));
            params.add("start_time_utc", Long.toString(getModel().getStartTimeUTC()));
            if (isManualPosition)
                params.add("is_manual_position", "1");
            else
                params.add("is_manual_position", "0");
            // Valet-only zones always request valet parking, and the model is flagged to match
            // before the response arrives.
            if (getParkingZone() != null && getParkingZone().isValetParkingOnly()) {
                params.add(IS_REQUEST_VALET_PARKING, "1");
                getModel().setIsValetParking(true);
            } else {
                params.add(IS_REQUEST_VALET_PARKING, "0");
                getModel().setIsValetParking(false);
            }
            // Any exception while building or sending is printed and swallowed. No request goes
            // out and the user sees no message.
            try {
                params.add("end_time_utc", Long.toString(getModel().getEndTimeUTC()));
                params.add("lat", Double.toString(getParkingZone().getLocation().latitude));
                params.add("lng", Double.toString(getParkingZone().getLocation().longitude));
                params.add("zone_id", Integer.toString(getParkingZone().getId()));

                // Duration is end minus start in milliseconds. For example, 12:00:00 to 14:00:00
                // gives 7200000.
                params.add("duration_ms", String.valueOf(getModel().getEndTimeUTC() - getModel().getStartTimeUTC()));
                parkingZoneId = getParkingZone().getId();
                if (hasGpsAlertBeenShown())
                    params.add("gps_warning_shown", Boolean.TRUE.toString());
                String pType;
                // payment_type is sent only when the chosen type is backed by an existing card or
                // company setup. The order checked is personal, business, company. A permit or any
                // other type adds no payment_type, only permit_id when one is set.
                if (User.getPersonalCard().exists() && getModel().getPaymentType() == User.PaymentType.PERSONAL_CARD) {
                    pType = "personal";
                    params.add("payment_type", pType);
                } else if (User.getBusinessCard().exists() && getModel().getPaymentType() == User.PaymentType.BUSINESS_CARD) {
                    pType = "business";
                    params.add("payment_type", pType);
                } else if (User.hasCompanyAccount() &&
                        (getModel().getPaymentType() == User.PaymentType.COMPANY_CARD && User.getCompany().getPaymentCard() != null
                        || getModel().getPaymentType() == User.PaymentType.COMPANY_INVOICE && User.getCompany().isInvoiceValid())) {
                    pType = "company";
                    params.add("payment_type", pType);
                }
                if (permitId != null)
                    params.add("permit_id", permitId);
                if (Files.getBoolean(SMART_REMINDER_SETTINGS))
                    params.add("smart_reminder_on", "1");
                // Stores the first non-empty logo among zone, operator and default logos, or an
                // empty string when none is available.
                Files.setString("logo",
                        getParkingZone().getZoneLogo() != null && !getParkingZone().getZoneLogo().isEmpty() ? getParkingZone().getZoneLogo() :
                                getParkingZone().getOperatorLogo() != null && !getParkingZone().getOperatorLogo().isEmpty() ? getParkingZone().getOperatorLogo() :
                                        getParkingZone().getDefaultLogo() != null && !getParkingZone().getDefaultLogo().isEmpty() ? getParkingZone().getDefaultLogo() : "");

                // The response returns through onConnection, which recognises it by the
                // START_PARKING URL.
                new BackendRequest(params, this);

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasGpsAlertBeenShown() {
        return gpsAlertShown;
    }

    /**
     * Confirms a server-created valet parking identified by parking_id with the chosen pickup end
     * time. Payment types are tested in the order business, company, personal, which differs from
     * the start request.
     */
    private void requestConfirmValetParking() {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.CONFIRM_PARKING);
        params.basics();
        params.add("parking_id", getModel().getParkingId());
        params.add("end_time_utc", Long.toString(getModel().getEndTimeUTC()));
        String pType;
        if (User.getBusinessCard().exists() && getModel().getPaymentType() == User.PaymentType.BUSINESS_CARD) {
            pType = "business";
            params.add("payment_type", pType);
        } else if (User.hasCompanyAccount() && getModel().getPaymentType() == User.PaymentType.COMPANY_CARD
                || getModel().getPaymentType() == User.PaymentType.COMPANY_INVOICE) {
            pType = "company";
            params.add("payment_type", pType);
        } else if (User.getPersonalCard().exists() && getModel().getPaymentType() == User.PaymentType.PERSONAL_CARD) {
            pType = "personal";
            params.add("payment_type", pType);
        }
        if (permitId != null)
            params.add("permit_id", permitId);

        // The same logo fallback as in requestStartParking: zone, then operator, then default,
        // else empty.
        Files.setString("logo",
                getParkingZone().getZoneLogo() != null && !getParkingZone().getZoneLogo().isEmpty() ? getParkingZone().getZoneLogo() :
                        getParkingZone().getOperatorLogo() != null && !getParkingZone().getOperatorLogo().isEmpty() ? getParkingZone().getOperatorLogo() :
                                getParkingZone().getDefaultLogo() != null && !getParkingZone().getDefaultLogo().isEmpty() ? getParkingZone().getDefaultLogo() : "");


        // Handled in onConnection under CONFIRM_PARKING, which shows the active view on success.
        new BackendRequest(params, this);

    }

    public void confirmStopParking(LatLng mCurrentLocation) {
        // Stopping needs no confirmation round trip here. The request is sent right away with the
        // given location, which may be null.
        requestStopParking(mCurrentLocation);
    }


    /**
     * Tracks which parking a receipt belongs to. Activation resets the receipt-seen flag and
     * records active_parking_id. Deactivation reports the receipt once, through the listener, and
     * then marks it seen. num_parkings is read with getInt, which throws JSONException when the
     * value is not a number.
     */
    public void handleParkingData(JSONObject json) throws JSONException {
        if (json.has("parking_id")) {
            getModel().setParkingId(json.optString("parking_id"));
        }
        // Uses json.has before optBoolean so that a missing key is not treated as "inactive".
        if (json.has("parking_is_active") && json.optBoolean("parking_is_active")) {
            Files.setBoolean(ReceiptViewFragment.HAS_SEEN_RECEIPT, false);
            Files.setString("active_parking_id", String.valueOf(getModel().getParkingId()));
        } else if (json.has("parking_is_active") && !json.optBoolean("parking_is_active")) {
            // The default true means a receipt-seen flag that was never stored counts as seen, so
            // no receipt is reported.
            if (!Files.getBoolean(ReceiptViewFragment.HAS_SEEN_RECEIPT, true)) {
                Gson gson = new Gson();
                ReceiptData receiptData = gson.fromJson(json.toString(), ReceiptData.class);
                // The receipt is reported only when it belongs to the parking remembered at
                // activation, so a receipt for another parking is not shown.
                if (Files.getString("active_parking_id").equals(receiptData.getParkingId())) {
                    parkingControlsListener.onParkingEnded(receiptData);
                }
                Files.setBoolean(ReceiptViewFragment.HAS_SEEN_RECEIPT, true);
            }
        } else if (json.has("no_parkings")) {
            // no_parkings also marks the receipt as seen, so a later inactive status does not
            // report an old receipt.
            Files.setBoolean(ReceiptViewFragment.HAS_SEEN_RECEIPT, true);
            getModel().setActive(false);
        }
        if (json.has("num_parkings")) {
            User.setParkingCount(json.getInt("num_parkings"));
        }
    }


    /**
     * Fills the confirm view with the car and time info and wires up its pickers.
     */
    public void populateConfirmView(final boolean isPickUpTime) {
        // The duration row always opens the time picker. Pickup mode applies when isPickUpTime is
        // true or a valet parking awaits confirmation, and in that mode the tap is tracked first.
        confirmStartView.findViewById(R.id.confirm_duration_spinner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPickUpTime || (getModel() != null && getModel().valetWaitsUserConfirmation())) {
                    LoadingIndicator.trackEvent("tap_pickup_time",
                            "map_view", null);
                }
                timePicker.show(TimePicker.TimePickerCase.CONFIRM, isPickUpTime || getModel() != null && getModel().valetWaitsUserConfirmation());
            }
        });

        TextView durationText = (TextView) confirmStartView.findViewById(R.id.confirm_duration_text);
        TextView durationTextInter = (TextView) confirmStartView.findViewById(R.id.confirm_duration);
        TextView carText = (TextView) confirmStartView.findViewById(R.id.confirm_car);
        carText.setSelected(true);

        // The plate TextView inside the car row is kept so the car picker dialog can write the
        // chosen plate into it.
        final View carPicker = confirmStartView.findViewById(R.id.confirm_car_spinner);
        if (carPicker != null) {
            tvCatNumPlate = (TextView) carPicker.findViewById(R.id.confirm_car);
        }

        if (User.getCurrentCar() != null) {

            carText.setText(User.getCurrentCar().getRegNum());
            // Pickup mode shows the pickup time as a clock time. Normal mode shows the duration
            // string from the duration picker.
            if (isPickUpTime || (getModel() != null && getModel().valetWaitsUserConfirmation())) {
                durationText.setText(FenbevioResources.get(R.string.pick_up_time));
                durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, getModel().getEndTimeUTC()));

                // When a server-created valet parking is being confirmed, the car is fixed. Its
                // text is greyed and the row's click listener is removed.
                if (getModel() != null && getModel().valetWaitsUserConfirmation()) {
                    carText.setTextColor(context.getResources().getColor(R.color.text_gray));
                    carPicker.setOnClickListener(null);
                } else if (isPickUpTime) {
                    carText.setTextColor(context.getResources().getColor(R.color.black));
                    carPicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCarSelection(tvCatNumPlate, false, isPickUpTime);
                        }
                    });
                }
            } else {
                carText.setTextColor(context.getResources().getColor(R.color.black));
                durationText.setText(FenbevioResources.get(R.string.duration));
                durationTextInter.setText(timePicker.getDurationPicker().getDurationString());

                confirmStartView.findViewById(R.id.confirm_car_spinner).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCarSelection(tvCatNumPlate, false, isPickUpTime);
                    }
                });
            }

        } else {
            // Without a current car nothing is filled in, and the indicator state goes back to
            // NORMAL.
            LoadingIndicator.setState(LoadingIndicator.ParkingState.NORMAL);
        }
    }

    void setCardText(View paymentInfoRow, User.PaymentType paymentType) {
        // The PaymentMethod object supplies both the short label and the icon for the given type,
        // so the row shows a matching text and image.
        PaymentMethod paymentMethod = new PaymentMethod(context, paymentType, true);
        ImageView image = (ImageView) paymentInfoRow.findViewById(R.id.card_img);
        TextView cardText = (TextView) paymentInfoRow.findViewById(R.id.confirm_card);
        cardText.setText(paymentMethod.getPaymentMethodInfoShort());
        cardText.setSelected(true);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(paymentMethod.getPaymentMethodImage());
    }

    public void showConfirmStopNavigation() {
        bottomBar.show();
        bottomBar.showStopNavigation();
    }

    /**
     * Picks one of three confirmations. For a valet parking that has not ended, it shows
     * cancel-pickup if a pickup is already requested, otherwise request-pickup. In every other
     * case it shows stop parking. Each case sets the bar, the button and the indicator state
     * together.
     */
    public void showConfirmStopParking() {
        if (getModel().isValetParking() && !getModel().isValetParkingEnded()) {
            if (getModel().isValetPickupRequested()) {
                if (!bottomBar.isVisible())
                    bottomBar.show();
                bottomBar.showConfirmCancelPickup();
                startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_CANCEL_REQUEST_PICKUP);
                LoadingIndicator.setState(LoadingIndicator.ParkingState.CANCEL_WAITING_PICKUP);

            } else {
                if (!bottomBar.isVisible())
                    bottomBar.show();
                bottomBar.showConfirmPickup();
                startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_REQUEST_PICKUP);
                LoadingIndicator.setState(LoadingIndicator.ParkingState.CONFIRM_PICK_UP);
            }
        } else {
            if (!bottomBar.isVisible())
                bottomBar.show();
            bottomBar.showConfirmStop();
            startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_STOP_PARKING);
            LoadingIndicator.setState(LoadingIndicator.ParkingState.CONFIRM_STOP);
        }
    }

    /**
     * In NORMAL state only the duration listener fires. Otherwise a checked radio button means
     * duration mode: a duration within the zone limit is shown as is, and one over the limit falls
     * back to the zone's max end time. An unchecked button shows the end time capped at the zone
     * maximum.
     */
    public void setTimeAndRequestPrices(final boolean isRadioButtonChecked) {
        if (LoadingIndicator.getState() == LoadingIndicator.ParkingState.NORMAL) {
            parkingControlsListener.onDurationSet();
        } else {
            Long endTime;
            if (isRadioButtonChecked) {
                if (!isDurationOverLimit()) {
                    showDurationAndNotifyListener();
                    return;
                }
                if (getParkingZone() == null) {
                    return;
                }
                // For example, a zone max end of 18:00 with a stored duration that would run past
                // it shows 18:00 as the end.
                endTime = getParkingZone().getMaxEndTimeUTC();
            } else {
                endTime = getEndTimeOrMaxEndTime();
            }
            showEndTimeAndNotifyListener(endTime);
        }
    }

    /**
     * Returns the smaller of the model end time and the zone max end. It returns null when the
     * zone, the model or the end time is missing, and the caller then leaves the text unchanged.
     */
    private Long getEndTimeOrMaxEndTime() {
        if (getParkingZone() == null || getModel() == null || getModel().getEndTimeUTC() == null) {
            return null;
        } else if (getModel().getEndTimeUTC() > getParkingZone().getMaxEndTimeUTC()) {
            return getParkingZone().getMaxEndTimeUTC();
        } else {
            return getModel().getEndTimeUTC();
        }
    }

    /**
     * Compares the zone's maximum duration with the duration kept in storage. It is false whenever
     * there is no zone or the zone has no max hours.
     */
    public boolean isDurationOverLimit() {
        return (getParkingZone() != null && getParkingZone().getMaxDurationHours() != null &&
                getParkingZone().getMaxDuration() < Duration.getDurationFromStorage());
    }

    private void showEndTimeAndNotifyListener(Long endTime) {
        TextView durationText = (TextView) confirmStartView.findViewById(R.id.confirm_duration_text);
        TextView durationTextInter = (TextView) confirmStartView.findViewById(R.id.confirm_duration);
        // Valet-only zones label the value as the pickup time. Other zones, and the case with no
        // zone, use the ends label.
        durationText.setText(FenbevioResources.get(getParkingZone() == null ? R.string.ends_new : getParkingZone().isValetParkingOnly() ? R.string.pick_up_time :
                R.string.ends_new));
        // With a null end time only the label changes and the listener is not notified.
        if (endTime != null) {
            durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, endTime));
            parkingControlsListener.onEndTimeSet(endTime);
        }
    }

    private void showDurationAndNotifyListener() {
        TextView durationText = (TextView) confirmStartView.findViewById(R.id.confirm_duration_text);
        TextView durationTextInter = (TextView) confirmStartView.findViewById(R.id.confirm_duration);

        durationText.setText(FenbevioResources.get(getParkingZone() == null ? R.string.duration :
                getParkingZone().isValetParkingOnly() ? R.string.pick_up_time :
                        R.string.duration));

        // The duration is shown and reported only when the picker and its duration picker exist.
        if (timePicker != null && timePicker.getDurationPicker() != null) {
            durationTextInter.setText(timePicker.getDurationPicker().getDurationString());
            parkingControlsListener.onDurationSet();
        }
    }

    public void hideBottomBar(StartParkingButton.ParkingButtonState state, boolean requestValets) {
        // The boolean is passed straight to the bar's hide call. The button then takes the given
        // state.
        bottomBar.hide(requestValets);
        startParkingButton.changeParkingButtonState(state);
    }

    /**
     * Shows the active parking state in the bottom bar and on the parking button.
     */
    public void showActiveParkingView() {
        if (!bottomBar.isVisible())
            bottomBar.show();
        long overTime;
        // Three layouts. Valet with pickup requested shows the waiting-pickup bar. Valet without
        // pickup shows the valet active bar with the check-in note flag. Other parkings show
        // remaining time.
        if (getModel().isValetParking() && !getModel().isValetParkingEnded()) {
            if (getModel().isValetPickupRequested()) {
                startParkingButton.enabled(true, null);
                bottomBar.showWaitingPickup(getModel().getCarNum());

            } else {
                bottomBar.showValetActiveParking(shouldShowCheckInNote, getModel().getStartTimeUTC(), getModel().getEndTimeUTC(), this);
                // The check-in note appears only on the first active view after confirmation.
                shouldShowCheckInNote = false;
            }
        } else {
            // Remaining milliseconds, which become negative once the end time has passed. For
            // example, an end of 15:00 at 14:30 gives 1800000.
            overTime = getModel().getEndTimeUTC() - System.currentTimeMillis();
            bottomBar.showActiveParking(overTime, this);
        }

        // The button uses isActiveValetParking: if false it shows stop, and if true it shows
        // cancel-pickup or request-pickup depending on whether a pickup is requested.
        startParkingButton.changeParkingButtonState(
                !getModel().isActiveValetParking() ? StartParkingButton.ParkingButtonState.STOP_PARKING :
                        getModel().isValetPickupRequested() ? StartParkingButton.ParkingButtonState.CANCEL_REQUEST_PICKUP :
                                StartParkingButton.ParkingButtonState.REQUEST_PICKUP
        );

        // ACTIVE_PARKING is set after the bar and button, so the three views agree once the call
        // ends.
        LoadingIndicator.setState(LoadingIndicator.ParkingState.ACTIVE_PARKING);
    }

    /**
     * Sends the end parking request together with the distance between the
     * current location and the last known parking location.
     */
    private void requestStopParking(LatLng mCurrentLocation) {
        // results[0] stays 0 when no current location is given, so distance_from_car is then sent
        // as 0.0. distanceBetween writes the distance in metres.
        float[] results = new float[]{0};
        if (mCurrentLocation != null)
            Location.distanceBetween(
                    mCurrentLocation.latitude,
                    mCurrentLocation.longitude,
                    Files.getFloat("last_known_parking_latitude"),
                    Files.getFloat("last_known_parking_longitude"),
                    results);

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.END_PARKING);
        params.basics();
        if (permitId != null) {
            params.add("permit_id", permitId);
        }
        // The end time is the moment of sending, not a time the user chose.
        params.add("end_time_utc", Long.toString(System.currentTimeMillis()));
        params.add("distance_from_car", String.valueOf(results[0]));
        if (Files.getBoolean(SMART_REMINDER_SETTINGS))
            params.add("smart_reminder_on", "1");
        new BackendRequest(params, this);
    }

    public void setCarNumberPlateText(TextView tvCarPlate, String plateStr) {
        if (tvCarPlate != null) {
            tvCarPlate.setText(plateStr);
        }
    }

    /**
     * Dispatches backend responses by their request URL.
     */
    @Override
    public void onConnection(final JSONObject json, final RequestInfo request) {
        // Each known URL gets its own handler. Pickup and cancel-pickup requests use separate
        // listeners, so they never reach this method.
        if (request.url().contentEquals(Urls.START_PARKING)) {
            // Reads back the flag this object added to its own start request. Only the exact value
            // "1" counts as valet.
            boolean isValetParking = request.getParams().get(IS_REQUEST_VALET_PARKING) != null && request.getParams().get(IS_REQUEST_VALET_PARKING).equals("1");
            handleStartParkingResponse(json, isValetParking);
        }

        if (request.url().contentEquals(Urls.END_PARKING)) {
            handleEndParkingResponse(json);
        }

        if (request.url().contentEquals(Urls.UPDATE_END_TIME)) {
            handleUpdateEndTimeResponse(json);
        }

        if (request.url().contentEquals(Urls.CONFIRM_PARKING)) {
            handleConfirmParkingRequest(json);
        }

        if (request.url().contentEquals(Urls.CANCEL_PARKING)) {
            handleCancelValetParkingRequest(json);
        }
    }

    private void handleCancelValetParkingRequest(JSONObject json) {
        // Only an explicit result true resets the controls. A missing or false result leaves the
        // screen unchanged and shows nothing.
        if (json.has("result")) {
            boolean result = json.optBoolean("result", false);
            if (result) {
                Toast.makeText(context, FenbevioResources.get(R.string.valet_parking_request_cancelled), Toast.LENGTH_SHORT).show();
                changeStateToStartParking();
                LoadingIndicator.refreshParkingData();
            }
        }
    }


    @Override
    public void onFailed(RequestInfo request, Exception e) {
        // Any failed request routed here, whatever its URL, shows the same generic message.
        MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
    }

    private void handleStartParkingResponse(final JSONObject json, boolean isValetParking) {
        try {
            // On success the car number, the receipt flag and the parking id are recorded. The
            // listener then hears of the start unless the response sets request_valet_parking
            // true, meaning a valet still has to act.
            if (json.has("success") && json.getBoolean("success")) {
                getModel().setCarNum(Files.getString("car_num"));
                Files.setBoolean(ReceiptViewFragment.HAS_SEEN_RECEIPT, false);
                if (json.has("parking_id")) {
                    String parkingId = json.optString("parking_id");
                    getModel().setParkingId(parkingId);
                }
                if (!json.has("request_valet_parking") || (json.has("request_valet_parking") && !json.optBoolean("request_valet_parking")))
                    parkingControlsListener.onParkingStarted(ParkingZoneRef.fromId(parkingZoneId));
                // A permit is never saved as the preferred payment type, so the preference stays
                // on a card or invoice type.
                if (getModel().getPaymentType() != User.PaymentType.PARKING_PERMIT)
                    User.setPreferredPaymentType(getModel().getPaymentType());
            }
            // multiple_entry makes the user data and parking status be fetched again. It returns
            // before finishRequest, as does the error_msg branch.
            if (json.has("error_type") && json.getString("error_type").equals("multiple_entry")) {
                User.setUserDataFetched(false);
                LoadingIndicator.refreshParkingData();
                return;
            }
            if (json.has("error_msg")) {
                try {
                    MessageDisplay.show(json.getString("error_msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reached only when no error key is present. This also covers a response without
            // success, which then just finishes the request.
            LoadingIndicator.finishRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleEndParkingResponse(final JSONObject json) {
        LoadingIndicator.trackEvent("confirm_stop_parking",
                "map_veiw", null
        );
        try {
            Gson gson = new Gson();
            ReceiptData receiptData = gson.fromJson(json.toString(), ReceiptData.class);
            // When normal_stop is missing or false, the response is also treated as parking data
            // (receipt handling, count) and the balance is updated from it.
            if (!json.has("normal_stop") || !json.getBoolean("normal_stop")) {
                handleParkingData(json);
                User.updateBalance(json);
            }
            // Runs only if nothing above threw. A caught exception skips the reset and the
            // refresh.
            changeStateToStartParking();
            LoadingIndicator.refreshParkingData();

        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateEndTimeResponse(JSONObject json) {
        try {
            // The pending end time is applied only when the server accepts it. Valet pickup
            // screens are then re-clamped through updateTimeUs, and the bar duration becomes end
            // minus now.
            if (json.has("result") && json.getBoolean("result") && tempEndTime != null) {
                if (getModel() != null)
                    getModel().setEndTimeUTC(tempEndTime);
                if (getModel() != null && getModel().valetWaitsUserConfirmation() || getParkingZone() != null && getParkingZone().isValetParkingOnly()) {
                    updateTimeUs(getParkingZone());
                }
                bottomBar.updateDuration(getModel().getEndTimeUTC() - System.currentTimeMillis(), this);

                String priceToPay = "";
                // When total_price is absent the dialog still opens, with an empty price string
                // that formatting leaves empty.
                if (json.has("total_price")) {
                    priceToPay = json.optString("total_price");
                    getParkingZone().setPrice(new BigDecimal(priceToPay));
                }

                showPriceChangedDialog(priceToPay);
                if (getModel() != null) {
                    LoadingIndicator.updateParkingReminder();
                    LoadingIndicator.setParkingOngoing(true);
                }

                LoadingIndicator.trackEvent("confirm_extend_parking",
                        "map_view", null
                );
            }

            // error_msg is shown whether or not result was true.
            if (json.has("error_msg")) {
                String errorMsg = json.getString("error_msg");
                MessageDisplay.show(errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleConfirmParkingRequest(JSONObject json) {

        if (json.has("result") && json.optBoolean("result")) {
            // The flag is set before showActiveParkingView, which reads it and clears it in the
            // valet branch.
            shouldShowCheckInNote = true;
            showActiveParkingView();

        } else {
            MessageDisplay.show(FenbevioResources.get(R.string.failed_to_confirm_parking));
        }
    }


    /**
     * Validates a new end time and sends UPDATE_END_TIME. Plain zones keep the requested time and
     * reject it past the zone max end. Duration-adjusted zones turn the request into an adjusted
     * duration added to now and need at least one minute of room below the adjusted maximum.
     * tempEndTime keeps the value for the response.
     */
    public void updateEndTime(long newUtcEndTime) {

        if (getParkingZone() == null || !getParkingZone().isDurationAdjusted()) {
            // This path stores tempEndTime before the max check, but a rejected value is never
            // sent, so it is never applied.
            tempEndTime = newUtcEndTime;
            if (getParkingZone() != null) {
                long diff = getParkingZone().getMaxEndTimeUTC() - tempEndTime;
                if (diff < 0) {
                    String maxEndTimeStr = MyTimeOperations.getDefaultFormattedDateTimeString(getParkingZone().getMaxEndTimeUTC());
                    MessageDisplay.show(String.format(FenbevioResources.get(R.string.max_duration_error_new), maxEndTimeStr));
                    return;
                }
            }

        } else {
            long now = System.currentTimeMillis();
            // adjustedDuration receives start and requested end, and its result is used as a
            // length added to the current time.
            newUtcEndTime = getParkingZone().adjustedDuration(getModel().getStartTimeUTC(), newUtcEndTime) + now;

            // Max hours times 3600000 gives milliseconds. For example, 2 hours adds 7200000 to the
            // start before adjustment.
            long maxEndTimeUtc = getParkingZone().adjustedDuration(getModel().getStartTimeUTC(), (long) (getModel().getStartTimeUTC() + getParkingZone().getMaxDurationHours() * 60 * 60 * 1000)) +
                    System.currentTimeMillis();

            long diff = maxEndTimeUtc - newUtcEndTime;
            // Rejects when fewer than 60000 ms remain. For example, a max of 16:00:30 and a
            // request of 16:00:00 leave 30000, so the request is refused.
            if (diff < 60000L) {
                Date date = new Date(maxEndTimeUtc);
                // The maximum is shown as day/month and hours:minutes in the device locale.
                SimpleDateFormat f = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
                MessageDisplay.show(String.format(FenbevioResources.get(R.string.max_duration_error_new), f.format(date)));
                return;
            }
            tempEndTime = newUtcEndTime;
        }

        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.UPDATE_END_TIME);
        params.basics();
        if (getModel().isValetParking()) {
            trackUpdateEndTime(newUtcEndTime);
        }
        // In the adjusted path this is the converted time, not the value the caller passed.
        params.add("end_time_utc", Long.toString(newUtcEndTime));
        if (Files.getBoolean(SMART_REMINDER_SETTINGS))
            params.add("smart_reminder_on", "1");
        new BackendRequest(params, this);
    }

    private void trackUpdateEndTime(long newTime) {
        try {
            JSONObject params = new JSONObject();
            params.put("old_time", getModel().getEndTimeUTC());
            params.put("new_time", newTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by updatePriceTimePicker and updateTimeUs when the end time sits at, or within a minute
     * of, the zone maximum. checkCustomNote reads it to add the max-duration line.
     */
    private boolean showPriceChangeNote;


    private void showPriceChangedDialog(String priceToPay) {
        // Rounded to two decimals first, then currency formatted. If formatting throws, the
        // rounded string is used unchanged.
        priceToPay = getTwoDigitsAftercommaPrice(priceToPay);
        try {
            priceToPay = StringManipulation.formatPriceCurrency(priceToPay, getParkingZone().getCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = String.format(FenbevioResources.get(R.string.parking_duration_changed), priceToPay);
        AlertDialog.Builder builder = new ParkmanAlertDialogBuilder(context);
        builder.setTitle(FenbevioResources.get(R.string.new_price));
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK dismisses any message shown through MessageDisplay. The dialog itself closes
                // as usual for a positive button.
                MessageDisplay.dismiss();
            }
        });
        builder.show();

    }

    private String getTwoDigitsAftercommaPrice(String priceToPay) {
        try {
            // HALF_UP rounding: "3.456" becomes "3.46" and "2" becomes "2.00". Non-numeric input
            // such as "" is returned unchanged after the exception is printed.
            priceToPay = new BigDecimal(priceToPay).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceToPay;
    }

    public void sendCancelPickupRequest() {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.CANCEL_REQUEST_PICKUP);
        params.basics();
        params.add("parking_id", String.valueOf(getModel().getParkingId()));

        // Uses its own listener, so the response bypasses onConnection. Success only clears the
        // pickup flag and does not redraw the active view.
        new BackendRequest(params, new ConnectionListener() {
            @Override
            public void onConnection(JSONObject json, RequestInfo request) {
                if (json != null && json.optBoolean("result")) {
                    LoadingIndicator.trackEvent("cancel_request_pickup",
                            "map_view", null
                    );
                    getModel().setValetPickupRequested(false);
                } else
                    MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
            }

            @Override
            public void onFailed(RequestInfo request, Exception e) {
                MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));

            }
        });
    }

    public void sendPickUpRequest() {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.REQUEST_PICKUP);
        params.basics();
        params.add("parking_id", String.valueOf(getModel().getParkingId()));

        // Success sets the pickup flag and then redraws the active view, which moves the bar to
        // waiting-pickup and the button to cancel-pickup.
        new BackendRequest(params, new ConnectionListener() {
            @Override
            public void onConnection(JSONObject json, RequestInfo request) {
                if (json != null && json.optBoolean("result")) {
                    LoadingIndicator.trackEvent("confirm_request_pickup",
                            "map_view", null
                    );
                    getModel().setValetPickupRequested(true);
                    showActiveParkingView();
                } else
                    MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
            }

            @Override
            public void onFailed(RequestInfo request, Exception e) {
                MessageDisplay.show(FenbevioResources.get(R.string.something_went_wrong));
            }
        });

    }

    public void showCarSelection(TextView tvCarBucket, boolean isReadOnly, boolean isRequestPickUp) {
        // A new dialog replaces the field on each call, so carRemoved and newCarAdded update only
        // the most recent picker.
        carPickerDialog = new CarPickerDialog(context, this, parkingControlsListener, isReadOnly, tvCarBucket);
        carPickerDialog.initDialog(isRequestPickUp);
        LoadingIndicator.trackEvent("ask_licence_plate_dialog",
                "map_view", null
        );
    }

    /**
     * Pre-checks the card for the current payment, or else the preferred one. Marking happens only
     * when that method is usable. Personal and business cards match by owner, and a permit matches
     * when its subscription id equals permitId. If a dialog is already open, the checks are still
     * applied but no second dialog is created.
     */
    public void showSelectPaymentMethodDialog(View paymentBottomBar, List<PaymentCard> cardList, ParkingZone parkingZone, boolean requestPrices) {
        // A null list uses the base cards only. Callers that need permit entries pass
        // getPaymentCardWithSubscription().
        if (cardList == null) cardList = getPaymentCards();
        User.PaymentType checkedPayment = getModel().getPaymentType();
        if (checkedPayment == null && User.getPreferredPaymentType() != null)
            checkedPayment = User.getPreferredPaymentType();
        if (checkedPayment != null && !previousPaymentMethodNotDefined(parkingZone)) {
            for (PaymentCard paymentCard : cardList) {
                paymentCard.setCheck(false);
            }
            for (PaymentCard disp : cardList) {
                if (checkedPayment.equals(User.PaymentType.PERSONAL_CARD) && disp.isPersonalCard() ||
                        checkedPayment.equals(User.PaymentType.BUSINESS_CARD) && disp.isBusinessCard() ||
                        (checkedPayment.equals(User.PaymentType.PARKING_PERMIT)) && disp.getSubscriptionId() != null && disp.getSubscriptionId().equals(permitId)) {
                    disp.setCheck(true);
                    // Only the first matching card is checked. Company and invoice types never
                    // match here, so they open unchecked.
                    break;
                }
            }
        }

        if (selectPaymentDialog != null && selectPaymentDialog.isShowing())
            return;
        selectPaymentDialog = new SelectPaymentDialog(context, this, paymentBottomBar, cardList, parkingControlsListener, parkingZone, requestPrices);
    }

    /**
     * True when the model's payment type has no matching account or valid invoice setup. Because
     * the || chain short-circuits, hasValidPermitInThisZone, which can change permitId and the
     * payment type, runs only when no earlier condition matched.
     */
    public boolean previousPaymentMethodNotDefined(ParkingZone parkingZone) {
        User.PaymentType paymentType = getModel().getPaymentType();
        return !(paymentType == User.PaymentType.PERSONAL_CARD && User.hasPersonalAccount() ||
                paymentType == User.PaymentType.BUSINESS_CARD && User.hasBusinessAccount() ||
                paymentType == User.PaymentType.COMPANY_CARD && User.hasCompanyAccount() ||
                paymentType == User.PaymentType.PERSONAL_INVOICE && User.hasInvoiceType() && User.isInvoicingValid() ||
                paymentType == User.PaymentType.COMPANY_INVOICE && User.hasCompanyInvoicing() ||
                hasValidPermitInThisZone(parkingZone));
    }

    public void onShowConfirmView(ParkingZone parkingZone) {
        // An unusable payment method opens the dialog with permit entries instead of a confirm
        // view.
        if (previousPaymentMethodNotDefined(parkingZone)) {
            showSelectPaymentMethodDialog(null, getPaymentCardWithSubscription(), parkingZone, false);
        } else {
            if (getModel() == null) return;
            // The valet confirm view is used for valet-only zones and for valet parkings that are
            // neither confirmed nor ended. All other cases use the normal view.
            if ((parkingZone.isValetParkingOnly() || (getModel().isValetParking() && !getModel().isValetParkingConfirmed() && !getModel().isValetParkingEnded()))) {
                showValetConfirmView(parkingZone);
            } else {
                showNormalConfirmView(parkingZone);
            }
        }
    }

    /**
     * Builds the pickup-time confirm screen. On a fresh screen the picker is set to duration mode,
     * the time is clamped, the model's car is registered, the end picker is initialised, rows are
     * filled and discounts are shown. The button state is set last.
     */
    private void showValetConfirmView(ParkingZone zone) {
        if (zone == null) return;
        // Only when the bar is not yet visible, which keeps the picker mode the user chose while
        // the screen is already open.
        if (bottomBar.getVisibility() != View.VISIBLE)
            timePicker.setDurationPreferred();
        setParkingZone(zone);
        updateTimeUs(zone);
        bottomBar.show();
        String carNum = getModel().getCarNum();
        String extractedPlateNumber = getModel().getCarNum();
        // A plate from the server that the user does not yet own is added as a car with id 1 and
        // made current.
        if (extractedPlateNumber != null && getModel().getCarNum().length() > 0 && !User.hasCar(getModel().getCar())) {
            User.addCar(new Car(1, carNum, false));
            User.setCurrentCar(carNum);
        }

        // The end picker starts at the smaller of the model end and the zone max end. Equal values
        // take the zone max, which is the same time.
        if (zone.getMaxEndTimeUTC() > getModel().getEndTimeUTC())
            getEndtimePicker().initDialogValues(getModel().getEndTimeUTC());
        else
            getEndtimePicker().initDialogValues(zone.getMaxEndTimeUTC());

        populateConfirmView(zone.isValetParkingOnly());

        updatePayment();
        // Server-provided valet discount figures take precedence over the zone's own discount.
        if (getModel().valetWaitsUserConfirmation() && getModel().hasValetDiscount()) {
            confirmStartView.handleDiscountView(getModel().hasValetDiscount(), getModel().getParkingDiscountFormatted(), getModel().getParkingPriceToPay(), getModel().getParkingPriceBeforeDiscountFormatted());
        } else {
            if (zone.hasDiscount()) {
                confirmStartView.handleDiscountView(zone.hasDiscount(), zone);
            }
        }
        bottomBar.showConfirmStartParking();
        // The note slides in only when a discount is displayed.
        boolean animate = getModel().hasValetDiscount() || zone.hasDiscount();
        checkCustomNote(animate);

        parkingControlsListener.onShowConfirmParking();

        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_PARKING);
    }

    private void showNormalConfirmView(ParkingZone parkingZone) {
        if (parkingZone == null)
            return;
        if (bottomBar.getVisibility() != View.VISIBLE)
            timePicker.setDurationPreferred();
        setParkingZone(parkingZone);
        updatePriceTimePicker(parkingZone);
        bottomBar.show();

        // Makes sure a car is selected before the rows are filled, since populateConfirmView fills
        // nothing without one.
        if (!User.hasCurrentCar())
            User.pickCar();

        populateConfirmView(parkingZone.isValetParkingOnly());

        updatePayment();
        boolean animate = parkingZone.hasDiscount();
        confirmStartView.handleDiscountView(parkingZone.hasDiscount(), parkingZone);
        bottomBar.showConfirmStartParking();
        checkCustomNote(animate);
        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_PARKING);
        // Ends with updateConfirmView, which repeats the time, payment and discount updates for
        // the same zone and notifies the listener.
        updateConfirmView(parkingZone);

    }

    /**
     * Sets the confirm time row and clamps the model end time. Plain zones cap at the zone's max
     * end. Duration-adjusted zones compute end times as now plus adjustedDuration. Either path
     * sets showPriceChangeNote when the end lies within one minute of the maximum.
     */
    private void updatePriceTimePicker(ParkingZone zone) {
        TextView text = (TextView) confirmStartView.findViewById(R.id.confirm_duration_text);
        TextView durationTextInter = (TextView) confirmStartView.findViewById(R.id.confirm_duration);
        // A different zone from the one already set resets the note flag before it is recomputed.
        if (getParkingZone() == null || zone.getId().intValue() != getParkingZone().getId().intValue())
            showPriceChangeNote = false;
        if (timePicker.isDurationPreferred()) {
            // In duration mode the stored time is reloaded first, so the saved duration defines
            // the end time clamped below.
            getModel().initParkingTimeFromLocalStorage();
        }
        if (!zone.isDurationAdjusted()) {
            // An end past the zone limit is moved to the limit in both the picker and the model,
            // and it is shown as an end time.
            if (getModel().getEndTimeUTC() > zone.getMaxEndTimeUTC()) {
                getTimePicker().getEndTimePicker().initDialogValues(zone.getMaxEndTimeUTC());
                getModel().setEndTimeUTC(zone.getMaxEndTimeUTC());
                text.setText(FenbevioResources.get(R.string.ends_new));
                durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, zone.getMaxEndTimeUTC()));
            } else {
                if (timePicker.isDurationPreferred()) {
                    if (!zone.isValetParkingOnly()) {
                        text.setText(FenbevioResources.get(R.string.duration));
                        durationTextInter.setText(timePicker.getDurationPicker().getDurationString());
                    } else {
                        text.setText(FenbevioResources.get(R.string.pick_up_time));
                        durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, getModel().getEndTimeUTC()));
                    }
                } else {
                    text.setText(FenbevioResources.get(zone.isValetParkingOnly() ? R.string.pick_up_time : R.string.ends_new));
                    durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, timePicker.getEndTimePicker().getEndtimeFromPicker()));
                }
            }
            long maxEndTimeUtc = zone.getMaxEndTimeUTC();
            long endTime = getModel().getEndTimeUTC();
            long diff = Math.abs(endTime - maxEndTimeUtc);
            // Within one minute on either side. For example, a max of 18:00:00 and an end of
            // 17:59:30 give a diff of 30000, so the note is shown.
            showPriceChangeNote = diff < 60 * 1000L;
        } else {
            if (timePicker.isDurationPreferred()) {
                long networkEndTime = zone.adjustedDuration((getModel().getEndTimeUTC()));
                long currentTime = System.currentTimeMillis();
                long startTime = currentTime;
                networkEndTime += startTime;
                getTimePicker().getEndTimePicker().initDialogValues(networkEndTime);
                // Max hours times 3600000 is added to the start before adjustment. For example, 3
                // hours adds 10800000.
                long maxEndTimeUtc = startTime + zone.adjustedDuration((long) (startTime + zone.getMaxDurationHours() * 60 * 60 * 1000));
                if (networkEndTime > maxEndTimeUtc) {
                    // After clamping the diff is 0, so the max-duration note always appears for a
                    // clamped time.
                    networkEndTime = maxEndTimeUtc;
                }
                long diff = Math.abs(networkEndTime - maxEndTimeUtc);
                showPriceChangeNote = diff < 60 * 1000L;
                getModel().setEndTimeUTC(networkEndTime);
                text.setText(FenbevioResources.get(R.string.ends_new));
                durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, networkEndTime));

            } else {
                long startTime = System.currentTimeMillis();
                long endTime = startTime + zone.adjustedDuration((getModel().getEndTimeUTC()));
                long maxEndTimeUtc = System.currentTimeMillis() + zone.adjustedDuration((long) (System.currentTimeMillis() + zone.getMaxDurationHours() * 60 * 60 * 1000));
                // End-time mode only shortens the model end and never extends it.
                if (endTime < getModel().getEndTimeUTC()) {
                    getModel().setEndTimeUTC(endTime);
                }
                long diff = Math.abs(endTime - maxEndTimeUtc);
                showPriceChangeNote = diff < 60 * 1000L;
                text.setText(FenbevioResources.get(R.string.ends_new));
                durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, getModel().getEndTimeUTC()));
            }
        }
    }

    /**
     * Valet version of the time row: it always uses the pickup label, clamps the end to the zone
     * max, and raises the note flag only when clamping happened.
     */
    private void updateTimeUs(ParkingZone zone) {
        TextView text = (TextView) confirmStartView.findViewById(R.id.confirm_duration_text);
        TextView durationTextInter = (TextView) confirmStartView.findViewById(R.id.confirm_duration);
        if (getParkingZone() == null || zone.getId().intValue() != getParkingZone().getId().intValue())
            showPriceChangeNote = false;
        if (getModel().getEndTimeUTC() > zone.getMaxEndTimeUTC()) {
            showPriceChangeNote = true;
            getTimePicker().getEndTimePicker().initDialogValues(zone.getMaxEndTimeUTC());
            getModel().setEndTimeUTC(zone.getMaxEndTimeUTC());
            text.setText(FenbevioResources.get(R.string.pick_up_time));
            durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, zone.getMaxEndTimeUTC()));
        } else {
            text.setText(FenbevioResources.get(R.string.pick_up_time));
            durationTextInter.setText(MyTimeOperations.getFormattedTimeString(context, getModel().getEndTimeUTC()));
            showPriceChangeNote = false;
        }
    }

    public void showWaitingCheckInView(int checkInAttempt) {
        if (!bottomBar.isVisible())
            bottomBar.show();
        // The attempt number goes to the bar as well, so the bar and the button label change
        // together on the confirmation tap.
        bottomBar.showWaitingCheckIn(checkInAttempt);
        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.STOP_CHECK_IN);
        // Attempt 0 shows a plain cancel label. Any later attempt shows the cancel-request label
        // for the confirming tap.
        startParkingButton.enabledOrangeBackground(true, FenbevioResources.get(checkInAttempt == 0 ? R.string.cancel : R.string.cancel_request));

        LoadingIndicator.setState(LoadingIndicator.ParkingState.WAITING_CHECK_IN);
    }

    public void onCountDownEnded() {
        parkingControlsListener.onCountDownEnded();
    }

    public BottomBar getBottomBar() {
        return bottomBar;
    }

    /**
     * Refreshes an open confirm screen for a zone. The time is recomputed before the new zone is
     * set, so the zone-change check compares against the previous zone. A hidden confirm view gets
     * a full populate, while a visible one only has its car text refreshed, which keeps its
     * listeners.
     */
    public void updateConfirmView(ParkingZone zone) {
        if (zone == null)
            return;
        bottomBar.show();
        updatePriceTimePicker(zone);
        setParkingZone(zone);
        updatePayment();
        if (confirmStartView.getVisibility() != View.VISIBLE) {
            populateConfirmView(zone.isValetParkingOnly());
        } else {

            if (User.getCurrentCar() != null) {

                TextView carText = (TextView) confirmStartView.findViewById(R.id.confirm_car);
                carText.setText(User.getCurrentCar().getRegNum());
                carText.setSelected(true);
            }
        }
        boolean animate = zone.hasDiscount();
        confirmStartView.handleDiscountView(zone.hasDiscount(), zone);

        checkCustomNote(animate);

        parkingControlsListener.onShowConfirmParking();

        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.CONFIRM_PARKING);
    }

    public void updateInstruction(Spanned spanned, String instruction, float distance, int icon) {
        bottomBar.changeNavigationInstruction(spanned, instruction, distance, icon);
    }

    /**
     * Builds the note from up to four lines: the zone's custom note, a GPS warning (non-valet
     * only), a sticker message and a max-duration message. A newline is added only between lines.
     * Some text slides the container in when hidden and animateIn is true. No text slides it out
     * and sets GONE at the end of the animation.
     */
    private void checkCustomNote(boolean animateIn) {
        final View customNoteViewContainer = LoadingIndicator.findView(R.id.custom_note_container);
        // Returns quietly when the host screen has no note container.
        if (customNoteViewContainer == null) {
            return;
        }
        if (getParkingZone() == null) {
            customNoteViewContainer.setVisibility(View.GONE);
            return;
        }
        TextView customNoteTitleTextView = (TextView) customNoteViewContainer.findViewById(R.id.custom_note_title);
        customNoteTitleTextView.setVisibility(View.GONE);
        TextView customNoteTextView = (TextView) customNoteViewContainer.findViewById(R.id.custom_note_subtitle);
        customNoteViewContainer.setBackgroundColor(0xBBFF9900);
        customNoteTextView.setTextColor(Color.WHITE);
        StringBuilder sb = new StringBuilder();
        boolean showNote = false;
        if (getParkingZone().hasCustomNote()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(getParkingZone().getCustomNote());
            showNote = true;
        }

        // Showing the GPS warning records gpsAlertShown, which later start requests report as
        // gps_warning_shown.
        if (!getModel().isValetParking() && LoadingIndicator.isGpsInaccurate()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(Html.fromHtml(FenbevioResources.get(R.string.gps_inaccurate_2)));
            showNote = true;
            gpsAlertShown = true;
        }
        if (getParkingZone().requiresSticker()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }

            sb.append(FenbevioResources.get(R.string.sticker_short_msg));
            showNote = true;
        }

        if (showPriceChangeNote) {
            // Uses the model end time, which the time update methods have just placed at or near
            // the zone maximum whenever this flag is set.
            String maxEndTimeStr = MyTimeOperations.getDefaultFormattedDateTimeString(getModel().getEndTimeUTC());
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(String.format(FenbevioResources.get(R.string.max_duration_error_new), maxEndTimeStr));
            showNote = true;
        }

        if (showNote) {
            customNoteTextView.setText(sb.toString());

            // A container that is already visible only has its text replaced, without a new
            // animation.
            if (customNoteViewContainer.getVisibility() != View.VISIBLE) {
                if (animateIn) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
                    animation.setDuration(300);
                    customNoteViewContainer.startAnimation(animation);
                }
                customNoteViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    customNoteViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The slide-out runs only from a visible container, so a hidden note stays hidden with
            // no animation.
            if (customNoteViewContainer.getVisibility() == View.VISIBLE) {
                customNoteViewContainer.startAnimation(animation);
            }
        }
    }

    /**
     * Two-tap cancel. The first tap makes the count 1 and redraws the waiting view with the
     * confirmation label. The second tap makes it 2, sends the cancel request and returns the
     * count to 0.
     */
    public void onCancelCheckIn() {
        cancelCheckInAttempt++;
        if (cancelCheckInAttempt == 1) {
            showWaitingCheckInView(cancelCheckInAttempt);
        } else if (cancelCheckInAttempt == 2) {
            sendCancelCheckInRequest();
            cancelCheckInAttempt = 0;
        }
    }

    /**
     * Base payment list in the order personal card, business card, company invoice (only when its
     * invoice is valid), company card. Placeholder "add card" items follow: a personal one when no
     * personal account exists, and a business one only when a personal account exists without a
     * business account.
     */
    private List<PaymentCard> getPaymentCards() {
        List<PaymentCard> list = new ArrayList<>();
        if (User.hasPersonalAccount()) {
            if (User.getPersonalCard() != null)
                list.add(User.getPersonalCard());
        }

        if (User.hasBusinessAccount()) {
            if (User.getBusinessCard() != null)
                list.add(User.getBusinessCard());
        }
        if (User.hasCompanyAccount()) {
            if (User.hasCompanyInvoicing() && User.getCompany().isInvoiceValid()) {
                // Invoice has no real card, so a company-owned entry with type INVOICE represents
                // it.
                PaymentCard invoiceCard = new PaymentCard(null, PaymentCard.Owner.COMPANY);
                invoiceCard.setCardType("INVOICE");
                list.add(invoiceCard);
            }
            if (User.getCompany().getPaymentCard() != null)
                list.add(User.getCompany().getPaymentCard());

        }

        if (!User.hasPersonalAccount()) {
            // Placeholder entries have no card data, are marked deleted with an empty type, and
            // are flagged as add-card items for the given owner.
            PaymentCard addPersonalCardItem = new PaymentCard(null, null);
            addPersonalCardItem.setDeleted();
            addPersonalCardItem.setCardType("");
            addPersonalCardItem.setAddCardItem(true);
            addPersonalCardItem.setOwner(PaymentCard.Owner.PERSONAL);
            list.add(addPersonalCardItem);
        }
        if (!User.hasBusinessAccount()) {
            if (User.hasPersonalAccount()) {
                PaymentCard addBusinessCardItem = new PaymentCard(null, null);
                addBusinessCardItem.setDeleted();
                addBusinessCardItem.setCardType("");
                addBusinessCardItem.setOwner(PaymentCard.Owner.BUSINESS);
                addBusinessCardItem.setAddCardItem(true);
                list.add(addBusinessCardItem);
            }
        }
        return list;
    }

    public void startNavigating() {
        // Reuses the start button as the stop-routing control while navigating.
        startParkingButton.enabled(true, FenbevioResources.get(R.string.stop_routing));
        startParkingButton.changeParkingButtonState(StartParkingButton.ParkingButtonState.NAVIGATING);
    }

    public void stopNavigating() {
        // Ending navigation returns the bar and button to the start parking state.
        hideBottomBar(StartParkingButton.ParkingButtonState.START_PARKING, true);
    }

    public int getCancelCheckInAttempt() {
        return cancelCheckInAttempt;
    }

    /**
     * Lets a caller restore or reset the two-tap cancel progress from outside.
     */
    public void setCancelCheckInAttempt(int cancelCheckInAttempt) {
        this.cancelCheckInAttempt = cancelCheckInAttempt;
    }

    /**
     * Fills the payment row. A valid zone permit, or a valet confirmation paid by permit, shows
     * the permit. Its row opens the dialog only in valet-only zones and does nothing elsewhere.
     * Otherwise disc zones show disc parking, an unusable method opens the dialog right away, and
     * a usable method is shown. Tapping the row then opens the dialog with price requests. The
     * zone must be set first, since it is read without a null check.
     */
    public void updatePayment() {
        final View paymentInfoRow = confirmStartView.findViewById(R.id.confirm_card_row);
        // hasValidPermitInThisZone may set permitId and switch the payment type to PARKING_PERMIT
        // before the row is drawn.
        if (hasValidPermitInThisZone(getParkingZone()) || getModel().valetWaitsUserConfirmation() && getModel().isPermitParking()) {
            setCardText(paymentInfoRow, User.PaymentType.PARKING_PERMIT);
            paymentInfoRow.setOnClickListener(!getParkingZone().isValetParkingOnly() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            } : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPaymentMethodDialog(paymentInfoRow, getPaymentCardWithSubscription(), getParkingZone(), true);
                }
            });
        } else {
            if (!getParkingZone().isDiscParking()) {
                if (previousPaymentMethodNotDefined(getParkingZone())) {
                    showSelectPaymentMethodDialog(paymentInfoRow, null, null, false);
                } else {
                    setCardText(paymentInfoRow, getModel().getPaymentType());
                }
            } else {
                setCardText(paymentInfoRow, User.PaymentType.DISC_PARKING);
            }
            paymentInfoRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPaymentMethodDialog(paymentInfoRow, null, null, true);
                }
            });
        }
    }

    public void setPermitId(String permitId) {
        this.permitId = permitId;
    }

    /**
     * Cancels a parking still waiting for check-in, with an empty reason. The reply goes through
     * onConnection to handleCancelValetParkingRequest.
     */
    private void sendCancelCheckInRequest() {
        FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.CANCEL_PARKING);
        params.basics();
        params.add("parking_id", getModel().getParkingId());
        params.add("reason", "");
        new BackendRequest(params, this);

    }

    private void checkNeedToShowClaim(JSONObject json) {
        // A claim is shown only when the flag is true and a non-empty hash is present. The
        // discount text is added only when is_discount_parking is the string "1", and optString
        // gives "" for a missing key.
        if (json.optBoolean("parking_claim_exists", false) && !json.optString("parking_id_hash").isEmpty()) {
            String discountString = null;
            if (json.optString("is_discount_parking").equals("1"))
                discountString = StringManipulation.formatPriceCurrency(json.optString("discount_amount"),json.optString("currency"));
            LoadingIndicator.showParkingClaim(json.optString("parking_id_hash"), discountString, json);
        }
    }


    /**
     * One PERMIT entry per user permit attached to a zone permit, deduplicated by permit id. An
     * entry is checked when its id equals permitId. The base payment list is then placed in front,
     * so permits appear last. The zone must be set.
     */
    private List<PaymentCard> getPaymentCardWithSubscription() {
        List<ParkingZonePermit> parking_permits = getParkingZone().getPermits();
        List<PaymentCard> paymentCards = new ArrayList<>();

        for (int i = 0; parking_permits != null && i < parking_permits.size(); i++) {
            final ParkingZonePermit permit = parking_permits.get(i);
            if (User.getParkingPermitByPermitId(String.valueOf(permit.getPermitId())) != null) {
                for (ParkingPermit p : User.getParkingPermitByPermitId(String.valueOf(permit.getPermitId()))) {
                    PaymentCard parkingPermitCard = new PaymentCard(null, null);
                    parkingPermitCard.setDeleted();
                    parkingPermitCard.setCardType("PERMIT");
                    parkingPermitCard.setSubscriptionName(p.getPermitCode());
                    parkingPermitCard.setSubscriptionId(String.valueOf(p.getPermitId()));
                    boolean containsCard = false;
                    for (PaymentCard existingCard : paymentCards) {
                        // Two zone permits can map to the same user permit, and this check keeps
                        // only the first entry for each id.
                        if (existingCard != null && existingCard.getSubscriptionId() != null &&
                                existingCard.getSubscriptionId().equals(String.valueOf(p.getPermitId()))) {
                            containsCard = true;
                            break;
                        }
                    }
                    if (permitId != null)
                        parkingPermitCard.setCheck(String.valueOf(p.getPermitId()).equals(permitId));

                    if (!containsCard)
                        paymentCards.add(parkingPermitCard);
                }
            }
        }
        // addAll at index 0 inserts the base cards before the permit entries and keeps their
        // relative order.
        paymentCards.addAll(0, getPaymentCards());
        return paymentCards;
    }

    /**
     * Needs a current car and a zone with permits. Once any user permit matches the zone, permitId
     * defaults to the first match and the payment type becomes PARKING_PERMIT before validity is
     * tested, and both changes remain even when false is returned. It returns true for a valid
     * permit listing the current plate.
     */
    private boolean hasValidPermitInThisZone(ParkingZone parkingZone) {
        if (User.getCurrentCar() != null && parkingZone != null && parkingZone.getPermits() != null) {
            List<ParkingPermit> permits = new ArrayList<>();
            for (int i = 0; i < parkingZone.getPermits().size(); i++) {
                final ParkingZonePermit permit = parkingZone.getPermits().get(i);
                if (User.getParkingPermitByPermitId(String.valueOf(permit.getPermitId())) != null) {
                    permits.addAll(User.getParkingPermitByPermitId(String.valueOf(permit.getPermitId())));
                }
            }

            if (permits.isEmpty())
                return false;

            if (permitId == null) {
                setPermitId(String.valueOf(permits.get(0).getPermitId()));
            }
            getModel().setPaymentType(User.PaymentType.PARKING_PERMIT);

            for (int i = 0; i < permits.size(); i++) {
                ParkingPermit permit = permits.get(i);
                if (permit.isValid() && permit.getCarPermittedList() != null) {
                    List<String> listPermittedCars = permit.getCarPermittedList();
                    for (int j = 0; j < listPermittedCars.size(); j++) {
                        // Plates compare case-insensitively, so "abc123" on the permit matches a
                        // current car registered as "ABC123".
                        if (listPermittedCars.get(j).equalsIgnoreCase(User.getCurrentCar().getRegNum())) {
                            return true;
                        }
                    }
                }
            }

            // In valet-only zones, holding any permit for the zone counts as valid even when no
            // plate matched.
            return parkingZone.isValetParkingOnly();

        } else {
            return false;
        }
    }

    @Override
    public void update(final Observable observable, Object event) {
        // Only logs activation and deactivation together with the valet state. Any other event is
        // ignored.
        if (event == Parking.ParkingEvent.ACTIVATED) {
            Debug.v("Notif, update:ACTIVATED, active valet parking: " + getModel().isActiveValetParking());
        }
        if (event == Parking.ParkingEvent.INACTIVATED) {
            Debug.v("Notif, update:INACTIVATED, active valet parking: " + getModel().isActiveValetParking());
        }
    }
}

/*
 * Custom layout showing an active parking session, with count-down and count-up timers and two
 * sets of stop controls. Only one set of stop controls is visible at a time, and
 * changeToNormalParking and changeToValetParking switch between them. Each constructor inflates
 * the layout and caches its views. Taps on either extend button go through onClick to a shared
 * TimePicker, which callers must supply with setTimePicker before taps do anything. The timers are
 * started from outside with a time in milliseconds and a ParkingControlsProxy. The valet note is
 * shown with a preferences flag read and written through Files.
 */
package fenbevio.libs.parkingcontrols;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.analytics.events.LoadingIndicator;

import fenbevio.libs.util.AnimationUtils;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;

public class ActiveParkingView extends RelativeLayout implements View.OnClickListener {

    /**
     * Preference key for the flag that records whether the valet note has been shown.
     */
    public static final String USER_HAS_SEEN_ACTIVE_VALET_PARKING_NOTE = "user_has_seen_active_valet_parkimg_note";

    private CountdownTimerView countdownTimerView;
    private CountUpTimerView countUpTimerView;

    private LinearLayout layoutStopControls;
    private LinearLayout layoutValetStopControls;
    private RelativeLayout layoutActiveValetParkingNote;

    private TextView tvPickUpTime;
    private TextView tvActiveValetParkingNotice;
    private View btnExtendParking;
    private View btnExtendValetParking;

    /**
     * Stays null until setTimePicker is called, and while it is null the extend taps are only
     * tracked.
     */
    private TimePicker timePicker;

    public ActiveParkingView(Context context) {
        super(context);
        init();
    }

    public ActiveParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActiveParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ActiveParkingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called by every constructor. At that point the view has no parent, so getRootView() returns
     * this view and the lookups search the layout just inflated.
     */
    private void init() {
        inflate(getContext(), R.layout.active_parking_view, this);

        countdownTimerView = ((CountdownTimerView) getRootView().findViewById(R.id.count_down_view));
        countUpTimerView = ((CountUpTimerView) getRootView().findViewById(R.id.count_up_view));

        btnExtendParking = ((View) getRootView().findViewById(R.id.extend_parking_btn));
        btnExtendValetParking = ((View) getRootView().findViewById(R.id.extend_valet_parking_btn));

        layoutStopControls = ((LinearLayout) getRootView().findViewById(R.id.stop_controls));
        layoutValetStopControls = ((LinearLayout) getRootView().findViewById(R.id.stop_controls_valet_parking));

        tvPickUpTime = ((TextView) getRootView().findViewById(R.id.tv_pick_up_time));

        layoutActiveValetParkingNote = ((RelativeLayout) getRootView().findViewById(R.id.layout_stop_controls_valet_parking_notice));
        tvActiveValetParkingNotice = ((TextView) getRootView().findViewById(R.id.tv_stop_controls_valet_parking_notice));

        btnExtendParking.setOnClickListener(this);
        btnExtendValetParking.setOnClickListener(this);
    }

    public void changeToNormalParking() {
        layoutStopControls.setVisibility(VISIBLE);
        layoutValetStopControls.setVisibility(GONE);
    }

    public void changeToValetParking() {
        layoutStopControls.setVisibility(GONE);
        layoutValetStopControls.setVisibility(VISIBLE);
    }

    /**
     * Ends both timers, since the view does not track which one was started.
     */
    public void endTimer() {
        countdownTimerView.endTimer();
        countUpTimerView.endTimer();
    }

    @Override
    public void onClick(View view) {
        // Tracked for every click before the id is checked, so valet and normal extend taps log
        // the same event.
        LoadingIndicator.trackEvent("tap_extend_parking", "map_view", (HashMap<String, String>) null);

        if (view.getId() == R.id.extend_parking_btn) {
            if (timePicker != null) {
                // The second argument is false for normal parking and true for the valet button.
                timePicker.show(TimePicker.TimePickerCase.EXTEND, false);
            }
        }
        // Uses a separate if rather than else; the two ids differ, so at most one branch runs per
        // click.
        if (view.getId() == R.id.extend_valet_parking_btn) {
            if (timePicker != null) {
                timePicker.show(TimePicker.TimePickerCase.EXTEND, true);
            }
        }
    }

    /**
     * Shows the valet note only if the saved flag is false, then sets it, so the note appears at
     * most once per stored flag. The flag defaults to false, so when it was never saved the note
     * is shown.
     */
    public void setActiveValetParkingNotice(String parkingSpotName) {
        if (layoutActiveValetParkingNote != null) {
            // With an empty spot name nothing is shown and the flag stays unset, so the note can
            // still appear on a later call.
            if (!parkingSpotName.isEmpty() && tvActiveValetParkingNotice != null) {
                if (!Files.getBoolean(USER_HAS_SEEN_ACTIVE_VALET_PARKING_NOTE, false)) {
                    String placeholder = FenbevioResources.get(R.string.active_valet_parking_notice);
                    // The spot name is put into the format placeholders of the notice string
                    // resource.
                    String noteText = String.format(placeholder, parkingSpotName);
                    tvActiveValetParkingNotice.setText(noteText);
                    layoutActiveValetParkingNote.setVisibility(VISIBLE);
                    AnimationUtils.fadeOutWithDelay(layoutActiveValetParkingNote, 1000, 3000);
                    // The flag is written only after the note is made visible, so the note is
                    // shown at least once before it is suppressed.
                    Files.setBoolean(USER_HAS_SEEN_ACTIVE_VALET_PARKING_NOTE, true);
                }
            }
        }
    }

    /**
     * Shows the end of the parking time as a short formatted time string, for example 1:30 PM
     * style output from MyTimeOperations.
     */
    public void setPickUpTime(long parkingUntilTimeInMillis) {
        if (tvPickUpTime != null) {
            tvPickUpTime.setText(MyTimeOperations.getDefaultFormattedTimeStringShort(parkingUntilTimeInMillis));
        }
    }

    public void setTimePicker(TimePicker timePicker) {
        this.timePicker = timePicker;
    }

    /**
     * The proxy is passed straight to the timer view, which uses it while counting.
     */
    public void startCountDownTimer(long parkingUntilTimeInMillis, ParkingControlsProxy parkingControlsProxy) {
        countdownTimerView.startTimer(parkingUntilTimeInMillis, parkingControlsProxy);
    }

    public void startCountUpTimer(long parkingFromTimeInMillis, ParkingControlsProxy parkingControlsProxy) {
        countUpTimerView.startTimer(parkingFromTimeInMillis, parkingControlsProxy);
    }
}

/*
 * Drives a NumberPicker wheel of 36 preset parking durations and turns the choice into an end time
 * for the ParkingController. initPicker fills displayedValues with labels and durations with label
 * and millisecond-string pairs at the same index, and every lookup relies on that alignment. show
 * and update select the wheel entry matching the stored duration and refresh the "ends" hint,
 * which onValueChange keeps current. onClickSetDuration may save the picked duration and passes
 * the end time to the controller, asking for confirmation first when it is more than a day away.
 */
package fenbevio.libs.parkingcontrols;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;

import app.common.ui.ParkmanAlertDialogBuilder;

import fenbevio.libs.util.Duration;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;

public class DurationPicker implements NumberPicker.OnValueChangeListener {

    /**
     * In milliseconds, a minute is 60,000, an hour is 3,600,000 and a day is 86,400,000.
     */
    final long ONE_MIN = 60000;
    final long ONE_HOUR = ONE_MIN * 60;
    final long ONE_DAY = ONE_HOUR * 24;
    /**
     * Labels indexed like durations and like picker values 0 to 35.
     */
    private String[] displayedValues;
    private NumberPicker timePicker;
    private View contentView;

    private ParkingController controller;
    private TimePicker.TimePickerCase timePickerCase;
    /**
     * Durations are kept as decimal strings and parsed back with Long.parseLong on each lookup.
     */
    private ArrayList<Pair<String, String>> durations;

    /**
     * Checked by onClickSetDuration and update; the field starts as START.
     */
    private enum ActiveParkingStartTimeOption {
        START,
        END,
        NOW
    }

    private ActiveParkingStartTimeOption activeParkingMode = ActiveParkingStartTimeOption.START;

    public DurationPicker(ParkingController controller, View contentView) {
        this.controller = controller;
        this.contentView = contentView;
        // The view is made visible on construction, so isVisible is true until hide runs.
        this.contentView.setVisibility(View.VISIBLE);
        initPicker();
    }

    private long getStartTime() {
        return System.currentTimeMillis();
    }

    private void initPicker() {
        timePicker = (NumberPicker) contentView.findViewById(R.id.time_picker);
        timePicker.setOnValueChangedListener(this);
        // The range 0 to 35 matches the 36 entries built below: 3 minute steps, 23 hours, 6 days
        // and 4 weeks. Wrapping is off so the wheel stops at both ends.
        timePicker.setMinValue(0);
        timePicker.setMaxValue(35);
        timePicker.setWrapSelectorWheel(false);

        durations = new ArrayList<>();
        long k;
        displayedValues = new String[36];
        int index = 0;
        String minutes = " " + FenbevioResources.get(R.string.min);
        String hour = " " + FenbevioResources.get(R.string.hour);
        String hours = " " + FenbevioResources.get(R.string.hours);
        String day = " " + FenbevioResources.get(R.string.one_day);
        String days = " " + FenbevioResources.get(R.string.days);
        String week = " " + FenbevioResources.get(R.string.one_week);
        String weeks = " " + FenbevioResources.get(R.string.weeks);
        // Indexes 0 to 2 hold 15, 30 and 45 minutes.
        for (int i = 15; i <= 45; i = i + 15) {
            k = i * ONE_MIN;
            Duration duration = new Duration(k);
            displayedValues[index] = i + minutes;
            durations.add(index, new Pair<>(displayedValues[index], duration.getMillis().toString()));
            ++index;
        }

        // Indexes 3 to 25 hold 1 to 23 hours, with the singular label only for 1; int times long
        // is computed as long.
        for (int i = 1; i <= 23; i++) {
            k = i * ONE_HOUR;
            String i_hrs = (i == 1) ? (i + hour) : (i + hours);
            Duration duration = new Duration(k);
            displayedValues[index] = i_hrs;
            durations.add(index, new Pair<>(displayedValues[index], duration.getMillis().toString()));
            ++index;
        }


        // Indexes 26 to 31 hold 1 to 6 days.
        for (int i = 1; i <= 6; i++) {
            k = i * ONE_DAY;
            String i_days = (i == 1) ? (i + day) : (i + days);
            Duration duration = new Duration(k);
            displayedValues[index] = i_days;
            durations.add(index, new Pair<>(displayedValues[index], duration.getMillis().toString()));
            ++index;
        }

        long ONE_WEEK = ONE_DAY * 7;
        // Indexes 32 to 35 hold 1 to 4 weeks, so index 35 is 4 × 604,800,000 = 2,419,200,000 ms.
        for (int i = 1; i <= 4; i++) {
            k = i * ONE_WEEK;
            String i_days = (i == 1) ? (i + week) : (i + weeks);
            Duration duration = new Duration(k);
            displayedValues[index] = i_days;
            durations.add(index, new Pair<>(displayedValues[index], duration.getMillis().toString()));
            ++index;
        }

        timePicker.setDisplayedValues(displayedValues);
    }

    private void updateEndTimeHint() {
        String ends = FenbevioResources.get(R.string.ends_new);
        String hint = ends + " " + getEndTimeStringFromPicker();
        ((TextView) contentView.findViewById(R.id.end_status)).setText(hint);
    }

    /**
     * Selects the first entry whose milliseconds equal the stored duration exactly; if none match,
     * the wheel keeps its current position.
     */
    private void updateWheelValueFromLocalStorage() {
        long persistDuration = Duration.getDurationFromStorage();
        for (int i = 0; i < durations.size(); i++) {
            Pair<String, String> stringDurationSet = durations.get(i);
            long d = Long.parseLong(stringDurationSet.second);
            if (d == persistDuration) {
                timePicker.setValue(i);
                return;
            }
        }
    }

    /**
     * Only the continue button forwards endTime to the controller; cancel just closes the dialog.
     */
    public void alertLongParking(final long endTime) {
        AlertDialog.Builder builder = new ParkmanAlertDialogBuilder(contentView.getContext());
        builder.setMessage(R.string.long_parking_alert);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.continue_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                controller.onClickSetEndtime(endTime);
            }
        });
        builder.show();
    }

    /**
     * Parses the milliseconds at the wheel's index, so value 4 gives 7,200,000, which is 2 hours.
     */
    public long getCurrentPickerValueMillis() {
        int st = timePicker.getValue();
        return Long.parseLong(durations.get(st).second);
    }

    /**
     * Returns the label matching the stored duration, or null when no entry matches it exactly.
     */
    public String getDurationString() {
        String result = null;
        long persistDuration = Duration.getDurationFromStorage();

        for (int i = 0; i < durations.size(); i++) {
            Pair<String, String> stringDurationSet = durations.get(i);
            long d = Long.parseLong(stringDurationSet.second);
            if (d == persistDuration) {
                return displayedValues[i];
            }
        }
        return result;
    }

    public String getDurationStringFromPicker() {
        int st = timePicker.getValue();
        return displayedValues[st];
    }

    // Returns the picker's end time as "HH:mm", prefixed with the weekday when it falls on
    // another day and lies more than six hours ahead
    public String getEndTimeStringFromPicker() {


        Calendar curTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(getEndtimeFromPicker());

        String day = "";
        // The weekday prefix needs both a different day of year and a gap above 21,600,000 ms (6
        // hours). At 22:00, a 2-hour pick ends at 00:00 the next day but is only 2 hours away, so
        // no weekday is shown.
        if  (endTime.get(Calendar.DAY_OF_YEAR) - curTime.get(Calendar.DAY_OF_YEAR) != 0 &&
                endTime.getTimeInMillis() - curTime.getTimeInMillis() > 21600000) {
            day = MyTimeOperations.getWeekDay(endTime) + " ";
        }

        String hours = "";
        // Hours and minutes are zero-padded by hand to two digits, so 9:05 becomes "09:05".
        if (endTime.get(Calendar.HOUR_OF_DAY) < 10) {
            hours += 0;
        }
        hours += endTime.get(Calendar.HOUR_OF_DAY);

        String minutes = "";
        if (endTime.get(Calendar.MINUTE) < 10)
            minutes += 0;
        minutes += endTime.get(Calendar.MINUTE);
        return day + hours + ":" + minutes;
    }

    /**
     * The end time the stored duration would give if parking started now.
     */
    public long getEndtimeFromLocalStorage() {
        return getStartTime() + Duration.getDurationFromStorage();
    }

    public long getEndtimeFromPicker() {
        long endTime = getStartTime() + getCurrentPickerValueMillis();
        return endTime;
    }

    public void hide() {
        // Acts only when visible, setting GONE before starting the fade-out animation.
        if (isVisible()) {
            contentView.setVisibility(View.GONE);
            Animation animationOut = AnimationUtils.loadAnimation(contentView.getContext(), android.R.anim.fade_out);
            contentView.startAnimation(animationOut);
        }
    }

    public boolean isMaxDurationExceeded()
    {
        return false;
    }

    public boolean isVisible() {
        if (contentView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Saves the picked duration when parking is inactive or the mode is START, before any dialog,
     * so cancelling the long-parking dialog still leaves it saved.
     */
    public void onClickSetDuration() {
        long endTime = getEndtimeFromPicker();

        if (!controller.isParkingActive() || activeParkingMode == ActiveParkingStartTimeOption.START) {
            Duration.saveDurationToStorage(getCurrentPickerValueMillis());
        }

        long difference = endTime - System.currentTimeMillis();
        // More than ONE_DAY ahead, such as 2 days, goes through the confirmation dialog. A 1-day
        // pick goes straight to the controller, because the second clock read is no earlier than
        // the first and the difference stays at or below ONE_DAY.
        if (difference > ONE_DAY) {
            alertLongParking(endTime);
        } else {
            controller.onClickSetEndtime(endTime);
        }

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateEndTimeHint();
    }

    /**
     * Converts maxHours to milliseconds, so 2.5 gives 9,000,000.
     */
    public void setValueUnderMaxDuration(double maxHours) {
        long maxDurationMillis = (long)(maxHours * 60 * 60 * 1000);
        long persistDuration = Duration.getDurationFromStorage();

        // Nothing changes when the stored duration already fits.
        if (persistDuration <= maxDurationMillis)
            return;

        int index = 0;
        // Keeps the last fitting index, which is the longest allowed since entries ascend, or 0
        // when none fit. For 2.5 hours this is index 4, 2 hours; onClickSetDuration then may save
        // it and sends the new end time.
        for (int i = 0; i < durations.size(); i++) {
            Pair<String, String> stringDurationSet = durations.get(i);
            long d = Long.parseLong(stringDurationSet.second);
            if (d <= maxDurationMillis) {
                index = i;
            }
        }
        timePicker.setValue(index);
        onClickSetDuration();
    }

    /**
     * Records the case for update, which then syncs the wheel and hint.
     */
    public void show(TimePicker.TimePickerCase timePickerCase) {
        this.timePickerCase = timePickerCase;
        update();
    }

    public void update() {
        updateWheelValueFromLocalStorage();
        // The extend case moves the wheel to index 3, one hour, but only when the mode is not
        // START.
        if (activeParkingMode != ActiveParkingStartTimeOption.START) {
            if (this.timePickerCase == TimePicker.TimePickerCase.EXTEND) {
                timePicker.setValue(3);
            }
        }
        updateEndTimeHint();
        updateDurationInMainUI();
    }

    public void updateDurationInMainUI() {
    }
}

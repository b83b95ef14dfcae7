/*
 * A LinearLayout that counts down a duration, showing the remaining time each second and the clock
 * time when it ends, and telling the proxy when it finishes. startTimer stores the proxy, builds
 * and starts an Android CountDownTimer and writes the end label. onTick formats the remaining
 * milliseconds into the counter, and onFinish notifies the proxy and then clears the timer.
 * startTimer is ignored while a timer is held, and endTimer, also run on detach, cancels and
 * forgets it.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fenbevio.libs.util.MyTimeOperations;

public class CountdownTimerView extends LinearLayout {
    private CountDownTimer countDownTimer;
    private TextView tvCountDown;
    private TextView tvEndAt;
    private ParkingControlsProxy parkingControlsProxy;

    public CountdownTimerView(Context context) {
        super(context);
        init();
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void createCountDown(long durationMillis) {
        // Ticks every 1000 ms; the counter view may be null after detach, so onTick checks it
        // before writing.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String dateStr = MyTimeOperations.getDateFromDuration(millisUntilFinished);
                if (tvCountDown != null) {
                    tvCountDown.setText(dateStr);
                }
            }

            @Override
            public void onFinish() {
                if (parkingControlsProxy != null)
                    parkingControlsProxy.onCountDownEnded();
                // Clearing the field here lets a later startTimer begin a fresh countdown.
                endTimer();
            }
        };
        countDownTimer.start();
    }

    private void init() {
        inflate(getContext(), R.layout.count_down_view, this);
        tvCountDown = (TextView) getRootView().findViewById(R.id.counter);
        tvEndAt = (TextView) getRootView().findViewById(R.id.full_time);
    }

    public void endTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endTimer();
        tvCountDown = null;
    }

    public void startTimer(long durationMillis, ParkingControlsProxy proxy) {
        // Negative durations are ignored, as are calls while a countdown is held; a zero duration
        // is accepted.
        if (durationMillis < 0 || countDownTimer != null)
            return;
        parkingControlsProxy = proxy;
        createCountDown(durationMillis);
        // For example, 90 minutes started at 10:00 gives a label with the day, the abbreviated
        // month in the default locale, and 11:30.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault());

        // The end time reads the clock separately from the CountDownTimer start, so the two can
        // differ by the milliseconds between the calls.
        Date d = new Date((System.currentTimeMillis() + durationMillis));
        tvEndAt.setText(format.format(d));
    }
}

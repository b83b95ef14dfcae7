/*
 * A LinearLayout that shows the time elapsed since a given start, refreshed once a second.
 * startTimer creates a Handler on the calling thread, stores the start time and posts the update
 * runnable at once, and the runnable writes the formatted elapsed time and reposts itself.
 * endTimer removes pending posts, and detaching from the window ends the timer and drops the text
 * view.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenbevio.libs.util.MyTimeOperations;

public class CountUpTimerView extends LinearLayout {
    Handler customHandler;
    private TextView tvCountUp;
    private ParkingControlsProxy parkingControlsProxy;
    private long startTime;

    /**
     * Returns without reposting when the text view was cleared on detach or no handler exists yet.
     * Otherwise it reposts itself with a 1000 ms delay, so updates go on until its callbacks are
     * removed.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            if (tvCountUp == null || customHandler == null) {
                return;
            }

            // Show Time Passed
            tvCountUp.setText(MyTimeOperations.getDateFromStartTime(startTime));

            // Reschedule call to update time
            customHandler.postDelayed(this, 1000);

        }

    };


    public CountUpTimerView(Context context) {
        super(context);
        init();
    }

    public CountUpTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountUpTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CountUpTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.count_up_view, this);

        tvCountUp = (TextView) getRootView().findViewById(R.id.tv_passed_time);
    }

    public void endTimer() {
        if (customHandler != null)
            customHandler.removeCallbacks(updateTimerThread);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endTimer();
        // Clearing the view also makes any runnable that still fires stop at its null check.
        tvCountUp = null;
    }

    public void startTimer(long startTime, ParkingControlsProxy proxy) {
        customHandler = new Handler();
        this.parkingControlsProxy = proxy;
        this.startTime = startTime;
        // A zero delay runs the first update as soon as the handler's queue reaches it, so the
        // display fills at once instead of after a second.
        customHandler.postDelayed(updateTimerThread, 0);
    }
}

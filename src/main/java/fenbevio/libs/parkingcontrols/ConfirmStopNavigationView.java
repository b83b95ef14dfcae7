/*
 * A RelativeLayout that inflates the stop-navigation confirmation layout into itself from every
 * constructor, so XML and code creation give the same content. It holds no state and has no
 * behavior beyond that layout.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConfirmStopNavigationView extends RelativeLayout {
    public ConfirmStopNavigationView(Context context) {
        super(context);
        init();
    }

    public ConfirmStopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmStopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ConfirmStopNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.confirm_stop_navigation_layout, this);

    }
}

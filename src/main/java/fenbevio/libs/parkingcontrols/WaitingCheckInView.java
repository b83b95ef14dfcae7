/*
 * Inflates waiting_check_in_layout into itself; all three constructors call init, so the view
 * looks the same whether it is made in code or from XML.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WaitingCheckInView extends RelativeLayout {

    public WaitingCheckInView(Context context) {
        super(context);
        init();
    }

    public WaitingCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaitingCheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.waiting_check_in_layout, this);
    }
}

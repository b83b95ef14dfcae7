/*
 * Shows the waiting-for-pick-up layout and a car number. Every constructor inflates the layout and
 * finds the text view, so setCarNum can be called on any instance.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WaitingPickUpView extends RelativeLayout {

    private TextView tvCarNum;

    public WaitingPickUpView(Context context) {
        super(context);
        init();
    }

    public WaitingPickUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaitingPickUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.waiting_pick_up_layout, this);
        tvCarNum = (TextView) findViewById(R.id.tv_pick_up_waiting_car_num);
    }

    public void setCarNum(String carNum) {
        tvCarNum.setText(carNum);
        // A TextView must be selected for a marquee to scroll, if the layout sets marquee
        // ellipsizing.
        tvCarNum.setSelected(true);
    }
}

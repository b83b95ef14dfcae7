/*
 * A RelativeLayout that inflates the confirm-cancel-pickup layout into itself from every
 * constructor, so it looks the same whether built in code or from XML. It keeps no state and adds
 * no behavior beyond that content.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConfirmCancelPickUpView extends RelativeLayout {
    public ConfirmCancelPickUpView(Context context) {
        super(context);
        init();
    }

    public ConfirmCancelPickUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmCancelPickUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ConfirmCancelPickUpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.confirm_cancel_pickup_layout, this);

    }
}

/*
 * A RelativeLayout that inflates the confirm-pickup layout into itself from every constructor, so
 * it looks the same whether created in code or from XML. It holds no state of its own.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConfirmPickUpView extends RelativeLayout {
    public ConfirmPickUpView(Context context) {
        super(context);
        init();
    }

    public ConfirmPickUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmPickUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ConfirmPickUpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.confirm_pickup_layout, this);
    }
}

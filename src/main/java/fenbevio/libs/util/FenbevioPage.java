/*
 * Abstract RelativeLayout base for pages in a multi-page flow. Each page keeps a listener through
 * which it asks its host to change pages. Subclasses implement onOpened, and the caller decides
 * when it runs.
 */
package fenbevio.libs.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class FenbevioPage extends RelativeLayout {
    /**
     * Public field that setOnPageActionListener also writes; it stays null until set, so calls
     * through it before then throw NullPointerException.
     */
    public OnPageActionListener onPageAction;

    public FenbevioPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FenbevioPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FenbevioPage(Context context) {
        super(context);
    }

    public void setOnPageActionListener(OnPageActionListener onPageActionListener) {
        this.onPageAction = onPageActionListener;
    }

    public abstract void onOpened();
}

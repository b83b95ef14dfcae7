/*
 * Wraps a FloatingActionButton and a ProgressBar in one layout so that a spinner can replace the
 * icon while work runs. setIcon stores the drawable it loads, and showProgress(false) puts that
 * stored drawable back after the spinner is hidden. Click listeners go to the inner button.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseFabButton extends ConstraintLayout {

    private FloatingActionButton fabButton;
    private ProgressBar pbProgress;

    /**
     * Kept so that showProgress(false) can restore the icon; it stays null until setIcon first
     * loads a drawable.
     */
    private Drawable currentDrawable;

    public BaseFabButton(Context context) {
        super(context);
        init();
    }

    public BaseFabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_fab_button_layout, this);

        fabButton = (FloatingActionButton) findViewById(R.id.fab_base_button);
        pbProgress = (ProgressBar) findViewById(R.id.pb_base_fab_spinner);
    }

    /**
     * Enabled gives a green tint and disabled gives a dark gray tint, and the tint changes
     * together with the enabled state.
     */
    public void setFabEnabled(boolean enabled) {
        if (fabButton != null) {
            if (enabled) {
                fabButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.kermit_green)));
                fabButton.setEnabled(true);
            } else {
                fabButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray)));
                fabButton.setEnabled(false);
            }
        }
    }

    public void setIcon(int imageResource) {
        try {
            // If loading throws, the catch leaves the previous drawable in place, so a later
            // restore shows the old icon.
            currentDrawable = ContextCompat.getDrawable(getContext(), imageResource);
            fabButton.setImageDrawable(currentDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks on the parts of this layout outside the inner button do not reach the listener.
        fabButton.setOnClickListener(l);
    }

    public void showProgress(boolean show) {
        if (show) {
            pbProgress.setVisibility(VISIBLE);
            // Setting a transparent color resource blanks the icon while the spinner shows over
            // it.
            fabButton.setImageResource(R.color.bpTransparent);
        } else {
            // If setIcon never succeeded, the button keeps the transparent image after the spinner
            // hides.
            if (currentDrawable != null) {
                fabButton.setImageDrawable(currentDrawable);
            }
            pbProgress.setVisibility(GONE);
        }
    }
}

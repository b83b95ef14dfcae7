/*
 * Linear layout manager that, in b, rescales each child by its distance from the middle on every
 * scroll, and in a starts a HorizontalScrollTask thread on every scroll.
 */
package fenbevio.libs.map.swipezones;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    ZoneDetailIds.ScrollCallback scrollCallback;
    protected CenterZoomLayoutManager() {
        super(null);
    }

    @Override
    public int a(int dx, RecyclerView.p recycler, RecyclerView.u state) {
        // No scroll is consumed and 0 is returned unless J() is 0, just as b requires J() to be 1.
        if (J() != 0)
            return 0;
        int delta = super.a(dx, recycler, state);
        // A new thread is started on every call, not once per gesture.
        new Thread(new HorizontalScrollTask(this)).start();
        return delta;
    }

    @Override
    public int b(int dy, RecyclerView.p recycler, RecyclerView.u state) {
        if (J() != 1)
            return 0;
        int delta = super.b(dy, recycler, state);
        float mid = (h()) / 2f;
        // The scale falls linearly from 1 at the middle to 0.9 at d1, which is 40% of mid, and
        // stays at 0.9 beyond that. Example: mid 500 gives d1 200, and a child 100 away is scaled
        // to 0.95.
        float d0 = 0.0f;
        float d1 = mid * 0.4f;
        for (int i = 0; i < e(); ++i) {
            View child = d(i);
            float childMid = (e(child) + j(child)) / 2f;
            float distance = Math.min(d1, Math.abs(mid - childMid));
            // Shrinks children down to 90% as they move away from the center
            float s = 1.0f + (0.9f - 1.0f) * (distance - d0) / (d1 - d0);
            child.setScaleX(s);
            child.setScaleY(s);
        }
        return delta;
    }

    public class ItemScale {
        private float scale;
        private View view;

        public ItemScale(float scale, View view) {
            this.scale = scale;
            this.view = view;
        }
    }


}

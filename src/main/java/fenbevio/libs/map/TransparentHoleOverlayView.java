/*
 * Draws a dimmed layer over the display with a soft-edged transparent circle, through which the
 * content below stays visible. holeBitmap holds the solid overlay colour and is not drawn into
 * after creation. Each onDraw rebuilds overlayBitmap from it, clears the circle, and copies the
 * result to the view's canvas. setHoleCenter moves the circle and invalidates the view to trigger
 * that redraw.
 */
package fenbevio.libs.map;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public class TransparentHoleOverlayView extends SurfaceView {
    private int overlayColor = Color.parseColor("#7F333333"); // Semi-transparent
    // black
    private Bitmap holeBitmap;
    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;
    private Paint holePaint;
    private float holeX = -1, holeY = -1; // Hole center

    public TransparentHoleOverlayView(final Context context) {
        super(context);
        initOverlay();
    }

    public TransparentHoleOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public TransparentHoleOverlayView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlay();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TransparentHoleOverlayView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOverlay();
    }

    private Bitmap createColorBitmap(final int width, final int height, final int color) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    private void initOverlay() {
        // SurfaceView sets willNotDraw by default, and without this line onDraw would not run.
        // Both bitmaps below are sized to the display's pixel dimensions at construction, not to
        // the view's measured size.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Create color overlay
        holeBitmap = createColorBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels,
                overlayColor);

        // Create mutable overlay bitmap
        overlayBitmap = holeBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // overlayBitmap is a mutable copy, so drawing into it leaves holeBitmap intact as the
        // source restored on every frame.
        overlayCanvas = new Canvas(overlayBitmap);

        // Paint for punching the hole
        holePaint = new Paint();
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        holePaint.setColor(Color.TRANSPARENT);
        // The blur radius of 200 softens the circle's edge into a gradual fade.
        holePaint.setMaskFilter(new BlurMaskFilter(200, BlurMaskFilter.Blur.NORMAL)); // Blur
        // effect
    }

    // Set the hole position
    public void setHoleCenter(final float x, final float y) {
        holeX = x;
        holeY = y;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Draw overlay
        overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        // Multiplying by transparent zeroes every pixel, and copying holeBitmap back then removes
        // the previous frame's circle. Next, the SRC_OUT circle with a transparent paint clears a
        // disc of radius 350 px around (holeX, holeY).
        overlayCanvas.drawBitmap(holeBitmap, 0, 0, null);

        // Punch transparent hole
        overlayCanvas.drawCircle(holeX, holeY, 350, holePaint); // 350 = hole radius

        // Draw final result
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }
}

/*
 * Caches one Resources reference from the first Context given to init, then serves strings,
 * bitmaps and dimensions by resource id. Calls before init throw NullPointerException, and later
 * init calls keep the first Resources.
 */
package fenbevio.libs.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FenbevioResources {

    private static Resources resources;

    public static void init(Context context) {
        if (resources == null) {
            resources = context.getResources();
        }
    }

    public static String get(int resId) {
        return resources.getString(resId);
    }

    public static Bitmap getBitmap(int resId) {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as an
        // image.
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static float dimension(int resId) {
        // The dimension resource value is returned in pixels, scaled by
        // the display density.
        return resources.getDimension(resId);
    }
}

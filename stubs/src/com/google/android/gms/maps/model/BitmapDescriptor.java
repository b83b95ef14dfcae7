// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK, not served here):
// an icon handed to markers and ground overlays; it keeps the bitmap or resource id it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in only: the bitmap this icon was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in only: the drawable resource this icon was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}

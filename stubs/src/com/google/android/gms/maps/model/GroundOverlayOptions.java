// Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (Google Maps SDK, not served here).
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    public static final float NO_DIMENSION = -1.0f;

    private BitmapDescriptor image;
    private LatLng location;
    private float width;
    private float height = NO_DIMENSION;
    private float bearing;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private float zIndex;
    private boolean visible = true;

    public GroundOverlayOptions() {
    }

    public GroundOverlayOptions image(BitmapDescriptor imageDescriptor) {
        if (imageDescriptor == null) throw new NullPointerException("imageDescriptor must not be null");
        image = imageDescriptor;
        return this;
    }

    public GroundOverlayOptions position(LatLng location, float width) {
        return position(location, width, NO_DIMENSION);
    }

    public GroundOverlayOptions position(LatLng location, float width, float height) {
        if (location == null) throw new NullPointerException("Location must be specified");
        if (width < 0f) throw new IllegalArgumentException("Width must be non-negative");
        this.location = location;
        this.width = width;
        // A negative height passed directly to this three-argument form is stored unchecked,
        // unlike the SDK, whose three-argument position throws IllegalArgumentException for it.
        this.height = height;
        return this;
    }

    public GroundOverlayOptions bearing(float bearing) {
        this.bearing = (bearing % 360f + 360f) % 360f;
        return this;
    }

    public GroundOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLng getLocation() {
        return location;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getBearing() {
        return bearing;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}

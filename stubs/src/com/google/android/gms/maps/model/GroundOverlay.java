// Stand-in for com.google.android.gms.maps.model.GroundOverlay (Google Maps SDK, not served here):
// an image the app laid on the stand-in GoogleMap; it keeps its state and leaves the map on remove().
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {
    private final String id;
    private final Collection<? super GroundOverlay> owner;
    private final BitmapDescriptor image;
    private LatLng position;
    private float width;
    private float height;
    private float bearing;
    private float zIndex;
    private boolean visible;

    /** Made by the stand-in GoogleMap.addGroundOverlay; owner is the map's overlay list. */
    public GroundOverlay(String id, GroundOverlayOptions options, Collection<? super GroundOverlay> owner) {
        this.id = id;
        this.owner = owner;
        image = options.getImage();
        position = options.getLocation();
        width = options.getWidth();
        height = options.getHeight();
        bearing = options.getBearing();
        zIndex = options.getZIndex();
        visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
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

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Stand-in only: the image of this overlay. */
    public BitmapDescriptor getImage() {
        return image;
    }
}

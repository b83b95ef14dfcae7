// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, not served here):
// a marker the app put on the stand-in GoogleMap; it keeps its state and leaves the map on remove().
package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Draws nothing, so each setter only changes a field; SDK Marker members such as setAlpha,
 * setSnippet, setDraggable and showInfoWindow are absent here.
 */
public final class Marker {
    private final String id;
    private final Collection<? super Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private float zIndex;
    private float rotation;
    private String title;
    private Object tag;

    /** Made by the stand-in GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(String id, MarkerOptions options, Collection<? super Marker> owner) {
        this.id = id;
        this.owner = owner;
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        visible = options.isVisible();
        zIndex = options.getZIndex();
        rotation = options.getRotation();
        title = options.getTitle();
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

    public void setPosition(LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latlng;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
    }

    /** Stand-in only: the icon last set. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK, not served here):
// builds camera moves; newLatLngBounds fits the bounds into the map's size (Web Mercator), as the real one does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("cameraPosition must not be null");
        return new CameraUpdate((current, map) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, map) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, map) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // Before layout, the map's size falls back to the screen size, where the Maps SDK throws
        // IllegalStateException because the map has no size yet.
        return new CameraUpdate((current, map) ->
                fit(bounds, map.mapWidth(), map.mapHeight(), padding, map));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
            final int padding) {
        return new CameraUpdate((current, map) -> fit(bounds, width, height, padding, map));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, GoogleMap map) {
        double availableWidth = Math.max(1, width - 2 * padding);
        double availableHeight = Math.max(1, height - 2 * padding);
        double tile = GoogleMap.TILE_DP * map.density();
        double[] sw = GoogleMap.project(bounds.southwest, 1.0);
        double[] ne = GoogleMap.project(bounds.northeast, 1.0);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) spanX += 1.0;
        double spanY = Math.abs(sw[1] - ne[1]);
        double zoomX = spanX <= 0 ? GoogleMap.MAX_ZOOM : log2(availableWidth / (spanX * tile));
        double zoomY = spanY <= 0 ? GoogleMap.MAX_ZOOM : log2(availableHeight / (spanY * tile));
        float zoom = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.min(zoomX, zoomY)));
        double centreX = sw[0] + spanX / 2.0;
        double centreY = (sw[1] + ne[1]) / 2.0;
        return new CameraPosition(GoogleMap.unproject(centreX, centreY, 1.0), zoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}

// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK, not served here): converts between
// screen pixels and coordinates with the Web Mercator projection of the current camera (tilt and bearing ignored).
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;
    private final CameraPosition camera;

    Projection(GoogleMap map, CameraPosition camera) {
        this.map = map;
        this.camera = camera;
    }

    private double worldSize() {
        return GoogleMap.TILE_DP * map.density() * Math.pow(2.0, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double world = worldSize();
        double[] p = GoogleMap.project(location, world);
        double[] c = GoogleMap.project(camera.target, world);
        double dx = p[0] - c[0];
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        return new Point((int) Math.round(map.centreX() + dx), (int) Math.round(map.centreY() + p[1] - c[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize();
        double[] c = GoogleMap.project(camera.target, world);
        return GoogleMap.unproject(c[0] + point.x - map.centreX(), c[1] + point.y - map.centreY(), world);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.mapWidth();
        int h = map.mapHeight();
        LatLng nearLeft = fromScreenLocation(new Point(0, h));
        LatLng nearRight = fromScreenLocation(new Point(w, h));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(w, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight)
                .include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}

// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK for Android, which no registry here serves).
// It draws nothing: it keeps what the app puts on the map (markers, polygons, polylines, ground overlays, style,
// padding, switches) and its camera, and calls the camera listeners and callbacks on the main thread in the order
// the real map does (move started -> move -> finish -> idle). Test hooks, marked "stand-in only", let a test read
// the map's content, click a marker or move the camera as a user gesture would.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    static final double TILE_DP = 256.0;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final View view;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private int nextId;

    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private MapStyleOptions mapStyle;

    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnMarkerClickListener markerClickListener;

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private Runnable pendingIdle;

    /** Made by the stand-in SupportMapFragment for its view. */
    GoogleMap(View view) {
        this.view = view;
        this.context = view.getContext();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    // ---- camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Fixed at 21 here; in the Maps SDK the maximum depends on the place and the map type shown.
     */
    public final float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public final float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public final void moveCamera(CameraUpdate update) {
        cancelAnimation();
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        setCamera(update.apply(camera, this));
        scheduleIdle();
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    /**
     * Beyond the check for a negative value, the duration is ignored: the camera jumps to the
     * target on the next main-loop turn with a single onCameraMove, where the Maps SDK animates
     * over that time and calls onCameraMove many times.
     */
    public final void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        if (durationMs < 0) throw new IllegalArgumentException("durationMs must be positive");
        cancelAnimation();
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        final CameraPosition target = update.apply(camera, this);
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) return;
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(target);
                if (callback != null) callback.onFinish();
                scheduleIdle();
            }
        };
        handler.post(pendingAnimation);
    }

    public final void stopAnimation() {
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) return;
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (cameraMoveCanceledListener != null) cameraMoveCanceledListener.onCameraMoveCanceled();
        if (callback != null) callback.onCancel();
    }

    private void moveStarted(int reason) {
        if (pendingIdle != null) {
            handler.removeCallbacks(pendingIdle);
            pendingIdle = null;
        }
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    }

    private void scheduleIdle() {
        if (pendingIdle != null) handler.removeCallbacks(pendingIdle);
        pendingIdle = new Runnable() {
            @Override
            public void run() {
                if (pendingIdle != this) return;
                pendingIdle = null;
                if (pendingAnimation == null && cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            }
        };
        handler.post(pendingIdle);
    }

    public final Projection getProjection() {
        return new Projection(this, camera);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // ---- shapes

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("pg" + nextId++, options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        if (options.getImage() == null) throw new IllegalArgumentException("Options doesn't specify an image");
        if (options.getLocation() == null) throw new IllegalArgumentException("Options doesn't specify a position");
        GroundOverlay overlay = new GroundOverlay("go" + nextId++, options, groundOverlays);
        groundOverlays.add(overlay);
        return overlay;
    }

    public final void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    // ---- switches and style

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public final void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    /**
     * Always true, since no style is parsed; the Maps SDK returns false when the style cannot be
     * parsed.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    // ---- listeners

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        // Posted to the next main-loop turn because nothing renders, where the Maps SDK waits
        // until the map has finished rendering; each call posts its own callback.
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    // ---- stand-in only: what a test reads or does

    /** Stand-in only: the markers now on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: the polygons now on the map. */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Stand-in only: the polylines now on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Stand-in only: the ground overlays now on the map. */
    public List<GroundOverlay> getGroundOverlays() {
        return new ArrayList<>(groundOverlays);
    }

    /** Stand-in only: the style last set. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /** Stand-in only: a tap on a marker; unless the listener consumes it, the camera centres on the marker. */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) return false;
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        // Only the camera moves here; by default the Maps SDK also opens the marker's info window.
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Stand-in only: the user drags or pinches the map to where update leads (move started with REASON_GESTURE). */
    public void moveCameraByGesture(CameraUpdate update) {
        cancelAnimation();
        moveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        // A gesture gives one onCameraMove here, not the stream of them that a real drag or pinch
        // produces.
        setCamera(update.apply(camera, this));
        scheduleIdle();
    }

    // ---- geometry shared with Projection and CameraUpdateFactory

    float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    int mapWidth() {
        if (view.getWidth() > 0) return view.getWidth();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    int mapHeight() {
        if (view.getHeight() > 0) return view.getHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    double centreX() {
        return paddingLeft + (mapWidth() - paddingLeft - paddingRight) / 2.0;
    }

    double centreY() {
        return paddingTop + (mapHeight() - paddingTop - paddingBottom) / 2.0;
    }

    /** Web Mercator: the point's pixel position in a world of worldSize pixels. */
    static double[] project(LatLng point, double worldSize) {
        double x = (point.longitude + 180.0) / 360.0 * worldSize;
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[] {x, y};
    }

    static LatLng unproject(double x, double y, double worldSize) {
        double lng = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}

/*
 * Wraps a map fragment for a parking app: it draws parking zones as coloured polygons, shows info
 * bubbles and destination markers, requests and draws driving and walking routes, and hands
 * turn-by-turn guidance to a RouteNavigator. initialize must run first: it stores the callbacks
 * and buttons, reads the zoom levels and asks for the map asynchronously. onMapReady then styles
 * the map, builds the marker templates, registers the camera listeners and replays the last fix.
 * Location fixes enter through updateLocation, which picks idle, browse or route mode from the
 * previous and current speed, and through processLocation, which either moves the camera or feeds
 * the navigator. The mode, the navigating flag, the route polylines and the marker fields are
 * shared by all these paths, and the camera listeners are handed to the navigator while navigating
 * and taken back in onExitNavigation.
 */
package fenbevio.libs.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import com.google.maps.android.SphericalUtil;

import com.melmetor.libs.backendrequest.BackendRequest;

import app.core.session.LoadingIndicator;
import app.core.zones.ParkingZone;
import app.core.zones.ParkingZoneRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fenbevio.libs.map.navigation.DirectionListener;
import fenbevio.libs.map.navigation.GetDirectionRequest;
import fenbevio.libs.map.navigation.NavigationListener;
import fenbevio.libs.map.navigation.RouteNavigator;
import fenbevio.libs.map.navigation.RouteSegment;
import fenbevio.libs.map.navigation.RouteUtils;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.AnimationUtils;
import fenbevio.libs.util.MyTimeOperations;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.StringManipulation;
import fenbevio.libs.util.Urls;
import fenbevio.libs.util.Utility;

/**
 * Implements its own camera, click, direction and navigation listener interfaces, so the map, the
 * two buttons, direction requests and the navigator all call back into this one object and share
 * its fields.
 */
public class FenbevioMapProxy extends SupportMapFragment
    implements MapContainer.TouchListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveCanceledListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.CancelableCallback,
        View.OnClickListener,
        OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback,
        DirectionListener,
        NavigationListener
{

  /**
   * Zoom levels
   */
  public static float zoomStartParking;
  /**
   * These statics are filled by loadZoomValues from dimension resources; being static, they are
   * shared by every instance and hold whatever the last initialize call read.
   */
  public static float zoomDefault;
  public static float zoomBird;

  /**
   * Threshold for isZoomedOut: a camera zoom at or below this value counts as zoomed out.
   */
  public static float zoomSpace;
  /**
   * Set by startRouteToSpot and then read by the start notification, the destination marker,
   * progress reports and onExitNavigation, which dereference it without a null check.
   */
  private ParkingZone selectedSpot;
  /**
   * Zone outline drawn by RouteUtils.showZonePolygon while navigating; it is removed by
   * clearSpotOverlays, clearAllMarkers and clearNavigation.
   */
  private Polygon polygon;
  /**
   * Templates built once in onMapReady; updateDestinationMarker sets their position and adds them,
   * so each template keeps the position of its last use.
   */
  private MarkerOptions supportedZoneMarker;
  private MarkerOptions unsupportedZoneMarker;
  /**
   * Zone polygons keyed by zone id; clearSpotMarkers only hides them, so updateSpotMarker can show
   * and reuse them later.
   */
  private final SparseArray<Polygon> zonePolygons = new SparseArray<>();
  /**
   * Iterated by clearSpotMarkers, which hides each marker it holds.
   */
  private SparseArray<Marker> spotMarkers = new SparseArray<>();

  /**
   * Written by the camera callbacks: MOVING on move start and on each move step, IDLE when the
   * camera settles.
   */
  public enum CameraState {
    MOVING,
    IDLE
  }

  /**
   * Application context taken in initialize; loadZoomValues, enableMyLocation and the colour
   * lookups read it, so it must be set before them.
   */
  private Context context;
  private RouteNavigator navigator;
  private View routeButton;
  private View contentView;
  /**
   * Two-element pair written by updateSpotColors and read right away by updateSpotMarker: index 0
   * is the polygon fill, index 1 the stroke.
   */
  private int[] pinColors;
  private LatLngBounds visibleBounds;
  /**
   * Last index handed to updateSpotMarker; hasNoRecommendation and onStartNavigation look up its
   * recommendation order.
   */
  private Integer recommendationIndex;
  private Marker bubbleMarker, airportFlagMarker, destinationMarker, carMarker;
  private String currentSpotId;
  private MarkerOptions carMarkerOptions;
  private Polyline drivingRoute, walkingRoute, alternateRoute;
  private MapCallbacks callbacks;
  /**
   * Null until onMapReady stores the map; many public methods return early while it is null.
   */
  GoogleMap map;
  private MapContainer mapContainer;
  /**
   * Previous fix kept by updateLocation; updateMode, startNavigationTo and startRouteToSpot read
   * it without a null check, so a fix must have arrived before those are used.
   */
  private Location lastLocation;
  private TextView hintView;
  private View locationButton;

  /**
   * Radius passed to Utility.toBounds when buildVisibleBoundsParams builds the search box around a
   * point.
   */
  private static final double POINT_FIND_RADIUS = 500;

  // Route Mode
  private final static int MODE_IDLE = 0;
  /**
   * Route mode values kept in mode: resolveRouteMode chooses among them from speed, showBrowseMode
   * forces BROWSE, and resetToCar and the location button force IDLE.
   */
  private final static int MODE_BROWSE = 1;
  private final static int MODE_ROUTE = 2;
  private int mode;

  // Points and bounds to support server pan requests
  private LatLng lastPoint, initialPoint;
  /**
   * Set when a route line is drawn in onDirectionResult and cleared by onRouteError.
   */
  private boolean routeDrawn;
  /**
   * setMapTouchable(false) clears both flags; route responses set routeResponded and give touch
   * back only when routeReady is also set.
   */
  boolean routeResponded;
  boolean routeReady;
  /**
   * Set by selectSpot for zones that get no route; while true, onDirectionResult discards
   * non-walking results outside navigation.
   */
  private boolean noRoute;
  /**
   * When set, handleLocation reports each fix through onLockedLocationChanged instead of moving
   * the camera.
   */
  private boolean cameraLocked;
  private Map<String, String> boundsParams = new HashMap<>();
  /**
   * Set true by camera moves started by developer animations and cleared by gestures, browse mode,
   * resets and exiting navigation; onCameraIdle combines it with followCamera.
   */
  boolean userMoving = false;
  /**
   * Cleared by user gestures and by setMapTouchable(false); set again by resetToCar and
   * onExitNavigation.
   */
  private boolean followCamera = true;
  public CameraState cameraState;

  /**
   * Gate for processLocation: fixes are only handled after onMapReady has set it, and initialize
   * clears it again.
   */
  private boolean mapReady;
  /**
   * True from startNavigationTo or onStartNavigation until clearNavigation; it switches
   * processLocation to feeding the navigator and keeps enableMyLocation from showing the location
   * layer.
   */
  private boolean navigating = false;
  /**
   * True until the first fix is handled: that fix goes through followLocation, which also reports
   * the visible region, while later fixes only recentre with centreOnLocation.
   */
  private boolean initialCameraPending = true;

  /**
   * Makes this fragment the map's four camera listeners; onExitNavigation sets the same four again
   * after onNavigationStateChanged handed them to the navigator.
   */
  private void registerMapListeners() {
    map.setOnCameraIdleListener(this);
    map.setOnCameraMoveStartedListener(this);
    map.setOnCameraMoveCanceledListener(this);
    map.setOnCameraMoveListener(this);
  }

  /**
   * True when ParkingZoneRef reports recommendation order 0 for the current recommendationIndex;
   * selectSpot then makes the map touchable again.
   */
  private boolean hasNoRecommendation() {
    return ParkingZoneRef.getRecommendationOrder(recommendationIndex).equals(0);
  }

  /**
   * Reads each zoom float from a dimension resource through a TypedValue with references resolved;
   * context must already be set, which is why initialize assigns it before calling this.
   */
  private void loadZoomValues() {
    TypedValue outValue = new TypedValue();
    context.getResources().getValue(R.dimen.map_zoom_default, outValue, true);
    getResources().getValue(R.dimen.map_zoom_default, outValue, true);
    zoomDefault = outValue.getFloat();
    TypedValue outValue2 = new TypedValue();

    context.getResources().getValue(R.dimen.map_zoom_space, outValue2, true);
    zoomSpace = outValue2.getFloat();

    TypedValue outValue3 = new TypedValue();
    context.getResources().getValue(R.dimen.map_zoom_start_parking, outValue3, true);
    zoomStartParking = outValue3.getFloat();

    TypedValue outValue4 = new TypedValue();
    context.getResources().getValue(R.dimen.map_zoom_bird, outValue4, true);
    zoomBird = outValue4.getFloat();
  }

  /**
   * Applies the JSON style kept in a string resource; does nothing before onMapReady has stored
   * the map.
   */
  private void styleMap() {
    if (map == null) return;
    final MapStyleOptions styleJson = new MapStyleOptions(FenbevioResources.get(R.string.style_json));
    map.setMapStyle(styleJson);
    map.a(false);
    map.b(false);
    final UiSettings uiSettings = map.getUiSettings();
    uiSettings.a(false);
    uiSettings.d(false);
    uiSettings.b(false);
    uiSettings.c(false);
  }

  /**
   * Turns on the location layer only when it is off, no navigation is running, and either fine or
   * coarse location permission is granted; otherwise the layer stays as it is, since navigation
   * shows its own car marker instead.
   */
  private void enableMyLocation() {
    if (!map.isMyLocationEnabled()) {
      if (!navigating) {
        boolean permissionGranted =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted) {
          map.setMyLocationEnabled(true);
        }
      }
    }
  }

  /**
   * Called from onMapLoaded; callbacks must have been set by initialize.
   */
  private void notifyCallbacksReady() {
    callbacks.onMapLoaded();
  }

  /**
   * Picks the route mode from the old and the new speed and the current mode.
   *
   * @param oldSpeed the old speed
   * @param newSpeed the new speed
   * @param previous the current mode
   * @return the new mode, which may be the same.
   */
  private int resolveRouteMode(float oldSpeed, float newSpeed, int previous) {
    // Speeds come from Location.getSpeed and fall into three bands split at 4.2 and 8.4; the
    // middle band keeps the current mode, the low band leans to IDLE and the high band to ROUTE.
    // Any previous mode other than IDLE or ROUTE matches no branch and returns BROWSE. Examples:
    // old 3.0, new 9.0, previous IDLE gives ROUTE; old 3.0, new 6.0 gives IDLE from IDLE and ROUTE
    // from ROUTE; old 6.0, new 3.0, previous ROUTE stays ROUTE; old 9.0, new 3.0, previous ROUTE
    // drops to IDLE.
    int finalState = MODE_BROWSE;
    // Old speed in the low band: only a new speed of 8.4 or more moves IDLE to ROUTE, and a low
    // new speed takes ROUTE back to IDLE.
    if (oldSpeed < 4.2f) {
      // old was stopped/ slow.
      if (newSpeed < 4.2f) {
        if (previous == MODE_IDLE) {
          finalState = MODE_IDLE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_IDLE;
        }
      } else if (newSpeed >= 4.2f && newSpeed < 8.4f) {
        if (previous == MODE_IDLE) {
          finalState = MODE_IDLE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      } else {
        if (previous == MODE_IDLE) {
          finalState = MODE_ROUTE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      }
    } else if (oldSpeed >= 4.2f && oldSpeed < 8.4f) {
      // old was slow - medium
      if (newSpeed < 4.2f) {
        if (previous == MODE_IDLE) {
          finalState = MODE_IDLE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      } else if (newSpeed >= 4.2f && newSpeed < 8.4f) {

        if (previous == MODE_IDLE) {
          finalState = MODE_ROUTE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      } else {
        if (previous == MODE_IDLE) {
          finalState = MODE_ROUTE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      }
    } else {
      // Old speed in the high band: a drop into the low band ends routing, while any higher new
      // speed keeps or starts ROUTE.
      if (newSpeed < 4.2f) {
        if (previous == MODE_IDLE) {
          finalState = MODE_IDLE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_IDLE;
        }
      } else if (newSpeed >= 4.2f && newSpeed < 8.4f) {
        if (previous == MODE_IDLE) {
          finalState = MODE_ROUTE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      } else {
        if (previous == MODE_IDLE) {
          finalState = MODE_ROUTE;
        } else if (previous == MODE_ROUTE) {
          finalState = MODE_ROUTE;
        }
      }
    }
    return finalState;
  }

  /**
   * Builds a bounds update for the given waypoints, posting a CenterOnPointRunnable on the content
   * view first when there are two or more waypoints and moveBy is false.
   */
  private CameraUpdate buildCameraUpdate(
      ArrayList<LatLng> waypoints, LatLng origin, boolean moveBy) {
    if (getView() != null && waypoints != null && waypoints.size() > 1) {
      if (!moveBy) getView().postOnAnimation(new CenterOnPointRunnable(this, origin));
    }
    LatLngBounds.Builder builder = LatLngBounds.builder();
    if (waypoints != null)
      for (LatLng point : waypoints) {
        builder.include(point);
        // mirrored point so the origin stays in the centre
        if (!moveBy) builder.include(SphericalUtil.interpolate(origin, point, -1.0));
      }
    // Width and height stay 0 when the display metrics cannot be read; the final update uses 50 px
    // padding.
    int width = 0;
    int height = 0;
    try {
      width = getResources().getDisplayMetrics().widthPixels;
      height = getResources().getDisplayMetrics().heightPixels;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 50);
  }

  /**
   * Grows the bounds of a polyline by pushing each corner 10 percent of the diagonal beyond the
   * other: fraction 1.10 from northeast toward southwest overshoots southwest, and the reverse
   * overshoots northeast. Latitudes spanning 0 to 1 become roughly -0.1 to 1.1; the first result
   * is the new southwest corner, the second the new northeast. An empty polyline makes build
   * throw.
   */
  private LatLngBounds polylineBounds(final PolylineOptions options)
  {
    final LatLngBounds.Builder builder = new LatLngBounds.Builder();
    for (LatLng position : options.getPoints())
    {
      builder.include(position);
    }
    final LatLngBounds b1 = builder.build();
    final LatLng backOff1 = SphericalUtil.interpolate(b1.northeast, b1.southwest, 1.10);
    final LatLng backOff2 = SphericalUtil.interpolate(b1.southwest, b1.northeast, 1.10);
    return new LatLngBounds(backOff1, backOff2);
  }

  /**
   * The values come from the bounds argument. Because
   * boundsParams is a shared map, callers get the same object each time, and later calls overwrite
   * it.
   */
  private Map<String, String> buildBoundsParams(LatLngBounds bounds) {
    // Keys north, east, south and west are taken from the northeast and southwest corners and
    // written as decimal strings with String.valueOf.
    boundsParams.put("north", String.valueOf(bounds.northeast.latitude));
    boundsParams.put("east", String.valueOf(bounds.northeast.longitude));
    boundsParams.put("south", String.valueOf(bounds.southwest.latitude));
    boundsParams.put("west", String.valueOf(bounds.southwest.longitude));
    return boundsParams;
  }

  /**
   * Applies the given route mode for the new location.
   *
   * @param mode the mode to change to
   * @param location the location provided
   */
  @SuppressLint("MissingPermission")
  private void updateMode(int mode, Location location) {
    // lastLocation still holds the previous fix here, because updateLocation overwrites it only
    // after this call, so oldPosition and newPosition span one step of movement.
    LatLng newPosition = new LatLng(location.getLatitude(), location.getLongitude());
    LatLng oldPosition = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    if (this.mode != mode) {
      // Entering IDLE hands the fix to processLocation, stops the loading indicator, restores the
      // location layer, removes the car marker and runs resetToCar, which also sets mode to IDLE.
      if (mode == MODE_IDLE) {
        processLocation(location);

        LoadingIndicator.setActive(false);
        map.setMyLocationEnabled(true);
        if (carMarker != null) carMarker.remove();
        resetToCar();
      } else if (mode == MODE_ROUTE) {
        moveCameraToCar(location, location.getSpeed());
        locationButton.setVisibility(View.GONE);
        carMarkerOptions.position(newPosition);
        carMarker = map.addMarker(carMarkerOptions);
        LoadingIndicator.setActive(true);
        map.setMyLocationEnabled(false);
        clearSpotMarkers();
      } else {
        // MODE_BROWSE
        map.setMyLocationEnabled(true);
      }
      // Stored after the branches so that processLocation and resetToCar above still run under the
      // old mode value.
      this.mode = mode;

    } else {
      // same mode
      if (mode == MODE_ROUTE) {
        locationButton.setVisibility(View.GONE);
        LoadingIndicator.setActive(true);
        if (carMarker == null) {
          carMarkerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
          carMarker = map.addMarker(carMarkerOptions);
        }
        moveCameraToCar(location, location.getSpeed());
        RouteUtils.moveCarMarker(
            carMarker, oldPosition, newPosition, location.getSpeed(), true);
        map.setMyLocationEnabled(false);
      } else if (mode == MODE_IDLE) {
        moveCameraTo(location);
        map.setMyLocationEnabled(true);
      } else {
        map.setMyLocationEnabled(true);
      }
    }
  }

  /**
   * Duration grows with speed as speed * 55 + 10 ms and never falls below 900 ms: speed 10 gives
   * 560, raised to 900, while speed 20 gives 1110. Above speed 14 the view is zoom 17 at tilt 40,
   * otherwise zoom 18 at tilt 30, both turned to the fix's bearing. The finish and cancel
   * callbacks on this class do nothing.
   */
  private void moveCameraToCar(Location location, float speed) {
    float bearing = location.getBearing();
    int duration = (int) (speed * 55f) + 10;
    if (duration < 900) duration = 900;
    CameraUpdate cameraUpdate;
    if (speed > 14) {
      cameraUpdate = CameraUpdateFactory.newCameraPosition(
          new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 17.0f, 40f,
              bearing));
    } else {
      cameraUpdate =
          CameraUpdateFactory.newCameraPosition(
              new CameraPosition(
                  new LatLng(location.getLatitude(), location.getLongitude()), 18.0f, 30f, bearing));
    }
    map.animateCamera(cameraUpdate, duration, this);
  }

  private void fitRouteCamera(LatLng origin, LatLng destination) {
    // Fits both points only when both exist and are more than 100 and less than 10000 metres
    // apart; any other case, or an exception while building the update, falls through to
    // moveCamera(destination). Two points 50 m apart therefore just centre on the destination at
    // zoomDefault.
    if (origin != null
        && destination != null
        && SphericalUtil.computeDistanceBetween(origin, destination) < 10000
        && SphericalUtil.computeDistanceBetween(origin, destination) > 100) {
      try {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        builder.include(destination);
        LatLngBounds bounds = builder.build();
        // Sized from getCameraWidth and getVisibleHeight, so the content view must already be laid
        // out.
        CameraUpdate moveUpdate =
            RouteNavigator.createBoundsUpdate(
                getCameraWidth(),
                getVisibleHeight(),
                bounds);

        map.moveCamera(moveUpdate);
        return;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    moveCamera(destination);
  }

  /**
   * Builds the bubble by inflating a layout, filling its texts, drawing it into a bitmap and
   * replacing bubbleMarker with a new marker at zoneCentrePoint; getActivity must be non-null.
   */
  private void showSpotBubble(
      String destinationName,
      String parkingStartEpoch,
      ParkingZone zone,
      LatLng zoneCentrePoint,
      boolean hideBeacon) {
    LayoutInflater layoutInflater =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (layoutInflater == null) return;
    View view = layoutInflater.inflate(R.layout.centre_pin_static, null, false);
    View pinBubble = view.findViewById(R.id.pin_bubble);
    View pinHolder = view.findViewById(R.id.pin_holder);
    pinBubble.setVisibility(View.VISIBLE);
    // hideBeacon hides the bubble part after it was made visible above; a parking start time hides
    // it as well.
    if (hideBeacon) {
      pinBubble.setVisibility(View.GONE);
    }
    String subtitle = "";
    // A start time is parsed as epoch milliseconds for the default date format, and the subtitle
    // names the zone label and that date in bold. If parsing fails, the pin holder stays
    // invisible, the subtitle stays empty and the exception is printed.
    if (parkingStartEpoch != null) {
      try {
        pinHolder.setVisibility(View.INVISIBLE);
        long txStartDate = Long.parseLong(parkingStartEpoch);
        String startTxDate = MyTimeOperations.getDefaultFormattedDateTimeString(txStartDate);
        subtitle =
            String.format(
                getString(R.string.valet_parking_subtitle),
                "<b>" + zone.getLabel() + "</b><br/>",
                "<b>" + startTxDate + "</b>");
        pinBubble.setVisibility(View.GONE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // Without a start time the pin holder shows, and the subtitle is the destination name
      // followed by the active-parking text, or empty when the name is null.
      pinHolder.setVisibility(View.VISIBLE);
      if (destinationName != null) subtitle = destinationName + " " + getString(R.string.is_active_parking);
    }
    view.findViewById(R.id.bubble_detail).setVisibility(View.VISIBLE);
    ((TextView) view.findViewById(R.id.bubble_detail)).setText(StringManipulation.fromHtml(subtitle));
    view.findViewById(R.id.logo).setVisibility(View.GONE);

    // The title is the zone title when no parking has started, otherwise the fixed valet-parking
    // text in bold.
    if (parkingStartEpoch == null) {
      ((TextView) view.findViewById(R.id.bubble_title)).setText(StringManipulation.fromHtml(zone.getTitle(true, context)));
    } else {
      ((TextView) view.findViewById(R.id.bubble_title)).setText(StringManipulation.fromHtml("<b>" + getString(R.string.valet_parking) + "</b>"));
    }
    BitmapDescriptor bitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            AnimationUtils.createDrawableFromView(getActivity(), view));
    if (bubbleMarker != null) {
      bubbleMarker.remove();
    }
    bubbleMarker = map.addMarker(new MarkerOptions().position(zoneCentrePoint).icon(bitmapDescriptor));
  }

  /**
   * Picks the fill and stroke colours for a zone: a supported zone whose id equals index uses the
   * fresh_green fill, other supported zones the fresher_green fill, each with its own fixed
   * stroke, and every other zone uses a fixed translucent pair. A null index highlights no zone.
   */
  private void updateSpotColors(ParkingZone zone, Integer index) {
    if (zone.isSupported() && !zone.isUnsupported()) {
      if (index != null && index.intValue() == zone.getId().intValue()) {
        pinColors =
                new int[] {
                getActivity().getResources().getColor(R.color.fresh_green), 0xFF006600,
        };
      } else {
        pinColors =
                new int[] {
                getActivity().getResources().getColor(R.color.fresher_green), 0x0AA00990,
        };
      }
    } else {
      pinColors = new int[] {0xAAAAAAAA, 0xAA000000};
    }
  }

  /**
   * Zones ParkingZoneRef.isDisplayable rejects are skipped, and recommendationIndex is updated
   * only for zones that pass.
   */
  private void updateSpotMarker(ParkingZone zone, Integer index, boolean everything) {
    if (!ParkingZoneRef.isDisplayable(zone)) return;
    recommendationIndex = index;

    updateSpotColors(zone, recommendationIndex);

    // With everything set, as after map.clear in updateSpotMarkers, any cached polygon is hidden
    // and a new one is added and stored under the zone id.
    if (everything) {
      hideZone(zone.getId());
      zonePolygons.put(
              zone.getId(),
              map.addPolygon(
                      new PolygonOptions()
                              .addAll(Arrays.asList(zone.getPolygon()))
                              .strokeWidth(1)
                              .strokeColor(pinColors[1])
                              .fillColor(pinColors[0])));
    } else {
      // Otherwise the cached polygon is shown and handed both colours, and a polygon is added only
      // when none is cached for the id.
      showZone(zone.getId());
      if (zonePolygons.get(zone.getId()) != null) {
        zonePolygons.get(zone.getId()).a(pinColors[0]);
        zonePolygons.get(zone.getId()).b(pinColors[1]);
      } else {
        zonePolygons.put(
                zone.getId(),
                map.addPolygon(
                        new PolygonOptions()
                                .addAll(Arrays.asList(zone.getPolygon()))
                                .strokeWidth(1)
                                .strokeColor(pinColors[1])
                                .fillColor(pinColors[0])));
      }
    }
  }

  /**
   * Does nothing for an id with no cached polygon; a cached one is only hidden, never removed.
   */
  private void hideZone(Integer id) {
    if (zonePolygons.get(id) == null) return;
    if (zonePolygons.get(id).isVisible()) zonePolygons.get(id).setVisible(false);
  }

  private void showSpotInfo(
      String name,
      String txStartTime,
      LatLng centrePoint,
      ParkingZone zone,
      boolean hideZoneInfoBeacon) {
    // Returns without drawing when the map, zone or centre is missing; a NullPointerException from
    // building the bubble is printed and not thrown to the caller.
    if (map == null || zone == null || centrePoint == null) return;
    try {
      showSpotBubble(name, txStartTime, zone, centrePoint, hideZoneInfoBeacon);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  private void showInfoBubble(String text, ParkingZone zone) {
    // Needs a map, a zone and a zone position before it builds the welcome bubble.
    if (map == null || zone == null || zone.getLatLng() == null) return;
    try {
      showWelcomeBubble(text, zone);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  /**
   * Counterpart of hideZone: shows the cached polygon for the id and ignores ids with none.
   */
  private void showZone(Integer id) {
    if (zonePolygons.get(id) == null) return;
    if (!zonePolygons.get(id).isVisible()) zonePolygons.get(id).setVisible(true);
  }

  /**
   * provider_id is sent only when a spot is selected, car_num falls back to Unknown without a
   * current car, and duration and charge are fixed at 0.
   */
  private void sendStartNavigationNotification(String etaString) {
    FenbevioHttpParameters p = new FenbevioHttpParameters(Urls.SEND_NOTIFICATION);
    p.basics();
    p.add("notification_type", "start_navigation");
    if (selectedSpot != null) p.add("provider_id", String.valueOf(selectedSpot.getProviderId()));
    p.add("car_num", User.hasCurrentCar() ? User.getCurrentCar().getRegNum() : "Unknown");
    p.add("eta", etaString);
    p.add("duration", "0");
    p.add("charge", "0");
    // Hands the parameters to BackendRequest with a StartNavigationCallback for the reply.
    new BackendRequest(p, new StartNavigationCallback(this), true);
  }

  /**
   * Uses the same bubble layout as showSpotBubble but with the title and logo hidden; the detail
   * line is the given name when non-empty, otherwise the welcome text.
   */
  private void showWelcomeBubble(String name, ParkingZone zone) {
    LayoutInflater layoutInflater =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    String subtitle = "";
    if (layoutInflater == null) return;
    View view = layoutInflater.inflate(R.layout.centre_pin_static, null, false);
    subtitle = FenbevioResources.get(R.string.welcome_to_valet_parking);
    if (name != null && !name.isEmpty()) {
      subtitle = name;
    }
    view.findViewById(R.id.bubble_detail).setVisibility(View.VISIBLE);
    ((TextView) view.findViewById(R.id.bubble_detail)).setText(StringManipulation.fromHtml(subtitle));
    view.findViewById(R.id.logo).setVisibility(View.GONE);
    view.findViewById(R.id.bubble_title).setVisibility(View.GONE);
    BitmapDescriptor bitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            AnimationUtils.createDrawableFromView(getActivity(), view));
    if (bubbleMarker != null) {
      bubbleMarker.remove();
    }
    bubbleMarker =
        map.addMarker(new MarkerOptions().position(zone.getLatLng()).icon(bitmapDescriptor));
  }

  /**
   * Animates over 400 ms to the fix at zoomDefault with no tilt and a north-up bearing.
   */
  private void moveCameraTo(Location location) {
    LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
    final CameraUpdate updateTy =
        CameraUpdateFactory.newCameraPosition(new CameraPosition(position, zoomDefault, 0, 0));
    if (map != null) {
      map.animateCamera(updateTy, 400, this);
    }
  }

  /**
   * Clears initialCameraPending even for a null fix, so later fixes go down the centring path in
   * handleLocation.
   */
  private void centreOnLocation(Location location) {
    initialCameraPending = false;
    if (location == null) return;
    moveCameraTo(location);
  }

  /**
   * Chooses the camera action for a fix: unlocked after the first fix it recentres; unlocked on
   * the first fix it follows, which also reports the visible region; locked it only reports the
   * position. In every non-null case it then tries to enable the location layer.
   */
  private void handleLocation(Location location) {
    if (location == null) return;
    if (!cameraLocked && !initialCameraPending) {
      centreOnLocation(location);
    } else {
      if (!cameraLocked) {
        followLocation(location);
        initialCameraPending = false;
      } else {
        this.callbacks.onLockedLocationChanged(new LatLng(location.getLatitude(), location.getLongitude()));
      }
    }
    enableMyLocation();
  }

  /**
   * Moves the camera to the latitude and
   * longitude provided
   *
   * @param destinationPoint the latitude and longitude where the camera should be moved
   */
  private void moveCamera(LatLng destinationPoint) {
    // A null destination or map leaves the camera where it is.
    if (destinationPoint == null || map == null) return;
    final CameraUpdate updateTy =
        CameraUpdateFactory.newCameraPosition(
            new CameraPosition(destinationPoint, zoomDefault, 0, 0));
    map.animateCamera(updateTy, 400, this);
  }

  /**
   * Used once per session by handleLocation for the first unlocked fix.
   */
  private void followLocation(Location location) {
    if (location == null) return;
    moveCameraToLocation(location);
  }

  private void fitCameraToPoint(LatLng endPointMaybe) {
    // Without a previous fix or a map it only animates to the point. An IllegalStateException from
    // the camera calls is printed and the camera stays where it was.
    if (lastLocation != null && map != null) {
      try {
        LatLng startPointMaybe = new LatLng(lastLocation.getLatitude(), this.lastLocation.getLongitude());
        // Beyond 10 km only the end point is shown. Closer than that, both points are fitted. Here
        // the width and height are those of the screen, with 200 px padding.
        if (SphericalUtil.computeDistanceBetween(startPointMaybe, endPointMaybe) > 10000) {
          animateCamera(endPointMaybe, null, false);
        } else {
          LatLngBounds.Builder builder = LatLngBounds.builder();
          builder.include(endPointMaybe);
          builder.include(startPointMaybe);
          LatLngBounds bounds = builder.build();

          int width = getResources().getDisplayMetrics().widthPixels;
          int height = getResources().getDisplayMetrics().heightPixels;

          CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, 200);
          map.moveCamera(update);
        }
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    } else {
      animateCamera(endPointMaybe, null, false);
    }
  }

  /**
   * Used to check if the map is zoomed out or not
   *
   * @return true if zoomed out, false otherwise
   */
  public boolean isZoomedOut() {
    // Also false while the map is not ready.
    return (map != null && map.getCameraPosition().zoom <= zoomSpace);
  }

  /**
   * Sets the map mode to MODE_BROWSE and shows
   * the location button
   */
  public void showBrowseMode() {
    mode = MODE_BROWSE;
    userMoving = false;
    // The car marker is removed from the map but the field keeps its reference.
    if (carMarker != null) carMarker.remove();
    locationButton.setVisibility(View.VISIBLE);
  }

  /**
   * Removing all the routes that have been traced on the map
   */
  public void clearRoutes() {
    // The fields keep their references after remove, and any exception is printed so the remaining
    // lines are still attempted only up to the failing call.
    try {
      if (drivingRoute != null) drivingRoute.remove();
      if (walkingRoute != null) walkingRoute.remove();
      if (alternateRoute != null) alternateRoute.remove();
      if (airportFlagMarker != null) airportFlagMarker.remove();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void clearSpotOverlays() {
    // Removes the bubble and the navigation zone outline; route lines and zone polygons stay.
    if (bubbleMarker != null) bubbleMarker.remove();
    if (polygon != null) polygon.remove();
  }

  public void hideDestinationMarker() {
    // Only hides the marker, unlike the other paths, which remove it.
    if (destinationMarker != null) destinationMarker.setVisible(false);
  }

  public void showLocationButton() {
    locationButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onTouchDown() {
  }

  @Override
  public void onCameraMoveStarted(int reason) {
    // A user gesture stops following and removes the destination marker; a move started by a
    // developer animation sets userMoving, which onCameraIdle reads; API animations change only
    // the camera state.
    cameraState = CameraState.MOVING;
    switch (reason) {
      case REASON_GESTURE:
        userMoving = false;
        followCamera = false;
        if (destinationMarker != null) destinationMarker.remove();
        break;
      case REASON_API_ANIMATION:
        break;
      case REASON_DEVELOPER_ANIMATION:
        userMoving = true;
        break;
    }
  }

  /**
   * Converts dp to px with the display density; the second argument becomes the left and right
   * padding and the first the top and bottom, in setPadding's left, top, right, bottom order.
   * onMapReady's (160, 50) at density 2 gives 100 px left and right and 320 px top and bottom. A
   * missing map throws NullPointerException, which is caught and printed.
   */
  public void setMapPaddingSymmetric(final int paddingDp, final int paddingTopDp) {
    try {
      final float scale = getResources().getDisplayMetrics().density;
      final int paddingPx = (int) (paddingDp * scale);
      final int paddingTopPx = (int) (paddingTopDp * scale);
      map.setPadding(paddingTopPx, paddingPx, paddingTopPx, paddingPx);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each side is scaled by density and truncated to whole pixels; a missing map is caught like in
   * setMapPaddingSymmetric.
   */
  public void setMapPadding(final int leftDp, final int topDp, final int rightDp, final int bottomDp) {
    try {
      final float scale = getResources().getDisplayMetrics().density;
      map.setPadding(
          (int) (leftDp * scale),
          (int) (topDp * scale),
          (int) (rightDp * scale),
          (int) (bottomDp * scale));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The first fix goes straight to processLocation; later fixes pick a mode from the previous and
   * new speed and apply it through updateMode. lastLocation is replaced only afterwards, since
   * updateMode needs the previous fix.
   */
  public void updateLocation(Location location) {
    if (lastLocation != null) {
      updateMode(resolveRouteMode(lastLocation.getSpeed(), location.getSpeed(), mode), location);
    } else {
      processLocation(location);
    }
    lastLocation = location;
  }

  /**
   * Fits the camera between the fix and newOrigin through fitRouteCamera.
   */
  public void showRouteFromLocation(Location from, ParkingZone zone, LatLng newOrigin) {
    LatLng origin = new LatLng(from.getLatitude(), from.getLongitude());
    fitRouteCamera(origin, newOrigin);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Keeps the first map it receives; later calls reuse it.
    if (map == null) map = googleMap;
    styleMap();
    // Both zone marker templates use their drawable as icon, centred on the point by the 0.5
    // anchors.
    MarkerOptions markerOptions = new MarkerOptions();
    final BitmapDescriptor supportedImage =
        BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_supported_zone_point));
    markerOptions.icon(supportedImage);
    markerOptions.anchor(0.5f, 0.5f);
    supportedZoneMarker = markerOptions;
    final BitmapDescriptor unsupportedImage =
        BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_unsupported_zone_point));
    markerOptions = new MarkerOptions();
    markerOptions.icon(unsupportedImage);
    markerOptions.anchor(0.5f, 0.5f);
    unsupportedZoneMarker = markerOptions;
    setMapPaddingSymmetric(160, 50);

    // The car marker icon is drawn from the car_marker layout once here and reused whenever
    // updateMode adds a car marker.
    final View customLocationView =
        LayoutInflater.from(getActivity()).inflate(R.layout.car_marker, null, false);
    final BitmapDescriptor bitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            AnimationUtils.createDrawableFromView(getActivity(), customLocationView));
    markerOptions = new MarkerOptions();
    markerOptions.icon(bitmapDescriptor);
    carMarkerOptions = markerOptions;
    // Set before the listeners and the replayed fix so that processLocation starts handling fixes
    // from now on.
    mapReady = true;

    registerMapListeners();
    // Replays the fix that arrived before the map was ready; with none, handleLocation returns at
    // once and onLocationUnavailable is reported below.
    handleLocation(lastLocation);
    resetToCar();
    if (lastLocation != null)
      callbacks.onMapReadyAt(
          new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
    else callbacks.onLocationUnavailable();
  }

  /**
   * Always removes the previous marker, and adds none for a null point. No zone at the point, or a
   * zone that is unsupported or not supported, gets the unsupported icon; the rest get the
   * supported icon.
   */
  public void updateDestinationMarker(LatLng destinationPoint) {
    if (destinationMarker != null) destinationMarker.remove();
    ParkingZone activeZone = ParkingZoneRef.findZoneAt(destinationPoint);
    if (destinationPoint != null
            && (activeZone == null || activeZone.isUnsupported() || !activeZone.isSupported())) {
      destinationMarker = map.addMarker(unsupportedZoneMarker.position(destinationPoint));
    } else if (destinationPoint != null) {
      destinationMarker = map.addMarker(supportedZoneMarker.position(destinationPoint));
    }
  }

  /**
   * Locks touch, which also clears the route flags and following, starts the loading indicator and
   * runs the animation in a CameraAnimationRunnable on a new thread. With no map or point nothing
   * changes, touch included.
   */
  public void animateCameraTo(LatLng point, GoogleMap.CancelableCallback callback) {
    Float zoom = zoomDefault;
    if (map != null && point != null) {
      setMapTouchable(false);
      LoadingIndicator.start();
      new Thread(new CameraAnimationRunnable(this, point, zoom, callback)).start();
    }
  }

  public void requestRoute(
      LatLng origin,
      LatLng destination,
      boolean driving,
      ParkingZone zone,
      boolean routeMutuallyExclusive) {
    // Starts a direction request only when origin, destination and zone are all present; the URL
    // is always built for DRIVING, while the driving flag only travels with the request.
    if (origin != null && destination != null && zone != null) {
      GetDirectionRequest direction =
          new GetDirectionRequest(
              this,
              zone,
              driving,
              null,
              routeMutuallyExclusive,
              false);
      String requestUrl = GetDirectionRequest.buildUrl(origin, null, destination, "DRIVING");
      direction.requestDirection(requestUrl);
    } else {
      // With missing input no answer will come, so the request counts as answered and touch
      // returns if routeReady is already set.
      routeResponded = true;
      if (routeReady) setMapTouchable(true);
    }
  }

  public void animateCamera(LatLng appContextLatLng, Float zoom, boolean after) {
    // A null zoom means zoomDefault; after triggers onCameraRecentre even when no move follows.
    if (zoom == null) zoom = zoomDefault;
    if (after) callbacks.onCameraRecentre();
    if (appContextLatLng != null && map != null)
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(appContextLatLng, zoom));
  }

  public void requestRoutes(
      LatLng origin, ArrayList<LatLng> destinations, int routeResponse, boolean driving) {
    // Removes the destination marker and starts the loading indicator before a
    // RouteRequestRunnable on a new thread does the requests.
    if (map == null) return;
    if (destinationMarker != null) destinationMarker.remove();
    LoadingIndicator.start();
    Thread routeThread =
        new Thread(new RouteRequestRunnable(this, destinations, origin, driving, routeResponse));
    routeThread.start();
  }

  @Override
  public void onNavigationProgress(
      Marker userMarker,
      Location location,
      List<LatLng> subroute,
      RouteSegment segment,
      float elapsedDistanceKilometres,
      long elapsedTimeSeconds) {
    // Adds the selected spot to the navigator's progress report; fixes without a location are
    // dropped.
    if (location == null) return;
    LatLng centre = new LatLng(location.getLatitude(), location.getLongitude());
    callbacks.onNavigationProgress(
        userMarker,
        this.selectedSpot,
        centre,
        subroute,
        segment,
        elapsedDistanceKilometres,
        elapsedTimeSeconds);
  }

  public void selectSpot(Integer newZoneId) {
    // When the current recommendation has order 0, touch is given back straight away.
    if (hasNoRecommendation()) {
      setMapTouchable(true);
    }
    ParkingZone activeZone = ParkingZoneRef.getZone(newZoneId);
    // Only zones that exist, are not unsupported and are not street_parking get a route; the
    // others set noRoute and clear the lines.
    if (activeZone != null
            && !activeZone.isUnsupported()
            && !activeZone.getType().equals("street_parking")) {
      noRoute = false;
      // The route runs from the car to the entrance nearest the car, or to the zone centre when
      // there is none; the supported check goes in as the driving flag, and requestRoute does
      // nothing further without a car position.
      boolean moveBy = !activeZone.isUnsupported() && activeZone.isSupported();
      LatLng respected = activeZone.getNearestEntrance(getCarLatLng());
      if (respected == null) respected = activeZone.getCentre();

      requestRoute(getCarLatLng(), respected, moveBy, activeZone, false);
      if (airportFlagMarker != null) airportFlagMarker.remove();
      if (alternateRoute != null) alternateRoute.remove();
      // Zones with a shuttle whose lowercased name contains airport shuttle also get a route from
      // the entrance to the shuttle, drawn as the alternate line, plus a flag marker anchored at
      // (0.35, 0.8); the earlier flag and alternate line are removed first so only one pair stays.
      if (activeZone.getShuttle() != null
              && activeZone.getName().toLowerCase().contains("airport shuttle")) {
        LatLng shuttlePoint = activeZone.getShuttle().getPosition();
        requestRoute(respected, shuttlePoint, false, activeZone, true);
        final BitmapDescriptor flagIcon =
            BitmapDescriptorFactory.fromResource(R.drawable.checkered_flag);
        airportFlagMarker =
            map.addMarker(
                new MarkerOptions()
                    .position(shuttlePoint)
                    .anchor(
                        (float) 0.35,
                        (float) 0.8)
                .icon(flagIcon));
      }
    } else {
      noRoute = true;
      clearRoutes();
    }
  }

  @Override
  public void onRouteError(String errorMessage) {
    // An error still counts as an answer, so touch returns under the same routeReady rule, and any
    // drawn lines are cleared.
    routeResponded = true;
    if (routeReady) setMapTouchable(true);
    clearRoutes();
    routeDrawn = false;
  }

  @SuppressLint("MissingPermission")
  public void startNavigationTo(String destinationTitle, LatLng destinationPoint) {
    // Hides the location layer and clears the known zones before handing the route to a new
    // RouteNavigator sized from the camera area. lastLocation must be set, and no zone or polyline
    // is passed to startRoute.
    if (map == null) return;
    map.setMyLocationEnabled(false);
    navigating = true;
    ParkingZoneRef.clear();
    routeButton.setVisibility(View.VISIBLE);
    bubbleMarker =
        RouteUtils.showDestinationMarker(
            map, bubbleMarker, getActivity(), destinationTitle, destinationPoint);
    navigator = new RouteNavigator(map, this, getCameraWidth(), getVisibleHeight());
    LatLng position = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    final View customLocationView =
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.car_marker, null, false);
    final BitmapDescriptor bitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            AnimationUtils.createDrawableFromView(getActivity(), customLocationView));

    navigator.startRoute(
        null,
        position,
        destinationPoint,
        null,
        bitmapDescriptor,
        context.getResources().getColor(R.color.kermit_green),
        context.getResources().getColor(R.color.fresh_green));
    navigator.start();
  }

  /**
   * Without a start time and with a known fix, the camera fits the route from the car to latLng;
   * otherwise it animates to latLng at zoomDefault, and a null latLng leaves it still.
   */
  public void showSpot(
      String name,
      String txStartDate,
      LatLng latLng,
      ParkingZone zone,
      boolean hideZoneBeaconInfo) {
    if (zone == null) return;
    hideHint();
    if (destinationMarker != null) destinationMarker.remove();
    showSpotInfo(name, txStartDate, latLng, zone, hideZoneBeaconInfo);
    currentSpotId = String.valueOf(zone.getId());
    if (lastLocation != null && txStartDate == null) {
      showRouteFromLocation(lastLocation, zone, latLng);
    } else {
      if (latLng != null) {
        animateCamera(latLng, zoomDefault, false);
      }
    }
  }

  /**
   * Fits the camera to the zone and shows the welcome bubble there; a null zone does nothing.
   */
  public void showSpotDetails(String name, ParkingZone zone) {
    if (zone != null) {
      hideHint();
      fitCameraToPoint(zone.getLatLng());
      showInfoBubble(name, zone);
    }
  }

  /**
   * @param polyline the points of the route
   */
  @Override
  public void onDirectionResult(
      List<LatLng> polyline,
      List<RouteSegment> segments,
      long epochStartingTime,
      boolean driving,
      boolean routeMutuallyExclusive) {
    if (map == null) return;
    // The travel mode comes from the first segment and is empty when segments is null, so segments
    // must be null or non-empty.
    final String theMode = (segments != null && segments.get(0) != null) ? segments.get(0).getTravelMode() : "";
    // A new driving result replaces the earlier driving and walking lines unless it is the
    // mutually exclusive alternate, which leaves the primary line in place.
    if (drivingRoute != null && theMode.equals("DRIVING") && !routeMutuallyExclusive) {
      if (walkingRoute != null) walkingRoute.remove();
      drivingRoute.remove();
    }

    // A walking result from a non-driving request likewise replaces the earlier walking and
    // driving lines.
    if (walkingRoute != null && theMode.equals("WALKING") && !driving) {
      if (drivingRoute != null) drivingRoute.remove();
      walkingRoute.remove();
    }

    PolylineOptions polylineOptions = new PolylineOptions();
    polylineOptions.addAll(polyline);
    polylineOptions.zIndex(2);
    polylineOptions.geodesic(true);
    // The walking line is drawn 8 wide with a round start cap, and the camera then snaps to its
    // bounds grown by polylineBounds.
    if (theMode.equals("WALKING")) {
      polylineOptions.width(8);
      polylineOptions.color(RouteUtils.routeColor);
      polylineOptions.startCap(new RoundCap());
      polylineOptions.color(Color.DKGRAY);
      walkingRoute = map.addPolyline(polylineOptions);

      final LatLngBounds bounds1 = polylineBounds(polylineOptions);
      map.moveCamera(
              RouteNavigator.createBoundsUpdate(
                      getCameraWidth(), getVisibleHeight(), bounds1));

    } else
    {
      // Outside navigation a result arriving while noRoute is set is discarded, before the flags
      // below are updated.
      if (!navigating)
      {
        if (noRoute)
        {
          return;
        }
        polylineOptions.width(8);
        polylineOptions.startCap(new RoundCap());
        // Driving lines use fresh_green and others warm_grey; the mutually exclusive result
        // becomes the alternate line, the other the main driving line.
        polylineOptions.color(
            driving
                ? context.getResources().getColor(R.color.fresh_green)
                : context.getResources().getColor(R.color.warm_grey));

        if (routeMutuallyExclusive) {
          alternateRoute = map.addPolyline(polylineOptions);
        } else {
          drivingRoute = map.addPolyline(polylineOptions);
        }
      }
      else
      {
        // During navigation the line is drawn wider, 15, and always green, as the main driving
        // line.
        polylineOptions.width(15);
        polylineOptions.color(context.getResources().getColor(R.color.fresh_green));
        drivingRoute = map.addPolyline(polylineOptions);
      }
    }

    // Marks the request answered and gives touch back only when routeReady is also set.
    this.routeResponded = true;
    if (routeReady) {
      setMapTouchable(true);
    }
    this.routeDrawn = true;
  }

  public void updateSpotMarkers(Map<Integer, ParkingZone> wd, Integer index, boolean active) {
    // update all of the existing spots
    if (map == null) return;
    // getView returns the inner map view, which exists only after onCreateView; nothing is redrawn
    // while in route mode.
    if (getView() == null) return;
    if (isRoutingMode()) return;
    // active clears every object on the map, routes and bubbles included, and each zone then gets
    // a new polygon because active is passed as everything.
    if (active) map.clear();
    for (Map.Entry<Integer, ParkingZone> spot : wd.entrySet()) {
      ParkingZone spotZone = spot.getValue();
      // Since && binds tighter than ||, the check skips null zones and zones without an id, plus
      // unsupported zones other than the one whose id equals index: an unsupported zone with id 7
      // and index 7 is still drawn.
      if (spotZone == null
          || spotZone.getId() == null
          || spotZone.isUnsupported()
              && !spotZone.getId().equals(index)) continue;
      updateSpotMarker(spot.getValue(), index, active);
    }
  }

  @SuppressLint("MissingPermission")
  public void startRouteToSpot(ParkingZone selectedSpot, List<LatLng> activePolyline) {
    // Needs a map, a spot and a previous fix; the navigator starts from the car position and is
    // sized from the camera area.
    if (map != null && selectedSpot != null) {
      this.selectedSpot = selectedSpot;
      if (destinationMarker != null) destinationMarker.remove();
      navigator = new RouteNavigator(map, this, this.getCameraWidth(), this.getVisibleHeight());
      LatLng userLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

      final View customLocationView =
          ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.car_marker, null, false);
      final BitmapDescriptor bitmapDescriptor =
          BitmapDescriptorFactory.fromBitmap(
              AnimationUtils.createDrawableFromView(getActivity(), customLocationView));
      // The destination is the first point of the given polyline, else the spot's first entrance,
      // else its position, so a non-null polyline must not be empty.
      navigator.startRoute(
          selectedSpot,
          userLocation,
          activePolyline != null
              ? activePolyline.get(0)
              : selectedSpot.getEntrances() != null && selectedSpot.getEntrances().length > 0
                  ? selectedSpot.getEntrances()[0].getPosition()
                  : selectedSpot.getLatLng(),
          activePolyline,
          bitmapDescriptor,
          context.getResources().getColor(R.color.kermit_green),
          context.getResources().getColor(R.color.fresh_green));
      navigator.start();
    }
  }

  @Override
  public void onNavigationStateChanged(RouteNavigator.NavigationState navigationState) {
    // On entering NAVIGATING the navigator takes over the four camera listeners until
    // onExitNavigation takes them back; the button then offers showing the route, and in every
    // other state it offers going back to the car.
    if (navigationState == RouteNavigator.NavigationState.NAVIGATING) {
      map.setOnCameraIdleListener(navigator);
      map.setOnCameraMoveStartedListener(navigator);
      map.setOnCameraMoveCanceledListener(navigator);
      map.setOnCameraMoveListener(navigator);
      ((Button) routeButton).setText(FenbevioResources.get(R.string.show_route));
    } else {
      ((Button) routeButton).setText(FenbevioResources.get(R.string.back_to_car));
    }
  }

  /**
   * Must run after the fragment is attached, since it reads getActivity, and before the map
   * arrives, because onMapReady and the location paths use the callbacks and buttons set here.
   * getMapAsync leads to onMapReady.
   */
  public void initialize(MapCallbacks callbacks, View locationButton, TextView hintView, View routeButton) {
    this.callbacks = callbacks;
    this.locationButton = locationButton;
    this.hintView = hintView;
    this.routeButton = routeButton;
    routeButton.setOnClickListener(this);
    locationButton.setOnClickListener(this);
    mapReady = false;
    context = getActivity().getApplicationContext();
    loadZoomValues();
    getMapAsync(this);
  }

  /**
   * Locking touch resets the route flags so that later route answers decide when touch returns;
   * mapContainer is created in onCreateView, so this needs the view first.
   */
  public void setMapTouchable(boolean touchable) {
    if (!touchable) {
      routeResponded = false;
      routeReady = false;
      followCamera = false;
    }
    mapContainer.setTouchable(touchable);
  }

  public Map<String, String> buildVisibleBoundsParams(LatLng point) {
    // Returns a fresh empty map before the map is ready; otherwise the shared boundsParams object
    // filled for the box around point.
    if (map == null) return new HashMap<>();
    LatLngBounds bounds = Utility.toBounds(point, POINT_FIND_RADIUS);
    return buildBoundsParams(bounds);
  }

  @Override
  public void onTouchUp() {
  }

  /**
   * Animates at the default speed to zoomDefault, north-up and flat, remembers the first position
   * in initialPoint and reports the visible region; the map must be ready.
   */
  public void moveCameraToLocation(Location location) {
    final LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
    CameraUpdate updateTy =
        CameraUpdateFactory.newCameraPosition(new CameraPosition(position, zoomDefault, 0, 0));
    map.animateCamera(updateTy);
    if (initialPoint == null) {
      initialPoint = position;
    }
    updateVisibleRegion(position);
  }

  public void updateVisibleRegion(LatLng point) {
    // visibleBounds is refreshed on every call, even when the report below is skipped.
    visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;
    // skip points that barely moved since the last update
    if (point != null && lastPoint != null
        && SphericalUtil.computeDistanceBetween(point, lastPoint) < 3.0) return;
    // Only points 3 m or more from the last reported point pass; a null point always passes and
    // clears lastPoint, so the next point is reported as well.
    lastPoint = point;
    callbacks.onVisibleRegionChanged(buildVisibleBoundsMap(), point);
  }

  @Override
  @SuppressLint("MissingPermission")
  public void onStartNavigation(String etaString) {
    // Logs the start with the recommendation order for recommendationIndex, sends the notification
    // and ends the loading indicator.
    HashMap<String, String> params = new HashMap<>();
    params.put(
        "recommendation_order_number",
        "" + ParkingZoneRef.getRecommendationOrder(recommendationIndex));
    LoadingIndicator.logEvent("start_navigation", "map_view", params);
    sendStartNavigationNotification(etaString);
    LoadingIndicator.finish();

    // Switches to navigation display: no location button or location layer, zone polygons and
    // route lines hidden, known zones cleared, the route button shown, and the destination marker
    // and zone outline drawn for selectedSpot, which must be set.
    hideLocationButton();
    map.setMyLocationEnabled(false);
    navigating = true;
    clearSpotMarkers();
    ParkingZoneRef.clear();
    routeButton.setVisibility(View.VISIBLE);
    bubbleMarker =
            RouteUtils.showSpotDestinationMarker(
                    map, bubbleMarker, getActivity(), selectedSpot, selectedSpot.getLatLng());
    polygon = RouteUtils.showZonePolygon(getActivity(), map, polygon, selectedSpot);
  }

  public Map<String, String> buildPinPointParams(LatLng pinPoint) {
    Map<String, String> params = new HashMap<>();
    if (pinPoint != null) {
      // The value is the latitude and longitude joined by one space; a null point gives an empty
      // map.
      params.put("pin_point", (pinPoint.latitude + " " + pinPoint.longitude));
    }
    return params;
  }

  @Override
  public void onCameraMoveCanceled() {
    // Logs a swipe and ends the swipe state of the loading indicator; the camera state is left
    // unchanged.
    LoadingIndicator.logEvent("swipe_map", "map_view", (HashMap<String, String>) null);
    LoadingIndicator.endSwipe();
  }

  /**
   * The parameter shadows the field. Outside navigation fixes go to handleLocation, but only after
   * onMapReady; while navigating with a navigator they go to the navigator, and any exception it
   * throws is printed.
   */
  public void processLocation(Location lastLocation) {
    if (!navigating) {
      if (mapReady) {
        handleLocation(lastLocation);
      }
    }
    if (navigating && navigator != null && lastLocation != null) {
      LoadingIndicator.setState(LoadingIndicator.ParkingState.NAVIGATING);
      try {
        navigator.updateLocation(lastLocation);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public Point toScreenPoint(LatLng latLng) {
    // Before the map is ready this returns the centre of the camera area rather than a projected
    // point.
    if (map == null) return new Point((int) getCameraWidth() / 2, (int) getVisibleHeight() / 2);
    return map.getProjection().toScreenLocation(latLng);
  }

  @Override
  public void onCameraMove() {
    cameraState = CameraState.MOVING;
    if (map == null) return;
    CameraPosition position = map.getCameraPosition();
    // Keeps initialPoint on the camera target during every move step, overwriting the first
    // position moveCameraToLocation stored.
    initialPoint = position.target;
  }

  @Override
  public void onMapLoaded() {
    notifyCallbacksReady();
  }

  @Override
  public void onExitNavigation() {
    LoadingIndicator.logEvent("exit_navigation", "map_view", (HashMap<String, String>) null);
    // Takes the camera listeners back from the navigator before telling the callbacks which spot
    // was left.
    map.setOnCameraIdleListener(this);
    map.setOnCameraMoveStartedListener(this);
    map.setOnCameraMoveListener(this);
    map.setOnCameraMoveCanceledListener(this);
    callbacks.onNavigationExited(selectedSpot);
    this.followCamera = true;
    this.userMoving = false;
    // Resumes following and recentres on the spot's centre, which requires selectedSpot to be set;
    // the location layer returns only when fine or coarse permission is granted.
    animateCamera(selectedSpot.getCentre(), zoomDefault, true);
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    map.setMyLocationEnabled(true);
  }

  public void clearAllMarkers() {
    // Removes the bubble, route lines, flag and zone outline and hides the zone polygons; the
    // destination and car markers are left on the map.
    if (map != null) {
      clearSpotMarkers();
      if (bubbleMarker != null) bubbleMarker.remove();
      if (drivingRoute != null) drivingRoute.remove();
      if (walkingRoute != null) walkingRoute.remove();
      if (alternateRoute != null) alternateRoute.remove();
      if (airportFlagMarker != null) airportFlagMarker.remove();
      if (polygon != null) polygon.remove();
    }
  }

  @Override
  public View getView() {
    // Returns the inner map view saved in onCreateView, not the MapContainer that wraps it;
    // updateSpotMarkers and buildCameraUpdate test it to know the view exists.
    return contentView;
  }

  public void clearSpotMarkers() {
    // Zone polygons and spot markers are hidden rather than removed, so they can be shown again;
    // the driving and alternate lines and the flag are removed, while the walking route stays.
    for (int i = 0, nsize = zonePolygons.size(); i < nsize; i++) {
      Polygon polygon = zonePolygons.get(zonePolygons.keyAt(i));
      if (polygon == null) continue;
      polygon.setVisible(false);
    }
    for (int i = 0, nsize = spotMarkers.size(); i < nsize; i++) {
      Marker marker = spotMarkers.get(spotMarkers.keyAt(i));
      if (marker == null) continue;
      marker.setVisible(false);
    }
    if (drivingRoute != null) drivingRoute.remove();
    if (alternateRoute != null) alternateRoute.remove();
    if (airportFlagMarker != null) airportFlagMarker.remove();
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onCameraIdle() {
    // The callbacks hear of every stop, route mode included. The region report gets null when the
    // last move was a developer animation while following was off, which resets lastPoint.
    callbacks.onCameraIdle();
    cameraState = CameraState.IDLE;
    if (isRoutingMode()) return;
    updateVisibleRegion(userMoving && !followCamera ? null : map.getCameraPosition().target);
  }

  public void clearWalkingRoute() {
    if (walkingRoute != null) {
      // Unlike the other removals it also clears the reference, so a later removal finds nothing.
      walkingRoute.remove();
      walkingRoute = null;
    }
  }

  public void clearNavigation() {
    // Stops and drops the navigator only while navigating. The bubble, spot id, route lines, flag
    // and zone outline are cleared in every case.
    if (navigating && navigator != null) {
      navigating = false;
      routeButton.setVisibility(View.GONE);

      if (polygon != null) polygon.remove();
      if (bubbleMarker != null) bubbleMarker.remove();
      navigator.stop();
      navigator = null;
    }
    if (bubbleMarker != null) {
      bubbleMarker.remove();
      currentSpotId = null;
      bubbleMarker = null;
    }
    if (drivingRoute != null) drivingRoute.remove();
    if (walkingRoute != null) walkingRoute.remove();
    if (alternateRoute != null) alternateRoute.remove();
    if (airportFlagMarker != null) airportFlagMarker.remove();
    if (polygon != null) polygon.remove();
    clearWalkingRoute();
  }

  /**
   * Back to idle and following; the location button must have been set by initialize, while
   * callbacks may still be null.
   */
  public void resetToCar() {
    mode = MODE_IDLE;
    followCamera = true;
    userMoving = false;
    locationButton.setVisibility(View.GONE);
    LoadingIndicator.clear();
    if (callbacks != null) callbacks.onResetToCar();
  }

  public Map<String, String> buildVisibleBoundsMap() {
    if (map == null) return new HashMap<>();
    // Fills the shared boundsParams with the current visible region, or returns a fresh empty map
    // before the map is ready.
    LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
    return buildBoundsParams(bounds);
  }

  public Map<String, String> buildCurrentPinParams() {
    Map<String, String> pinParams = new HashMap<>();
    try {
      // Any failure reading the camera, such as a missing map, yields the pin point 0.0 0.0.
      pinParams.put(
          "pin_point",
          (map.getCameraPosition().target.latitude
              + " "
              + map.getCameraPosition().target.longitude));
    } catch (Exception e) {
      pinParams.put("pin_point", "0.0 0.0");
      e.printStackTrace();
    }
    return pinParams;
  }

  @Override
  public void onCancel() {
    // Both ends of an animation that uses this class as callback lead to the empty onFinish.
    onFinish();
  }

  @Override
  public void onClick(View view) {
    // The location button returns to the car when a fix exists, otherwise reports it as
    // unavailable; the loading indicator is started either way.
    if (view.equals(locationButton)) {
      LoadingIndicator.logEvent("tap_gps_button", "map_view", (HashMap<String, String>) null);
      mode = MODE_IDLE;
      if (lastLocation != null) {
        resetToCar();
      } else {
        if (callbacks != null) callbacks.onLocationUnavailable();
      }
      LoadingIndicator.start();
    } else if (view.equals(routeButton)) {
      // The route button cycles MANUAL to NAVIGATING, NAVIGATING to SHOW_ROUTE, and any other
      // state back to NAVIGATING; it does nothing without a navigator.
      if (navigator == null) return;
      if (navigator.getState() == RouteNavigator.NavigationState.MANUAL) {
        navigator.setState(RouteNavigator.NavigationState.NAVIGATING);
      } else if (navigator.getState() == RouteNavigator.NavigationState.NAVIGATING) {
        navigator.setState(RouteNavigator.NavigationState.SHOW_ROUTE);
      } else {
        navigator.setState(RouteNavigator.NavigationState.NAVIGATING);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The map view is kept in contentView for getView and wrapped in a MapContainer, which is what
    // the fragment actually returns as its view.
    contentView = super.onCreateView(inflater, container, savedInstanceState);
    mapContainer = new MapContainer(getActivity());
    mapContainer.addView(contentView);
    mapContainer.setOnDragListener(this);
    return mapContainer;
  }

  public LatLng getCameraTarget() {
    if (map != null && map.getCameraPosition() != null) return map.getCameraPosition().target;
    return null;
  }

  public LatLng getBubblePosition() {
    if (bubbleMarker != null) return bubbleMarker.getPosition();
    return null;
  }

  /**
   * Null until the first fix arrives.
   */
  public LatLng getCarLatLng() {
    if (lastLocation != null)
      return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    else return null;
  }

  /**
   * Content view height minus 320 dp in px: 1600 px at density 2 gives 960.
   */
  public double getVisibleHeight() {
    float scale = getResources().getDisplayMetrics().density;
    return contentView.getHeight() - 320f * scale;
  }

  /**
   * Content view width minus 100 dp in px: 1080 px at density 3 gives 780.
   */
  public double getCameraWidth() {
    float scale = getResources().getDisplayMetrics().density;
    return contentView.getWidth() - 100 * scale;
  }

  public void hideHint() {
    if (hintView != null && hintView.getVisibility() == View.VISIBLE)
      hintView.setVisibility(View.GONE);
  }

  /**
   * Clears the known zones and hides their polygons and the route lines.
   */
  public void resetSpots() {
    ParkingZoneRef.clear();
    clearSpotMarkers();
  }

  public void hideLocationButton() {
    locationButton.setVisibility(View.GONE);
  }

  public boolean isIdleMode() {
    return mode == MODE_IDLE;
  }

  /**
   * updateSpotMarkers and onCameraIdle skip their work while this is true.
   */
  public boolean isRoutingMode() {
    return mode == MODE_ROUTE;
  }

  public boolean isNavigating() {
    return navigating;
  }
}

/*
 * Fetches driving or walking directions from the Google Directions web service and hands the
 * parsed route to a DirectionListener. A caller builds the URL with buildUrl and then calls
 * requestDirection, which enqueues a Retrofit call with this object as its callback. onResponse
 * reads the body as a string and starts a DirectionTask, which parses it off the UI thread with
 * DirectionParser and reports back on the UI thread. The ParkingZone, end point and flags given to
 * the second constructor are copied into each DirectionTask, where they decide which final point
 * is appended to the decoded polyline. HTTP errors, network failures and parse failures are
 * reported through onDirectionError.
 */
package fenbevio.libs.map.navigation;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import common.app.geo.ParkingZone;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenbevio.libs.util.Urls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class GetDirectionRequest implements Callback<ResponseBody> {

    private DirectionApi directionApi;
    private Retrofit retrofit;
    private DirectionListener listener;

    /**
     * These three flags are passed by position into DirectionTask, where useFlagC becomes its
     * useFlagF, useFlagE its useFlagG and useFlagF its useFlagH, so keep that order when changing
     * either constructor.
     */
    private boolean useFlagC = false;
    private ParkingZone locator;
    private LatLng endPoint;
    private boolean useFlagE;
    private boolean useFlagF = false;

    /**
     * In this listener-only form, locator and endPoint stay null and every flag is false, so
     * DirectionTask neither snaps nor appends an end point.
     */
    public GetDirectionRequest(DirectionListener listener) {
        // Retrofit.Builder requires a base URL, but because getDirection passes an absolute URL
        // through @Url, that URL replaces this base on each call.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://maps.googleapis.com/maps/api/directions/")
                .build();
        this.directionApi = retrofit.create(DirectionApi.class);
        this.listener = listener;
    }

    public GetDirectionRequest(DirectionListener listener, ParkingZone locator,
                               boolean useFlagC, LatLng endPoint, boolean useFlagE, boolean useFlagF) {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://maps.googleapis.com/maps/api/directions/")
                .build();
        this.directionApi = retrofit.create(DirectionApi.class);
        this.listener = listener;
        this.locator = locator;
        this.endPoint = endPoint;
        this.useFlagC = useFlagC;
        this.useFlagE = useFlagE;
        this.useFlagF = useFlagF;
    }

    public interface DirectionApi {
        @GET
        Call<ResponseBody> getDirection(@Url String url);
    }

    /**
     * Builds a Directions JSON URL. For example, an origin with values 1,2, a destination with
     * 3,4, null points and mode "WALKING" give
     * .../json?origin=1,2&mode=walking&destination=3,4&key= followed by the key. Only the first
     * entry of points is sent, as an optimized waypoint, and any mode other than exactly "WALKING"
     * becomes driving.
     */
    public static String buildUrl(LatLng origin, List<LatLng> points, LatLng destination, String mode) {
        String originStr = "origin=" + origin.a + "," + origin.b;
        String destinationStr = "destination=" + destination.a + "," + destination.b;
        String point1Str = "";
        // point1Str carries its own leading '&', so it is joined directly after originStr without
        // a separator.
        if (points != null) {
            point1Str = "&waypoints=optimize:true|" + points.get(0).a + "," + points.get(0).b;
        }
        String modeStr = "";
        if (mode.equals("WALKING")) {
            modeStr = "mode=walking";
        } else {
            modeStr = "mode=driving";
        }
        String keyStr = "key=" + Urls.API_KEY;
        String params = originStr + point1Str +
                "&" + modeStr + "&" + destinationStr + "&" + keyStr;

        String output = "json";

        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + params;
    }


    /**
     * Returns at once, and the result arrives later in onResponse or onFailure on this object.
     */
    public void requestDirection(String url) {
        directionApi.getDirection(url).enqueue(this);
    }

    @Override
    public void onResponse(Call <ResponseBody> call, Response<ResponseBody> response) {

        // A non-2xx reply hands the error body text to the listener and skips parsing.
        if (!response.isSuccessful()) {
            if (listener != null) {
                try {
                    listener.onDirectionError(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // If reading the body throws, result stays null and no listener callback is made.
        String result = null;
        try {
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (result != null) {
            if (listener != null) {
                // A new task is made for each response because an AsyncTask instance can be
                // executed only once.
                new DirectionTask(listener, locator, useFlagC, endPoint, useFlagE, useFlagF).execute(String.valueOf(result));
            }
        }
    }

    @Override
    public void onFailure(Call <ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onDirectionError(t.toString());
        }
    }

    /**
     * doInBackground parses one reply and writes points, snappedEnd, duration and error, and
     * onPostExecute reads those fields afterwards to decide what to report.
     */
    private static class DirectionTask extends AsyncTask<String, Integer, List<RouteSegment>> {
        private DirectionListener listener;
        private ParkingZone locator;
        private List<LatLng> points;
        private boolean useFlagF = false;
        private boolean useFlagG;
        private LatLng endPoint;
        private boolean useFlagH;
        private LatLng snappedEnd;
        private long duration;
        private String error;

        DirectionTask(DirectionListener listener, ParkingZone locator,
                             boolean useFlagF, LatLng endPoint, boolean useFlagG, boolean useFlagH) {
            this.listener = listener;
            this.locator = locator;
            this.useFlagF = useFlagF;
            this.endPoint = endPoint;
            this.useFlagG = useFlagG;
            this.useFlagH = useFlagH;
        }

        // Parsing the data in non-ui thread
        @Override
        protected List<RouteSegment> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<RouteSegment> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);

                DirectionParser parser = new DirectionParser();
                routes = parser.parseRoutes(jObject);
                points = parser.getPoints();
                // The first candidate end is the route's last decoded point, snapped by the
                // ParkingZone.
                if (locator != null && points != null && points.size() > 0) {
                    if (points.get(points.size()-1) != null) {
                        snappedEnd = locator.snapToZone(points.get(points.size() - 1));
                    }
                }
                // With useFlagG set, the target's position replaces the snapped point whenever
                // that position is non-null.
                if (useFlagG && locator != null && locator.getTarget().getPosition() != null) {
                    snappedEnd = locator.getTarget().getPosition();
                }

                // An explicit endPoint takes precedence and is appended even if it equals the last
                // point. Otherwise snappedEnd is appended only when it differs from the current
                // last point. Example: the route ends at P and snapToZone(P) returns Q, so the
                // list ends P,Q, while a result of P adds nothing.
                if (points != null && endPoint != null) {
                    points.add(endPoint);
                } else if (snappedEnd != null && points != null && !points.isEmpty() && !points.get(points.size()-1).equals(snappedEnd)) {
                    points.add(snappedEnd);
                }
                duration = parser.getTotalDuration();
            } catch (Exception e) {
                e.printStackTrace();
                error = e.toString();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<RouteSegment> routes) {
            if (listener == null) {
                return;
            }
            // A parse error takes priority, and in that case neither points nor routes are
            // delivered.
            if (error != null) {
                listener.onDirectionError(error);
                return;
            }
            // Exceptions thrown inside onDirectionReady are caught here and turned into an
            // onDirectionError call.
            try {
                // Routes may be null, for example for a ZERO_RESULTS reply.
                listener.onDirectionReady(points, routes, duration, useFlagF, useFlagG);
            } catch (Exception e) {
                listener.onDirectionError(e.toString());
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Flattens a Directions reply into one RouteSegment per step and a single point list covering
     * all steps in reply order. A fresh parser is made for each task, so totalDuration starts at
     * zero.
     */
    private static class DirectionParser {
        private List<LatLng> points = new ArrayList<>();
        private long totalDuration = 0;

        public long getTotalDuration() {
            return totalDuration;
        }

        // Parses every step into a segment and collects the decoded polyline points
        List<RouteSegment> parseRoutes(JSONObject jObject) throws JSONException {
            // On ZERO_RESULTS this returns before touching points, which leaves the empty list
            // created with the field. A reply without "status" throws a JSONException here.
            if (jObject.get("status").equals("ZERO_RESULTS")) {
                return null;
            }

            List<RouteSegment> routes = new ArrayList<>();
            JSONArray jRoutes = jObject.getJSONArray("routes");

            if (points == null) {
                points = new ArrayList<>();
            }
            // Clearing keeps a repeated parse from appending to earlier points.
            points.clear();

            // Traversing all routes
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");

                // totalDuration adds every leg's duration value across all routes, so legs of 120
                // and 300 give 420.
                for (int j = 0; j < jLegs.length(); j++) {
                    // Get total duration
                    totalDuration += jLegs.getJSONObject(j).getJSONObject("duration")
                            .getLong("value");
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");

                    // Traversing all steps
                    for (int k = 0; k < jSteps.length(); k++) {
                        JSONObject jSteps_obj = jSteps.getJSONObject(k);
                        // Parse general instruction
                        RouteSegment segment = new RouteSegment(jSteps_obj);
                        routes.add(segment);

                        // Decoding polyLine points
                        String polyline = jSteps_obj.getJSONObject("polyline").getString(
                                "points");
                        // Decoded points are appended step by step, so the list follows the path
                        // in the order the reply lists the steps.
                        List list = PolyUtil.decode(polyline);
                        points.addAll(list);
                    }
                }
            }

            return routes;
        }

        public List<LatLng> getPoints() {
            return points;
        }
    }
}

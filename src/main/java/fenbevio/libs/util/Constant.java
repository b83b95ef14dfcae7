/*
 * Shared key strings and status values, plus the app's package name, which stays null until init
 * runs and is then read by Debug's mode checks.
 */
package fenbevio.libs.util;

import android.content.Context;

public class Constant {
    public static final int LOCATION_PERMISSIONS = 7;
    public static final String SHOULD_TRACK_POI_EVENT = "SHOULD_TRACK_POI_EVENT";
    public static String PACKAGE_NAME;
    public static String USERS = "users";

    public static String IS_CONFIRMED = "is_confirmed";
    public static final String IS_ENDED = "is_ended";
    public static final String CAR_NUM = "car_num";

    public static final String PENDING = "pending";
    public static final String PICKUP_REQUESTED = "pickup_requested";
    public static final String USER_CONFIRMED = "user_confirmed";
    public static final String WORKER_CHECKED_IN = "worker_checked_in";

    public static final String PARKINGS = "parkings";
    public static final String PERMITS = "permits";
    /**
     * Reads the name from the application context, so an Activity or Service context gives the
     * same result.
     */
    public static void init(Context context) {
        PACKAGE_NAME = context.getApplicationContext().getPackageName();
    }
}

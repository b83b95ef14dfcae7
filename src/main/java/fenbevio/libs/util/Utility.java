/*
 * Static helpers for Android screens: form-field checks, locale-aware distance text, drawable and
 * country lookups, card-logo resource ids, screen geometry, startup setup and map bounds around a
 * point. The only shared state is the country table, which is filled once by the static block and
 * only read after that. init calls the setup of the other helpers and the ThreeTen time-zone data
 * in a fixed order.
 */
package fenbevio.libs.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.google.maps.android.SphericalUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utility {
    /**
     * Maps a country display name to a pair of code strings; getCountryCode is its only reader.
     */
    private final static Map<String, String[]> countryAssociations = new HashMap<>();
    static{
        countryAssociations.put("Finland", new String[]{"fi", "Fi"});
    }
    public static boolean checkFieldFilled(Context context, EditText toCheck) {
        if (toCheck == null) {
            return false;
        }

        // Trimming first means input made only of spaces counts as empty and shows the error on
        // the field; a null field returns false with no error set.
        if (toCheck.getText().toString().trim().length() < 1) {
            toCheck.setError(context.getString(R.string.cannot_empty));
            return false;
        } else {
            return true;
        }
    }

    /**
     * @param meters distance in meters; shown in feet/miles for US locale, else meters/kilometers
     */
    public static String distance(final float meters){
        // Only the default locale's country decides the units, not the device language. The
        // product is in feet, which is why it is compared with 5280 feet per mile.
        if(Locale.getDefault().getCountry().equals("US")) {
            float miles = meters * 3.28084f;
            if (miles < 5280) {
                int rounded = Math.round(miles);
                // Drops the last digit to a multiple of 10, e.g. 1234 m gives 4048.56 ft, rounds
                // to 4049, and ends as 4040.
                rounded -= rounded % 10;
                return rounded + FenbevioResources.get(R.string.ft);
            } else {
                // String.format uses the default locale, so the decimal separator may be a comma.
                return String.format("%.1f", miles / 5280) + FenbevioResources.get(R.string.mi);
            }
        } else {
            // Metric case, e.g. 987 m gives 980 plus the meter suffix, and 1234 m gives "1.2" plus
            // the kilometer suffix.
            if (meters < 1000) {
                int rounded = Math.round(meters);
                rounded -= rounded % 10;
                return rounded + FenbevioResources.get(R.string.m);
            } else {
                return String.format("%.1f", meters / 1000) + FenbevioResources.get(R.string.km);
            }
        }
    }

    /**
     * Same rules as distance(float), but the unit suffixes come from the given Resources instead
     * of FenbevioResources. Keep the two versions in step.
     */
    public static String distance(final float meters, final Resources resources){
        if(Locale.getDefault().getCountry().equals("US")) {
            float miles = meters * 3.28084f;
            if (miles < 5280) {
                int rounded = Math.round(miles);
                rounded -= rounded % 10;
                return rounded + resources.getString(R.string.ft);
            } else {
                return String.format("%.1f", miles / 5280) + resources.getString(R.string.mi);
            }
        } else {
            if (meters < 1000) {
                int rounded = Math.round(meters);
                rounded -= rounded % 10;
                return rounded + resources.getString(R.string.m);
            } else {
                return String.format("%.1f", meters / 1000) + resources.getString(R.string.km);
            }
        }
    }

    /**
     * Matching ConstantState lets two separate instances loaded from the same resource compare
     * equal; a null drawable or null state gives false.
     */
    public static boolean drawableEqual(Drawable ddd1, Drawable ddd2) {
        return ddd1 != null && ddd2 != null && ddd1.getConstantState() != null && ddd2.getConstantState() != null && ddd1.getConstantState().equals(ddd2.getConstantState());
    }

    public static String[] getCountryCode(String name){
        // Exact, case-sensitive lookup; unknown names give null.
        return countryAssociations.get(name);
    }

    public static Point getLocationOnScreen(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    public static int getLogoId(String logo){
        // Null input throws here; unknown names return 0, which is never a valid resource id.
        switch(logo.toUpperCase()){
            case "VISA":
                return R.drawable.ic_visa_new;
            case "MASTERCARD":
                return R.drawable.ic_mastercard_new;
            case "JCB":
                return R.drawable.ic_jcb_new;
            case "DISCOVER":
                return R.drawable.ic_discovery_new;
            case "AMEX":
                return R.drawable.ic_amex_new;
            case "DINERS":
                return R.drawable.ic_diners_new;
            case "MAESTRO":
                return R.drawable.ic_maestro_new;
            case "INVOICE":
                return R.drawable.ic_invoice_new;
            case "PERMIT":
                return R.drawable.ic_permit;
            default:
                return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; if it is absent the id is 0 and the height
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void init(Context context) {
        Files.init(context);
        Constant.init(context);
        Urls.init(context);
        AndroidThreeTen.init(context);
    }

    /**
     * Radius is in meters; headings 225 and 45 give the south-west and north-east corners, so
     * radius 1000 puts each corner about 1414 m from the center.
     */
    public static LatLngBounds toBounds(LatLng center, double radius) {
        // distance from the center to the corners of the square
        double southSide = radius * Math.sqrt(2);
        LatLng southwest = SphericalUtil.computeOffset(center, southSide, 225d);
        LatLng northeast = SphericalUtil.computeOffset(center, southSide, 45d);

        return new LatLngBounds(southwest, northeast);
    }
}

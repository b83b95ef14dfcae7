/*
 * Reads the country list from a bundled JSON asset and answers lookups by country name against it.
 * Also loads flag images from assets and validates or trims phone numbers. Each name lookup
 * re-reads and re-parses the whole asset through parseCountryList, which in turn uses
 * loadJSONFromAsset. Failures are printed and turned into empty results or null rather than
 * thrown.
 */
package fenbevio.libs.user.usflow.phonecodeselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class CountryCodeUtils {

    private static final String COUNTRY_CODE_FILE = "country_codes.json";

    public CountryCodeUtils() {
    }

    /**
     * Scans every entry without stopping, so when two entries share a name the last one wins.
     * Returns "" when nothing matches or either argument is null.
     */
    public static String getCountryCodeByCountryName(Context context, String countryName) {
        String countryCode = "";
        if (countryName != null && context != null) {
            List<CountryCode> countryCodeList = CountryCodeUtils.parseCountryList(context);
            for (CountryCode code : countryCodeList) {
                if (code == null || code.getCode() == null) {
                    continue;
                }
                if (code.getName().equals(countryName)) {
                    countryCode = code.getCode();
                }
            }
        }
        return countryCode;
    }

    public static Bitmap getCountryFlagByCode(Context context, String countryCode) {
        if (context == null || countryCode == null) {
            return null;
        }
        InputStream ims;
        // Flags are found by lower-cased code; for example, code "DE" maps to
        // country_flags/de.png.
        String fileName = "country_flags/" + countryCode.toLowerCase() + ".png";
        Bitmap bit;
        try {
            ims = context.getAssets().open(fileName);
            bit = BitmapFactory.decodeStream(ims);
        } catch(IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return bit;
    }

    /**
     * Uses the same last-match scan as getCountryCodeByCountryName. Entries with a null name are
     * skipped, and a matching entry with no dial code leaves the earlier result in place.
     */
    public static String getPhoneCodeByCountryName(Context context, String countryName) {
        String dialCode = "";
        if (countryName != null && context != null) {
            List<CountryCode> countryCodeList = CountryCodeUtils.parseCountryList(context);
            for (CountryCode code : countryCodeList) {
                if (code == null || code.getName() == null) {
                    continue;
                }
                if (code.getName().equals(countryName) && code.getDialCode() != null) {
                    dialCode = code.getDialCode();
                }
            }
        }
        return dialCode;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // With a null default region, parse accepts only numbers written in international form
            // with a leading plus; any other input throws, and this method returns false.
            return phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, null));
        } catch (NumberParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the asset can't be opened or read.
     */
    public static String loadJSONFromAsset(Context context, String jsonFileName)
    {
        try {
            InputStream is = context.getAssets().open(jsonFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            is.read(buffer);

            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The result is never null. Entries parsed before a JSONException are kept, so a bad element
     * cuts the list short rather than emptying it. Objects missing a key still become CountryCode
     * entries with null fields.
     */
    public static List<CountryCode> parseCountryList(Context context) {
        List<CountryCode> countryList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(loadJSONFromAsset(context, COUNTRY_CODE_FILE));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                countryList.add(new CountryCode(obj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return countryList;
    }

    public static String removeLeadingZeros(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        // The lookahead keeps the final character, so "000" becomes "0" and "00123" becomes "123".
        return phoneNumber.replaceFirst("^0+(?!$)", "");
    }
}

/*
 * Builds the common query parameters for backend requests on top of HttpParameters. After
 * construction with a URL, basics() adds the user, device, app and time fields and a hex MD5 hash
 * of a fixed salt plus the device id. When a last location is known, it also adds the location
 * fields through the separate additional-parameter call.
 */
package fenbevio.libs.user;

import android.annotation.SuppressLint;

import com.melmetor.libs.backendrequest.HttpParameters;

import app.common.util.LoadingIndicator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FenbevioHttpParameters extends HttpParameters {

    public FenbevioHttpParameters(String url) { super(url); }

    // MD5 of a fixed salt and the device id, sent with each request
    private String getHash() {
        String hash = "YOUR_HASH_SALT" + User.ANDROID_ID;

        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            return toHex(MD5.digest(hash.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the runtime has no MD5, after printing the stack trace; basics() then
        // passes this null to add().
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    private String getRequestTime() {
        // Uses the device's default time zone. Locale.US keeps the digits ASCII whatever the
        // user's locale.
        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return DATE_FORMAT.format(new Date());
    }

    private String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF0 before the shift drops the sign bits from the int promotion. Byte
            // 0xA3 gives 10 then 3, so "a3", and a 16-byte MD5 digest becomes 32 lowercase hex
            // characters.
            sb.append(Character.forDigit((b & 0xF0) >> 4, 16));
            sb.append(Character.forDigit((b & 0x0F), 16));
        }
        return sb.toString();
    }

    public void basics() {
        add("fetch_hidden_polygons", "1");
        if (User.hasUserId())
            add("user_id", String.valueOf(User.getId()));
        add("hash", getHash());
        add("device_id", User.ANDROID_ID);
        add("version", User.VERSION);
        add("lang", Locale.getDefault().getLanguage());
        add("device", "Android");
        add("model", User.MODEL);
        add("os_version", User.OS);
        add("server_app_version", "2.2");
        add("request_time", getRequestTime());

        if (LoadingIndicator.getLastLocation() != null) {
            addAdditionalParams("user_location[lat]", String.valueOf(LoadingIndicator.getLastLocation().getLatitude()));
            addAdditionalParams("user_location[lng]", String.valueOf(LoadingIndicator.getLastLocation().getLongitude()));
            addAdditionalParams("user_location[accuracy]", String.valueOf(LoadingIndicator.getLastLocation().getAccuracy()));
        }
    }
}

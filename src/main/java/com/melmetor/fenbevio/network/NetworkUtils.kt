/*
 * Builds the shared request data for the parking backend: a form-style parameter map, a user-agent
 * string, a device-bound MD5 hash and a connectivity check. getDefaultParams combines the fixed
 * app fields, the Android ID, the request time and optional values read from the "FenbevioAppLog"
 * preferences. It also removes the last searched value from those preferences. Each call therefore
 * consumes that value, and only the first set of params built afterwards carries it.
 */
package com.melmetor.fenbevio.network

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import com.melmetor.fenbevio.utils.MyPrint
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NetworkUtils {

    /**
     * Every value put in the map is a String. Keys added only when their source is non-null
     * (car_num, user_id, the user_location[...] entries, searched_value) are simply absent
     * otherwise.
     */
    fun getDefaultParams(location: Location?, context: Context): HashMap<String, Any> {
        val params = hashMapOf<String, Any>(
            "fetch_hidden_polygons" to "1",
            "hash" to getHash(context),
            "device_id" to getUniquePsuedoID(context),
            "version" to "5.86",
            "lang" to Locale.getDefault().language,
            "device" to "Android",
            "platform" to "mobile",
            "model" to Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "server_app_version" to "2.2",
            "request_time" to getRequestTime())

        val defaultCar = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .getString("default_car", null)
        if (defaultCar != null) {
            params["car_num"] = defaultCar
        }

        val userId = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .getString("user_id", null)
        if (userId != null) {
            params["user_id"] = userId
        }

        if (location != null) {
            params["user_location[accuracy]"] = location.accuracy.toString()
            params["user_location[lat]"] = location.latitude.toString()
            params["user_location[lng]"] = location.longitude.toString()
        }

        // This clears the stored search as a side effect, so building params twice in a row sends
        // searched_value only the first time.
        val latestSearchAndReset = getLatestSearchAndReset(context)
        if (latestSearchAndReset != null) {
            params["searched_value"] = latestSearchAndReset
        }

        return params
    }

    /**
     * Yields "Fenbevio, Android, v5.86, <manufacturer>, <id>, <model>, OS: <release>, <lang>".
     * With a null context the id is "", which gives an empty ", , " segment.
     */
    fun getUserAgent(context: Context? = null): String {
        return "Fenbevio, Android, v5.86, " +
                Build.MANUFACTURER + ", " +
                getUniquePsuedoID(context) + ", " +
                Build.MODEL + ", " +
                "OS: " + Build.VERSION.RELEASE + ", " +
                Locale.getDefault().language
    }

    /**
     * Read and reset happen together, so a stored value is returned once and then reads back as
     * null until something writes it again.
     */
    private fun getLatestSearchAndReset(context: Context): String? {
        val latestSearch = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .getString("last_searched_value", null)
        if (latestSearch != null) {
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                .edit()
                .putString("last_searched_value", null)
                .apply()
        }
        return latestSearch
    }

    /**
     * Hashes the fixed secret concatenated with the Android ID. If MD5 is unavailable, the stack
     * trace is printed and the initial empty string is returned.
     */
    private fun getHash(context: Context): String {
        val secret = "HASH_SECRET_PLACEHOLDER"
        val deviceID = getUniquePsuedoID(context)

        var hashValue = ""
        try {
            hashValue = MessageDigest
                .getInstance("MD5")
                .digest((secret + deviceID).toByteArray())
                .toHexString()
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        }
        return hashValue
    }

    /**
     * "%02x" turns each signed byte into two lowercase hex digits: 10 becomes "0a" and -1 becomes
     * "ff". A 16-byte MD5 digest therefore becomes 32 characters.
     */
    private fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

    @SuppressLint("HardwareIds")
    fun getUniquePsuedoID(context: Context?): String {
        // A null context skips the lookup and falls through to the empty string.
        context?.let { return Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        return ""
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language is. The time uses the device's
     * default time zone and always has 19 characters.
     */
    private fun getRequestTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }

    /**
     * Judges availability by the active network's transport type alone.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MyPrint.d("activeNetwork = " + connMgr.activeNetwork)
            // A missing active network or missing capabilities counts as offline.
            val network = connMgr.activeNetwork ?: return false
            MyPrint.d("getNetworkCapabilities = " + connMgr.getNetworkCapabilities(network))
            val networkCapabilities = connMgr.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count; any other transport
            // returns false and is logged.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> {
                    MyPrint.d("no connection")
                    false
                }
            }
        } else {
            // Before API 23, the older activeNetworkInfo is used; a null info counts as not
            // connected.
            connMgr.activeNetworkInfo?.isConnected ?: false
        }
    }
}

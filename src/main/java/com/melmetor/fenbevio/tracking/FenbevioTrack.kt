/*
 * Analytics tracking singleton that holds shared session state (session id, zone id and pin
 * coordinates) plus an app context, and sends each event with a common set of parameters to
 * Firebase Analytics or AppsFlyer on background coroutines. Call setContext before init, because
 * init reads resources through the context and assigns the lateinit firebaseAnalytics that
 * trackEvent needs. Each track call builds the general parameters first and then merges the
 * caller's parameters over them. Helpers turn bundles into maps for AppsFlyer and into JSON
 * records for a Kinesis stream.
 */
package com.melmetor.fenbevio.tracking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.isBetaNewUi
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@SuppressLint("HardwareIds")
object FenbevioTrack {

    /**
     * These values are read by getGeneralParams when each event's coroutine runs, not when the
     * track call is made; until they are set, events carry "NA", "-1" and 0.0.
     */
    var sessionId: String = "NA"
    var zoneId: String = "-1"
    var pinLat: Double = 0.0
    var pinLng: Double = 0.0

    internal var context: Context? = null

    private var sdkStringsSet = HashSet<String>()

    private var streamName: String? = null
    private var kinesisRecorder: KinesisRecorder? = null

    private var screenName = ""

    internal lateinit var firebaseAnalytics: FirebaseAnalytics

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getContext(): Context? {
        return context
    }

    fun init() {
        val arrList = context?.resources?.getStringArray(R.array.sdk_tracking_events)
        // toHashSet drops duplicate names, and a null context gives an empty set instead of null.
        sdkStringsSet = arrList?.toHashSet() ?: HashSet()
        streamName = "app_events_stream_prod"

        // getDir creates the private app directory if it is missing; the returned File is not
        // kept.
        context?.let { context ->
            context.getDir(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        }

        firebaseAnalytics = Firebase.analytics
    }

    suspend fun sendKinesisEvent() {
        try {
            withContext(Dispatchers.IO) {
                launch {
                }
            }
        } catch (e: AmazonClientException) {
            e.printStackTrace()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
    }

    fun trackEvent(eventName: String, params: Bundle) {
        // The general parameters are built inside the coroutine, so any session fields changed
        // before it runs are the ones that get sent.
        GlobalScope.launch {
            val bundle = getGeneralParams()
            // Caller keys overwrite general keys with the same name; for example, a caller
            // "zone_id" of "7" replaces the stored zoneId.
            bundle.putAll(params)

            firebaseAnalytics.logEvent(eventName, bundle)

            val string = "Tracking: $eventName\n$params"
            MyPrint.d(string, "TRACKING")
        }
    }

    /**
     * The context argument is handed to AppsFlyer, while getGeneralParams still reads the object's
     * stored context.
     */
    fun trackEventWithAppsFlyer(eventName: String, params: Bundle? = null, context: Context) {
        GlobalScope.launch {
            val bundle = getGeneralParams()
            params?.let { bundle.putAll(it) }

            // bundleToMap leaves out null entries, such as user_id when no context is set.
            AppsFlyerLib.getInstance().logEvent(context, eventName, bundleToMap(bundle))

            val string = "Tracking with AppsFlyer: $eventName\n$params"
            MyPrint.d(string, "TRACKING")
        }
    }

    fun trackEvent(eventName: String) {
        GlobalScope.launch {
            val bundle = getGeneralParams()

            firebaseAnalytics.logEvent(eventName, bundle)

            val string = "Tracking: $eventName"
            MyPrint.d(string, "TRACKING")
        }
    }

    private fun facebookOn(eventName: String): Boolean {
        // This is a lookup in the name set that init loads.
        return sdkStringsSet.contains(eventName)
    }

    @SuppressLint("MissingPermission", "NewApi")
    private fun getGeneralParams(): Bundle {
        // The Z pattern writes the system zone offset, such as "+0530", after the local time.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
            .withZone(ZoneId.systemDefault())
            .withLocale(Locale.ENGLISH)

        // This reads the latest LiveData value; with no location yet, both coordinates are "NA".
        val mLocation: Location? = LocationRepository.mldUserLocation.value
        val lat = mLocation?.latitude?.toString() ?: "NA"
        val lng = mLocation?.longitude?.toString() ?: "NA"

        // isBetaNewUi is only asked when a context exists, so with no context the UI version is 1.
        val appUiVersion = if (context?.let { isBetaNewUi(it) } == true) {
            2
        } else {
            1
        }

        val sharedPrefs = context?.getSharedPreferences("FenbevioAppLog", 0)
        // This is "NA" when the key is absent, and null when the context is null.
        val userId = sharedPrefs?.getString("user_id", "NA")
        val deviceID = NetworkUtils.getUniquePsuedoID(context)

        // pin_lat and pin_long go in as Doubles, while user_lat and user_long are Strings.
        return bundleOf(
            "user_id" to userId,
            "device_id" to deviceID,
            "device" to "" + Build.MANUFACTURER + ", " + Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "os" to "Android",
            "app_version" to "5.86",
            "app_name" to "FenbevioApp",
            "timestamp" to formatter.format(Instant.now()),
            "session_id" to sessionId,
            "user_lat" to lat,
            "user_long" to lng,
            "pin_lat" to pinLat,
            "pin_long" to pinLng,
            "zone_id" to zoneId,
            "app_ui_version" to appUiVersion
        )
    }

    fun setScreenName(screenName: String, activity: Activity?) {
        this.screenName = screenName
    }

    private fun KinesisRecorder.track(eventName: String, params: Bundle, streamName: String) {
        try {
            val json = JSONObject()
            for (key in params.keySet()) {
                // JSONObject.wrap turns collections and arrays into JSON types; a value it cannot
                // wrap becomes null, and put with null leaves that key out.
                json.put(key, JSONObject.wrap(params.get(key)))
            }
            // Because it is written after the params, event_name replaces any parameter with the
            // same key.
            json.put("event_name", eventName)
            saveRecord(json.toString().toByteArray(), streamName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This changes the receiver in place and returns it so calls can be chained.
     */
    private fun Bundle.removeLatLng(): Bundle {
        remove("user_lat")
        remove("user_long")
        remove("pin_lat")
        remove("pin_long")
        return this
    }

    private fun bundleToMap(bundle: Bundle): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        bundle.keySet().forEach { key ->
            val value = bundle.get(key)
            if (value != null)
                map[key] = value
        }
        return map
    }
}

/*
 * Starts the map activity, with and without the location permission, and checks what the person
 * sees after the splash. Permission requests show up as activities started for result;
 * denyLocation answers the latest one with a denial. startedScreens drains the shadow's queue of
 * started activities, so each call sees only the starts made since the previous drain.
 */
package com.melmetor.fenbevio.maps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.melmetor.fenbevio.SplashScreen
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.HERE_LAT
import com.melmetor.fenbevio.testing.HERE_LNG
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.googleMap
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.viewsOf
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.ui.locationserviceview.LocationServiceActivity
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 1: the app starts on the map behind its splash, asks for the location, centres on the user and loads the zones around. */
class MapStartTest : AppTestBase() {

    @Test
    fun startShowsTheMapAtTheUserWithTheZonesAround() {
        // With its defaults, deviceAt grants the location and puts the device at HERE_LAT and
        // HERE_LNG.
        app.deviceAt()
        val map = startMap()
        settle()

        // Exactly one splash view may exist, and it must be gone once the map has loaded.
        assertEquals(View.GONE, map.window.decorView.viewsOf<SplashScreen>().single().visibility)
        val camera = map.googleMap.cameraPosition.target
        // Within 1e-4 degrees of the user's position.
        assertEquals(HERE_LAT, camera.latitude, 1e-4)
        assertEquals(HERE_LNG, camera.longitude, 1e-4)
        // the stand-in's four zones lie within 5 km of the user: each is drawn, and the nearest leads the zone cards
        assertEquals(4, map.googleMap.polygons.size)
        assertTrue(map.fragment<ZoneSwipeV2Fragment>().requireView().visibleTexts().contains("Belváros A"))
    }

    /**
     * Without the location permission the app asks for it; after a denial it asks again, and a second denial ends the
     * wait: the splash closes and the screen that sends the person to the settings opens.
     */
    @Test
    fun withoutLocationPermissionTheAppAsksTwiceThenOpensTheLocationScreen() {
        // Location permission withheld, so the first start must ask for it.
        app.deviceAt(grant = false)
        val map = startMap()
        settle()

        assertTrue(denyLocation(map).contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // One denial only asks again; the location screen must not open yet.
        assertTrue(startedScreens(map).none { it == LocationServiceActivity::class.java.name })
        assertTrue(denyLocation(map).contains(Manifest.permission.ACCESS_FINE_LOCATION))

        assertEquals(View.GONE, map.window.decorView.viewsOf<SplashScreen>().single().visibility)
        assertTrue(startedScreens(map).contains(LocationServiceActivity::class.java.name))
    }

    /**
     * Pulls started activities until the shadow returns null. The queue is consumed, so a second
     * call sees only later starts.
     */
    private fun startedScreens(map: MapActivity) = generateSequence { shadowOf(map).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** The person denies the last permission request on the system's screen, whose answer the system hands back; returns what was asked. */
    private fun denyLocation(map: MapActivity): List<String> {
        // Takes the last queued permission request. last() throws if there is none, and the
        // earlier entries are drained as well.
        val request = generateSequence { shadowOf(map).nextStartedActivityForResult }.last { it.intent.action == REQUEST_PERMISSIONS }
        val asked = request.intent.getStringArrayExtra(PERMISSION_NAMES)!!
        // The answer comes back as RESULT_OK, with every asked permission marked denied, as the
        // system reports a refusal.
        shadowOf(map).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, asked)
            .putExtra(PERMISSION_RESULTS, IntArray(asked.size) { PackageManager.PERMISSION_DENIED }))
        settle()
        return asked.toList()
    }

    private companion object {
        /**
         * The platform's action and extra names for the permission request intent.
         */
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}

package com.melmetor.fenbevio.maps

import android.Manifest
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
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 1: the app starts on the map behind its splash, asks for the location, centres on the user and loads the zones around. */
class MapStartTest : AppTestBase() {

    @Test
    fun startShowsTheMapAtTheUserWithTheZonesAround() {
        app.deviceAt()
        val map = startMap()
        settle()

        assertEquals(View.GONE, map.window.decorView.viewsOf<SplashScreen>().single().visibility)
        val camera = map.googleMap.cameraPosition.target
        assertEquals(HERE_LAT, camera.latitude, 1e-4)
        assertEquals(HERE_LNG, camera.longitude, 1e-4)
        // the stand-in's four zones lie within 5 km of the user: each is drawn, and the nearest leads the zone cards
        assertEquals(4, map.googleMap.polygons.size)
        assertTrue(map.fragment<ZoneSwipeV2Fragment>().requireView().visibleTexts().contains("Belváros A"))
    }

    @Test
    fun withoutLocationPermissionTheAppAsksForItAndAsksAgainAfterADenial() {
        app.deviceAt(grant = false)
        val map = startMap()
        settle()

        val asked = shadowOf(map).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()

        val again = shadowOf(map).lastRequestedPermission
        assertTrue(again !== asked && again.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}

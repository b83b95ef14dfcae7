package com.melmetor.fenbevio.maps

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.SupportMapFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.maps.MapActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ExploreTest : AppTestBase() {
    @Test
    fun explore() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4979; longitude = 19.0402; time = System.currentTimeMillis() }
        shadowOf(lm).simulateLocation(here)
        val a = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(40)
        println("TEXTS: " + texts(a.window.decorView))
        val nav = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as NavHostFragment
        dump(nav, "")
        val map = all(nav).filterIsInstance<SupportMapFragment>().firstOrNull()?.standInMap
        println("MAP camera=${map?.cameraPosition} markers=${map?.markers?.size} polygons=${map?.polygons?.size}")
    }
    fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
    fun dump(f: Fragment, ind: String) { println(ind + f.javaClass.simpleName + " visible=" + f.isVisible); f.childFragmentManager.fragments.forEach { dump(it, "$ind  ") } }
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

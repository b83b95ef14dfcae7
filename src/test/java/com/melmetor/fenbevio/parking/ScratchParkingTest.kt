package com.melmetor.fenbevio.parking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.maps.MapActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScratchParkingTest : AppTestBase() {
    @Test
    fun explore() {
        val phone = "+36201234567"
        val u = backend.addUser(phone)
        u.cars[1] = "ABC123"
        u.cards += BackendStandIn.Card(2, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        signIn(phone)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4979; longitude = 19.0402; time = System.currentTimeMillis() }
        shadowOf(lm).simulateLocation(here)
        val a = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(60)
        println("TEXTS: " + texts(a.window.decorView))
        val nav = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as NavHostFragment
        dump(nav, "")
        println("NEXT: " + shadowOf(app).nextStartedActivity)
    }
    fun dump(f: Fragment, ind: String) { println(ind + f.javaClass.simpleName + " visible=" + f.isVisible); f.childFragmentManager.fragments.forEach { dump(it, "$ind  ") } }
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.melmetor.fenbevio.testing

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.search.SearchControlV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers of the map tests (start, search, zone pick): a device in Budapest, the map screen and what it shows. */

/** Belváros A, zone 101 of the stand-in's zones.json. */
const val HERE_LAT = 47.4979
const val HERE_LNG = 19.0402

/** The person lets the app use the location, and the device's GPS and network know where it is. */
fun Application.deviceAt(lat: Double = HERE_LAT, lng: Double = HERE_LNG, grant: Boolean = true) {
    // With grant = false the permissions are left as they are, not revoked.
    if (grant) shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = shadowOf(getSystemService(LocationManager::class.java))
    for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
        manager.setProviderEnabled(provider, true)
        // The same fix goes to both providers, so whichever one the app asks gives it, with 5 m
        // accuracy and the current time.
        manager.simulateLocation(Location(provider).apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
    }
}

/** The app's launcher screen, started as the system starts it. */
fun startMap(): MapActivity = Robolectric.buildActivity(MapActivity::class.java).setup().get()

/**
 * Depth first: each fragment comes before all of its descendants.
 */
fun Fragment.allChildren(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

fun FragmentActivity.allFragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { listOf(it) + it.allChildren() }

/**
 * first() throws if no fragment of this type is attached anywhere in the activity.
 */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T = allFragments().filterIsInstance<T>().first()

/** The map the user sees (the stand-in GoogleMap keeps its markers, polygons and camera). */
val FragmentActivity.googleMap: GoogleMap get() = fragment<SupportMapFragment>().standInMap

/** The texts a person sees in a view tree. */
fun View.visibleTexts(): List<String> = when {
    // A view that is not visible hides its whole subtree; blank texts are dropped.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

/** Lets the app settle as a person waits a few seconds: tasks, network answers and the screen's animations. */
fun AppTestBase.settle(seconds: Long = 3) {
    idle()
    // The paused looper's clock is moved on so delayed tasks and animations run; the idle() calls
    // before and after let network answers arrive around it.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
    idle()
}

/** The views of this type in a view tree. */
inline fun <reified T : View> View.viewsOf(): List<T> = allViews().filterIsInstance<T>()

/**
 * Pre-order: the view itself first, then each child's tree in child order.
 */
fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** The app's start with the person at HERE, and the search bar's menu button tapped: the main menu shows. */
fun AppTestBase.openMapMenu(): MapActivity {
    app.deviceAt()
    val map = startMap()
    settle()
    // The !! fails if the search fragment's view has no menu button.
    map.fragment<SearchControlV2Fragment>().requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
    settle()
    return map
}

/**
 * A person who registered before (this phone, car ABC123, a Visa card, the legal terms accepted) opens the app at HERE
 * and taps the start of Belváros A's zone card: the start-parking panel shows.
 */
fun AppTestBase.openStartPanel(phone: String): MapActivity {
    // The account is made here, with a card and car 1, so signIn finds it and does not add
    // another.
    val user = AppTestBase.backend.addUser(phone).withCard()
    user.cars[1] = "ABC123"
    signIn(phone)
    user.acceptedLegals += AppTestBase.backend.legals.map { it.get("id").asInt }
    // toList() drains the intents that sign-in started, so later reads of nextStartedActivity see
    // only what the map starts.
    generateSequence { shadowOf(app).nextStartedActivity }.toList()
    app.deviceAt()
    val map = startMap()
    // 60 rounds, about three seconds, give the map time to load its zones.
    idle(60)
    // This takes the first row the zone list has laid out; with no row laid out, the findViewById
    // call on it fails.
    map.fragment<ZoneSwipeV2Fragment>().requireView().findViewById<RecyclerView>(R.id.rv_zone)!!.getChildAt(0)
        .findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
    idle(20)
    return map
}

/** The same person starts the parking from the start panel (4 hours). */
fun AppTestBase.parkOnMap(phone: String): MapActivity = openStartPanel(phone).also {
    it.fragment<StartParkingControlLayoutV2Fragment>().requireView().findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
    idle(30)
}

/*
 * Walks a driver through requesting a booking in a zone whose provider must answer each step, and
 * drives those answers from the backend object. Every test starts with requestBooking, which
 * builds the user, signs in, places the device at the zone, opens the map and presses through to
 * the waiting panel; it also sets map, which all(), panels() and the dialog lookups read. Backend
 * status writes are mirrored into the realtime database by the hook installed before each test,
 * and each answer is followed by idle so the panel can change. panel() checks the newest panel by
 * type, and texts() collects visible text.
 */
package com.melmetor.fenbevio.booking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.database.FirebaseDatabase
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.BookingRequestAcceptedV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.BookingRequestDeclinedV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.ProviderAcceptedCheckInV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForBookingConfirmationV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForProviderCheckInV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking.WaitingForProviderCheckOutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.ActiveParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Booking in a zone whose provider confirms each step (Parliament Valet, zone 103 of the stand-in: booking, entry, exit
 * confirmation). The provider answers through the stand-in; parking status changes reach the app through the realtime
 * database, as on a device.
 */
class BookingTest : AppTestBase() {

    /**
     * Set only inside requestBooking; reading it earlier throws because it is lateinit.
     */
    private lateinit var map: MapActivity
    /**
     * JUnit makes a new instance per test, and each reads and bumps the shared counter: the first
     * gets suffix 100, the next 101, so each test has its own backend user.
     */
    private val phone = "+36 20 5550" + (100 + counter++)

    @Before
    fun mirrorRealtimeDatabase() {
        // Before each test the database is reset, then the hook is installed, so every backend
        // write of this test, starting with the first booking status, is copied to the same path
        // in the realtime database.
        FirebaseDatabase.getInstance().resetForTest()
        backend.onRealtimeChange = { path, value -> FirebaseDatabase.getInstance().getReference(path).setValue(value) }
    }

    /** A signed-in driver with a car and a card, standing at the valet zone, books it: the waiting panel shows. */
    private fun requestBooking(): BackendStandIn.Parking {
        // The car and card go into the backend user before sign-in; the start panel later shows
        // the plate and the card as its type plus last four digits.
        val user = backend.addUser(phone)
        user.cars[backend.newId()] = "ABC123"
        user.cards += BackendStandIn.Card(backend.newId(), "Visa", "1111", "12", "2030", "fake-valid-nonce")
        signIn(phone)
        // Every legal document id the backend lists is marked accepted for this user.
        user.acceptedLegals += backend.legals.map { it.get("id").asInt }
        // Location permission is granted and a fresh GPS fix is placed at the zone's coordinates
        // before the map activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.5070; longitude = 19.0456; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(40)
        // The single map fragment is found anywhere in the fragment tree; the clicked marker must
        // be within 1e-4 degrees of latitude, about 11 m, of the device, and single() fails if
        // none or two match.
        val googleMap = all().filterIsInstance<SupportMapFragment>().single().standInMap
        googleMap.clickMarker(googleMap.markers.single { Math.abs(it.position.latitude - 47.5070) < 1e-4 })
        idle(20)
        // The confirm button on the map first, then the button with the same id inside the start
        // panel, the one labelled Book.
        map.findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        idle(20)
        val start = panel<StartParkingControlLayoutV2Fragment>()
        // containsAll lets the panel show other texts as well.
        assertTrue(texts(start.requireView()).containsAll(listOf("Parliament Valet", "ABC123", "Visa *1111", "Book")))
        start.requireView().findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        idle(30)
        panel<WaitingForBookingConfirmationV2Fragment>()
        // The request reached the backend as exactly one parking for this user, in its first
        // status.
        val parking = backend.parkings.single { it.user == user }
        assertEquals("driver_requested_parking", parking.status)
        return parking
    }

    @Test
    fun bookingIsAcceptedCheckedInAndCheckedOut() {
        val parking = requestBooking()

        // Each positive provider answer moves the parking on; idle lets the mirrored status reach
        // the app before the panel is checked.
        backend.providerAnswers(parking.id, true); idle(30)
        // Check-in after acceptance moves the status to waiting for the provider's check-in.
        click(panel<BookingRequestAcceptedV2Fragment>(), R.id.btn_check_in)
        assertEquals("driver_waiting_provider_check_in", parking.status)
        panel<WaitingForProviderCheckInV2Fragment>()

        backend.providerAnswers(parking.id, true); idle(30)
        click(panel<ProviderAcceptedCheckInV2Fragment>(), R.id.btn_check_in)
        assertEquals("parking_started", parking.status)
        assertTrue(texts(panel<ActiveParkingControlLayoutV2Fragment>().requireView()).containsAll(listOf("Parliament Valet", "ABC123", "Stop")))

        click(panel<ActiveParkingControlLayoutV2Fragment>(), R.id.btn_stop_parking)
        // The stop confirmation is read as the most recently added DialogFragment.
        val stop = map.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        stop.dialog!!.findViewById<View>(R.id.btn_confirm_stop_parking)!!.performClick(); idle(30)
        // Stopping a booked parking only requests checkout; the provider's third answer ends it.
        assertEquals("driver_requests_checkout", parking.status)
        panel<WaitingForProviderCheckOutV2Fragment>()

        backend.providerAnswers(parking.id, true); idle(30)
        assertEquals("parking_ended", parking.status)
        // Ending creates a bill for this parking and removes every parking panel.
        assertTrue(backend.billsOf(phone).any { it.parkingId == parking.id })
        assertTrue(panels().isEmpty())
    }

    @Test
    fun declinedBookingIsShownAndDeletedByOk() {
        val parking = requestBooking()

        // A decline shows its own panel; pressing OK deletes the parking and leaves no panel.
        backend.providerAnswers(parking.id, false); idle(30)
        click(panel<BookingRequestDeclinedV2Fragment>(), R.id.btn_ok_declined)

        assertEquals("deleted", parking.status)
        assertTrue(panels().isEmpty())
    }

    @Test
    fun driverCancelsTheWaitingRequest() {
        val parking = requestBooking()

        click(panel<WaitingForBookingConfirmationV2Fragment>(), R.id.btn_cancel_booking_request)
        // The confirmation sheet is again the last DialogFragment added.
        val sheet = map.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        sheet.dialog!!.findViewById<View>(R.id.btn_yes)!!.performClick(); idle(30)

        assertEquals("driver_cancelled_parking_request", parking.status)
        assertTrue(panels().isEmpty())
    }

    @Test
    fun routeRequestsToTheBookedZoneLeaveNoThreadsBehind() {
        requestBooking()

        // Each route request builds its own directions client, whose rate-limit thread lives until the client is shut down.
        val delayThreads = Thread.getAllStackTraces().keys.filter { it.name == "RateLimitExecutorDelayThread" }
        // join waits at most two seconds per thread, so a thread that stays alive fails the test
        // instead of hanging it.
        delayThreads.forEach { it.join(2000) }
        assertTrue(delayThreads.none { it.isAlive })
    }

    /**
     * Depth-first: each fragment comes before its own children, through every nested child
     * fragment manager.
     */
    private fun all(): List<Fragment> = map.supportFragmentManager.fragments.flatMap { listOf(it) + children(it) }
    /**
     * Recursion ends at fragments whose child manager holds no fragments.
     */
    private fun children(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + children(it) }

    /** The parking panels on the map (what the map container holds beside its navigation host). */
    private fun panels() = map.supportFragmentManager.fragments.filter { it.id == R.id.nav_host_fragment_map && it.view != null && it !is androidx.navigation.fragment.NavHostFragment }

    /**
     * The newest panel is checked; with none, last() throws, and a wrong type fails with the
     * actual class name in the message.
     */
    private inline fun <reified T : Fragment> panel(): T = panels().last().let { assertTrue("panel is ${it.javaClass.simpleName}", it is T); it as T }

    /**
     * Clicks inside the fragment's own view, then idles so the backend answer and any new panel
     * arrive.
     */
    private fun click(f: Fragment, id: Int) { f.requireView().findViewById<View>(id)!!.performClick(); idle(30) }

    /**
     * Hidden views are skipped with all their children, blank texts are dropped, and groups are
     * walked in child order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Shared by every instance in the JVM, so phone numbers stay distinct across tests.
     */
    companion object { private var counter = 0 }
}

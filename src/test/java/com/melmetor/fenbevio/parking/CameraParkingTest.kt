/*
 * Tests automatic camera parking against the backend. plateSwitch opens AutoCameraParkingActivity
 * once per test, dismisses its intro and returns the first plate row's switch, and each test reads
 * user.whitelist to see what the switch sent. Whether the user has a card decides between a
 * whitelist change and a redirect to payment registration. A camera entry recorded on the backend
 * must appear on the map as the camera panel, with the zone sheet showing no text.
 */
package com.melmetor.fenbevio.parking

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera.ActiveCameraParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.AutoCameraParkingActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 6: switch licence plates on and off for automatic camera parking; a camera parking shows its panel on the map. */
class CameraParkingTest : AppTestBase() {
    /**
     * Appends a number from 1000000 to 9999998 to the prefix, e.g. Math.random() of 0.5 gives
     * 1000000 + 4499999 = 5499999. JUnit builds a new instance for every test method, so each test
     * gets its own user.
     */
    private val phone = "+3630" + (1000000 + (Math.random() * 8999999).toInt())

    @Test
    fun switchPlateOnAndOffForCameraParking() {
        val user = backend.addUser(phone)
        user.cars[1] = "ABC123"
        // The card is added before sign-in so that turning the switch on can change the whitelist;
        // the test without a card is sent to registration instead.
        user.cards += BackendStandIn.Card(2, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        signIn(phone)
        val switch = plateSwitch()
        switch.performClick()
        // The whitelist is read only after idling, so the switch's request has reached the backend
        // first.
        idle(30)
        assertEquals(setOf("ABC123"), user.whitelist)
        // plateSwitch() is called again instead of reusing switch, because the row may be rebound
        // after the change. screen is cached, so no second activity is built.
        assertTrue(plateSwitch().isChecked)

        plateSwitch().performClick()
        idle(30)
        assertEquals(emptySet<String>(), user.whitelist)
        assertFalse(plateSwitch().isChecked)
    }

    @Test
    fun plateNeedsPaymentMethodBeforeCameraParking() {
        val user = backend.addUser(phone)
        user.cars[1] = "ABC123"
        signIn(phone)
        // Drains the activity starts made by sign-in, so the next started activity read below is
        // the one the switch caused.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        plateSwitch().performClick()
        idle(30)
        assertEquals(emptySet<String>(), user.whitelist)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, next.component?.className)
        // Without a card the whitelist stays empty and RegistrationActivity opens; the
        // registration_id extra names the payment step.
        assertEquals(R.id.paymentRegistrationFragment, next.getIntExtra("registration_id", 0))
    }

    @Test
    fun cameraReadingPlateShowsCameraParkingPanelOnMap() {
        val user = backend.addUser(phone)
        user.cars[1] = "ABC123"
        user.cards += BackendStandIn.Card(2, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        user.whitelist += "ABC123"
        signIn(phone)
        // Marks every legal document the backend lists as accepted for this user before the map is
        // started.
        user.acceptedLegals += backend.legals.map { it.get("id").asInt }
        // The camera entry is recorded only after the plate has a card and a whitelist entry, as
        // set up above.
        backend.cameraEntry("ABC123", "101")
        app.deviceAt()
        val map = startMap()
        idle(60)
        val panel = map.fragment<ActiveCameraParkingControlLayoutV2Fragment>().requireView().visibleTexts()
        assertTrue(panel.toString(), panel.containsAll(listOf("Ends automatically", "Belváros A", "ABC123", "Visa *1111")))
        // the zone sheet goes under the panel
        assertEquals(emptyList<String>(), map.fragment<ZoneSwipeV2Fragment>().requireView().visibleTexts())
    }

    /**
     * Cached per test instance, so repeated plateSwitch calls return switches from the same screen
     * instead of building another activity.
     */
    private var screen: AutoCameraParkingActivity? = null

    /** The switch of the first plate on the camera-parking screen the map's menu opens (no extras: intro, then "OK"). */
    private fun plateSwitch(): CompoundButton {
        // The first call builds the screen, idles, taps btn_ok to get past the intro and idles
        // again before the list is read; later calls skip all of this.
        val s = screen ?: Robolectric.buildActivity(AutoCameraParkingActivity::class.java).setup().get().also {
            screen = it
            idle(20)
            it.findViewById<View>(R.id.btn_ok)!!.performClick()
            idle(30)
        }
        // getChildAt(0) is the first laid-out row of the plate list; with a single car on the user
        // it is that car's row.
        return s.findViewById<RecyclerView>(R.id.rv_license_plate)!!.getChildAt(0).findViewById(R.id.sw_auto_camera_parking)!!
    }
}

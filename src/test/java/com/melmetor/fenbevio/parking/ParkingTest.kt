/*
 * Runs the normal parking flow on MapActivity. The shared helpers openStartPanel and parkOnMap
 * prepare a signed-in user with a zone panel, and the tests then tap the panel fragments and
 * compare the screen with the parking and bill the backend keeps. setEndTime confirms a chosen end
 * instant through the time sheet, and dialog returns the window of the single open DialogFragment
 * of a type. Backend objects are read live, so parking.end and parking.status show each change
 * once the looper has idled.
 */
package com.melmetor.fenbevio.parking

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.allFragments
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.openStartPanel
import com.melmetor.fenbevio.testing.parkOnMap
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.ui.customviews.DateTimePicker
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.receipt.ReceiptActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.ActiveParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StopParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.TimeControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

/** Jobs 4 and 5: start parking in a zone from the map, change its end time, stop it and see the receipt. */
class ParkingTest : AppTestBase() {
    // each test has its own user: the stand-in lives for the whole class
    private val phone = "+3620" + (1000000 + (Math.random() * 8999999).toInt())

    @Test
    fun startParkingShowsActivePanelWithRunningTime() {
        val map = openStartPanel(phone)
        val start = map.fragment<StartParkingControlLayoutV2Fragment>().requireView()
        // Before anything is tapped, the start panel must already show the zone, card and plate
        // that openStartPanel set up.
        assertTrue(start.visibleTexts().containsAll(listOf("Belváros A", "Visa *1111", "ABC123")))

        start.findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        idle(30)

        // single() fails if confirming created no parking, or more than one, for this phone.
        val parking = backend.parkingsOf(phone).single()
        assertEquals("parking_started" to "ABC123", parking.status to parking.plate)
        val active = map.fragment<ActiveParkingControlLayoutV2Fragment>().requireView()
        assertEquals("ABC123", active.findViewById<TextView>(R.id.tv_parking_control_car)!!.text.toString())
        // the chosen 4 hours run down on the panel
        assertTrue(active.findViewById<View>(R.id.countdown_timer_view)!!.visibleTexts().joinToString("").matches(Regex("0[34]:[0-5]\\d:[0-5]\\d")))
    }

    @Test
    fun changeEndTimeThenStopOpensReceipt() {
        val map = parkOnMap(phone)
        // the zone cards go while the parking runs
        val zoneCards = map.fragment<ZoneSwipeV2Fragment>().requireView()
        assertFalse(zoneCards.visibleTexts().toString(), zoneCards.visibleTexts().contains("Confirm parking"))
        val parking = backend.parkingsOf(phone).single()
        // The new end is one hour before the current end, so a parking with about 4 hours left
        // drops to about 3. That is why the countdown below may read 02 or 03 hours.
        val newEnd = parking.end.minusSeconds(3600)
        setEndTime(map, newEnd.toEpochMilli())
        // The backend's end is compared to within 60 seconds rather than exactly.
        assertTrue(Math.abs(parking.end.epochSecond - newEnd.epochSecond) < 60)
        assertTrue(map.fragment<ActiveParkingControlLayoutV2Fragment>().requireView()
            .findViewById<View>(R.id.countdown_timer_view)!!.visibleTexts().joinToString("").matches(Regex("0[23]:[0-5]\\d:[0-5]\\d")))

        map.fragment<ActiveParkingControlLayoutV2Fragment>().requireView().findViewById<View>(R.id.btn_stop_parking)!!.performClick()
        idle(10)
        // Stopping asks for confirmation in a StopParkingControlLayoutV2Fragment dialog, so its
        // button is found through the dialog's window and not through the activity's views.
        dialog<StopParkingControlLayoutV2Fragment>(map).findViewById<View>(R.id.btn_confirm_stop_parking)!!.performClick()
        idle(30)

        assertEquals("parking_ended", parking.status)
        // and come back when it ends
        assertTrue(zoneCards.visibleTexts().toString(), zoneCards.visibleTexts().containsAll(listOf("Belváros A", "Confirm parking", "12,3 €")))
        val bill = backend.billsOf(phone).single()
        // Robolectric records started intents without launching them. All recorded starts are
        // drained here, and the one aimed at ReceiptActivity is used to build that activity by
        // hand.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java,
            started.single { it.component?.className == ReceiptActivity::class.java.name }).setup().get()
        idle(30)
        val texts = receipt.window.decorView.visibleTexts()
        // The bill is formatted to two decimals with a decimal comma, e.g. an amount of 12.3 must
        // appear as "12,30 €".
        assertTrue(texts.toString(), texts.contains("Belváros A") && texts.contains("%.2f €".format(bill.amount).replace('.', ',')))
    }

    @Test
    fun endTimeBeyondZoneMaximumIsRefused() {
        val map = parkOnMap(phone)
        val parking = backend.parkingsOf(phone).single()
        val end = parking.end
        // One hour past the current end is over the zone's limit. The backend's end must stay
        // unchanged, and a fragment whose simple class name is MaxDurationNoticeV2Fragment must be
        // present.
        setEndTime(map, end.plusSeconds(3600).toEpochMilli())
        assertEquals(end, parking.end)
        assertTrue(map.allFragments().any { it.javaClass.simpleName == "MaxDurationNoticeV2Fragment" })
    }

    /** Opens the end time from the active-parking panel, turns the wheels to this time and confirms. */
    private fun setEndTime(map: MapActivity, epochMilli: Long) {
        map.fragment<ActiveParkingControlLayoutV2Fragment>().requireView().findViewById<View>(R.id.btn_time_selection)!!.performClick()
        idle(10)
        val sheet = dialog<TimeControlLayoutV2Fragment>(map)
        // The picker's instant is set in code rather than by scrolling its wheels, and the confirm
        // button then submits the end time.
        sheet.findViewById<DateTimePicker>(R.id.date_time_picker)!!.setCurrentInstant(Instant.ofEpochMilli(epochMilli), false)
        sheet.findViewById<View>(R.id.btn_confirm_end_time)!!.performClick()
        idle(20)
    }

    /**
     * reified T lets filterIsInstance select the fragment type. single() requires exactly one such
     * dialog to be present, and the dialog window's decor view holds its layout.
     */
    private inline fun <reified T : DialogFragment> dialog(map: MapActivity): View =
        map.allFragments().filterIsInstance<T>().single().dialog!!.window!!.decorView
}

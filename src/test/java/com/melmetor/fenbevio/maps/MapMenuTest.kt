/*
 * Opens the main menu from the map's search bar and checks that every row shows its label. It then
 * follows "My parkings" to the history screen with two ended parkings. Robolectric only records
 * activity starts, so the test builds the started activity itself from the recorded intent. The
 * list is measured at phone size to check that all of its rows are on screen.
 */
package com.melmetor.fenbevio.maps

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.openMapMenu
import com.melmetor.fenbevio.testing.parkAndStop
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryActivity
import com.melmetor.fenbevio.v2.ui.menu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The map's search bar (new UI): its menu button opens the main menu, and the menu leads on to the user's screens. */
class MapMenuTest : AppTestBase() {

    @Test
    fun menuButtonOnTheMapOpensTheMainMenu() {
        val map = openMapMenu()
        val menu = map.fragment<MainMenuFragment>().requireView()
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(menu.isShown)
        // each row shows its word, so a person can find and tap it
        val rows = listOf("Promotions", "Profile", "Payment", "My parkings", "Vehicles", "Customer support")
        // The message prints the texts actually found when a label is missing.
        assertTrue(menu.visibleTexts().toString(), menu.visibleTexts().containsAll(rows))
    }

    @Test
    fun myParkingsFromTheMenuListEveryEndedParkingOnOnePhoneScreen() {
        signIn("+36 30 333 0001")
        // Two parkings, with plates "ABC120" and "ABC121".
        repeat(2) { parkAndStop("+36 30 333 0001", "ABC12$it") }
        val map = openMapMenu()
        map.findViewById<View>(R.id.menu_my_parking)!!.performClick()
        settle()

        // The intent the menu started is replayed into a real ParkingHistoryActivity.
        val history = Robolectric.buildActivity(ParkingHistoryActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        idle()
        val list = history.findViewById<RecyclerView>(R.id.rv_parking_history)!!
        // An exact 1080×1920 measure and layout makes the RecyclerView lay out and attach as many
        // rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the header, the two parkings and the footer are short rows: all are on screen at once
        assertEquals(4, list.adapter!!.itemCount)
        // childCount counts attached rows only, so 4 means the header, both parkings and the
        // footer fit on one screen.
        assertEquals(4, list.childCount)
    }
}

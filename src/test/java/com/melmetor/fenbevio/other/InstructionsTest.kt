/*
 * Opens the arrival or departure instructions for a zone after loading its nearby locations, then
 * reads the subtitle of the pager's current page. open() keeps the controller so a test can
 * recreate the activity. shownStep finds the page fragment through the nested fragment managers.
 */
package com.melmetor.fenbevio.other

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.instructions.ArrivalInstructionsActivity
import com.melmetor.fenbevio.ui.instructions.DepartureInstructionsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The arrival and departure instructions of a zone, opened from the map once its nearby locations are loaded. */
class InstructionsTest : AppTestBase() {

    /**
     * Set by open() and read only by the rotation test.
     */
    private lateinit var controller: ActivityController<out Activity>

    private fun open(type: Class<out Activity>): Activity {
        // The map loads the merchant locations around the pin together with the zones (ZoneRepository.getZoneList).
        runBlocking { GlobalContext.get().get<ZoneRepository>().getNearbyLocation(LatLng(47.4979, 19.0402)) }
        idle()
        // The zone id is passed as a string and the parking id as an int.
        val intent = Intent(app, type).putExtra("zone_id", "101").putExtra("parking_id", 7).putExtra("is_manually_open", true)
        return Robolectric.buildActivity(type, intent).also { controller = it }.setup().get().also { idle() }
    }

    private fun shownStep(a: Activity): String =
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.let { pager ->
            val fm = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments.first().childFragmentManager
            fm.findFragmentByTag("f${pager.currentItem}")!!.requireView().findViewById<TextView>(R.id.tv_subtitle)!!.text.toString()
        }

    @Test
    fun arrivalInstructionsStepThroughTheZoneStepsAndClose() {
        val a = open(ArrivalInstructionsActivity::class.java)
        assertEquals("Park inside the marked bays.", shownStep(a))
        // Two arrival steps: next on the second step closes the screen.
        a.findViewById<View>(R.id.btn_next)!!.performClick(); idle()
        assertEquals("Keep the licence plate visible.", shownStep(a))
        a.findViewById<View>(R.id.btn_next)!!.performClick(); idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun departureInstructionsShowOnlyTheDepartureSteps() {
        val a = open(DepartureInstructionsActivity::class.java)
        assertEquals("Stop the parking in the app when you leave.", shownStep(a))
        // The adapter holds one page, so no arrival step is mixed in.
        assertEquals(1, a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.adapter!!.itemCount)
    }

    @Test
    fun arrivalInstructionsKeepTheirStepWhenTheScreenTurns() {
        open(ArrivalInstructionsActivity::class.java).findViewById<View>(R.id.btn_next)!!.performClick(); idle()
        // After recreation the pager is back on the second step, not the first.
        val a = controller.recreate().get().also { idle() }
        assertEquals("Keep the licence plate visible.", shownStep(a))
    }
}

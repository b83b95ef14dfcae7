/*
 * Opens the map, presses the zone list's top bar and checks the GPS notice that comes up as a
 * dialog fragment: its texts, that Back removes it, and that it survives recreation. allFragments
 * searches the whole fragment tree, so the notice is found wherever it was added, and single()
 * demands exactly one.
 */
package com.melmetor.fenbevio.notices

import android.view.View
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.allFragments
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.GPSMapNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 8, the map notices: the GPS notice of the zone list tells the person the location is uncertain. */
class MapNoticeTest : AppTestBase() {

    @Test
    fun zoneListTopBarShowsTheUncertainLocationNoticeUntilBack() {
        app.deviceAt()
        val map = startMap()
        settle()

        // Pressing the zone list's top bar raises the notice.
        map.fragment<ZoneSwipeV2Fragment>().requireView().findViewById<View>(R.id.parking_control_top_bar)!!.performClick()
        settle()

        // The texts are read from the dialog window's decor view, because the notice is shown as a
        // dialog.
        val notice = map.allFragments().filterIsInstance<GPSMapNoticeV2Fragment>().single().dialog!!.window!!.decorView
        assertEquals("Location uncertain", notice.findViewById<TextView>(R.id.gps_warning_title)!!.text.toString())
        assertEquals("We are not sure where you are. Please check the zone.", notice.findViewById<TextView>(R.id.gps_warning_des)!!.text.toString())
        val back = notice.findViewById<TextView>(R.id.btn_confirm_gps)!!
        assertEquals("Back", back.text.toString())
        // Back dismisses the notice, and no GPS notice fragment is left anywhere in the tree.
        back.performClick()
        settle()

        assertTrue(map.allFragments().none { it is GPSMapNoticeV2Fragment })
    }

    @Test
    fun theUncertainLocationNoticeStaysWhenTheScreenTurns() {
        app.deviceAt()
        val screen = Robolectric.buildActivity(MapActivity::class.java).setup()
        settle()
        screen.get().fragment<ZoneSwipeV2Fragment>().requireView().findViewById<View>(R.id.parking_control_top_bar)!!.performClick()
        settle()

        // recreate() returns the controller, whose get() is the new activity; the restored notice
        // must appear there exactly once.
        val map = screen.recreate().get()
        settle()

        val notice = map.allFragments().filterIsInstance<GPSMapNoticeV2Fragment>().single().dialog!!.window!!.decorView
        assertEquals("Location uncertain", notice.findViewById<TextView>(R.id.gps_warning_title)!!.text.toString())
    }
}

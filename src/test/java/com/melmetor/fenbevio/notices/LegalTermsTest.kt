/*
 * Signs a user in, publishes new terms on the backend, grants location access and feeds a
 * position, then starts the map and returns it with the terms dialog it shows. Each test then
 * drives that dialog: accepting records the terms, closing finishes the map, and the link opens a
 * screen with the terms text. The id returned by publishing is kept in newTerms, and accepted()
 * checks it against the user's accepted list. Every test must call openMapWithNewTerms before
 * using newTerms or accepted.
 */
package com.melmetor.fenbevio.notices

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.legalagreements.LegalAgreementsV2Dialog
import com.melmetor.fenbevio.v2.ui.terms.LegalsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** New legal terms: the map asks for them, shows their text, and keeps them asked until accepted. */
class LegalTermsTest : AppTestBase() {

    /**
     * Used both to sign in and to look the user up again in accepted(), so both always refer to
     * the same backend user.
     */
    private val phone = "+36 30 1112233"

    /** A signed-in user for whom the stand-in has just published new terms opens the app: the map shows the terms dialog. */
    private fun openMapWithNewTerms(): Pair<MapActivity, LegalAgreementsV2Dialog> {
        signIn(phone)
        // publishLegal returns the id of the published terms, which accepted() later looks for
        // among the user's accepted legals.
        newTerms = backend.publishLegal("terms_and_conditions", "Terms of Fenbevio, new version.")
        // Location access is granted before the map starts, so the map never stops at a permission
        // request before the dialog appears.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4979; longitude = 19.0402; time = System.currentTimeMillis() }
        // A position is fed to the LocationManager shadow so the map has a current location once
        // it starts.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(40)
        val nav = map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as NavHostFragment
        // single() fails the test if the dialog is missing or shown twice.
        val dialog = nav.childFragmentManager.fragments.filterIsInstance<LegalAgreementsV2Dialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        return map to dialog
    }

    /**
     * Stays 0 until openMapWithNewTerms stores the published id.
     */
    private var newTerms = 0

    private fun accepted() = newTerms in backend.userByPhone(phone)!!.acceptedLegals

    @Test
    fun newTermsAreAcceptedFromTheMapDialog() {
        val (map, dialog) = openMapWithNewTerms()
        assertFalse(accepted())

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(accepted())
        // After dismissal the fragment may have dropped its Dialog, so a null dialog also counts
        // as closed.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
        // Accepting must leave the map running, unlike the negative button in the next test.
        assertFalse(map.isFinishing)
    }

    @Test
    fun closingTheTermsDialogClosesTheAppWithoutAccepting() {
        val (map, dialog) = openMapWithNewTerms()

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        assertTrue(map.isFinishing)
        assertFalse(accepted())
    }

    @Test
    fun theTermsLinkShowsTheNewTermsText() {
        val (map, dialog) = openMapWithNewTerms()
        val text = dialog.dialog!!.findViewById<TextView>(R.id.tv_terms_dialog_text)!!
        // The first ClickableSpan in the dialog text is taken as the terms link, so the order of
        // spans in that text matters.
        val link = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first() }

        link.onClick(text)
        idle()

        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val started = shadowOf(map).nextStartedActivity
        assertEquals(LegalsActivity::class.java.name, started.component!!.className)
        // The screen is built from the exact intent the link started, so any extras it carries
        // reach LegalsActivity.
        val legals = Robolectric.buildActivity(LegalsActivity::class.java, started).setup().get()
        idle()
        assertEquals("Terms of Fenbevio, new version.", legals.findViewById<TextView>(R.id.tv_terms_content)!!.text.toString())
    }
}

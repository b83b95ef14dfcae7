/*
 * Signs in, gives the user an active permit 501, publishes new terms for it, refreshes the user's
 * data, and opens the new terms screen. One test reads the new terms, switches acceptance on and
 * confirms, checking that the held permit's terms version now matches the permit's version; the
 * other closes the screen and confirms rejection, which cancels the permit. The activity field is
 * set only by open, which every test calls first.
 */
package com.melmetor.fenbevio.other

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.newpermitterms.NewPermitTermActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The provider changes the terms of a permit the person holds; the person reads the new terms and accepts or rejects them. */
class NewPermitTermsTest : AppTestBase() {

    private lateinit var activity: Activity

    /** A held permit 501 whose provider then publishes new terms; the app has refreshed the user's data since (its permits). */
    @OptIn(DelicateCoroutinesApi::class)
    private fun open(phone: String): Int {
        signIn(phone)
        val id = backend.offerPermit(phone, "501")
        // Marking the offer active makes it a held permit rather than a pending one.
        backend.subscriptions.first { it.id == id }.status = "active"
        backend.publishPermitTerms("501", "From next month the permit also covers zone Belváros B.")
        // The refresh runs on GlobalScope; the idle that follows lets it finish before the screen
        // is built, so the screen sees the permit.
        GlobalScope.launch { GlobalContext.get().get<UserRepository>().refreshUserData(null) }
        idle()
        activity = Robolectric.buildActivity(NewPermitTermActivity::class.java).setup().get()
        idle()
        return id
    }

    private fun click(id: Int) { activity.findViewById<View>(id)!!.performClick(); idle() }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theNewTermsAreShownAndAccepted() {
        val id = open("+36201130001")
        // Opens the full terms view; Back returns to the screen with the accept switch.
        click(R.id.tv_new_permit_terms)
        assertEquals("Belváros resident permit", text(R.id.tv_new_permit_terms_title))
        assertEquals("From next month the permit also covers zone Belváros B.", text(R.id.tv_new_permit_terms_content))
        click(R.id.btn_back)
        // The switch is set directly; Next is only tapped after that.
        activity.findViewById<CompoundButton>(R.id.sw_accept_new_permit_terms)!!.isChecked = true
        click(R.id.btn_next)
        val held = backend.subscriptions.first { it.id == id }
        // The held terms version must equal the permit's "version" field, so accepting records the
        // latest terms.
        assertEquals(held.permit.get("version").asInt, held.termsVersion)
        assertEquals("active", held.status)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rejectingTheNewTermsCancelsThePermit() {
        val id = open("+36201130002")
        // Close only asks for confirmation; the dialog's positive button is what confirms the
        // rejection.
        click(R.id.btn_close)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("cancelled", backend.subscriptions.first { it.id == id }.status)
        assertTrue(activity.isFinishing)
    }
}

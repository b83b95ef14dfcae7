/*
 * Opens the app with a company invitation link, signs in, and drains the activities the sign-in
 * started to find the queued invitation screen, which is then built with that same intent. The
 * tests then accept the invitation, accept it after being linked to another company in the
 * meantime, or reject it, and check the user's company on the backend. The activity field is set
 * only by openInvitation, which every test calls first.
 */
package com.melmetor.fenbevio.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.companyinvitation.CompanyInviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A company invitation link opens the app, the person signs in, and the invitation screen the sign-in starts is answered. */
class CompanyInviteTest : AppTestBase() {

    private lateinit var activity: Activity

    /** Opens the app with the invitation link, signs in, and starts the invitation screen that the sign-in flow queued. */
    private fun openInvitation(phone: String, code: String, beforeScreen: () -> Unit = {}) {
        // The link is the backend's base URL followed by "i/" and the invitation code.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.url}i/$code"))
        // The sign-in screen gets the link and is then taken through its whole lifecycle and
        // destroyed, so what the test relies on is that the link is remembered and the invitation
        // screen is started later, after sign-in.
        Robolectric.buildActivity(AuthenticationActivity::class.java, link).setup().pause().stop().destroy()
        idle()
        signIn(phone)
        // Drains every queued started intent until the queue returns null, so earlier screens
        // cannot hide the invitation; lastOrNull keeps the latest invitation if there are several.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val invite = started.lastOrNull { it.component?.className == CompanyInviteActivity::class.java.name }
        assertNotNull("sign-in did not open the company invitation", invite)
        // Runs after sign-in but before the screen is built, so backend changes made here are what
        // the screen loads.
        beforeScreen()
        activity = Robolectric.buildActivity(CompanyInviteActivity::class.java, invite).setup().get()
        idle()
    }

    private fun click(id: Int) { activity.findViewById<View>(id)!!.performClick(); idle() }
    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun acceptingTheInvitationLinksTheAccountToTheCompany() {
        val phone = "+36201110001"
        // inviteToCompany returns the code that the link carries.
        openInvitation(phone, backend.inviteToCompany(phone, "Acme Ltd"))
        assertTrue(text(R.id.tv_valid_company_invite_title).contains("Acme Ltd"))
        click(R.id.btn_join)
        assertEquals("Acme Ltd", backend.userByPhone(phone)!!.company)
        assertNotNull(activity.findViewById(R.id.tv_success_company_invite_title))
    }

    @Test
    fun acceptingWhileInAnotherCompanyAsksAndReplacesIt() {
        val phone = "+36201110002"
        // Linked to another company by its admin while the invitation was pending.
        openInvitation(phone, backend.inviteToCompany(phone, "Acme Ltd")) { backend.userByPhone(phone)!!.company = "Old Corp" }
        click(R.id.btn_join)
        // The first join does not replace the existing company; it only asks whether to switch.
        assertEquals("Old Corp", backend.userByPhone(phone)!!.company)
        assertEquals("You are linked to Old Corp. Do you want to switch to Acme Ltd?", text(R.id.tv_change_company_message))
        click(R.id.btn_yes)
        assertEquals("Acme Ltd", backend.userByPhone(phone)!!.company)
        assertNotNull(activity.findViewById(R.id.tv_success_company_invite_title))
    }

    @Test
    fun rejectingTheInvitationLeavesTheAccountAndClosesTheScreen() {
        val phone = "+36201110003"
        openInvitation(phone, backend.inviteToCompany(phone, "Acme Ltd"))
        // Denying only asks for confirmation; the account is left alone and the screen closes once
        // it is confirmed.
        click(R.id.btn_deny)
        click(R.id.btn_confirm)
        assertNull(backend.userByPhone(phone)!!.company)
        assertTrue(activity.isFinishing)
    }
}

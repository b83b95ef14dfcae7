/*
 * Tests the profile menu: password, name and e-mail changes, notification switches, terms of use
 * and logout. Most tests sign in by phone. signInByEmailOnly instead logs in through
 * UserRepository and stores what it returns. Each test opens ProfileMenuV2Activity, taps a row to
 * show its form, types and saves. It then checks the user record, the shown texts, a toast or
 * dialog, the shared preferences or the next started activity.
 */
package com.melmetor.fenbevio.menu

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.latestDialogTexts
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.viewWithText
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.v2.ui.menu.profile.ProfileMenuV2Activity
import com.melmetor.fenbevio.v2.ui.terms.LegalsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileMenuTest : AppTestBase() {

    /**
     * Creates, starts and resumes the screen, then idles before returning it.
     */
    private fun openProfile(): ProfileMenuV2Activity =
        Robolectric.buildActivity(ProfileMenuV2Activity::class.java).setup().get().also { idle() }

    /**
     * Lookups that fail at once on a missing id; type replaces the field's whole text.
     */
    private fun ProfileMenuV2Activity.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()
    private fun ProfileMenuV2Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun ProfileMenuV2Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * An account with an e-mail and no phone, signed in as the app's e-mail login stores it when no number was typed
     * before (AuthenticationViewModel.loginEmail without savePhoneNumber): the app's own login call, then its stores.
     */
    private fun signInByEmailOnly(email: String, password: String): BackendStandIn.User {
        val user = backend.addUser("", email, password)
        val users = KoinJavaComponent.get<UserRepository>(UserRepository::class.java)
        // runBlocking waits for the suspending call, so the response exists before anything is
        // stored.
        val response = kotlinx.coroutines.runBlocking { users.loginUserEmail(null, email, password) }
        users.saveAccessToken(response.token.accessToken)
        users.saveRefreshToken(response.token.refreshToken)
        users.storeUserId(response.legacyInfo.id)
        users.storeUserIdV1(response.userInFoAuthentication.id)
        users.storeAccountId(response.userInFoAuthentication.accountId)
        users.setUserAsOld()
        return user
    }

    private fun ProfileMenuV2Activity.changePassword(current: String, new: String, retype: String) {
        // Tapping the row shows the form; the idle lets it appear before its fields are looked up.
        tap(R.id.change_password_layout)
        idle()
        type(R.id.edt_current_password, current)
        type(R.id.edt_new_password, new)
        type(R.id.edt_retype_new_password, retype)
        tap(R.id.btn_save_password)
        idle()
    }

    @Test
    fun changesThePasswordOfAnEmailAccount() {
        val user = signInByEmailOnly("eve@example.com", "secret1")
        val a = openProfile()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.change_password_layout)!!.visibility)
        a.changePassword("secret1", "better22", "better22")
        assertEquals("better22", user.password)
        assertEquals(a.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast())
        assertEquals(a.getString(R.string.tv_full_name), a.text(R.id.tv_full_name))   // back on the profile menu
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val user = signInByEmailOnly("fay@example.com", "secret1")
        val a = openProfile()
        a.changePassword("secret9", "better22", "better22")
        // A wrong current password leaves the record unchanged and puts the error on the
        // current-password field.
        assertEquals("secret1", user.password)
        assertEquals("The current password is wrong", a.findViewById<TextInputLayout>(R.id.til_current_password)!!.error.toString())
    }

    @Test
    fun showsThePhoneAndSavesTheName() {
        signIn("+36201240001")
        val a = openProfile()
        // The phone shows exactly as signed in, while the name still shows its default label.
        assertEquals("+36201240001", a.text(R.id.tv_phone))
        assertEquals(a.getString(R.string.tv_full_name), a.text(R.id.tv_full_name))
        a.tap(R.id.full_name_layout)
        idle()
        a.type(R.id.edt_name, "Anna Kovacs")
        a.tap(R.id.btn_save_name)
        idle()
        val user = backend.userByPhone("+36201240001")!!
        // The typed name is split at the space into a first and a last name.
        assertEquals("Anna" to "Kovacs", user.firstName to user.lastName)
        assertEquals("Anna Kovacs", a.text(R.id.tv_full_name))
    }

    @Test
    fun addsAnEmailAfterConfirmingIt() {
        signIn("+36201240002")
        val a = openProfile()
        a.tap(R.id.email_layout)
        idle()
        a.type(R.id.edt_email, "anna@example.com")
        a.tap(R.id.btn_save_email)
        idle()
        // After saving, the address waits as pending; the account changes only once it is
        // confirmed.
        assertEquals("anna@example.com", a.text(R.id.tv_pending_email))
        a.tap(R.id.btn_confirm_email)
        idle()
        assertEquals("anna@example.com", backend.userByPhone("+36201240002")!!.email)
        assertEquals("anna@example.com", a.text(R.id.tv_email))
    }

    @Test
    fun anEmailOfAnotherAccountIsRefused() {
        // Another account already holds this address, so confirming it here must fail.
        backend.addUser("+36201249999", email = "taken@example.com")
        signIn("+36201240003")
        val a = openProfile()
        a.tap(R.id.email_layout)
        idle()
        a.type(R.id.edt_email, "taken@example.com")
        a.tap(R.id.btn_save_email)
        idle()
        a.tap(R.id.btn_confirm_email)
        idle()
        // The dialog's texts are trimmed before comparing, so surrounding spaces do not matter.
        assertEquals(listOf(a.getString(R.string.email_exist_already), a.getString(R.string.ok)), latestDialogTexts().map { it.trim() })
        // The refused address is not stored, so the e-mail stays empty.
        assertEquals("", backend.userByPhone("+36201240003")!!.email)
    }

    @Test
    fun switchesAreStoredWhenTheScreenIsLeft() {
        signIn("+36201240004")
        val a = openProfile()
        a.tap(R.id.manage_notification_layout)
        idle()
        // Each tap flips one switch; the values are checked only after btn_back leaves the screen.
        a.tap(R.id.tv_every_half_hour_notification)
        a.tap(R.id.tv_parking_ends_notification)
        a.tap(R.id.btn_back)
        idle()
        val prefs = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // Each default is the opposite of the expected value, so the assertion fails if the key
        // was never written.
        assertEquals(true, prefs.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false))
        assertEquals(false, prefs.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true))
    }

    /** Job 13, legal texts: from the map's menu (the app's start loads the general terms), terms of use show their text. */
    @Test
    fun termsOfUseShowTheTermsText() {
        signIn("+36201240007")
        app.deviceAt()
        startMap()
        settle()
        val a = openProfile()
        a.tap(R.id.terms_of_use_layout)
        idle()
        // The tap only starts LegalsActivity; the test then builds that intent into the real
        // screen to read its text.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(LegalsActivity::class.java.name, started.component?.className)
        val legals = Robolectric.buildActivity(LegalsActivity::class.java, started).setup().get()
        idle()
        assertEquals("Terms and conditions of Fenbevio parking.", legals.findViewById<android.widget.TextView>(R.id.tv_terms_content)!!.text.toString())
    }

    @Test
    fun logsOutAfterConfirming() {
        signIn("+36201240006")
        val a = openProfile()
        a.tap(R.id.btn_log_out)
        idle()
        // button1 is the dialog's positive button, so logout happens only after confirming.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        idle()
        val prefs = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // Logging out clears the stored access token and sends the user to AuthenticationActivity.
        assertNull(prefs.getString("token_access", null))
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}

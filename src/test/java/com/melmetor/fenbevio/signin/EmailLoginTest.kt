/*
 * Covers the e-mail login that the phone flow falls back to. openEmailLogin creates an account
 * with only an e-mail and password, enters a number that has no account through enterPhoneNumber
 * and enterSmsCode, and leaves the activity on the e-mail form. logIn fills in e-mail and password
 * and taps the button; the tests then check the backend user, the app's preferences and the next
 * started activity. The recovery test switches to the reset form and checks the backend outbox and
 * the dialog shown.
 */
package com.melmetor.fenbevio.signin

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.enterPhoneNumber
import com.melmetor.fenbevio.testing.enterSmsCode
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.maps.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** E-mail login (reached when a number has no account in the log-in flow) and the forgotten password (job 9). */
class EmailLoginTest : AppTestBase() {

    private lateinit var activity: AuthenticationActivity
    /** The stand-in lives as long as the class, so each test has its own account and number. */
    private lateinit var newNumber: String
    /**
     * The app's own preference file, where a login writes the user id and access token that the
     * tests read.
     */
    private val prefs get() = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /** An account made with e-mail and password; the person logs in on a new number that has no account. */
    private fun openEmailLogin(email: String, number: String) {
        newNumber = number
        backend.addUser("", email, "secret1")
        // login = true takes the log-in branch; since the number has no account, the SMS step
        // leads on to the e-mail form.
        activity = enterPhoneNumber(newNumber, login = true).get()
        enterSmsCode(activity, backend.lastCodeFor(newNumber)!!)
    }

    private fun logIn(email: String, password: String) {
        v<EditText>(R.id.edt_email).setText(email)
        v<EditText>(R.id.edt_password).setText(password)
        // Idles between typing and clicking, so the text changes are handled before the tap.
        idle()
        v<View>(R.id.btn_log_in_email).performClick()
        idle()
    }

    @Test
    fun emailLoginSignsInAndMovesTheAccountToTheNewNumber() {
        openEmailLogin("ann@example.com", "+358405551111")
        logIn("ann@example.com", "secret1")

        val user = backend.userByPhone(newNumber)!!
        assertEquals("ann@example.com", user.email)
        // After login the account holds the new number, and its id is the one the app stored as
        // new_system_user_id.
        assertEquals(user.id, prefs.getString("new_system_user_id", null))
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        openEmailLogin("bob@example.com", "+358405552222")
        logIn("bob@example.com", "secret2")

        assertEquals(activity.getString(R.string.email_password_wrong), v<TextInputLayout>(R.id.email_layout).error.toString())
        // A refused password stores no access token and assigns the new number to no account.
        assertNull(prefs.getString("token_access", null))
        assertNull(backend.userByPhone(newNumber))
    }

    @Test
    fun forgottenPasswordSendsAResetMail() {
        openEmailLogin("cid@example.com", "+358405553333")
        v<EditText>(R.id.edt_email).setText("cid@example.com")
        // Switching to recovery must keep the typed e-mail in the field, as checked next.
        v<View>(R.id.tv_recover_account).performClick()
        idle()
        assertEquals("cid@example.com", v<EditText>(R.id.edt_email).text.toString())
        v<View>(R.id.btn_recover_account).performClick()
        idle()

        // Outbox entries are maps; this one must consist only of the reset request for this
        // address.
        assertTrue(backend.outbox.contains(mapOf("password_reset_to" to "cid@example.com")))
        // The success text is read from the standard message view of the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.reset_password_success), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}

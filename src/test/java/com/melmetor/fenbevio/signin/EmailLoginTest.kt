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
    private val prefs get() = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /** An account made with e-mail and password; the person logs in on a new number that has no account. */
    private fun openEmailLogin() {
        backend.addUser("+358400000001", "ann@example.com", "secret1")
        activity = enterPhoneNumber("+358 40 5556666", login = true).get()
        enterSmsCode(activity, backend.lastCodeFor("+358405556666")!!)
    }

    private fun logIn(email: String, password: String) {
        v<EditText>(R.id.edt_email).setText(email)
        v<EditText>(R.id.edt_password).setText(password)
        idle()
        v<View>(R.id.btn_log_in_email).performClick()
        idle()
    }

    @Test
    fun emailLoginSignsInAndMovesTheAccountToTheNewNumber() {
        openEmailLogin()
        logIn("ann@example.com", "secret1")

        val user = backend.userByPhone("+358405556666")!!
        assertEquals("ann@example.com", user.email)
        assertEquals(user.id, prefs.getString("new_system_user_id", null))
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefused() {
        openEmailLogin()
        logIn("ann@example.com", "secret2")

        assertEquals(activity.getString(R.string.email_password_wrong), v<TextInputLayout>(R.id.email_layout).error.toString())
        assertNull(prefs.getString("token_access", null))
        assertNull(backend.userByPhone("+358405556666"))
    }

    @Test
    fun forgottenPasswordSendsAResetMail() {
        openEmailLogin()
        v<EditText>(R.id.edt_email).setText("ann@example.com")
        v<View>(R.id.tv_recover_account).performClick()
        idle()
        assertEquals("ann@example.com", v<EditText>(R.id.edt_email).text.toString())
        v<View>(R.id.btn_recover_account).performClick()
        idle()

        assertTrue(backend.outbox.contains(mapOf("password_reset_to" to "ann@example.com")))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.reset_password_success), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}

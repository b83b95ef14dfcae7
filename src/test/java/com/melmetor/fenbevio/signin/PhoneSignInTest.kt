/*
 * Tests phone sign-in on AuthenticationActivity. sendNumber opens the screen, picks log-in or new
 * user, types a local number after the prefilled +358, accepts the terms and sends; typeCode then
 * enters the four digits the backend issued. Results are read from the FenbevioAppLog preferences
 * and from the starts drained by started. The starts depend on the account: a user with a car goes
 * only to MapActivity, while a user without car or card, and any new account, also get
 * RegistrationActivity.
 */
package com.melmetor.fenbevio.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign-in with phone number and SMS code from AuthenticationActivity (job 9). */
class PhoneSignInTest : AppTestBase() {

    private lateinit var activity: AuthenticationActivity
    private val prefs get() = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /** Opens the app's sign-in, taps log-in or new-user, types the number (Finland) and sends it. */
    private fun sendNumber(localNumber: String, login: Boolean) {
        activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        idle()
        // Log-in and new user are separate buttons leading to the same number form.
        v<View>(if (login) R.id.btn_log_in else R.id.btn_new_user).performClick()
        idle()
        assertEquals("+358", v<EditText>(R.id.edt_country_code).text.toString())
        v<EditText>(R.id.edt_phone_number).setText(localNumber)
        v<CompoundButton>(R.id.sw_terms_conditions).isChecked = true
        idle()
        v<View>(R.id.btn_send_phone_number).performClick()
        idle()
    }

    private fun typeCode(code: String) {
        listOf(R.id.edt_code1, R.id.edt_code2, R.id.edt_code3, R.id.edt_code4)
            .forEachIndexed { i, id -> v<EditText>(id).setText(code[i].toString()) }
        idle()
    }

    /** The app's own activities started since the test began, first started first. */
    private fun started() = generateSequence { shadowOf(activity).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList().reversed()

    @Test
    fun registeredUserSignsInWithSmsCode() {
        val user = backend.addUser("+358401234567").apply { cars[1] = "ABC-123" }
        // The local number is typed with a leading 0, yet the code is looked up for the number
        // without it, so the app must drop that 0 when joining it to +358.
        sendNumber("0401234567", login = true)
        typeCode(backend.lastCodeFor("+358401234567")!!)

        assertEquals(user.id, prefs.getString("new_system_user_id", null))
        assertEquals(user.legacyId.toString(), prefs.getString("user_id", null))
        // The stored access token is decoded with the app's JWT class, and its user id must match
        // the backend user.
        assertEquals(user.id, com.melmetor.fenbevio.utils.jwt.JWT(prefs.getString("token_access", null)!!).userId)
        // A default of -1 separates a missing flag from 0, which an existing user gets; the
        // new-account test below expects 1.
        assertEquals(0, prefs.getInt("is_new_user", -1))
        assertEquals(listOf(MapActivity::class.java.name), started())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        backend.addUser("+358403334444")
        sendNumber("403334444", login = true)
        val right = backend.lastCodeFor("+358403334444")!!
        // Picks a code that is surely wrong: 1111 if the right code is 0000, otherwise 0000.
        typeCode(if (right == "0000") "1111" else "0000")

        assertEquals("The code is not valid", v<TextView>(R.id.tv_verify_code_text).text.toString())
        assertNull(prefs.getString("token_access", null))
        // Nothing is started, so the screen stays on the code step.
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun registeredUserWithoutCarOrCardIsSentToRegistration() {
        backend.addUser("+358402223333")
        sendNumber("402223333", login = true)
        typeCode(backend.lastCodeFor("+358402223333")!!)

        // A registered user without car or card still reaches the map first, with registration
        // started after it.
        assertEquals(listOf(MapActivity::class.java.name, RegistrationActivity::class.java.name), started())
    }

    @Test
    fun newNumberGetsAnAccountAndRegistrationStarts() {
        sendNumber("401112222", login = false)
        typeCode(backend.lastCodeFor("+358401112222")!!)

        val user = backend.userByPhone("+358401112222")!!
        assertEquals(user.id, prefs.getString("new_system_user_id", null))
        assertEquals(1, prefs.getInt("is_new_user", -1))
        assertEquals(listOf(MapActivity::class.java.name, RegistrationActivity::class.java.name), started())
    }

    @Test
    fun newNumberFromAnInvalidLinkStillStartsRegistration() {
        // Runs the sign-in with a view link to the backend's i/expired path through to destroy, so
        // only what it left in app state can affect the sign-in that follows.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.url}i/expired"))
        Robolectric.buildActivity(AuthenticationActivity::class.java, link).setup().pause().stop().destroy()
        idle()
        sendNumber("401113333", login = false)
        typeCode(backend.lastCodeFor("+358401113333")!!)

        // The invalid link must not stop registration from starting for a new number.
        assertEquals(listOf(MapActivity::class.java.name, RegistrationActivity::class.java.name), started())
    }
}

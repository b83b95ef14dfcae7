/*
 * Adds a phone number to an account that has only an e-mail. signInWithoutPhone logs in through
 * the app's UserRepository from Koin and stores tokens and ids as a normal login does.
 * sendNewNumber opens AddPhoneNumberActivity and submits a local number after the prefilled +358,
 * and typeCode fills the four code fields. A correct code moves the account to the new number and
 * finishes the screen; a wrong code shows an error and leaves no backend user with that number.
 */
package com.melmetor.fenbevio.signin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.addphonenumber.AddPhoneNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.melmetor.fenbevio.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** Add a phone number to the signed-in account, confirmed by SMS code (job 9). */
class AddPhoneNumberTest : AppTestBase() {

    private lateinit var activity: AddPhoneNumberActivity

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * An account from the e-mail days with no phone number, signed in as AuthenticationViewModel stores a
     * login: tokens and ids from the stand-in's answer to the app's own e-mail login call.
     */
    private fun signInWithoutPhone(email: String) {
        backend.addUser("", email, "secret1")
        val users = GlobalContext.get().get<UserRepository>()
        // runBlocking runs the suspend login on the test thread, so the tokens and ids are stored
        // before the activity is built.
        val response = runBlocking { users.loginUserEmail(null, email, "secret1") }
        users.saveAccessToken(response.token.accessToken)
        users.saveRefreshToken(response.token.refreshToken)
        // Each id goes to its own store: the legacy id, the new-system user id and the account id.
        users.storeUserId(response.legacyInfo.id)
        users.storeUserIdV1(response.userInFoAuthentication.id)
        users.storeAccountId(response.userInFoAuthentication.accountId)
    }

    private fun sendNewNumber(email: String, localNumber: String) {
        signInWithoutPhone(email)
        activity = Robolectric.buildActivity(AddPhoneNumberActivity::class.java).setup().get()
        idle()
        // The country code is prefilled, so only the local digits are typed; backend lookups then
        // use +358 joined to those digits.
        assertEquals("+358", v<EditText>(R.id.edt_country_code).text.toString())
        v<EditText>(R.id.edt_phone_number).setText(localNumber)
        v<View>(R.id.btn_send_phone_number).performClick()
        idle()
    }

    private fun typeCode(code: String) {
        listOf(R.id.edt_code1, R.id.edt_code2, R.id.edt_code3, R.id.edt_code4)
            .forEachIndexed { i, id -> v<EditText>(id).setText(code[i].toString()) }
        idle()
    }

    @Test
    fun newNumberIsConfirmedBySmsCodeAndSaved() {
        sendNewNumber("ann@example.com", "409876543")
        typeCode(backend.lastCodeFor("+358409876543")!!)

        assertEquals("ann@example.com", backend.userByPhone("+358409876543")?.email)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongCodeLeavesTheNumberUnchanged() {
        sendNewNumber("bob@example.com", "409875555")
        // Picks a code that is surely wrong: 1111 if the right code is 0000, otherwise 0000.
        typeCode(if (backend.lastCodeFor("+358409875555") == "0000") "1111" else "0000")

        assertEquals("The code is not valid", v<TextView>(R.id.tv_verify_code_text).text.toString())
        assertEquals(null, backend.userByPhone("+358409875555"))
        assertFalse(activity.isFinishing)
    }
}

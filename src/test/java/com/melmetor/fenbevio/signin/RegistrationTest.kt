package com.melmetor.fenbevio.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.CARD_EXPIRY
import com.melmetor.fenbevio.testing.enterPhoneNumber
import com.melmetor.fenbevio.testing.enterSmsCode
import com.melmetor.fenbevio.testing.latestDialogTexts
import com.melmetor.fenbevio.testing.screenView
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.typeCard
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardActivity
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Registration: a licence plate and a payment card after sign-up, and the business user's personal card (job 10). */
class RegistrationTest : AppTestBase() {

    /** Signs a new number up through the app's flow and opens the registration screen that flow started. */
    private fun signUpAndOpenRegistration(phone: String): RegistrationActivity {
        // login = false taps "New user"; the controller stays alive so the intents its activity
        // started can be read afterwards.
        val auth = enterPhoneNumber(phone, login = false)
        enterSmsCode(auth.get(), backend.lastCodeFor(phone)!!)
        // nextStartedActivity hands out the recorded intents one by one and gives null when none
        // are left, which ends the sequence; first() throws if the flow never started
        // RegistrationActivity, and any other intents before it are consumed.
        val intent = generateSequence { shadowOf(auth.get()).nextStartedActivity }
            .first { it.component?.className == RegistrationActivity::class.java.name }
        // The authentication screen is torn down only after its started intents have been read.
        auth.pause().stop().destroy()
        // setup() runs create, start and resume; idle() then lets the screen's first network
        // answers arrive before the test reads it.
        return Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The card step as the payments menu's "Add new card" opens it for a signed-in user. */
    private fun openCardStep(phone: String): RegistrationActivity {
        signIn(phone)
        // The screen is started with these three extras rather than through a sign-up, so this
        // test does not depend on the sign-up flow.
        val intent = Intent(app, RegistrationActivity::class.java).putExtra("registration_id", R.id.paymentRegistrationFragment)
            .putExtra("shown_via", "menu").putExtra("payment_type", "personal")
        return Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Taps the screen's own next button, a second after the screen opened (it ignores taps within a second). */
    private fun Activity.next() {
        // The main looper is paused, so its clock only moves when told; advancing it one second
        // puts the tap past the screen's guard, and without it the click would be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screenView<View>(R.id.btn_next).performClick()
        idle()
    }

    /**
     * Gives null when the navigation controller has no current destination; the cast fails if the
     * container holds something other than a NavHostFragment.
     */
    private fun RegistrationActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_registration) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun newUserAddsALicencePlateAndACard() {
        val phone = "+358405550001"
        val a = signUpAndOpenRegistration(phone)
        a.screenView<EditText>(R.id.edt_license_plate).setText("abc-123")
        a.next()
        assertEquals(R.id.paymentRegistrationFragment, a.destination())
        a.typeCard("4111111111111111")
        a.next()

        val user = backend.userByPhone(phone)!!
        // The plate was typed in lower case and is expected back upper-cased.
        assertEquals(listOf("ABC-123"), user.cars.values.toList())
        assertEquals(listOf("Visa 1111 ${CARD_EXPIRY.take(2)}/20${CARD_EXPIRY.takeLast(2)}"), user.cards.map { "${it.type} ${it.last4} ${it.month}/${it.year}" })
        // The screen reports success to its caller and closes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    @Test
    fun aCardNumberFailingItsCheckDigitCannotBeSent() {
        // This number differs from the Luhn-valid 4111111111111111 only in its check digit, so it
        // fails the Luhn check.
        val a = openCardStep("+358405550002")
        a.typeCard("4111111111111112")
        idle()

        // screenView skips the card form's own btn_next and reads the screen's button.
        assertFalse(a.screenView<View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun aDeclinedCardIsRefused() {
        val phone = "+358405550003"
        val a = openCardStep(phone)
        a.typeCard("4000111111111115")
        a.next()

        // latestDialogTexts is empty once the dialog has closed, and first() then throws, so this
        // also requires the dialog to still be showing.
        assertEquals(a.getString(R.string.payment_card_denied), latestDialogTexts().first())
        // A refused card must leave nothing stored on the account, and the screen stays open for
        // another try.
        assertTrue(backend.userByPhone(phone)!!.cards.isEmpty())
        assertFalse(a.isFinishing)
    }

    @Test
    fun businessUserAddsAPersonalCard() {
        val phone = "+358405550004"
        signIn(phone)
        backend.userByPhone(phone)!!.apply { company = "Acme Oy"; companyCardId = backend.newId() }
        val a = Robolectric.buildActivity(B2bAddCardActivity::class.java).setup().get()
        idle()
        a.typeCard("5555555555554444")
        a.next()
        assertEquals(listOf("MasterCard 4444"), backend.userByPhone(phone)!!.cards.map { "${it.type} ${it.last4}" })

        // fragments[0] is the fragment the navigation host shows now, which must be the success
        // step.
        val shown = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_b2b_add_card) as NavHostFragment).childFragmentManager.fragments[0]
        assertTrue(shown is B2bAddCardSuccessFragment)
        // Tapping the success view closes the flow with RESULT_OK.
        shown.requireView().performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }
}

/*
 * Walks the employer invitation screen: the company step, then the contact step, then a delayed
 * step with a skip button. It reads what was submitted from the backend's outbox, taking the last
 * entry that carries a form and turning its field list into a map from field name to value. The
 * second test checks that an empty company name and an email without a domain are refused, and
 * that nothing is submitted.
 */
package com.melmetor.fenbevio.other

import android.view.View
import android.widget.EditText
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class EmployerInviteTest : AppTestBase() {

    /**
     * The activity is built lazily, on the first click or type.
     */
    private val activity by lazy { Robolectric.buildActivity(EmployerInviteActivity::class.java).setup().get() }

    private fun click(id: Int) { activity.findViewById<View>(id)!!.performClick(); idle() }
    /**
     * setText is applied directly, without idling, so the typed value is in place before the next
     * click reads it.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /**
     * Returns null when no form was ever sent; otherwise the fields of the last form, for example
     * the entry with name "company" becomes the key "company".
     */
    @Suppress("UNCHECKED_CAST")
    private fun formFields(): Map<String, Any?>? = backend.outbox.lastOrNull { it["form"] != null }
        ?.let { (it["fields"] as List<Map<String, Any?>>).associate { f -> f["name"] as String to f["value"] } }

    @Test
    fun invitingTheEmployerSubmitsTheFormAndThanks() {
        idle()
        click(R.id.btn_invite_employer)
        type(R.id.edt_company, "Acme Ltd")
        click(R.id.btn_next)
        type(R.id.edt_name, "Anna Kovacs")
        type(R.id.edt_email, "anna@acme.example")
        type(R.id.edt_phone_number, "+36201234567")
        click(R.id.btn_next)
        // The main looper clock is moved forward three seconds so posted delayed steps run before
        // the skip button is needed.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); idle()
        click(R.id.btn_skip)

        val fields = formFields()
        assertEquals("Acme Ltd", fields?.get("company"))
        assertEquals("Anna Kovacs", fields?.get("full_name"))
        assertEquals("anna@acme.example", fields?.get("email"))
        assertEquals("+36201234567", fields?.get("phone"))
        assertNotNull(activity.findViewById<View>(R.id.btn_ok))
    }

    @Test
    fun emptyCompanyOrBadEmailIsRefused() {
        idle()
        click(R.id.btn_invite_employer)
        // Next with an empty company must show the company error and stay on the first step.
        click(R.id.btn_next)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_company_name_error)!!.visibility)
        type(R.id.edt_company, "Acme Ltd")
        click(R.id.btn_next)
        type(R.id.edt_name, "Anna Kovacs")
        // This email has no domain part after the host, so the next step must refuse it.
        type(R.id.edt_email, "anna@acme")
        click(R.id.btn_next)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_email_error)!!.visibility)
        // The skip button never appears and no form reaches the backend after a refused email.
        assertTrue(activity.findViewById<View>(R.id.btn_skip) == null)
        assertTrue(formFields() == null)
    }
}

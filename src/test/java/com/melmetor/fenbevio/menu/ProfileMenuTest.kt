package com.melmetor.fenbevio.menu

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.latestDialogTexts
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.viewWithText
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.v2.ui.menu.profile.ProfileMenuV2Activity
import com.melmetor.fenbevio.v2.ui.terms.LegalsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ProfileMenuTest : AppTestBase() {

    private fun openProfile(): ProfileMenuV2Activity =
        Robolectric.buildActivity(ProfileMenuV2Activity::class.java).setup().get().also { idle() }

    private fun ProfileMenuV2Activity.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()
    private fun ProfileMenuV2Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun ProfileMenuV2Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun showsThePhoneAndSavesTheName() {
        signIn("+36201240001")
        val a = openProfile()
        assertEquals("+36201240001", a.text(R.id.tv_phone))
        assertEquals(a.getString(R.string.tv_full_name), a.text(R.id.tv_full_name))
        a.tap(R.id.full_name_layout)
        idle()
        a.type(R.id.edt_name, "Anna Kovacs")
        a.tap(R.id.btn_save_name)
        idle()
        val user = backend.userByPhone("+36201240001")!!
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
        assertEquals("anna@example.com", a.text(R.id.tv_pending_email))
        a.tap(R.id.btn_confirm_email)
        idle()
        assertEquals("anna@example.com", backend.userByPhone("+36201240002")!!.email)
        assertEquals("anna@example.com", a.text(R.id.tv_email))
    }

    @Test
    fun anEmailOfAnotherAccountIsRefused() {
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
        assertEquals(listOf(a.getString(R.string.email_exist_already), a.getString(R.string.ok)), latestDialogTexts().map { it.trim() })
        assertEquals("", backend.userByPhone("+36201240003")!!.email)
    }

    @Test
    fun switchesAreStoredWhenTheScreenIsLeft() {
        signIn("+36201240004")
        val a = openProfile()
        a.tap(R.id.manage_notification_layout)
        idle()
        a.tap(R.id.tv_every_half_hour_notification)
        a.tap(R.id.tv_parking_ends_notification)
        a.tap(R.id.btn_back)
        idle()
        val prefs = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        assertEquals(true, prefs.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false))
        assertEquals(false, prefs.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true))
    }

    @Test
    fun logsOutAfterConfirming() {
        signIn("+36201240006")
        val a = openProfile()
        a.tap(R.id.btn_log_out)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        idle()
        val prefs = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        assertNull(prefs.getString("token_access", null))
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}

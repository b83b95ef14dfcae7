package com.melmetor.fenbevio.menu

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.rowWithText
import com.melmetor.fenbevio.testing.shownTexts
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.viewWithText
import com.melmetor.fenbevio.testing.withCard
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesMenuActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class VehiclesMenuTest : AppTestBase() {
    @Test
    fun listsTheCarsAndRemovesOne() {
        val phone = "+36201230001"
        signIn(phone)
        val user = backend.userByPhone(phone)!!.apply { cars[1] = "ABC123"; cars[2] = "XYZ789" }
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("ABC123", "XYZ789", "Add vehicle"), a.shownTexts())
        val row = a.rowWithText("ABC123")
        row.findViewById<View>(R.id.btn_more)!!.performClick()
        row.findViewById<View>(R.id.btn_delete_payment)!!.performClick()
        idle()
        assertEquals(listOf("XYZ789"), user.cars.values.toList())
        assertEquals(listOf("XYZ789", "Add vehicle"), a.shownTexts())
    }

    @Test
    fun addsACarThroughTheRegistrationScreen() {
        val phone = "+36201230002"
        signIn(phone)
        val user = backend.userByPhone(phone)!!.withCard()
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle()
        a.rowWithText("Add vehicle").performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, intent.component?.className)
        val reg = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        idle()
        reg.findViewById<android.widget.EditText>(R.id.edt_license_plate)!!.setText("KLM456")
        reg.findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
        assertEquals(listOf("KLM456"), user.cars.values.toList())
        assertEquals(true, reg.isFinishing)
        assertEquals(listOf("KLM456", "Add vehicle"), a.shownTexts())
    }

    @Test
    fun aPlateAlreadyOnTheAccountIsRefused() {
        val phone = "+36201230003"
        signIn(phone)
        val user = backend.userByPhone(phone)!!.withCard().apply { cars[1] = "ABC123" }
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle()
        a.rowWithText("Add vehicle").performClick()
        val reg = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        idle()
        reg.findViewById<android.widget.EditText>(R.id.edt_license_plate)!!.setText("ABC123")
        reg.findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
        assertEquals("ABC123 is already on your account", reg.findViewById<TextInputLayout>(R.id.edt_license_plate_layout)!!.error)
        assertEquals(false, reg.isFinishing)
        assertEquals(listOf("ABC123"), user.cars.values.toList())
    }
}

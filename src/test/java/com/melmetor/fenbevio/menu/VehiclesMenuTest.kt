package com.melmetor.fenbevio.menu

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.latestDialogTexts
import com.melmetor.fenbevio.testing.rowWithText
import com.melmetor.fenbevio.testing.shownTexts
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.viewWithText
import com.melmetor.fenbevio.testing.withCard
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesMenuActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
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

    @Test
    fun aParkedCarIsNotRemoved() {
        val phone = "+36201230004"
        signIn(phone)
        val user = backend.userByPhone(phone)!!.withCard().apply { cars[1] = "ABC123"; whitelist += "ABC123" }
        backend.cameraEntry("ABC123", "104")
        // The parking data the map loads at start, which tells which car is parked.
        runBlocking { GlobalContext.get().get<ParkingRepository>().getParkingData(null) }
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle()
        val row = a.rowWithText("ABC123")
        row.findViewById<View>(R.id.btn_more)!!.performClick()
        row.findViewById<View>(R.id.btn_delete_payment)!!.performClick()
        idle()
        assertEquals(listOf(a.getString(R.string.cannot_remove_car), a.getString(R.string.ok)), latestDialogTexts())
        assertEquals(listOf("ABC123"), user.cars.values.toList())
    }

    @Test
    fun ordersStickersToThePostalAddress() {
        val phone = "+36201230005"
        signIn(phone)
        val user = backend.userByPhone(phone)!!.withCard()
        val intent = Intent(app, VehiclesMenuActivity::class.java).putExtra("shown_via", "park_here")
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java, intent).setup().get()
        idle()
        a.findViewById<NumberPicker>(R.id.picker_order_sticker)!!.value = 2
        a.findViewById<View>(R.id.btn_order_sticker)!!.performClick()
        idle()
        a.findViewById<EditText>(R.id.edt_full_name)!!.setText("Anna Kovacs")
        a.findViewById<EditText>(R.id.edt_street_address)!!.setText("Fo utca 1")
        a.findViewById<EditText>(R.id.edt_postal_code)!!.setText("1011")
        a.findViewById<EditText>(R.id.edt_city)!!.setText("Budapest")
        a.findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
        assertEquals(2, backend.outbox.single { it["stickers"] != null }["stickers"])
        assertEquals(listOf("Anna", "Kovacs", "Fo utca 1", "1011", "Budapest"), listOf(user.firstName, user.lastName, user.address, user.postCode, user.city))
    }
}

/*
 * Tests the vehicles menu: listing and deleting plates, adding one through RegistrationActivity,
 * and ordering stickers for an Italian account. Plates live in the user's cars map, keyed 1, 2 and
 * so on. The sticker helpers run in order: openItalianVehicles, then orderStickers, then
 * sendAddress. orderStickers taps the same btn_order_sticker id on the list and on the quantity
 * screen, then waits a second. sendAddress fills in the address and submits it. Outcomes are read
 * from the user record, backend.outbox and the views still shown.
 */
package com.melmetor.fenbevio.menu

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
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
import java.time.Duration

class VehiclesMenuTest : AppTestBase() {
    @Test
    fun listsTheCarsAndRemovesOne() {
        val phone = "+36201230001"
        signIn(phone)
        // Plates are put straight into the user's cars before the screen is built.
        val user = backend.userByPhone(phone)!!.apply { cars[1] = "ABC123"; cars[2] = "XYZ789" }
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle()
        // Rows show in key order, with the add row last.
        assertEquals(listOf("ABC123", "XYZ789", "Add vehicle"), a.shownTexts())
        val row = a.rowWithText("ABC123")
        // btn_more opens the row's options, and btn_delete_payment then removes that plate.
        row.findViewById<View>(R.id.btn_more)!!.performClick()
        row.findViewById<View>(R.id.btn_delete_payment)!!.performClick()
        idle()
        // The deletion reaches the backend, so only the other plate remains.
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
        // The tap only starts RegistrationActivity; the test builds it from that intent and drives
        // it by hand.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, intent.component?.className)
        val reg = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        idle()
        reg.findViewById<android.widget.EditText>(R.id.edt_license_plate)!!.setText("KLM456")
        reg.findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
        assertEquals(listOf("KLM456"), user.cars.values.toList())
        // A saved plate finishes the registration screen, and the menu, still open, lists it.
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
        // A duplicate plate keeps the screen open with an error, and the cars stay as they were.
        assertEquals("ABC123 is already on your account", reg.findViewById<TextInputLayout>(R.id.edt_license_plate_layout)!!.error)
        assertEquals(false, reg.isFinishing)
        assertEquals(listOf("ABC123"), user.cars.values.toList())
    }

    /** An Italian account (stickers are sold only in Italy) on the vehicles menu. */
    private fun openItalianVehicles(phone: String): Pair<BackendStandIn.User, VehiclesMenuActivity> {
        signIn(phone)
        val user = backend.userByPhone(phone)!!.apply { countryCode = "IT"; cars[1] = "ABC123" }
        return user to Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get().also { idle() }
    }

    /** "Order sticker" on the list, the quantity picked, then the order screen's button: the postal address screen. */
    private fun VehiclesMenuActivity.orderStickers(quantity: Int) {
        // The first tap, on the list, opens the quantity picker; the idle lets it appear before
        // its value is set.
        findViewById<View>(R.id.btn_order_sticker)!!.performClick()
        idle()
        findViewById<NumberPicker>(R.id.picker_order_sticker)!!.value = quantity
        findViewById<View>(R.id.btn_order_sticker)!!.performClick()
        idle()
        // a person takes a moment before typing: the screen's delayed focus on the name field has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The postal address typed in and sent with the order's "next" button. */
    private fun VehiclesMenuActivity.sendAddress(fullName: String = "Anna Rossi") {
        findViewById<EditText>(R.id.edt_full_name)!!.setText(fullName)
        findViewById<EditText>(R.id.edt_street_address)!!.setText("Via Roma 1")
        findViewById<EditText>(R.id.edt_postal_code)!!.setText("00100")
        findViewById<EditText>(R.id.edt_city)!!.setText("Roma")
        findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
    }

    @Test
    fun ordersStickersToThePostalAddress() {
        val (user, a) = openItalianVehicles("+36201230004")
        a.orderStickers(2)
        a.sendAddress()
        // single fails unless exactly one outbox entry has a "stickers" key for this user, and its
        // count must equal the picked 2.
        assertEquals(2, backend.outbox.single { "stickers" in it && it["user"] == user.legacyId }["stickers"])
        // The full name is split into first and last name and stored with the address.
        assertEquals(listOf("Anna", "Rossi", "Via Roma 1", "00100", "Roma"), listOf(user.firstName, user.lastName, user.address, user.postCode, user.city))
        // The name field is gone, so the address screen has closed.
        assertEquals(null, a.findViewById<View>(R.id.edt_full_name))
    }

    @Test
    fun aOneWordNameIsSavedAsTheFirstName() {
        val (user, a) = openItalianVehicles("+36201230006")
        a.orderStickers(1)
        a.sendAddress("Anna")
        // With no space in it, the whole name becomes the first name and the last name stays
        // empty.
        assertEquals(listOf("Anna", ""), listOf(user.firstName, user.lastName))
        assertEquals(null, a.findViewById<View>(R.id.edt_full_name))
    }

    @Test
    fun aSecondOrderAsksForTheAddressAgain() {
        val (_, a) = openItalianVehicles("+36201230005")
        a.orderStickers(1)
        a.sendAddress()
        // One tap starts the second order; the one-second wait lets the name field take focus.
        a.findViewById<View>(R.id.btn_order_sticker)!!.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the first order's answer does not close the new address screen
        assertEquals(true, a.findViewById<View>(R.id.edt_full_name)?.isShown)
    }
}

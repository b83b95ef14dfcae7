/*
 * Robolectric tests that drive PermitActivity against the test backend from AppTestBase. Each case
 * signs a phone number in and has the backend offer permit "501", then clicks through the screen
 * and checks the subscription record the backend holds. The helpers share the activity field, so
 * the screen must be built before click is used. One case calls PermitViewModel directly, and the
 * last reaches the screen from the map by mirroring backend realtime writes into FirebaseDatabase.
 */
package com.melmetor.fenbevio.other

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.typeCard
import com.melmetor.fenbevio.testing.viewsOf
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.pendingpermit.PermitActivity
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A provider offers a permit; it opens from the map, and the person accepts it (paying with a new card) or rejects it. */
class PendingPermitTest : AppTestBase() {

    /**
     * Assigned by openPendingPermit or by the map test, and read by click; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Returns the offered subscription's id. The intent carries the backend's hash for this phone
     * under "user_hash", and the !! fails if no user has that phone.
     */
    private fun openPendingPermit(phone: String): Int {
        signIn(phone)
        val offer = backend.offerPermit(phone, "501")
        val intent = Intent(app, PermitActivity::class.java).putExtra("user_hash", backend.userByPhone(phone)!!.hash)
        activity = Robolectric.buildActivity(PermitActivity::class.java, intent).setup().get()
        idle()
        return offer
    }

    /**
     * Idling after each click lets posted work and backend replies finish before the next step or
     * assertion.
     */
    private fun click(id: Int) { activity.findViewById<View>(id)!!.performClick(); idle() }

    /**
     * Yields null when no subscription has this id, which the reject test reads as removed.
     */
    private fun status(id: Int) = backend.subscriptions.find { it.id == id }?.status

    @Test
    fun acceptingThePendingPermitActivatesIt() {
        val offer = openPendingPermit("+36201120001")
        assertEquals("Belváros resident permit", activity.findViewById<TextView>(R.id.tv_permit_name_value)!!.text.toString())
        assertEquals("Belváros A", activity.findViewById<TextView>(R.id.tv_zone_name_value)!!.text.toString())
        activity.findViewById<CompoundButton>(R.id.sw_accept_permit_terms)!!.isChecked = true
        click(R.id.btn_next)
        click(R.id.btn_choose_payment_card)
        assertEquals("active", status(offer))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rejectingThePendingPermitRemovesItAndReturnsToTheMap() {
        val offer = openPendingPermit("+36201120002")
        click(R.id.btn_close)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(null, status(offer))
        // Takes the next intent from Robolectric's queue of started activities.
        assertEquals(MapActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun withNoPendingPermitRejectAndBuySendNothing() {
        signIn("+36201120004")
        // The view model comes from the Koin container, so its calls run with no screen attached.
        val viewModel = GlobalContext.get().get<PermitViewModel>()
        viewModel.getPendingPermit(backend.userByPhone("+36201120004")!!.hash)
        idle()
        // This user has no offer, so the list is empty; reject and buy must then leave ldException
        // null.
        assertEquals(emptyList<Any>(), viewModel.ldPendingPermitList.value)
        viewModel.rejectPendingPermit()
        viewModel.confirmBuyPermit()
        idle()
        assertEquals(null, viewModel.ldException.value)
    }

    @Test
    fun aPendingPermitOpensFromTheMapAndANewCardPaysIt() {
        val phone = "+36201120003"
        backend.addUser(phone)
        signIn(phone)
        // Clears the test database, then copies every backend realtime write into it so the map's
        // listeners see the offer.
        FirebaseDatabase.getInstance().resetForTest()
        backend.onRealtimeChange = { path, value -> FirebaseDatabase.getInstance().getReference(path).setValue(value) }
        val offer = backend.offerPermit(phone, "501")
        app.deviceAt()
        startMap()
        idle(60)
        // Drains the started-activity queue until it returns null and keeps the last
        // PermitActivity intent; last throws if there is none.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == PermitActivity::class.java.name }
        activity = Robolectric.buildActivity(PermitActivity::class.java, opened).setup().get()
        idle()
        activity.findViewById<CompoundButton>(R.id.sw_accept_permit_terms)!!.isChecked = true
        click(R.id.btn_next)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_payment_method)!!
        assertEquals(listOf("Add personal card", "Add business card", "Add company invoicing"), rows.visibleTexts())
        rows.getChildAt(0).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's single PaymentCardLayout (single throws on zero or several) must show an
        // enabled Next after the number is typed.
        dialog.typeCard("5555555555554444")
        val next = dialog.viewsOf<PaymentCardLayout>().single().findViewById<View>(R.id.btn_next)!!
        assertTrue(next.isShown && next.isEnabled)
        next.performClick()
        idle()
        // Compares the last saved card's type with its last four digits; the typed number ends in
        // 4444.
        assertEquals("MasterCard 4444", backend.userByPhone(phone)!!.cards.last().let { "${it.type} ${it.last4}" })
        click(R.id.btn_choose_payment_card)
        assertEquals("active personal", backend.subscriptions.find { it.id == offer }!!.let { "${it.status} ${it.paymentType}" })
    }
}

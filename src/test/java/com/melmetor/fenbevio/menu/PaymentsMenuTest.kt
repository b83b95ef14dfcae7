/*
 * Exercises the payments menu and the pending-bill screen against bills, cards and subscriptions
 * held by the backend object. userWithBill signs in and adds one failed-charge bill; openTab opens
 * the menu and selects a tab; payNow opens the bill's dialog and presses pay now. Results are read
 * from the next started activity, the navigation destination and the bill's paid flag.
 */
package com.melmetor.fenbevio.menu

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.rowWithText
import com.melmetor.fenbevio.testing.screenView
import com.melmetor.fenbevio.testing.shownTexts
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.typeCard
import com.melmetor.fenbevio.testing.withCard
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuActivity
import com.melmetor.fenbevio.ui.pendingbills.PayBillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each test uses its own phone number, so users and bills do not mix between tests.
 */
class PaymentsMenuTest : AppTestBase() {

    /** A signed-in user with a card and one parking bill of 12.50 EUR the stand-in could not charge. */
    private fun userWithBill(phone: String): BackendStandIn.Bill {
        signIn(phone)
        val user = backend.userByPhone(phone)!!.withCard()
        // The bill is charged to the user's first card and appended to backend.bills.
        return BackendStandIn.Bill(backend.newId(), user, null, 12.5, "EUR", user.cards[0].id).also { backend.bills += it }
    }

    private fun openTab(position: Int): PaymentMenuActivity {
        val a = Robolectric.buildActivity(PaymentMenuActivity::class.java).setup().get()
        idle()
        // Tab 0 lists payment methods, 1 invoices and 2 subscriptions, as the listing test shows.
        a.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.select()
        idle()
        return a
    }

    private fun PaymentMenuActivity.payNow(bill: BackendStandIn.Bill) {
        // The row text is built from the bill id: bill 42 gives "#42 - Charge failed".
        rowWithText("#${bill.id} - Charge failed").performClick()
        idle()
        // The pay option is in the dialog the row opened, taken as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_pay_now)!!.performClick()
        idle()
    }

    @Test
    fun listsThePaymentMethodsInvoicesAndSubscriptions() {
        val bill = userWithBill("+36201250001")
        backend.subscriptions += BackendStandIn.Subscription(backend.newId(), bill.user, backend.permits[0], "active")
        val a = openTab(0)
        // After the first three shown texts, the methods tab lists the card and two add actions,
        // in this order.
        assertEquals(listOf("Visa *1111", "Add new card", "Add company invoicing"), a.shownTexts().drop(3))
        a.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select(); idle()
        // The amount uses a comma decimal: 12.5 is shown as 12,50 €.
        assertTrue(a.shownTexts().containsAll(listOf("#${bill.id} - Charge failed", "12,50 €", "No more invoices")))
        a.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select(); idle()
        // The active subscription shows its price and the name of the first permit.
        assertEquals(listOf("30,00 EUR", "Belváros A"), a.shownTexts().drop(3))
    }

    @Test
    fun payingAnUnpaidBillIsRefusedAndAsksForACard() {
        val bill = userWithBill("+36201250002")
        val a = openTab(1)
        a.payNow(bill)
        // A bill the backend has not marked paid leads to PayBillActivity with skip_intro set, and
        // the bill stays unpaid.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PayBillActivity::class.java.name, next.component?.className)
        assertEquals(true, next.getBooleanExtra("skip_intro", false))
        assertEquals(false, bill.paid)
    }

    @Test
    fun aBillThePaymentTookIsShownAsPaid() {
        val bill = userWithBill("+36201250003")
        val a = openTab(1)
        // The backend marks the bill paid before the pay action, so the menu moves to the
        // paid-invoice destination.
        backend.markPaid(bill.id)
        a.payNow(bill)
        val nav = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_payment_menu) as NavHostFragment
        assertEquals(R.id.successfulPaidInvoiceFragment, nav.navController.currentDestination?.id)
    }

    @Test
    fun aNewCardForAnUnpaidBillIsSavedButPaysNothingByItself() {
        val bill = userWithBill("+36201250005")
        val menu = openTab(1)
        menu.payNow(bill)
        // The menu's started intent is reused, so PayBillActivity gets the same extras.
        val a = Robolectric.buildActivity(PayBillActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        idle()
        a.typeCard("5555555555554444")
        idle()
        a.screenView<View>(R.id.btn_next).performClick()
        idle()
        // The new card is appended after the existing one, its last four digits taken from the
        // typed number.
        assertEquals(listOf("Visa 1111", "MasterCard 4444"), bill.user.cards.map { "${it.type} ${it.last4}" })
        val nav = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_pay_bill) as NavHostFragment
        // Saving the card ends on the thank-you destination.
        assertEquals(R.id.pendingBillThankYou, nav.navController.currentDestination?.id)
        assertEquals(false, bill.paid)
    }

    @Test
    fun afterRotationJoiningACompanyStillClosesThePayments() {
        userWithBill("+36201250006")
        val screen = Robolectric.buildActivity(PaymentMenuActivity::class.java).setup()
        idle()
        // The menu is recreated before the company-invoicing row is used, so the result goes to
        // the new instance.
        screen.recreate()
        idle()
        val a = screen.get()
        a.rowWithText("Add company invoicing").performClick()
        idle()
        // An OK result for the started company screen makes the menu finish.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun thePendingBillScreenShowsWhatIsOwed() {
        userWithBill("+36201250004")
        val a = Robolectric.buildActivity(PayBillActivity::class.java).setup().get()
        idle()
        val text = a.findViewById<TextView>(R.id.tv_pending_description)!!.text.toString()
        // Opened with no extras, the description is the personal payment-failed string resource.
        assertEquals(a.getString(R.string.personal_payment_failed_message), text)
    }
}

/*
 * Checks ReceiptActivity after a parking that endedParking creates by calling the backend's
 * parking API as the signed-in user. Classic views are reached through v; the Compose rating and
 * help sheet is reached through its semantics tree. nodes, says and tapSheet find and click
 * Compose elements without a Compose test rule, and time advances the main looper in steps so
 * delayed work runs. closeReceipt taps close twice because the first close opens the rating sheet.
 * started drains recorded starts in start order, so tests can check that MapActivity comes next.
 */
package com.melmetor.fenbevio.receipt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.callAsSignedIn
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.rowWithText
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.receipt.AddCommentActivity
import com.melmetor.fenbevio.ui.receipt.ReceiptActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The receipt after a parking: price, comment, rating, the help offered after a low rating, the tip and the promo share (job 12). */
class ReceiptTest : AppTestBase() {

    private lateinit var activity: ReceiptActivity

    /**
     * A non-null lookup on the current receipt activity; an id missing from the layout fails at
     * once with a NullPointerException.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /** A signed-in driver with a card who parked in zone 101 and stopped; the stand-in's own API is called with the app's token. */
    private fun endedParking(phone: String, zone: String = "101"): BackendStandIn.Parking {
        signIn(phone)
        // The card is attached after signIn to the backend user found by phone, so the parking
        // started below has a payment method.
        backend.userByPhone(phone)!!.cards += BackendStandIn.Card(1, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        // Starts a one-hour parking (3,600,000 ms) for plate ABC123 in the given zone and reads
        // the new parking's id from the response's parking object.
        val started = JSONObject(callAsSignedIn("POST", "parkings", """{"zone_id":"$zone","car_num":"ABC123","duration_ms":3600000}"""))
        val id = started.getJSONObject("parking").getInt("id")
        // Checkout ends the parking, so a bill exists for this phone before the receipt opens.
        callAsSignedIn("PUT", "parkings/$id/driver/checkout", "{}")
        // Returns the backend's own Parking object, so tests see the comment and tip fields change
        // after the app sends them.
        return backend.parkings.single { it.id == id }
    }

    private fun openReceipt() {
        // Built with no intent; the zone and price the tests assert come from the backend for the
        // signed-in user.
        activity = Robolectric.buildActivity(ReceiptActivity::class.java).setup().get()
        idle()
    }

    /**
     * Moves the main looper's clock forward by ms three times, idling after each step, so delayed
     * work and anything it posts both run; time(400) covers 1200 ms in total.
     */
    private fun time(ms: Long) = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); idle(2) }

    /**
     * Walks content, then its first child, then that child's second child, which must be the
     * ComposeView, then the Compose root, and lists every semantics node unmerged (false). Any
     * change to that view order breaks the casts.
     */
    private fun nodes(): List<SemanticsNode> =
        // the activity's own sheet (the receipt fragment's layout holds a second, empty view of that id)
        (((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1) as ComposeView)
            .getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(false)

    /**
     * A node matches when its content description contains s, or when one of its texts equals s
     * exactly; a node with neither property counts as empty and never matches.
     */
    private fun SemanticsNode.says(s: String) =
        config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().contains(s) ||
            config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == s }

    /** Taps the sheet on the element showing this description or text: the clickable holding it, else the one under it. */
    private fun tapSheet(s: String) {
        val all = nodes()
        val shown = all.first { it.says(s) }
        val center = shown.boundsInRoot.center
        // Prefers the nearest node with OnClick, walking up from the matched node itself. Failing
        // that, it takes the smallest clickable node whose bounds contain the match's centre, e.g.
        // a 40×40 icon wins over a 400×200 card.
        val target = generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(center) }
                .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }!!
        // Invokes the click action directly instead of dispatching a touch, then lets 1200 ms of
        // looper time pass.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        time(400)
    }

    /** Closes the receipt of a first parking: the rating sheet comes up first, the second tap closes. */
    private fun closeReceipt() {
        v<View>(R.id.btn_close_receipt).performClick()
        time(400)
        v<View>(R.id.btn_close_receipt).performClick()
        idle()
    }

    /**
     * Robolectric hands back recorded starts newest first; reversing puts them in start order.
     * Each call empties what it returns, so a later call sees only newer starts.
     */
    private fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()

    @Test
    fun receiptShowsTheParkingAndSavesTheComment() {
        val parking = endedParking("+358407770001")
        openReceipt()
        assertEquals("Belváros A", v<TextView>(R.id.tv_receipt_parking_zone).text.toString())
        val bill = backend.billsOf("+358407770001").single()
        // Both sides are compared with a dot and two decimals, using Locale.ROOT for the bill,
        // e.g. a shown "3,50 €" becomes "3.50 €" and must contain "3.50".
        assertTrue(v<TextView>(R.id.tv_receipt_final_price).text.toString().replace(',', '.').contains("%.2f".format(java.util.Locale.ROOT, bill.amount)))

        v<View>(R.id.add_parking_note_layout).performClick()
        // The note editor is started for a result. Its intent is reused both to build
        // AddCommentActivity and to route the result back.
        val editorIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddCommentActivity::class.java.name, editorIntent.component?.className)
        val editor = Robolectric.buildActivity(AddCommentActivity::class.java, editorIntent).setup().get()
        idle()
        // Sends the IME action the field is configured with, as the keyboard's action key would;
        // the editor must then have set RESULT_OK.
        editor.findViewById<EditText>(R.id.edt_add_comment)!!.apply { setText("Level 2, near the lift"); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Robolectric does not pass results between activities, so the editor's result intent is
        // handed to the receipt by hand.
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        idle()
        assertEquals("Level 2, near the lift", v<TextView>(R.id.add_parking_note_layout).text.toString())

        started()   // (the sign-in's starts)
        v<View>(R.id.btn_close_receipt).performClick()   // first parking: the rating sheet comes up first
        time(400)
        v<View>(R.id.btn_close_receipt).performClick()
        idle()

        // The saved comment is checked on the backend's parking object after the receipt has
        // closed.
        assertEquals("Level 2, near the lift", parking.comment)
        assertTrue(started().any { it.component?.className == MapActivity::class.java.name })
    }

    @Test
    fun lowRatingOffersHelpByEmail() {
        endedParking("+358407770002")
        openReceipt()
        v<View>(R.id.btn_close_receipt).performClick()
        time(400)
        // Rating choices are matched by content description. Tapping rate2 must bring up the
        // negative sheet, which is recognised by its title string.
        tapSheet("rate2")
        assertTrue(nodes().any { it.says(activity.getString(R.string.rate_fenbevio_negative_title)) })

        // The help option is found by its exact text; tapping it starts a chooser.
        tapSheet(activity.getString(R.string.rate_fenbevio_negative_email))

        val chooser = started().single { it.action == Intent.ACTION_CHOOSER }
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The data holds only the mailto: scheme with no address; the recipient is carried in
        // EXTRA_EMAIL instead.
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("feedback@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aTipIsGivenAfterTheReceiptWhereTheZoneTakesTips() {
        val parking = endedParking("+358407770003", zone = "102")
        // The bill amount before tipping; after the tip it must have grown by exactly the tip,
        // e.g. 3.50 becomes 5.50.
        val before = backend.billsOf("+358407770003").single().amount
        openReceipt()
        closeReceipt()
        started()   // (the sign-in's starts)

        // Tip rows are found by their shown price; they appear after the receipt is closed for a
        // parking in zone 102.
        activity.rowWithText("2,00 €").performClick()
        idle()
        assertEquals("Pay 2,00 € tip", v<TextView>(R.id.btn_tips_submit).text.toString())
        v<View>(R.id.btn_tips_submit).performClick()
        idle()

        assertEquals(2.0, parking.tip, 0.001)
        // Amounts are doubles, so they are compared within 0.001.
        assertEquals(before + 2.0, backend.billsOf("+358407770003").single().amount, 0.001)
        assertTrue(started().any { it.component?.className == MapActivity::class.java.name })
    }

    @Test
    fun tappingTheChosenTipAgainSkipsIt() {
        val parking = endedParking("+358407770005", zone = "102")
        openReceipt()
        closeReceipt()
        started()   // (the sign-in's starts)

        activity.rowWithText("5,00 €").performClick()
        idle()
        // Tapping the chosen amount a second time deselects it. The submit button then shows the
        // skip label and the tip stays 0.
        activity.rowWithText("5,00 €").performClick()
        idle()
        assertEquals(activity.getString(R.string.tip_skip), v<TextView>(R.id.btn_tips_submit).text.toString())
        v<View>(R.id.btn_tips_submit).performClick()
        idle()

        assertEquals(0.0, parking.tip, 0.001)
        assertTrue(started().any { it.component?.className == MapActivity::class.java.name })
    }

    @Test
    fun aPromoOfferedAfterTheReceiptIsShared() {
        // backend.promoActions is shared across tests, so it is cleared in finally even when an
        // assertion fails.
        backend.promoActions += mapOf("action" to "show_receipt", "action_id" to 3)
        try {
            endedParking("+358407770004")
            app.deviceAt()
            startMap()       // the app's start loads the promo actions the receipt offers
            settle()
            openReceipt()
            closeReceipt()

            // A fresh user shows zero friends joined with their code.
            assertEquals("0 friend(s) joined with your code", v<TextView>(R.id.tv_value_prop_title).text.toString())
            v<View>(R.id.btn_value_prop_share).performClick()
            val chooser = started().single { it.action == Intent.ACTION_CHOOSER }
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The shared text must contain the user's share code as the backend holds it.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(backend.userByPhone("+358407770004")!!.shareCode))

            v<View>(R.id.btn_close).performClick()
            idle()
            assertTrue(started().any { it.component?.className == MapActivity::class.java.name })
        } finally {
            backend.promoActions.clear()
        }
    }
}

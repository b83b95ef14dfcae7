/*
 * Opens the parking history of a new user with ended parkings. The test selects a receipt and
 * e-mails it, adds a comment through AddCommentActivity, and checks the refusals for a missing
 * selection or a malformed address. Results are checked at the backend's outbox and parking list
 * and on the screen. The file-level helpers find views or throw, and walk a RecyclerView row by
 * row at phone size.
 */
package com.melmetor.fenbevio.menu

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.callAsSignedIn
import com.melmetor.fenbevio.testing.parkAndStop
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryActivity
import com.melmetor.fenbevio.ui.receipt.AddCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 15: the parking history lists the user's ended parkings, e-mails the selected receipts and saves a comment. */
class HistoryTest : AppTestBase() {

    /**
     * A fresh number for each test instance; the first is "+36 30 2220001".
     */
    private val phone = "+36 30 222%04d".format(++signedInUsers) // one new user per test

    /**
     * Signs in, parks and stops once per plate, and opens the history. The parking ids come back
     * in plate order.
     */
    private fun openHistory(vararg plates: String): Pair<List<Int>, Activity> {
        signIn(phone)
        val ids = plates.map { parkAndStop(phone, it) }
        val a = Robolectric.buildActivity(ParkingHistoryActivity::class.java).setup().get()
        idle()
        return ids to a
    }

    /** The list's row showing this plate (rows: a separator, the parkings newest first, a footer). */
    private fun row(a: Activity, plate: String): View {
        // The sequence is lazy, so rows are bound only until the plate is found. The row returned
        // is the one still bound.
        return a.v<RecyclerView>(R.id.rv_parking_history).rows()
            .first { it.findViewById<TextView>(R.id.regnum)?.text?.toString() == plate }
    }

    @Test
    fun selectedReceiptIsEmailedAndCommentSaved() {
        val (ids, a) = openHistory("ABC123", "XYZ789")

        // Tapping a row selects its receipt; the send button then opens the e-mail field.
        row(a, "XYZ789").performClick()
        a.v<View>(R.id.btn_parking_history_send_email).performClick()
        idle()
        a.v<EditText>(R.id.edt_email).setText("driver@example.com")
        a.v<View>(R.id.btn_save_email).performClick()
        idle()
        // ids[1] is the XYZ789 parking, the only one selected.
        assertEquals(mapOf("receipts_to" to "driver@example.com", "parking_ids" to listOf(ids[1])), backend.outbox.last())

        // The comment field on a row asks for AddCommentActivity for a result.
        row(a, "ABC123").v<View>(R.id.comment_tv).performClick()
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals(AddCommentActivity::class.java.name, asked.intent.component!!.className)
        // Built from the requested intent, so the comment screen receives its extras.
        val comment = Robolectric.buildActivity(AddCommentActivity::class.java, asked.intent).setup().get()
        idle()
        // The GO action on the keyboard submits the comment and sets the activity's result.
        comment.v<EditText>(R.id.edt_add_comment).apply { setText("Gate code 42") }.onEditorAction(EditorInfo.IME_ACTION_GO)
        // The comment screen's result is handed back to the history screen by hand.
        shadowOf(a).receiveResult(asked.intent, shadowOf(comment).resultCode, shadowOf(comment).resultIntent)
        idle()
        // Reads the parking list from the backend as the signed-in user and picks the ABC123
        // parking.
        val stored = JsonParser.parseString(callAsSignedIn("GET", "parkings/users/${backend.userByPhone(phone)!!.id}", null)).asJsonObject
            .getAsJsonArray("items").map { it.asJsonObject }.first { it.get("id").asInt == ids[0] }
        assertEquals("Gate code 42", stored.get("comment").asString)
        // The row, bound again, shows the saved comment.
        assertEquals("Gate code 42", row(a, "ABC123").v<TextView>(R.id.comment_tv).text.toString())
    }

    @Test
    fun noReceiptIsSentWithoutSelectionOrValidEmail() {
        val (_, a) = openHistory("ABC123")
        // Only outbox entries added after this point are checked.
        val before = backend.outbox.size
        val send = a.v<Button>(R.id.btn_parking_history_send_email)

        send.performClick()
        idle()
        // With nothing selected, the send button shows the error text, and no e-mail field opens.
        assertEquals(a.getString(R.string.error_request_receipt), send.text.toString())
        assertNull(a.findViewById<View>(R.id.edt_email))

        row(a, "ABC123").performClick()
        send.performClick()
        idle()
        // An address without a domain ending is rejected with the validation error.
        a.v<EditText>(R.id.edt_email).setText("driver@example")
        a.v<View>(R.id.btn_save_email).performClick()
        idle()
        assertEquals(a.getString(R.string.check_valid_email), a.v<TextInputLayout>(R.id.til_email).error.toString())
        assertTrue(backend.outbox.drop(before).none { it.containsKey("receipts_to") })
    }
}

/**
 * Throws when the id is not found, so a missing view fails the test at once.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

/** The rows of a list, each scrolled into view on a phone-sized screen and bound as a person sees it (only the last stays bound). */
private fun RecyclerView.rows(): Sequence<View> = (0 until adapter!!.itemCount).asSequence().map { i ->
    scrollToPosition(i)
    // scrollToPosition applies at the next layout, so every step measures and lays out at
    // 1080×1920 before it reads the holder.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * Top-level, so it keeps counting across test instances and gives each test its own phone number.
 */
private var signedInUsers = 0

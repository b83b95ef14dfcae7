/*
 * Checks the inbox and chat screens against the realtime database. providerWrites writes a
 * provider's chat message and inbox summary, read() reads a path back once, and the backend's
 * outbox shows what the app sent. Each instance takes a new phone number from the file-level
 * counter. rows() forces each list position to be laid out so its row can be read, and texts()
 * collects the row text.
 */
package com.melmetor.fenbevio.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.menu.inbox.InboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** Job 17: the inbox lists the provider conversations; the chat shows the provider's message and sends the reply. */
class InboxTest : AppTestBase() {

    /**
     * Pre-increment at construction: the first instance gets 0001, the second 0002.
     */
    private val phone = "+36 30 333%04d".format(++signedInUsers) // one new user per test
    /**
     * A getter, so the root reference is taken from the database instance on each use.
     */
    private val db get() = FirebaseDatabase.getInstance().reference

    /**
     * Runs before each test, so rooms and inbox entries from other tests are not listed.
     */
    @Before
    fun emptyDatabase() = FirebaseDatabase.getInstance().resetForTest()

    /** What the provider of zone 103 writing to the user leaves in the realtime database: the message and the inbox entry. */
    private fun providerWrites(text: String): String {
        // The room name and both paths come from the backend user's legacyId and hash; push()
        // gives the message a generated key under the room, while the summary sits at a fixed key
        // for zone hash z103h.
        val u = backend.userByPhone(phone)!!
        db.child("communications/chat_rooms/user_${u.legacyId}_zone_103").push().setValue(mapOf("message" to text,
            "sender_id" to 103, "receiver_id" to u.legacyId, "fenbevio_id" to u.legacyId, "zone_id" to 103, "send_from" to "zone",
            "timestamp" to System.currentTimeMillis()))
        db.child("communications/inbox/channels/fenbevio/${u.hash}/z103h/summary").setValue(mapOf("last_message" to text,
            "zone" to "Parliament Valet", "seen" to false, "timestamp" to System.currentTimeMillis()))
        // Returned so a test can read the room back under the same name.
        return "user_${u.legacyId}_zone_103"
    }

    private fun read(path: String): Any? {
        // The listener stores the snapshot value; idle(2) gives the callback time to run, and the
        // result stays null if it never ran or was cancelled.
        var value: Any? = null
        db.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        idle(2)
        return value
    }

    private fun openInbox(): Activity {
        signIn(phone)
        // The car is added after sign-in; its plate is what the reply later carries as car_num.
        backend.userByPhone(phone)!!.cars[1] = "ABC123"
        val a = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
        idle()
        return a
    }

    @Test
    fun replyToProviderIsSentFromChat() {
        val a = openInbox()
        val room = providerWrites("Your car is ready")
        idle()
        val inbox = a.v<RecyclerView>(R.id.rv_inbox)
        // single() requires exactly one conversation in the list.
        val conversation = inbox.rows().single()
        assertTrue("Your car is ready" in texts(conversation))

        conversation.performClick()
        idle()
        assertEquals("Parliament Valet", a.v<TextView>(R.id.tv_chat_title).text.toString())
        val chat = a.v<RecyclerView>(R.id.rv_chat)
        assertTrue("Your car is ready" in chat.rows().flatMap { texts(it) })

        a.v<EditText>(R.id.edt_chat).setText("Thanks, on my way")
        idle()
        a.v<View>(R.id.btn_send_message).performClick()
        idle()

        // Children under the room come back keyed by generated ids, so the messages are ordered by
        // timestamp; the provider's message was written first.
        @Suppress("UNCHECKED_CAST")
        val messages = (read("communications/chat_rooms/$room") as Map<String, Map<String, Any?>>).values.sortedBy { it["timestamp"] as Long }
        assertEquals(listOf("Your car is ready", "Thanks, on my way"), messages.map { it["message"] })
        // The reply, newest by timestamp, carries the user's plate.
        assertEquals("ABC123", messages.last()["car_num"])
        assertTrue(backend.outbox.any { (it["chat"] as? Map<*, *>)?.get("body") == "Thanks, on my way" }) // the provider is notified
        assertTrue("Thanks, on my way" in chat.rows().flatMap { texts(it) })
        // The input is emptied after a successful send.
        assertEquals("", a.v<EditText>(R.id.edt_chat).text.toString())
    }

    @Test
    fun blankMessageIsNotSent() {
        signIn(phone)
        val room = providerWrites("Your car is ready")
        // With the zone_id_hash extra the screen opens straight into that provider's chat, with no
        // click on the inbox.
        val a = Robolectric.buildActivity(InboxActivity::class.java,
            android.content.Intent(app, InboxActivity::class.java).putExtra("zone_id_hash", "z103h")).setup().get()
        idle()
        // The outbox size is taken before typing, so only entries added afterwards are checked.
        val before = backend.outbox.size

        // Whitespace-only text leaves the send button disabled; the click is still tried.
        a.v<EditText>(R.id.edt_chat).setText("   ")
        idle()
        assertFalse(a.v<View>(R.id.btn_send_message).isEnabled)
        a.v<View>(R.id.btn_send_message).performClick()
        idle()

        // The room still holds only the provider's message, and no outbox entry added since
        // carries a chat.
        assertEquals(1, (read("communications/chat_rooms/$room") as Map<*, *>).size)
        assertTrue(backend.outbox.drop(before).none { it.containsKey("chat") })
    }

    @Test
    fun theOpenChatStaysAfterRotation() {
        signIn(phone)
        providerWrites("Your car is ready")
        val screen = Robolectric.buildActivity(InboxActivity::class.java).setup()
        idle()
        screen.get().v<RecyclerView>(R.id.rv_inbox).rows().single().performClick()
        idle()
        // After recreate, the chat opened by the click is still shown, judged by its title.
        screen.recreate()
        idle()
        assertEquals("Parliament Valet", screen.get().v<TextView>(R.id.tv_chat_title).text.toString())
    }
}

/**
 * Throws a null-pointer exception at the lookup when the id is not among the activity's views.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

/**
 * Every TextView counts here, hidden or blank, in child order.
 */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)!!) }
    else -> emptyList()
}

/** The rows of a list, each scrolled into view on a phone-sized screen and bound as a person sees it (only the last stays bound). */
private fun RecyclerView.rows(): Sequence<View> = (0 until adapter!!.itemCount).asSequence().map { i ->
    scrollToPosition(i)
    // Measuring and laying out at exactly 1080 by 1920 pixels binds the scrolled-to position so
    // its holder is found; the sequence is lazy, so each row is laid out only when it is taken.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * File-level, shared by every InboxTest instance in the JVM.
 */
private var signedInUsers = 0

/*
 * Opens RequestParkingActivity with a zone, a position, a name and a provider id in its intent,
 * then taps the send button. It checks three things: the e-mail intent inside the chooser that
 * gets started, the tracking entry the backend records, and that the button is removed once the
 * chooser returns RESULT_OK.
 */
package com.melmetor.fenbevio.other

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.requestparkingemail.RequestParkingActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Where Fenbevio parking is not offered, the person asks the provider for it by e-mail. */
class RequestParkingEmailTest : AppTestBase() {

    @Test
    fun requestingParkingOpensAnEmailToTheProviderAndThanks() {
        signIn("+36201140001")
        // The expected recipient and the tracking entry asserted below both carry provider id 11
        // and zone id 101, so changing an extra here means changing those assertions too.
        val extras = Intent(app, RequestParkingActivity::class.java).putExtra("zone_id", "101")
            .putExtra("lat", 47.4979).putExtra("lng", 19.0402).putExtra("name", "Budapest City Parking").putExtra("provider_id", "11")
        val activity: Activity = Robolectric.buildActivity(RequestParkingActivity::class.java, extras).setup().get()
        idle()
        val send = activity.findViewById<Button>(R.id.btn_send_email_to_provider)!!
        assertTrue(send.isEnabled)
        send.performClick(); idle()

        // The e-mail app is not started directly: the started activity is a chooser, and its
        // EXTRA_INTENT holds the ACTION_SENDTO intent checked below.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val email = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf("parking+11@providers.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertArrayEquals(arrayOf("requests@fenbevio.example"), email.getStringArrayExtra(Intent.EXTRA_BCC))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Belváros A"))
        // The tracking entry must list exactly one receiver, at index 0, with this zone and the
        // provider's address; any extra key in that map makes the equality fail.
        assertTrue(backend.outbox.any { it["emails_tracked"] == mapOf("receivers[0][zone_id]" to "101", "receivers[0][email_address]" to "parking+11@providers.example") })

        // The screen reacts to RESULT_OK fed back for the chooser's own intent. After that the
        // send button no longer exists in the view tree, so findViewById returns null.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null); idle()
        assertEquals(null, activity.findViewById<View>(R.id.btn_send_email_to_provider))
    }
}

/*
 * Gives a signed-in user a whitelisted car, records a camera entry for it in zone "101", opens the
 * claim check for the parking that results, and compares the shown claim id, entrance, city and
 * phone with what the backend holds.
 */
package com.melmetor.fenbevio.other

import android.content.Intent
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The claim check of a parking shows the claim the backend holds for it. */
class ClaimCheckTest : AppTestBase() {

    @Test
    fun claimCheckShowsTheClaimOfTheParking() {
        val phone = "+36201130001"
        signIn(phone)
        // The car sits in slot 1 and is whitelisted, so the camera entry below is recorded as a
        // parking of this user.
        backend.userByPhone(phone)!!.apply { cars[1] = "ABC123"; whitelist += "ABC123" }
        // cameraEntry returns the parking's number; the !! fails the test if no parking was
        // recorded.
        val parking = backend.cameraEntry("ABC123", "101")!!
        // The screen receives the number with a "ph" prefix and shows the same number with a "cl"
        // prefix as the claim id, so parking 42 goes in as "ph42" and is expected back as "cl42".
        val intent = Intent(app, ClaimCheckActivity::class.java).putExtra("parking_id", "ph$parking")
        val activity = Robolectric.buildActivity(ClaimCheckActivity::class.java, intent).setup().get()
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals("cl$parking", text(R.id.tv_claim_check_id_value))
        assertEquals("Váci utca 1, Budapest", text(R.id.tv_claim_check_entrance_value))
        assertEquals("Budapest", text(R.id.tv_claim_check_city_value))
        assertEquals("+3611234567", text(R.id.tv_claim_check_phone_value))
    }
}

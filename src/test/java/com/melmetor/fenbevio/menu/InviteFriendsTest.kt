/*
 * Tests the invite flows of the promotions menu and of the recruitment promo screen, both of which
 * must hand the user's share code to a system chooser. Each test signs in a fresh user and taps
 * through the screen. It then reads the offered text back from the next started activity with
 * sharedText.
 */
package com.melmetor.fenbevio.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.friendrecruitmentpromo.FriendRecruitmentPromoActivity
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 18: invite friends with the user's own code from the promotions menu, and the promo shown after a friend joined. */
class InviteFriendsTest : AppTestBase() {

    /**
     * Takes the next number of this file's own counter, e.g. "+36 30 4440001" in the first test.
     */
    private val phone = "+36 30 444%04d".format(++signedInUsers) // one new user per test

    /** The text the share sheet the app opened offers to send. */
    private fun sharedText(a: Activity): String {
        // nextStartedActivity removes the intent it returns, so sharedText can be called only once
        // per share; the intent wrapped under EXTRA_INTENT holds the text.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun inviteSharesTheUsersOwnCode() {
        signIn(phone)
        val code = backend.userByPhone(phone)!!.shareCode
        val a = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(app, PromotionsActivity::class.java).putExtra("from_menu", true)).setup().get()
        idle()

        a.v<View>(R.id.tv_recruit_friend).performClick()
        idle()
        // The shown link is the backend's url followed by "i/" and the user's code.
        assertEquals("${backend.url}i/$code", a.v<TextView>(R.id.tv_user_referral_code).text.toString())

        a.v<View>(R.id.btn_invite_friend).performClick()
        assertEquals("Use my code $code and get 2 EUR off your first parking.", sharedText(a))
    }

    @Test
    fun recruitmentPromoShowsRewardAndInvitesMore() {
        signIn(phone)
        val code = backend.userByPhone(phone)!!.shareCode
        // Set before the screen opens, so the title's "1 friend(s)" comes from this count.
        backend.userByPhone(phone)!!.recruited = 1 // a friend registered with the user's code
        // As the recruitment push opens it (RecruitmentNotification): the push's action ids travel as "action_list".
        val a = Robolectric.buildActivity(FriendRecruitmentPromoActivity::class.java,
            Intent(app, FriendRecruitmentPromoActivity::class.java).putExtra("action_list", arrayListOf(1))).setup().get()
        idle()

        assertEquals("1 friend(s) joined with your code", a.v<TextView>(R.id.tv_friend_recruitment_title).text.toString())
        assertEquals("You earned 2 EUR of free parking. Invite more friends to earn more.",
            a.v<TextView>(R.id.tv_friend_recruitment_content).text.toString())
        val invite = a.v<TextView>(R.id.btn_invite_more_friends)
        assertEquals(View.VISIBLE, invite.visibility)

        invite.performClick()
        assertEquals("Use my code $code and get 2 EUR off your first parking.", sharedText(a))
    }
}

/**
 * Fails the test at once when the id is not in the activity's views.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

private var signedInUsers = 0

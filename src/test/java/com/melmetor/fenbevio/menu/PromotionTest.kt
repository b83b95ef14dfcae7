/*
 * Tests the promotions menu opened with "from_menu". Each test signs in a fresh user and opens
 * PromotionsActivity. addCode then taps the add button, types a code and presses next. The result
 * is checked in the user's discounts and on screen, either as a list row or as an error on the
 * code field.
 */
package com.melmetor.fenbevio.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 16: the promotions menu lists the user's promo codes and adds one typed in; an unknown code is refused. */
class PromotionTest : AppTestBase() {

    /**
     * The next number of this file's counter, e.g. "+36 30 1110001" for the first test.
     */
    private val phone = "+36 30 111%04d".format(++signedInUsers) // one new user per test

    private fun openPromotions(): Activity {
        signIn(phone)
        val a = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(app, PromotionsActivity::class.java).putExtra("from_menu", true)).setup().get()
        idle()
        return a
    }

    private fun addCode(a: Activity, code: String) {
        a.v<View>(R.id.tv_add_promo_code).performClick()
        idle()
        a.v<EditText>(R.id.edt_promo_code_registration).setText(code)
        a.v<View>(R.id.btn_next).performClick()
        idle()
    }

    @Test
    fun addedPromoCodeIsStoredAndListed() {
        val a = openPromotions()
        // A new user has no codes yet, so the empty view is shown.
        assertEquals(View.VISIBLE, a.v<View>(R.id.empty_view).visibility)

        addCode(a, "welcome10")

        // Typed in lower case, the code is stored in upper case.
        assertEquals(listOf("WELCOME10"), backend.userByPhone(phone)!!.discounts.map { it.code })
        val list = a.v<RecyclerView>(R.id.rv_promo_code_item)
        assertEquals(View.VISIBLE, list.visibility)
        // The subtitle is read inside map, while each row is still bound.
        assertEquals(listOf("10% off your next parkings"),
            list.rows().map { it.findViewById<TextView>(R.id.tv_discount_subtitle)!!.text.toString() }.toList())
    }

    @Test
    fun unknownPromoCodeIsRefused() {
        val a = openPromotions()

        addCode(a, "NOSUCHCODE")

        assertTrue(backend.userByPhone(phone)!!.discounts.isEmpty())
        // The refusal names the typed code on the field's layout, and no discount is added.
        assertEquals("NOSUCHCODE is not a valid promo code",
            a.v<TextInputLayout>(R.id.promo_code_layout).error.toString())
    }
}

private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

/** The rows of a list, each scrolled into view on a phone-sized screen and bound as a person sees it (only the last stays bound). */
private fun RecyclerView.rows(): Sequence<View> = (0 until adapter!!.itemCount).asSequence().map { i ->
    scrollToPosition(i)
    // Measuring and laying out at a fixed phone size makes the scroll take effect, so position i
    // has a view holder.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(i)!!.itemView
}

private var signedInUsers = 0

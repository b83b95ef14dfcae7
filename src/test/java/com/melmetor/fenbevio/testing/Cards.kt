/*
 * Fills the app's card form as a person would and finds screen views outside that form, whose ids
 * repeat those of the screen. screenView searches the view tree depth first and stops at the first
 * match.
 */
package com.melmetor.fenbevio.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout
import java.time.Year

/** An expiry date as the card form takes it (MM/YY): December, three years ahead. */
val CARD_EXPIRY = "12/%02d".format((Year.now().value + 3) % 100)

/** Types a card into the screen's card form (the app's PaymentCardLayout) as a person does: number, expiry, CVV. */
fun Activity.typeCard(number: String, cvv: String = "123") = window.decorView.typeCard(number, cvv)

/** The same into the card form of a view tree, e.g. a card dialog's window. */
fun View.typeCard(number: String, cvv: String = "123") {
    // The !! fails here when the view tree has no card form.
    findViewById<EditText>(R.id.edt_card_number)!!.setText(number)
    findViewById<EditText>(R.id.edt_card_expiry)!!.setText(CARD_EXPIRY)
    findViewById<EditText>(R.id.edt_card_cvv)!!.setText(cvv)
}

/** The view with this id that belongs to the screen itself, not to a card form inside it (which has its own btn_next). */
fun <T : View> Activity.screenView(id: Int): T {
    fun find(v: View, inCardForm: Boolean): View? {
        if (v.id == id && !inCardForm) return v
        // Once the search enters a PaymentCardLayout, inCardForm stays true for all of its
        // descendants, so matching ids inside it are never returned.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), inCardForm || v is PaymentCardLayout)?.let { return it }
        return null
    }
    @Suppress("UNCHECKED_CAST")
    return find(window.decorView, false) as T? ?: error("no view ${resources.getResourceEntryName(id)} on the screen")
}

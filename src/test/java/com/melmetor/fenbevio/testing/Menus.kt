package com.melmetor.fenbevio.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmetor.fenbevio.stubs.backend.BackendStandIn

/** View helpers of the menu tests (payments, profile, vehicles). */

/** The texts a person sees on this screen, top to bottom (visible TextViews only). */
fun Activity.shownTexts(): List<String> = texts(window.decorView)

/**
 * Same rules as visibleTexts: hidden views hide their subtree and blank texts are dropped.
 */
private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The visible view showing exactly this text. */
fun Activity.viewWithText(text: String): TextView = views(window.decorView).filterIsInstance<TextView>()
    .firstOrNull { it.visibility == View.VISIBLE && it.text?.toString() == text } ?: error("no view shows \"$text\" in ${shownTexts()}")

/** The row (direct child of a list) that holds the view showing this text. */
fun Activity.rowWithText(text: String): View {
    var v: View = viewWithText(text)
    // The text must sit inside a RecyclerView; otherwise the climb passes the decor view, whose
    // parent is not a View, and the cast throws.
    while ((v.parent as? View)?.let { it is androidx.recyclerview.widget.RecyclerView } != true) v = v.parent as View
    return v
}

private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** A valid card on the stand-in's account of this user, as if added before. */
fun BackendStandIn.User.withCard(): BackendStandIn.User = apply { cards += BackendStandIn.Card(9000 + cards.size, "Visa", "1111", "12", "2030", "fake-valid-nonce") }

/** The texts of the dialog shown last, if it is still showing. */
fun latestDialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

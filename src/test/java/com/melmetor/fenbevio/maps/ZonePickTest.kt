/*
 * Signed in with a car and a card, the user accepts the legal dialog and then picks the second
 * zone in the map's card list. The card, the pin and the start panel must show the zone's name,
 * type, provider and price, and the price breakdown dialog its parts. zoneCard scrolls the list
 * and settles before it reads a card. The card is fetched again after each settle, because the
 * list may bind a new view.
 */
package com.melmetor.fenbevio.maps

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.allFragments
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.testing.visibleTexts
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.legalagreements.LegalAgreementsV2Dialog
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.pin.PinV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.ServicePriceBreakdownFragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 3: pick a zone on the map: its card, the pin's price, the zone's details and the price breakdown. */
class ZonePickTest : AppTestBase() {

    /** The card of the zone at this place of the list (Belváros A is nearest, Deák tér Garage second). */
    private fun MapActivity.zoneCard(position: Int): View {
        // The zone list inside ZoneSwipeV2Fragment.
        val list = fragment<ZoneSwipeV2Fragment>().requireView().findViewById<RecyclerView>(R.id.rv_zone)!!
        list.scrollToPosition(position)
        // Scrolling takes effect only after a layout, so the holder exists only once the list has
        // settled.
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickedZoneShowsItsCardPinAndPriceBreakdown() {
        val phone = "+36201240001"
        backend.addUser(phone).apply {
            cars[1] = "ABC123"
            // Fixed ids 1 and 2 for the car and the card; the start panel shows both.
            cards += BackendStandIn.Card(2, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        }
        signIn(phone)
        app.deviceAt()
        val map = startMap()
        settle()
        // Not yet accepted for this user, so exactly one legal dialog must be showing; its
        // positive button accepts it.
        val legal = map.allFragments().filterIsInstance<LegalAgreementsV2Dialog>().single()
        ((legal as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // Clicking the second card selects Deák tér Garage on the map.
        map.zoneCard(1).performClick()
        settle()
        // Deák tér Garage: 4.50 € an hour for the 4 h asked + 0.30 € service fee
        val card = map.zoneCard(1).visibleTexts()
        // 4.50 × 4 = 18.00, plus 0.30 gives 18.30; card and pin show it with a comma and without
        // the trailing zero, as "18,3 €".
        assertTrue(card.toString(), card.containsAll(listOf("Deák tér Garage", "1099m | Garage | Garage Partners", "18,3 €")))
        assertEquals(listOf("18,3 €"), map.fragment<PinV2Fragment>().requireView().visibleTexts())

        // The card's confirm button opens the start panel.
        map.zoneCard(1).findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        settle()
        val start = map.fragment<StartParkingControlLayoutV2Fragment>().requireView()
        assertTrue(start.visibleTexts().containsAll(listOf("Deák tér Garage", "Garage | Garage Partners", "Visa *1111", "ABC123")))
        start.findViewById<View>(R.id.btn_price_breakdown)!!.performClick()
        settle()
        // The breakdown is a DialogFragment, so its text lives in the dialog window's view tree.
        val breakdown = map.fragment<ServicePriceBreakdownFragment>().dialog!!.window!!.decorView
        // The first three visible texts in view order: parking price, service fee and total, each
        // with two decimals.
        assertEquals(listOf("18,00 €", "0,30 €", "18,30 €"), breakdown.visibleTexts().take(3))
    }
}

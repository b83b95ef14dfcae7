/*
 * Types into the map's search field and checks the result rows, the camera target and the recent
 * searches stored in the database. The database is read back through the Koin container, and
 * settle runs after each step before anything is read. names() reads the texts of the rows
 * attached to the list at that moment.
 */
package com.melmetor.fenbevio.maps

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.db.FenbevioDb
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.googleMap
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.v2.ui.maps.fragments.search.SearchControlV2Fragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Job 2: search a place or a zone from the map's search bar; the picked one is kept as a recent search. */
class SearchTest : AppTestBase() {

    @Test
    fun pickedPlaceCentresTheMapAndIsOfferedAgainAsRecentSearch() {
        app.deviceAt()
        val map = startMap()
        settle()
        val search = map.fragment<SearchControlV2Fragment>().requireView()
        val text = search.findViewById<EditText>(R.id.edt_search_text)!!
        val results = search.findViewById<RecyclerView>(R.id.rv_search_result_list_view)!!

        text.requestFocus()
        // The query has no accent yet matches the accented place name, and that place is the only
        // result.
        text.setText("Deak")
        settle()
        assertEquals(listOf("Deák Ferenc tér"), names(results))

        // Rows exist only after settle has laid the list out, so the holder for position 0 can be
        // found.
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The camera target must be within 1e-4 degrees of the place's coordinates.
        assertEquals(47.4972, map.googleMap.cameraPosition.target.latitude, 1e-4)
        assertEquals(19.0548, map.googleMap.cameraPosition.target.longitude, 1e-4)
        // The DAO call runs inside runBlocking; after one pick the stored recent searches hold
        // only this place id.
        val stored = runBlocking { GlobalContext.get().get<FenbevioDb>().searchResultDao().getLastFourResults() }
        assertEquals(listOf("place-deak"), stored.map { it.placeId })

        // with the text cleared, the search list offers the recent search
        text.requestFocus()
        // An empty query brings back the stored recent search under the same name.
        text.setText("")
        settle()
        assertEquals(listOf("Deák Ferenc tér"), names(results))
    }

    @Test
    fun queryWithoutMatchClearsTheEarlierResults() {
        app.deviceAt()
        val search = startMap().also { settle() }.fragment<SearchControlV2Fragment>().requireView()
        val text = search.findViewById<EditText>(R.id.edt_search_text)!!
        text.requestFocus()
        text.setText("Deak")
        settle()
        // The longer query matches nothing, and the rows of the earlier match are gone rather than
        // kept.
        text.setText("Deak Nowhere")
        settle()
        assertEquals(emptyList<String>(), names(search.findViewById(R.id.rv_search_result_list_view)!!))
    }

    /**
     * childCount counts only rows attached to the list, so rows outside the laid-out area are not
     * read.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_place_name)!!.text.toString()
    }
}

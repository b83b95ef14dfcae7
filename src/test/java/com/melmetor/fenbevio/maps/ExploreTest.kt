package com.melmetor.fenbevio.maps

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.*
import com.melmetor.fenbevio.v2.ui.maps.fragments.search.SearchControlV2Fragment
import org.junit.Test

class ExploreTest : AppTestBase() {
    @Test
    fun explore() {
        app.deviceAt()
        val a = startMap()
        idle(40)
        val search = a.fragment<SearchControlV2Fragment>().requireView()
        val edit = search.findViewById<EditText>(R.id.edt_search_text)!!
        edit.requestFocus()
        idle()
        edit.setText("Deák")
        idle(40)
        println("SEARCH TEXTS: " + search.visibleTexts())
        val rv = search.findViewById<RecyclerView>(R.id.rv_search_result_list_view)!!
        println("rv count=${rv.adapter?.itemCount} children=${rv.childCount} h=${rv.height}")
        rv.getChildAt(0)?.performClick()
        idle(40)
        println("MAP camera=${a.googleMap.cameraPosition} polygons=${a.googleMap.polygons.size}")
        edit.clearFocus(); idle(); edit.requestFocus(); idle()
        println("SEARCH TEXTS2: " + search.visibleTexts() + " count=${rv.adapter?.itemCount}")
    }
}

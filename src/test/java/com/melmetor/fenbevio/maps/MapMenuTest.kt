package com.melmetor.fenbevio.maps

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.deviceAt
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.testing.startMap
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryActivity
import com.melmetor.fenbevio.v2.ui.maps.fragments.search.SearchControlV2Fragment
import com.melmetor.fenbevio.v2.ui.menu.MainMenuFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The map's search bar (new UI): its menu button opens the main menu, and the menu leads on to the user's screens. */
class MapMenuTest : AppTestBase() {

    private fun openMenu(): MapActivity {
        app.deviceAt()
        val map = startMap()
        settle()
        map.fragment<SearchControlV2Fragment>().requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        settle()
        return map
    }

    @Test
    fun menuButtonOnTheMapOpensTheMainMenu() {
        val map = openMenu()
        assertTrue(map.fragment<MainMenuFragment>().requireView().isShown)
    }

    @Test
    fun myParkingsFromTheMenuListEveryEndedParkingOnOnePhoneScreen() {
        signIn("+36 30 333 0001")
        repeat(2) { parkAndStop("ABC12$it") }
        val map = openMenu()
        map.findViewById<View>(R.id.menu_my_parking)!!.performClick()
        settle()

        val history = Robolectric.buildActivity(ParkingHistoryActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        idle()
        val list = history.findViewById<RecyclerView>(R.id.rv_parking_history)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the header, the two parkings and the footer are short rows: all are on screen at once
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(4, list.childCount)
    }

    /** A parking the signed-in user started and stopped, through the stand-in's API with the token the app stored. */
    private fun parkAndStop(plate: String) {
        val token = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).getString("token_access", null)!!
        fun call(method: String, path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(backend.url + path)
            .header("Authorization", "Bearer $token").method(method, json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        if (backend.userByPhone("+36303330001")!!.cards.isEmpty()) call("POST", "billing-service/v1/payment-methods", """{"nonce":"fake-valid-visa-nonce"}""")
        val started = call("POST", "parkings", """{"zone_id":"101","car_num":"$plate","duration_ms":3600000}""")
        val id = com.google.gson.JsonParser.parseString(started).asJsonObject.getAsJsonObject("parking").get("id").asInt
        call("PUT", "parkings/$id/driver/checkout", "{}")
    }
}

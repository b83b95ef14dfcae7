package com.melmetor.fenbevio.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.robolectric.Robolectric

class VehiclesMenuTest : AppTestBase() {
    @Test
    fun explore() {
        seedSignIn("+36201234567")
        backend.userByPhone("+36201234567")!!.cars[1] = "ABC123"
        val a = Robolectric.buildActivity(VehiclesMenuActivity::class.java).setup().get()
        idle(40)
        println("TEXTS: " + texts(a.window.decorView))
    }
}

fun AppTestBase.seedSignIn(phone: String) {
    val backend = AppTestBase.backend
    val u = backend.addUser(phone)
    val http = OkHttpClient()
    fun post(path: String, json: String) = http.newCall(Request.Builder().url(backend.url + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    post("user-service/v1/passcodes", """{"phone":"$phone"}""")
    val body = post("user-service/v1/login", """{"phone":"$phone","code":"${backend.lastCodeFor(phone)}"}""")
    val t = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("token")
    app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
        .putString("token_access", t.get("access_token").asString).putString("token_refresh", t.get("refresh_token").asString)
        .putString("user_id", u.legacyId.toString()).putString("new_system_user_id", u.id).putInt("account_id", u.accountId).commit()
}

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

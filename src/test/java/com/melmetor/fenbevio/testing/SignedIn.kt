package com.melmetor.fenbevio.testing

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.google.gson.JsonParser
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Signs the user with this phone number (international form, spaces allowed, e.g. "+358 40 1234567") in through the
 * app's own phone + SMS flow: AuthenticationActivity -> "Log in" -> country code and number typed, terms switched on,
 * send -> the code the stand-in "sent" (backend.lastCodeFor) typed into the four boxes, which submits it.
 *
 * If the stand-in has no account for the number yet, one is made first (backend.addUser: a person who registered
 * before, with no car and no card).
 *
 * State left: the app's SharedPreferences ("FenbevioAppLog") hold what the sign-in stores (token_access and
 * token_refresh issued by the stand-in, user_id = legacy id, new_system_user_id, account_id, is_new_user = 0); the
 * stand-in holds the user (backend.userByPhone(phone)). The AuthenticationActivity is destroyed again; the activities
 * the flow started (MapActivity, and RegistrationActivity when the user has no car and no card) are only recorded as
 * started intents, not created: tests start the screen they need themselves.
 */
fun AppTestBase.signIn(phone: String) {
    val number = phone.replace(" ", "")
    if (AppTestBase.backend.userByPhone(number) == null) AppTestBase.backend.addUser(number)
    val controller = enterPhoneNumber(number, login = true)
    enterSmsCode(controller.get(), AppTestBase.backend.lastCodeFor(number) ?: error("the stand-in sent no code to $number"))
    check(AppTestBase.backend.lastCodeFor(number) == null) { "the app did not log in with the code" }
    // The activity is destroyed, but the intents it started stay recorded and unread.
    controller.pause().stop().destroy()
    idle()
}

/** Opens the app's sign-in, taps "Log in" (login) or "New user", types the number's country code and rest, sends. */
fun AppTestBase.enterPhoneNumber(phone: String, login: Boolean): ActivityController<AuthenticationActivity> {
    val number = phone.replace(" ", "")
    val controller = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
    val a = controller.get()
    idle()
    a.findViewById<View>(if (login) R.id.btn_log_in else R.id.btn_new_user)!!.performClick()
    idle()
    // Of all supported codes that are prefixes of the number, the longest wins, so a shorter code
    // that begins a longer one never takes digits of the number; with "+358" supported,
    // "+358405550001" is split into "+358" and "405550001".
    val dial = CountryCodeUtils.supportedCountries.map { it.countryCode }.filter { number.startsWith(it) }
        .maxByOrNull { it.length } ?: error("no supported country code starts $number")
    a.findViewById<EditText>(R.id.edt_country_code)!!.setText(dial)
    a.findViewById<EditText>(R.id.edt_phone_number)!!.setText(number.removePrefix(dial))
    // The terms switch is set directly, not tapped.
    a.findViewById<CompoundButton>(R.id.sw_terms_conditions)!!.isChecked = true
    idle()
    a.findViewById<View>(R.id.btn_send_phone_number)!!.performClick()
    idle()
    return controller
}

/** Types the four-digit code into the code screen's boxes; the last box submits it. */
fun AppTestBase.enterSmsCode(activity: AuthenticationActivity, code: String) {
    // The code needs at least four characters (code[i] throws on a shorter one), and any beyond
    // the fourth are ignored.
    listOf(R.id.edt_code1, R.id.edt_code2, R.id.edt_code3, R.id.edt_code4).forEachIndexed { i, id ->
        activity.findViewById<EditText>(id)!!.setText(code[i].toString())
    }
    idle()
}

/** A call of the signed-in user to the stand-in's API, with the access token the app stored. */
fun AppTestBase.callAsSignedIn(method: String, path: String, json: String?): String {
    // The !! fails when no sign-in has stored an access token.
    val token = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).getString("token_access", null)!!
    // OkHttp forbids a body on GET and requires one on POST and PUT, so json must be null or not
    // to match; the body is returned whatever the status code, errors included.
    return OkHttpClient().newCall(Request.Builder().url(AppTestBase.backend.url + path).header("Authorization", "Bearer $token")
        .method(method, json?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
}

/** A parking the signed-in user (this phone) started and stopped through the stand-in's API; its id. */
fun AppTestBase.parkAndStop(phone: String, plate: String): Int {
    // The !! needs an existing account; a card is added through the API only when the account has
    // none.
    if (AppTestBase.backend.userByPhone(phone.replace(" ", ""))!!.cards.isEmpty())
        callAsSignedIn("POST", "billing-service/v1/payment-methods", """{"nonce":"fake-valid-visa-nonce"}""")
    // 3600000 ms is one hour in zone 101.
    val started = callAsSignedIn("POST", "parkings", """{"zone_id":"101","car_num":"$plate","duration_ms":3600000}""")
    // An error answer has no "parking" object, so reading its id then fails with a
    // NullPointerException.
    val id = JsonParser.parseString(started).asJsonObject.getAsJsonObject("parking").get("id").asInt
    callAsSignedIn("PUT", "parkings/$id/driver/checkout", "{}")
    return id
}

package com.melmetor.fenbevio.testing

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import org.robolectric.Robolectric

/**
 * Signs the user with this phone number (international form, spaces allowed, e.g. "+358 40 1234567") in through the
 * app's own phone + SMS flow: AuthenticationActivity -> "Log in" -> country code and number typed, terms switched on,
 * send -> the code the stand-in "sent" (backend.lastCodeFor) typed into the four boxes, which submits it.
 *
 * If the stand-in has no account for the number yet, one is made first (backend.addUser: a person who registered
 * before, with no car and no card).
 *
 * State left: the app's SharedPreferences hold what the sign-in stores (access and refresh token issued by the
 * stand-in, legacy user id, v1 user id, account id, "is_new_user" = 0); the stand-in holds the user
 * (backend.userByPhone(phone)). The AuthenticationActivity is destroyed again; the activity the flow started last
 * (RegistrationActivity when the user has no car/card, else MapActivity) is only queued as a started intent,
 * not created: tests start the screen they need themselves.
 */
fun AppTestBase.signIn(phone: String) {
    val backend = AppTestBase.backend
    val number = phone.replace(" ", "")
    if (backend.userByPhone(number) == null) backend.addUser(number)
    val controller = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
    val a: Activity = controller.get()
    idle()
    a.findViewById<View>(R.id.btn_log_in)!!.performClick()
    idle()
    val dial = CountryCodeUtils.supportedCountries.map { it.countryCode }.filter { number.startsWith(it) }
        .maxByOrNull { it.length } ?: error("no supported country code starts $number")
    a.findViewById<EditText>(R.id.edt_country_code)!!.setText(dial)
    a.findViewById<EditText>(R.id.edt_phone_number)!!.setText(number.removePrefix(dial))
    a.findViewById<CompoundButton>(R.id.sw_terms_conditions)!!.isChecked = true
    idle()
    a.findViewById<View>(R.id.btn_send_phone_number)!!.performClick()
    idle()
    val code = backend.lastCodeFor(number) ?: error("the stand-in sent no code to $number")
    listOf(R.id.edt_code1, R.id.edt_code2, R.id.edt_code3, R.id.edt_code4).forEachIndexed { i, id ->
        a.findViewById<EditText>(id)!!.setText(code[i].toString())
    }
    idle()
    check(backend.lastCodeFor(number) == null) { "the app did not log in with the code" }
    controller.pause().stop().destroy()
    idle()
}

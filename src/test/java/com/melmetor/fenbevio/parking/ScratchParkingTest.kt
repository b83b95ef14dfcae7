package com.melmetor.fenbevio.parking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.maps.MapActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScratchParkingTest : AppTestBase() {
    @Test
    fun explore() {
        val phone = "+36201234567"
        val u = backend.addUser(phone)
        u.cars[1] = "ABC123"
        u.cards += BackendStandIn.Card(2, "Visa", "1111", "12", "2030", "fake-valid-nonce")
        signIn(phone)
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url + "app/settings/accept_usage_agreements")
            .post(okhttp3.FormBody.Builder().add("user_id", u.legacyId.toString()).build()).build()).execute().close()
        var n = shadowOf(app).nextStartedActivity; while (n != null) { println("QUEUED: $n"); n = shadowOf(app).nextStartedActivity }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4979; longitude = 19.0402; time = System.currentTimeMillis() }
        shadowOf(lm).simulateLocation(here)
        val a = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(60)
        println("TEXTS: " + texts(a.window.decorView))
        val nav = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map) as NavHostFragment
        a.supportFragmentManager.fragments.forEach { dump(it, "") }
        println("NEXT: " + shadowOf(app).nextStartedActivity)
        val swipe = all(a).first { it is com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.ZoneSwipeV2Fragment }
        val rv = swipe.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_zone)!!
        println("RV children " + rv.childCount)
        rv.getChildAt(0).findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        idle(20)
        state(a)
        val gps = all(a).firstOrNull { it is com.melmetor.fenbevio.v2.ui.maps.fragments.notice.GPSMapNoticeV2Fragment }
        if (gps != null) { gps.requireView().findViewById<View>(R.id.btn_confirm_gps)!!.performClick(); idle(20); state(a) }
        val start = all(a).first { it is com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StartParkingControlLayoutV2Fragment }
        val vm = (MapActivity::class.java.getDeclaredField("mapViewModel\$delegate").apply { isAccessible = true }.get(a) as Lazy<*>).value as com.melmetor.fenbevio.ui.maps.MapViewModel
        var cnt = 0
        vm.ldParkingState.observeForever(androidx.lifecycle.Observer<com.melmetor.fenbevio.ui.maps.ParkingState> { cnt++; println("STATE -> $it  (${cnt})"); if (cnt in 3..5) Exception("state $it").printStackTrace(System.out); if (cnt > 40) throw IllegalStateException("loop") })
        vm.ldServiceParking.observeForever(androidx.lifecycle.Observer<com.melmetor.fenbevio.responsemodels.parking.ServiceParking?> { println("SERVICE -> $it") })
        start.requireView().findViewById<View>(R.id.btn_confirm_parking)!!.performClick()
        idle(30); state(a)
        val pk = backend.parkingsOf(phone).single()
        println("PARKING: ${pk.status} ${pk.start} -> ${pk.end}")
        val active = all(a).first { it is com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.ActiveParkingControlLayoutV2Fragment }
        active.requireView().findViewById<View>(R.id.btn_time_selection)!!.performClick()
        idle(10); state(a)
        val tc = all(a).first { it is com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.TimeControlLayoutV2Fragment } as androidx.fragment.app.DialogFragment
        val picker = tc.dialog!!.findViewById<com.melmetor.fenbevio.ui.customviews.DateTimePicker>(R.id.date_time_picker)!!
        picker.setCurrentInstant(org.threeten.bp.Instant.ofEpochMilli(pk.end.toEpochMilli()).minusSeconds(3600), false)
        println("PICKER " + picker.getDateTime())
        tc.dialog!!.findViewById<View>(R.id.btn_confirm_end_time)!!.performClick()
        idle(20); state(a)
        println("PARKING: ${pk.status} ${pk.start} -> ${pk.end}")
        active.requireView().findViewById<View>(R.id.btn_stop_parking)!!.performClick()
        idle(10); state(a)
        val stop = all(a).first { it is com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StopParkingControlLayoutV2Fragment } as androidx.fragment.app.DialogFragment
        stop.dialog!!.findViewById<View>(R.id.btn_confirm_stop_parking)!!.performClick()
        idle(20); state(a)
        println("PARKING: ${pk.status} ${pk.start} -> ${pk.end} bills=" + backend.billsOf(phone).map { it.amount })
        var nx = shadowOf(app).nextStartedActivity; var rcpt: android.content.Intent? = null; while (nx != null) { println("STARTED: $nx"); if (nx.component?.className?.endsWith("ReceiptActivity") == true) rcpt = nx; nx = shadowOf(app).nextStartedActivity }
        val r = Robolectric.buildActivity(com.melmetor.fenbevio.ui.receipt.ReceiptActivity::class.java, rcpt).setup().get()
        idle(30)
        println("RECEIPT: " + texts(r.window.decorView))
    }
    fun all(a: androidx.fragment.app.FragmentActivity): List<Fragment> = a.supportFragmentManager.fragments.flatMap { listOf(it) + allF(it) }
    fun allF(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + allF(it) }
    fun state(a: androidx.fragment.app.FragmentActivity) {
        println("---- STATE")
        all(a).forEach { f -> println(f.javaClass.simpleName + " visible=" + f.isVisible + " " + (if (f is androidx.fragment.app.DialogFragment) f.dialog?.window?.decorView?.let { texts(it) } else f.view?.let { texts(it) })) }
    }
    fun dump(f: Fragment, ind: String) { println(ind + f.javaClass.simpleName + " visible=" + f.isVisible); f.childFragmentManager.fragments.forEach { dump(it, "$ind  ") } }
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Turns location-provider broadcasts into LiveData. While the LiveData has active observers, it
 * listens for PROVIDERS_CHANGED_ACTION and reposts whether GPS or network location is on.
 */
package com.melmetor.fenbevio.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData

/**
 * Posts [GpsStatus] now and whenever the location providers change, while observed.
 */
class GpsStatusListener(private val context: Context) : LiveData<GpsStatus>() {

    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = checkGpsAndReact()
    }

    override fun onActive() {
        // The receiver is registered before the first check, so a switch that happens between the
        // two still posts.
        registerReceiver()
        // The current state is posted at once, because the broadcast arrives only when a provider
        // changes.
        checkGpsAndReact()
    }

    override fun onInactive() = unregisterReceiver()

    private fun checkGpsAndReact() {
        // A missing LocationManager reads as disabled.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val enabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
        // postValue can be called from any thread; the value is delivered on the main thread.
        postValue(if (enabled) GpsStatus.Enabled else GpsStatus.Disabled)
    }

    private fun registerReceiver() = context.registerReceiver(
        gpsSwitchStateReceiver,
        IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
    )

    /**
     * LiveData calls onInactive only after onActive, so the receiver is always registered when it
     * is removed here.
     */
    private fun unregisterReceiver() = context.unregisterReceiver(gpsSwitchStateReceiver)
}

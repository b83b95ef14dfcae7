/*
 * Wraps ConnectivityManager's default-network callback as LiveData. The callback is registered
 * only while the LiveData has active observers and removed when the last one goes.
 */
package com.melmetor.fenbevio.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Posts [NetworkStatus] now and whenever the default network comes or goes, while observed.
 */
class NetworkStatusListener(private val context: Context) : LiveData<NetworkStatus>() {

    /**
     * Fetched once at construction. A null manager makes every activation post Unavailable and
     * register nothing.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, hence postValue.
        override fun onAvailable(network: Network) = postValue(NetworkStatus.Available)
        override fun onLost(network: Network) = postValue(NetworkStatus.Unavailable)
    }

    override fun onActive() {
        // The state is posted straight from activeNetwork, before any callback arrives; a null
        // network posts Unavailable.
        postValue(if (connectivityManager?.activeNetwork != null) NetworkStatus.Available else NetworkStatus.Unavailable)
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }
}

/*
 * Holds process-wide LiveData for the user's current location, last location and a pin coordinate.
 * Each LiveData is created lazily on first access.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

object LocationRepository {
    val mldUserLocation by lazy {
        MutableLiveData<Location>()
    }

    val mldUserLastLocation by lazy {
        MutableLiveData<Location>()
    }

    val mldPinLatLng by lazy {
        MutableLiveData<LatLng>()
    }

}

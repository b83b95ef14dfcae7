/*
 * Each invoke creates a MutableLiveData holding a HashMap from String keys to ZoneShape entries of
 * Polygon, Marker and GroundOverlay.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.melmetor.fenbevio.ui.maps.uimodels.ZoneShape

import java.util.HashMap

import kotlin.jvm.functions.Function0

internal object MapViewModelMldZoneShapeMapLazy : Function0<MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>> {
    override fun invoke(): MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>> {
        return MutableLiveData<HashMap<String, ZoneShape<Polygon, Marker, GroundOverlay>>>().apply {
            // Seeding an empty map means the first read of value returns a map that entries can be
            // added to, rather than null.
            value = HashMap()
        }
    }
}

/*
 * Builds an action that draws the given pin view into a bitmap, stores it as the map proxy's price
 * pin icon, and then adds a parking marker at the service parking's latitude and longitude.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.utils.BitmapUtils

typealias PinPriceBreakdownAction = (Context) -> Unit

/**
 * The Context the action receives is not used. requireContext() is called when the action runs, so
 * the fragment must be attached then.
 */
fun Map02Fragment.pinPriceBreakdownAction(
    pin: View,
    serviceParking: ServiceParking,
): PinPriceBreakdownAction = {
    val requireContext = requireContext()
    mapProxy.pinPriceIcon = BitmapDescriptorFactory.fromBitmap(
        BitmapUtils.createBitmapFromView(requireContext, pin),
    )
    mapProxy.addParkingMarkerToMap(LatLng(serviceParking.latitude, serviceParking.longitude))
}

/*
 * Fetches zone, communication-zone and instruction data from the backend, keeps a LiveData list of
 * nearby merchant locations, and stores parking duration, last target and receipt logo settings.
 * getZoneList runs the zone request and the nearby-location refresh side by side. That refresh
 * fills mldLocations, which the arrival and departure instruction lookups then read synchronously,
 * so those lookups return empty lists until a refresh has posted results. previousPinPoint is
 * state shared between calls that limits refreshes to moves of more than 500 m. Unsuccessful
 * responses surface as ErrorNetworkResponse.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.MerchantServiceAPI
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.inbox.ZoneData
import com.melmetor.fenbevio.responsemodels.instruction.InstructionsResponse
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import com.melmetor.fenbevio.v2.responsemodels.location.MerchantLocation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class ZoneRepositoryImpl(
    val fenbevioAPI: FenbevioAPI,
    private val merchantServiceAPI: MerchantServiceAPI,
    private val context: Context,
    private val prefHelper: PrefHelper
) : ZoneRepository {

    /**
     * Pin of the last nearby-location fetch. It is null until the first fetch, which makes the
     * distance Double.MAX_VALUE so that first call always fetches.
     */
    private var previousPinPoint : LatLng? = null

    override suspend fun getZoneList(
        targetLatLng: LatLng,
        durationMs: Long,
        location: Location?
        ): LocationData = coroutineScope {
        val params = NetworkUtils.getDefaultParams(location, context)
            .apply {
                this["pin_point"]  = MapUtils.convertLatLngToString(targetLatLng)
                this["duration_ms"] = durationMs.toString()
            }
        // Both requests start inside coroutineScope, so a failure in either cancels the other and
        // is rethrown to the caller.
        val getZoneInfoAsync = async {
            fenbevioAPI.getLocationData(params)
        }
        val getMerchantAsync = async {
            getNearbyLocation(targetLatLng)
        }

        val zoneInfoResponse = getZoneInfoAsync.await()
        // The result is unused, but awaiting keeps getZoneList from returning before the nearby
        // refresh finishes and lets its exceptions propagate.
        getMerchantAsync.await()
        if(zoneInfoResponse.isSuccessful){
            // A successful response with a null body or null locationData ends in a
            // NullPointerException rather than ErrorNetworkResponse.
            return@coroutineScope zoneInfoResponse.body()?.locationData!!
        }else{
            throw ErrorNetworkResponse()
        }
    }

    override suspend fun getCommunicationZoneData(
        zoneIdHash: String,
        location: Location?): ZoneData? {
        val params = mutableMapOf<String, Any>()
        params.putAll(NetworkUtils.getDefaultParams(location, context))
        // The single zone is sent under the indexed key zones[0]. An empty data list counts as an
        // error, and only the first element is returned.
        params["zones[0]"] = zoneIdHash
        val response = fenbevioAPI.getCommunicationZoneData(params)
        if(response.isSuccessful && response.body()?.data?.isNotEmpty() == true){
            return response.body()?.data?.get(0)!!
        }else{
            throw ErrorNetworkResponse(response.errorBody())
        }
    }



    override suspend fun getZoneInfo(
        zoneId: String,
        location: Location?): Zone? {
            val params = NetworkUtils.getDefaultParams(location, context)
                .apply {
                    this["zone_id"] = zoneId
                }
            val response = fenbevioAPI.getZoneInfo(params)
            if(response.isSuccessful){
                return response.body()?.zoneInfo
            }else {
                throw ErrorNetworkResponse(response.errorBody())
            }
    }




    override suspend fun getZoneListData(
        zoneIdHashList: List<String>,
        location: Location?): List<ZoneData> {
        val params = mutableMapOf<String, Any>()
        params.putAll(NetworkUtils.getDefaultParams(location, context))
        // Builds indexed keys, e.g. ["a","b"] gives zones[0]=a and zones[1]=b. An empty list sends
        // no zone keys at all.
        for(i in zoneIdHashList.indices){
            params["zones[$i]"] = zoneIdHashList[i]
        }
        val response = fenbevioAPI.getCommunicationZoneData(params)
        if(response.isSuccessful && response.body()?.data?.isNotEmpty() == true){
            return response.body()?.data!!
        }else{
            throw ErrorNetworkResponse(response.errorBody())
        }
    }


    override fun setDefaultParkingDuration(durationMs: Long?) {
        // A null duration leaves the stored value unchanged.
        durationMs?.let {  duration ->
            with(context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()) {
                putLong("default_parking_duration", duration)
                apply()
            }
        }
    }

    override fun getDefaultParkingDuration() : Long {
        val sharedPrefs = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // With nothing stored, 14400000 ms is returned, which is 4 hours.
        return sharedPrefs.getLong("default_parking_duration", 14400000L)
    }

    override fun saveLastTarget(pinPoint: LatLng?){
        pinPoint?.let {
            with (context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()) {
                // Stored as latitude and longitude separated by a space, e.g. "52.1 4.3", and read
                // back by getLastTarget through MapUtils.convertStringToLatLng.
                putString("last_target", "${pinPoint.latitude} ${pinPoint.longitude}")
                apply()
            }
        } ?: context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("last_target", null).apply()
    }

    override fun getLastTarget(): LatLng? {
        return MapUtils.convertStringToLatLng(
            context.getSharedPreferences(
                "FenbevioAppLog", Context.MODE_PRIVATE).getString("last_target", null)
            )
    }

    /**
     * Starts as an empty list, so lookups before the first refresh find nothing. Only
     * getNearbyLocation writes to it.
     */
    private val mldLocations : MutableLiveData<List<MerchantLocation>> = MutableLiveData(listOf())
    override val ldLocations : LiveData<List<MerchantLocation>> = mldLocations

    override fun getZoneArrivalInstructions(zoneId: String) : List<LocationInstruction> {
        MyPrint.d("ZoneRepository: getZoneArrivalInstructions for zone = $zoneId")
        MyPrint.d("ZoneRepository: current locations nearby = ${ldLocations.value}")
        // toInt throws NumberFormatException for a non-numeric zoneId. Only the first location
        // whose legacy zone id matches is used, then the first product with id 1, keeping
        // instruction types 1 and 2.
        val location = ldLocations.value?.firstOrNull { loc -> loc.legacy_loc_zone_id== zoneId.toInt() }
        MyPrint.d("ZoneRepository: getZoneArrivalInstructions for location = $location")
        val product = location?.location_products?.firstOrNull { product -> product.product.id == 1 }
        MyPrint.d("ZoneRepository: getZoneArrivalInstructions for product = $product")
        return product?.instruction?.filter { inst ->  inst.instruction_type_id == 1 || inst.instruction_type_id == 2 } ?: listOf()
    }

    override fun getZoneDepartureInstructions(zoneId: String): List<LocationInstruction> {
        // Same location and product lookup as the arrival case, but it keeps only instruction type
        // 3. A missing location, product or instruction list gives an empty list.
        val location = ldLocations.value?.firstOrNull { loc -> loc.legacy_loc_zone_id== zoneId.toInt() }
        val product = location?.location_products?.firstOrNull { product -> product.product.id == 1 }
        return product?.instruction?.filter { inst ->  inst.instruction_type_id == 3 } ?: listOf()
    }

    private suspend fun getZoneInstructions(
        zoneId: String,
        type: String,
        location: Location?
    ): InstructionsResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
            .apply {
                this["zone_id"] = zoneId
                this["type"] = type
            }
        val response = fenbevioAPI.getInstructions(params)
        if(response.isSuccessful){
            return response.body()
        }else{
            // Unlike the other requests, the error body is not attached here.
            throw ErrorNetworkResponse()
        }
    }

    override fun saveReceiptLogoUrl(url: String) {
        prefHelper.saveReceiptLogoUrl(url)
    }

    override val receiptLogoUrl: String? get() {
        return prefHelper.getReceiptLogoUrl()
    }

    override suspend fun getNearbyLocation(pinPoint: LatLng) {

        // Only refresh nearby locations once the pin has moved more than 500 m
        val distance = previousPinPoint?.let { SphericalUtil.computeDistanceBetween(it, pinPoint) } ?: Double.MAX_VALUE
        // The threshold is strict and in metres. For example, a pin 400 m from the previous one
        // skips the fetch and keeps the current list.
        if(distance > 500 ){
            val point = "${pinPoint.latitude},${pinPoint.longitude}"
            // The server receives the default locale's language code, e.g. "en".
            val lang = Locale.getDefault().language
            val params = mapOf("point" to point, "lang" to lang)
            val response = merchantServiceAPI.getNearbyLocation(params)
            // The pin is recorded even when the response is unsuccessful. In that case the null
            // body makes the posted list empty, and no new fetch happens until the pin moves more
            // than 500 m.
            previousPinPoint = pinPoint
            // postValue can be called from any thread, but observers and ldLocations.value see the
            // new list only after it is dispatched to the main thread.
            mldLocations.postValue(response.body()?.locations ?: listOf())
        }

    }

    /**
     * Each instruction id is tracked separately through prefHelper.
     */
    override fun hasShownSelectInstructions(id: Int): Boolean {
        return prefHelper.hasShowSelectInstructions(id)
    }

    override fun setHasShownSelectInstructions(id: Int) {
        prefHelper.storeShownSelectInstructions(id)
    }
}

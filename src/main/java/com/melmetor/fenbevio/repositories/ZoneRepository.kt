/*
 * Declares the zone data source. Suspend calls fetch zone lists, single zones and inbox zone data
 * by position or id. Plain methods keep the last target pin, the receipt logo URL, the default
 * parking duration and per-id flags for shown instructions. Merchant locations are exposed as
 * LiveData.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location

import androidx.lifecycle.LiveData

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.inbox.ZoneData
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import com.melmetor.fenbevio.v2.responsemodels.location.MerchantLocation

interface ZoneRepository {

    suspend fun getZoneList(
        targetLatLng: LatLng,
        durationMs: Long,
        location: Location?,
    ): LocationData

    suspend fun getZoneInfo(
        zoneId: String,
        location: Location?,
    ): Zone?

    suspend fun getNearbyLocation(
        pinPoint: LatLng
    )

    /**
     * Counterpart of getLastTarget; both take or return a nullable LatLng.
     */
    fun saveLastTarget(
        pinPoint: LatLng?
    )

    fun saveReceiptLogoUrl(
        url: String
    )

    val receiptLogoUrl: String?

    fun getZoneArrivalInstructions(
        zoneId: String
    ): List<LocationInstruction>

    fun getZoneDepartureInstructions(
        zoneId: String
    ): List<LocationInstruction>

    /**
     * Batch form of getCommunicationZoneData, which takes a single hash and returns a nullable
     * result.
     */
    suspend fun getZoneListData(
        zoneIdHashList: List<String>,
        location: Location?,
    ): List<ZoneData>

    suspend fun getCommunicationZoneData(
        zoneIdHash: String,
        location: Location?,
    ): ZoneData?

    val ldLocations: LiveData<List<MerchantLocation>>

    fun getLastTarget(): LatLng?

    fun setDefaultParkingDuration(
        durationMs: Long?
    )

    /**
     * Returns a non-null Long, although setDefaultParkingDuration accepts null.
     */
    fun getDefaultParkingDuration(): Long

    /**
     * Read back through hasShownSelectInstructions with the same id.
     */
    fun setHasShownSelectInstructions(
        id: Int
    )

    fun hasShownSelectInstructions(
        id: Int
    ): Boolean

}

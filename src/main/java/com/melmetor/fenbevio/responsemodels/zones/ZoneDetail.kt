/*
 * Gson model for one zone's details, with nested owner, street-view, settings and
 * arrival-instruction objects. Several lists are typed Any, so Gson leaves their elements in
 * generic maps and primitives.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class ZoneDetail(
    @SerializedName("address") val address: String,
    @SerializedName("entry_directions") val entryDirections: List<Any>,
    @SerializedName("entry_points") val entryPoints: List<EntryPoint>,
    @SerializedName("has_entry_directions") val hasEntryDirections: Boolean,
    @SerializedName("has_entry_points") val hasEntryPoints: Boolean,
    @SerializedName("images") val images: List<Any>,
    @SerializedName("instructions") val instructions: List<Any>,
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("owner_info") val ownerInfo: OwnerInfo,
    @SerializedName("provider_id") val providerId: String,
    @SerializedName("provider_id_hash") val providerIdHash: String,
    @SerializedName("services") val services: List<String>,
    @SerializedName("street_view_info") val streetViewInfo: StreetViewInfo,
    @SerializedName("zone_id") val zoneId: String,
    @SerializedName("zone_id_hash") val zoneIdHash: String,
    @SerializedName("settings") val zoneSettings: ZoneSettings = ZoneSettings(),
    @SerializedName("arrival_instruction") val arrivalInstruction: ArrivalInstruction = ArrivalInstruction()
)

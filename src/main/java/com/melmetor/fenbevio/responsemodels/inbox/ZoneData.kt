/*
 * Describes one zone and the provider behind it, as read from JSON. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves that property null.
 */
package com.melmetor.fenbevio.responsemodels.inbox

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

data class ZoneData(
    @SerializedName("is_zone_active") val isZoneActive: Boolean? = null,
    @SerializedName("provider_id_hash") val providerIdHash: String? = null,
    @SerializedName("provider_images") val providerImages: List<ProviderImage>? = null,
    @SerializedName("provider_name") val providerName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("zone_id_hash") val zoneIdHash: String? = null,
    @SerializedName("zone_name") val zoneName: String? = null,
)

/*
 * Describes the zone tied to a parking claim, covering its location, contact details, licence and
 * provider images, each read by Gson from snake_case keys.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

/**
 * Text fields default to null, but providerImages defaults to an empty list, so a missing key
 * gives an empty list while an explicit JSON null still sets null.
 */
data class ZoneData (
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("dca_license")
        val dcaLicense: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("postal_code")
        val postalCode: String? = null,
        @SerializedName("provider_images")
        val providerImages: List<ProviderImage>? = ArrayList(),
        @SerializedName("provider_name")
        val providerName: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("zone_id")
        val zoneId: String? = null
)

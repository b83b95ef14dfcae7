/*
 * Gson-mapped zone entry: provider logo and name, the zone's contacts, its name and its id.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

data class Contact(
    @SerializedName("provider_logo") val providerLogo: List<ProviderImage> = emptyList(),
    @SerializedName("provider_name") val providerName: String = "",
    @SerializedName("zone_contacts") val zoneContact: List<ZoneContact> = emptyList(),
    @SerializedName("zone_name") val zoneName: String = "",
    @SerializedName("zone_id") val zoneId: Int
) {
    /**
     * Client-side selection flag with no SerializedName; it is declared outside the constructor,
     * so equals, hashCode and copy ignore it.
     */
    var isChecked: Boolean = true
}

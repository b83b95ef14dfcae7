/*
 * Describes one parking zone as Gson maps it from the zone JSON, with each field bound to its
 * snake_case key through @SerializedName. Besides the parsed data, it holds three mutable flags
 * for list position, selection and routing. Its helper methods turn the string-coded server flags
 * into booleans, treating null as false. The helpers only read the parsed fields, so they can be
 * called in any order once the object exists.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so if it builds the object without running this
 * constructor, the declared defaults are skipped. A missing key then leaves the field null or
 * zero, even where the type is non-null.
 */
data class Zone(

    @SerializedName("available_spots")
    val availableSpots: Any?,

    @SerializedName("cannot_request_parking")
    val cannotRequestParking: CannotRequestParking?,

    @SerializedName("contact_email")
    val contactEmail: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("depth")
    val depth: String?,

    @SerializedName("discount")
    val discount: Discount?,

    @SerializedName("distance_from_user")
    val distanceFromUser: Int?,

    @SerializedName("draw")
    val draw: String,

    @SerializedName("entry_directions")
    val entryDirections: Any?,

    @SerializedName("entry_points")
    val entryPoints: List<EntryPoint>?,

    @SerializedName("has_discount")
    val hasDiscount: Boolean,

    @SerializedName("has_entry_directions")
    val hasEntryDirections: Boolean,

    @SerializedName("has_entry_points")
    val hasEntryPoints: Boolean,

    @SerializedName("has_lockout_period")
    val hasLockoutPeriod: String?,

    @SerializedName("has_siesta_time")
    val hasSiestaTime: Boolean,

    @SerializedName("hide_polygon")
    val hidePolygon: Boolean,

    @SerializedName("id")
    val id: String?,

    @SerializedName("is_disc_parking")
    val isDiscParking: String?,

    @SerializedName("is_permit_only")
    val isPermitOnly: String?,

    @SerializedName("is_poi_zone")
    val isPoiZone: Boolean,

    @SerializedName("is_worker_only")
    val isWorkerOnly: Boolean,

    @SerializedName("lockout_period")
    val lockoutPeriod: String?,

    @SerializedName("max_duration")
    val maxDuration: Double?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("parking_permits")
    val parkingPermits: List<ZoneParkingPermit> = arrayListOf(),

    @SerializedName("payment_is_allowed")
    val paymentIsAllowed: String?,

    @SerializedName("poi_details")
    val poiDetails: List<PoiDetail>?,

    @SerializedName("point")
    val point: String?,

    @SerializedName("polygon")
    val polygon: String?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("provider_id")
    val providerId: String?,

    @SerializedName("provider_id_hash")
    val providerIdHash: String?,

    @SerializedName("provider_images")
    val providerImages: List<ProviderImage>?,

    @SerializedName("provider_logo_url")
    val providerLogoUrl: String?,

    @SerializedName("provider_logo_url_version")
    val providerLogoUrlVersion: String?,

    @SerializedName("provider_name")
    val providerName: String?,

    @SerializedName("provider_photo")
    val providerPhoto: Any?,

    @SerializedName("provider_type")
    val providerType: String?,

    @SerializedName("service_price")
    val servicePrice: String?,

    @SerializedName("show_occupancy_rate")
    val showOccupancyRate: Boolean,

    @SerializedName("siesta_time")
    val siestaTime: Any?,

    @SerializedName("custom_message")
    val customMessage: String? = null,

    @SerializedName("sticker_required")
    val stickerRequired: String?,

    @SerializedName("total_spots")
    val totalSpots: String?,

    @SerializedName("user_first_discount_provider")
    val userFirstDiscountProvider: Boolean,

    @SerializedName("user_first_parking_location")
    val userFirstParkingLocation: Boolean,

    @SerializedName("user_first_parking_provider")
    val userFirstParkingProvider: Boolean,

    @SerializedName("user_has_parking_permits")
    val userHasParkingPermits: Boolean,

    @SerializedName("user_location_on_zone")
    val userLocationOnZone: Boolean,

    @SerializedName("zone_detail")
    val zoneDetail: ZoneDetail?,

    @SerializedName("zone_id_hash")
    val zoneIdHash: String?,

    @SerializedName("zone_type")
    val zoneType: List<String>?,

    @SerializedName("is_camera_parking")
    val isCameraParking: Boolean = false,

    @SerializedName("next_payable_time")
    val nextPayableTime: String? = null,

    @SerializedName("available_capacity")
    val availableCapacity: Int = 0,

    @SerializedName("settings")
    val settings: ZoneSettings? = ZoneSettings(),

    @SerializedName("address")
    val address: String? = "",

    @SerializedName("total_user_parkings")
    val totalUserParkings: String? = null,

) {
    // Declared outside the primary constructor, so these flags are left out of the data class
    // equals, hashCode, copy and toString. Two zones that differ only here compare equal.
    var originalPosition = 0
    var isSelected = false
    var isRoutingZone = false

    // True only when providerType is exactly "parking_not_allowed". A null or any other value
    // gives false.
    fun isParkingForbidden() : Boolean {
        return providerType != null && providerType == "parking_not_allowed"
    }

    // Compares with the string "0", so only that exact text counts. For example, null, "00" or "1"
    // all give false.
    fun isFirstParking() : Boolean {
        return (totalUserParkings != null && "0" == totalUserParkings)
    }

    // Needs a non-null, non-empty id and paymentIsAllowed not equal to "1". For example, id "5"
    // with paymentIsAllowed null or "0" gives true, while an empty id gives false whatever the
    // payment flag.
    fun isUnsupportedZone() : Boolean {
        return (id != null && id.isNotEmpty() && paymentIsAllowed != "1")
    }
    // The zone's own settings are checked first, then the nested zoneDetail settings, and either
    // being true is enough. A null anywhere on a path counts as false, because the comparison is
    // with true.
    fun isCameraManualStart(): Boolean = settings?.cameraManualStart == true || zoneDetail?.zoneSettings?.cameraManualStart == true

}

/*
 * Wraps one plate string, sent or read under the JSON key license_plate_number.
 */
package com.melmetor.fenbevio.responsemodels.camera

import com.google.gson.annotations.SerializedName

data class WhitelistPlateNumber(
    @SerializedName("license_plate_number") val licensePlate: String
)

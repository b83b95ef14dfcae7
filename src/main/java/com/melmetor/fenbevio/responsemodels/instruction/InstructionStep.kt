/*
 * Models one numbered instruction step for a zone: its header and message text, plus lists of
 * contact phones, video entries and image entries that default to empty.
 */
package com.melmetor.fenbevio.responsemodels.instruction

import com.google.gson.annotations.SerializedName

data class InstructionStep(
    @SerializedName("zone_id") val zoneId: String,
    @SerializedName("step") val step: Int,
    @SerializedName("header") val header: String,
    @SerializedName("message") val message: String,

    @SerializedName("contact_phone") val contactPhone: List<String> = emptyList(),

    @SerializedName("videos") val videos: List<String> = emptyList(),
    @SerializedName("images") val images: List<String> = emptyList()
    )

/*
 * Gson model of a worker's parking state, with flags, the initiator, the pickup request and worker
 * details.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor, so missing keys leave non-null fields null.
 */
data class WorkerParking(
    @SerializedName("user_confirmed")
    val userConfirmed: Boolean,

    @SerializedName("worker_checked_in")
    val workerCheckedIn: Boolean,

    @SerializedName("initiated_by")
    val initiatedBy: String,

    @SerializedName("is_ended")
    val isEnded: Boolean,

    @SerializedName("pickup_request")
    val pickupRequest: PickupRequest,

    @SerializedName("worker_name")
    val workerName: String,

    @SerializedName("worker_id_hash")
    val workerIdHash: String
)

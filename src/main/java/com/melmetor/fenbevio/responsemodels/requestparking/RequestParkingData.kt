/*
 * Gson model for the data of a parking request reply, nesting a list of Contact entries and one
 * MessageDetails; every field is nullable and defaults to null.
 */
package com.melmetor.fenbevio.responsemodels.requestparking

import com.google.gson.annotations.SerializedName

data class RequestParkingData(
    @SerializedName("contacts")
    val contacts: List<Contact>? = null,
    @SerializedName("message_details")
    val messageDetails: MessageDetails? = null,
    @SerializedName("fenbevio_bcc_address")
    val fenbevioBccAddress: String? = null,
    @SerializedName("request_flow_type")
    val requestFlowType: String? = null,
    @SerializedName("request_id")
    val requestId: Int? = null,
    @SerializedName("result")
    val result: Boolean? = null
)

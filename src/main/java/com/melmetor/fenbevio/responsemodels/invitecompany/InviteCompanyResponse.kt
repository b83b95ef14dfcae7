/*
 * Gson model of the reply to a company invitation, with the message text nested in MessageDetails.
 */
package com.melmetor.fenbevio.responsemodels.invitecompany

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson may leave a missing key's field null despite its non-null type.
 */
data class InviteCompanyResponse(
    @SerializedName("invitation_url")
    val invitationUrl: String,
    @SerializedName("message_details")
    val messageDetails: MessageDetails,
    @SerializedName("fenbevio_bcc_address")
    val fenbevioBccAddress: String,
    @SerializedName("promo_code")
    val promoCode: String,
    @SerializedName("result")
    val result: Boolean
)

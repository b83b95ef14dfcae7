/*
 * Links a user to a legal document through userId and legalId and records whether it was accepted;
 * accepted is nullable, so null stays distinct from false.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class UserAgreement(
    @SerializedName("accepted")
    val accepted: Boolean?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: String?,
    @SerializedName("legal_id")
    val legalId: Int = 0,
    @SerializedName("user_id")
    val userId: Int = 0
)

/*
 * Gson-decoded subscription payment state; both flags are mutable and default to false.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class MobileSubscriptionPayment (

	@SerializedName("active") var active : Boolean = false,
    @SerializedName("added") var added : Boolean = false
)

/*
 * Holds the reply to removing a payment card: a result flag and an optional message.
 */
package com.melmetor.fenbevio.responsemodels.payments

import com.google.gson.annotations.SerializedName

data class RemovePaymentCardResponse(

	@SerializedName("result")
	val result: Boolean,

	@SerializedName("message")
	val message: String?
)

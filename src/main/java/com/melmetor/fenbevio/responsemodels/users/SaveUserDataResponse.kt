/*
 * Groups the server's replies to one combined save of payment card, email and profile info.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard

/**
 * Each part is nullable, so a section missing from the reply is null.
 */
data class SaveUserDataResponse(
	@SerializedName("add_payment_card")
	val addPaymentCard: AddPaymentCard?,
	@SerializedName("add_user_email")
	val addUserEmail: AddUserEmailResponse?,
	@SerializedName("edit_info")
	val editUserInfo: EditUserInfo?
)

/*
 * Gson-decoded validity flag, false by default when built without a value.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class Invoicing (

	@SerializedName("is_valid") val isValid : Boolean = false
)

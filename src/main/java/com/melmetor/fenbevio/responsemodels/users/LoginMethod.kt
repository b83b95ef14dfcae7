/*
 * Gson-decoded login method record, holding the method name and its creation and last-use values
 * as raw strings.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class LoginMethod (

	@SerializedName("method") val method : String,
	@SerializedName("created_on") val createdOn : String,
	@SerializedName("last_used_on") val lastUsedOn : String
)

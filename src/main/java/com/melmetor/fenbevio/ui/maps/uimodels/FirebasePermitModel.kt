/*
 * Permit record read from Firebase; the annotations map its fields to the keys code and
 * created_at, and the defaults allow a no-argument constructor.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import com.google.firebase.database.PropertyName

data class FirebasePermitModel(
	@get:PropertyName("code") @set:PropertyName("code") var code: String = "",
	@get:PropertyName("created_at") @set:PropertyName("created_at") var createdAt: String = ""
)

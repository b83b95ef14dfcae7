/*
 * Map pin state: screen point, price text defaulting to a question mark, and loading and
 * visibility flags.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import android.graphics.Point

data class PinUIModel(
	var point: Point? = null,
	var price: String? = "?",
	var isLoading: Boolean = false,
	var visible: Boolean = true
)

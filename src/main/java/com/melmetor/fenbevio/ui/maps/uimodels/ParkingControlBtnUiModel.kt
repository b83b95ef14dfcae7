/*
 * Parking button state; the defaults give an enabled, shown button with the park-here text and the
 * enabled background.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import com.melmetor.fenbevio.R

data class ParkingControlBtnUiModel(
	val stringResourceId: Int = R.string.park_here_text,
	val isEnabled: Boolean = true,
	val backgroundDrawableId: Int = R.drawable.flat_parking_btn_enabled,
	val isHidden: Boolean = false
)

/*
 * Pairs a clicked list row's position with its checked state.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking

data class SavedClickedItemData(val position: Int, val isChecked: Boolean)

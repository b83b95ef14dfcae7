package com.melmetor.fenbevio.ui.menu.auto_camera_parking

/**
 * This model functions as a RowViewItem
 */
data class LicensePlateItem (
    val id: String,
    val licensePlate: String,
    var active: Boolean = false
)

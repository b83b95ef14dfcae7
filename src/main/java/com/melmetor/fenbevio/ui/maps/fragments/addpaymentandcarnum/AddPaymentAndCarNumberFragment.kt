package com.melmetor.fenbevio.ui.maps.fragments.addpaymentandcarnum

/**
 * Argument key telling the add-payment screen which entry point opened it; the values below are
 * the expected entries.
 */
const val OPENED_VIA_ARG = "opened_via_arg"
const val MENU = "menu"
const val START_PARKING = "park_here"
const val SIGN_UP = "sign_up"
const val CAMERA_PARKING = "camera_parking"

/*
 * Plain value type for one country row, compared field by field.
 */
package com.melmetor.fenbevio.ui.authentication.recyclerview

data class CountryCode(
    val countryCode: String = "",
    val countryName: String = "",
    val countryCodeFlag: String = "",
    val countryCodeName: String = ""
)

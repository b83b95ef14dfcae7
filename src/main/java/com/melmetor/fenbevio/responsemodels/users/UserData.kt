/*
 * Models a user's profile from the server: personal, country and optional company data, device,
 * app version and cars.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

/**
 * The extensions in UserDataKt read cars and companyData to decide registration and payment state.
 */
data class UserData(
    @SerializedName("personal_data")
    val personalData: PersonalData,
    @SerializedName("country_data")
    val countryData: CountryData,
    @SerializedName("company_data")
    val companyData: CompanyData? = CompanyData(),
    @SerializedName("user_device")
    val userDevice: String,
    @SerializedName("user_app_version")
    val userAppVersion: Double,
    @SerializedName("cars")
    val cars: Cars
)

/*
 * Gson model of a user's cars, split into a map of private cars and a map of company cars.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class Cars(

    @SerializedName("private_cars")
    val privateCars: LinkedHashMap<String, String> = LinkedHashMap(),

    @SerializedName("company_cars")
    val companyCars: LinkedHashMap<String, String> = LinkedHashMap()

)

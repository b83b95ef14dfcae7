/*
 * Holds private and company cars as string-to-string maps that keep insertion order.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

data class UserCar(
    val privateCars : LinkedHashMap<String,String> = linkedMapOf(),
    val companyCars : LinkedHashMap<String,String> = linkedMapOf()
)

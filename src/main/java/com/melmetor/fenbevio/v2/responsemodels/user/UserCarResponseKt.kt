/*
 * Turns a UserCarResponse into Cars keyed by car id text.
 */
@file:JvmName("UserCarResponseKt")

package com.melmetor.fenbevio.v2.responsemodels.user

import com.melmetor.fenbevio.responsemodels.users.Cars

fun UserCarResponse.toUserCar(): Cars {
    // The map keeps insertion order, so entries follow the list, and a repeated id keeps its first
    // position but its last regNo; for example, ids 5, 7, 5 give the keys "5" and "7" in that
    // order.
    val map = linkedMapOf<String, String>()
    cars.forEach {
        map[it.id.toString()] = it.regNo
    }
    return Cars(map)
}

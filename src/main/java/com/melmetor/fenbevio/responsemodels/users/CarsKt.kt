/*
 * Extension helpers for Cars, exposed to Java under the class name CarsKt.
 */
@file:JvmName("CarsKt")

package com.melmetor.fenbevio.responsemodels.users

fun Cars.count(): Int = privateCars.size + companyCars.size

/**
 * Returns the first private car as a key-value pair, otherwise the first company car, and null
 * when both maps are empty.
 */
fun Cars.getFirstAvailableCar(): Pair<String, String>? {
    return privateCars.entries.firstOrNull()?.toPair()
        ?: companyCars.entries.firstOrNull()?.toPair()
}

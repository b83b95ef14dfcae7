/*
 * Maps a valet parking record from the Firebase Realtime Database, binding each property to a
 * snake_case key by PropertyName on both getter and setter; the summary field nests a second
 * mapped object.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import com.google.firebase.database.PropertyName

/**
 * Defaults on every parameter give Kotlin a no-argument constructor, which Firebase uses to build
 * the object.
 */
data class ValetParking(
    @get: PropertyName("car_num")
    @set: PropertyName("car_num")
    var carNum: String = "",

    @get: PropertyName("pickup_requested")
    @set:PropertyName("pickup_requested")
    var pickupRequested: Boolean = false,

    @get:PropertyName("transaction_token")
    @set: PropertyName("transaction_token")
    var transactionToken: String = "",

    @get: PropertyName("user_confirmed")
    @set:PropertyName("user_confirmed")
    var userConfirmed: Boolean = false,

    @get: PropertyName("worker_checked_in")
    @set:PropertyName("worker_checked_in")
    var workerCheckedIn: Boolean = false,

    @get: PropertyName("summary")
    @set:PropertyName("summary")
    var summary:ValetParkingSummary = ValetParkingSummary()
)

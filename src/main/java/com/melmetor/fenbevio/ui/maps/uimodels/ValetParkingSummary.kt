/*
 * Nested summary of a valet parking record, mapped to snake_case Firebase keys; isPermitParking
 * and endDateUtc are typed Any, so they take whatever type the database holds.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Database keys with no matching property are skipped without a warning.
 */
@IgnoreExtraProperties
data class ValetParkingSummary(
    @get: PropertyName("is_permit_parking")
    @set: PropertyName("is_permit_parking")
    var isPermitParking: Any = false,

    @get: PropertyName("end_date_utc")
    @set: PropertyName("end_date_utc")
    var endDateUtc: Any = System.currentTimeMillis(),

    @get: PropertyName("to_date")
    @set: PropertyName("to_date")
    var toDate: String = "",

    @get: PropertyName("spot")
    @set: PropertyName("spot")
    var spot: String = ""
)

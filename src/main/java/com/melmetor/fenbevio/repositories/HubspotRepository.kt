/*
 * Declares suspending submission of an employer invite form, with optional fields defaulting to
 * null and a Boolean result, and of a rating form passed as a Bundle.
 */
package com.melmetor.fenbevio.repositories

import android.os.Bundle

interface HubspotRepository {
    suspend fun submitEmployerInviteForm(
        name: String?,
        company: String?,
        email: String?,
        phone: String? = null,
        employeesNumber: String? = null,
        monthlySpending: String? = null
    ): Boolean

    suspend fun submitRatingForm(
        params: Bundle
    )
}

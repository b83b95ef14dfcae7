/*
 * Turns app data into lists of name/value fields and posts them as HubSpot form submissions
 * through hubspotServiceAPI. Each method builds a list of maps with "name" and "value" keys, wraps
 * it in a body with skipValidation set to true, and sends it with a fixed portal id and form id.
 * The rating path copies every value straight from a Bundle and ignores the response. The
 * employer-invite path adds optional fields only when they are present, adds the stored user id
 * from prefHelper, and turns a failed response into a thrown ErrorNetworkResponse.
 */
package com.melmetor.fenbevio.repositories

import android.os.Bundle

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.HubspotServiceAPI
import com.melmetor.fenbevio.sharedpreference.PrefHelper

class HubspotRepositoryImpl(
    private val hubspotServiceAPI: HubspotServiceAPI,
    private val prefHelper: PrefHelper
) : HubspotRepository {

    /**
     * A key that is missing from params yields a null value, and that field is still sent. The
     * response is discarded, so a failed HTTP status never reaches the caller. The request goes
     * through the API's submitEmployerInviteForm endpoint, using the rating form id.
     */
    override suspend fun submitRatingForm(params: Bundle) {
        val fields = mutableListOf(
            hashMapOf("name" to "app_ui_version", "value" to params.get("app_ui_version")),
            hashMapOf("name" to "rating", "value" to params.get("rating")),
            hashMapOf("name" to "app_version", "value" to params.get("app_version")),
            hashMapOf("name" to "stopped_by", "value" to params.get("stopped_by")),
            hashMapOf("name" to "feedback", "value" to params.get("feedback")),
            hashMapOf("name" to "user_id", "value" to params.get("user_id")),
            hashMapOf("name" to "zone_id", "value" to params.get("zone_id")),
            hashMapOf("name" to "provider_name", "value" to params.get("provider_name")),
            hashMapOf("name" to "parking_duration", "value" to params.get("parking_duration")),
            hashMapOf("name" to "zone_name", "value" to params.get("zone_name")),
            hashMapOf("name" to "parking_id", "value" to params.get("parking_id")),
            hashMapOf("name" to "platform", "value" to params.get("platform")),
            hashMapOf("name" to "provider_id", "value" to params.get("provider_id")),
        )
        val body = hashMapOf(
            "fields" to fields,
            "skipValidation" to true
        )
        hubspotServiceAPI.submitEmployerInviteForm(
            hubportalId = "YOUR_HUBSPOT_PORTAL_ID",
            formId = "YOUR_HUBSPOT_RATING_FORM_ID",
            body = body
        )
    }

    override suspend fun submitEmployerInviteForm(
        name: String?,
        company: String?,
        email: String?,
        phone: String?,
        employeesNumber: String?,
        monthlySpending: String?,
    ): Boolean {
        // name, email and company are always included, even when null. form_origin is always the
        // literal "Android".
        val fields = mutableListOf(
            hashMapOf("name" to "full_name", "value" to name),
            hashMapOf("name" to "email", "value" to email),
            hashMapOf("name" to "company", "value" to company),
            hashMapOf("name" to "form_origin", "value" to "Android"),
        )
        // Optional fields are added only when they are non-null, so an empty string is still sent
        // as a field.
        phone?.let {
            fields.add(hashMapOf("name" to "phone", "value" to phone))
        }
        employeesNumber?.let {
            fields.add(hashMapOf("name" to "number_of_employees", "value" to employeesNumber))
        }
        monthlySpending?.let {
            fields.add(hashMapOf("name" to "monthly_parking_spent", "value" to monthlySpending))
        }

        // When prefHelper has no user id, the submitter_user_id field is left out.
        val userId = prefHelper.getUserId()
        userId?.let {
            fields.add(hashMapOf("name" to "submitter_user_id", "value" to userId))
        }

        val body = hashMapOf(
            "fields" to fields,
            "skipValidation" to true
        )
        val response = hubspotServiceAPI.submitEmployerInviteForm(
            hubportalId = "YOUR_HUBSPOT_PORTAL_ID",
            formId = "YOUR_HUBSPOT_EMPLOYER_INVITE_FORM_ID",
            body = body
        )
        // Returns true only on a successful status. Any other status wraps the error body in
        // ErrorNetworkResponse and throws it, so this method never returns false.
        if (response.isSuccessful) {
            return true
        } else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

}

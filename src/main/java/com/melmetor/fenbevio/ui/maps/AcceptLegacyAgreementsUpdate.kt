/*
 * Forwards an agreement-acceptance response to the map view model. It asks the model to reload
 * user data, then posts the response's result.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.users.AcceptLegalAgreementsResponse

internal class AcceptLegacyAgreementsUpdate(
        private val response: AcceptLegalAgreementsResponse?,
        private val model: MapViewModel
) {
    fun run() {
        // The result is null when there is no response.
        val result = response?.result
        model.getUserData()
        model.mldLegacyAgreementsAccepted.postValue(result)
    }
}

/*
 * Publishes the accepted flag of a terms response's user agreement. It posts null when no
 * agreement is present.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.v2.responsemodels.user.AcceptRejectTermsResponse

internal class AcceptLegalUpdate(
        private val model: MapViewModel,
        private val resp: AcceptRejectTermsResponse
) {
    fun run() {
        model.mldLegacyAgreementsAccepted.postValue(resp.userAgreement?.accepted)
    }
}

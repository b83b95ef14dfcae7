/*
 * Posts whether the user agreement in a terms response was accepted. It posts null when the
 * response has no agreement.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.v2.responsemodels.user.AcceptRejectTermsResponse

internal class AcceptLegalTermUpdate(
        private val model: MapViewModel,
        private val resp: AcceptRejectTermsResponse
) {
    fun run() {
        model.mldLegacyAgreementsAccepted.postValue(resp.userAgreement?.accepted)
    }
}

/*
 * Hands the Braintree token, or null, to the callback without an error, then posts the response.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp

internal fun MapViewModel.deliverClientToken(
    result: (String?, Exception?) -> Unit,
    resp: BraintreeTokenResp?
) {
    result(resp?.brainTreeToken, null)
    mldBraintreeToken.postValue(resp)
}

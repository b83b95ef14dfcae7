/*
 * Adapts the app's token fetch to Braintree's ClientTokenProvider, passing the fetched token to
 * onSuccess or the error to onFailure.
 */
package com.melmetor.fenbevio.utils.braintree

import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider

class BraintreeClientTokenProvider(val listener: IFetchClientTokenCallback) : ClientTokenProvider {

    override fun getClientToken(callback: ClientTokenCallback) {
        listener.fetchClientToken{clientToken, error ->
            if (clientToken != null) {
                // A non-null token wins even if an error is also given.
                callback.onSuccess(clientToken)
            } else if (error != null) {
                callback.onFailure(error)
            }
        }
    }

}

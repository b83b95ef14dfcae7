/*
 * Fetches a client token, reporting the token or an exception to onResult.
 */
package com.melmetor.fenbevio.utils.braintree

interface IFetchClientTokenCallback {
    fun fetchClientToken(onResult: (String?, Exception?) -> Unit)
}

/*
 * Base ViewModel that serves as the Braintree client-token callback and lazily builds one token
 * provider bound to itself, created on first request and reused afterwards.
 */
package com.melmetor.fenbevio.base

import com.melmetor.fenbevio.utils.braintree.BraintreeClientTokenProvider
import com.melmetor.fenbevio.utils.braintree.IFetchClientTokenCallback

abstract class BraintreeBaseViewModel : BaseViewModel(), IFetchClientTokenCallback {

    private var braintreeClientTokenProvider: BraintreeClientTokenProvider? = null

    /**
     * Ensures client token provider for views has only one instance.
     */
    fun getClientTokenProvider(): BraintreeClientTokenProvider {
        return braintreeClientTokenProvider ?: createClientTokenProvider()
    }

    private fun createClientTokenProvider(): BraintreeClientTokenProvider {
        // Stored before returning so later calls take the cached instance.
        braintreeClientTokenProvider = BraintreeClientTokenProvider(this)
        return braintreeClientTokenProvider!!
    }

}

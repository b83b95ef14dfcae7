package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.utils.MyPrint

import java.net.HttpURLConnection

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Deprecated("Use AuthenticationInterceptor instead to check token expired before sending request," +
        " runBlocking can cause deadlock")
class TokenRefreshAuthenticator : Authenticator {

    private var userRepository: UserRepository? = null

    fun setUserRepository(userRepository: UserRepository) {
        this.userRepository = userRepository
    }

    private fun isUnauthorized(response: Response): Boolean {
        return response.code == HttpURLConnection.HTTP_UNAUTHORIZED
    }

    /**
     * Returning null tells OkHttp to give up and hand the 401 response to the caller; a Request is
     * sent as a retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Check whether response is unauthorized error
        if (isUnauthorized(response)) {
            MyPrint.e("401 error -> need to get access token", "TOKEN")
            // Avoid retrying indefinitely
            if (getRetryCount(response) > 2) {
                return null
            }

            val currentAccessToken = userRepository?.accessToken

            // Requests without a Bearer header were never signed, so a new token would not help
            // them.
            if (!isRequestWithAccessToken(response)) {
                return null
            }
            if (currentAccessToken.isNullOrEmpty()) {
                return null
            }
            // It may be the case that the token has already been updated by another thread, just
            // get from the local cache so that this is fast
            return runBlocking {
                val latestToken = userRepository?.accessToken
                // An unchanged token means no other refresh has completed, so a network refresh is
                // needed; otherwise the newer cached token is reused.
                if (currentAccessToken == latestToken) {
                    // If token has not yet been changed, then get new token from network
                    val tokenRefreshed = userRepository?.refreshToken()
                    createSignedRequest(response, tokenRefreshed)
                } else {
                    // If the token has been updated by another thread, just reuse that
                    createSignedRequest(response, latestToken)
                }
            }
        }
        return null
    }

    private fun createSignedRequest(response: Response, token: String?): Request? {
        // Any signing failure yields null, so the original 401 reaches the caller instead of an
        // exception.
        return try {
            signWithToken(response.request, token)
        } catch (throwable: Throwable) {
            MyPrint.e("Failed to re-sign request: $throwable")
            null
        }
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        return !header.isNullOrEmpty() && header.startsWith("Bearer")
    }

    /**
     * Counts the priorResponse links. The first retry's response has one prior response, so it
     * returns 1.
     */
    private fun getRetryCount(response: Response): Int {
        var currentResponse = response
        var varRetryCount = 0
        while (null != currentResponse.priorResponse) {
            currentResponse = currentResponse.priorResponse!!
            varRetryCount++
        }
        return varRetryCount
    }
}

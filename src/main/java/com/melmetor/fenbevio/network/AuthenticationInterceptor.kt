/*
 * An OkHttp interceptor and a helper that together turn a per-call marker header into bearer
 * authentication. The token is read from PrefHelper only for marked requests.
 */
package com.melmetor.fenbevio.network

import com.melmetor.fenbevio.sharedpreference.PrefHelper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val AUTH_REQUIRE_HEADER = "AuthRequire"

/**
 * Signs the calls marked with the header "AuthRequire: 1": the marker header is removed and the
 * stored access token is sent as "Authorization: Bearer <token>". Other calls pass unchanged.
 */
class AuthenticationInterceptor(private val prefHelper: PrefHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Unmarked requests go on untouched, and no token is read for them.
        if (request.header(AUTH_REQUIRE_HEADER) == null) {
            return chain.proceed(request)
        }
        // The marker is removed before sending, so it never reaches the server. With no stored
        // token, the request goes out with neither header.
        val unmarked = request.newBuilder().removeHeader(AUTH_REQUIRE_HEADER).build()
        return chain.proceed(signWithToken(unmarked, prefHelper.getAccessToken()))
    }
}

/**
 * Returns a copy of the request carrying the token as a Bearer Authorization header; without a
 * token the request is returned unchanged.
 */
fun signWithToken(request: Request, token: String?): Request {
    if (token.isNullOrEmpty()) return request
    // header() replaces any Authorization header already on the request instead of adding a second
    // one.
    return request.newBuilder().header("Authorization", "Bearer $token").build()
}

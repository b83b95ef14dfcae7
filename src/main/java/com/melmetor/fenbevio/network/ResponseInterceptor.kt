/*
 * Logs a server_response tracking event for each completed call that has a body, recording the
 * path, status code, a 2xx flag and the message, then passes the response on.
 */
package com.melmetor.fenbevio.network

import androidx.core.os.bundleOf

import com.melmetor.fenbevio.tracking.FenbevioTrack

import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Only metadata is read, never the body stream; a blank message, as under HTTP/2, is
        // logged as NA.
        response.body?.let {
            FenbevioTrack.trackEvent(
                "server_response",
                bundleOf(
                    "endpoint" to request.url.encodedPath,
                    "response_code" to response.code,
                    "success" to if (response.isSuccessful) "1" else "0",
                    "response_message" to response.message.ifBlank { "NA" }
                )
            )
        }
        return response
    }
}

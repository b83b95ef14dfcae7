/*
 * Decodes a JWT's payload once, in the constructor, into JWTPayload, so an invalid token fails
 * when the object is created. The getters then only read the parsed claims.
 */
package com.melmetor.fenbevio.utils.jwt

import android.util.Base64
import com.google.gson.Gson

/**
 * Reads the payload claims of a JWT (the signature is not checked). Throws [DecodeException] when
 * the token is not made of three Base64url parts with a JSON payload.
 */
class JWT(val token: String) {

    private val payload: JWTPayload = decode(token)

    /** The exp claim, in seconds since the epoch. */
    val expiresAt: Long? get() = payload.exp

    /**
     * uid wins, and sub is used only when uid is absent.
     */
    val userId: String? get() = payload.uid ?: payload.sub

    /**
     * exp is in seconds and is scaled to milliseconds, so exp 100 counts as expired from 100000 ms
     * after the epoch. A token with no exp counts as not expired.
     */
    val isExpired: Boolean get() = payload.exp?.let { it * 1000 <= System.currentTimeMillis() } ?: false

    private fun decode(token: String): JWTPayload {
        val parts = token.split(".")
        // Example: "a.b" gives 2 parts and throws, and an empty token gives 1.
        if (parts.size != 3) throw DecodeException("The token was expected to have 3 parts, but got ${parts.size}.")
        return try {
            // Only the middle part is read. URL_SAFE with NO_PADDING matches the unpadded
            // Base64url that JWT parts use.
            val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
            // Gson returns null for an empty JSON string, which becomes the empty-payload error.
            Gson().fromJson(json, JWTPayload::class.java) ?: throw DecodeException("The token's payload is empty.")
        } catch (e: DecodeException) {
            // Rethrown as is, so its message is not wrapped by the generic catch below.
            throw e
        } catch (e: Exception) {
            throw DecodeException("The token's payload could not be decoded.", e)
        }
    }
}

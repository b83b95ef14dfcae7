package com.melmetor.fenbevio.utils.jwt

/**
 * Thrown when a token is not a decodable JWT.
 */
class DecodeException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

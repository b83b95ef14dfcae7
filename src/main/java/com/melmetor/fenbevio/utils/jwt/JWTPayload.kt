/*
 * Holds the claims of a JWT payload; every field except aud may be null.
 */
package com.melmetor.fenbevio.utils.jwt

data class JWTPayload(val iss : String?, val sub : String?, val exp : Long?, val nbf : Long?, val iat : Long?, val jti : String?, val aud : List<String>, val uid : String?)

/*
 * Plain id, body and type triple with no serialized-name annotations.
 */
package com.melmetor.fenbevio.v2.responsemodels.legal

data class Legal(
    val id: Int,
    val body: String,
    val type: String
)

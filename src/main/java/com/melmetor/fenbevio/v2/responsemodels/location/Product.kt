package com.melmetor.fenbevio.v2.responsemodels.location

/**
 * The product of a location product; field names mirror the response keys.
 */
data class Product(
    val id: Int
)

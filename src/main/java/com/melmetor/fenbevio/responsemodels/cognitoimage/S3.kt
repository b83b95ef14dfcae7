/*
 * Holds the strings listed under the JSON key buckets, empty when the key is absent.
 */
package com.melmetor.fenbevio.responsemodels.cognitoimage

import com.google.gson.annotations.SerializedName

data class S3(
    @SerializedName("buckets")
    val buckets: List<String> = listOf()
)

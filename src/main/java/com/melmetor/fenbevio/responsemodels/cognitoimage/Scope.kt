/*
 * Holds the kinesis and s3 parts of a credential scope; kinesis is typed Any, so Gson keeps that
 * part as generic JSON values.
 */
package com.melmetor.fenbevio.responsemodels.cognitoimage

import com.google.gson.annotations.SerializedName

data class Scope(
    @SerializedName("kinesis")
    val kinesis: Any = Any(),
    @SerializedName("s3")
    val s3: S3 = S3()
)

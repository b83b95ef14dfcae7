/*
 * Error reply made of Error entries; extending Throwable lets it be thrown.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class GeneralErrorNetworkResponse(
    @SerializedName("errors")
    val errors: List<Error> = listOf(),
): Throwable(){
    /**
     * Declared outside the constructor, so copy, equals and hashCode ignore it.
     */
    var tag: String? = null
}

/*
 * Reads a raw error body into GeneralErrorNetworkResponse with Gson.
 */
package com.melmetor.fenbevio.utils

import com.google.gson.Gson
import com.melmetor.fenbevio.responsemodels.GeneralErrorNetworkResponse

class ErrorResponseUtils {
    companion object {
        fun parseErrorResponse(errorBody: String?): GeneralErrorNetworkResponse? {
            if (errorBody != null) {
                try {
                    val gson = Gson()
                    return gson.fromJson(errorBody, GeneralErrorNetworkResponse::class.java)
                } catch (e: Exception) {}
            }
            // Reached for null input and for any exception caught above.
            return null
        }
    }
}

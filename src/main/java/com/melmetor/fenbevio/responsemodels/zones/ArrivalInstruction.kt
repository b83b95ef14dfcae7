/*
 * Holds one Gson-mapped flag; a missing JSON key leaves it false.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class ArrivalInstruction(
    @SerializedName("show_fenbevio_instruction")
    val showFenbevioInstruction: Boolean = false
)

/*
 * Groups a list of InstructionStep entries with a "type" string.
 */
package com.melmetor.fenbevio.responsemodels.instruction

import com.google.gson.annotations.SerializedName

data class InstructionsData(
    @SerializedName("steps") val steps: List<InstructionStep>,
    @SerializedName("type") val type: String,
)

/*
 * One instruction step tied to a location and product, Serializable for Java serialization.
 */
package com.melmetor.fenbevio.v2.responsemodels.location

import java.io.Serializable

data class LocationInstruction(
    val id: Int,
    val message: String,
    val location_id: Int,
    val contact_phone_number: String?,
    val force_user_to_read: Boolean,
    val title: String,
    val instruction_type_id: Int,
    val instruction_type_name: String,
    val product_id: Int,
    val step: Int,
    val image_url: String?,
) : Serializable {
    /**
     * Gives an empty string when no contact phone is set.
     */
    fun validPhoneNumber(): String = contact_phone_number ?: ""
}

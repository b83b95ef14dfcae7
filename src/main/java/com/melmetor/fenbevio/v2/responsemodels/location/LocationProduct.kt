/*
 * Pairs a location with a product and its instructions.
 */
package com.melmetor.fenbevio.v2.responsemodels.location

class LocationProduct(
    val id: Int,
    val location_id: Int,
    val product: Product,
    val instruction: List<LocationInstruction>
)

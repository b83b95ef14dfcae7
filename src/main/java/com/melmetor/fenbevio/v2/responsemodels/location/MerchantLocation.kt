/*
 * Carries one merchant location: its geometry as strings, stacking order, type and merchant ids,
 * and its products.
 */
package com.melmetor.fenbevio.v2.responsemodels.location

data class MerchantLocation(
        val id: Int,
        val centre_point: String?,
        val location_type_id: Int,
        val z_index: Int,
        val legacy_loc_zone_id: Int?,
        val merchant_id: Int,
        val polygon: String,
        val name: String,
        val location_products: List<LocationProduct>
)

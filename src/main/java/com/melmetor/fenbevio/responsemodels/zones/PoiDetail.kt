/*
 * Holds one zone entry parsed by Gson, with each SerializedName annotation mapping a snake_case
 * JSON key onto its property.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class PoiDetail(
    @SerializedName("poi_icon")
    val poiIcon: String,
    @SerializedName("poi_id")
    val poiId: String,
    @SerializedName("poi_type")
    val poiType: String,
    @SerializedName("poi_zone_centroid")
    val poiZoneCentroid: String,
    @SerializedName("poi_zone_drop_offs")
    val poiZoneDropOffs: List<Any>,
    @SerializedName("poi_zone_name")
    val poiZoneName: String,
    @SerializedName("poi_zone_polygon")
    val poiZonePolygon: String
)

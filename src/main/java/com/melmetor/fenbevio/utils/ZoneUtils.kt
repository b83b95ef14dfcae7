/*
 * Builds a comma-separated, localized summary of a zone's parking services. Its one static method
 * checks the zone in a fixed order: disc parking, then the zone type list, then worker-only, then
 * POI types. It returns at the first branch that applies, after cutting the trailing ", " from the
 * appended labels.
 */
package com.melmetor.fenbevio.utils

import android.content.Context
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.responsemodels.zones.Zone

class ZoneUtils {
    companion object {
        @JvmStatic
        fun generateZoneServiceString(context: Context, zone : Zone): String {
            val stringBuilder = StringBuilder("")
            val separator = ", "

            // The disc-parking flag is a string compared with "1"; when it is set, every other
            // service is ignored.
            if (zone.isDiscParking == "1") {
                stringBuilder.append(context.getString(R.string.disc_parking), separator)
                // Trimming drops the trailing space; the sub-sequence then cuts the trailing comma
                return stringBuilder.trim().subSequence(0, if (stringBuilder.lastIndex >= 1) stringBuilder.lastIndex - 1 else 0).toString()
            }

            val serviceTypes = zone.zoneType

            // A non-null type list, even an empty one, ends the method here, so the worker-only
            // and POI flags are then never checked.
            if (serviceTypes != null) {
                for (type in serviceTypes) {
                    when (type) {
                        "street_parking" -> stringBuilder.append(context.getString(R.string.pm_street_parking), separator)
                        "garage" -> stringBuilder.append(context.getString(R.string.garage), separator)
                        "open_area" -> stringBuilder.append(context.getString(R.string.pm_surface_lot), separator)
                        else -> stringBuilder.append(type.replace("_", " ").capitalize(), separator)
                    }
                }
                // With one label "X, " the builder's lastIndex is 2, so the end index 1 keeps "X";
                // an empty list gives lastIndex -1, end 0 and an empty string.
                return stringBuilder.trim().subSequence(0, if (stringBuilder.lastIndex >= 1) stringBuilder.lastIndex - 1 else 0).toString()
            } else {
                if (zone.isWorkerOnly) {
                    stringBuilder.append(context.getString(R.string.valet_parking))
                    stringBuilder.append(separator)
                    return stringBuilder.trim().subSequence(0, if (stringBuilder.lastIndex >= 1) stringBuilder.lastIndex - 1 else 0).toString()
                }

                if (zone.isPoiZone) {
                    val times = zone.poiDetails
                    if (times?.isNotEmpty() == true) {
                        for ( time in zone.poiDetails!! ) {
                            stringBuilder.append(time.poiType)
                            stringBuilder.append(separator)
                        }
                        return stringBuilder.trim().subSequence(0, if (stringBuilder.lastIndex >= 1) stringBuilder.lastIndex - 1 else 0).toString()
                    }
                }
            }
            // This is reached only when no branch appended anything, so it returns an empty
            // string.
            return stringBuilder.toString()
        }
    }
}

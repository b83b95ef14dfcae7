/*
 * Prefers zone2, falling back to zone; both null gives null.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.zones.Zone

object RequestZoneDataMerger {
    operator fun invoke(zone: Zone?, zone2: Zone?): Zone? {
        return zone2 ?: zone
    }
}

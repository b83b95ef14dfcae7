/*
 * Prefers zoneV1, using zoneV2 only when zoneV1 is null, the reverse of RequestZoneDataMerger.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.zones.Zone

object ZoneDataMerger {
    operator fun invoke(zoneV1: Zone?, zoneV2: Zone?): Zone? {
        return zoneV1 ?: zoneV2
    }
}

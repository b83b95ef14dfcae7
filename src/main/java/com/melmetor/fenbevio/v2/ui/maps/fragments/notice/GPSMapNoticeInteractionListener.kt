/*
 * Callbacks to a host when zone payment is allowed, or refused for a zone.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import com.melmetor.fenbevio.responsemodels.zones.Zone

interface GPSMapNoticeInteractionListener {
    fun onZonePaymentAllowed()
    fun onZonePaymentNotAllowed(zone: Zone)
}

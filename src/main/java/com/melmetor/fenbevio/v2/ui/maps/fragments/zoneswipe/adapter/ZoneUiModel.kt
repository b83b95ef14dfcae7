/*
 * Models the zone list's rows: a zone card carrying mutable loading and select-button state, or
 * the footer.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

import com.melmetor.fenbevio.responsemodels.zones.Zone

sealed class ZoneUiModel {
    data class ZoneItem(
        val zone: Zone,
        var isLoading: Boolean = false ,
        var selectBtnEnable : Boolean? = null,
        var selectBtnBg : Int? = null
    ) : ZoneUiModel()

    object FooterItem : ZoneUiModel()
}

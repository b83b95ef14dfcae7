/*
 * Gives zone items a non-null id; a null zone id becomes empty.
 */
@file:JvmName("ZoneListViewV2AdapterKt")

package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

internal val ZoneUiModel.ZoneItem.id: String
    get() = zone.id ?: ""

/*
 * Callbacks a zone card sends with its adapter position: one for the confirm button, one for a
 * whole-card tap.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.zoneswipe.adapter

interface ZoneCardInteractionV2Listener {
    fun onItemSelected(position: Int)

    fun onItemClicked(position: Int)
}

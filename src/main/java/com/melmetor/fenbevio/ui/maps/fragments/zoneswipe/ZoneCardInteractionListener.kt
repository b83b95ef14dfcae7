/*
 * Declares the callbacks a zone swipe card sends for taps.
 */
package com.melmetor.fenbevio.ui.maps.fragments.zoneswipe

import com.melmetor.fenbevio.ui.OnItemClickListener

interface ZoneCardInteractionListener: OnItemClickListener {
    fun onNavigationClick(position: Int)
}

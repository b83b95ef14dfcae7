/*
 * Adapts two lambdas to the Google Maps camera-animation callback: a completed animation runs
 * onFinishAction, and a cancelled one runs onCancelAction.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.google.android.gms.maps.GoogleMap

class AnimateMapZoomCallback(
    private val onFinishAction: () -> Unit,
    private val onCancelAction: () -> Unit,
) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        onFinishAction.invoke()
    }

    override fun onCancel() {
        onCancelAction.invoke()
    }
}

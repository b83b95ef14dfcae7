/*
 * Adapts two lambdas, each a no-op by default, to the Google Maps camera callback: one runs when
 * the animation finishes, the other when it is cancelled.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import com.google.android.gms.maps.GoogleMap

class AnimateMapZoomCallback(
    private val onFinishAction: () -> Unit = {},
    private val onCancelAction: () -> Unit = {},
) : GoogleMap.CancelableCallback {
    override fun onFinish() = onFinishAction()

    override fun onCancel() = onCancelAction()

}

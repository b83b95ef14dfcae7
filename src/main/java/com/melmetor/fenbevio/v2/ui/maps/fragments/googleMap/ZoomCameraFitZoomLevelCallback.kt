/*
 * A camera animation callback whose finish and cancel handlers both do nothing.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import com.google.android.gms.maps.GoogleMap

internal class ZoomCameraFitZoomLevelCallback : GoogleMap.CancelableCallback {
    override fun onFinish() {
    }

    override fun onCancel() {
    }
}

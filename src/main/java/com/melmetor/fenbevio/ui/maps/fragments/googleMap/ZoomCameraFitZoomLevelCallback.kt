/*
 * Provides a camera-animation callback whose finish and cancel handlers do nothing.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.google.android.gms.maps.GoogleMap

class ZoomCameraFitZoomLevelCallback : GoogleMap.CancelableCallback {
    override fun onFinish() {

    }

    override fun onCancel() {

    }
}

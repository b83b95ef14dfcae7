/*
 * Supplies a camera-animation callback that takes no action on finish or cancel.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.google.android.gms.maps.GoogleMap

class UpdateCameraWithBoundCallback : GoogleMap.CancelableCallback {

    override fun onFinish() {

    }

    override fun onCancel() {

    }
}

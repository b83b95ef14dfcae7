/*
 * Shows a bottom sheet for camera parking that tells the driver to head to the exit. It inflates a
 * plain binding with no view model attached. Once the activity is created, it logs a tracking
 * event for the sheet being shown and wires the dismiss button. That button logs a second event
 * and then closes the sheet.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.databinding.FragmentCameraParkingDriveToExitV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment

class CameraParkingDriveToExitV2Fragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentCameraParkingDriveToExitV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraParkingDriveToExitV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is lateinit and set in onCreateView, so the button can only be wired after that
     * call, as it is here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_drive_to_exit")
        binding.btnDismissCameraParkingDriveToExit.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_drive_to_exit")
            dismiss()
        }
    }

    /**
     * This is the fixed tag string that this sheet hands to BaseBottomSheetDialogFragment through
     * getDialogTag.
     */
    override fun getDialogTag(): String = "camera_parking_drive_to_exit"

    companion object {
        fun newInstance() = CameraParkingDriveToExitV2Fragment()
    }

}

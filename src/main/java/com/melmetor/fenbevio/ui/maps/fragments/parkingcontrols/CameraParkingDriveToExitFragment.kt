/*
 * Shows the camera-parking "drive to exit" panel: onCreateView inflates the view binding, and
 * onActivityCreated logs a display event and wires two buttons. The dismiss button logs its own
 * event and hands back navigation to the host activity. The door code button opens a simple dialog
 * with a fixed string resource.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCameraParkingDriveToExitBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.GeneralUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CameraParkingDriveToExitFragment : BaseFragment() {

    private lateinit var binding: FragmentCameraParkingDriveToExitBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is the same MapViewModel
     * instance the other map fragments get.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    companion object {

        fun newInstance() = CameraParkingDriveToExitFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, since onActivityCreated reads the lateinit field
        // later; passing false keeps the container only as a source of layout params.
        binding = FragmentCameraParkingDriveToExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_drive_to_exit")

        binding.btnDismissCameraParkingDriveToExit.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_drive_to_exit")
            // If the fragment is already detached, activity is null and the tap does nothing
            // beyond the tracking call.
            activity?.onBackPressed()
        }

        binding.btnDoorCode.setOnClickListener {
            GeneralUtils.showSimpleDialog(requireContext(), getString(R.string.door_code_message))
        }
    }

}

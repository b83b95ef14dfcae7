/*
 * Shows a bottom sheet that asks the user to confirm starting parking in a zone, where the tracked
 * events mark the new duration as over 24 hours. The zone is handed in through newInstance, and
 * the buttons are wired in onViewCreated. Confirm passes the zone to the activity-shared
 * MapViewModel to start parking. Cancel only closes the sheet, and both buttons log a tracking
 * event first.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.databinding.FragmentLongParkingNoticeV2Binding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ADayParkingNoticeV2Fragment : BaseBottomSheetDialogFragment() {

    override fun getDialogTag(): String = "a_day_parking_notice"

    /**
     * Scoped to the host activity, so performStartParking reaches the same MapViewModel that the
     * map screen uses.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    private lateinit var binding: FragmentLongParkingNoticeV2Binding

    /**
     * Held only in this field and not in fragment arguments, so an instance built any other way,
     * such as by the system, has it unset.
     */
    private lateinit var selectedZone: Zone

    companion object {
        fun newInstance(zone: Zone): ADayParkingNoticeV2Fragment {
            val fragment = ADayParkingNoticeV2Fragment()
            fragment.selectedZone = zone
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLongParkingNoticeV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a zone there is nothing to confirm, so the sheet closes itself before any button
        // gets a listener.
        if (!::selectedZone.isInitialized) {
            this.dismiss()
            return
        }

        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_new_duration_over_24_hours")
            this.dismiss()
        }
        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_confirm_new_duration_over_24_hours")
            // Parking is started before dismiss so the request goes out while the fragment is
            // still attached.
            mapViewModel.performStartParking(selectedZone)
            this.dismiss()
        }
    }

}

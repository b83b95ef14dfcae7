/*
 * Shows a bottom-sheet notice whose text comes from the activity-shared MapViewModel's
 * ldMapNotice. On confirm, it logs tracking events and, if the switch is on, appends the selected
 * zone's hash to a preference string. It then dismisses itself and opens start parking when no
 * parking is active. The view model's notice is cleared when the fragment is destroyed, except
 * during a configuration change.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ZoneNoticeV2Fragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = ZoneNoticeV2Fragment()
    }

    /**
     *  ViewModel here
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    /**
     *  View Binding
     */
    private lateinit var binding: FragmentZoneNoticeV2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZoneNoticeV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_zone_special_message")
        // Lets long notice text scroll inside the TextView's own bounds.
        binding.tvNotice.movementMethod = ScrollingMovementMethod()
        binding.btnConfirmNotice.setOnClickListener {
            if (binding.swNotice.isChecked) {
                FenbevioTrack.trackEvent("enable_dont_show_zone_message_again")
            }
            FenbevioTrack.trackEvent("tap_continue_on_zone_special_message")
            if (binding.swNotice.isChecked) {
                // remember the selected zone so its notice is not shown again
                val currentZones =
                    context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                        ?.getString("ignore_notice_zone", "") ?: ""
                // With no selected zone this is an empty string, so only a separator space is
                // appended.
                val zone = mapViewModel.ldSelectedZone.value?.zoneIdHash ?: ""
                // Entries are space-joined onto the stored value, e.g. "" becomes " a1", then " a1
                // b2".
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                    ?.edit()
                    ?.putString("ignore_notice_zone", "$currentZones $zone")
                    ?.apply()
            }
            dismiss()

            // navigate to start parking
            if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                mapViewModel.openStartParking()
            }
        }
    }

    /**
     * "!= true" also clears the notice when the activity is null; during rotation it is kept for
     * the recreated fragment.
     */
    override fun onDestroy() {
        // dismiss notice
        if (activity?.isChangingConfigurations != true) mapViewModel.setNotice(null)
        super.onDestroy()
    }

    /**
     *  Lifecycle Callback
     *
     *  setup View Model
     *  Observe for Event
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.ldMapNotice.observe(viewLifecycleOwner) {
            // Null values are skipped, so the last shown text stays.
            it ?: return@observe
            binding.tvNotice.text = it
        }
    }

    override fun getDialogTag() = "zone_notice"
}

/*
 * Shows the selected zone's special notice text from the shared map view model, with a switch to
 * stop showing it for that zone. Confirming logs tracking events and, if the switch is on, appends
 * the zone's hash to a space-separated list in the "FenbevioAppLog" preferences under
 * "ignore_notice_zone". It then pops the back stack and, when no parking is active, adds the
 * start-parking controls to the map host. Destroying the fragment clears the notice in the view
 * model.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.StartParkingControlLayoutFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ZoneNoticeFragment : BaseFragment() {

    private lateinit var binding: FragmentZoneNoticeBinding
    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance() = ZoneNoticeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentZoneNoticeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_zone_special_message")
        // Lets a long notice scroll inside the text view instead of being cut off.
        binding.tvNotice.movementMethod = ScrollingMovementMethod()
        binding.btnConfirmNotice.setOnClickListener {
            if (binding.swNotice.isChecked) {
                FenbevioTrack.trackEvent("enable_dont_show_zone_message_again")
            }
            FenbevioTrack.trackEvent("tap_continue_on_zone_special_message")

            // Append the selected zone to the space-separated list of zones whose notice is ignored
            if (binding.swNotice.isChecked) {
                context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.run {
                    // A missing key starts from an empty string, so zones "a1" then "b2" build "
                    // a1 b2", each with a leading space. The same zone is appended again without a
                    // duplicate check, and a null selected zone appends a lone space.
                    val zonesString = getString("ignore_notice_zone", "") ?: ""
                    context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.edit()?.apply {
                        putString(
                            "ignore_notice_zone",
                            StringBuilder(zonesString).append(" ").append(mapViewModel.ldSelectedZone.value?.zoneIdHash ?: "").toString()
                        )
                        // apply() writes the preferences in the background, so the click handler
                        // does not wait for disk.
                        apply()
                    }
                }
            }
            activity?.supportFragmentManager?.popBackStack()
            // A null parking state fails this check, so the start-parking controls are added only
            // for an explicit NO_PARKING.
            if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                addFragment(
                    StartParkingControlLayoutFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack",
                )
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared notice so it does not stay set in the activity-scoped view model after
        // this fragment is gone.
        mapViewModel.setNotice(null)
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewModel.ldMapNotice.observe(viewLifecycleOwner, {
            // A null notice returns early and leaves whatever text is already shown.
            binding.tvNotice.text = it ?: return@observe
        })

    }
}

/*
 * Lists zones near the user's location so the user can confirm one, then sends the tapped zone
 * either to the parking-control layout or to the request-parking screen, depending on
 * isPaymentAllowed. The zone list comes from the shared MapViewModel. It is filtered through
 * ProcessZoneUtils.processNearbyZone with the current user location and then submitted to
 * VerticalZoneListAdapter. The click listener reads the tapped zone back from the adapter's
 * currentList. Both branches store a pending selected id and pop the back stack before showing the
 * next screen.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentGpsMapNoticeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.fragments.notice.recyclerviews.VerticalZoneListAdapter
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.StartParkingControlLayoutFragment
import com.melmetor.fenbevio.ui.maps.isPaymentAllowed
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GPSMapNoticeFragment : BaseFragment() {

    /**
     * Set in onCreateView. The observer and the click listener both reach the adapter through it.
     */
    private lateinit var binding: FragmentGpsMapNoticeBinding

    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): GPSMapNoticeFragment {
            return GPSMapNoticeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGpsMapNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FenbevioTrack.trackEvent("show_confirm_zone_dialog")

        binding.rvZoneOnMap.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // itemClickListener is a property initialised when the object is constructed, so it
            // already holds a value here even though it is declared further down.
            adapter = VerticalZoneListAdapter(itemClickListener)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This only re-runs when the zone list changes, not when the user location changes. If the
        // location is null, null is submitted instead of a list.
        mapViewModel.ldZoneList.observe(viewLifecycleOwner) {
            (binding.rvZoneOnMap.adapter as VerticalZoneListAdapter).submitList(mapViewModel.ldUserLocation.value?.let { location ->
                ProcessZoneUtils.processNearbyZone(location, it)
            })
        }
    }

    private val itemClickListener = object : OnItemClickListener{
        override fun onItemClicked(position: Int) {
            // The position refers to the processed nearby list held by the adapter, not to the raw
            // ldZoneList.
            val selectedZone =
                (binding.rvZoneOnMap.adapter as VerticalZoneListAdapter).currentList[position]

            val currentZone = mapViewModel.ldSelectedZone.value
            // Missing ids are logged as -1. For example, when no zone is currently selected,
            // zone_id is sent as -1.
            FenbevioTrack.trackEvent(
                "tap_confirm_zone_selection",
                bundleOf(
                    "zone_id" to (currentZone?.id ?: -1),
                    "selected_zone_id" to (selectedZone.id ?: -1)
                )
            )
            if (isPaymentAllowed(selectedZone)) {
                // When the selected zone has no id, this branch does nothing after the event:
                // there is no pending id, no pop and no navigation.
                selectedZone.id?.let {
                    mapViewModel.setPendingSelectedId(it)
                    // The notice is popped first, then the parking-control layout is added with
                    // isGpsWarning set into the map nav host under the "parking_control_stack"
                    // name.
                    activity?.supportFragmentManager?.popBackStack()

                    addFragment(
                        StartParkingControlLayoutFragment.newInstance(
                            isGpsWarning = true
                        ),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                }
            } else {
                selectedZone.id?.let {
                    mapViewModel.setPendingSelectedId(it)
                }

                // Unlike the payment branch, the pop and the navigation happen even when the id is
                // null, and then zone_id is passed as null.
                activity?.supportFragmentManager?.popBackStack()

                // A null or empty providerName falls back to the zone name. For example, a
                // providerName of "" sends name instead.
                val providerName = if (selectedZone.providerName.isNullOrEmpty()) {
                    selectedZone.name
                } else {
                    selectedZone.providerName
                }
                // lat and lng come from ldLastTarget and are null when no target has been
                // recorded.
                findNavController().navigate(
                    R.id.action_mapFragment_to_requestParkingActivity,
                    bundleOf(
                        "name" to providerName,
                        "zone_id" to selectedZone.id,
                        "provider_id"  to selectedZone.providerId,
                        "lat" to mapViewModel.ldLastTarget.value?.latitude,
                        "lng" to mapViewModel.ldLastTarget.value?.longitude
                    )
                )
            }
        }

        // Only item taps are handled. The edit, show-more and remove callbacks do nothing for this
        // list.
        override fun onEditClicked(position: Int) {
        }

        override fun onShowMoreClicked(position: Int) {
        }

        override fun onRemoveItemClick(position: Int) {
        }

    }
}

/*
 * Shows the controls for an active valet parking session on top of the map. Tapping the count-up
 * timer or the stop-parking button logs a tracking event, then adds another control fragment into
 * the map's navigation host under the shared "parking_control_stack" back-stack name. The parking
 * data in the shared MapViewModel drives the timer, the pickup time and the selected zone. The
 * binding is set in onCreateView before the later callbacks use it.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentActiveValetParkingControlLayoutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveValetParkingControlLayoutFragment: BaseFragment() {
    companion object {
        fun newInstance(): ActiveValetParkingControlLayoutFragment = ActiveValetParkingControlLayoutFragment()
    }

    private lateinit var binding: FragmentActiveValetParkingControlLayoutBinding
    /**
     * This view model is scoped to the host activity through Koin, so this fragment reads the same
     * parking data as the other map fragments.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActiveValetParkingControlLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            countupTimerView.setOnClickListener {
                FenbevioTrack.trackEvent("tap_pickup_time")
                // The time control is added over the map host under the same back-stack name as
                // the pickup request below.
                addFragment(TimeControlLayoutFragment.newInstance(), R.id.nav_host_fragment_map, true,
                    backStackName = "parking_control_stack")
            }
            with(btnStopParking) {
                setOnClickListener {
                    FenbevioTrack.trackEvent("request_pickup")
                    addFragment(RequestValetPickUpControlLayoutFragment.newInstance(), R.id.nav_host_fragment_map, true,
                        backStackName = "parking_control_stack")
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(mapViewModel) {
            // The observer is tied to viewLifecycleOwner, so updates stop when the view is
            // destroyed. Null or inactive parking data leaves the views as they are.
            ldParkingData.observe(viewLifecycleOwner) { parkingData ->
                if(parkingData != null && parkingData.parkingIsActive) {
                    setSelectedZone(parkingData.zoneData)
                    // The timer counts up from the session's start time, while the pickup label
                    // shows the end time as readable text.
                    binding.countupTimerView.startTimer(parkingData.startTimeUtc)
                    binding.tvPickUpTime.text = DateUtils.utcTimeToReadableTime(parkingData.endTimeUtc)
                }
            }
        }
    }
}

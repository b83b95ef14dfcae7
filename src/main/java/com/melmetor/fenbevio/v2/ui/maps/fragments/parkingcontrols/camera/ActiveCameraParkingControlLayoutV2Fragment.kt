/*
 * Shows the panel for an active camera parking session, driven by the shared MapViewModel. The
 * binding is inflated with that view model as its data variable. onActivityCreated then subscribes
 * to its LiveData. Parking data starts the count-up timer, selects the zone, stores the garage
 * door code and fills in the car number. One-shot events open the drive-to-exit, time-left and
 * stop-parking bottom sheets, and zone and payment data fill the header and payment line. When the
 * fragment is destroyed, it clears the door code it stored.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentActiveCameraParkingControlLayoutV2Binding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StopParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.TimeControlLayoutV2Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveCameraParkingControlLayoutV2Fragment : ParkingControlBaseFragment() {

    private lateinit var binding: FragmentActiveCameraParkingControlLayoutV2Binding

    /**
     * sharedViewModel scopes the view model to the host activity, so this panel reads and writes
     * the same state as the map screen and the other parking panels.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCameraParkingControlLayoutV2Binding.inflate(
                inflater, container, false
        ).apply {
            // Binding to the view's lifecycle lets layout expressions that read the view model's
            // LiveData update only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = mapViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnShowInstructions.setOnClickListener {
            GeneralUtils.showSimpleDialog(requireContext(), getString(R.string.door_code_message))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null or inactive parking data is skipped, so the zone, timer and door code keep whatever
        // values they had before.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parkingData ->
            parkingData ?: return@observe
            if(parkingData.parkingIsActive) {
                mapViewModel.setSelectedZone(parkingData.zoneData)
                binding.countupTimerView.startTimer(parkingData.startTimeUtc)
                mapViewModel.setGarageDoorCode(parkingData.garagePinCode)
            }
        }

        // Each of these three events opens its own bottom sheet through
        // showBottomSheetDialogFragment from the base class.
        mapViewModel.eventOpenCameraParkingDriveToExit.observe(viewLifecycleOwner, EventObserver {
            showBottomSheetDialogFragment(CameraParkingDriveToExitV2Fragment.newInstance())
        })

        mapViewModel.openCameraTimeLeftControl.observe(viewLifecycleOwner, EventObserver {
            FenbevioTrack.trackEvent("tap_time_left_on_active_parking")
            showBottomSheetDialogFragment(TimeControlLayoutV2Fragment.newInstance())
        })

        mapViewModel.eventStopParking.observe(viewLifecycleOwner, EventObserver {
            showBottomSheetDialogFragment(StopParkingControlLayoutV2Fragment.newInstance())
        })

        // The zone title, service text and provider logo are filled in by displayZoneInfo from the
        // base class, and a null zone leaves them unchanged.
        mapViewModel.ldRequestZone.observe(viewLifecycleOwner) { zoneModel ->
            zoneModel ?: return@observe
            with(binding) {
                displayZoneInfo(
                        zone = zoneModel,
                        tvZoneName = tvZoneTitle,
                        tvZoneService = tvZoneService,
                        ivLogo = ivZoneProviderLogo
                )
            }
        }

        // This second observer on the same parking data only refreshes the car number, and it logs
        // the old and new text first.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parkingData ->
            parkingData?: return@observe
            if(parkingData.parkingIsActive) {
                MyPrint.d("parking data updated, active camera parking v2!!, ${binding.tvParkingControlCar.text} -> ${parkingData.carNum}", "PARKING")
                binding.tvParkingControlCar.text = parkingData.carNum
            }
        }

        // The pair's first and second values are passed with resources to PaymentUtils, which
        // builds the payment line text.
        mapViewModel.ldPaymentTextData.observe(viewLifecycleOwner) {
            binding.tvParkingControlPayment.text =
                    PaymentUtils.generatePaymentText(resources, it.first, it.second)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the door code that the parking-data observer stored, so it does not stay in
        // the activity-scoped view model after this panel is gone.
        mapViewModel.setGarageDoorCode(null)
    }

    companion object {
        fun newInstance() = ActiveCameraParkingControlLayoutV2Fragment()
    }

}

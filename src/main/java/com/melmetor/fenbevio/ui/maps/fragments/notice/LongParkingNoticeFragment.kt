/*
 * Shows a notice about a new parking duration and lets the user confirm or cancel it. Both buttons
 * read the parking state from the shared MapViewModel and close the notice with a back press. The
 * isConfirm flag they set then decides, in onDestroy, whether the time controls are added again.
 * With no parking, confirming passes the duration to getZonesWithTempDuration; otherwise it
 * updates the end time. If the view model rejects the update, a second notice shows the latest
 * allowed end time.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentLongParkingNoticeBinding
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingState
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.TimeControlLayoutFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

class LongParkingNoticeFragment : BaseFragment() {
    companion object {
        /**
         * The duration travels in the arguments bundle under "temp_duration", so the notice must
         * be created through this factory for tempDuration to read it.
         */
        fun newInstance(tempDuration: Long): LongParkingNoticeFragment =
            LongParkingNoticeFragment().apply {
                arguments = bundleOf("temp_duration" to tempDuration)
            }
    }

    // Kept in the arguments, so a notice the system recreates (after a rotation) still has it.
    private val tempDuration get() = requireArguments().getLong("temp_duration")
    /**
     * Starts false, so closing the notice any way other than the buttons counts as cancelling.
     */
    private var isConfirm = false
    /**
     * Shared with the map activity, so the states read here are the ones the rest of the map
     * screen sets.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: FragmentLongParkingNoticeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLongParkingNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelNotice.setOnClickListener {
            // A null or unlisted state matches the empty else branch, so the tap does nothing.
            when (mapViewModel.ldParkingState.value) {
                ParkingState.NO_PARKING -> {
                    isConfirm = false
                    activity?.onBackPressed()
                }

                // With a parking under way, cancelling still sets isConfirm, so the time controls
                // are not restored.
                ParkingState.ACTIVE_PARKING,
                ParkingState.PENDING_VALET_PARKING,
                ParkingState.ACTIVE_VALET_PARKING,
                ParkingState.ACTIVE_CAMERA_PARKING,
                -> {
                    FenbevioTrack.trackEvent("tap_cancel_new_duration_over_24_hours")
                    isConfirm = true
                    activity?.onBackPressed()
                }

                else -> {}
            }
        }

        binding.btnConfirmNotice.setOnClickListener {
            isConfirm = true
            confirmEndTime(tempDuration)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving without confirming brings the time controls back
        if (!isConfirm){
            // The fragment is added with the "parking_control_stack" tag and the boolean passed as
            // true.
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack")
        }
    }

    private fun confirmEndTime(duration: Long) {

        // Unlike the cancel button, this derives the state from the service parking, using the
        // camera flag from the parking data. If there is no service parking, the state falls back
        // to NO_PARKING.
        val parkingState = (mapViewModel.ldServiceParking.value?.let {
            it.statusNameToParkingState(
                mapViewModel.ldParkingData.value?.isCameraParking ?: false
            )
        }
            ?: ParkingState.NO_PARKING)

        when (parkingState) {
            ParkingState.NO_PARKING -> {
                mapViewModel.getZonesWithTempDuration(duration)
                FenbevioTrack.trackEvent("change_pick_up_time")
                activity?.onBackPressed()
            }
            else -> {
                FenbevioTrack.trackEvent("tap_confirm_new_duration_over_24_hours")
                // Both branches leave the notice. The alert is added only after the back press, so
                // it is not the fragment being popped.
                if (!mapViewModel.updateParkingEndTime(duration)) {
                    activity?.onBackPressed()
                    showMaxEndTimeAlert()
                }else{
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun showMaxEndTimeAlert() {
        // The alert is skipped silently when there is no parking data or no max duration.
        val parkingData = mapViewModel.ldParkingData.value ?: return
        val maxDuration = parkingData.maxDuration ?: return
        // maxDuration is taken as hours. For example, a start of 1,000,000 ms and a max of 2 gives
        // 1,000,000 + 7,200,000 = 8,200,000 ms.
        val maxEnd = parkingData.startTimeUtc + 3600_000L * maxDuration

        val instant = Instant.ofEpochMilli(maxEnd.toLong())
        val dateFormatterNear = DateTimeFormatter
            .ofLocalizedDateTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

        val timeFormatterFar = DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

        // Show the date only when the max end time falls on a later day
        val rfValue =
            if (instant.truncatedTo(ChronoUnit.DAYS).isAfter(Instant.now().truncatedTo(ChronoUnit.DAYS)))
                // The day comparison truncates both instants to UTC days, while both formatters
                // render in the system zone.
                dateFormatterNear.format(instant)
            else timeFormatterFar.format(instant)

        // The formatted end time fills the placeholder of the max_duration_error_new string.
        val message = String.format(
            getString(R.string.max_duration_error_new),
            rfValue
        )

        // The message is stored in the shared view model before the notice fragment is added.
        mapViewModel.setNotice(message)
        addFragment(
            ZoneNoticeFragment.newInstance(),
            R.id.nav_host_fragment_map,
            true,
            "parking_control_stack"
        )
    }
}

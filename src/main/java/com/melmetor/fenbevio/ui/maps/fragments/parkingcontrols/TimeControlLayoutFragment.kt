/*
 * Lets the user pick a parking end time with a DateTimePicker and checks it against the current
 * time and the zone's maximum parking duration before applying it through a MapViewModel shared
 * with the map screens. While the picker moves, onTimeChanged checks each new instant. If it is
 * invalid, the picker snaps back to a valid instant and the confirm button is disabled for two
 * seconds. A confirm event from the view model runs proceedConfirmEndAt, which checks the limits
 * again and then either shows MaxDurationNoticeFragment or calls confirmEndTime. Observers keep
 * the picker in step with the last chosen duration or the active parking's end time.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentTimeControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.DateTimePicker
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.notice.MaxDurationNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.ZoneNoticeFragment
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Locale

class TimeControlLayoutFragment : BaseFragment() {

    private val mapViewModel: MapViewModel by sharedViewModel()
    internal lateinit var binding: FragmentTimeControlLayoutBinding

    /**
     * Both formatters use the device locale and zone; a same-day check decides which one renders a
     * limit time.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
    private val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeControlLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateTimePicker.onTimeChangeListener = (object : DateTimePicker.DateTimeChangeListener {
            override fun onTimeChanged(newInstant: Instant) {
                // The gap in milliseconds between the picked instant and now; a negative value
                // means the user scrolled into the past.
                val duration = newInstant.toEpochMilli() - Instant.now().toEpochMilli()
                //checking that picker instant is in the past
                if (duration < 0) {
                    // Picks where the picker should snap back to. With no parking it uses the last
                    // duration, or one minute (60000) if that is null. For an active parking it
                    // uses the time left until endTimeUtc. In every other case it uses one minute.
                    val restoredMillis = when {
                        mapViewModel.ldParkingState.value == ParkingState.NO_PARKING ->
                            mapViewModel.ldLastDuration.value ?: 60000L

                        mapViewModel.ldParkingData.value != null -> {
                            if (mapViewModel.ldParkingData.value?.parkingIsActive == true) {
                                mapViewModel.ldParkingData.value?.endTimeUtc?.minus(
                                    System.currentTimeMillis()
                                )
                            } else 60000L
                        }
                        else -> 60000L
                    }

                    // restoredMillis can be null only through the safe-call chain on
                    // ldParkingData, so one minute is the fallback here too.
                    val validInstant = Instant.now().plus(restoredMillis ?: 60000L, ChronoUnit.MILLIS)
                    binding.btnConfirmEndTime.text = getString(R.string.time_in_past_err2)
                    binding.btnConfirmEndTime.isEnabled = false
                    binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)
                    binding.dateTimePicker.setInvalidInstantReached(validInstant)
                    // Only onFinish matters; it re-enables the button two seconds later. The guard
                    // skips the reset if the fragment is being removed or has lost its context by
                    // then.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            //nothing to do
                        }

                        override fun onFinish() {
                            if (!isRemoving && !isDetached && context != null) {
                                binding.btnConfirmEndTime.text = getString(R.string.set)
                                binding.btnConfirmEndTime.isEnabled = true
                                binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                            }
                        }
                    }.start()
                    return
                }

                //checking that new duration not exceeds max duration of selected zone
                mapViewModel.ldSelectedZone.value?.let {
                    // The selected zone is only checked while no parking exists; an active parking
                    // is checked against its own zoneData below.
                    val zoneMaxDuration = it.maxDuration
                    if (zoneMaxDuration != null) {
                        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                            checkZoneData(null, it, duration)
                        }
                    }
                }

                //checking that new duration not exceeds max duration of a parking
                mapViewModel.ldParkingData.value?.let {
                    if (it.parkingIsActive) {
                        checkZoneData(it, it.zoneData, duration)
                    }
                }

            }

        })
    }

    /**
     * Works out the time limit in milliseconds from now. With no nextPayableTime it is maxDuration
     * hours, minus the time already elapsed for an active parking: 2 hours with 30 minutes elapsed
     * gives 7,200,000 − 1,800,000 = 5,400,000. Otherwise it is the parsed nextPayableTime plus
     * maxDuration hours, minus now. If the duration exceeds the limit, the picker is clamped and
     * the button is disabled for two seconds.
     */
    private fun checkZoneData(parkingData: ParkingData?, zoneData: Zone, duration: Long) {
        val zoneMaxDuration = zoneData.maxDuration ?: return
        val zoneNextPayableTime = zoneData.nextPayableTime
        val timeLimit = if (zoneNextPayableTime.isNullOrBlank()) {
            var timeLimit = (zoneMaxDuration * 3_600_000).toLong()
            if (parkingData != null) {
                if (parkingData.parkingIsActive) {
                    timeLimit -= System.currentTimeMillis() - parkingData.startTimeUtc
                }
            }
            timeLimit
        } else {
            // SimpleDateFormat.parse throws ParseException when the text doesn't match this
            // pattern, so a malformed nextPayableTime ends the call here.
            val date =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH).parse(
                    zoneData.nextPayableTime
                )
            val parsedTime = date?.time!!

            val nextTime = Instant.ofEpochMilli(parsedTime)
                .plusMillis((zoneMaxDuration * 3_600_000).toLong()).toEpochMilli()
            nextTime - Instant.now().toEpochMilli()

        }
        // Tracks the event and clamps the picker to the latest allowed instant.
        if (duration > timeLimit) {
            FenbevioTrack.trackEvent(
                "show_new_duration_exceeds_max_zone_time"
            )
            val validInstant = Instant.now().plusMillis(timeLimit)
            binding.dateTimePicker.setInvalidInstantReached(validInstant)

            val notificationInstant = Instant.now().plusMillis(timeLimit)
            // Instant.truncatedTo(DAYS) works in UTC, so the time-only format is used when the
            // limit falls on the same UTC day as now.
            val time =
                (if (notificationInstant.truncatedTo(ChronoUnit.DAYS) == Instant.now().truncatedTo(
                        ChronoUnit.DAYS
                    )
                ) timeFormatter else dateTimeFormatter).format(notificationInstant)
            binding.btnConfirmEndTime.text =
                String.format(getString(R.string.max_duration_hour), time)
            binding.btnConfirmEndTime.isEnabled = false
            binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    //nothing to do
                }

                override fun onFinish() {
                    if (!isRemoving && !isDetached && context != null) {
                        binding.btnConfirmEndTime.text = getString(R.string.set)
                        binding.btnConfirmEndTime.isEnabled = true
                        binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                    }
                }
            }.start()
        }
    }

    /**
     * The duration is in milliseconds from now. With no parking it re-requests zones priced for
     * that duration. Otherwise it asks the view model to move the active parking's end time, and a
     * false result closes the control and shows the max-end-time notice.
     */
    private fun confirmEndTime(duration: Long) {
        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.getZonesWithTempDuration(duration)
            FenbevioTrack.trackEvent(
                "change_pick_up_time"
            )
        } else {
            if (!mapViewModel.updateParkingEndTime(duration)) {
                //error
                return closeTimeControl().also { showMaxEndTimeAlert() }
            }
        }
        closeTimeControl()
    }

    /**
     * The latest allowed end is startTimeUtc plus the parking's own maxDuration hours. For
     * example, a start at 10:00 with maxDuration 3 gives 13:00. The date is included only when
     * that end falls on a later UTC day than today. The message is stored in the view model before
     * ZoneNoticeFragment is added.
     */
    private fun showMaxEndTimeAlert() {
        mapViewModel.ldParkingData.value?.let { parkingData ->
            val maxDuration = parkingData.maxDuration ?: return
            val maxDurationMillis = maxDuration * 3_600_000
            val startTimeMillis = parkingData.startTimeUtc
            val endTimeUtc = Instant.ofEpochMilli((startTimeMillis + maxDurationMillis).toLong())
            val formattedTime =
                if (endTimeUtc.truncatedTo(ChronoUnit.DAYS)
                        .isAfter(Instant.now().truncatedTo(ChronoUnit.DAYS))
                ) dateTimeFormatter.format(endTimeUtc)
                else timeFormatter.format(endTimeUtc)
            val message = String.format(getString(R.string.max_duration_error_new), formattedTime)
            mapViewModel.setNotice(message)
            addFragment(
                ZoneNoticeFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The last duration only drives the picker while no parking exists.
        mapViewModel.ldLastDuration.observe(viewLifecycleOwner) { duration ->
            if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                val newInstant = Instant.now().plusMillis(duration)
                binding.dateTimePicker.setCurrentInstant(newInstant, false)
            }
        }
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parking ->
            if (parking != null) {
                if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING && parking.parkingIsActive) {
                    // Now plus the remaining time, which lands at endTimeUtc give or take the few
                    // milliseconds between the two clock reads.
                    val newInstant =
                        Instant.now().plusMillis(parking.endTimeUtc - System.currentTimeMillis())
                    binding.dateTimePicker.setCurrentInstant(newInstant, false)
                }
            }
        }
        // A confirm request from the view model runs the full check-and-apply path.
        mapViewModel.execConfirmEndAt.observe(viewLifecycleOwner, EventObserver {
            proceedConfirmEndAt()
        })
        // Closes without calling disableStopParkingLoading, because withLoading is false.
        mapViewModel.closeConfirmEndAtDialog.observe(viewLifecycleOwner, EventObserver {
            closeTimeControl(false)
        })
    }

    /**
     * Pops the activity's fragment back stack, not a child stack; nothing happens if the fragment
     * has no activity.
     */
    private fun closeTimeControl(withLoading: Boolean = true) {
        if (withLoading) {
            mapViewModel.disableStopParkingLoading()
        }
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun proceedConfirmEndAt() {
        // A negative duration only clears the loading state and leaves the control open.
        val duration = binding.dateTimePicker.getDateTime().toEpochMilli() - Instant.now().toEpochMilli()
        if (duration < 0) {
            mapViewModel.disableStopParkingLoading()
            return
        }
        MyPrint.d("Ending time is updating", "PARKING")
        FenbevioTrack.trackEvent(
            "set_new_parking_end_time",
            mapViewModel.getBundleTimePickerForTracking(duration)
        )
        //checking that new duration not exceeds max duration of selected zone
        mapViewModel.ldSelectedZone.value?.let { selectedZone ->
            val maxDuration = selectedZone.maxDuration ?: return@let
            val zoneNextPayableTime = selectedZone.nextPayableTime
            // Here the limit is the full maxDuration hours with nothing elapsed subtracted, and
            // this selected-zone check runs whatever the parking state.
            val timeLimit = if (zoneNextPayableTime.isNullOrBlank()) {
                (maxDuration * 3_600_000).toLong()
            } else {
                val date =
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH).parse(
                        selectedZone.nextPayableTime
                    )
                val parsedTime = date?.time!!
                val nextTime = Instant.ofEpochMilli(parsedTime)
                    .plusMillis((maxDuration * 3_600_000).toLong()).toEpochMilli()
                nextTime - Instant.now().toEpochMilli()

            }
            // Closing first, then adding the notice on the map container, means confirmEndTime is
            // never reached for an over-limit time.
            if (duration > timeLimit) {
                closeTimeControl()
                addFragment(
                    MaxDurationNoticeFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
                return
            }
        }

        //checking that new duration not exceeds max duration of a parking
        mapViewModel.ldParkingData.value?.let { parkingData ->
            if (!parkingData.parkingIsActive) return@let
            // A missing maxDuration skips only this check, not the confirmation.
            val maxDuration = parkingData.zoneData.maxDuration ?: return@let
            val zoneNextPayableTime = parkingData.zoneData.nextPayableTime
            val timeLimit = if (zoneNextPayableTime.isNullOrBlank()) {
                (maxDuration * 3_600_000).toLong()
            } else {
                val date =
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH).parse(
                        parkingData.zoneData.nextPayableTime
                    )
                val parsedTime = date?.time!!
                val nextTime = Instant.ofEpochMilli(parsedTime)
                    .plusMillis((maxDuration * 3_600_000).toLong()).toEpochMilli()
                nextTime - Instant.now().toEpochMilli()

            }
            if (duration > timeLimit) {
                closeTimeControl()
                addFragment(
                    MaxDurationNoticeFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
                return
            }
        }

        // Reached only when the time is in the future and passes both limit checks.
        confirmEndTime(duration)
    }

    companion object {
        fun newInstance() = TimeControlLayoutFragment()
    }
}

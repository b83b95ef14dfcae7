/*
 * Runs a bottom sheet where the user picks an end time for a planned or active parking, checks
 * each choice and hands the confirmed duration to the shared MapViewModel. Each picker change goes
 * to onTimeChanged, which measures milliseconds from now. A time in the past snaps the picker
 * forward and briefly disables the confirm button. Otherwise checkZoneData compares the time
 * against the zone's maximum-duration bound. Observers set in onActivityCreated seed the picker
 * from the view model and react to its confirm and close events; proceedConfirmEndAt repeats the
 * bound checks before confirmEndTime sends the duration and dismisses.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentTimeControlLayoutV2Binding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.DateTimePicker
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.toDurationStringSimple
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.MaxDurationNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.ZoneNoticeV2Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class TimeControlLayoutV2Fragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity through Koin, so the parking state, zone and events read here
     * are the activity-wide ones rather than a copy owned by this sheet.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Both formatters use the short localized style in the system zone; the date-and-time one is
     * chosen when the target falls on a different day, and the time-only one otherwise.
     */
    private val dateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
    private val timeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

    /**
     * Assigned in onCreateView; every later method relies on it, and reading it before inflation
     * throws.
     */
    lateinit var binding: FragmentTimeControlLayoutV2Binding

    companion object {
        fun newInstance(): TimeControlLayoutV2Fragment {
            return TimeControlLayoutV2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeControlLayoutV2Binding.inflate(inflater, container, false)
        // Ties LiveData expressions in the layout to the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateTimePicker.onTimeChangeListener = (object :
            DateTimePicker.DateTimeChangeListener {
            override fun onTimeChanged(newInstant: Instant) {
                // Positive diff is the duration the user is asking for; negative means the picked
                // instant is already past.
                val diff = newInstant.toEpochMilli() - Instant.now().toEpochMilli()
                if (diff < 0) {
                    // Picks how far ahead to snap the picker: one minute with no parking or no
                    // active parking, else the time left until the active parking ends (for
                    // example, an end 25 minutes away gives 1,500,000 ms); the elvis fallback
                    // covers a null from the safe-call chain.
                    val cooldown = if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                        60000L
                    } else {
                        if (mapViewModel.ldParkingData.value != null) {
                            if (mapViewModel.ldParkingData.value?.parkingIsActive == true) {
                                mapViewModel.ldParkingData.value?.endTimeUtc?.minus(System.currentTimeMillis())
                            } else {
                                60000L
                            }
                        } else {
                            60000L
                        }
                    } ?: 60000L
                    val newDate = Instant.now().plus(cooldown, ChronoUnit.MILLIS)
                    binding.btnConfirmEndTime.text = getString(R.string.time_in_past_err2)
                    binding.btnConfirmEndTime.isEnabled = false
                    binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)
                    // Moves the picker to the snapped instant, now plus cooldown, while the button
                    // shows the past-time error.
                    binding.dateTimePicker.setInvalidInstantReached(newDate)
                    // Two-second one-shot timer (ticks ignored) that restores the button; the
                    // attach and context check is needed because the timer can outlive the view.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(timeLeft: Long) {}
                        override fun onFinish() {
                            if (!isRemoving && !isDetached && context != null) {
                                binding.btnConfirmEndTime.text = getString(R.string.set)
                                binding.btnConfirmEndTime.isEnabled = true
                                binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                            }
                        }
                    }.start()
                    // Returning here keeps the zone checks from running on a time in the past.
                    return
                }
                // With no parking the selected zone is checked without parking data; an active
                // parking is checked against its own zone and start time. Both blocks run when
                // both conditions hold.
                mapViewModel.ldSelectedZone.value?.let {
                    if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                        checkZoneData(null, it, diff)
                    }
                }
                mapViewModel.ldParkingData.value?.let {
                    if (it.parkingIsActive) {
                        checkZoneData(it, it.zoneData, diff)
                    }
                }
            }

        })

    }

    /**
     * Turns the zone limit into endBound, the milliseconds from now the user may pick. Nothing
     * happens, not even a text update, when maxDuration is null.
     */
    private fun checkZoneData(parkingData: ParkingData?, zone: Zone, duration: Long) {

        zone.maxDuration?.let { maxDuration ->
            val endBound: Long = if (!zone.nextPayableTime.isNullOrBlank()) {
                val endRestriction =
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                        .parse(zone.nextPayableTime)?.time
                // The pattern expects day-month-year, time and a zone name; parse throws on text
                // it cannot read, and the !! throws if parse yields null.
                Instant.ofEpochMilli(endRestriction!!)
                    .plusMillis((maxDuration * 60 * 60 * 1000L).toLong()).toEpochMilli() -
                        Instant.now().toEpochMilli()
            } else {
                // Otherwise the bound is maxDuration hours, reduced for an active parking by the
                // time since its start. For example, 3 hours with 1 hour elapsed leaves 7,200,000
                // ms.
                var maxDurationMilliSec = (maxDuration * 60 * 60 * 1000L).toLong()
                parkingData?.let {
                    if (parkingData.parkingIsActive) {
                        maxDurationMilliSec -= System.currentTimeMillis() - parkingData.startTimeUtc
                    }
                }
                maxDurationMilliSec
            }
            // Too long: the picker snaps to the latest allowed instant and the disabled button
            // shows that limit for two seconds.
            if (duration > endBound) {
                FenbevioTrack.trackEvent("show_new_duration_exceeds_max_zone_time")
                binding.dateTimePicker.setInvalidInstantReached(
                    Instant
                        .now()
                        .plusMillis(endBound)
                )
                val newDate = Instant
                    .now()
                    .plusMillis(endBound)
                // Truncating an Instant to days works in UTC, so "same day" is judged in UTC,
                // while the text is formatted in the system zone.
                val formatter: DateTimeFormatter =
                    if (newDate.truncatedTo(ChronoUnit.DAYS) == Instant.now()
                            .truncatedTo(ChronoUnit.DAYS)
                    ) {
                        timeFormatter
                    } else {
                        dateTimeFormatter
                    }

                binding.btnConfirmEndTime.text = String.format(
                    getString(R.string.max_duration_hour),
                    formatter.format(
                        newDate
                    )
                )
                binding.btnConfirmEndTime.isEnabled = false
                binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(timeLeft: Long) {}
                    override fun onFinish() {
                        if (!isRemoving && !isDetached && context != null) {
                            binding.btnConfirmEndTime.text = getString(R.string.set)
                            binding.btnConfirmEndTime.isEnabled = true
                            binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                        }
                    }
                }.start()
            } else {
                // Within the bound, the button shows the confirm label with the chosen duration.
                setConfirmEndButtonText(duration)
            }
        }
    }

    /**
     * Without a parking, zones are reloaded for the temporary duration. Otherwise the active
     * parking's end is updated, and a false result shows the max-duration alert. The sheet closes
     * in both cases.
     */
    private fun confirmEndTime(duration: Long) {
        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.getZonesWithTempDurationV2(duration)
            FenbevioTrack.trackEvent("change_pick_up_time")
        } else {
            if (!mapViewModel.updateParkingEndTime(duration)) {
                showMaxEndTimeAlert()
            }
        }
        closeTimeControl()
    }

    private fun showMaxEndTimeAlert() {
        // Runs only when the parking data has maxDuration. The latest end is startTimeUtc plus
        // maxDuration hours, shown with its date when it falls on a later UTC day than today and
        // as a time only otherwise.
        mapViewModel.ldParkingData.value?.maxDuration?.let {
            val zoneNoticeText = getString(R.string.max_duration_error_new).format(
                when (Instant.ofEpochMilli(
                    (mapViewModel.ldParkingData.value!!.startTimeUtc + it * 60 * 60 * 1000L).toLong()
                )
                    .truncatedTo(ChronoUnit.DAYS)
                    .isAfter(Instant.now().truncatedTo(ChronoUnit.DAYS))) {
                    true -> {
                        dateTimeFormatter.format(
                            Instant.ofEpochMilli(
                                (mapViewModel.ldParkingData.value!!.startTimeUtc + it * 60 * 60 * 1000L).toLong()
                            )
                        )
                    }
                    false -> {
                        timeFormatter.format(
                            Instant.ofEpochMilli(
                                (mapViewModel.ldParkingData.value!!.startTimeUtc + it * 60 * 60 * 1000L).toLong()
                            )
                        )
                    }
                }
            )
            // The notice text is stored in the view model before the notice sheet is opened.
            mapViewModel.setNotice(zoneNoticeText)
            showBottomSheetDialogFragment(ZoneNoticeV2Fragment.newInstance())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Seeds the picker without animation from the last chosen duration, but only when no
        // parking exists.
        mapViewModel.ldLastDuration.observe(viewLifecycleOwner) { lastDuration ->
            if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
                binding.dateTimePicker.setCurrentInstant(
                    Instant.now().plusMillis(lastDuration),
                    shouldAnimate = false
                )
                setConfirmEndButtonText(lastDuration)
            }
        }

        mapViewModel.ldParkingData.observe(viewLifecycleOwner, Observer {
            it?.let { parkingData ->
                if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING && parkingData.parkingIsActive) {
                    val durationInMilli =
                        parkingData.endTimeUtc - System.currentTimeMillis()
                    binding.dateTimePicker.setCurrentInstant(
                        Instant.now().plusMillis(durationInMilli), shouldAnimate = false
                    )
                    setConfirmEndButtonText(durationInMilli)
                }
            }
        })

        // EventObserver handles each event once, so a confirm or close request is not replayed
        // when the observer is attached again.
        mapViewModel.execConfirmEndAt.observe(viewLifecycleOwner, EventObserver {
            proceedConfirmEndAt()
        })
        mapViewModel.closeConfirmEndAtDialog.observe(viewLifecycleOwner, EventObserver {
            // Closes without calling disableStopParkingLoading.
            closeTimeControl(false)
        })
    }

    private fun setConfirmEndButtonText(durationInMilli: Long) {
        // Label reads as the confirm string followed by the duration in parentheses.
        binding.btnConfirmEndTime.text =
            String.format(getString(R.string.confirm) + " (${durationInMilli.toDurationStringSimple()})")
    }

    private fun openMaxDurationNotice() {
        showBottomSheetDialogFragment(MaxDurationNoticeV2Fragment.newInstance())
    }

    /**
     * By default it also clears the stop-parking loading state before dismissing.
     */
    private fun closeTimeControl(withLoading: Boolean = true) {
        if (withLoading) {
            mapViewModel.disableStopParkingLoading()
        }
        dismiss()
    }

    private fun proceedConfirmEndAt() {
        // Recomputes the duration from the picker's current instant at confirm time, not from the
        // last listener call.
        val diff = binding.dateTimePicker.getDateTime().toEpochMilli() - Instant.now().toEpochMilli()
        // A past time only clears the loading state; the sheet stays open.
        if (diff < 0) {
            mapViewModel.disableStopParkingLoading()
            return
        }
        MyPrint.d("Ending time is updating", "PARKING")
        FenbevioTrack.trackEvent(
            "set_new_parking_end_time",
            mapViewModel.getBundleTimePickerForTracking(diff)
        )
        // Prevent updating time if entered time is more than max duration
        val selectedZone = mapViewModel.ldSelectedZone.value
        // Runs whenever a zone is selected, whatever the parking state, before the active-parking
        // check below.
        if (selectedZone != null) {
            selectedZone.maxDuration?.let { maxDuration ->
                val endBound: Long = if (!selectedZone.nextPayableTime.isNullOrBlank()) {
                    val endRestriction =
                        SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                            .parse(selectedZone.nextPayableTime)?.time
                    Instant.ofEpochMilli(endRestriction!!)
                        .plusMillis((maxDuration * 60 * 60 * 1000L).toLong()).toEpochMilli() -
                            Instant.now().toEpochMilli()
                } else {
                    (maxDuration * 60 * 60 * 1000L).toLong()
                }
                // Over the bound: the sheet closes and the max-duration notice opens instead of
                // confirming.
                if (diff > endBound) {
                    closeTimeControl()
                    openMaxDurationNotice()
                    return
                }
            }
        }

        // Second check, against the active parking's own zone with the same bound rules.
        mapViewModel.ldParkingData.value?.let { parkingData ->
            if (parkingData.parkingIsActive) {
                parkingData.zoneData.maxDuration?.let { maxDuration ->
                    val endBound: Long = if (!parkingData.zoneData.nextPayableTime.isNullOrBlank()) {
                        val endRestriction =
                            SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                                .parse(parkingData.zoneData.nextPayableTime)?.time
                        Instant.ofEpochMilli(endRestriction!!)
                            .plusMillis((maxDuration * 60 * 60 * 1000L).toLong()).toEpochMilli() -
                                Instant.now().toEpochMilli()
                    } else {
                        (maxDuration * 60 * 60 * 1000L).toLong()
                    }
                    if (diff > endBound) {
                        closeTimeControl()
                        openMaxDurationNotice()
                        return
                    }
                }
            }
        }

        // Reached only when every applicable bound allows the duration.
        confirmEndTime(diff)
    }

    /**
     * Tag this sheet reports to the base bottom sheet class.
     */
    override fun getDialogTag(): String = "time_control"
}

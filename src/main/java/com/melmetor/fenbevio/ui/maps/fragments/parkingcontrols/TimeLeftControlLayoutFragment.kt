/*
 * Lets the user pick a parking end time on a date-time picker and checks it against the zone's
 * maximum stay before confirming it or showing a notice. Each picker change turns the chosen
 * instant into milliseconds from now and rejects past times or times beyond the zone limit by
 * disabling the confirm button for two seconds. A one-shot event from the shared MapViewModel runs
 * proceedConfirmTimeLeft, which repeats the limit checks, diverts stays of 24 hours or more to a
 * notice, and otherwise calls confirmEndTime. All parking state is read from the view model, and
 * binding must be inflated in onCreateView before any listener, observer or timer touches it.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentTimeLeftControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.DateTimePicker
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.notice.LongParkingNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.ZoneNoticeFragment
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class TimeLeftControlLayoutFragment : BaseFragment() {
    /**
     * Being lateinit, reading this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTimeLeftControlLayoutBinding

    /**
     * Koin's sharedViewModel returns the activity-scoped MapViewModel, so this fragment reads and
     * fires the same LiveData and events as the map screen.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()


    /**
     * Used when the limit's end falls on a later day than today, so the date is shown as well as
     * the time.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime( FormatStyle.SHORT )
        .withLocale( Locale.getDefault() )
            .withZone( ZoneId.systemDefault() )

    /**
     * Used when the end falls on the same day, so only the time is shown.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime( FormatStyle.SHORT )
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeLeftControlLayoutBinding.inflate(inflater, container, false)
        // Lets binding expressions on the viewmodel variable observe its LiveData only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.dateTimePicker.onTimeChangeListener = (object : DateTimePicker.DateTimeChangeListener{
            override fun onTimeChanged(newInstant: Instant) {
                // Milliseconds from now to the chosen end; negative means the user picked a past
                // time.
                val duration = newInstant.toEpochMilli() - Instant.now().toEpochMilli()

                when {
                    duration < 0 -> {
                        // Fallback instant is now plus the last chosen duration, or one minute
                        // (60,000 ms) when none is recorded; it shadows the listener's parameter.
                        val newInstant = Instant.now().plus( (mapViewModel.ldLastDuration.value ?: (1000L*60)), ChronoUnit.MILLIS)

                        binding.btnConfirmEndTime.text = getString( R.string.time_in_past_err2)
                        binding.btnConfirmEndTime.isEnabled = false
                        binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)
                        binding.dateTimePicker.setInvalidInstantReached( newInstant)

                        // Two-second timer with one-second ticks; only onFinish matters, restoring
                        // the button's "set" text, enabled state and background.
                        object : CountDownTimer(2000, 1000){
                            override fun onFinish() {
                                // the fragment may already be gone when the timer fires
                                if (!isRemoving && !isDetached && context != null) {
                                    binding.btnConfirmEndTime.text = getString( R.string.set)
                                    binding.btnConfirmEndTime.isEnabled = true
                                    binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                                }
                            }
                            override fun onTick(p0: Long) {}
                        }.start()

                        // Leaves the listener so a past time never reaches the zone-limit checks
                        // below.
                        return
                    }



                }

                val selectedZone = mapViewModel.ldSelectedZone.value
                if(selectedZone != null){

                    // Only when no parking exists is the selected zone checked, with no parking
                    // data, so no elapsed time is subtracted.
                    val isPending = mapViewModel.ldParkingState.value == ParkingState.NO_PARKING

                    if(isPending) {
                        checkZoneData(parkingData = null, zoneData =  selectedZone, duration)
                    }

                }

                // An active parking is checked against its own zoneData; if both this and the
                // pending case apply, both checks run and each may start its own timer.
                val parkingData = mapViewModel.ldParkingData.value

                if(parkingData != null){

                    if(parkingData.parkingIsActive)
                        checkZoneData(parkingData, zoneData =  parkingData.zoneData, duration)
                }



            }

        })

    }

    /**
     * Skips everything when the zone has no maxDuration. Otherwise it finds how many milliseconds
     * from now the zone allows and, if the picked duration exceeds that, disables the button for
     * two seconds showing the limit's end time. Example: maxDuration 2, no nextPayableTime, active
     * parking started 30 minutes ago gives 7,200,000 − 1,800,000 = 5,400,000 ms, so an end more
     * than 90 minutes ahead is rejected.
     */
    private fun checkZoneData(parkingData: ParkingData?, zoneData: Zone, duration: Long){
        zoneData.maxDuration?.let { maxDuration ->

            val maxDurationDouble = maxDuration.toDouble()

            var maxZoneDurationMillis: Long = if(zoneData.nextPayableTime.isNullOrBlank()){
                var maxZoneTime = (maxDurationDouble * 60 * 60 * 1000).toLong()

                if (parkingData != null){
                    if (parkingData.parkingIsActive)
                        // Subtracts time already parked, since the zone limit counts from the
                        // parking's start.
                        maxZoneTime -= (System.currentTimeMillis() - parkingData.startTimeUtc)
                }

                maxZoneTime
            }else{
                // nextPayableTime must match this pattern; SimpleDateFormat.parse throws
                // ParseException on text it cannot read.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                val nextPayableTime = dateFormat.parse( zoneData.nextPayableTime)!!


                // Here maxDuration keeps its fraction, as in the other branch, so 1.5 adds 90
                // minutes. The result is measured from now, so it is negative
                // once that limit has passed.
                val nextPayableInstant = Instant.ofEpochMilli( nextPayableTime.time).plusMillis(
                    (maxDurationDouble * 60 * 60 * 1000).toLong())

                nextPayableInstant.toEpochMilli() - Instant.now().toEpochMilli()
            }


            // A duration exactly equal to the limit is accepted.
            if (duration > maxZoneDurationMillis) {
                FenbevioTrack.trackEvent("show_new_duration_exceeds_max_zone_time")

                val instant = Instant.now().plusMillis( maxZoneDurationMillis)

                binding.dateTimePicker.setInvalidInstantReached( instant)

                val instant1 = Instant.now().plusMillis(maxZoneDurationMillis)
                // Instant.truncatedTo(DAYS) cuts at UTC midnight, so "same day" here means the
                // same UTC day, not the formatter's local day.
                val formatter = if (instant1.truncatedTo( ChronoUnit.DAYS).equals(  Instant.now().truncatedTo(ChronoUnit.DAYS)))
                timeFormatter else dateTimeFormatter
                val instant1Str = formatter.format(instant1)
                // The max_duration_hour string takes the formatted end time as its argument.
                val text = String.format( getString(R.string.max_duration_hour), instant1Str )

                binding.btnConfirmEndTime.text = text
                binding.btnConfirmEndTime.isEnabled = false
                binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_disabled)



                object : CountDownTimer(2000, 1000){
                    override fun onFinish() {
                        // Same guard as in the past-time timer, since the fragment may be gone
                        // when this fires.
                        if (!isRemoving && !isDetached && context != null) {
                            binding.btnConfirmEndTime.text = getString( R.string.set)
                            binding.btnConfirmEndTime.isEnabled = true
                            binding.btnConfirmEndTime.setBackgroundResource(R.drawable.flat_parking_btn_enabled)
                        }
                    }
                    override fun onTick(p0: Long) {}
                }.start()


            }

        }
    }

    /**
     * Without a parking, the duration is sent to getZonesWithTempDuration; with one,
     * updateParkingEndTime is tried, and a false result closes the control and then shows the
     * max-end-time notice instead of the plain close below.
     */
    private fun confirmEndTime( duration: Long) {
        if(mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.getZonesWithTempDuration(duration)
            FenbevioTrack.trackEvent("change_pick_up_time" )
        }else{
            if(!mapViewModel.updateParkingEndTime( duration))
                return closeTimeLeftControl().also{ showMaxEndTimeAlert() }
        }

        closeTimeLeftControl()
    }

    /**
     * Tracks the event and pushes LongParkingNoticeFragment with the duration onto the map host
     * under the "parking_control_stack" back-stack name.
     */
    private fun show24HourAlert( duration: Long){

        FenbevioTrack.trackEvent("show_new_duration_over_24_hours")

        addFragment(
            LongParkingNoticeFragment.newInstance( duration),
            R.id.nav_host_fragment_map,
            true,
            "parking_control_stack"
        )
    }

    /**
     * Does nothing unless parking data with a maxDuration exists. The end is startTimeUtc plus
     * maxDuration hours: a start of 10:00 with maxDuration 1.5 gives 11:30.
     */
    private fun showMaxEndTimeAlert(){
        val parkingData = mapViewModel.ldParkingData.value

        if (parkingData != null) {
            val maxDuration = parkingData.maxDuration

            //зона с максимальной длительностью стоянки
            if (maxDuration != null) {
                val maxDurationDouble = maxDuration.toDouble()
                val endMillis = parkingData.startTimeUtc + (maxDurationDouble * 1000 * 60 * 60).toLong()

                val end = Instant.ofEpochMilli( endMillis)


                // The date is included only when the end's UTC day is after today's UTC day.
                val formatter = if ( end.truncatedTo(ChronoUnit.DAYS).  isAfter( Instant.now().truncatedTo(ChronoUnit.DAYS) ))
                    dateTimeFormatter else timeFormatter

                val endStr = formatter.format(end)

                val err = String.format(  getString( R.string.max_duration_error_new), endStr)
                // The notice text is stored in the view model before ZoneNoticeFragment is added.
                mapViewModel.setNotice( err)



                addFragment(ZoneNoticeFragment.newInstance(),R.id.nav_host_fragment_map,true,"parking_control_stack" )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.ldLastDuration.observe(viewLifecycleOwner, Observer {
            if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING)
                Instant.now().plusMillis( it)

        })

        // When active parking data arrives and a parking exists, moves the picker to that
        // parking's end; now plus (endTimeUtc − now) lands on endTimeUtc.
        mapViewModel.ldParkingData.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer

            if (mapViewModel.ldParkingState.value != ParkingState.NO_PARKING){

                if (it.parkingIsActive) {
                    val duration = it.endTimeUtc - System.currentTimeMillis()

                    val endInstant = Instant.now().plus(duration, ChronoUnit.MILLIS)

                    binding.dateTimePicker.setCurrentInstant( endInstant, false)
                }
            }

        })

        // EventObserver handles each event once, so a confirm request is not replayed when the
        // view is recreated.
        mapViewModel.execConfirmTimeLeft.observe(viewLifecycleOwner, EventObserver{
            proceedConfirmTimeLeft()
        })

        mapViewModel.closeConfirmTimeLeftDialog.observe( viewLifecycleOwner, EventObserver{
            // Closes without calling disableStopParkingLoading.
            closeTimeLeftControl( false)

        })

    }


    /**
     * By default the stop-parking loading is cleared before the activity's back stack is popped.
     */
    private fun closeTimeLeftControl( hideLoading: Boolean = true){
        if( hideLoading)
            mapViewModel.disableStopParkingLoading()

        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Order of checks: a past time only clears loading and keeps the control open; a pending-zone
     * or active-parking limit overrun closes it without confirming; 24 hours or more closes it and
     * shows the long-parking notice; anything else goes to confirmEndTime.
     */
    private fun proceedConfirmTimeLeft(){
        MyPrint.d("time left is updating", "PARKING")

        val duration = binding.dateTimePicker.getCurrentInstant().toEpochMilli() - Instant.now().toEpochMilli()

        if( duration < 0){
            return mapViewModel.disableStopParkingLoading()
        }

        FenbevioTrack.trackEvent("set_new_parking_time_left", mapViewModel.getBundleTimePickerForTracking( duration))



        if(mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.ldSelectedZone.value?.let {
                if (it.maxDuration != null) {

                    val maxDurationDouble = it.maxDuration.toDouble()

                    // No elapsed time is subtracted here because no parking has started yet.
                    var maxZoneTime = if(it.nextPayableTime.isNullOrBlank()){

                        (maxDurationDouble * 60 * 60 * 1000).toLong()

                    }else{

                        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                        val nextPayableTime = dateFormat.parse( it.nextPayableTime)!!

                        val nextPayableInstant = Instant.ofEpochMilli( nextPayableTime.time).plusMillis((maxDurationDouble * 60 * 60 * 1000).toLong())

                        nextPayableInstant.toEpochMilli() - Instant.now().toEpochMilli()

                    }


                    if (duration > maxZoneTime) {
                        return closeTimeLeftControl()
                    }

                }
            }
        }

        mapViewModel.ldParkingData.value?.let {
            if (it.parkingIsActive){

                it.zoneData.maxDuration?.let { maxDuration ->

                    val maxDurationDouble = maxDuration.toDouble()

                    var maxZoneTime: Long = if(it.zoneData.nextPayableTime.isNullOrBlank()){
                        var time = (maxDurationDouble * 60 * 60 * 1000).toLong()

                        if (it.parkingIsActive)
                            time -= (System.currentTimeMillis() - it.startTimeUtc)

                        time

                    }else{

                        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                        val nextPayableTime = dateFormat.parse( it.zoneData.nextPayableTime)!!

                        // The limit is nextPayableTime plus maxDuration hours, measured from now.
                        Instant.ofEpochMilli( nextPayableTime.time).plusMillis((maxDurationDouble * 60 * 60 * 1000).toLong()).toEpochMilli() - Instant.now().toEpochMilli()

                    }



                    if (duration > maxZoneTime) {
                        return closeTimeLeftControl()
                    }

                }
            }
        }

        // 24 * 60 * 60 * 1000 = 86,400,000 ms; exactly 24 hours already counts as long parking.
        if (duration >= 24 * 60 * 60 * 1000)
            return closeTimeLeftControl().also{ show24HourAlert( duration) }

        confirmEndTime( duration)
    }

    companion object {
        /**
         * Factory with no arguments; the fragment reads all its state from the shared view model.
         */
        fun newInstance() = TimeLeftControlLayoutFragment()
    }
}

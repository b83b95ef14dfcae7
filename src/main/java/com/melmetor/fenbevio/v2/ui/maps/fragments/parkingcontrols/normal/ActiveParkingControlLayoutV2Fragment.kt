/*
 * Shows the controls for an active parking session and keeps them in step with the activity-scoped
 * MapViewModel, which is also shared with the stop and time-control bottom sheets it opens. After
 * onCreateView sets up the binding, onActivityCreated hides the map navigation extras and
 * registers LiveData observers. These observers draw the countdown, end time, car, payment text,
 * zone info and stop-button loading state, and send tracking events when parking starts. The start
 * and end seconds from the last service-parking update are kept in fields so a later
 * price-breakdown event can reuse them. A CountDownTimer asks the view model to reload parking
 * data once the session plus a 5 s margin has run out. onDestroy cancels that timer and clears the
 * in-active price updates requested at creation.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentActiveParkingControlLayoutV2Binding
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.parseUtcToInstant
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant

class ActiveParkingControlLayoutV2Fragment : ParkingControlBaseFragment() {

    /**
     * Koin's sharedViewModel resolves this from the hosting activity, so selectedZone, bookingId
     * and the LiveData below are the same instances the other map fragments and sheets see.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentActiveParkingControlLayoutV2Binding

    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds added to every computed time left, so the countdown, the displayed end time and
     * the data refresh all land 5 s after the server end time. For example, if the end is 120 s
     * away, the timer runs for 125000 ms.
     */
    private val countDownThreshold = 5000L

    /**
     * Epoch seconds, written only by the Instant overload of calculatePriceBreakdown. It stays
     * null until a PARKING_STARTED or DRIVER_ACCEPTED_PARKING_UPDATE service parking arrives, and
     * a null here makes the no-argument breakdown a no-op.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null

    companion object {
        fun newInstance(): ActiveParkingControlLayoutV2Fragment {
            return ActiveParkingControlLayoutV2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveParkingControlLayoutV2Binding.inflate(inflater, container, false)
        binding.viewmodel = mapViewModel
        // Lets binding expressions that read LiveData on the view model update with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Does nothing while no zone is selected; chat counts as supported if either the zone's
        // settings or its zoneDetail settings flag it.
        binding.btnShowInstructions.setOnClickListener {
            mapViewModel.selectedZone?.let {
                FenbevioTrack.trackEvent(
                    "tap_alert_departure_instructions",
                    bundleOf(
                        "parking_id" to mapViewModel.bookingId
                    )
                )
                navigateToDepartureInstructions(
                    it.id,
                    it.settings?.supportsChat == true ||
                            it.zoneDetail?.zoneSettings?.supportsChat == true,
                    mapViewModel.bookingId
                )
            }
        }
    }

    override fun onPause() {
        mapViewModel.clearStartParkingResponse()
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.hideFabNavigation()
        mapViewModel.hide3rdNavigationWedge()
        mapViewModel.disableStopParkingLoading()

        // For each non-null start response, the optional "booked" event is sent first, then
        // "parking_started_successfully" is always sent, and finally the banner animates. Zone
        // settings come from the requested zone, falling back to the selected zone's detail.
        mapViewModel.ldStartParkingResponse.observe(viewLifecycleOwner) {
            it?.let { parking ->
                val zoneS =
                    mapViewModel.ldRequestZone.value?.settings ?: mapViewModel.ldSelectedZone.value?.zoneDetail?.zoneSettings

                if (zoneS?.bookingConfirmation == true ||
                    zoneS?.entryConfirmation == true ||
                    isAutoBookingZone(mapViewModel.ldRequestZone.value)
                ) {
                    val b = bundleOf(
                        "parking_id" to mapViewModel.bookingId,
                        "auto_booking" to if (isAutoBookingZone(mapViewModel.selectedZone)) 1 else 0,
                        "available_spots_in_zone" to (mapViewModel.zoneAvailableSpot ?: 0)
                    )
                    FenbevioTrack.trackEvent(
                        "show_booked_parking_started",
                        b
                    )
                }

                val b = bundleOf("parking_id" to mapViewModel.bookingId)
                // Extra start-parking values are merged in first, so the auto_booking and
                // parking_count puts below overwrite any same-named keys from that bundle.
                mapViewModel.ldStartParkingBundle.value?.let { b.putAll(it) }
                b.putInt(
                    "auto_booking",
                    if (isAutoBookingZone(mapViewModel.selectedZone)) 1 else 0
                )
                // A parkingCount of -1 is reported as 0.
                b.putInt(
                    "parking_count",
                    if (mapViewModel.parkingCount != -1) mapViewModel.parkingCount else 0
                )
                FenbevioTrack.trackEvent(
                    "parking_started_successfully",
                    b
                )
                // The AppsFlyer copy is sent only while the fragment still has a context.
                context?.let { it1 ->
                    FenbevioTrack.trackEventWithAppsFlyer(
                        "parking_started_successfully",
                        b,
                        it1
                    )
                }
                animateStartParkingText()
            }
        }

        setUpUi()
        setUpListeners()

        // Paired with clearPriceUpdateInActive in onDestroy.
        mapViewModel.requestPriceUpdateInActive()
    }

    private fun setUpUi() {
        // The show event is tracked again on every true emission. INVISIBLE, unlike GONE, keeps
        // the button's space in the layout.
        mapViewModel.hasDepartureInstructions.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    FenbevioTrack.trackEvent(
                        "show_alert_departure_instructions",
                        bundleOf(
                            "parking_id" to mapViewModel.bookingId
                        )
                    )
                    binding.btnShowInstructions.visibility = View.VISIBLE
                } else {
                    binding.btnShowInstructions.visibility = View.INVISIBLE
                }
            }
        }
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parkingData ->
            parkingData?.let {

                if (it.parkingIsActive) {
                    // endTimeUtc is compared with epoch milliseconds here. For example, an end
                    // 60000 ms from now gives 65000 ms including the margin.
                    val timeLeft =
                        it.endTimeUtc - Instant.now().toEpochMilli() + countDownThreshold
                    binding.countdownTimerView.startTimer(timeLeft)
                    startCountDown(timeLeft)

                    val endedAt = Instant.now().plusMillis(timeLeft)
                    // Prices the span from now to the displayed end. This overload does not update
                    // startTime/endTime, so later breakdown events keep the service-parking
                    // values.
                    calculatePriceBreakdown(Instant.now().epochSecond, endedAt.epochSecond)

                    val finalDate =
                        DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(
                            endedAt.toEpochMilli(),
                            getString(R.string.today)
                        )
                    val finalDateTime =
                        DateUtils.millisecTo24HoursMinutes(endedAt.toEpochMilli())

                    binding.tvEndsAt.text =
                        "%s  %s".format(finalDate, finalDateTime)

                    MyPrint.d(
                        "parking data updated, active parking v2!!, ${binding.tvParkingControlCar.text} -> ${parkingData.carNum}",
                        "PARKING"
                    )
                    binding.tvParkingControlCar.text = it.carNum
                }
            }
        }
        // Only the started and accepted-update statuses reset the countdown; any other status
        // leaves the screen as it is.
        mapViewModel.ldServiceParking.observe(viewLifecycleOwner) {
            it?.let { parking ->
                when (parking.statusNameToParkingStatus()) {
                    ParkingStatus.PARKING_STARTED, ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE -> {

                        val endedAt = parseUtcToInstant(parking.endTime)

                        val timeLeft =
                            (endedAt.toEpochMilli() -
                                    Instant.now().toEpochMilli()) + countDownThreshold
                        binding.countdownTimerView.startTimer(timeLeft)
                        startCountDown(timeLeft)

                        // Includes the 5 s margin, so the shown end time is the server end plus 5
                        // s.
                        val nowEndedAt = Instant.now().plusMillis(timeLeft)

                        // Unlike the display, the breakdown uses the parsed server start and end
                        // without the margin, and stores both in the fields.
                        calculatePriceBreakdown(parseUtcToInstant(parking.startTime), endedAt)

                        val finalDate =
                            DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(
                                nowEndedAt.toEpochMilli(),
                                getString(R.string.today)
                            )
                        val finalDateTime =
                            DateUtils.millisecTo24HoursMinutes(nowEndedAt.toEpochMilli())

                        binding.tvEndsAt.text =
                            "%s  %s".format(finalDate, finalDateTime)
                    }
                    else -> {}
                }
            }
        }
        // While loading, the button text is blanked so the progress bar shows alone. Each false
        // emission restores the label and re-zooms the map to the active route.
        mapViewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.pbStopParking.visibility = View.VISIBLE
                binding.btnStopParking.text = ""
            } else {
                binding.pbStopParking.visibility = View.GONE
                binding.btnStopParking.text = getString(R.string.stop_parking_abrev)
                mapViewModel.zoomActiveParkingRoute()
            }
        }
        mapViewModel.ldPaymentTextData.observe(viewLifecycleOwner) { payData ->
            binding.tvParkingControlPayment.text = PaymentUtils.generatePaymentText(
                resources,
                payData.first,
                payData.second
            )
        }
        mapViewModel.ldRequestZoneData.observe(viewLifecycleOwner) { zone ->
            if (zone != null) {
                displayZoneInfo(
                    zone,
                    binding.tvZoneTitle,
                    binding.tvZoneService,
                    binding.ivZoneProviderLogo
                )
            }
        }
    }

    private fun setUpListeners() {
        // The stop sheet is opened before any departure instructions are checked and shown.
        mapViewModel.openConfirmStopParking.observe(
            viewLifecycleOwner,
            EventObserver {
                showBottomSheetDialogFragment(StopParkingControlLayoutV2Fragment.newInstance())
                showDepartureInstructions()
            }
        )
        mapViewModel.openTimeControl.observe(
            viewLifecycleOwner,
            EventObserver {
                showBottomSheetDialogFragment(TimeControlLayoutV2Fragment.newInstance())
            }
        )
        mapViewModel.eventPriceBreakdownRequest.observe(
            viewLifecycleOwner,
            EventObserver {
                // Reuses the seconds stored from the last service-parking update; nothing happens
                // while either is still null.
                if (it) calculatePriceBreakdown()
            }
        )
    }

    /**
     * This runs in onDestroy rather than onDestroyView, so the timer and price updates outlive a
     * destroyed view until the fragment itself goes.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        mapViewModel.clearPriceUpdateInActive()
        super.onDestroy()
    }

    private fun startCountDown(duration: Long) {
        // No new timer is scheduled when the end plus margin has already passed; zero still
        // schedules an immediate finish.
        if (duration < 0L) return
        countDownTimer?.cancel()
        // The 1 s ticks are ignored. Only onFinish matters: it reloads parking data, and the
        // ldParkingData observer can then start a fresh timer.
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                mapViewModel.getParkingData()
            }
        }
        countDownTimer?.start()
    }

    private fun animateStartParkingText() {
        binding.tvParkingStartedText.visibility = View.VISIBLE
        // The banner stays fully visible for 2 s, then fades over 2 s. Both a normal end and a
        // cancelled fade hide it.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.tvParkingStartedText.animate()
                    .alpha(0f)
                    .setDuration(2000)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvParkingStartedText.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            binding.tvParkingStartedText.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animator) {}
                    })
            }
        }.start()
    }

    private fun navigateToDepartureInstructions(
        zoneId: String?,
        isChatSupported: Boolean,
        parkingId: Int
    ) {
        findNavController().navigate(
            R.id.action_mapFragment_to_departureInstructionsActivity,
            bundleOf(
                "zone_id" to zoneId,
                "chat_enable" to isChatSupported,
                "parking_id" to parkingId
            )
        )
    }

    private fun showDepartureInstructions() {
        // The requested zone takes precedence over the selected one. A zone with a null id throws
        // here.
        val z = mapViewModel.ldRequestZone.value ?: mapViewModel.ldSelectedZone.value
        val zone = z?.let {
            mapViewModel.getDepartureInstruction(it.id!!)
        }
        zone?.let {
            when {
                // Only the first instruction is checked. It is shown when it forces reading or has
                // not been shown before, and it is marked as shown before navigating. Chat is
                // always disabled on this path.
                it.isNotEmpty() &&
                        (it.first().force_user_to_read ||
                                !mapViewModel.hasShownSelectInstructions(it.first().id)) -> {
                    MyPrint.d(
                        "ActiveParkingControlLayoutFragment.kt: show departure instruction"
                    )
                    mapViewModel.setHasShownSelectInstructions(it.first().id)
                    navigateToDepartureInstructions(
                        z.id,
                        false,
                        mapViewModel.bookingId
                    )
                    mapViewModel.markDepartureInstructionsShowed()
                }
            }

            // The first-parking flag is cleared whenever an instruction list was obtained, whether
            // or not anything was shown.
            if (mapViewModel.isFirstParking()) {
                mapViewModel.clearFirstParking()
                MyPrint.d("ActiveParkingControlLayoutFragment.kt: clear first parking")
            }
        }
    }

    /**
     * Converts to epoch seconds and stores them, so later no-argument breakdown requests reuse
     * this span.
     */
    private fun calculatePriceBreakdown(startInstant: Instant, endInstant: Instant) {
        startTime = startInstant.epochSecond
        endTime = endInstant.epochSecond
        calculatePriceBreakdown(startTime, endTime)
    }

    // seconds
    private fun calculatePriceBreakdown(startTime: Long?, endTime: Long?) {
        // Both bounds are required; if either is null, no breakdown is requested.
        if (startTime != null && endTime != null)
            mapViewModel.calculatePriceBreakdownInActive(startTime, endTime)
    }

    private fun calculatePriceBreakdown() {
        calculatePriceBreakdown(startTime, endTime)
    }
}

/*
 * Shows the controls for an active parking session and keeps them in sync with the shared
 * MapViewModel. Observers on the view model's LiveData do the work: a start-parking response sends
 * analytics and plays a fading "started" label, zone data toggles the departure-instructions
 * button, and parking data or a service parking update starts the countdown view plus a timer that
 * reloads parking data when it ends. One-shot events add the stop, time-left and time-control
 * fragments onto the map host under one back-stack name. The countdown timer is owned here and
 * cancelled in onDestroy.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentActiveParkingControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.zones.ParkingStatus
import com.melmetor.fenbevio.responsemodels.zones.statusNameToParkingStatus
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class ActiveParkingControlLayoutFragment : BaseFragment() {

    lateinit var binding: FragmentActiveParkingControlLayoutBinding

    /**
     * Holds at most one pending end-of-parking timer; startCountDown cancels the old one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Added to every computed remaining time, so the countdown and the reload fire five seconds
     * after the end time; an end 60,000 ms away gives 65,000 ms.
     */
    private val countDownThreshold = 5000L

    companion object {
        fun newInstance() = ActiveParkingControlLayoutFragment()
    }

    internal val mapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveParkingControlLayoutBinding.inflate(inflater, container, false)
        // Lets the layout's bindings to the view model update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnShowInstructions.setOnClickListener {
            // A tap does nothing while no zone is selected; a missing zone id is sent as an empty
            // string, and chat counts as supported if either the zone settings or the zone detail
            // settings allow it.
            mapViewModel.selectedZone?.let { zone ->
                val zoneId: String = zone.id ?: ""
                val isChatSupported: Boolean = (zone.settings?.supportsChat == true
                    || zone.zoneDetail?.zoneSettings?.supportsChat == true)

                FenbevioTrack.trackEvent(
                    "tap_alert_departure_instructions",
                    bundleOf(
                        "parking_id" to mapViewModel.bookingId,
                    )
                )

                navigateToDepartureInstructions(
                    zoneId,
                    isChatSupported,
                    mapViewModel.bookingId
                )
            }
        }
    }

    override fun onPause() {
        // Runs before super.onPause so the start-parking response is cleared on every pause; the
        // observer below ignores null responses.
        mapViewModel.clearStartParkingResponse()
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.hideFabNavigation()
        mapViewModel.hide3rdNavigationWedge()

        // Resets the stop-button loading flag each time the controls are set up.
        mapViewModel.disableStopParkingLoading()

        mapViewModel.ldStartParkingResponse.observe(viewLifecycleOwner) {

            if (it != null) {
                // Uses the requested zone's settings, and falls back to the selected zone's detail
                // settings when the requested zone or its settings are null.
                val settings = mapViewModel.ldRequestZone.value?.settings
                    ?: mapViewModel.ldSelectedZone.value?.zoneDetail?.zoneSettings
                // The booked event fires only for confirmation or auto-booking zones. The
                // condition tests the requested zone for auto booking, while the reported flag
                // tests the selected zone.
                if (settings?.bookingConfirmation == true ||
                    settings?.entryConfirmation == true || isAutoBookingZone(mapViewModel.ldRequestZone.value)
                ) {
                    val availableSpots = mapViewModel.zoneAvailableSpot
                    FenbevioTrack.trackEvent(
                        "show_booked_parking_started",
                        bundleOf(
                            "parking_id" to mapViewModel.bookingId,
                            "auto_booking" to if (isAutoBookingZone(mapViewModel.selectedZone)) 1 else 0,
                            "available_spots_in_zone" to (availableSpots ?: 0)
                        )
                    )
                }

                val eventParams = bundleOf(
                    "parking_id" to mapViewModel.bookingId
                ).apply {
                    // Start-bundle entries are copied after parking_id, so they replace it if
                    // present, while the auto_booking and parking_count values put afterwards
                    // replace any such keys from the bundle. A parking count of -1 is reported as
                    // 0.
                    mapViewModel.ldStartParkingBundle.value?.let { startBundle -> putAll(startBundle) }
                    putInt(
                        "auto_booking",
                        if (isAutoBookingZone(mapViewModel.selectedZone)) 1 else 0
                    )
                    putInt(
                        "parking_count",
                        if (mapViewModel.parkingCount != -1) mapViewModel.parkingCount else 0
                    )
                }

                FenbevioTrack.trackEvent(
                    "parking_started_successfully",
                    eventParams
                )
                // The AppsFlyer copy of the event is sent only while the fragment is attached to a
                // context.
                context?.let { context ->
                    FenbevioTrack.trackEventWithAppsFlyer(
                        "parking_started_successfully",
                        eventParams,
                        context
                    )
                }
                animateStartParkingText()
            }
        }

        mapViewModel.ldRequestZone.observe(viewLifecycleOwner) {
            if (it != null) {
                // Either settings source enables the instructions button and the third navigation
                // wedge; a null zone leaves both unchanged.
                if (it.settings?.hasDepartureInstruction == true ||
                    it.zoneDetail?.zoneSettings?.hasDepartureInstruction == true
                ) {
                    FenbevioTrack.trackEvent(
                        "show_alert_departure_instructions",
                        bundleOf(
                            "parking_id" to mapViewModel.bookingId
                        )
                    )

                    binding.btnShowInstructions.visibility = View.VISIBLE
                    mapViewModel.show3rdNavigationWedge()
                } else {
                    binding.btnShowInstructions.visibility = View.GONE
                    mapViewModel.hide3rdNavigationWedge()
                }
            }
        }

        mapViewModel.ldParkingData.observe(viewLifecycleOwner) { parking ->
            if (parking != null && parking.parkingIsActive) {
                // Remaining time is end minus now plus the threshold; an end 120,000 ms ahead
                // gives 125,000 ms. futureTime therefore lands five seconds after the real end,
                // and the labels show that shifted moment. A negative result still reaches the
                // countdown view, but startCountDown ignores it.
                val timeDiff = parking.endTimeUtc - Instant.now().toEpochMilli() + countDownThreshold
                binding.countdownTimerView.startTimer(timeDiff)
                startCountDown(timeDiff)
                val futureTime = Instant.now().plusMillis(timeDiff)
                val todayString = getString(R.string.today)
                val dateText = DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(
                    futureTime.toEpochMilli(),
                    todayString
                )
                // The title joins the "ends" text with a month-and-day label that uses the
                // localized "today" word when that applies.
                binding.tvEndsAtTitle.text =
                    getString(R.string.ends_new) + " " + dateText
                binding.tvEndsAt.text =
                    DateUtils.millisecToReadableHoursMinutes(futureTime.toEpochMilli())
            }
        }

        mapViewModel.ldServiceParking.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Only started or driver-accepted-update statuses refresh the countdown; every other
            // status is ignored.
            when (it.statusNameToParkingStatus()) {
                ParkingStatus.PARKING_STARTED,
                ParkingStatus.DRIVER_ACCEPTED_PARKING_UPDATE -> {
                    // The end time must match this pattern with a literal Z and is read as UTC;
                    // any other format makes parse throw. The result then follows the same
                    // arithmetic as the parking-data observer above.
                    val zoneDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    val timeDiff = LocalDateTime.parse(it.endTime, zoneDateTimeFormatter)
                        .toInstant(ZoneOffset.UTC).toEpochMilli() - Instant.now()
                        .toEpochMilli() + countDownThreshold
                    binding.countdownTimerView.startTimer(timeDiff)
                    startCountDown(timeDiff)
                    val futureTime = Instant.now().plusMillis(timeDiff)
                    val todayString = getString(R.string.today)
                    val dateText = DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(
                        futureTime.toEpochMilli(),
                        todayString
                    )
                    binding.tvEndsAtTitle.text =
                        getString(R.string.ends_new) + " " + dateText
                    binding.tvEndsAt.text =
                        DateUtils.millisecToReadableHoursMinutes(futureTime.toEpochMilli())
                }
                else -> {}
            }
        }

        // While loading, the stop button shows only a progress bar. Once loading is false, the
        // label is restored and the map zooms to the active route, including on the first value
        // delivered.
        mapViewModel.ldLoading.observe(viewLifecycleOwner) { value ->
            if (value) {
                binding.pbStopParking.visibility = View.VISIBLE
                binding.btnStopParking.text = ""
            } else {
                binding.pbStopParking.visibility = View.GONE
                binding.btnStopParking.text = getString(R.string.stop_parking_abrev)
                mapViewModel.zoomActiveParkingRoute()
            }
        }

        mapViewModel.openConfirmStopParking.observe(
            viewLifecycleOwner,
            EventObserver {
                // The stop-confirmation fragment goes on the shared "parking_control_stack" over
                // the map host before the departure-instruction check runs.
                addFragment(
                    StopParkingControlLayoutFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
                showDepartureInstructions()
            }
        )

        mapViewModel.openTimeLeftControl.observe(
            viewLifecycleOwner,
            EventObserver {
                addFragment(
                    TimeLeftControlLayoutFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
            }
        )

        mapViewModel.openTimeControl.observe(viewLifecycleOwner, EventObserver {
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        })
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from requesting parking data after the fragment is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * A negative duration returns before cancelling, so any earlier timer keeps running; zero is
     * accepted.
     */
    private fun startCountDown(duration: Long) {
        if (duration < 0) return
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // Ticks are ignored; only the finish matters. Reloading parking data there feeds the
        // observer above, which restarts the countdown while the parking is still active.
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mapViewModel.getParkingData()
            }
        }
        countDownTimer?.start()
    }

    /**
     * The label stays fully visible for two seconds, fades to transparent over two more, then
     * becomes GONE whether the fade ends or is cancelled.
     */
    private fun animateStartParkingText() {
        binding.tvParkingStartedText.visibility = View.VISIBLE
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding.tvParkingStartedText.animate()
                    .alpha(0.0f)
                    .setDuration(2000)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvParkingStartedText.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            binding.tvParkingStartedText.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
            }
        }.start()
    }

    /**
     * These three keys are the arguments the departure-instructions destination receives.
     */
    private fun navigateToDepartureInstructions(zoneId: String, chatEnable: Boolean, parkId: Int) {
        findNavController().navigate(
            R.id.action_mapFragment_to_departureInstructionsActivity,
            bundleOf(
                "zone_id" to zoneId,
                "chat_enable" to chatEnable,
                "parking_id" to parkId
            )
        )
    }

    /**
     * Prefers the requested zone and falls back to the selected zone; if both are null, nothing
     * happens, and the first-parking flag is left as it is.
     */
    private fun showDepartureInstructions() {
        val requestZone = mapViewModel.ldRequestZone.value ?: mapViewModel.ldSelectedZone.value
        if (requestZone != null) {
            val hasDepartureInstructions =
                requestZone.settings?.hasDepartureInstruction == true
                    ||
                    requestZone.zoneDetail?.zoneSettings?.hasDepartureInstruction == true

            val forceDepartureInstructions =
                requestZone.settings?.forceShowDepartureInstructions == true ||
                    requestZone.zoneDetail?.zoneSettings?.forceShowDepartureInstructions == true

            MyPrint.d(
                "ActiveParkingControlLayoutFragment.kt: hasDepartureInstruction = $hasDepartureInstructions, " +
                    "forceShowDepartureInstructions = $forceDepartureInstructions, " +
                    "isFirstParking = ${mapViewModel.isFirstParking()}"
            )

            // Navigation needs three things: the zone has instructions, they are forced or this is
            // the first parking, and they were not shown yet. Marking them shown afterwards keeps
            // later stops from opening them again.
            if (hasDepartureInstructions && (forceDepartureInstructions || mapViewModel.isFirstParking()) && mapViewModel.isDepartureNotShowed()) {
                MyPrint.d("ActiveParkingControlLayoutFragment.kt: show departure instruction")

                val zoneId: String = requestZone.id ?: ""
                val isChatSupported: Boolean = requestZone.settings?.supportsChat == true
                        || requestZone.zoneDetail?.zoneSettings?.supportsChat == true

                navigateToDepartureInstructions(
                    zoneId,
                    isChatSupported,
                    mapViewModel.bookingId
                )

                mapViewModel.markDepartureInstructionsShowed()
            }

            // The first-parking flag is cleared whenever it is set, even when no navigation
            // happened, so afterwards only forced instructions can open.
            if (mapViewModel.isFirstParking()) {
                mapViewModel.clearFirstParking()
                MyPrint.d("ActiveParkingControlLayoutFragment.kt: clear first parking")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wedge shown by the zone observer is hidden again when the view goes away.
        mapViewModel.hide3rdNavigationWedge()
    }
}

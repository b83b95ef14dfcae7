/*
 * Runs the confirm-parking panel for a selected zone: it shows the end time, car and payment
 * method, and a confirm button that starts (or books) parking. Observers registered in
 * onActivityCreated on the activity-shared MapViewModel drive nearly all UI. Bottom sheets for
 * time, car and payment write back into that view model, and the observers re-render the panel.
 * The duration observer sets startTime/endTime, which the price-breakdown request needs.
 * Zone-specific notices collect in shortNoticeArray and are rotated by a Handler loop that onPause
 * stops and onResume restarts.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.FragmentStartParkingControlLayout02Binding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.AddCarDialogFragment
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.getZoneTypeName
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.ADayParkingNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.notice.DiscountNoticeV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.camera.CameraParkingNoVehicleFoundV2Fragment
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Also receives add-car dialog callbacks, adding entered plates through the view model.
 */
class StartParkingControlLayoutV2Fragment : ParkingControlBaseFragment(),
    AddCarDialogFragment.CarSetListener {

    /**
     * Shared with the host activity, so the time, car and payment sheets update the same LiveData
     * this fragment observes.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Used for the max-duration notice when the cap ends on a different day than now;
     * timeFormatter covers the same-day case.
     */
    private val dateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

    private val timeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())

    /**
     * Epoch seconds, set together by the ldLastDuration observer; both stay null until it first
     * fires, and calculatePriceBreakdown does nothing until then.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null

    /**
     * Assigned in onCreateView; onDestroy still reads it.
     */
    lateinit var binding: FragmentStartParkingControlLayout02Binding
    lateinit var outAnim: Animation
    private lateinit var inAnim: Animation

    /**
     * Built in setUpAnimation during onViewCreated; the zone observer, onPause and onResume all
     * use it, so they depend on that call having run first.
     */
    private lateinit var textChangeTask: Runnable
    private val interval = 5000L // 5 sec
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment,
     * normally the main thread, so the rotation task can touch views.
     */
    private val handler = Handler()
    /**
     * Grows by one per rotation and is never reset; index = noticeCounter % size, e.g. counter 4
     * with 3 notices shows index 1, tracked as order 2.
     */
    private var noticeCounter = 0

    /**
     * Each pair is a tracking key and its display text; the key also selects click behaviour in
     * checkNotice. Discount and arrival entries are added once, but a max_duration entry is added
     * every time the cap check triggers.
     */
    private val shortNoticeArray = ArrayList<Pair<String, String>>()

    /**
     * Tracking bundle built when confirm is tapped; trackEvent later adds estimated minutes to
     * this same object, so nothing is logged as first parking before a confirm tap.
     */
    private var myBundle: Bundle? = null

    /**
     * Keeps the preference-forced car sheet from reopening on each later ldDefaultCar emission for
     * this fragment instance.
     */
    private var chooseCarOpenedOnce: Boolean = false

    private var isInstructionsChecked: Boolean = false

    /**
     * Builds and stores the tracking bundle, then starts parking only when a default car and card
     * exist and the duration is under 24 hours. A missing car opens the car sheet, a missing card
     * opens payment, and 24 hours or more shows the day notice.
     */
    private fun startParking() {
        myBundle = getStartParkingBundle()
        // Non-null because it was assigned on the line above.
        mapViewModel.setStartParkingBundle(myBundle!!)
        val zone = mapViewModel.ldSelectedZone.value
        val zoneTrackingBundle = myBundle

        zoneTrackingBundle?.let {
            // The tap is logged only for plain zones; booking-confirmation, entry-confirmation and
            // auto-booking zones are excluded.
            if (zone?.zoneDetail?.zoneSettings?.bookingConfirmation != true &&
                zone?.zoneDetail?.zoneSettings?.entryConfirmation != true && !isAutoBookingZone(
                    zone
                )
            ) {
                FenbevioTrack.trackEvent("tap_confirm_parking", zoneTrackingBundle)
            }
        }

        // Nothing below runs without a selected zone, though the bundle was already pushed to the
        // view model.
        zone ?: return

        // A missing duration counts as 0, so it passes the 24-hour check.
        val lastDuration = mapViewModel.ldLastDuration.value ?: 0L
        if (mapViewModel.ldDefaultCar.value == null) {
            // allow user to change car and start parking
            showBottomSheetDialogFragment(CarControlLayoutV2Fragment.newInstance())
        } else if (mapViewModel.ldDefaultCard.value == null) {
            openPaymentSelection()
        } else {
            // 86,400,000 ms = 24 × 60 × 60 × 1000; exactly 24 hours already counts as over the
            // limit.
            if (lastDuration >= 86400000L) {
                show24HourAlert(zone)

            } else {
                disableExitAnimation()
                // Confirmation instructions (type 2) may open alongside the start request, which
                // is not held back for them.
                mapViewModel.ldSelectedZone.value?.id?.let {
                    checkIfShouldShowConfirmInstructions(it)
                }
                MyPrint.d("StartParkingControlLayoutFragment.kt, start parking", "UI")
                mapViewModel.performStartParking(zone)
            }
        }
    }

    private fun show24HourAlert(selectedZone: Zone) {
        FenbevioTrack.trackEvent("show_new_duration_over_24_hours")
        showBottomSheetDialogFragment(ADayParkingNoticeV2Fragment.newInstance(selectedZone))
    }

    companion object {
        const val IS_PAYMENT_REGISTER_SKIPPED = "is_payment_register_skipped"

        /**
         * is_gps_warning is copied into the view model in onViewCreated; a true skip flag opens
         * the payment sheet as soon as the view exists.
         */
        fun newInstance(
            isGpsWarning: Boolean = false,
            isPaymentCardRegisterSkipped: Boolean = false
        ) =
            StartParkingControlLayoutV2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_gps_warning", isGpsWarning)
                    putBoolean(IS_PAYMENT_REGISTER_SKIPPED, isPaymentCardRegisterSkipped)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentStartParkingControlLayout02Binding.inflate(inflater, container, false)
        // Gives the layout's binding expressions the view model and a lifecycle, so LiveData used
        // in the layout refreshes automatically.
        binding.viewmodel = mapViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Resets the camera no-car counter and records the GPS-warning flag. setUpAnimation must run
     * here before any observer posts textChangeTask; the rest wires the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapViewModel.setNoCarFoundCounter(0)
        // get gps warning bundle
        mapViewModel.setGpsWarningShown(arguments?.getBoolean("is_gps_warning") ?: false)
        setUpAnimation()

        FenbevioTrack.setScreenName("confirm_parking_view", activity)

        binding.apply {
            // Time, car and payment sheets all write into mapViewModel; their results come back
            // through the observers below.
            btnTimeSelection.setOnClickListener {
                FenbevioTrack.trackEvent("tap_extend_parking")

                showBottomSheetDialogFragment(TimeControlLayoutV2Fragment.newInstance())
            }

            btnCarSelection.setOnClickListener {
                FenbevioTrack.trackEvent("open_car_selection_view")
                showBottomSheetDialogFragment(CarControlLayoutV2Fragment.newInstance())
            }

            btnPaymentSelection.setOnClickListener {
                // the button does nothing since the zone doesn't support Payment
                if (mapViewModel.ldSelectedZone.value?.isDiscParking == "1") return@setOnClickListener
                FenbevioTrack.trackEvent("open_payment_method_view")
                openPaymentSelection()
            }

            btnBack.setOnClickListener {
                activity?.onBackPressed()
            }

            // An empty listener consumes taps on the panel so they don't fall through to the views
            // underneath.
            parkingControlPanelLayout.setOnClickListener {
                // do nothing
            }

            // The confirm button gets its working listener only from the ldIsParkingButtonEnable
            // observer.
            mapViewModel.enableParkingButton()

            // Selected state lets a marquee-ellipsized TextView scroll its text.
            tvParkingControlPayment.isSelected = true

            if (arguments?.getBoolean(IS_PAYMENT_REGISTER_SKIPPED) == true) {
                openPaymentSelection()
            }

            // Arrival instructions (type 1) are checked when the panel opens; confirmation
            // instructions (type 2) are checked on confirm.
            mapViewModel.ldSelectedZone.value?.id?.let {
                val getInstruction = mapViewModel.getArrivalInstruction(it)
                if (getInstruction.isNotEmpty()) {
                    checkIfShouldShowInstructionsAutomatically(it, getInstruction)
                }
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed with the view. The no-car counter is
     * reset again here before its observer attaches.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewModel.setNoCarFoundCounter(0)
        // Each zone emission recomputes the duration cap, payment default, notices, banner
        // visibility and booking handling.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner, { selectedZone ->
            selectedZone ?: return@observe

            MyPrint.d(
                "StartParkingControlLayoutFragment.kt: selectedZone has been changed, zone id is ${selectedZone.id ?: ""}"
            )

            // A cap only exists when maxDuration is set; it is in hours, e.g. 2 → 2 × 3600 × 1000
            // = 7,200,000 ms.
            selectedZone.maxDuration?.let {
                MyPrint.d("Calculate max duration")
                val maxDuration = if (selectedZone.nextPayableTime.isNullOrBlank()) {
                    // maxDuration in hours converted to milliseconds
                    (it * 3600 * 1000).toLong()
                } else {
                    // With a nextPayableTime the cap runs from that moment, not from now: payable
                    // at 18:00, cap 2 h, now 17:00 → 3 h = 10,800,000 ms. A string that doesn't
                    // match this pattern makes parse throw here.
                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH)
                    val date = simpleDateFormat.parse(selectedZone.nextPayableTime)

                    Instant.ofEpochMilli(date!!.time).plus(
                        it.toLong(),
                        ChronoUnit.HOURS
                    ).toEpochMilli() - Instant.now().toEpochMilli()
                }

                val currentDuration = mapViewModel.ldLastDuration.value
                // Only a chosen duration longer than the cap triggers the notice; a null duration
                // skips it.
                if (currentDuration != null && currentDuration > maxDuration) {
                    MyPrint.d("currentDuration > maxDuration -> get zones with tempDuration")

                    val realTimeExpire = Instant.now().plusMillis(maxDuration)

                    val endTimeParking = when {
                        // Instant.truncatedTo(DAYS) compares UTC days, so "same day" here is by
                        // UTC, not by the formatter's system zone.
                        realTimeExpire.truncatedTo(ChronoUnit.DAYS) == Instant.now()
                            .truncatedTo(ChronoUnit.DAYS) -> {
                            timeFormatter.format(realTimeExpire)
                        }
                        else -> {
                            dateTimeFormatter.format(realTimeExpire)
                        }
                    }
                    val noticeText = getString(R.string.max_duration_error_new, endTimeParking)
                    val noticeTextInString = String.format(noticeText)

                    // Queues the cap notice, then reloads zones using the cap as temporary
                    // duration.
                    shortNoticeArray.add(Pair("max_duration", noticeTextInString))
                    // show zones with tempDuration instead
                    mapViewModel.getZonesWithTempDurationV2(maxDuration)
                }
            }

            // handle subscription payment: check if selected zone has payment subscription. if yes, use default payment
            if (selectedZone.userHasParkingPermits) {
                // The user's parking permits; when getSubscriptionPayment finds one matching the
                // zone it becomes the default, and otherwise the current default is kept.
                val defaultCard = mapViewModel.ldUser.value?.personalData?.parkingPermits
                MapUtils.getSubscriptionPayment(defaultCard, selectedZone)?.let {
                    mapViewModel.setDefaultPaymentMethod(it)
                }
            } else {
                mapViewModel.resetDefaultPaymentCard()
            }
            // Disc zones show the free-price text; the ldDefaultCard observer returns early for
            // these zones so this text is not overwritten.
            if (selectedZone.isDiscParking == "1") {
                binding.tvParkingControlPayment.text =
                    getString(R.string.subscription_free_price)
            }
            // Requires a non-null zone id here, unlike the safe-call paths elsewhere.
            val getInstruction = mapViewModel.getArrivalInstruction(selectedZone.id!!)
            // Type 2 marks confirmation instructions.
            val listOfConfirmInstructions = getInstruction.filter { it.instruction_type_id == 2 }

            // The banner shows if there is a discount, a required sticker or a confirmation
            // instruction; a one-notice case below can also force it visible.
            binding.rlMessageSpecial.visibility =
                if (!selectedZone.hasDiscount && selectedZone.stickerRequired != "1" && listOfConfirmInstructions.isEmpty())
                    View.GONE
                else
                    View.VISIBLE

            if (selectedZone.hasDiscount) {
                val details = Pair(
                    "discount_available",
                    getString(R.string.you_have_parking_discount)
                )
                // Pair equality compares key and text, so a repeated emission of the same zone
                // doesn't add a duplicate.
                if (!shortNoticeArray.contains(details))
                    shortNoticeArray.add(details)
            }

            if (listOfConfirmInstructions.isNotEmpty()) {
                val details = Pair(
                    "has_arrival_instruction",
                    getString(R.string.pm_arrival_instructions_v2)
                )
                if (!shortNoticeArray.contains(details))
                    shortNoticeArray.add(details)
            }

            binding.tvNormalNotice.isSelected = true

            // With several notices the rotation loop restarts; removing first keeps a single chain
            // running. One notice is shown statically, and none leaves the text unchanged.
            if (shortNoticeArray.size > 1) {
                handler.removeCallbacks(textChangeTask)
                handler.post(textChangeTask)
            } else if (shortNoticeArray.size == 1) {
                // tracking
                FenbevioTrack.trackEvent("show_alert_on_confirm_dialog", bundleOf(
                    "message" to shortNoticeArray[0].first,
                    "order" to 1,
                    "messages_to_show" to 1
                ))
                binding.tvNormalNotice.text = shortNoticeArray[0].second
                binding.rlMessageSpecial.visibility = View.VISIBLE
                checkNotice(shortNoticeArray[0].first, false)
            }


            // Runs last so booking zones can override the button label set earlier.
            handleBookingZones(selectedZone)
        })

        // Recomputes the end time from now on every duration change, e.g. now 12:00 plus 5,400,000
        // ms (90 min) ends at 13:30.
        mapViewModel.ldLastDuration.observe(viewLifecycleOwner, { duration ->

            val currentTime = Instant.now()

            val endTimeParking = currentTime.plusMillis(duration)

            // update calculated price breakdown
            startTime = currentTime.epochSecond
            endTime = endTimeParking.epochSecond

            calculatePriceBreakdown()

            val textTimeDisplay = when {
                else -> {
                    DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(endTimeParking.toEpochMilli(),
                        getString(R.string.today))
                }
            }

            textTimeDisplay.let {
                val extendTime = DateUtils.millisecTo24HoursMinutes(endTimeParking.toEpochMilli())
                // Day label from DateUtils and the time, separated by two spaces.
                binding.tvParkingControlTime.text = String.format("%s  %s", it, extendTime)
                binding.tvParkingControlTime.isSelected = true
            }
        })

        // Shows the car's display name, blank if null, and may open the car sheet automatically.
        mapViewModel.ldDefaultCar.observe(viewLifecycleOwner, { car ->
            MyPrint.d("default car updated, start parking v2!!, ${binding.tvParkingControlCar.text} -> ${car?.second ?: ""}", "PARKING")
            car.let {
                val strCar = it?.second ?: ""
                binding.tvParkingControlCar.text = strCar
            }

            // && binds tighter than ||: the sheet opens when no car but a card exists, or when the
            // preference asks every time and the sheet hasn't opened yet.
            if (car == null && mapViewModel.ldDefaultCard.value != null || shouldAlwaysChooseCar() && !chooseCarOpenedOnce) {
                val userDataController = mapViewModel.userDataController.value

                userDataController?.let {
                    // The sheet is opened only if the user has at least one private or company
                    // car.
                    if (it.cars.privateCars.isNotEmpty() || it.cars.companyCars.isNotEmpty()) {
                        chooseCarOpenedOnce = true
                        showBottomSheetDialogFragment(CarControlLayoutV2Fragment.newInstance())
                    }

                }
            }

            // Recalculates price only for a car that has a display name.
            car?.second?.let {
                calculatePriceBreakdown()
            }
        })

        mapViewModel.ldDefaultCard.observe(viewLifecycleOwner, { paymentMethod ->
            val currentZone = mapViewModel.ldSelectedZone.value
            // nothing to show since the zone doesn't support Payment
            if (currentZone?.isDiscParking == "1") return@observe
            // A null card clears the label only when a car is set.
            if (paymentMethod != null) {
                displayPaymentText(paymentMethod)
            } else if (mapViewModel.ldDefaultCar.value != null){
                binding.tvParkingControlPayment.text =
                    if (mapViewModel.ldSelectedZone.value?.isDiscParking == "1") getString(
                        R.string.subscription_free_price
                    ) else ""
            }
        })

        // handle no car found counter
        mapViewModel.ldNoCarFoundCounter.observe(viewLifecycleOwner, { counter ->
            val currentZone = mapViewModel.ldSelectedZone.value

            if (currentZone?.isCameraParking != true) return@observe

            if (counter == 1) {
                // open car control for the first no car found error
                showBottomSheetDialogFragment(CarControlLayoutV2Fragment.newInstance())
            } else if (counter != null && counter > 1) {
                showDialogInParkingControl(CameraParkingNoVehicleFoundV2Fragment.newInstance())
            }
        })

        mapViewModel.ldParkingState.observe(viewLifecycleOwner, { parkingState ->
            parkingState ?: return@observe
            // Any state other than NO_PARKING counts as started; trackEvent then logs only a
            // user's first parking.
            if (parkingState != ParkingState.NO_PARKING) {
                trackEvent()
            }
        })

        mapViewModel.ldAddCarError.observe(viewLifecycleOwner, { errorText ->
            errorText ?: return@observe

            Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show()
        })

        mapViewModel.ldParkingActionLoading.observe(viewLifecycleOwner, { parkingActionLoading ->
            showProgress(parkingActionLoading)
        })

        // Camera no-car errors bump the counter instead of showing a dialog. The message is
        // cleared after handling so it isn't handled again.
        mapViewModel.ldErrorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage.isNullOrBlank()) return@observe
            if (errorMessage.contains("camera_parking_not_found")) {

                mapViewModel.ldNoCarFoundCounter.value?.let {
                    mapViewModel.setNoCarFoundCounter(it.inc())
                }
            } else {
                handleError(errorMessage)
            }
            mapViewModel.setErrorMessage(null)
        })

        // The button is never disabled visually; only its click listener is swapped between
        // startParking and a logging no-op.
        mapViewModel.ldIsParkingButtonEnable.observe(viewLifecycleOwner, { enable ->
            if (enable) {
                MyPrint.d("confirm parking will be enabled in several seconds")
                enableConfirmParkingBtn()
            } else {
                disableConfirmParkingBtn()
            }
        })

        // One-shot request from elsewhere to open payment; cleared right after so it opens once.
        mapViewModel.isPaymentSelectionOpen.observe(viewLifecycleOwner) { open ->
            if (open) {
                openPaymentSelection()
                mapViewModel.clearPaymentSelectionOpen()
            }
        }

        // Fills the title, service and provider logo once request-zone data arrives.
        mapViewModel.ldRequestZoneData.observe(viewLifecycleOwner) {
            if (it != null) displayZoneInfo(
                it,
                binding.tvZoneTitle,
                binding.tvZoneService,
                binding.ivZoneProviderLogo
            )
        }
    }

    /**
     * Only the first type-1 instruction decides: it opens if forced to be read or not yet shown.
     */
    private fun checkIfShouldShowInstructionsAutomatically(zoneId: String, instructions: List<LocationInstruction>) {
        val listOfInstructions = instructions.filter { it.instruction_type_id == 1 }
        if (listOfInstructions.isNotEmpty() &&
            (listOfInstructions.first().force_user_to_read || !mapViewModel.hasShownSelectInstructions(listOfInstructions.first().id))) {
            MyPrint.d("BookingRequestAcceptedFragment.kt: show arrival instruction")
            navigateToInstructions(zoneId, false, mapViewModel.bookingId, false, 1)
        }
    }

    /**
     * Same rule as the automatic check, for type-2 instructions, and reloads them from the view
     * model.
     */
    private fun checkIfShouldShowConfirmInstructions(zoneId: String) {
        val getInstruction = mapViewModel.getArrivalInstruction(zoneId)
        val listOfConfirmInstructions = getInstruction.filter { it.instruction_type_id == 2 }
        if (listOfConfirmInstructions.isNotEmpty() &&
            (listOfConfirmInstructions.first().force_user_to_read || !mapViewModel.hasShownSelectInstructions(listOfConfirmInstructions.first().id))) {
            MyPrint.d("BookingRequestAcceptedFragment.kt: show arrival instruction from should show confirm function")
            navigateToInstructions(zoneId, false, mapViewModel.bookingId, false, 2)
        }
    }
    /**
     * Expects JSON like {"errors":[{"message":"Card expired"}]}, joining each message with a
     * trailing newline. Unparseable input leaves the builder blank, so the generic text is used.
     * The dialog type comes from keywords anywhere in the raw error string.
     */
    private fun handleError(errorMessage: String) {
        val errorStringBuilder = StringBuilder()
        try {
            val errorMessageObject = JSONObject(errorMessage)
            val errors = errorMessageObject.optJSONArray("errors")
            errors?.let {
                for (i in 0 until it.length()) {
                    val item = it.optJSONObject(i)
                    errorStringBuilder.append(item?.optString("message"))
                    errorStringBuilder.append("\n")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            MyPrint.e(
                "JSON error: $errorMessage",
                "PARKING",
                "STATE"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            MyPrint.e(
                "error: $errorMessage",
                "PARKING",
                "STATE"
            )
        }
        if (errorStringBuilder.isBlank()) {
            errorStringBuilder.append(getString(R.string.something_went_wrong))
        }

        val alertDialogBuilder = BaseAlertDialogBuilder(requireContext()).apply {
            // Both payment branches reopen payment selection on OK; this one shows a fixed message
            // and ignores the parsed text.
            if (errorMessage.contains("payment_error"))
                setTitle(R.string.invalid_card_error_title)
                    .setMessage(R.string.invalid_card_error_message)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        openPaymentSelection()
                    }
            else if (errorMessage.contains("payment_method_error")) {
                setTitle(R.string.invalid_card_error_title)
                    .setMessage(errorStringBuilder.toString())
                    .setPositiveButton(R.string.ok) { _, _ ->
                        openPaymentSelection()
                    }
            } else if (errorMessage.contains("car_error")) {
                setTitle(R.string.an_error_occurred)
                    .setMessage(errorStringBuilder.toString())
                    .setPositiveButton(R.string.ok) { _, _ -> }
            } else {
                setTitle(R.string.an_error_occurred)
                    .setMessage(getString(R.string.something_went_wrong))
                    .setPositiveButton(R.string.ok) { _, _ -> }
            }
        }
        alertDialogBuilder.create().show()
    }

    /**
     * Booking-confirmation or auto-booking zones become the request zone, switch the map to
     * ROUTING and relabel confirm as booking.
     */
    private fun handleBookingZones(selectedZone: Zone) {
        if (selectedZone.zoneDetail?.zoneSettings?.bookingConfirmation == true || isAutoBookingZone(
                selectedZone
            )
        ) {
            MyPrint.d("handleBookingZones(): start handling booking zones")
            mapViewModel.setRequestZone(selectedZone)
            mapViewModel.setMapState(MapState.ROUTING)
            binding.btnConfirmParking.text = getString(R.string.confirm_view_book)
        }
    }

    /**
     * Logs parked_1st_time only when numParkings is 0. Minutes = duration ms / 60,000, e.g.
     * 5,400,000 → 90. The value is added into myBundle itself.
     */
    private fun trackEvent() {
        val parkingData = mapViewModel.ldParkingData.value
        if (parkingData?.numParkings == 0) {
            val startParkingEventBundle = myBundle
            startParkingEventBundle?.let {
                it.putString(
                    "estimated_duration_minutes",
                    "${mapViewModel.ldLastDuration.value?.div(60 * 1000)}"
                )

                FenbevioTrack.trackEvent("parked_1st_time", it)
            }
        }
    }

    /**
     * Built at confirm time; duration here comes from ldParkingData in minutes, not
     * ldLastDuration, and recommended_zones is the comma-joined ids of the current zone list.
     */
    private fun getStartParkingBundle(): Bundle {
        val selectedZone = mapViewModel.ldSelectedZone.value
        val zoneList = mapViewModel.ldZoneList.value
        val recommendedZones = zoneList?.asSequence()?.mapNotNull { zone -> zone.id }
            ?.joinToString(", ")

        val duration = mapViewModel.ldParkingData.value?.durationMs?.div(60 * 1000)

        return bundleOf(
            "is_disc_parking_zone" to if (selectedZone?.isDiscParking == "1") 1 else 0,
            "zone_type" to getZoneTypeName(
                selectedZone,
                context
            ),
            "recommendation_order_number" to ProcessZoneUtils.getZoneRank(
                selectedZone?.id ?: "",
                zoneList ?: listOf()
            ),
            "used_promo_code" to if (selectedZone?.hasDiscount == true) 1 else 0,
            "gps_position" to if (mapViewModel.ldLocationState.value == LocationState.FOLLOWING) 1 else 0,
            "provider_id" to selectedZone?.providerId?.toInt(),
            "duration_min" to duration,
            "recommended_zones" to recommendedZones,
            "is_camera_parking" to if (selectedZone?.isCameraParking == true) 1 else 0
        )
    }

    private fun setUpAnimation() {
        // Incoming notices slide up; 2.5 s after the slide-in ends they slide out again.
        inAnim = AnimationUtils.loadAnimation(context,
            R.anim.slide_in_up)
        outAnim = AnimationUtils.loadAnimation(context,
            R.anim.slide_out_down)
        inAnim.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Ticks are ignored; only onFinish after 2500 ms matters.
                val timer = object : CountDownTimer(2500, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // The timer can outlive the fragment, so the views are only animated while
                        // it is still attached.
                        if (!isRemoving && !isDetached && context != null) {
                            binding.tvNormalNotice.startAnimation(outAnim)
                            binding.shadow.startAnimation(outAnim)
                        }
                    }
                }
                timer.start()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        // Shows the next notice, logs it with its 1-based order, applies its click behaviour and
        // reposts itself every 5 s. The modulo needs a non-empty list, and callers post it only
        // when the list has more than one entry.
        this.textChangeTask = Runnable {
            val index = noticeCounter % shortNoticeArray.size

            // tracking
            FenbevioTrack.trackEvent("show_alert_on_confirm_dialog", bundleOf(
                "message" to shortNoticeArray[index].first,
                "order" to index + 1,
                "messages_to_show" to shortNoticeArray.size
            ))

            val shortText = shortNoticeArray[index]

            checkNotice(shortText.first, true)

            binding.tvNormalNotice.text = shortText.second
            binding.tvNormalNotice.startAnimation(inAnim)

            binding.shadow.startAnimation(inAnim)

            noticeCounter++
            handler.postDelayed(textChangeTask, interval)
        }
    }

    /**
     * The notice key decides tap behaviour: discount opens the discount sheet, arrival
     * instructions open type-2 instructions manually, and anything else clears the listener and
     * the arrow.
     */
    private fun checkNotice(shortText: String, doAnimate: Boolean) {
        if (shortText == "discount_available") {
            // Only rotating discount notices re-run the shadow slide-in.
            if (doAnimate) {
                binding.shadow.startAnimation(inAnim)
            }
            binding.tvNormalNotice.setOnClickListener {
                FenbevioTrack.trackEvent("tap_alert_on_confirm_dialog", bundleOf(
                    "message" to "discount_available"
                ))
                showBottomSheetDialogFragment(DiscountNoticeV2Fragment.newInstance())
            }
            binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_right_gray_text_24dp
                ),
                null
            )
        } else if (shortText == "has_arrival_instruction") {
            binding.tvNormalNotice.setOnClickListener {
                MyPrint.d("BookingRequestAcceptedFragment.kt: show arrival instruction from notice label")
                navigateToInstructions(mapViewModel.ldSelectedZone.value?.id, false, mapViewModel.bookingId, true, 2)
            }
            binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_right_gray_text_24dp
                ),
                null
            )
        } else {
            binding.tvNormalNotice.setOnClickListener { }
            binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Opens the instructions screen from the map destination with zone, chat flag, booking id,
     * manual-open flag and instruction type.
     */
    private fun navigateToInstructions(zoneId: String?, isChatSupport: Boolean, bookingId: Int, isManually: Boolean, instructionTypeId: Int) {
        findNavController().navigate(R.id.action_mapFragment_to_arrivalInstructionsActivity, bundleOf("zone_id" to zoneId, "chat_enable" to isChatSupport, "parking_id" to bookingId, "is_manually_open" to isManually, "instructions_type" to instructionTypeId))
    }

    override fun onNewLicensePlateEntered(newLicensePlate: String) {
        mapViewModel.addNewLicensePlateV1(newLicensePlate)
    }

    override fun onPause() {
        super.onPause()

        // Stops the rotation loop so no view updates run while paused.
        handler.removeCallbacks(textChangeTask)
    }

    override fun onResume() {
        super.onResume()

        // Resumes rotation only for multiple notices; a single notice was set statically and needs
        // no loop.
        if (shortNoticeArray.size > 1) {
            handler.removeCallbacks(textChangeTask)
            handler.post(this.textChangeTask)
        }
    }

    override fun onDestroy() {
        // If parking was never started, reloads zones with the default duration to drop any capped
        // temporary duration.
        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.getZonesWithTempDurationV2(mapViewModel.getDefaultParkingDuration())
        }

        mapViewModel.resetAddCarError()
        // New-company-payment state is cleared only when the new tag is showing.
        if (binding.ivNewTag.visibility == View.VISIBLE) {
            mapViewModel.clearNewCompanyPaymentState()
        }
        mapViewModel.clearPriceBreakdownResponse()
        super.onDestroy()
    }

    /**
     * Reads a boolean from the "FenbevioAppLog" preferences; a missing context or key yields
     * false.
     */
    private fun shouldAlwaysChooseCar() =
        context?.getSharedPreferences(
            "FenbevioAppLog",
            Context.MODE_PRIVATE
        )?.getBoolean("ask_cho∫ose_car", false) ?: false

    /**
     * Shows the spinner and blanks the label while loading. Otherwise the label is start parking
     * with no request zone, booking for booking or auto-booking zones, and request parking for the
     * rest.
     */
    private fun showProgress(parkingActionLoading: Boolean) {
        binding.pbStartParking.visibility = if (parkingActionLoading) View.VISIBLE else View.GONE

        val requestZone = mapViewModel.ldRequestZone.value
        binding.btnConfirmParking.text = when {
            parkingActionLoading -> ""
            requestZone == null -> getString(R.string.start_parking_text)
            requestZone.settings?.bookingConfirmation == true || requestZone.zoneDetail?.zoneSettings?.bookingConfirmation == true || isAutoBookingZone(
                requestZone
            ) -> getString(R.string.confirm_view_book)
            else -> getString(R.string.request_parking)
        }
    }

    /**
     * Dismissing the add-car dialog without a plate when the user has no cars leaves the panel.
     */
    override fun onDialogDismiss(newLicensePlate: String?, view: View) {
        if (newLicensePlate.isNullOrBlank()) {
            mapViewModel.ldUser.value?.run {
                if (cars.privateCars.isEmpty() && cars.companyCars.isEmpty()) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun openPaymentSelection() {
        showBottomSheetDialogFragment(PaymentControlLayoutV2Fragment.newInstance())
    }

    private fun disableConfirmParkingBtn() {
        MyPrint.d("disable button Confirm Parking during loading", "UI")
        // Swapping in a logging listener blocks repeated start requests while loading.
        binding.btnConfirmParking.setOnClickListener {
            MyPrint.w("Confirm Parking was disabled", "UI")
        }
    }

    private fun enableConfirmParkingBtn() {
        MyPrint.d("enable button Confirm Parking after loading", "UI")
        binding.btnConfirmParking.setOnClickListener {
            MyPrint.d("Confirm Parking is pressed", "UI")
            startParking()
        }
    }

    /**
     * Both times come from the duration observer; before it fires no request is made.
     */
    private fun calculatePriceBreakdown() {
        if (startTime == null || endTime == null) return

        mapViewModel.calculatePriceBreakdown(startTime!!, endTime!!)
    }

    override fun getExitAnimationId(): Int {
        return R.anim.anim_slide_out_right_to_left
    }

    /**
     * Personal cards use PaymentUtils text, company cards their name or a generic label, and
     * mobile payment a short label; other types show blank. Price is then recalculated for the new
     * method.
     */
    private fun displayPaymentText(defaultCard: PaymentCard) {
        val text = when (defaultCard) {
            is PaymentCardPersonal -> {
                PaymentUtils.getPaymentText(defaultCard)
            }
            is PaymentCardCompany -> {
                // Company methods also refresh the new-company-payment state that controls the new
                // tag.
                mapViewModel.checkNewCompanyPayment()

                if (defaultCard.companyName.isNullOrBlank()) {
                    resources.getString(R.string.company_acc)
                } else {
                    defaultCard.companyName
                }
            }
            is PaymentCardMobile -> {
                getString(R.string.payment_phone_bill_short)
            }
            else -> ""
        }

        binding.tvParkingControlPayment.text = text
        calculatePriceBreakdown()
    }
}

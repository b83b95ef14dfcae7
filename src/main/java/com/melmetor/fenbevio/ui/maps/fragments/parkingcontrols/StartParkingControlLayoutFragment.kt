/*
 * Shows the confirm-parking panel over the map for the selected zone. It displays the parking end
 * time, the car and the payment method, rotates short notices about the zone, and starts parking
 * when the confirm button is pressed. All state lives in the shared MapViewModel: observers
 * registered in onActivityCreated keep the labels in sync and can open the car, payment or
 * camera-parking screens onto the "parking_control_stack" back stack. The confirm button is armed
 * only when ldIsParkingButtonEnable emits true, and each press disarms it before startParking
 * checks the car, the card and the duration and then calls performStartParking.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentStartParkingControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.AddCarDialogFragment
import com.melmetor.fenbevio.ui.maps.LocationState
import com.melmetor.fenbevio.ui.maps.MapState
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.ProcessZoneUtils
import com.melmetor.fenbevio.ui.maps.fragments.notice.ADayParkingNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.DiscountNoticeFragment
import com.melmetor.fenbevio.ui.maps.fragments.notice.OrderStickerNoticeFragment
import com.melmetor.fenbevio.ui.maps.getZoneTypeName
import com.melmetor.fenbevio.ui.maps.isAutoBookingZone
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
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
 * Implements AddCarDialogFragment.CarSetListener, so a licence-plate dialog can report a typed
 * plate, or its dismissal, back to this fragment.
 */
class StartParkingControlLayoutFragment : BaseFragment(), AddCarDialogFragment.CarSetListener {

    /**
     * sharedViewModel scopes MapViewModel to the host activity, so this panel, the map and the
     * sibling control fragments all read and write the same LiveData.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()
    private lateinit var inAnim: Animation
    /**
     * Holds the analytics bundle built on the latest confirm press. trackEvent later adds the
     * estimated duration to this same object before logging a first parking.
     */
    private var myBundle: Bundle? = null
    /**
     * Used for the max-duration notice when the time limit falls on a later day. timeFormatter is
     * used when it falls today. Both follow the device locale and time zone.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault());
    private val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault());


    lateinit var binding: FragmentStartParkingControlLayoutBinding
    lateinit var outAnim: Animation

    /**
     * Counts the notices shown by textChangeTask and is taken modulo the list size to pick the
     * next one. With 2 notices, counts 0, 1, 2 select indices 0, 1, 0.
     */
    private var noticeCounter = 0
    /**
     * Delay in milliseconds between two notice rotations.
     */
    private val interval = 5000L
    /**
     * Bound to the looper of the thread that constructs the fragment, so posted notice changes run
     * on that thread.
     */
    private val handler = Handler()

    /**
     * Assigned in setUpAnimation. onViewCreated calls it before any observer or onResume posts or
     * removes the task.
     */
    private lateinit var textChangeTask: Runnable
    /**
     * Limits the forced car picker driven by shouldAlwaysChooseCar to one opening per fragment
     * instance.
     */
    private var chooseCarOpenedOnce = false
    /**
     * Pairs of notice key and display text. checkNotice uses the key to choose the tap action, and
     * analytics events report it.
     */
    private val shortNoticeArray = ArrayList<Pair<String, String>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentStartParkingControlLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the count of camera-parking "not found" errors. The ldNoCarFoundCounter observer
        // uses this count to choose between the car picker and the no-vehicle screen.
        mapViewModel.setNoCarFoundCounter(0)

        // The GPS-warning flag comes from the newInstance arguments and is false when absent.
        mapViewModel.setGpsWarningShown(arguments?.getBoolean("is_gps_warning") ?: false)
        setUpAnimation()
        FenbevioTrack.setScreenName("confirm_parking_view", activity)
        // Each selector opens its control fragment in the map container with addToBackStack set,
        // so pressing back returns to this panel.
        binding.btnTimeSelection.setOnClickListener {
            FenbevioTrack.trackEvent("tap_extend_parking")
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
        binding.btnCarSelection.setOnClickListener {
            FenbevioTrack.trackEvent("open_car_selection_view")
            addFragment(
                CarControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
        // Disc-parking zones have no payment choice, so the tap is ignored before anything is
        // tracked.
        binding.btnPaymentSelection.setOnClickListener {
            val selectedZone = mapViewModel.ldSelectedZone.value
            if (selectedZone?.isDiscParking == "1") return@setOnClickListener
            FenbevioTrack.trackEvent("open_payment_method_view")
            openPaymentSelection()
        }
        MyPrint.d("confirm parking button is enabled during initialization", "UI")
        // Arms the confirm button at start. The click listener itself is installed by the
        // ldIsParkingButtonEnable observer.
        mapViewModel.enableParkingButton()
        binding.tvParkingControlPayment.isSelected = true
        // When the caller skipped card registration, the payment picker opens straight away.
        val isPaymentCardSkipped = arguments?.getBoolean(IS_PAYMENT_REGISTER_SKIPPED) ?: false
        if (isPaymentCardSkipped) {
            openPaymentSelection()
        }
    }

    /**
     * Builds the analytics bundle and stores it in the view model, then routes the press to
     * exactly one branch in this order: no default car opens the car picker, no default card opens
     * the payment picker, a duration of a day or more shows the 24-hour notice, and otherwise
     * performStartParking runs. The button has already been disarmed by its click listener and is
     * re-armed only through ldIsParkingButtonEnable.
     */
    private fun startParking() {
        myBundle = getStartParkingBundle()
        // Stored before any branch is chosen, so the bundle is in the view model even when the
        // press only opens a picker.
        mapViewModel.setStartParkingBundle(myBundle!!)
        val selectedZone = mapViewModel.ldSelectedZone.value
        myBundle?.let {
            // The confirm tap is logged only for zones that need neither booking confirmation nor
            // entry confirmation and that are not auto-booking zones.
            if (selectedZone?.zoneDetail?.zoneSettings?.bookingConfirmation != true &&
                selectedZone?.zoneDetail?.zoneSettings?.entryConfirmation != true&&
                !isAutoBookingZone(selectedZone)){
                FenbevioTrack.trackEvent("tap_confirm_parking", it)
            }
        }

        selectedZone?.let {
            // A missing duration counts as 0, so it falls below the one-day check.
            val currentDuration = mapViewModel.ldLastDuration.value ?: 0
            when {
                mapViewModel.ldDefaultCar.value == null ->
                    addFragment(
                        CarControlLayoutFragment.newInstance(),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                mapViewModel.ldDefaultCard.value == null ->
                    openPaymentSelection()
                // 86,400,000 ms is 24 × 60 × 60 × 1000, one day. Exactly 24 hours already takes
                // the alert branch.
                currentDuration >= 86400000L ->
                    show24HourAlert(selectedZone)
                else -> {
                    MyPrint.d("StartParkingControlLayoutFragment.kt, start parking")
                    mapViewModel.performStartParking(selectedZone)
                }
            }
        }
    }

    /**
     * Opens ADayParkingNoticeFragment for the zone instead of starting parking.
     */
    private fun show24HourAlert(selectedZone: Zone) {
        FenbevioTrack.trackEvent("show_new_duration_over_24_hours")
        addFragment(ADayParkingNoticeFragment.newInstance(selectedZone), R.id.nav_host_fragment_map, true, "parking_control_stack")
    }

    /**
     * Loads the slide-in and slide-out animations and chains them, so each slide-in is followed
     * 2.5 s later by a slide-out of the notice and its shadow. Also builds the rotation task.
     */
    private fun setUpAnimation() {
        inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        inAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Only onFinish is used, so the timer acts as a single 2,500 ms delay. The
                // one-second ticks do nothing.
                object : CountDownTimer(2500, 1000) {
                    override fun onTick(ms: Long) {}
                    override fun onFinish() {
                        // The fragment may have been removed or detached during the delay. In that
                        // case the slide-out is skipped instead of touching a view that is no
                        // longer in use.
                        if (!isRemoving && !isDetached && context != null) {
                            binding.tvNormalNotice.startAnimation(outAnim)
                            binding.shadow.startAnimation(outAnim)
                        }
                    }
                }.start()
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })

        // Each run shows one notice and reposts itself after 5000 ms. With 2 notices the text
        // alternates 0, 1, 0 until removeCallbacks stops it. Slide-in plus the 2.5 s delay and
        // slide-out fit inside each 5 s period.
        textChangeTask = Runnable {
            // Needs a non-empty list. Callers post this task only when the list holds more than
            // one notice.
            val index = noticeCounter % shortNoticeArray.size
            FenbevioTrack.trackEvent("show_alert_on_confirm_dialog",
                bundleOf(
                    "message" to shortNoticeArray[index].first,
                    "order" to (index+1),
                    "messages_to_show" to shortNoticeArray.size
                ))
            val notice = shortNoticeArray[index]
            // Passing true restarts the shadow animation and sets the tap target for this notice's
            // key.
            checkNotice(notice.first, true)

            binding.tvNormalNotice.text = notice.second
            binding.tvNormalNotice.startAnimation(inAnim)
            binding.shadow.startAnimation(inAnim)

            noticeCounter++
            handler.postDelayed(textChangeTask, interval)
        }
    }

    /**
     * The key decides what a tap on the notice does and whether it shows a trailing arrow.
     * "discount_available" opens DiscountNoticeFragment and "sticker_required" opens
     * OrderStickerNoticeFragment. Any other key, such as "max_duration", gets no arrow and a
     * listener that does nothing.
     */
    private fun checkNotice(notice: String, isStartAnimation: Boolean) {
        when (notice) {
            "discount_available" -> {
                if (isStartAnimation) binding.shadow.startAnimation(inAnim)
                binding.tvNormalNotice.setOnClickListener {
                    FenbevioTrack.trackEvent("tap_alert_on_confirm_dialog",
                        bundleOf("message" to "discount_available"))
                    addFragment(
                        DiscountNoticeFragment.newInstance(),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                }
                binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_right_green_24dp),
                    null
                )
            }

            "sticker_required" -> {
                if (isStartAnimation) binding.shadow.startAnimation(inAnim)
                binding.tvNormalNotice.setOnClickListener {
                    FenbevioTrack.trackEvent("tap_alert_on_confirm_dialog",
                        bundleOf("message" to "sticker_required"))
                    addFragment(
                        OrderStickerNoticeFragment.newInstance(),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                }
                binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_right_green_24dp),
                    null
                )
            }

            else -> {
                // Replaces the listener left by a previous notice, so tapping this notice no
                // longer opens the earlier notice's screen.
                binding.tvNormalNotice.setOnClickListener {

                }
                binding.tvNormalNotice.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Logs "parked_1st_time" only when the parking data reports zero parkings and a confirm press
     * has already built myBundle. The duration is added in whole minutes, e.g. 5,400,000 ms /
     * 60,000 = "90". A null duration yields the string "null".
     */
    private fun trackEvent() {
        val parkingData = mapViewModel.ldParkingData.value
        if (parkingData?.numParkings == 0) {
            myBundle?.let {
                it.putString(
                    "estimated_duration_minutes",
                    mapViewModel.ldLastDuration.value?.div((1000 * 60)).toString()
                )
                FenbevioTrack.trackEvent("parked_1st_time", it)
            }
        }
    }


    /**
     * Flags are sent as 1 or 0. "recommended_zones" joins the current zone ids with ", " and skips
     * null ids. "recommendation_order_number" comes from ProcessZoneUtils.getZoneRank, which gets
     * an empty id or list when none exists. "duration_min" uses integer division, e.g. 3,600,000
     * ms gives 60.
     */
    private fun getStartParkingBundle() : Bundle {
        val selectedZone = mapViewModel.ldSelectedZone.value
        val zonesList = mapViewModel.ldZoneList.value
        val zoneIds = zonesList?.mapNotNull { it.id }?.joinToString(", ")
        val userLocationId = ProcessZoneUtils.getZoneRank(selectedZone?.id ?: "", zonesList ?: emptyList())
        val providerId = selectedZone?.providerId?.toInt()
        val parkingData = mapViewModel.ldParkingData.value
        return bundleOf(
            "provider_id" to providerId,
            "used_promo_code" to if (selectedZone?.hasDiscount == true) 1 else 0,
            "recommended_zones" to zoneIds,
            "is_camera_parking" to if (selectedZone?.isCameraParking == true) 1 else 0,
            "gps_position" to if (mapViewModel.ldLocationState.value == LocationState.FOLLOWING) 1 else 0,
            "recommendation_order_number" to userLocationId,
            "zone_type" to getZoneTypeName(selectedZone, context),
            "duration_min" to (parkingData?.durationMs?.div((1000 * 60))),
            "is_disc_parking_zone" to if (selectedZone?.isDiscParking == "1") 1 else 0
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each one stops when the view is destroyed
     * and is registered again with a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewModel.setNoCarFoundCounter(0)
        // On each zone emission: compute the remaining allowed time, and if the chosen duration
        // exceeds it, add a max-duration notice and request zones for the shorter duration. Then
        // pick a permit payment, update the notices and handle booking zones last.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner, { selectedZone ->
            MyPrint.d("StartParkingControlLayoutFragment.kt: selectedZone has been changed")
            selectedZone?.let {
                selectedZone.maxDuration?.let {
                    MyPrint.d("Calculate max duration")
                    // Without nextPayableTime the limit is maxDuration hours from now, e.g. 2
                    // gives 7,200,000 ms. With it, the limit is that parsed time plus maxDuration
                    // hours, minus now.
                    val leftMilliseconds = if (selectedZone.nextPayableTime.isNullOrBlank())
                        selectedZone.maxDuration.times(3600000L).toLong()
                    else Instant.ofEpochMilli(
                        SimpleDateFormat(
                            "dd-MM-yyyy HH:mm:ss zzzzz",
                            Locale.ENGLISH
                        ).parse(selectedZone.nextPayableTime)?.time!!
                    ).plusMillis(selectedZone.maxDuration.times(3600000L).toLong())
                        .toEpochMilli() - Instant.now().toEpochMilli()
                    // The comparison runs only when a duration has been set.
                    mapViewModel.ldLastDuration.value?.let { currentDuration ->
                        if (currentDuration > leftMilliseconds) {
                            MyPrint.d("currentDuration > maxDuration -> get zones with tempDuration")
                            val leftTime = Instant.now().plusMillis(leftMilliseconds)
                            // Instant.truncatedTo(DAYS) cuts at UTC midnight, so this same-day
                            // test compares UTC dates, while the formatters print in the system
                            // zone.
                            val leftTimeInMillis = leftTime.truncatedTo(ChronoUnit.DAYS)
                            val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
                            val durationText = if (leftTimeInMillis == today)
                                timeFormatter.format(leftTime)
                            else
                                dateTimeFormatter.format(leftTime)
                            val shortNoticeDiscount = getString(
                                R.string.max_duration_error_new,
                                durationText
                            )
                            val shortNoticeFormat = String.format(
                                shortNoticeDiscount
                            )
                            // Added without a duplicate check. Its text carries the computed end
                            // time.
                            shortNoticeArray.add("max_duration" to shortNoticeFormat)
                            // Passes the shortened duration in milliseconds to the view model.
                            mapViewModel.getZonesWithTempDuration(leftMilliseconds)

                        }
                    }
                }
                // For zones with permits, MapUtils picks a matching subscription from the user's
                // parking permits, and it becomes the default card only when one is found. For
                // other zones the default card is reset.
                if (selectedZone.userHasParkingPermits) {
                    val user = mapViewModel.ldUser.value
                    val parkingPermitsLists = user?.personalData?.parkingPermits
                    val defaultCard = MapUtils.getSubscriptionPayment(parkingPermitsLists, selectedZone)
                    if (defaultCard != null) {
                        mapViewModel.setDefaultPaymentCard(defaultCard)
                    }
                } else {
                    mapViewModel.resetDefaultPaymentCard()
                }
                // The default-card observer returns early for disc-parking zones, so this
                // free-price label is not overwritten there.
                if (selectedZone.isDiscParking == "1") {
                    binding.tvParkingControlPayment.text =
                        getString(R.string.subscription_free_price)
                }
                // Shown for a discount or a sticker requirement. The single-notice branch below
                // also sets it visible when the only notice is the max-duration one.
                binding.tvNormalNotice.visibility =
                    if (selectedZone.hasDiscount
                        || selectedZone.stickerRequired == "1"
                    ) VISIBLE
                    else GONE
                if (selectedZone.hasDiscount) {
                    val shortNoticeDiscount = Pair("discount_available", getString(R.string.you_have_parking_discount))
                    // Pair equality compares both key and text, so repeated emissions of the same
                    // zone do not add the same notice twice.
                    if (!shortNoticeArray.contains(shortNoticeDiscount)) {
                        shortNoticeArray.add(shortNoticeDiscount)
                    }
                }
                if (selectedZone.stickerRequired == "1") {
                    val shortNoticeSticker = Pair<String, String>("sticker_required", getString(R.string.this_area_requires_sticker))
                    if (!shortNoticeArray.contains(shortNoticeSticker)) {
                        shortNoticeArray.add(shortNoticeSticker)
                    }
                }
                binding.tvNormalNotice.isSelected = true
                // With two or more notices, rotation restarts from the current counter.
                // removeCallbacks first keeps only one chain pending. A single notice is shown
                // without rotation and is logged each time the zone emits.
                if (shortNoticeArray.size > 1) {
                    handler.removeCallbacks(textChangeTask)
                    handler.post(textChangeTask)
                } else if (shortNoticeArray.size == 1) {
                    FenbevioTrack.trackEvent(
                        "show_alert_on_confirm_dialog",
                        bundleOf(
                            "message" to shortNoticeArray[0].first,
                            "order" to 1,
                            "messages_to_show" to 1
                    ))
                    binding.tvNormalNotice.text = shortNoticeArray[0].second
                    binding.tvNormalNotice.visibility = VISIBLE
                    checkNotice(shortNoticeArray[0].first, false)
                }
                // Runs after the notices, so a booking zone's button label is set last.
                handleBookingZones(selectedZone)
            }

        })

        // The end time is now plus the chosen duration, shown as a day text (with "today" wording)
        // next to the "ends" label, and as hours and minutes.
        mapViewModel.ldLastDuration.observe(viewLifecycleOwner, { currentDuration ->
            val parkingEnd = Instant.now().plusMillis(currentDuration)
            val endTime = DateUtils.getShortMonthAndDayFromMillisecondIncludeTodayText(parkingEnd.toEpochMilli(), getString(R.string.today))
            binding.tvTimeControlTitle.text = getString(R.string.ends_new) + " " + endTime
            binding.tvParkingControlTime.text =
                DateUtils.millisecToReadableHoursMinutes(parkingEnd.toEpochMilli())
            binding.tvParkingControlTime.isSelected = true
        })

        // The label uses the second element of the car pair. The car picker opens when there is no
        // car but a card exists, or when the always-choose setting is on and it has not been
        // opened yet. In both cases the user must own at least one private or company car.
        mapViewModel.ldDefaultCar.observe(viewLifecycleOwner, { newDefaultCarInfo ->
            MyPrint.d("default car updated, start parking!!, ${binding.tvParkingControlCar.text} -> ${newDefaultCarInfo?.second}", "PARKING")
            binding.tvParkingControlCar.text =
                (newDefaultCarInfo?.second).orEmpty()
            if ((newDefaultCarInfo == null && mapViewModel.ldDefaultCard.value != null)
                || (shouldAlwaysChooseCar() && !chooseCarOpenedOnce)) {
                val user = mapViewModel.ldUser.value
                if (user != null && (user.cars.privateCars.isNotEmpty() || user.cars.companyCars.isNotEmpty())) {
                    chooseCarOpenedOnce = true
                    addFragment(
                        CarControlLayoutFragment.newInstance(),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                }


            }
        })

        mapViewModel.ldDefaultCard.observe(viewLifecycleOwner, { defaultCard ->
            val selectedZone = mapViewModel.ldSelectedZone.value
            if (selectedZone?.isDiscParking == "1") return@observe // disc-parking zones get their payment text from the selected zone observer
            if (defaultCard != null) {
                // Each payment type gets its own label text.
                when (defaultCard) {
                    is PaymentCardPersonal -> {
                        binding.tvParkingControlPayment.text =
                            PaymentUtils.getPaymentText(defaultCard)
                    }
                    is PaymentCardBusiness -> {
                        binding.tvParkingControlPayment.text =
                            PaymentUtils.getPaymentText(defaultCard)
                    }
                    is PaymentCardCompany -> {

                        // For companies paying by invoice, the card's type is set to "INVOICE"
                        // before the label text is built from it.
                        if (mapViewModel.ldUser.value?.companyData?.paymentMethod == "invoice") {
                            defaultCard.cardType = "INVOICE"
                        }
                        // Shows the company name when present, otherwise the "company" label
                        // followed by the card text.
                        val paymentText = if (mapViewModel.ldUser.value?.companyData?.name.isNullOrBlank())
                            "${getString(R.string.company)} ${PaymentUtils.getPaymentText(defaultCard)}"
                        else mapViewModel.ldUser.value?.companyData?.name
                        binding.tvParkingControlPayment.text = paymentText
                        // Only company cards call checkNewCompanyPayment.
                        mapViewModel.checkNewCompanyPayment()
                    }
                    is PaymentSubscription -> {
                        // Subscriptions with a permit id show the permit code, otherwise a generic
                        // subscription label.
                        if (defaultCard.permitId.isNotBlank()) binding.tvParkingControlPayment.text =
                            defaultCard.permitCode
                        else binding.tvParkingControlPayment.text =
                            getString(R.string.subscription_info_label_name)
                    }
                    is PaymentCardMobile -> {
                        binding.tvParkingControlPayment.text =
                            getString(R.string.payment_phone_bill_short)
                    }
                }
            } else if (mapViewModel.ldDefaultCar.value != null){
                // With no card but a car set, the label is cleared.
                binding.tvParkingControlPayment.text =
                    if (mapViewModel.ldSelectedZone.value?.isDiscParking == "1")
                        getString(R.string.subscription_free_price) else ""
            }
        })

        // Counts matter only in camera-parking zones. The first "not found" error opens the car
        // picker, the second and later ones open CameraParkingNoVehicleFoundFragment, and 0 does
        // nothing.
        mapViewModel.ldNoCarFoundCounter.observe(viewLifecycleOwner) { counter ->
            val selectedZone = mapViewModel.ldSelectedZone.value
            if (selectedZone?.isCameraParking != true) return@observe
            if (counter == 1) {
                addFragment(
                    CarControlLayoutFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
            } else if (counter > 1) {
                addFragment(
                    CameraParkingNoVehicleFoundFragment.newInstance(),
                    R.id.nav_host_fragment_map,
                    true,
                    "parking_control_stack"
                )
            }
        }

        mapViewModel.ldParkingState.observe(viewLifecycleOwner, { parkingState ->
            parkingState?.takeIf { it != ParkingState.NO_PARKING }?.let {
                trackEvent()
            }
        })

        mapViewModel.ldAddCarError.observe(viewLifecycleOwner, { errorMessage ->
            errorMessage?.let {
                Toast.makeText(context, "$errorMessage", Toast.LENGTH_SHORT).show()
            }
        })

        mapViewModel.ldParkingActionLoading.observe(viewLifecycleOwner, {
            showProgress(it)
        })

        // "camera_parking_not_found" only increments the counter that drives the observer above.
        // Other errors open a dialog. The message is then reset to null, because LiveData
        // re-delivers its last value to a newly registered observer, which would otherwise show
        // the same error again.
        mapViewModel.ldErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage.isNullOrBlank()) return@observe
            if (errorMessage.contains("camera_parking_not_found")) {
                val currentCount = mapViewModel.ldNoCarFoundCounter.value
                if (currentCount != null) {
                    mapViewModel.setNoCarFoundCounter(currentCount + 1)
                }
            } else handleError(errorMessage)
            mapViewModel.setErrorMessage(null)
        }

        // True installs the real click listener, and false installs one that only logs.
        mapViewModel.ldIsParkingButtonEnable.observe(viewLifecycleOwner) { isParkingButtonEnable ->
            if (isParkingButtonEnable) {
                MyPrint.d("confirm parking will be enabled in several seconds", "UI")
                enableConfirmParkingBtn()
            } else disableConfirmParkingBtn()
        }
        // INVISIBLE hides the "new" tag but keeps its layout space. onDestroy checks this
        // visibility.
        mapViewModel.isNewCompanyPayment.observe(viewLifecycleOwner) { isNewCompanyPayment ->
            when (isNewCompanyPayment) {
                true -> {
                    FenbevioTrack.trackEvent("show_new_payment_tag")
                    binding.ivNewTag.visibility = VISIBLE
                }
                false -> binding.ivNewTag.visibility = INVISIBLE
            }
        }
        // One-shot request from elsewhere: it opens the payment picker, then clears the flag so it
        // does not fire again.
        mapViewModel.isPaymentSelectionOpen.observe(viewLifecycleOwner) {
            if (it) {
                openPaymentSelection()
                mapViewModel.clearPaymentSelectionOpen()
            }
        }

    }

    /**
     * Collects each "message" of a JSON "errors" array, one per line. Text that is not JSON is
     * caught, and the generic text is used instead. For example,
     * '{"errors":[{"message":"A"},{"message":"B"}],"code":"car_error"}' gives "A\nB\n" under the
     * generic error title. The substring checks below choose the title, the message and whether OK
     * opens the payment picker.
     */
    private fun handleError(errorMessage: String) {
        val builder = StringBuilder()
        try {
            val errors = JSONObject(errorMessage).optJSONArray("errors")
            errors?.let {
                for (i in 0 until errors.length()) {
                    builder
                        .append(errors.optJSONObject(i)?.optString("message"))
                        .append("\n")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (builder.isBlank()) builder.append(getString(R.string.something_went_wrong))
        val builderDialog = BaseAlertDialogBuilder(requireContext())
        // This case shows a fixed message rather than the server text, and OK sends the user to
        // choose another payment method.
        if (errorMessage.contains("payment_error")) {
            builderDialog
                .setTitle(R.string.invalid_card_error_title)
                .setMessage(R.string.invalid_card_error_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    openPaymentSelection()
                }
        } else if (errorMessage.contains("payment_method_error")) {
            builderDialog
                .setTitle(R.string.invalid_card_error_title)
                .setMessage(builder.toString())
                .setPositiveButton(R.string.ok) { _, _ ->
                    openPaymentSelection()
                }
        } else if (errorMessage.contains("car_error")) {
            builderDialog
                .setTitle(R.string.an_error_occurred)
                .setMessage(builder.toString())
                .setPositiveButton(R.string.ok) { _, _ ->
                }
        } else {
            // Unmatched errors always show the generic message, even when server messages were
            // collected.
            builderDialog
                .setTitle(R.string.an_error_occurred)
                .setMessage(getString(R.string.something_went_wrong))
                .setPositiveButton(R.string.ok) { _, _ ->
                }
        }

        val dialog = builderDialog.create()
        dialog.show()
    }

    /**
     * A zone needing booking confirmation, or an auto-booking zone, becomes the request zone,
     * moves the map to ROUTING and relabels the button. Other zones leave everything unchanged.
     */
    private fun handleBookingZones(selectedZone: Zone) {
        val isBookingZone =
            (selectedZone.zoneDetail?.zoneSettings?.bookingConfirmation == true || isAutoBookingZone(selectedZone))
        if (isBookingZone) {
            MyPrint.d("handleBookingZones(): start handling booking zones")
            mapViewModel.setRequestZone(selectedZone)
            mapViewModel.setMapState(MapState.ROUTING)
            binding.btnConfirmParking.text = getString(R.string.confirm_view_book)

        }
    }

    /**
     * Stops the notice rotation while the fragment is not visible. onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(textChangeTask)
    }

    /**
     * Restarts only when there are two or more notices, removing any pending run first so only one
     * chain exists.
     */
    override fun onResume() {
        super.onResume()
        if (shortNoticeArray.size > 1) {
            handler.removeCallbacks(textChangeTask)
            handler.post(textChangeTask)
        }
    }

    /**
     * When no parking was started, zones are fetched again at the default duration instead of any
     * shortened one requested for the max-duration notice. The company "new" state is cleared only
     * if its tag was shown.
     */
    override fun onDestroy() {
        if (mapViewModel.ldParkingState.value == ParkingState.NO_PARKING) {
            mapViewModel.getZonesWithTempDuration(mapViewModel.getDefaultParkingDuration())
        }
        mapViewModel.resetAddCarError()
        if (binding.ivNewTag.visibility == VISIBLE) mapViewModel.clearNewCompanyPaymentState()
        super.onDestroy()
    }

    /**
     * Reads a boolean from the "FenbevioAppLog" preferences. The result is false when there is no
     * context or no stored value.
     */
    private fun shouldAlwaysChooseCar() : Boolean {
        val sharedPref = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        return sharedPref?.getBoolean("ask_cho\u222bose_car", false) ?: false
    }

    /**
     * While loading, the spinner shows and the button text is blank. Otherwise the text comes from
     * ldRequestZone: no request zone gives "confirm parking", booking or auto-booking gives
     * "book", and anything else gives "request parking". This can replace the label set by
     * handleBookingZones.
     */
    private fun showProgress(show: Boolean) {
        binding.pbStartParking.visibility = if (show) VISIBLE else GONE
        //Get the booking text
        val selectedZone = mapViewModel.ldRequestZone.value
        var requestText = if (selectedZone == null) {
            getString(R.string.confirm_parking)
        } else {
            if(selectedZone.settings?.bookingConfirmation == true ||
                selectedZone.zoneDetail?.zoneSettings?.bookingConfirmation == true ||
                isAutoBookingZone(selectedZone))
                getString(R.string.confirm_view_book)
            else getString(R.string.request_parking)
        }
        if (show) requestText = ""
        binding.btnConfirmParking.text = requestText
    }

    /**
     * Failures from adding the plate come back through ldAddCarError and show as a toast.
     */
    override fun onNewLicensePlateEntered(newLicensePlate: String) {
        mapViewModel.addNewLicensePlateV1(newLicensePlate)
    }

    /**
     * If the dialog closes without a plate and the user owns no cars, the screen is left via back
     * press, since there is no car to park with.
     */
    override fun onDialogDismiss(newLicensePlate: String?, view: View) {
        if (newLicensePlate.isNullOrBlank()){
            val user = mapViewModel.ldUser.value
            if (user != null && user.cars.privateCars.isEmpty() && user.cars.companyCars.isEmpty()){
                activity?.onBackPressed()
            }
        }

    }

    private fun openPaymentSelection() {
        addFragment(
            PaymentControlLayoutFragment.newInstance(),
            R.id.nav_host_fragment_map,
            true,
            "parking_control_stack"
        )
    }

    /**
     * The button stays clickable but its listener only logs, so taps during loading do nothing.
     */
    private fun disableConfirmParkingBtn() {
        MyPrint.d("disable button Confirm Parking during loading", "UI")
        binding.btnConfirmParking.setOnClickListener {
            MyPrint.d("Confirm Parking is disabled", "UI")
        }
    }

    /**
     * The tap disarms the button before startParking, so a quick second tap cannot start parking
     * twice. The button is armed again only when ldIsParkingButtonEnable emits true.
     */
    private fun enableConfirmParkingBtn() {
        MyPrint.d("enable button Confirm Parking after loading", "UI")
        binding.btnConfirmParking.setOnClickListener {
            disableConfirmParkingBtn()
            MyPrint.d("Confirm Parking is pressed", "UI")
            startParking()
        }
    }

    companion object {
        const val IS_PAYMENT_REGISTER_SKIPPED = "is_payment_register_skipped"
        /**
         * Both flags go into the arguments bundle, and onViewCreated reads them back.
         */
        fun newInstance(
            isGpsWarning: Boolean = false,
            isPaymentCardRegisterSkipped: Boolean = false
        ): StartParkingControlLayoutFragment {
            val myBundle = Bundle()
            myBundle.putBoolean("is_gps_warning", isGpsWarning)
            myBundle.putBoolean(IS_PAYMENT_REGISTER_SKIPPED, isPaymentCardRegisterSkipped)
            return StartParkingControlLayoutFragment().apply {
                arguments = myBundle
            }
        }
    }
}

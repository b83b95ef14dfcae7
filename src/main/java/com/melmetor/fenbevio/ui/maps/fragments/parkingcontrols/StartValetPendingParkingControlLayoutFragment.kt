/*
 * Shows the pending-valet parking controls on the map: the chosen end time, the car, the payment
 * method, a discount link and a confirm button. All of it is read from a MapViewModel shared with
 * the sibling control fragments. The time and payment buttons push their fragments onto the
 * "parking_control_stack" back stack in nav_host_fragment_map, and confirm hands off to the view
 * model. Observers registered in onActivityCreated keep the labels in step with the view model's
 * live data, and can push a zone notice or the payment picker on their own. When the fragment is
 * destroyed with no parking active, zones are reloaded for the default duration.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentStartPendingValetParkingControlLayoutBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.ParkingState
import com.melmetor.fenbevio.ui.maps.fragments.notice.ZoneNoticeFragment
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class StartValetPendingParkingControlLayoutFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the time and payment
     * fragments pushed from here change the same live data this fragment observes.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    private lateinit var binding: FragmentStartPendingValetParkingControlLayoutBinding

    companion object {
        fun newInstance() =
            StartValetPendingParkingControlLayoutFragment()
    }
    /**
     * Used when the computed end time falls on a later day than now; timeFormatter below is used
     * for the same day.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(
        FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())
    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(
        FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentStartPendingValetParkingControlLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnTimeSelection.setOnClickListener {
            FenbevioTrack.trackEvent("tap_pickup_time")
            // Every push uses the same back-stack name, so a back press returns to these controls.
            addFragment(
                TimeControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
        binding.btnPaymentSelection.setOnClickListener {
            FenbevioTrack.trackEvent("open_payment_method_view")
            addFragment(
                PaymentControlLayoutFragment.newInstance(),
                R.id.nav_host_fragment_map,
                true,
                "parking_control_stack"
            )
        }
        binding.btnConfirmParking.setOnClickListener {
            mapViewModel.confirmParking()
        }

        binding.tvParkingDiscount.setOnClickListener {
            showDiscountDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reset each time the hosting activity is created, before any observer is registered.
        mapViewModel.setNoCarFoundCounter(0)
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) {
            // A null zone is skipped entirely, which also leaves the discount label's visibility
            // unchanged.
            it ?: return@observe
            //check max duration
            if (it.maxDuration != null) {

                // maxDuration is in hours, so 2 becomes 7,200,000 ms. With no nextPayableTime the
                // full limit is left. Otherwise the limit counts from that parsed time: for a time
                // 30 minutes ago and a limit of 2 hours, 5,400,000 ms remain. If the window has
                // already passed, the result is negative.
                val remainingDuration = (it.maxDuration * 60 * 60 * 1000L).toLong().run {
                    if (it.nextPayableTime.isNullOrBlank()) this
                    else {
                        val nextParkingStartTime = SimpleDateFormat(
                            "dd-MM-yyyy HH:mm:ss zzzzz", Locale.ENGLISH
                        ).parse(it.nextPayableTime!!)!!.time
                        Instant.ofEpochMilli(nextParkingStartTime).plusMillis(
                            (it.maxDuration * 60 * 60 * 1000L).toLong()
                        ).toEpochMilli() - Instant.now().toEpochMilli()
                    }
                }
                // Acts only when a duration has been chosen and it is longer than what remains. It
                // then posts a notice with the latest allowed end time, reloads zones for the
                // remaining duration and pushes the notice fragment over these controls.
                mapViewModel.ldLastDuration.value?.let { lastDuration ->
                    if (lastDuration > remainingDuration) {
                        val maxEndTime = Instant.now().plusMillis(remainingDuration)

                        // Truncating an Instant to DAYS cuts at UTC midnight, so "same day" here
                        // means the same UTC day, not the same local day.
                        val formatter =
                            if (maxEndTime.truncatedTo(ChronoUnit.DAYS) == Instant.now().truncatedTo(ChronoUnit.DAYS)) {
                                timeFormatter
                            } else {
                                dateTimeFormatter
                            }
                        mapViewModel.setNotice(String.format(getString(R.string.max_duration_error_new,formatter.format(maxEndTime))))
                        mapViewModel.getZonesWithTempDuration(remainingDuration)
                        addFragment(
                            ZoneNoticeFragment.newInstance(),
                            R.id.nav_host_fragment_map,
                            true,
                            "parking_control_stack"
                        )
                    }
                }
            }
            if (it.hasDiscount) {
                binding.tvParkingDiscount.visibility = View.VISIBLE
            } else {
                binding.tvParkingDiscount.visibility = View.GONE
            }
        }

        mapViewModel.ldLastDuration.observe(viewLifecycleOwner) {
            // The label shows now plus the chosen duration. For example, 5,400,000 ms shown at
            // 14:00 gives 15:30 in time-only form while both fall on the same UTC day.
            val zoneTimeInstant = Instant.now()
            val zoneDateTimeString =
                zoneTimeInstant.plusMillis(it).run {
                    val formatter = if (this.truncatedTo(ChronoUnit.DAYS) == Instant.now().truncatedTo(ChronoUnit.DAYS)) {
                        timeFormatter
                    } else {
                        dateTimeFormatter
                    }
                    formatter.format(this)
                }
            binding.tvParkingControlTime.text = zoneDateTimeString
        }
        mapViewModel.ldParkingData.observe(viewLifecycleOwner) {
            MyPrint.d("parking data updated, start valet pending!!, ${binding.tvParkingControlCar.text} -> ${it?.carNum}")
            // A null parking-data value sets the car label's text to null.
            binding.tvParkingControlCar.text = it?.carNum
        }

        mapViewModel.ldDefaultCard.observe(viewLifecycleOwner) {
            // With a card, the label depends on the card's subtype. Any subtype not listed in the
            // when branches leaves the label as it was.
            if (it?.hasCard == true) {
                when (it) {
                    is PaymentCardPersonal -> binding.tvParkingControlPayment.text =
                        PaymentUtils.getPaymentText(it)
                    is PaymentCardBusiness -> binding.tvParkingControlPayment.text =
                        PaymentUtils.getPaymentText(it)
                    is PaymentCardCompany -> {
                        // A non-blank company name from the current user takes priority. Otherwise
                        // the "company" string is followed by the card's payment text.
                        binding.tvParkingControlPayment.text =
                            if (!mapViewModel.ldUser.value?.companyData?.name.isNullOrBlank()) {
                                mapViewModel.ldUser.value?.companyData?.name
                            } else {
                                getString(R.string.company) + PaymentUtils.getPaymentText(
                                    it
                                )
                            }
                        val paymentMethod = mapViewModel.ldUser.value?.companyData?.paymentMethod

                        // Sets cardType on the card object held by the live data, so other readers
                        // of ldDefaultCard see "INVOICE" afterwards.
                        if (paymentMethod == "invoice") {
                            it.cardType = "INVOICE"
                        }
                    }
                }
            } else {
                // With no card, only a subscription with a permit id counts as a payment method.
                // Anything else, including a null value, blanks the label and opens the payment
                // picker without a tap.
                if (it is PaymentSubscription && it.permitId.isNotBlank()) {
                    binding.tvParkingControlPayment.text = it.permitCode
                } else {
                    binding.tvParkingControlPayment.text = ""
                    addFragment(
                        PaymentControlLayoutFragment.newInstance(),
                        R.id.nav_host_fragment_map,
                        true,
                        "parking_control_stack"
                    )
                }
            }
        }
        mapViewModel.ldParkingActionLoading.observe(viewLifecycleOwner) { showProgress(it) }
    }

    private fun showDiscountDialog() {
        val zone = mapViewModel.ldSelectedZone.value
        // The title and message come from the current zone's discount. If the zone or its discount
        // is null, the dialog shows neither, and the OK button only dismisses it.
        BaseAlertDialogBuilder(requireContext())
            .setMessage(zone?.discount?.description)
            .setTitle(zone?.discount?.providerName)
            .setPositiveButton(R.string.ok) { _, _ ->
            }.create().show()
    }

    override fun onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so this reload happens only when the
        // fragment itself is destroyed.
        if(mapViewModel.ldParkingState.value==ParkingState.NO_PARKING){
            mapViewModel.getZonesWithTempDuration(mapViewModel.getDefaultParkingDuration())
        }
        super.onDestroy()
    }

    private fun showProgress(show: Boolean) {
        binding.pbConfirmParking.visibility = if (show) View.VISIBLE else View.GONE
        // The button text is cleared while loading so only the progress bar shows, and it is
        // restored to "confirm" afterwards.
        binding.btnConfirmParking.text = if (show) "" else getString(R.string.confirm)
    }
}

/*
 * Shows a waiting screen while a booking request awaits confirmation, counting down the time left.
 * Each parking value emitted by the shared MapViewModel restarts a one-second CountDownTimer whose
 * length is the parking's timeout minus the time since its creation. Zone data from the same view
 * model fills the zone title, service and logo, and a cancel button opens a cancel-request sheet.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentWaitingForBookingConfirmationV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class WaitingForBookingConfirmationV2Fragment : ParkingControlBaseFragment() {

    lateinit var binding: FragmentWaitingForBookingConfirmationV2Binding

    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * Only one timer runs at a time. It is replaced on each parking emission and cleared in
     * onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingForBookingConfirmationV2Binding.inflate(layoutInflater, container, false).also {
            it.viewmodel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bars start full. Only the secondary progress is lowered by the countdown ticks.
        binding.pbTimeOut.progress = 100
        binding.pbTimeOut.secondaryProgress = 100

        binding.btnCancelBookingRequest.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_waiting_booking_confirmation", bundleOf("parking_id" to viewModel.bookingId))
            showBottomSheetDialogFragment(CancelBookingRequestV2Fragment.newInstance())
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldServiceParking.observe(viewLifecycleOwner, Observer { parking ->
            parking?.let {
                val string = getString(R.string.pm_booking_wait)
                // createdOn arrives in one of two shapes: ISO-like with a literal T and Z, or
                // space-separated. Both are read as UTC wall time.
                val dtPattern = if (it.createdOn.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'"
                else "yyyy-MM-dd HH:mm:ss"

                var ldt: LocalDateTime
                try {
                    ldt = LocalDateTime.parse(it.createdOn, DateTimeFormatter.ofPattern(dtPattern))
                } catch (e: DateTimeParseException) {
                    e.printStackTrace()
                    // If the timestamp cannot be parsed, the current time is used instead, so a
                    // countdown can still be built.
                    ldt = LocalDateTime.now()
                }
                val instant = ldt.toInstant(ZoneOffset.UTC)

                // The remaining seconds are the timeout minus the whole seconds elapsed. For
                // example, a timeout of 120 with creation 30 s ago gives 90, so the timer runs for
                // 90000 ms. The value drops to zero or below once the timeout has passed.
                val seconds =
                    it.timeout - (Instant.now().toEpochMilli() - instant.toEpochMilli()) / 1000
                // Cancelling first stops an older timer from writing to the same views.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val secondsRemaining = (millisUntilFinished / 1000)
                        val percent = (secondsRemaining / it.timeout * 100).toInt()
                        binding.pbTimeOut.secondaryProgress = percent
                        binding.tvTimeOut.text = "${secondsRemaining.toInt()}"
                        binding.tvWaitingMessage.text = "$string (${secondsRemaining.toInt()}s)"
                    }

                    override fun onFinish() {

                    }
                }.start()
            }
        })

        viewModel.ldRequestZoneData.observe(viewLifecycleOwner, Observer {
            it?.let {
                displayZoneInfo(it, binding.tvZoneTitle, binding.tvZoneService, binding.ivZoneProviderLogo)
            }
        })

        FenbevioTrack.trackEvent("show_waiting_booking_confirmation", bundleOf("parking_id" to viewModel.bookingId))

    }


    /**
     * The timer is stopped before the view goes away so that no tick touches the binding
     * afterwards.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): WaitingForBookingConfirmationV2Fragment {
            return WaitingForBookingConfirmationV2Fragment()
        }
    }
}

/*
 * Shows a countdown while a parking booking request waits for confirmation. When the shared
 * MapViewModel emits the service parking, the creation timestamp is parsed and subtracted from the
 * timeout to get the seconds left. Those seconds drive a one-second CountDownTimer that updates
 * the countdown text, message and secondary progress. A cancel button logs a tracking event and
 * adds the cancel-request fragment on the map host. The timer is replaced on each emission and
 * cancelled together with the view.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingForBookingConfirmationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class WaitingForBookingConfirmationFragment : BaseFragment() {
    private val viewModel: MapViewModel by sharedViewModel()

    internal lateinit var binding: FragmentWaitingForBookingConfirmationBinding

    /**
     * Held so that a new emission or the destruction of the view can cancel the running timer. It
     * is null before the first emission and after onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingForBookingConfirmationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Both bars start full, and ticks then change only the secondary progress.
            pbTimeOut.progress = 100
            pbTimeOut.secondaryProgress = 100

            btnCancelBookingRequest.setOnClickListener {
                FenbevioTrack.trackEvent(
                    "tap_cancel_waiting_booking_confirmation",
                    bundleOf(
                        "parking_id" to viewModel.bookingId
                    )
                )
                addFragment(
                    CancelBookingRequestFragment.newInstance(),
                    R.id.nav_host_fragment_map, true, "parking_control_stack"
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldServiceParking.observe(viewLifecycleOwner, {
            // Null emissions are ignored, so any timer already running keeps going.
            it ?: return@observe
            // Timestamps containing 'T' are read with a literal trailing Z. Others are read as a
            // space-separated date and time.
            val pattern = if (it.createdOn.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'"
            else "yyyy-MM-dd HH:mm:ss"

            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
            val createdOn: LocalDateTime = try {
                LocalDateTime.parse(it.createdOn, formatter)
            } catch (e: DateTimeParseException) {
                e.printStackTrace()
                // If parsing fails, the creation time becomes now, so the countdown starts from
                // the full timeout.
                LocalDateTime.now()
            }

            // The parsed local time is taken as UTC before the elapsed seconds are measured
            // against the current instant. For example, a timeout of 120 with a creation 30 s ago
            // leaves 90 seconds.
            val ddd = createdOn.toInstant(ZoneOffset.UTC)
            val timeOutSec = it.timeout
            val createdTimeSec = (Instant.now().toEpochMilli() - ddd.toEpochMilli()) / 1000

            // Seconds left of the booking timeout since the booking was created
            val remainingSeconds = timeOutSec - createdTimeSec
            val timeOutMessage = getString(R.string.pm_booking_wait)

            // Ticks once per second over the remaining time. Each emission of ldServiceParking
            // replaces any running timer. onFinish leaves the views as the last tick set them.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer((remainingSeconds * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the remaining milliseconds, so 89,600 ms left shows
                    // as 89.
                    val seconds: Long = (millisUntilFinished / 1000)
                    val progress = ((seconds / it.timeout) * 100).toInt()
                    binding.pbTimeOut.secondaryProgress = progress
                    binding.tvTimeOut.text = seconds.toInt().toString()
                    // The localized waiting text is followed by the seconds in parentheses.
                    binding.tvWaitingMessage.text = "$timeOutMessage (${seconds.toInt()}s)"
                }

                override fun onFinish() {
                }
            }.start()
        })

        // Logged on every onActivityCreated, whether or not parking data has arrived yet.
        FenbevioTrack.trackEvent(
            "show_waiting_booking_confirmation",
            bundleOf(
                "parking_id" to viewModel.bookingId
            )
        )
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no later tick writes to the discarded
        // binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): WaitingForBookingConfirmationFragment {
            return WaitingForBookingConfirmationFragment()
        }
    }
}

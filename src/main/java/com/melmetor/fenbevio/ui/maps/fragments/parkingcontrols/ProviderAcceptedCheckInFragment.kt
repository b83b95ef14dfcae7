/*
 * Shows the new end time and price of an accepted check-in, and lets the user confirm or decline
 * it. Both buttons log an event with the booking id, then call the activity-shared map view model.
 * The view model's loading flag and service-parking data drive what the layout shows. When the
 * fragment is destroyed, it asks the view model to hide two navigation elements.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedCheckInBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class ProviderAcceptedCheckInFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the booking id and processing time come from the flow that opened
     * this screen.
     */
    private val viewModel by sharedViewModel<MapViewModel>()
    private lateinit var binding: FragmentProviderAcceptedCheckInBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProviderAcceptedCheckInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "decline_checkin_with_new_info",
                bundleOf(
                    "parking_id" to viewModel.bookingId
                )
            )
            viewModel.cancelRequest()
        }

        binding.btnCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "confirm_checkin_with_new_info",
                bundleOf(
                    "parking_id" to viewModel.bookingId
                )
            )
            viewModel.checkIn()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            // While loading, the button label is cleared so only the progress indicator is visible
            // over it; the label comes back once loading ends.
            if (it) {
                binding.pbCancelBooking.visibility = VISIBLE
                binding.btnCheckIn.text = ""
            } else {
                binding.pbCancelBooking.visibility = GONE
                binding.btnCheckIn.text = getString(R.string.pm_check_in_button)
            }
        }

        viewModel.ldServiceParking.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the fields keep the last values shown.
            if (it == null) return@observe

            // Falls back to the current time when the end time is missing or malformed
            val endTime = try {
                // The trailing Z is matched as a literal, so the text is read as a zone-less time
                // and marked as UTC afterwards. A null end time becomes an empty string, which
                // fails to parse and falls through to the catch.
                LocalDateTime.parse(it.extensionRequest?.endTime ?: "", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            } catch (e: Exception) {
                LocalDateTime.now()
            }.toInstant(ZoneOffset.UTC)

            val parkingEndTime = DateUtils.instantToReadable(endTime)

            val price =
                StringUtils.formatPriceWithCurrencySymbol(it.extensionRequest?.totalCharge.toString(), it.currencySymbol)

            binding.tvNewPrice.text = price
            binding.tvNewEndTime.text = parkingEndTime
            binding.tvNewEndTime.isSelected = true //Enable marquee effect
        }

        // Logged each time this callback runs, with the view model's processing time alongside the
        // booking id.
        FenbevioTrack.trackEvent(
            "show_accepted_checkin_with_new_info",
            bundleOf(
                "parking_id" to viewModel.bookingId,
                "processing_time_min" to viewModel.processingTime
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hide calls run after the superclass teardown.
        viewModel.hideFabNavigation()
        viewModel.hide3rdNavigationWedge()
    }

    companion object {
        fun newInstance() = ProviderAcceptedCheckInFragment()
    }
}

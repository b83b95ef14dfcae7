/*
 * Shows a provider's accepted check-in that came with changed terms: the new end time and price,
 * with buttons to confirm or decline. Each button logs an analytics event with the booking id,
 * then calls checkIn or cancelRequest on the MapViewModel shared with the hosting activity. Once
 * the activity exists, the fragment observes the loading flag to swap the check-in label for a
 * progress bar. It also observes the service parking to fill in the extension request's end time
 * and total charge.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedCheckInV2Binding
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class ProviderAcceptedCheckInV2Fragment : ParkingControlBaseFragment() {

    private lateinit var binding: FragmentProviderAcceptedCheckInV2Binding
    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so bookingId, loading and
     * parking state here are the same ones the activity and its other fragments see.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance() = ProviderAcceptedCheckInV2Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProviderAcceptedCheckInV2Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "decline_checkin_with_new_info",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            viewModel.cancelRequest()
        }

        binding.btnCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "confirm_checkin_with_new_info",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            viewModel.checkIn()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                // The label is cleared so the progress bar shows alone on the button; it is
                // restored from resources when loading ends.
                binding.btnCheckIn.text = ""
            } else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnCheckIn.text = getString(R.string.pm_check_in_button)
            }
        }

        viewModel.ldServiceParking.observe(viewLifecycleOwner) { parking: ServiceParking? ->
            if (parking == null) return@observe

            // Try parsing the string using LocalDateTime.parse(), falling back to the current time
            val stringEndTime = try {
                // The pattern needs a literal trailing Z with whole seconds. Fractional seconds or
                // a numeric offset make parsing throw. A missing extension request parses "",
                // which also throws and falls back.
                LocalDateTime.parse(parking.extensionRequest?.endTime ?: "", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            } catch (e: Exception) {
                // The fallback is the device's local wall-clock time, which the next step then
                // reads as UTC.
                LocalDateTime.now()
            }

            // Convert to an Instant
            val instant: Instant = stringEndTime.toInstant(ZoneOffset.UTC)
            // The end time is parsed without a zone and treated as UTC before being turned into
            // display text.
            val newEndTime = DateUtils.instantToReadable(instant)
            // The charge is turned into text before formatting, so a null request or charge
            // reaches the formatter as the string "null".
            val newPrice= StringUtils.formatPriceWithCurrencySymbol((parking.extensionRequest?.totalCharge).toString(), parking.currencySymbol)

            binding.apply {
                tvNewPrice.text = newPrice
                tvNewEndTime.text = newEndTime
                // A TextView only runs marquee scrolling while it is selected.
                tvNewEndTime.isSelected = true
            }
        }

        // The shown event is logged on each activity creation, together with the view model's
        // processing time.
        FenbevioTrack.trackEvent("show_accepted_checkin_with_new_info", bundleOf(
            "parking_id" to viewModel.bookingId,
            "processing_time_min" to viewModel.processingTime))
    }

}

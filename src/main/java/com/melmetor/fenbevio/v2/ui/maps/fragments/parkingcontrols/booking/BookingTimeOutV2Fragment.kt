/*
 * Shows a booking request timeout screen backed by the activity-scoped MapViewModel, letting the
 * user cancel or retry the request. The view model's loading state switches a progress bar and the
 * retry button label, and its zone data fills the zone title, service and provider logo. Each
 * button records a tracking event tagged with the current bookingId before acting. Cancel opens a
 * confirmation bottom sheet, while retry hands control back to the view model.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentBookingTimeOutV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.ParkingControlBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingTimeOutV2Fragment : ParkingControlBaseFragment() {

    /**
     * Shared with the host activity, so bookingId, loading and zone data are the same instance the
     * other map fragments read and write.
     */
    private val viewModel by sharedViewModel<MapViewModel>()
    private lateinit var binding: FragmentBookingTimeOutV2Binding

    companion object {

        fun newInstance(): BookingTimeOutV2Fragment {
            return BookingTimeOutV2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentBookingTimeOutV2Binding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Lets binding expressions that read LiveData from the view model update only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelTimeOut.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_booking_request_timeout", bundleOf("parking_id" to viewModel.bookingId))
            // The cancel itself is left to the bottom sheet; this fragment only opens it.
            showBottomSheetDialogFragment(CancelBookingRequestV2Fragment.newInstance())
        }

        binding.btnRetryBookingTimeOut.setOnClickListener {
            FenbevioTrack.trackEvent("tap_try_again_booking_request_timeout", bundleOf("parking_id" to viewModel.bookingId))
            viewModel.retry()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While loading, the retry label is blanked so the progress bar shows in its place, and
        // the label is restored once loading ends.
        viewModel.ldLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                binding.pbCancelBooking.visibility = View.VISIBLE
                binding.btnRetryBookingTimeOut.text = ""
            }
            else {
                binding.pbCancelBooking.visibility = View.GONE
                binding.btnRetryBookingTimeOut.text = getString(R.string.pm_try_again)
            }
        })

        viewModel.ldRequestZoneData.observe(viewLifecycleOwner, { zone ->
            if (zone != null) {
                val tvZoneTitle = binding.tvZoneTitle
                val tvZoneService = binding.tvZoneService
                val ivZoneProviderLogo = binding.ivZoneProviderLogo

                displayZoneInfo(zone, tvZoneTitle, tvZoneService, ivZoneProviderLogo)
            }
        })

        FenbevioTrack.trackEvent("show_booking_request_timeout", bundleOf("parking_id" to viewModel.bookingId))
    }
}

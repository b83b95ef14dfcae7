/*
 * A bottom sheet that inflates its layout through view binding and offers two ways to close. A
 * back button logs a tracking event and dismisses it, and an event from the map view model shared
 * with the host activity closes it from elsewhere.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedToThirdPartyAppV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestAcceptedToThirdPartyAppV2Fragment : BaseBottomSheetDialogFragment() {

    /**
     * Shared with the host activity, so other screens can post the dismissal event this sheet
     * observes.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: FragmentBookingRequestAcceptedToThirdPartyAppV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here before onViewCreated reads it, or the lateinit access
        // throws.
        binding =
            FragmentBookingRequestAcceptedToThirdPartyAppV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tracking call runs before dismiss, so the tap is logged even though the sheet then
        // closes.
        binding.btnSpotGoBack.setOnClickListener {
            FenbevioTrack.trackEvent("tap_back_on_navigate_to_spot")
            this@BookingRequestAcceptedToThirdPartyAppV2Fragment.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.dismissBookingAcceptedTo3rdApp.observe(
            this,
            EventObserver {
                // The isVisible check skips dismiss when the sheet is not showing.
                if (isVisible) dismiss()
            }
        )
    }

    override fun getDialogTag(): String = "booking_request_accepted_to_3rd_party"

    companion object {
        /**
         * Takes no arguments, so the sheet needs no bundle state.
         */
        fun newInstance(): BookingRequestAcceptedToThirdPartyAppV2Fragment =
            BookingRequestAcceptedToThirdPartyAppV2Fragment()
    }
}

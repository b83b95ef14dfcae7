/*
 * Shows a parking update that a provider accepted, with its old and new price, and lets the user
 * confirm or decline it through the shared MapViewModel. Each button click logs an analytics
 * event, records which button should show progress, and calls the view model. The ldLoading
 * observer then swaps that button's label for its progress bar, and the ldServiceParking observer
 * fills in the prices. Both observers are registered in onActivityCreated and use the binding
 * created in onCreateView.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedParkingUpdateV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProviderAcceptedParkingUpdateV2Fragment :  BaseFragment() {

    private lateinit var binding: FragmentProviderAcceptedParkingUpdateV2Binding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so booking state is shared with the
     * other fragments there.
     */
    private  val viewModel: MapViewModel by sharedViewModel()
    // Tells which button shows the progress indicator while loading
    private var isRejectLoading: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProviderAcceptedParkingUpdateV2Binding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "decline_update_with_new_price",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            // Set before the call so that a loading emission caused by the decline is drawn on the
            // decline button.
            isRejectLoading = true;
            viewModel.declineParkingUpdate()
        }

        binding.btnCheckIn.setOnClickListener {
            FenbevioTrack.trackEvent(
                "confirm_update_with_new_price",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            // False routes progress to the check-in button, which uses pbCancelBooking as its
            // spinner.
            isRejectLoading = false;
            viewModel.acceptParkingUpdate()
            // This is logged as soon as the accept call is made, not when it finishes.
            FenbevioTrack.trackEvent(
                "accepted_update_started",
                bundleOf("parking_id" to viewModel.bookingId)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // isRejectLoading is read on every emission, so the button of the latest click gets both
        // the spinner and the restored label. For example, after a decline, true hides the decline
        // text and false shows "decline" again.
        viewModel.ldLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                if (isRejectLoading) {
                    binding.pbDeclineBooking.visibility = View.VISIBLE
                    binding.btnCancelCheckIn.text = ""
                } else {
                    binding.pbCancelBooking.visibility = View.VISIBLE
                    binding.btnCheckIn.text = ""
                }
            } else {
                if (isRejectLoading) {
                    binding.pbDeclineBooking.visibility = View.GONE
                    binding.btnCancelCheckIn.text = getString(R.string.decline)
                } else {
                    binding.pbCancelBooking.visibility = View.GONE
                    binding.btnCheckIn.text = getString(R.string.confirm)
                }
            }
        })

        viewModel.ldServiceParking.observe(viewLifecycleOwner, { parking ->
            if (parking == null) {
                return@observe
            }

            // Stays null when the parking has no extensionRequest, and is passed to the formatter
            // unchanged.
            val detail = parking.extensionRequest?.totalCharge
            val oldPrice =
                StringUtils.formatPriceWithCurrencySymbol(parking.totalCharge.toString(), parking.currencySymbol);
            val newPrice = StringUtils.formatPriceWithCurrencySymbol(detail, parking.currencySymbol)

            binding.tvNewPrice.text = newPrice
            // Only the old price is checked, so the old-price title and value are hidden together;
            // the new price is always set.
            if(oldPrice.isBlank()){
                binding.tvOldPriceTitle.visibility =View.GONE
                binding.tvOldPrice.visibility = View.GONE
            } else {
                binding.tvOldPriceTitle.visibility =View.VISIBLE
                binding.tvOldPrice.visibility = View.VISIBLE
                binding.tvOldPrice.text = oldPrice
            }
        })

        // Logged each time onActivityCreated runs, not only once per booking.
        FenbevioTrack.trackEvent(
            "show_accepted_update_with_new_price",
            bundleOf("parking_id" to viewModel.bookingId)
        )
    }

    companion object {
        /**
         * Takes no arguments because all data comes from the shared view model.
         */
        fun newInstance() = ProviderAcceptedParkingUpdateV2Fragment()
    }
}

/*
 * Shows a parking update that a provider has accepted, with its new price, and lets the user
 * confirm or decline it through the shared MapViewModel. Each button click logs a tracking event
 * with the booking id and calls the view model's accept or decline method. A flag records which
 * button was pressed, so the one shared loading LiveData drives the spinner of the right button. A
 * second observer fills in the new price from the parking's extension request and shows the old
 * price only when its formatted text is not blank. Observers are registered in onActivityCreated,
 * after onCreateView has set the binding.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentProviderAcceptedParkingUpdateBinding
import com.melmetor.fenbevio.responsemodels.parking.ExtensionRequest
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProviderAcceptedParkingUpdateFragment : BaseFragment() {

    private lateinit var binding: FragmentProviderAcceptedParkingUpdateBinding
    /**
     * Obtained through Koin's sharedViewModel, so this fragment reads and writes the same
     * activity-scoped booking and parking state as the other map fragments.
     */
    private val viewModel: MapViewModel by sharedViewModel()
    /**
     * Tells the ldLoading observer which button's spinner and label to toggle. It starts as false,
     * so any loading reported before a click is shown on the confirm button.
     */
    private var isRejectLoading = false

    companion object {
        fun newInstance() = ProviderAcceptedParkingUpdateFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProviderAcceptedParkingUpdateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancelCheckIn.setOnClickListener {

            FenbevioTrack.trackEvent(
                "decline_update_with_new_price",
                bundleOf(
                    "parking_id" to viewModel.bookingId
                )
            )

            // Set before declineParkingUpdate runs, because the loading observer reads this flag
            // when that call reports loading.
            isRejectLoading = true
            viewModel.declineParkingUpdate()
        }
        binding.btnCheckIn.setOnClickListener {

            FenbevioTrack.trackEvent(
                "confirm_update_with_new_price",
                bundleOf(
                    "parking_id" to viewModel.bookingId
                )
            )

            isRejectLoading = false
            viewModel.acceptParkingUpdate()

            // Logged right after the accept request is issued, not after it completes.
            FenbevioTrack.trackEvent(
                "accepted_update_started",
                bundleOf(
                    "parking_id" to viewModel.bookingId
                )
            )

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldLoading.observe(viewLifecycleOwner, { loading: Boolean ->
            if (loading) {
                // The button label is cleared so the progress bar shows in place of the text. The
                // else branch below puts the label back when loading ends.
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
        viewModel.ldServiceParking.observe(viewLifecycleOwner, { parking: ServiceParking? ->
            if (parking == null) return@observe
            val parkingExtensionRequest: ExtensionRequest? = parking.extensionRequest
            // This is null when the parking has no extension request, and it is passed to the
            // formatter as is.
            val newCharge: Double? = parkingExtensionRequest?.totalCharge
            val oldCharge: String =
                StringUtils.formatPriceWithCurrencySymbol(parking.totalCharge.toString(), parking.currencySymbol)
            binding.tvNewPrice.text = StringUtils.formatPriceWithCurrencySymbol(newCharge, parking.currencySymbol)

            // Visibility is set in both branches, so the old-price row never keeps the state left
            // by an earlier parking value.
            if (oldCharge.isBlank()) {
                binding.tvOldPriceTitle.visibility = View.GONE
                binding.tvOldPrice.visibility = View.GONE
            } else {
                binding.tvOldPriceTitle.visibility = View.VISIBLE
                binding.tvOldPrice.visibility = View.VISIBLE
                binding.tvOldPrice.text = oldCharge
            }
        })

        // Logged each time onActivityCreated runs, so a recreated view logs it again.
        FenbevioTrack.trackEvent(
            "show_accepted_update_with_new_price",
            bundleOf(
                "parking_id" to viewModel.bookingId
            )
        )
    }

}

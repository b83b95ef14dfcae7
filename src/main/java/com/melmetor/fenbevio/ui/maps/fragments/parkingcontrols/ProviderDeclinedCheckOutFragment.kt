/*
 * Shows the screen for a declined check-out, where the user can cancel the request or retry ending
 * the parking, both through the shared MapViewModel. Each button tap logs a tracking event with
 * the booking id, sets isCancel and then calls the view model. The ldLoading observer reads
 * isCancel to decide which button swaps its label for a spinner. Showing the screen also logs an
 * event.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentProviderDeclinedCheckOutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProviderDeclinedCheckOutFragment : BaseFragment() {
    private val viewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: FragmentProviderDeclinedCheckOutBinding

    /**
     * Remembers which button was tapped last, so the loading observer knows which button to
     * change. It starts false, so loading before any tap affects the retry button.
     */
    private var isCancel = false

    companion object {
        fun newInstance(): ProviderDeclinedCheckOutFragment {
            return ProviderDeclinedCheckOutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProviderDeclinedCheckOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_cancel_checkout_declined",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            // Set before cancelRequest, so a loading update caused by that call already targets
            // the cancel button.
            isCancel = true
            viewModel.cancelRequest()
        }
        binding.btnRetry.setOnClickListener {
            // Reset before endParking, so loading shows on the retry button even after an earlier
            // cancel.
            isCancel = false
            FenbevioTrack.trackEvent(
                "tap_try_again_checkout_declined",
                bundleOf("parking_id" to viewModel.bookingId)
            )
            viewModel.endParking()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While loading, the chosen button's text is blanked and its spinner is shown. When
        // loading ends, the spinner is hidden and the label is restored. For example, after
        // tapping retry isCancel is false, so only pbCancelBooking and btnRetry change and
        // pbCancel is left as it was.
        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                if (isCancel) {
                    binding.pbCancel.visibility = View.VISIBLE
                    binding.btnCancel.text = ""
                }else {
                    binding.pbCancelBooking.visibility = View.VISIBLE
                    binding.btnRetry.text = ""
                }
            } else {
                if (isCancel) {
                    binding.pbCancel.visibility = View.GONE
                    binding.btnCancel.text = getString(R.string.cancel)
                }else {
                    binding.pbCancelBooking.visibility = View.GONE
                    binding.btnRetry.text = getString(R.string.pm_try_again)
                }
            }
        }
        FenbevioTrack.trackEvent("show_declined_checkout", bundleOf("parking_id" to viewModel.bookingId))
    }
}

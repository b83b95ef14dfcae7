/*
 * Shows a waiting screen for a parking update request, driven by a MapViewModel shared through
 * Koin at activity scope. onCreateView inflates the binding, onViewCreated wires the cancel and
 * instructions buttons, and onActivityCreated observes loading and zone LiveData and logs an
 * analytics event. Every binding access relies on onCreateView having run first.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentWaitingForProviderAcceptParkingUpdateBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaitingForProviderAcceptParkingUpdateFragment : BaseFragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentWaitingForProviderAcceptParkingUpdateBinding

  /**
   * Activity-scoped, so bookingId, selectedZone and the LiveData are shared with other fragments
   * of the same activity.
   */
  private val viewModel by sharedViewModel<MapViewModel>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentWaitingForProviderAcceptParkingUpdateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.btnBack.setOnClickListener {
      // The cancel event is logged with the current bookingId before cancelRequest runs.
      FenbevioTrack.trackEvent(
          "cancel_waiting_update_request",
          bundleOf("parking_id" to viewModel.bookingId),
      )
      viewModel.cancelRequest()
    }
    binding.btnShowInstructions.setOnClickListener {
      // Does nothing when no zone is selected; a null chat setting is passed as false.
      viewModel.selectedZone?.let { zone ->
        navigateToDepartureInstructions(
            zoneId = zone.id ?: "",
            isChatSupported = zone.settings?.supportsChat ?: false)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and do
    // not touch a stale binding.
    viewModel.ldLoading.observe(
        viewLifecycleOwner,
        { shouldLoading ->
          if (shouldLoading) {
            binding.pbCancelBooking.visibility = View.VISIBLE
            // While loading, the progress bar stands in for the button label; the cancel string is
            // restored when loading ends.
            binding.btnBack.text = ""
          } else {
            binding.pbCancelBooking.visibility = View.GONE
            binding.btnBack.text = getString(R.string.cancel)
          }
        },
    )
    viewModel.ldRequestZone.observe(
        viewLifecycleOwner,
        { zone ->
          val showOption =
              zone.settings?.hasDepartureInstruction ?: false ||
                  zone.zoneDetail?.zoneSettings?.hasDepartureInstruction ?: false
          if (!showOption) {
            binding.btnShowInstructions.visibility = View.GONE
            binding.ivShowInstruction.visibility = View.GONE
          } else {
            binding.btnShowInstructions.visibility = View.VISIBLE
            binding.ivShowInstruction.visibility = View.VISIBLE
          }
        },
    )
    FenbevioTrack.trackEvent(
        "show_waiting_update_confirmation",
        bundleOf("parking_id" to viewModel.bookingId),
    )
  }

  private fun navigateToDepartureInstructions(zoneId: String, isChatSupported: Boolean) {
  }

  companion object {

    fun newInstance() = WaitingForProviderAcceptParkingUpdateFragment()
  }
}

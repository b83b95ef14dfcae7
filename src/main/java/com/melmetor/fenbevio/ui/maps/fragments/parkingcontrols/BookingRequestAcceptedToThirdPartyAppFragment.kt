/*
 * Shows a screen with one action: the spot back button logs a tracking event and hands control to
 * the activity's back handling. No result or data is passed back, so the screen left behind
 * decides what happens next.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentBookingRequestAcceptedToThirdPartyAppBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingRequestAcceptedToThirdPartyAppFragment: BaseFragment() {

    companion object {
        fun newInstance(): BookingRequestAcceptedToThirdPartyAppFragment = BookingRequestAcceptedToThirdPartyAppFragment()
    }

    private lateinit var binding: FragmentBookingRequestAcceptedToThirdPartyAppBinding
    private val viewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookingRequestAcceptedToThirdPartyAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The tap is tracked first, so the event is recorded even if the activity is already
            // gone.
            btnSpotGoBack.setOnClickListener {
                FenbevioTrack.trackEvent("tap_back_on_navigate_to_spot")
                // The activity is null when the fragment is detached, so the safe call makes the
                // tap do nothing in that case.
                activity?.onBackPressed()
            }
        }
    }
}

/*
 * Shows a notice asking the user to confirm a parking duration over 24 hours for one zone. The
 * zone arrives as JSON in the arguments through newInstance and is decoded lazily. On confirm it
 * is passed to the MapViewModel shared with the activity to start parking. Both buttons log a
 * tracking event and then close the notice with a back press.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentLongParkingNoticeBinding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ADayParkingNoticeFragment : BaseFragment() {

    private lateinit var binding: FragmentLongParkingNoticeBinding

    /**
     * Scoped to the hosting activity, so this is the same MapViewModel instance that other
     * fragments of that activity get through sharedViewModel.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    /**
     * Set only through newInstance, so this fragment must be created with that factory before its
     * view is used. The zone is kept in the arguments, so a notice the system recreates (after a
     * rotation) still has it.
     */
    private val selectedZone: Zone by lazy {
        Gson().fromJson(requireArguments().getString("selected_zone"), Zone::class.java)
    }

    companion object {
        fun newInstance(zone: Zone): ADayParkingNoticeFragment =
            ADayParkingNoticeFragment().apply {
                // This key must match the one selectedZone reads, or the lazy decode gets no JSON.
                arguments = bundleOf("selected_zone" to Gson().toJson(zone))
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLongParkingNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_new_duration_over_24_hours")

            // When the fragment is detached, activity is null and nothing is closed.
            activity?.onBackPressed()
        }

        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_confirm_new_duration_over_24_hours")

            // selectedZone is first decoded here on confirm, and parking is started before the
            // notice is closed.
            mapViewModel.performStartParking(selectedZone)

            activity?.onBackPressed()
        }
    }

}

/*
 * Shows a map notice whose text comes from the shared MapViewModel's ldMapNotice. One button
 * closes it and another opens the vehicles menu for ordering a sticker. The sticker tap and the
 * fragment's destruction each send a tracking event.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentOrderStickerNoticeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStickerNoticeFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderStickerNoticeBinding

    private val mapViewModel by sharedViewModel<MapViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderStickerNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tracking from onDestroy means the dismiss event fires however the fragment ends, not only
     * through the confirm button.
     */
    override fun onDestroy() {
        FenbevioTrack.trackEvent("dismiss_alert_message_viewer")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirmNotice.setOnClickListener {
            activity?.onBackPressed()
        }
        // The navigation passes shown_via set to park_here as the destination's arguments.
        binding.btnToOrderSticker.setOnClickListener {
            FenbevioTrack.trackEvent("tap_order_sticker_on_alert_message")
            findNavController().navigate(
                R.id.action_mapFragment_to_vehiclesMenuActivity,
                bundleOf("shown_via" to "park_here")
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null notices are skipped, so the view keeps its last text; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        mapViewModel.ldMapNotice.observe(viewLifecycleOwner) { notice ->
            if (notice == null) return@observe
            binding.tvNotice.text = notice
        }
    }

    companion object {
        fun newInstance() = OrderStickerNoticeFragment()
    }
}

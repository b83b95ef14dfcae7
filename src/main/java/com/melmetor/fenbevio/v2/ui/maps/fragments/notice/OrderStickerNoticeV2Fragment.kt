/*
 * Bottom sheet that shows the current map notice and offers to order a sticker. The text comes
 * from the map notice live data in the shared MapViewModel. The confirm button only closes the
 * sheet. The order button logs a tracking event, closes the sheet and navigates to the vehicles
 * menu, marking the call as shown via park_here.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentOrderStickerNoticeV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStickerNoticeV2Fragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = OrderStickerNoticeV2Fragment()
    }

    private lateinit var binding: FragmentOrderStickerNoticeV2Binding

    override fun getDialogTag() = "order_sticker_notice"

    private val mapViewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderStickerNoticeV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logged on every destroy, whichever button closed the sheet, so the order path logs both its
     * tap event and this one.
     */
    override fun onDestroy() {
        FenbevioTrack.trackEvent("dismiss_alert_message_viewer")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirmNotice.setOnClickListener { dismiss() }
        binding.btnToOrderSticker.setOnClickListener {
            FenbevioTrack.trackEvent("tap_order_sticker_on_alert_message")
            this@OrderStickerNoticeV2Fragment.dismiss()
            // The action starts from the map fragment, so navigation only succeeds while that is
            // the NavController's current destination; otherwise navigate throws
            // IllegalArgumentException.
            findNavController().navigate(
                R.id.action_mapFragment_to_vehiclesMenuActivity,
                bundleOf("shown_via" to "park_here")
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle; a null notice is ignored and the previous text stays.
        mapViewModel.ldMapNotice.observe(viewLifecycleOwner, {
            it ?: return@observe
            binding.tvNotice.text = it
        })
    }
}

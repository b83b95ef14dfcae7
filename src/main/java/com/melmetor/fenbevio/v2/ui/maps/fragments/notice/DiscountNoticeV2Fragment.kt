/*
 * Shows a bottom sheet with the discount of the zone currently selected in the activity-shared
 * MapViewModel, together with its expiry date. The binding is created in onCreateView.
 * onViewCreated wires the single button, which logs an event and closes the sheet.
 * onActivityCreated then observes the selected zone, so the text is filled only after the binding
 * exists and is refreshed whenever the selection changes.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DiscountNoticeV2Fragment : BaseBottomSheetDialogFragment() {

    override fun getDialogTag(): String = "discount_notice"

    private val mapViewModel by sharedViewModel<MapViewModel>()

    private lateinit var binding: FragmentDiscountNoticeV2Binding

    companion object {
        fun newInstance(): DiscountNoticeV2Fragment {
            return DiscountNoticeV2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountNoticeV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_alert_message_viewer")
            this.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is destroyed
        // and cannot write to a stale binding.
        mapViewModel.ldSelectedZone.observe(viewLifecycleOwner) { selectedZone ->
            val discount = selectedZone?.discount ?: return@observe
            // The first line is the discount description and the second is subscription_expire
            // with the expiredOn value filled in after DateUtils reformats it. For a description
            // of "10% off", the text reads "10% off", then a line break, then the expiry sentence.
            binding.tvNotice.text = "${discount.description}\n${
                String.format(
                    getString(R.string.subscription_expire),
                    DateUtils.getShortMonthYearAndDayFromFullPattern(discount.expiredOn)
                )
            }"
        }

        // Logged once each time onActivityCreated runs, not on every change to the selected zone.
        FenbevioTrack.trackEvent("show_discount_dialog_start_parking")
    }

}

/*
 * Bottom sheet that asks the user to confirm a zone picked by GPS, in one of two modes chosen by
 * the shared MapViewModel flag showGpsWarningFromZoneList. With the flag set, it shows the
 * uncertain-GPS text and its button only closes the sheet. Otherwise, it fills the message from
 * the observed zone, and its button hands the confirm to the view model. When the view model then
 * emits navigateStartParkingFromGpsWarning, the sheet tells its listener that payment is allowed
 * and dismisses itself.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.notice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentGpsMapNoticeV2Binding
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The listener is passed through the constructor, so a sheet the system recreates (after a
 * rotation) has none and its confirm only closes it; always create it with newInstance.
 */
class GPSMapNoticeV2Fragment(private val listener: GPSMapNoticeInteractionListener? = null) :
    BaseBottomSheetDialogFragment() {
    private lateinit var binding: FragmentGpsMapNoticeV2Binding
    private val mapViewModel: MapViewModel by sharedViewModel()


    companion object {
        fun newInstance(listener: GPSMapNoticeInteractionListener) = GPSMapNoticeV2Fragment(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGpsMapNoticeV2Binding.inflate(inflater, container, false)
        binding.viewmodel = mapViewModel
        // Gives the layout's data bindings to the view model a lifecycle, so they update with the
        // view and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_confirm_zone_dialog")
        // This runs before the mode branch, so the navigate-event observer is registered in both
        // modes.
        bindModel()
        val showGpsWarningFromZoneList = mapViewModel.showGpsWarningFromZoneList
        if (showGpsWarningFromZoneList) {
            binding.gpsWarningDes.text = getString(R.string.gps_uncertain_body_message)
            // Auto-sizing text needs API 26, so older devices keep the layout's fixed text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.gpsWarningDes.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
            binding.gpsWarningTitle.text = getString(R.string.gps_uncertain_title_message)
            binding.btnConfirmGps.setText(R.string.pm_back)
            binding.btnConfirmGps.setTextColor(resources.getColor(R.color.colorPrimary))


            // If the fragment has no context, the button keeps its layout background and only its
            // text and colour change.
            val context = context
            if (context != null) {
                binding.btnConfirmGps.background = ContextCompat.getDrawable(context, R.drawable.rounded_transparent_green_stroke)
            }
            binding.btnConfirmGps.setOnClickListener { dismiss() }
        } else {
            // A null zone is skipped, so the description keeps its current text until a zone
            // arrives.
            mapViewModel.ldRequestZoneData.observe(viewLifecycleOwner, Observer { zone ->
                if (zone != null) {
                    updateZoneInfo(zone)
                }
            })
            // Confirming does not dismiss here; the sheet closes only when the view model emits
            // the navigate event that bindModel observes.
            binding.btnConfirmGps.setOnClickListener { mapViewModel.onGpsWarningConfirmClicked() }
        }


    }

    override fun getDialogTag()  = "gps_map_notice"


    private fun bindModel(){
        mapViewModel.navigateStartParkingFromGpsWarning.observe(
            viewLifecycleOwner,
            EventObserver {
                listener?.onZonePaymentAllowed()
                dismiss()
            })
    }

    private fun updateZoneInfo(zone: Zone) {
        // The zone's providerName and name fill the format placeholders in that order.
        binding.gpsWarningDes.text =
            String.format(getString(R.string.gps_message_newui), zone.providerName, zone.name)
    }

}

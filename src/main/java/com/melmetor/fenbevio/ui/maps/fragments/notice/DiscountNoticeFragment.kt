/*
 * Shows the discount for the zone currently selected in the MapViewModel shared with the activity:
 * its description, then its formatted expiry date. Unlike the long-parking notice it takes no
 * arguments. Its text comes from observing ldSelectedZone once the activity is created, tied to
 * the view lifecycle. The single button logs a dismissal event and closes the notice with a back
 * press.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDiscountNoticeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DiscountNoticeFragment : BaseFragment() {

    private lateinit var binding: FragmentDiscountNoticeBinding

    private val mapViewModel by sharedViewModel<MapViewModel>()

    companion object {
        fun newInstance(): DiscountNoticeFragment =
            DiscountNoticeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("dismiss_alert_message_viewer")

            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding is not touched afterwards. This runs after onCreateView, so binding is already
        // set.
        mapViewModel.ldSelectedZone.observe(
            viewLifecycleOwner,
            { zone ->
                zone?.discount?.let { discount ->
                    binding.tvNotice.text =
                        StringBuilder()
                            .append(discount.description)
                            .append("\n")
                            .append(
                                String.format(
                                    getString(R.string.subscription_expire),
                                    DateUtils.getShortMonthYearAndDayFromFullPattern(discount.expiredOn)
                                )
                            )
                            .toString()
                }
            }
        )

        // Logged once each time the activity is created, not on each zone change.
        FenbevioTrack.trackEvent("show_discount_dialog_start_parking")
    }
}

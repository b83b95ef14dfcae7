/*
 * Shows a confirmation screen after a promo code from a dynamic link has been added, reading its
 * data from the activity-scoped MapViewModel. onCreateView inflates the binding, and onViewCreated
 * fills in the static subtitle and image and wires both buttons to leave through the activity's
 * back handling. onActivityCreated logs a view event and observes the dynamic link response to
 * build a title with the discount highlighted. On destroy it asks the shared view model to clear
 * the dynamic link and promo code data.
 */
package com.melmetor.fenbevio.ui.maps.fragments.dynamiclinkaddpromocode

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDynamicLinkAddPromoCodeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DynamicLinkAddPromoCodeSuccessfullyFragment : BaseFragment() {
    private lateinit var binding: FragmentDynamicLinkAddPromoCodeBinding
    /**
     * Shared with the hosting activity, so this observes the response that was loaded before this
     * fragment opened.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance() = DynamicLinkAddPromoCodeSuccessfullyFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit, so touching it before this call throws.
        binding = FragmentDynamicLinkAddPromoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvAddPromoCodeSubtitle.text = this.getString(R.string.dynamic_link_add_promo_code_success_message)
        binding.ivAddPromoCode.setImageResource(R.drawable.ic_friend_invite_success)
        binding.btnAddPromoCodeOk.setOnClickListener {
            FenbevioTrack.trackEvent("tap_promo_code_claimed_ok")
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The shared view model outlives this fragment, so its dynamic link data stays until
        // cleared here.
        viewModel.clearDynamicLinkAndSavePromoCodeData()
        super.onDestroy()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_promo_code_claimed_view")
        // A null response is skipped and leaves the title unchanged.
        viewModel.ldDynamicLinkInfoNetworkResponse.observe(viewLifecycleOwner, {
            if (it != null) {
                val discountValue = this.getString(R.string.dynamic_link_add_promo_code_success_title)
                // With type "abs" the value is formatted as a price with its currency; otherwise a
                // value 10 with type "x" gives "10 x".
                val formattedDiscountValue =
                    if (it.details?.discountType == "abs")
                        StringUtils.formatShortPriceWithCurrencyCodeRight(
                            it.details.discountValue.toString(),
                            it.details.currency
                        )
                    else "${it.details?.discountValue} ${it.details?.discountType}"

                // The title string takes the formatted discount as its single placeholder.
                val formattedTitle = String.format(discountValue, formattedDiscountValue)
                // For "Get 5 € off" with discount "5 €", the span starts at index 4 and colors "5
                // € off"; if the discount text is absent, substringBefore returns the whole title
                // and the span is empty.
                val spannable = SpannableString(formattedTitle)
                // Highlight the title from the discount value to the end
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                    formattedTitle.substringBefore(formattedDiscountValue).length,
                    formattedTitle.length, 33
                )

                binding.tvAddPromoCodeTitle.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        })
    }
}

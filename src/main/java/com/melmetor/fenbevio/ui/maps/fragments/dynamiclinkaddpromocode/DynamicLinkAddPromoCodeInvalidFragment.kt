/*
 * Shows the "promo code invalid" message using the same dynamic-link promo layout as the
 * not-eligible screen, with only the strings and event names changed. Close and OK both go back,
 * and only OK sends a tap event. Destroying the fragment clears the dynamic-link and promo data
 * held in the shared view model.
 */
package com.melmetor.fenbevio.ui.maps.fragments.dynamiclinkaddpromocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentDynamicLinkAddPromoCodeBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DynamicLinkAddPromoCodeInvalidFragment : BaseFragment() {
    private lateinit var binding: FragmentDynamicLinkAddPromoCodeBinding
    private val viewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDynamicLinkAddPromoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Runs on fragment destruction, so leaving by either button or by system back clears the
        // stored dynamic-link promo data.
        viewModel.clearDynamicLinkAndSavePromoCodeData()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { activity?.onBackPressed() }
        // The shared layout is filled with the invalid-code title and message; the failure image
        // is the same one the not-eligible screen uses.
        binding.tvAddPromoCodeTitle.text = getString(R.string.dynamic_link_add_promo_code_invalid_title)
        binding.tvAddPromoCodeSubtitle.text = getString(R.string.dynamic_link_add_promo_code_invalid_message)
        binding.ivAddPromoCode.setImageResource(R.drawable.ic_friend_invite_failed)
        binding.btnAddPromoCodeOk.setOnClickListener {
            FenbevioTrack.trackEvent("tap_promo_code_invalid_ok")
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tracks the screen as shown once per activity creation.
        FenbevioTrack.trackEvent("show_promo_code_invalid_view")
    }

    companion object {
        fun newInstance() = DynamicLinkAddPromoCodeInvalidFragment()
    }

}

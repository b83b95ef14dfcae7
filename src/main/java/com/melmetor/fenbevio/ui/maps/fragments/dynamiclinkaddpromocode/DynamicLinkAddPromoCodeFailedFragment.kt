/*
 * Shows the "promo code not eligible" message by filling the shared dynamic-link promo layout with
 * this screen's title, subtitle and image. The close and OK buttons both go back, but only OK is
 * tracked. When the fragment is destroyed, the dynamic-link and promo data held in the shared
 * MapViewModel are cleared.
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

class DynamicLinkAddPromoCodeFailedFragment : BaseFragment() {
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
        // Cleared in onDestroy rather than when the view is destroyed, so the data stays in place
        // while only the view is torn down.
        viewModel.clearDynamicLinkAndSavePromoCodeData()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { activity?.onBackPressed() }
        // The layout is shared with the invalid-code screen, so the text and image are set here in
        // code.
        binding.tvAddPromoCodeTitle.text = getString(R.string.dynamic_link_add_promo_code_failed_title)
        binding.tvAddPromoCodeSubtitle.text = getString(R.string.dynamic_link_add_promo_code_failed_message)
        binding.ivAddPromoCode.setImageResource(R.drawable.ic_friend_invite_failed)
        binding.btnAddPromoCodeOk.setOnClickListener {
            FenbevioTrack.trackEvent("tap_promo_code_not_eligible_ok")
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tracks the screen as shown once per activity creation.
        FenbevioTrack.trackEvent("show_promo_code_not_eligible_view")
    }

    companion object {
        fun newInstance() = DynamicLinkAddPromoCodeFailedFragment()
    }

}

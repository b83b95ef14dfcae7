/*
 * Shows the user's promo codes from a view model shared with the host activity, switching between
 * the list and an empty view, and fills the invite-friends text with the user's country discount.
 * Click handlers are bound in onViewCreated, while the adapter and observers are wired in
 * onActivityCreated; both depend on the binding created in onCreateView. Tapping a code either
 * shows an information dialog or finishes the activity with that code's single zone coordinates as
 * its result. The close button finishes with RESULT_OK but no extras, and the other buttons
 * navigate within the nav graph.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPromotionsLayoutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromotionsFragment : BaseFragment() {

    private lateinit var binding: FragmentPromotionsLayoutBinding
    /**
     * Scoped to the activity, so the list and user data are shared with the screens this fragment
     * navigates to.
     */
    private val promoViewModel: PromotionsViewModel by sharedViewModel()
    /**
     * This is a fragment field rather than view state, so it survives view recreation while the
     * instance lives. Only the first list emission logs a list-shown event.
     */
    private var isFirstOpen: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentPromotionsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back button appears only when the view model reports that the screen was opened from
        // the menu.
        promoViewModel.getFromMenu().observe(viewLifecycleOwner) { fromMenu ->
            binding.btnBack.visibility = if (fromMenu) View.VISIBLE else View.GONE
        }

        val promoListAdapter = PromoCodeListAdapter(listListener)
        binding.rvPromoCodeItem.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvPromoCodeItem.adapter = promoListAdapter
        // Scrolling settles with the item nearest the centre snapped into place.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvPromoCodeItem)
        // A null list and an empty list both show the empty view. The adapter is still handed the
        // value, so items from a previous emission are replaced.
        promoViewModel.ldPromoCodeList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                if (isFirstOpen) {
                    FenbevioTrack.trackEvent("show_promo_list_empty")
                }
                binding.rvPromoCodeItem.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (isFirstOpen) {
                    FenbevioTrack.trackEvent("show_promo_list_with_promo")
                }
                binding.rvPromoCodeItem.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
            promoListAdapter.submitList(it)
            isFirstOpen = false
        }
        // A null user only requests a refresh. The invite text is set only once a non-null user is
        // observed.
        promoViewModel.ldUser.observe(viewLifecycleOwner) { user ->
            if (user == null) {
                promoViewModel.refreshUserData()
            } else {
                // The discount is formatted with its currency symbol and substituted into the
                // placeholder of the pm_promotions_friend string.
                val discount = StringUtils.formatPriceWithCurrencySymbol(
                    user.countryData.promoCodeDiscount,
                    user.countryData.countryCurrency
                )
                val amountPromo = String.format(getString(R.string.pm_promotions_friend), discount)
                binding.tvRecruitFriend.text = amountPromo
            }
        }
    }

    /**
     * Only onItemClicked acts; the edit, remove and show-more callbacks do nothing.
     */
    private val listListener = object : OnItemClickListener {
        override fun onEditClicked(position: Int) {

        }

        override fun onRemoveItemClick(position: Int) {

        }

        override fun onShowMoreClicked(position: Int) {

        }

        override fun onItemClicked(position: Int) {
            // The position indexes the view model's current list at tap time, so it relies on that
            // list matching what the adapter shows. With no list value, the tap does nothing.
            promoViewModel.ldPromoCodeList.value?.let { promos ->
                val promoCode = promos[position]
                // Provider id "0" only shows a dialog; a single-zone code returns that zone's location
                if (promoCode.providerId == "0") {
                    context!!.run {
                        BaseAlertDialogBuilder(context = this)
                            .setCancelable(true)
                            .setTitle(resources.getString(R.string.app_name))
                            .setMessage(resources.getString(R.string.valid_all_fenbevio_location))
                            .setNegativeButton(null, null)
                            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                                dialog.cancel()
                            }
                            .create().show()
                    }
                } else if (!promoCode.zones.isNullOrEmpty() && promoCode.zones.size == 1) {

                    // This branch is reached only for codes with exactly one zone. Codes with no
                    // zones or several zones match neither branch, and the tap is ignored.
                    FenbevioTrack.trackEvent(
                        eventName = "tap_use_promo",
                        params = bundleOf(
                            "promo_code" to promoCode.code
                        )
                    )

                    // The caller reads the zone coordinates from the promo_code_lat and
                    // promo_code_lng extras.
                    val returnIntent = Intent().apply {
                        putExtra("promo_code_lat", promoCode.zones[0].lat)
                        putExtra("promo_code_lng", promoCode.zones[0].lng)
                    }
                    this@PromotionsFragment.activity?.setResult(
                        Activity.RESULT_OK, returnIntent
                    )
                    this@PromotionsFragment.activity?.finish()
                }
            }
        }
    }

    private fun setActionListeners() {
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_parking_promo_list")
            activity?.run {
                // Uses the same result code as a promo selection, so a caller can only tell the
                // two apart by the missing coordinate extras.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        binding.tvRecruitFriend.setOnClickListener {
            FenbevioTrack.trackEvent(
                eventName = "tap_invite_friends",
                params = bundleOf("invite_via" to "promo_list")
            )
            // Navigation uses action ids, so this fragment must be the current destination in the
            // graph when the click happens.
            findNavController().navigate(R.id.action_promotionsFragment_to_inviteFriendFragment)
        }
        binding.tvAddPromoCode.setOnClickListener {
            FenbevioTrack.trackEvent("tap_add_promo_in_promo_list")
            FenbevioTrack.trackEvent("show_enter_promo_view")
            findNavController().navigate(R.id.action_promotionsFragment_to_promoCodeRegistrationFragment)
        }
        binding.btnBack.setOnClickListener {
            // Back handling is delegated to the activity rather than popping the nav controller
            // directly.
            activity?.onBackPressed()
        }
    }

    private fun trackEvent() {
        FenbevioTrack.setScreenName("menu_promotions", activity)
        FenbevioTrack.trackEvent("enter_promo_code")
    }
}

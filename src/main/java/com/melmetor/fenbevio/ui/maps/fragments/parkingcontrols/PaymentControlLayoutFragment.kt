/*
 * Shows the user's payment methods as a vertical list of rows and turns each tap on a row into an
 * action: making the row the default payment, opening card registration, adding a mobile
 * subscription, or showing a short message. The rows come from the shared map view model's card
 * list, with the subscription payment for the selected zone put first. The view model's
 * mobile-subscription and adding states drive the adapter and a progress bar, and each handled
 * state is cleared so it is not acted on again. Most row callbacks read adapter.currentList by
 * position and branch on the row's runtime type.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPaymentControlBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.PaymentRecyclerViewAdapter
import com.melmetor.fenbevio.utils.MapUtils
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentControlLayoutFragment : BaseFragment(), OnItemClickListener {

    companion object {
        fun newInstance() = PaymentControlLayoutFragment()
    }

    /**
     * sharedViewModel gives the activity-scoped MapViewModel, so the card list, user, zone and
     * subscription states here are the ones the map screen uses, and calls made here change that
     * shared state.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    /**
     * Built with this fragment as its listener, so row taps, edit, show-more and remove clicks
     * come back to the overrides below.
     */
    private val adapter = PaymentRecyclerViewAdapter(this)
    /**
     * Starts true and only clickItem sets it false; onDestroy reads it to decide whether to log
     * that the user skipped choosing a payment method.
     */
    private var isSkipped: Boolean = true


    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentPaymentControlBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPaymentControlBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FenbevioTrack.trackEvent("show_choose_payment_method_view")

        adapter.selectableItem = true

        binding.rvPaymentMethod.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvPaymentMethod.adapter = adapter


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list is changed in place before a copy of it goes to the adapter.
        mapViewModel.ldPaymentCardList.observe(viewLifecycleOwner, { list ->

            // Prepend the subscription payment matching the selected zone, if there is one
            val destinationPermits = mapViewModel.ldUser.value?.personalData?.parkingPermits
            val selectedZone = mapViewModel.ldSelectedZone.value
            val subscription = MapUtils.getSubscriptionPayment(destinationPermits, selectedZone)
            // A row prepended by an earlier call stays only while it still matches, so the same
            // list delivered again does not get it twice.
            list.removeAll { it is PaymentSubscription && it != subscription }
            // When no permit matches the zone, subscription is null, so the removeAll above has
            // dropped every PaymentSubscription row and nothing is added. Otherwise the matching
            // row goes to index 0 unless it is already first.
            if (subscription != null && list.firstOrNull() != subscription) {
                list.add(0, subscription)
            }

            // A copy is submitted, so the adapter diffs it against the rows it shows.
            adapter.submitList(list.toMutableList())
            // Resets the mobile-subscription state each time a card list arrives.
            mapViewModel.clearMobileSubsState()
        })
            // Only DISABLED and ENABLED change the view. Any other value is ignored.
            mapViewModel.mobileSubsState.observe(viewLifecycleOwner, { subs ->
            when (subs) {
                MobileSubs.DISABLED -> {
                    setMobileSubscriptionView()
                }
                MobileSubs.ENABLED -> {
                    setMobileSubscriptionView(true)
                }
                else -> {
                }
            }

        })
        // Every handled state is cleared at once, so a value that LiveData delivers again to a new
        // observer is not handled twice. Only COMPLETE leaves the screen.
        mapViewModel.mobileSubsAdding.observe(viewLifecycleOwner, { adding ->
            when (adding) {
                MobileSubsAdding.LOADING -> {
                    showProgressBar()
                    mapViewModel.clearMobileSubsAddingState()
                }
                MobileSubsAdding.FAILED -> {
                    hideProgressBar()
                    mapViewModel.clearMobileSubsAddingState()
                }
                MobileSubsAdding.COMPLETE -> {
                    hideProgressBar()
                    mapViewModel.clearMobileSubsAddingState()
                    activity?.onBackPressed()
                }
                else -> {
                }
            }
        })

    }


    /**
     * DISABLED calls this with the default false and ENABLED calls it with true. The state is
     * cleared afterwards so the adapter is updated only once per change.
     */
    private fun setMobileSubscriptionView(isAdded: Boolean = false) {
        adapter.displayMobileSubscription(isAdded)
        mapViewModel.clearMobileSubsState()
    }


    /**
     * Any row that is not PaymentCardPersonal is logged as "business", including company, mobile
     * and subscription rows. The row must be a PaymentCard, because the cast below throws
     * otherwise.
     */
    override fun onRemoveItemClick(position: Int) {
        val bundle = bundleOf(
            "payment_card_type" to if (adapter.currentList[position] is PaymentCardPersonal) "personal" else "business"
        )
        FenbevioTrack.trackEvent("tap_remove_payment_card", bundle)

        mapViewModel.removePaymentCard(adapter.currentList[position] as PaymentCard)
    }

    /**
     * Logs a skip only when no row was tapped while this fragment existed.
     */
    override fun onDestroy() {

        if (isSkipped)
            FenbevioTrack.trackEvent("tap_skip_choosing_payment_method")

        super.onDestroy()
    }

    /**
     * Redraws every row before the tap is handled.
     */
    override fun onItemClicked(position: Int) {
        adapter.notifyDataSetChanged()
        clickItem(position)
    }

    /**
     * Uses the same personal/business split as onRemoveItemClick when it logs the event.
     */
    override fun onShowMoreClicked(position: Int) {
        adapter.hideAllBut(position)

        val bundle = bundleOf(
            "payment_card_type" to if (adapter.currentList[position] is PaymentCardPersonal) "personal" else "business"
        )
        FenbevioTrack.trackEvent("tap_existing_payment_card", bundle)
    }

    /**
     * Personal and business rows open payment registration with their payment_type. Company and
     * subscription rows only show a toast, and mobile rows do nothing.
     */
    override fun onEditClicked(position: Int) {
        if (adapter.currentList[position] is PaymentCardPersonal) {

            FenbevioTrack.trackEvent(
                "tap_edit_payment_card",
                bundleOf("payment_card_type" to "personal")
            )
            findNavController().navigate(
                R.id.action_mapFragment_to_registrationActivity2,
                bundleOf(
                    "registration_id" to R.id.paymentRegistrationFragment,
                    "payment_type" to "personal",
                    "shown_via" to "park_here"
                )
            )

        } else if (adapter.currentList[position] is PaymentCardBusiness) {
            FenbevioTrack.trackEvent(
                "tap_edit_payment_card",
                bundleOf("payment_card_type" to "business")
            )
            findNavController().navigate(
                R.id.action_mapFragment_to_registrationActivity2,
                bundleOf(
                    "registration_id" to R.id.paymentRegistrationFragment,
                    "payment_type" to "business",
                    "shown_via" to "park_here"
                )
            )

        } else if (adapter.currentList[position] is PaymentCardCompany) {
            Toast.makeText(context, R.string.company_account, Toast.LENGTH_SHORT).show()
        }else if(adapter.currentList[position] is PaymentSubscription) {
            Toast.makeText(context, R.string.subscription_card_title, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cleared before branching, so even a tap that leads to no action, such as a subscription row
     * with a blank permitId, stops onDestroy from logging a skip.
     */
    private fun clickItem(position: Int) {
        isSkipped = false
        // A personal or business row without a card opens registration and logs the add. One with
        // a card becomes the default. Either way the fragment back stack is then popped.
        if (adapter.currentList[position] is PaymentCardPersonal) {
            if (!(adapter.currentList[position] as PaymentCardPersonal).hasCard) {
                findNavController().navigate(
                    R.id.action_mapFragment_to_registrationActivity2,
                    bundleOf(
                        "registration_id" to R.id.paymentRegistrationFragment,
                        "payment_type" to "personal",
                        "shown_via" to "park_here"
                    )
                )
                FenbevioTrack.trackEvent(
                    "tap_add_payment_card",
                    bundleOf("payment_card_type" to "personal")
                )
            } else {
                mapViewModel.setDefaultPaymentCard(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
            }
            // Runs after both the navigate and the set-default branch, so this screen closes
            // whichever path was taken.
            activity?.supportFragmentManager?.popBackStack()
        } else if (adapter.currentList[position] is PaymentCardBusiness) {

            if (!(adapter.currentList[position] as PaymentCardBusiness).hasCard) {
                findNavController().navigate(
                    R.id.action_mapFragment_to_registrationActivity2,
                    bundleOf(
                        "registration_id" to R.id.paymentRegistrationFragment,
                        "payment_type" to "business",
                        "shown_via" to "park_here"
                    )
                )
                FenbevioTrack.trackEvent(
                    "tap_add_payment_card",
                    bundleOf("payment_card_type" to "business")
                )
            } else {
                mapViewModel.setDefaultPaymentCard(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
            }
            // Same closing step as the personal branch.
            activity?.supportFragmentManager?.popBackStack()
        } else if (adapter.currentList[position] is PaymentCardCompany) {
            // A company row without a card only logs the event and the screen stays open. With a
            // card, the row becomes the default and the screen goes back.
            if (!(adapter.currentList[position] as PaymentCardCompany).hasCard) {
                FenbevioTrack.trackEvent(
                    "tap_add_payment_card",
                    bundleOf("payment_card_type" to "company")
                )
            } else {
                mapViewModel.setDefaultPaymentCard(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
                activity?.onBackPressed()
            }
        } else if (adapter.currentList[position] is PaymentCardMobile) {
            // An invalid mobile card starts adding a mobile subscription instead of closing. The
            // screen closes later, when the mobileSubsAdding observer sees COMPLETE. A valid one
            // becomes the default at once.
            if (!(adapter.currentList[position] as PaymentCardMobile).validCard) {
                mapViewModel.addMobileSubscriptionPayment(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
            } else {
                mapViewModel.setDefaultPaymentCard(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
                activity?.onBackPressed()
            }
        } else if (adapter.currentList[position] is PaymentSubscription) {
            // Only a subscription with a non-blank permitId becomes the default. An empty or
            // whitespace-only permitId leaves the tap without effect.
            if (!(adapter.currentList[position] as PaymentSubscription).permitId.isBlank()) {
                mapViewModel.setDefaultPaymentCard(
                    adapter.currentList[position] as PaymentCard,
                    position
                )
                activity?.onBackPressed()
            }

        }
    }


}

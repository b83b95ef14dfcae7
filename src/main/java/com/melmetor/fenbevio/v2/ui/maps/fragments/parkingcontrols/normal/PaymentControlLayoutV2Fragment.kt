/*
 * Shows a bottom sheet where the user picks, removes, edits or adds a payment method, with the
 * list coming from a MapViewModel shared with the map screen. PaymentMethodsAdapter shows the list
 * and calls back into this fragment through OnItemClickListener, using positions in its current
 * list. The fragment also observes two more view model values, mobile subscription state and the
 * progress of adding a mobile subscription. Each handled value is cleared in the view model right
 * after it is acted on. Picking a method makes it the default in the view model and usually
 * dismisses the sheet; whether any item was clicked decides which tracking event is sent on
 * destroy.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentPaymentControlV2Binding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MobileSubsAdding
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodsAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentControlLayoutV2Fragment:
    BaseBottomSheetDialogFragment(),
    OnItemClickListener{

    companion object {

        fun newInstance(): PaymentControlLayoutV2Fragment {
            return PaymentControlLayoutV2Fragment()
        }
    }

    // variables
    private val mapViewModel: MapViewModel by sharedViewModel()
    /**
     * Created once per fragment instance with this fragment as its click listener, so it lives on
     * when the view is recreated.
     */
    private val adapter: PaymentMethodsAdapter = PaymentMethodsAdapter(this)

    override fun getDialogTag(): String {
        return "payment_control_layout"
    }

    private lateinit var binding: FragmentPaymentControlV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToParent false; the returned root becomes the sheet's
        // content.
        binding = FragmentPaymentControlV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_choose_payment_method_view")
        adapter.selectableItem = true
        // A vertical list that is not reversed.
        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPaymentMethod.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner and registered after onViewCreated, so the
        // adapter is already attached to the RecyclerView when the first list arrives. After each
        // submitted list, the mobile subscription state is reset.
        mapViewModel.paymentMethodsList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            mapViewModel.clearMobileSubsState()
        }
        mapViewModel.mobileSubsState.observe(viewLifecycleOwner) {
            // Only DISABLED and ENABLED change the adapter; any other value, including a cleared
            // one, is ignored.
            when (it) {
                MobileSubs.DISABLED -> {
                    setMobileSubscriptionView()
                }
                MobileSubs.ENABLED -> {
                    setMobileSubscriptionView(isAdded = true)
                }
                else -> return@observe
            }
        }

        mapViewModel.mobileSubsAdding.observe(viewLifecycleOwner) {
            // Every handled state is cleared right after it is handled, so the same value is not
            // acted on again. The progress bar shown on LOADING stays until FAILED or COMPLETE
            // arrives, and COMPLETE also closes the screen through a back press.
            when (it) {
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
                else -> return@observe
            }
        }
    }

    /**
     * DISABLED uses the default false and ENABLED passes true. The state is cleared after the
     * adapter is updated.
     */
    private fun setMobileSubscriptionView(isAdded: Boolean = false){
        adapter.displayMobileSubscription(isAdded)
        mapViewModel.clearMobileSubsState()
    }

    override fun onRemoveItemClick(position: Int) {
        FenbevioTrack.trackEvent(
            "tap_remove_payment_card",
            bundleOf(
                "payment_card_type" to "personal"
            )
        )
        // The position indexes the adapter's current list, and the item there is taken as a card
        // whose payment is passed on for removal.
        mapViewModel.removePaymentCard((adapter.currentList[position] as PaymentMethodUiModel.CardItem).payment)
    }

    /**
     * Starts true and is set to false only in clickItem, so a click on any item type cancels the
     * skip event, even when the sheet stays open.
     */
    private var isSkipped = true

    /**
     * The skip event is tracked before the base class runs. After it, the view model is told the
     * new-card tag was seen on every destroy, whether or not a method was chosen.
     */
    override fun onDestroy() {
        if (isSkipped) {
            FenbevioTrack.trackEvent("tap_skip_choosing_payment_method")
        }
        super.onDestroy()
        mapViewModel.notifyB2bNewCardTagSeen()
    }

    override fun onItemClicked(position: Int) {
        // The whole list is redrawn before the click is handled.
        adapter.notifyDataSetChanged()
        clickItem(position)
    }

    override fun onShowMoreClicked(position: Int) {
        adapter.hideAllBut(position)
        FenbevioTrack.trackEvent(
            "tap_existing_payment_card",
            bundleOf(
                "payment_card_type" to "personal"
            )
        )
    }

    override fun onEditClicked(position: Int) {
        // Card items open payment registration and invoice items show a short toast; any other
        // item type does nothing.
        if (adapter.currentList[position] is PaymentMethodUiModel.CardItem) {
            FenbevioTrack.trackEvent(
                "tap_edit_payment_card",
                bundleOf(
                    "payment_card_type" to "personal"
                )
            )
            findNavController().navigate(
                R.id.action_mapFragment_to_registrationActivity2, bundleOf(
                    Pair("registration_id", R.id.paymentRegistrationFragment),
                    Pair("payment_type", "personal"),
                    Pair("shown_via", "park_here")
                )
            )
        }
        else if (adapter.currentList[position] is PaymentMethodUiModel.InvoiceItem) {
            Toast.makeText(context, R.string.company_account, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun clickItem(position: Int) {
        isSkipped = false
        // Card, invoice and valid mobile items become the default together with their position,
        // and the sheet is dismissed. Invoice and mobile payments are cast to PaymentCard first.
        if (adapter.currentList[position] is PaymentMethodUiModel.CardItem) {
            mapViewModel.setDefaultPaymentMethod(
                (adapter.currentList[position] as PaymentMethodUiModel.CardItem).payment, position
            )
            dismiss()
        } else if (adapter.currentList[position] is PaymentMethodUiModel.InvoiceItem) {
            mapViewModel.setDefaultPaymentMethod(
                (adapter.currentList[position] as PaymentMethodUiModel.InvoiceItem).payment as PaymentCard, position
            )
            dismiss()
        } else if (adapter.currentList[position] is PaymentMethodUiModel.MobileItem) {
            val item = adapter.currentList[position] as PaymentMethodUiModel.MobileItem
            // A mobile item without a valid card starts adding a subscription instead, and the
            // sheet stays open. The mobileSubsAdding observer then shows progress and closes the
            // screen on COMPLETE.
            if (item.payment.validCard)  {
                mapViewModel.setDefaultPaymentMethod(
                    (adapter.currentList[position] as PaymentMethodUiModel.MobileItem).payment as PaymentCard, position
                )
                dismiss()
            }
            else {
                mapViewModel.addMobileSubscriptionPayment(
                    (adapter.currentList[position] as PaymentMethodUiModel.MobileItem).payment as PaymentCard, position
                )
            }
        } else if (adapter.currentList[position] is PaymentMethodUiModel.AddCardItem) {
            // Adding a card navigates to registration first, then tracks the tap, then dismisses
            // the sheet.
            findNavController().navigate(
                R.id.action_mapFragment_to_registrationActivity2, bundleOf(
                    Pair("registration_id", R.id.paymentRegistrationFragment),
                    Pair("payment_type", "personal"),
                    Pair("shown_via", "park_here")
                )
            )
            FenbevioTrack.trackEvent(
                "tap_add_payment_card",
                bundleOf(
                    "payment_card_type" to "personal"
                )
            )
            dismiss()
        } else if (adapter.currentList[position] is PaymentMethodUiModel.AddInvoiceItem) {
            // Adding an invoice only tracks the tap: there is no navigation and no dismiss.
            FenbevioTrack.trackEvent(
                "tap_add_payment_card",
                bundleOf(
                    "payment_card_type" to "company"
                )
            )
        }
    }
}

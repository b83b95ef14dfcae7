/*
 * Lets the user pick a payment card for a pending permit and confirm buying it. State lives in a
 * PermitViewModel shared with the host's other fragments. Observers fill the card list from user
 * data and the price text from the pending permit list, and they react to the purchase response
 * and to error messages. A card click records the selection in the view model and may open a card
 * dialog. The confirm button starts the purchase, and a successful response navigates away and
 * finishes the activity.
 */
package com.melmetor.fenbevio.ui.pendingpermit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPendingPermitChoosePaymentBinding
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.PaymentRecyclerViewAdapter
import com.melmetor.fenbevio.ui.payments.PaymentCardDialogFragment
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated("not used anymore")
class PendingPermitChoosePaymentFragment : BaseFragment(), OnItemClickListener {
    private lateinit var binding: FragmentPendingPermitChoosePaymentBinding
    private val viewModel: PermitViewModel by sharedViewModel()
    /**
     * Built at construction with this fragment as the click listener, so clicks reach
     * onItemClicked and onRemoveItemClick below.
     */
    private val adapter = PaymentRecyclerViewAdapter(this).apply {
        selectableItem = true
        deletable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPendingPermitChoosePaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_payment_card_screen")

        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        binding.rvPaymentMethod.adapter = adapter

        // The submitted list always has three slots in this order: personal, business, company.
        // The company slot is null when companyData or its card is missing. Before submission,
        // apply changes the company card itself, setting its companyName and, for the "invoice"
        // payment method, a cardType of "INVOICE".
        viewModel.ldUserData.observe(viewLifecycleOwner) { user ->
            adapter.submitList(
                listOf(
                    user.personalData.paymentCards.personal,
                    user.personalData.paymentCards.business,
                    user.companyData?.paymentCards?.company?.apply {
                        companyName = user.companyData.name
                        if (user.companyData.paymentMethod == "invoice")
                            cardType = "INVOICE"
                    }
                )
            )
            adapter.notifyDataSetChanged()
        }

        binding.btnChoosePaymentCard.setOnClickListener {
            viewModel.confirmBuyPermit()
        }

        // Only a true result navigates and finishes the activity; a false result does nothing
        // here.
        viewModel.ldAcceptPermitResponse.observe(viewLifecycleOwner) { acceptPermitResponse ->
            if (acceptPermitResponse.result) {
                findNavController().navigate(R.id.action_pendingPermitChoosePaymentFragment_to_mapActivity3)
                this.activity?.finish()
            }
        }

        viewModel.ldErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(checkNotNull(context), errorMessage, Toast.LENGTH_SHORT).show()
        }

        // Only the first permit is described; a null list sets the text to null.
        viewModel.ldPendingPermitList.observe(viewLifecycleOwner) { permits ->
            binding.tvChoosePermitPaymentDetails.text = permits?.let { getDescription(it[0]) }
        }

        binding.btnBack.setOnClickListener {
            this.activity?.onBackPressed()
        }
    }

    private fun getDescription(permit: Permit): String {
        // A zero charging price, or one equal to the permit price, picks the short notice. For
        // example, permitPrice 30.0 with chargingPrice 0.0 shows 30.0 from priceStarting.
        // Otherwise, with chargingPrice 12.5, the long notice shows 12.5 for priceStarting to
        // validTo, then 30.0 with validTo again.
        return if(permit.permitPrice == permit.chargingPrice || permit.chargingPrice == 0.0) {
            String.format(getString(R.string.add_payment_for_subscription_notice_short),
                StringUtils.formatPriceWithCurrencySymbol(permit.permitPrice.toString(), permit.currency),
                DateUtils.getShortMonthYearAndDayFromFullPattern(permit.priceStarting))
        } else {
            String.format(
                getString(R.string.add_payment_for_subscription_notice),
                StringUtils.formatPriceWithCurrencySymbol(
                    permit.chargingPrice.toString(),
                    permit.currency
                ),
                DateUtils.getShortMonthYearAndDayFromFullPattern(permit.priceStarting),
                DateUtils.getShortMonthYearAndDayFromFullPattern(permit.validTo),
                StringUtils.formatPriceWithCurrencySymbol(
                    permit.permitPrice.toString(),
                    permit.currency
                ), DateUtils.getShortMonthYearAndDayFromFullPattern(permit.validTo))
        }
    }

    override fun onItemClicked(position: Int) {
        // Position indexes currentList in the personal, business, company order built above, and
        // the cast expects a PaymentCard in that slot.
        val paymentItem = adapter.currentList[position] as PaymentCard
        viewModel.setPaymentSelected(paymentItem)
        // Only a card without a cardType opens a dialog, so the invoice company card, which has
        // "INVOICE", is only recorded as selected. The dialog kind, "personal" or "business",
        // follows the card subclass, and a missing activity returns without showing it.
        when (paymentItem.cardType) {
            null -> {
                if (paymentItem is PaymentCardPersonal) {
                    PaymentCardDialogFragment.newInstance("personal")
                        .show(this.activity?.supportFragmentManager ?: return, null)
                } else if (paymentItem is PaymentCardBusiness) {
                    PaymentCardDialogFragment.newInstance("business")
                        .show(this.activity?.supportFragmentManager ?: return, null)
                }
            }
        }
    }

    override fun onShowMoreClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onEditClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onRemoveItemClick(position: Int) {
        // Removal is left to the view model; the adapter itself does not drop the item.
        viewModel.removePaymentCard(adapter.currentList[position] as PaymentCard)
    }
}

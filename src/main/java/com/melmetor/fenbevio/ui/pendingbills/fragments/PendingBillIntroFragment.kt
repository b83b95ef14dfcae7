/*
 * Shows the intro screen for bills whose payment failed, built on a view model that Koin shares
 * across the hosting activity, so the payment screen it navigates to sees the same bill state.
 * Once the activity exists, it sets the tracking screen name, wires the pay-now and close buttons,
 * and observes the loading and pending-bill live data. Each bill-list emission rebuilds the
 * description through getDescriptionV1. That method totals amounts, picks a business or personal
 * message from the first bill, and logs a display event at most once per fragment instance.
 */
package com.melmetor.fenbevio.ui.pendingbills.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentPendingBillIntroBinding
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBill
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.pendingbills.PayBillViewModel
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.common.data.api.model.ApiBill
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PendingBillIntroFragment : BaseFragment(), IOnBackPressed {
    private lateinit var binding: FragmentPendingBillIntroBinding
    /**
     * Activity-scoped, so ldUserPendingBills and ldLoading are the same instances the payment
     * fragment observes.
     */
    private val viewModel: PayBillViewModel by sharedViewModel()

    /**
     * Kept on the fragment rather than the view, so later list emissions or a recreated view do
     * not log the display event again while this instance lives.
     */
    private var hasBeenTracked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentPendingBillIntroBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("payment_failed_view", activity)
        // The price placeholder in pay_now is filled with an empty string, so the button shows no
        // amount.
        binding.btnPayNow.text =
            String.format(String.format(getString(R.string.pay_now), ""))
        binding.btnPayNow.setOnClickListener {
            // Navigation runs before the tap event is logged.
            findNavController().navigate(R.id.action_pendingBillIntroFragment_to_pendingBillPaymentFragment)
            FenbevioTrack.trackEvent("payment_failed_tap_pay_now")
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("payment_failed_tap_close")
            // Close logs first, then hands the back action to the activity.
            activity?.onBackPressed()
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbPendingBill.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.ldUserPendingBills.observe(viewLifecycleOwner) {
            // A null list clears the text because let is skipped and null is assigned.
            binding.tvPendingDescription.text = it?.let(::getDescriptionV1)
        }
    }

    /**
     * Reads only the first element, so an empty list throws IndexOutOfBoundsException.
     */
    private fun getPayButtonText(pendingBillList: ArrayList<PendingBill?>): String {
        return String.format(
            getString(R.string.pay_now),
            StringUtils.formatPriceWithCurrencySymbol(pendingBillList[0]?.totalAmount, pendingBillList[0]?.currency)
        )
    }

    private fun getDescriptionV1(pendingBillList: List<ApiBill?>): String {
        if (pendingBillList.isEmpty()) {
            return ""
        }

        // Null currencies become "" and a null amount throws at !!. The resulting pairs are sorted
        // by currency code and joined with "; ".
        val desc = PaymentUtils.sumTotalPriceWithCurrency(
            pendingBillList
                .filterNotNull()
                .map { it.currency.orEmpty() to it.amount!! }
        )
            .sortedBy { it.first }
            .joinToString("; ") { StringUtils.formatPriceWithCurrencyTwoDigits(it.second, it.first) }

        // Reduce needs at least one non-null bill. A list holding only nulls throws here.
        val (billIds, billAmounts, billCurrencySymbol) = mergeBillPriceCurrencyV1(pendingBillList)

        if (!hasBeenTracked) {
            FenbevioTrack.trackEvent("show_payment_failed_screen",
                bundleOf(
                    "bill_id" to billIds,
                    "amount" to billAmounts,
                    "currency" to billCurrencySymbol
                )
            )
            hasBeenTracked = true
        }

        // The card and method fields come from the first bill only. A null first entry yields null
        // card values and the personal message.
        val item = pendingBillList[0]
        // For "411111******1234" this gives "1234". A value with no "*" is returned whole.
        val creditCardLast4 = item?.paymentCardMaskedPan?.substringAfterLast("*")
        val creditCardType: String? = item?.paymentCardType

        // Any method other than "business", including null, selects the personal message.
        val id = when (item?.paymentMethod == "business") {
            true -> R.string.business_payment_failed_message
            false -> R.string.personal_payment_failed_message
        }

        // The message receives, in order, the card type, the last card digits and the currency
        // totals.
        return String.format(getString(id), creditCardType, creditCardLast4, desc)
    }

    /**
     * Same flow as getDescriptionV1, but over PendingBill, whose card data sits under paymentCard
     * and whose method is paymentType.
     */
    @Deprecated("")
    private fun getDescription(pendingBillList: List<PendingBill?>): String {
        if (pendingBillList.isEmpty()) {
            return ""
        }

        val desc = PaymentUtils.sumTotalPriceWithCurrency(
            pendingBillList
                .filterNotNull()
                .map { it.currency.orEmpty() to it.totalAmount!! }
        )
            .sortedBy { it.first }
            .joinToString("; ") { StringUtils.formatPriceWithCurrencyTwoDigits(it.second, it.first) }

        val (billIds, billAmounts, billCurrencySymbol) = mergeBillPriceCurrency(pendingBillList)

        if (!hasBeenTracked) {
            FenbevioTrack.trackEvent("show_payment_failed_screen",
                bundleOf(
                    "bill_id" to billIds,
                    "amount" to billAmounts,
                    "currency" to billCurrencySymbol
                )
            )
            hasBeenTracked = true
        }

        val item = pendingBillList[0]
        val creditCardLast4 = item?.paymentCard?.cardMaskedPan?.substringAfterLast("*")
        val creditCardType: String? = item?.paymentCard?.cardType

        val id = when (item?.paymentType == "business") {
            true -> R.string.business_payment_failed_message
            false -> R.string.personal_payment_failed_message
        }

        return String.format(getString(id), creditCardType, creditCardLast4, desc)
    }

    /**
     * Joins the id, total and currency of each non-null bill into three comma-separated strings.
     * Null fields appear as "null".
     */
    @Deprecated("")
    private fun mergeBillPriceCurrency(pendingBillList: List<PendingBill?>) =
        pendingBillList.asSequence()
            .filterNotNull()
            .map { Triple(it.billId.toString(), it.totalAmount.toString(), it.currency.toString()) }
            .reduce { acc, triple ->
                Triple(
                    acc.first + ", " + triple.first,
                    acc.second + ", " + triple.second,
                    acc.third + ", " + triple.third
                )
            }

    /**
     * For bills (1, 10.0, EUR) and (2, 5.0, USD) this yields ("1, 2", "10.0, 5.0", "EUR, USD").
     * The strings feed the tracking bundle.
     */
    private fun mergeBillPriceCurrencyV1(pendingBillList: List<ApiBill?>) =
        pendingBillList.asSequence()
            .filterNotNull()
            .map { Triple(it.id.toString(), it.amount.toString(), it.currency.toString()) }
            .reduce { acc, triple ->
                Triple(
                    acc.first + ", " + triple.first,
                    acc.second + ", " + triple.second,
                    acc.third + ", " + triple.third
                )
            }
    /**
     * Empty lists get the generic title. Otherwise only a first bill of type "business" uses the
     * business text, and every other type, including null, uses the personal one.
     */
    private fun getTitle(pendingBillList: List<PendingBill?>): String {
        if (pendingBillList.isEmpty()) {
            return getString(R.string.invoice_payment_failed)
        }
        return if (pendingBillList[0]?.paymentType == "personal") {
            String.format(
                getString(R.string.we_could_not_charge_personal),
                StringUtils.formatPriceWithCurrencySymbol(pendingBillList[0]?.totalAmount, pendingBillList[0]?.currency)
            )
        } else if (pendingBillList[0]?.paymentType == "business") {
            String.format(
                getString(R.string.we_could_not_charge_business),
                StringUtils.formatPriceWithCurrencySymbol(pendingBillList[0]?.totalAmount, pendingBillList[0]?.currency)
            )
        } else {
            String.format(
                getString(R.string.we_could_not_charge_personal),
                StringUtils.formatPriceWithCurrencySymbol(pendingBillList[0]?.totalAmount, pendingBillList[0]?.currency)
            )
        }
    }

    /**
     * Always returns false, whatever the bill state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}

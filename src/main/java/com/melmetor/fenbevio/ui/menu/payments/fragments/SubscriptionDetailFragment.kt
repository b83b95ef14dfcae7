/*
 * Shows one subscription's details from a view model shared with the activity, then lets the user
 * cancel it or open its terms and payment screens. Binding is inflated in onCreateView, so it
 * already exists when onActivityCreated wires observers and click listeners. Each emitted detail
 * fills the header, the cancel button, the payment card line and the rows built in
 * updatePermitInfo. Confirming the cancel dialog calls cancelSubscription, and a successful result
 * arriving on ldCancelSubscriptionResponse pops back. Each info row pairs a value TextView with a
 * Group whose visibility follows whether that value is blank.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentSubscriptionDetailBinding
import com.melmetor.fenbevio.responsemodels.subscription.SubscriptionDetail
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.PaymentUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class SubscriptionDetailFragment : BaseFragment() {
    /**
     * sharedViewModel resolves the instance scoped to the host activity, so detail loaded before
     * this screen opens is visible here.
     */
    private val viewModel by sharedViewModel<PaymentMenuViewModel>()
    /**
     * Assigned in onCreateView; touching it earlier throws, as does using it from callbacks that
     * outlive the view.
     */
    private lateinit var binding: FragmentSubscriptionDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is dropped with the view; a null emission
        // changes nothing and leaves earlier values on screen.
        viewModel.ldSubscriptionDetail.observe(viewLifecycleOwner) { detail ->
            detail?.let {
                binding.tvPermitTitle.text = detail.providerName
                // Only logos with sizeType "one_one" are loaded, and each match targets the same
                // ImageView, so a later match replaces an earlier request.
                detail.providerLogo.forEach {
                    if (it.sizeType == "one_one") {
                        Glide.with(context!!).load(it.logoUrl).apply(RequestOptions.circleCropTransform()).into(binding.ivPermitProviderImage)
                    }
                }
                // The cancel button is offered only while validTo is blank or missing; a
                // subscription with an end date hides it.
                binding.btnCancelSubscription.visibility =
                    if (detail.userPermitSubscriptionValidTo.isNullOrBlank()) View.VISIBLE else View.GONE
                // The end date is computed at click time, not at bind time: with
                // userCancelPeriodDays 30, a tap today shows the short month and day of today plus
                // 30 days.
                binding.btnCancelSubscription.setOnClickListener {
                    // The subscription ends after the cancel period counted from today
                    val willBeCancelledOn =
                        String.format(
                            getString(R.string.subscription_will_be_cancelled_date),
                            DateUtils.getShortMonthAndDayFromMillisecond(
                                Instant.now().plus(detail.userCancelPeriodDays.toLong(), ChronoUnit.DAYS).toEpochMilli()
                            ),
                        )
                    showCancelDialog(willBeCancelledOn)
                }

                val drawable = PaymentUtils.getPaymentDrawable(resources, detail.paymentCard?.cardType)
                // Without a card the row is hidden and its text set to null; the drawable is still
                // applied.
                binding.tvSubscriptionPayment.visibility = if (detail.paymentCard != null) View.VISIBLE else View.GONE
                binding.tvSubscriptionPayment.text = detail.paymentCard?.cardMaskedPan
                binding.tvSubscriptionPayment.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                // INVISIBLE rather than GONE keeps the terms link's space in the layout.
                binding.tvSubscriptionTerms.visibility = if (!detail.hasTerms) View.INVISIBLE else View.VISIBLE

                updatePermitInfo(it)
            }
        }
        // Only a true result navigates back; a false result leaves the screen open.
        viewModel.ldCancelSubscriptionResponse.observe(viewLifecycleOwner) {
            if (it.result) activity?.onBackPressed()
        }
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.tvSubscriptionTerms.setOnClickListener { findNavController().navigate(R.id.action_subscriptionDetailFragment_to_subscriptionTermsOfServiceFragment) }

        binding.tvSubscriptionPaymentTitle.setOnClickListener {
            findNavController().navigate(R.id.action_subscriptionDetailFragment_to_subscriptionChangePaymentDialogFragment)
        }
    }

    private fun showCancelDialog(message: String) {
        val alert = BaseAlertDialogBuilder(requireContext())
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                viewModel.cancelSubscription()
                dialog.dismiss()
            }
            .setMessage(message)
            .setTitle(R.string.cancel_subscription_question)
            .create()
        alert.show()
    }

    private fun updatePermitInfo(permit: SubscriptionDetail) {
        // Every row label is its string resource plus a trailing colon.
        binding.tvZoneNameLabel.text = "${getString(R.string.subscription_info_label_garage_name)}:"
        showPermitInfo(permit.zoneName, binding.tvZoneNameValue, binding.groupZoneName)
        binding.tvPermitNameLabel.text = "${getString(R.string.subscription_info_label_name)}:"
        showPermitInfo(permit.permitName, binding.tvPermitNameValue, binding.groupPermitName)
        binding.tvSlotsLabel.text = "${getString(R.string.subscription_info_label_in_out_rpivileges)}:"
        // Null or empty timeSlots reads as unlimited, any slots as limited.
        showPermitInfo(
            if (permit.timeSlots.isNullOrEmpty()) getString(R.string.in_out_privileges_type_unlimited) else getString(R.string.in_out_privileges_type_limited),
            binding.tvSlotsValue,
            binding.groupSlots,
        )
        binding.tvValidFromLabel.text = "${getString(R.string.subscription_info_label_valid_from)}:"
        // Passing null hides the valid-from row unless both validFrom and validTo are present.
        showPermitInfo(
            if (permit.validFrom.isNullOrBlank() || permit.validTo.isNullOrBlank()) null
            else DateUtils.getShortMonthYearAndDayFromFullPattern(permit.validFrom),
            binding.tvValidFromValue,
            binding.groupValidFrom,
        )
        // The free row is set only when both dates are non-blank and isNotSameDayOfYear holds for
        // them; priceStarting goes into the label as is.
        if (!permit.validFrom.isNullOrBlank() && !permit.priceStarting.isNullOrBlank() &&
            DateUtils.isNotSameDayOfYear(permit.validFrom, permit.priceStarting)
        ) {
            binding.tvFreeLabel.text = "${
                String.format(
                    getString(R.string.subscription_info_label_price_unntil),
                    permit.priceStarting,
                )
            }:"
            showPermitInfo(getString(R.string.subscription_free_price), binding.tvFreeValue, binding.groupFree)
        }
        // Because && binds tighter than ||, this holds when both dates are non-blank and
        // isSameDateButNotTheFirstOfMonth is true, or when isSameMonthButNotTheFirstOfMonth is
        // true on its own.
        if ((!permit.validFrom.isNullOrBlank() && !permit.priceStarting.isNullOrBlank() &&
                    (DateUtils.isSameDateButNotTheFirstOfMonth(permit.validFrom, permit.priceStarting)) ||
                    DateUtils.isSameMonthButNotTheFirstOfMonth(permit.validFrom, permit.priceStarting))
        ) {
            // The partial row covers priceStarting through validTo and shows chargingPrice, so it
            // needs an end date.
            if (!permit.validTo.isNullOrBlank()) {
                binding.tvPartPriceLabel.text = "${
                    String.format(
                        getString(R.string.subscription_info_label_partial_price),
                        DateUtils.getShortMonthYearAndDayFromFullPattern(permit.priceStarting),
                        DateUtils.getShortMonthYearAndDayFromFullPattern(permit.validTo),
                    )
                }:"
                // Currency and amount are joined with no separator, e.g. "$" and "12.50" give
                // "$12.50".
                showPermitInfo("${permit.currency}${permit.chargingPrice}", binding.tvPartPriceValue, binding.groupPartPrice)
            }
            // Full price starts the day after validTo here when it is set, and otherwise (as in
            // the else branch) on priceStarting itself.
            binding.tvFullPriceLabel.text = "${
                String.format(
                    getString(R.string.subscription_info_label_price_starting),
                    if (permit.validTo.isNullOrBlank()) DateUtils.getShortMonthYearAndDayFromFullPattern(permit.priceStarting)
                    else DateUtils.getFormattedNextDay(permit.validTo),
                )
            }:"
            showPermitInfo(
                "${permit.currency}${permit.permitPrice} / ${getString(R.string.subscription_month)}",
                binding.tvFullPriceValue,
                binding.groupFullPrice,
            )
        } else {
            // Without a partial period, the monthly price is dated from priceStarting.
            binding.tvFullPriceLabel.text = "${
                String.format(
                    getString(R.string.subscription_info_label_price_starting),
                    DateUtils.getShortMonthYearAndDayFromFullPattern(permit.priceStarting),
                )
            }:"
            showPermitInfo(
                "${permit.currency}${permit.permitPrice} / ${getString(R.string.subscription_month)}",
                binding.tvFullPriceValue,
                binding.groupFullPrice,
            )
        }
    }

    /**
     * A blank value hides the row's Group and clears the text; with a null Group only the text
     * changes.
     */
    private fun showPermitInfo(value: String?, view: TextView, viewGroup: Group?) {
        viewGroup?.let { it.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE }
        view.text = if (value.isNullOrBlank()) "" else value
    }

    /**
     * Selecting the TextView is what lets a marquee-ellipsized label start scrolling.
     */
    private fun enableMarqueue() {
        binding.tvZoneNameValue.isSelected = true
    }
}

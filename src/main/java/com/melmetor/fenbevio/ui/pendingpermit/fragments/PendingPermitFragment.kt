/*
 * Shows the first permit of a pending-permit list held in a view model shared with the host
 * activity, and lets the user accept its terms, reject it, or go on to a payment screen. The
 * observed list drives the screen. An empty list leaves for the map. Otherwise it sets whether the
 * terms switch is shown and fills the permit rows. The terms switch is the only thing that enables
 * the Next button. Price rows are picked by comparing the permit's date strings through DateUtils.
 */
package com.melmetor.fenbevio.ui.pendingpermit.fragments

import android.os.Bundle
import android.text.Html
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
import com.melmetor.fenbevio.databinding.FragmentPendingPermitBinding
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import com.melmetor.fenbevio.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PendingPermitFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so its list and user data outlive this fragment's view and are
     * not reloaded per fragment.
     */
    private val viewModel by sharedViewModel<PermitViewModel>()

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentPendingPermitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingPermitBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Next starts disabled. Only the switch listener below enables it, either when the user
        // checks the switch or when code checks it for a permit without terms.
        binding.btnNext.isEnabled = false
        // Background and enabled state change together, so a gray circle always means a disabled
        // button.
        binding.swAcceptPermitTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.setBackgroundResource(
                if (isChecked) {
                    R.drawable.shape_circle_primary_clickable
                } else {
                    R.drawable.shape_circle_gray_clickable
                }
            )
            binding.btnNext.isEnabled = isChecked
        }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; only
        // element 0 is ever shown. A null or empty value, now or later, leaves this screen for the
        // map.
        viewModel.ldPendingPermitList.observe(viewLifecycleOwner) { permitsList ->
            if (permitsList.isNullOrEmpty()) {
                findNavController().navigate(R.id.action_pendingPermitFragment_to_mapActivity3)
            } else {
                // A switch hidden for a permit without terms was checked by code, so it is
                // cleared once the shown permit has terms.
                if (permitsList[0].hasTerms && binding.swAcceptPermitTerms.visibility != View.VISIBLE) {
                    binding.swAcceptPermitTerms.isChecked = false
                }
                binding.tvPendingPermitTerms.visibility = if (permitsList[0].hasTerms) View.VISIBLE else View.GONE
                binding.swAcceptPermitTerms.visibility = if (permitsList[0].hasTerms) View.VISIBLE else View.GONE
                // Setting isChecked fires the listener above on a change, so Next becomes enabled
                // with no user action when there are no terms to accept.
                if (!permitsList[0].hasTerms) {
                    binding.swAcceptPermitTerms.isChecked = true
                }
                updatePermitInfo(permitsList[0])
            }
        }

        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_subscription")
            BaseAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.discard_subscription_dialog_title)
                setMessage(R.string.discard_subscription_dialog_text)
                // Only the positive button tracks the cancel and asks the view model to reject;
                // the negative button just dismisses.
                setPositiveButton(R.string.yes_dialog_button) { _, _ ->
                    FenbevioTrack.trackEvent("cancel_subscription")
                    viewModel.rejectPendingPermit()
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                create().show()
            }
        }

        binding.btnNext.setOnClickListener {
            // If user data has not arrived yet, the tap does nothing. A null personal card block
            // counts as no card, because the check compares with true.
            viewModel.ldUserData.value?.let { user ->
                if (user.personalData.paymentCards.personal?.hasCard == true) {
                    // A personal card on file leads to the add-payment screen, and anything else
                    // leads to the choose-payment screen.
                    findNavController().navigate(R.id.action_pendingPermitFragment_to_pendingPermitAddPaymentFragment)
                } else {
                    findNavController().navigate(R.id.action_pendingPermitFragment_to_pendingPermitChoosePaymentFragment)
                }
            }
        }

        // The terms string's format placeholder receives the link text wrapped in bold and
        // underline tags, and the result is parsed as HTML below.
        val htmlAsString =
            getString(R.string.terms_subscription_text).format("<b><u>${getString(R.string.subscription_legacy_link)}</u></b>")
        // API 24 and up needs the mode flag; older versions only have the single-argument
        // overload.
        binding.tvPendingPermitTerms.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlAsString)
        }
        // The whole text view is the click target, not only the underlined link text.
        binding.tvPendingPermitTerms.setOnClickListener {
            findNavController().navigate(R.id.action_pendingPermitFragment_to_pendingPermitTermsOfServiceFragment)
        }

        // A TextView marquee scrolls only while the view is selected.
        enableMarqueue()
    }

    /**
     * Each row sets its label, then hands the value to showPermitInfo, which hides the row's group
     * when the value is null or blank.
     */
    private fun updatePermitInfo(permitItem: Permit) {
        binding.tvZoneNameLabel.text = "${getString(R.string.subscription_info_label_garage_name)}:"
        showPermitInfo(
            info = permitItem.zoneName,
            valueTextView = binding.tvZoneNameValue,
            groupView = binding.groupZoneName
        )
        binding.tvPermitNameLabel.text = "${getString(R.string.subscription_info_label_name)}:"
        showPermitInfo(
            info = permitItem.permitName,
            valueTextView = binding.tvPermitNameValue,
            groupView = binding.groupPermitName
        )
        binding.tvSlotsLabel.text =
            "${getString(R.string.subscription_info_label_in_out_rpivileges)}:"
        showPermitInfo(
            info = if (permitItem.timeSlots.isNullOrEmpty()) {
                getString(R.string.in_out_privileges_type_unlimited)
            } else {
                getString(R.string.in_out_privileges_type_limited)
            },
            valueTextView = binding.tvSlotsValue,
            groupView = binding.groupSlots
        )
        binding.tvValidFromLabel.text =
            "${getString(R.string.subscription_info_label_valid_from)}:"
        showPermitInfo(
            info = if (permitItem.validFrom.isNullOrBlank() || permitItem.validTo.isNullOrBlank()) {
                null
            } else {
                DateUtils.getShortMonthYearAndDayFromFullPattern(permitItem.validFrom)
            },
            valueTextView = binding.tvValidFromValue,
            groupView = binding.groupValidFrom
        )
        // The free row is filled only when the permit starts on a different day than its price
        // does. When the condition is false, the row is left as the layout set it.
        if (
            !permitItem.validFrom.isNullOrBlank() &&
            !permitItem.priceStarting.isNullOrBlank() &&
            DateUtils.isNotSameDayOfYear(permitItem.validFrom, permitItem.priceStarting)
        ) {
            binding.tvFreeLabel.text =
                "${getString(R.string.subscription_info_label_price_unntil).format(permitItem.priceStarting)}:"
            showPermitInfo(
                info = getString(R.string.subscription_free_price),
                valueTextView = binding.tvFreeValue,
                groupView = binding.groupFree
            )
        }
        // Partial pricing applies when validFrom and priceStarting fall on the same date, or in
        // the same month, away from the 1st. For example, both on the 15th gives a partial row
        // from priceStarting to validTo and a full-price row from the day after validTo. Otherwise
        // only the full price from priceStarting is shown.
        if (
            (
                !permitItem.validFrom.isNullOrBlank() &&
                    !permitItem.priceStarting.isNullOrBlank() &&
                    DateUtils.isSameDateButNotTheFirstOfMonth(
                        permitItem.validFrom,
                        permitItem.priceStarting
                    )
                ) || DateUtils.isSameMonthButNotTheFirstOfMonth(
                permitItem.validFrom,
                permitItem.priceStarting
            )
        ) {
            // The partial row needs validTo as its end date, so it is skipped without one, while
            // the full-price row is still set.
            if (!permitItem.validTo.isNullOrBlank()) {
                binding.tvPartPriceLabel.text =
                    "${
                    getString(R.string.subscription_info_label_partial_price).format(
                        DateUtils.getShortMonthYearAndDayFromFullPattern(permitItem.priceStarting),
                        DateUtils.getShortMonthYearAndDayFromFullPattern(permitItem.validTo)
                    )
                    }:"
                showPermitInfo(
                    info = "${permitItem.currency}${permitItem.chargingPrice}",
                    valueTextView = binding.tvPartPriceValue,
                    groupView = binding.groupPartPrice
                )
            }
            binding.tvFullPriceLabel.text = "${
            getString(R.string.subscription_info_label_price_starting).format(
                DateUtils.getFormattedNextDay(permitItem.validTo)
            )
            }:"
            showPermitInfo(
                info = "${permitItem.currency}${permitItem.permitPrice} / ${getString(R.string.subscription_month)}",
                valueTextView = binding.tvFullPriceValue,
                groupView = binding.groupFullPrice
            )
        } else {
            binding.tvFullPriceLabel.text = "${
            getString(R.string.subscription_info_label_price_starting).format(
                DateUtils.getShortMonthYearAndDayFromFullPattern(permitItem.priceStarting)
            )
            }:"
            showPermitInfo(
                info = "${permitItem.currency}${permitItem.permitPrice} / ${getString(R.string.subscription_month)}",
                valueTextView = binding.tvFullPriceValue,
                groupView = binding.groupFullPrice
            )
        }

        // Only the first provider logo is loaded, circle-cropped; an empty list leaves the image
        // view untouched.
        permitItem.providerImage.let { imageList ->
            if (imageList.isNotEmpty()) {
                Glide.with(this.context!!)
                    .load(imageList[0].logoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.ivPermitProviderImage)
            }
        }
    }

    /**
     * A blank value clears the text and hides the group. A null group leaves visibility to the
     * layout and only sets the text.
     */
    private fun showPermitInfo(info: String?, valueTextView: TextView, groupView: Group?) {
        groupView?.visibility = if (info.isNullOrBlank()) View.GONE else View.VISIBLE
        valueTextView.text = if (info.isNullOrBlank()) "" else info
    }

    private fun enableMarqueue() {
        binding.tvZoneNameValue.isSelected = true
    }
}

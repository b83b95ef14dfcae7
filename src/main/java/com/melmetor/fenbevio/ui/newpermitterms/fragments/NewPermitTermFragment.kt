/*
 * Shows new permit terms that the user must accept or decline, using a view model shared with the
 * host activity through Koin. onCreateView inflates the binding, and onActivityCreated then wires
 * the views, so the binding must exist before any listener is set. Accepting or declining sends a
 * request through the view model, and each response LiveData finishes the activity when its result
 * is true. updatePermitInfo fills label and value rows from a Permit, and showPermitInfo hides
 * each row's group when its value is blank.
 */
package com.melmetor.fenbevio.ui.newpermitterms.fragments

import android.os.Build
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
import com.melmetor.fenbevio.databinding.FragmentNewPermitTermBinding
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.ui.newpermitterms.NewPermitTermViewModel
import com.melmetor.fenbevio.utils.DateUtils.Companion.getFormattedNextDay
import com.melmetor.fenbevio.utils.DateUtils.Companion.getShortMonthAndDayFromMillisecond
import com.melmetor.fenbevio.utils.DateUtils.Companion.getShortMonthYearAndDayFromFullPattern
import com.melmetor.fenbevio.utils.DateUtils.Companion.isNotSameDayOfYear
import com.melmetor.fenbevio.utils.DateUtils.Companion.isSameDateButNotTheFirstOfMonth
import com.melmetor.fenbevio.utils.DateUtils.Companion.isSameMonthButNotTheFirstOfMonth
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class NewPermitTermFragment : BaseFragment() {

    //region [DECLARATIONS]
    private val viewModel by sharedViewModel<NewPermitTermViewModel>()
    private lateinit var binding: FragmentNewPermitTermBinding
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPermitTermBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //region LiveData Observers
        // The latest permit data is observed but not shown
        viewModel.ldLatestPermitData.observe(viewLifecycleOwner) {
        }

        // On API 24 and higher the two-argument fromHtml with legacy mode is used, and older
        // versions use the one-argument form. Both put the link text, wrapped in bold and
        // underline tags, into the placeholder of terms_subscription_text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvNewPermitTerms.text =
                Html.fromHtml(
                    String.format(
                        getString(R.string.terms_subscription_text),
                        "<b><u>" + getString(R.string.subscription_legacy_link) + "</u></b>"
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.tvNewPermitTerms.text =
                Html.fromHtml(
                    String.format(
                        getString(R.string.terms_subscription_text),
                        "<b><u>" + getString(R.string.subscription_legacy_link) + "</u></b>"
                    )
                )
        }

        // A tap anywhere on the terms text opens the terms of service screen, not only a tap on
        // the link part.
        binding.tvNewPermitTerms.setOnClickListener {
            findNavController().navigate(
                R.id.action_newPermitTermFragment_to_newPermitTermsOfServiceFragment
            )
        }

        // Next starts disabled and only follows the switch afterwards, so terms cannot be accepted
        // until the switch is turned on.
        binding.btnNext.isEnabled = false
        binding.swAcceptNewPermitTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
            binding.btnNext.setBackgroundResource(
                if (isChecked) R.drawable.shape_circle_primary_clickable else R.drawable.shape_circle_gray_clickable
            )
        }

        // The decline dialog names the date when the cancellation takes effect. A
        // userCancelPeriodDays of 30 gives now plus 30 days, and a missing subscription detail
        // gives 0 days, so today's date is shown.
        binding.btnClose.setOnClickListener {
            BaseAlertDialogBuilder(requireContext()).apply {
                val cancelInstant = Instant.now().plus(
                    viewModel.ldCurrentSubscriptionDetail.value?.userCancelPeriodDays?.toLong() ?: 0L,
                    ChronoUnit.DAYS
                )
                setTitle(R.string.decline_new_terms)
                setMessage(String.format(getString(R.string.decline_new_terms_message), getShortMonthAndDayFromMillisecond(cancelInstant.toEpochMilli())))
                // The negative button only closes the dialog. The positive button sends the
                // rejection, and its outcome comes back through ldRejectNewPermitTermResponse.
                setNegativeButton(R.string.cancel) { _, _ -> }
                setPositiveButton(R.string.confirm) { _, _ ->
                    viewModel.rejectNewTerm()
                }
                create().show()
            }
        }

        binding.btnNext.setOnClickListener {
            viewModel.acceptNewTerm()
        }

        // Only a true result closes the host activity. A false result leaves the screen open, so
        // the user can try again.
        viewModel.ldAcceptNewPermitTermResponse.observe(viewLifecycleOwner) {
            if (it.result) {
                activity?.finish()
            }
        }

        viewModel.ldRejectNewPermitTermResponse.observe(viewLifecycleOwner) {
            if (it.result) {
                activity?.finish()
            }
        }
        //endregion

    }

    //region [FUNCTIONS]

    private fun updatePermitInfo(permit: Permit) {
        //<editor-fold desc="Garage Name">
        binding.tvZoneNameLabel.text = "${getString(R.string.subscription_info_label_garage_name)}:"
        // Each row takes a label, a value view and its group. A blank value hides the whole group
        // through showPermitInfo.
        showPermitInfo(permit.zoneName, binding.tvZoneNameValue, binding.groupZoneName)
        //</editor-fold>

        //<editor-fold desc="Permit Name">
        binding.tvPermitNameLabel.text = "${getString(R.string.subscription_info_label_name)}:"
        showPermitInfo(permit.permitName, binding.tvPermitNameValue, binding.groupPermitName)
        //</editor-fold>

        //<editor-fold desc="Slots">
        binding.tvSlotsLabel.text =
            "${getString(R.string.subscription_info_label_in_out_rpivileges)}:"
        showPermitInfo(
            when {
                // A null or empty timeSlots list shows the unlimited label. Any entry shows the
                // limited label.
                permit.timeSlots.isNullOrEmpty() -> getString(R.string.in_out_privileges_type_unlimited)
                else -> getString(R.string.in_out_privileges_type_limited)
            },
            binding.tvSlotsValue, binding.groupSlots
        )
        //</editor-fold>

        //<editor-fold desc="Valid From">
        binding.tvValidFromLabel.text = "${getString(R.string.subscription_info_label_valid_from)}:"
        showPermitInfo(
            if (permit.validFrom.isNullOrBlank() || permit.validTo.isNullOrBlank()) null else {
                getShortMonthYearAndDayFromFullPattern(permit.validFrom)
            }, binding.tvValidFromValue, binding.groupValidFrom
        )
        //</editor-fold>

        //<editor-fold desc="Free">
        if (!permit.validFrom.isNullOrBlank() && !permit.priceStarting.isNullOrBlank() && isNotSameDayOfYear(
                permit.validFrom,
                permit.priceStarting
            )
        ) {
            // This label puts the raw priceStarting string into the text without reformatting it.
            // When the condition is false, the free row is not touched here.
            binding.tvFreeLabel.text =
                "${String.format(getString(R.string.subscription_info_label_price_unntil), permit.priceStarting)}:"
            showPermitInfo(
                getString(R.string.subscription_free_price), binding.tvFreeValue, binding.groupFree
            )
        }
        //</editor-fold>

        //<editor-fold desc="Partial Price and Full Price Label">
        if (!permit.validFrom.isNullOrBlank() && !permit.priceStarting.isNullOrBlank() && isSameDateButNotTheFirstOfMonth(
                permit.validFrom, permit.priceStarting
            ) || isSameMonthButNotTheFirstOfMonth(
                permit.validFrom, permit.priceStarting
            )
        ) {
            if (!permit.validTo.isNullOrBlank()) {
                binding.tvPartPriceLabel.text = "${
                    String.format(
                        getString(R.string.subscription_info_label_partial_price),
                        getShortMonthYearAndDayFromFullPattern(permit.priceStarting),
                        getShortMonthYearAndDayFromFullPattern(permit.validTo)
                    )
                }:"

                // The currency and the amount are joined with no separator, so "$" and "12.50"
                // become "$12.50".
                val firstPrice = "${permit.currency}${permit.chargingPrice}"

                showPermitInfo(firstPrice, binding.tvPartPriceValue, binding.groupPartPrice)
            }
            // In this branch the full price is said to start on the day after validTo, because the
            // partial price covers the period up to validTo.
            binding.tvFullPriceLabel.text = "${
                String.format(
                    getString(R.string.subscription_info_label_price_starting),
                    getFormattedNextDay(permit.validTo)
                )
            }:"
        } else {
            // Otherwise the full price is said to start on the priceStarting date itself.
            binding.tvFullPriceLabel.text = "${
                String.format(
                    getString(R.string.subscription_info_label_price_starting),
                    getShortMonthYearAndDayFromFullPattern(permit.priceStarting)
                )
            }:"
        }
        //</editor-fold>

        //<editor-fold desc="Full Price Part">
        val firstFullPrice =
            "${permit.currency}${permit.permitPrice} / ${getString(R.string.subscription_month)}"

        showPermitInfo(firstFullPrice, binding.tvFullPriceValue, binding.groupFullPrice)
        //</editor-fold>

        //<editor-fold desc="ProviderImage">
        if (permit.providerImage.isNotEmpty()) {
            // Only the first provider's logoUrl is loaded, cropped to a circle, and an empty list
            // skips loading. context!! throws if the fragment is not attached.
            Glide.with(context!!)
                .load(permit.providerImage[0].logoUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivNewPermitTermProviderImage)
        }
        //</editor-fold>
    }

    /**
     * A null viewGroup leaves visibility alone and only sets the text. A value of "  " hides the
     * group and sets the text to an empty string.
     */
    private fun showPermitInfo(data: String?, view: TextView, viewGroup: Group?) {
        viewGroup?.run {
            visibility = if (data.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        view.text = if (data.isNullOrBlank()) "" else data
    }
    //endregion
}

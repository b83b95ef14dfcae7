/*
 * Shows a blocking dialog in which the user must accept the legal agreements before using the app,
 * sharing MapViewModel with the host screen. onCreateDialog builds the dialog and binding and asks
 * the view model for terms data; onActivityCreated then observes the loading state, the terms
 * model that fills the link text, and the acceptance event. Only that acceptance event sets
 * canDismissDialog before dismissing; any other dismissal, or the close button, finishes the
 * activity. The two ClickableSpans open the legal documents through navigation.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.legalagreements

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseDialogFragment
import com.melmetor.fenbevio.databinding.DialogFragmentLegalAgreementsBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.IllegalFormatException

class LegalAgreementsV2Dialog : BaseDialogFragment() {

    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * Inflated in onCreateDialog, which DialogFragment runs before onCreateView, so onCreateView
     * can return its root without touching an uninitialized lateinit.
     */
    private lateinit var binding: DialogFragmentLegalAgreementsBinding

    /**
     * Set to true only by the acceptance observer, and read by dismiss() to decide whether the
     * activity should also finish.
     */
    private var canDismissDialog: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentLegalAgreementsBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = BaseAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle(getString(R.string.terms_dialog_submit_header))
        dialogBuilder.setNegativeButton(R.string.close_app) { _, _ ->
            activity?.finish()
        }
        // A null listener is set so the button exists; its real handler is attached once the
        // dialog is shown.
        dialogBuilder.setPositiveButton(R.string.accept, null)
        dialogBuilder.setView(binding.root)
        // Asks the view model for terms data; the result is rendered by the termsAndPrivacyUiModel
        // observer registered in onActivityCreated.
        viewModel.initTermsAndPrivacy()
        val alertDialog = dialogBuilder.create()
        // Replace the default click handling so the dialog stays open until the acceptance is confirmed
        alertDialog.setOnShowListener {
            // getButton only returns the button after the dialog is shown, which is why this runs
            // inside the show listener.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                viewModel.acceptAllLegals()
            }
        }
        // Together with the next line, neither back press nor an outside touch can close the
        // dialog without a choice.
        isCancelable = false
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldLegacyAgreementsAccepted.observe(viewLifecycleOwner) { legacyLegalsAgreementsEvent ->
            legacyLegalsAgreementsEvent?.contentIfNotHandled?.let {
                if (it) {
                    // Must be set before dismiss(), because the overridden dismiss() checks it and
                    // would otherwise finish the activity.
                    canDismissDialog = true
                    dismiss()
                }
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pbLoading.isVisible = isLoading
        }

        viewModel.termsAndPrivacyUiModel.observe(viewLifecycleOwner, EventObserver { termsAndPrivacyUiModel ->
            initTermsAndPrivacyInfo(termsAndPrivacyUiModel.hasNewTerms, termsAndPrivacyUiModel.hasNewPrivacy)
        })
    }

    // Closing the dialog without accepting the agreements closes the app
    override fun dismiss() {
        super.dismiss()
        // Every path except the acceptance observer reaches here with the flag still false.
        if (!canDismissDialog) {
            activity?.finish()
        }
    }

    /**
     * Both spans navigate to the same action; they differ only in the view model call made before
     * navigating.
     */
    private val termsOfUse = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.showTermsAndConditions()
            findNavController().navigate(R.id.action_legalAgreementsDialog_to_legalsActivity)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // The link color is applied only while the fragment has a context; otherwise the
            // default span drawing from super is kept.
            context?.let { ctx ->
                textPaint.color = ContextCompat.getColor(ctx, R.color.colorLink)
            }
        }
    }

    private val privacyPolicy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.showPrivacyPolicy()
            findNavController().navigate(R.id.action_legalAgreementsDialog_to_legalsActivity)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            context?.let { ctx ->
                textPaint.color = ContextCompat.getColor(ctx, R.color.colorLink)
            }
        }
    }

    private fun initTermsAndPrivacyInfo() {
        val termsAndCondition = binding.tvTermsDialogText

        val termsAndConditionStr = resources.getString(R.string.terms_of_use_link)
        val privacyPolicyStr = resources.getString(R.string.privacy_policy_header)
        try {
            val formatted = String.format(getString(R.string.terms_dialog_text), termsAndConditionStr, privacyPolicyStr)
            // Link labels and spans are paired by index, so both arrays must keep the same order.
            StringUtils.setUpLinks(context, termsAndCondition, formatted, arrayOf(termsAndConditionStr, privacyPolicyStr), arrayOf(termsOfUse, privacyPolicy))
        } catch (e: IllegalFormatException) {
            // A format mismatch is only logged, and the text view keeps its previous content.
            e.printStackTrace()
        }
    }

    @Suppress("NestedBlockDepth")
    private fun initTermsAndPrivacyInfo(hasTerms: Boolean, hasPrivacy: Boolean) {
        val termsAndCondition = binding.tvTermsDialogText

        val termsAndConditionStr = resources.getString(R.string.terms_of_use_link)
        val privacyPolicyStr = resources.getString(R.string.privacy_policy_header)
        try {
            when {
                // Equality covers both true and both false, so in either case both links are
                // shown; e.g. hasTerms=false, hasPrivacy=true skips this and the next branch and
                // lands in else.
                hasTerms == hasPrivacy -> {
                    val formatted =
                        String.format(
                            getString(R.string.terms_and_services_has_changed_description),
                            termsAndConditionStr,
                            privacyPolicyStr
                        )
                    StringUtils.setUpLinks(context, termsAndCondition, formatted, arrayOf(termsAndConditionStr, privacyPolicyStr), arrayOf(termsOfUse, privacyPolicy))
                }
                hasTerms -> {
                    val formatted =
                        String.format(
                            getString(R.string.terms_and_services_has_changed_description_short),
                            termsAndConditionStr
                        )
                    // Only the terms label is linked, since the short text was formatted with that
                    // single argument.
                    StringUtils.setUpLinks(context, termsAndCondition, formatted, arrayOf(termsAndConditionStr), arrayOf(termsOfUse))
                }
                else -> {
                    val formatted =
                        String.format(
                            getString(R.string.terms_and_services_has_changed_description_short),
                            privacyPolicyStr
                        )
                    // Reached only when privacy changed and terms did not, so only the privacy
                    // label is linked.
                    StringUtils.setUpLinks(context, termsAndCondition, formatted, arrayOf(privacyPolicyStr), arrayOf(privacyPolicy))
                }
            }
        } catch (e: IllegalFormatException) {
            e.printStackTrace()
        }
    }
}

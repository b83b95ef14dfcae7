/*
 * Shows a modal dialog that the user must accept before using the app, with terms and privacy
 * links inside its text. Accepting calls the shared map view model, whose acceptance event sets a
 * flag and dismisses the dialog, while its loading state toggles a progress bar. Any dismissal
 * before that flag is set finishes the host activity, and so does the close button. Tapping a link
 * navigates to the web view activity with the URL in the arguments.
 */
package com.melmetor.fenbevio.ui.maps.fragments.legalagreements

import android.app.Dialog
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentLegalAgreementsBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.IllegalFormatException

class LegalAgreementsDialog : DialogFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the acceptance result is shared
     * with the screen that shows the dialog.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    private lateinit var binding: DialogFragmentLegalAgreementsBinding

    /**
     * Set only when the view model reports acceptance; dismiss() reads it to decide whether to
     * close the activity.
     */
    private var canDismissDialog: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentLegalAgreementsBinding.inflate(LayoutInflater.from(context))

        val builder = BaseAlertDialogBuilder(requireContext())

        builder.setTitle(getString(R.string.terms_dialog_submit_header))
        builder.setNegativeButton(R.string.close_app) { _, _ -> activity?.finish() }
        // A null listener here, replaced in the show listener below, keeps this button from
        // dismissing the dialog by itself.
        builder.setPositiveButton(R.string.accept, null)
        builder.setView(binding.root)

        initTermsAndPrivacyInfo()

        val dialog = builder.create()

        // The button exists only once the dialog is shown; its click starts acceptance and leaves
        // dismissal to the acceptance event.
        dialog.setOnShowListener {
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                viewModel.acceptAllLegalTerms()
            }
        }

        // Back presses and outside taps are ignored, so the user must choose accept or close.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldLegacyAgreementsAccepted.observe(viewLifecycleOwner) { event ->
            if (event?.contentIfNotHandled == true) {
                // Only an unhandled true value marks acceptance, so the dismiss that follows does
                // not finish the activity.
                canDismissDialog = true
                dismiss()
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            binding.pbLoading.isVisible = loading
        }
    }

    override fun dismiss() {
        super.dismiss()

        // Leaving without accepting the terms closes the app
        if (!canDismissDialog)
            activity?.finish()
    }

    private fun initTermsAndPrivacyInfo() {
        val termsBoldItem = resources.getString(R.string.terms_of_use_link)
        val privacyBoldItem = resources.getString(R.string.privacy_policy_header)

        try {
            val text = getString(R.string.terms_dialog_text)
            // Fills the two placeholders of the dialog text with the link labels; a format
            // mismatch throws and link setup is skipped.
            val string = String.format(
                text,
                termsBoldItem,
                privacyBoldItem
            )

            // Labels and spans are paired by position, so the first label gets the terms span and
            // the second the privacy span.
            StringUtils.setUpLinks(
                context,
                binding.tvTermsDialogText,
                string,
                arrayOf(termsBoldItem, privacyBoldItem),
                arrayOf(termsOfUse as ClickableSpan, privacyPolicy as ClickableSpan)
            )
        } catch (exception: IllegalFormatException) {
            exception.printStackTrace()
        }
    }

    /**
     * Created with the fragment, so it exists before onCreateDialog uses it; it takes the link
     * color only while the fragment has a context.
     */
    private val termsOfUse = object : ClickableSpan() {
        override fun onClick(view: View) {
            openWeb("https://www.carpark-site.example/${getString(R.string.url_terms)}")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            context?.let {
                ds.color = ContextCompat.getColor(it, R.color.colorLink)
            }
        }
    }

    private val privacyPolicy = object : ClickableSpan() {
        override fun onClick(view: View) {
            openWeb("https://www.carpark-site.example/${getString(R.string.url_privacy)}")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            context?.let {
                ds.color = ContextCompat.getColor(it, R.color.colorLink)
            }
        }
    }

    private fun openWeb(link: String) {
        // The bundle becomes the destination's arguments, and WebViewActivity passes its intent
        // extras on to its navigation graph.
        val bundle = bundleOf("web_fragment_url" to link)
        findNavController().navigate(R.id.action_legalAgreementsDialog_to_webViewActivity, bundle)
    }
}

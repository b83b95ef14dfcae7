/*
 * Shows a price-change alert that can only be closed with its OK button, with a loading indicator
 * driven by the shared map view model. onCreateDialog inflates the binding and builds the alert
 * around it, and onCreateView hands back that same root, so the dialog must be built before the
 * view is requested (DialogFragment calls them in that order). Showing the dialog and tapping OK
 * each log a tracking event.
 */
package com.melmetor.fenbevio.ui.maps.fragments.notice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentPriceAlertBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PriceAlertDialog : DialogFragment() {

    private lateinit var binding: DialogFragmentPriceAlertBinding
    private val viewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by super is thrown away, and the alert built below is returned in its
        // place.
        super.onCreateDialog(savedInstanceState)

        binding = DialogFragmentPriceAlertBinding.inflate(LayoutInflater.from(context))

        val builder = BaseAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.denmark_price_change_alert_title))
            setNegativeButton(R.string.ok) { _, _ ->
                FenbevioTrack.trackEvent("tap_ok_dk_price_change_dialog")
                dismiss()
            }
            setView(binding.root)
        }

        val alert = builder.create()
        // The negative button is reached only once the alert is showing, so focus is moved onto OK
        // from the show listener rather than right after create().
        alert.setOnShowListener {
            (alert.getButton(AlertDialog.BUTTON_NEGATIVE)).apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        // Turning off fragment cancelling blocks the back key, and the next line blocks outside
        // taps, leaving OK as the only way to dismiss.
        isCancelable = false
        alert.setCanceledOnTouchOutside(false)
        return alert
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_dk_price_change_dialog")
        // Tying the observer to viewLifecycleOwner stops progress-bar updates once the dialog's
        // view is destroyed.
        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            binding.pbLoading.isVisible = loading
        }
    }

    private fun openWeb(link: String) {
        findNavController().navigate(
            R.id.action_PriceAlertDialog_to_webViewActivity,
            bundleOf("web_fragment_url" to link)
        )
    }

}

/*
 * Shows a rating prompt after a receipt, bound to the shared ReceiptViewModel, with three ways
 * out: skip, send feedback by email, or a rating route the view model starts through one-shot
 * events. The custom view is inflated in onCreateDialog and handed back from onCreateView, so the
 * dialog must be built before the view is asked for. onActivityCreated caches user data, logs the
 * show event and watches two events that lead either to the Play in-app review or to the
 * Trustpilot hand-off, clearing each event once it is handled. Most paths end by navigating to the
 * map and finishing the host activity. The companion decides at which parking counts the prompt
 * appears.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentRateAppBinding
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.toSpanned
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RateAppDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog; onCreateView reads it, so it must already be set by then.
     */
    private lateinit var binding: DialogFragmentRateAppBinding
    private val viewModel: ReceiptViewModel by sharedViewModel()
    /**
     * Filled from ldUserData; while it is still null, the feedback button logs its event but sends
     * nothing.
     */
    private var userData: UserData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the same root view the alert dialog already holds, so the fragment and the
        // dialog share one view.
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentRateAppBinding.inflate(LayoutInflater.from(context))
        // Lets LiveData bindings in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        val builder = BaseAlertDialogBuilder(requireContext()).apply {

            // Skip logs a different event depending on whether the Trustpilot variant is showing,
            // then leaves for the map and closes the activity.
            setNegativeButton(
                R.string.skip_new
            ) { _, _ ->
                if (viewModel.showTrustPilotReview.value == true) {
                    FenbevioTrack.trackEvent("tap_skip_trustpilot_dialog")
                } else {
                    FenbevioTrack.trackEvent(
                        "tap_skip_enjoying_fenbevio",
                        bundleOf("parking_number" to viewModel.getAppRatedParkingNum())
                    )
                }
                findNavController().navigate(R.id.action_receiptActivity_to_mapActivity4)
                activity?.finish()
            }

            // This button is a view inside the custom layout, not a dialog button, so it gets a
            // plain click listener.
            binding.viewBtnSendFeedback.setOnClickListener {
                if (viewModel.showTrustPilotReview.value == true) {
                    FenbevioTrack.trackEvent("tap_no_trustpilot_dialog")
                } else {
                    FenbevioTrack.trackEvent(
                        "tap_no_enjoying_fenbevio",
                        bundleOf("parking_number" to viewModel.getAppRatedParkingNum())
                    )
                }
                sendFeedback()
            }

            setView(binding.root)
            setCancelable(false)
        }

        val dialog = builder.create()
        // Dialog buttons exist only once the dialog is shown, so the colour is applied in the show
        // listener.
        dialog.setOnShowListener {
            val buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            buttonNegative.setTextColor(resources.getColor(R.color.colorPrimary))
        }

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cached user data is what sendFeedback reads for the recipient address and the user's
        // email.
        viewModel.ldUserData.observe(viewLifecycleOwner, Observer { userData = it })

        // Logged every time this runs, whichever variant is showing; the Trustpilot event below is
        // logged in addition.
        FenbevioTrack.trackEvent(
            "show_ask_enjoying_fenbevio",
            bundleOf("parking_number" to viewModel.getAppRatedParkingNum())
        )
        if (viewModel.showTrustPilotReview.value == true) {
            FenbevioTrack.trackEvent("show_trustpilot_dialog")
        }

        // Events are Boolean flags, and only true triggers an action; calling the Complete method
        // afterwards clears the flag so the action does not run again.
        viewModel.eventOpenTrustPilot.observe(viewLifecycleOwner, Observer {
            if (it) {
                askTrustPilotRate()
                viewModel.eventOpenTrustPilotComplete()
            }
        })

        viewModel.eventOpenGooglePlay.observe(viewLifecycleOwner, Observer {
            if (it) {
                askRatings()
                viewModel.eventOpenGooglePlayComplete()
            }
        })
    }

    /**
     * Any cancel of the dialog also leaves for the map.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navigateToMap()
    }

    companion object {
        /**
         * Example: counts of 5, 20 and 40 return true, while 6 and 30 return false; 0 also passes
         * because 0 % 20 == 0. A stored "user_clicked_rate_app" flag returns false before the
         * count is checked.
         */
        fun shouldShowDialog(parkingCount: Int, context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?: return false
            // Users who already tapped to rate are never shown the dialog again.
            if (sharedPreferences.getBoolean("user_clicked_rate_app", false)) return false
            val canShowDialog = parkingCount == 5 || parkingCount % 20 == 0
            // The count is saved only when the prompt will show, so the stored value is the count
            // at the latest prompt.
            if (canShowDialog) {
                context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)?.edit()
                    ?.putInt("user_clicked_rate_app_parking_num", parkingCount)
                    ?.apply()
            }
            return canShowDialog
        }
    }

    /* Rating Functions */
    private fun askRatings() {
        context?.let { context ->
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            // The review flow can start only after this request delivers a ReviewInfo.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    // The review flow completes whether or not the user actually rated, so the
                    // complete listener leaves for the map either way.
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    // Leaves for the map once the review flow completes.
                    flow.addOnCompleteListener {
                        navigateToMap()
                    }.addOnFailureListener {
                        MyPrint.d(it.message)
                    }
                } else {
                    // There was some problem, log the error and leave.
                    MyPrint.d("Rating Failed ${task.exception?.message}")
                    navigateToMap()
                }
            }.addOnFailureListener { e ->
                MyPrint.d(e.message)
                // The complete listener's else branch already leaves for the map on failure.
            }
        }
    }

    /**
     * Navigates first, then finishes the host activity.
     */
    private fun navigateToMap() {
        findNavController().navigate(R.id.action_receiptActivity_to_mapActivity4)
        activity?.finish()
    }

    /**
     * Leaves for the map, then tells the view model that Trustpilot is opening.
     */
    private fun askTrustPilotRate() {
        navigateToMap()
        viewModel.setTrustPilotOpening()
    }

    private fun redirectUserToAppStore() {
        try {
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${activity?.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${activity?.packageName}")
                )
            )
        }
        activity?.finish()
    }

    /**
     * Builds an HTML body holding the user's email (or a "not set" text), the app version and the
     * OS release, turns it into Spanned text, and puts it with the subject into a mailto URI
     * addressed to the country's email.
     */
    private fun sendFeedback() {
        userData?.let {
            val title = getString(R.string.feedback_message_title)
            val email = it.countryData.countryEmail
            val messageBody = StringBuilder().apply {
                // append returns the same builder, so this apply keeps writing into the one
                // message.
                append("<br/><br/>").apply {
                    append(getString(R.string.feedback_message_body_my_information))
                    append("<br/><br/>")
                    append(getString(R.string.email))
                    append(": ")
                    append(
                        if (!it.personalData.email.isNullOrBlank()) {
                            it.personalData.email
                        } else {
                            getString(R.string.feedback_message_body_email_not_set)
                        }
                    )
                    append("<br/>")
                    append(getString(R.string.feedback_message_body_version))
                    append(" ")
                    // Without a context the version text is left out, but the label before it is
                    // still written.
                    context?.let { ctx ->
                        append(ctx.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName)
                    }
                    append("<br/><br/>")
                    append(getString(R.string.feedback_message_body_device_information))
                    append("<br/><br/>")
                    append(getString(R.string.feedback_message_body_platform))
                    append("<br/>")
                    append(getString(R.string.feedback_message_body_os))
                    append(" ")
                    append(Build.VERSION.RELEASE)
                }
            }.toString().toSpanned()
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("mailto:$email?subject=$title&body=$messageBody")
            }
            // The host activity finishes right after the mail app is launched.
            activity?.startActivity(intent)
            activity?.finish()
        }
    }
}

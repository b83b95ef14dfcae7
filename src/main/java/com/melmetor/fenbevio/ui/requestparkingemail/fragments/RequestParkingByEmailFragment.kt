/*
 * Drives the e-mail step of request parking. The shared RequestParkingViewModel supplies the
 * provider data, which enables the send button and is turned into a mailto intent with recipients,
 * an optional BCC, a subject and a body. The intent goes out through a chooser whose IntentSender
 * targets EmailRequestBroadcastReceiver, and the picked app comes back by local broadcast into
 * emailClient. onActivityResult then decides from the result code and that value whether to show
 * the thank-you screen. Subclasses supply only a layout, through setViews in onCreateView, and
 * their own thankYouActionId.
 */
package com.melmetor.fenbevio.ui.requestparkingemail.fragments

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentRequestParkingByEmailBinding
import com.melmetor.fenbevio.responsemodels.requestparking.RequestParkingData
import com.melmetor.fenbevio.ui.requestparkingemail.EmailRequestBroadcastReceiver
import com.melmetor.fenbevio.ui.requestparkingemail.RequestParkingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * "Request parking by e-mail": once RequestParkingActivity has loaded the zone's provider
 * contacts, the send button opens an e-mail to them (with the team's BCC address) and the thank-you
 * screen follows; close leaves the activity.
 */
open class RequestParkingByEmailFragment : BaseFragment() {

    /**
     * Shared with the host activity, so this screen reads the parking data loaded there.
     */
    protected val viewModel by sharedViewModel<RequestParkingViewModel>()

    private lateinit var btnClose: ImageButton
    private lateinit var btnSendEmailToProvider: Button

    /**
     * The e-mail app picked in the chooser, reported by EmailRequestBroadcastReceiver.
     */
    private var emailClient = ""
    /**
     * Listens for ACTION_SHARING_REQUEST_BY_EMAIL. A missing extra stores an empty string, which
     * counts as no pick.
     */
    private val emailClientReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            emailClient = intent.getStringExtra("email_client").orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so a pick reported
        // while the view is being recreated is still stored.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            emailClientReceiver, IntentFilter(EmailRequestBroadcastReceiver.ACTION_SHARING_REQUEST_BY_EMAIL)
        )
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while requireContext still returns the context.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(emailClientReceiver)
        super.onDestroy()
    }

    /**
     * The thank-you action of this fragment's navigation graph.
     */
    protected open val thankYouActionId: Int =
        R.id.action_requestParkingByEmailFragment_to_requestParkingEmailThankYouFragment

    /**
     * Subclasses replace this without calling it, so they keep the flow only by calling setViews
     * as well.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRequestParkingByEmailBinding.inflate(inflater, container, false)
        setViews(binding.btnClose, binding.btnSendEmailToProvider)
        return binding.root
    }

    /**
     * Both views must be set before onViewCreated, which reads them; otherwise the lateinit access
     * throws.
     */
    protected fun setViews(close: ImageButton, send: Button) {
        btnClose = close
        btnSendEmailToProvider = send
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // finish closes the whole activity, not just this step.
        btnClose.setOnClickListener { activity?.finish() }
        // Sending is possible only once the request answered with at least one contact address.
        btnSendEmailToProvider.isEnabled = false
        // Each new value re-applies the rule above. Example: result true with contacts whose
        // e-mails are null or blank gives an empty list, so the button stays off.
        viewModel.ldRequestParkingData.observe(viewLifecycleOwner) { data ->
            btnSendEmailToProvider.isEnabled = data?.result == true && contactEmails(data).isNotEmpty()
        }
        btnSendEmailToProvider.setOnClickListener {
            // Reads the current value at tap time; with no data the tap does nothing.
            viewModel.ldRequestParkingData.value?.let { composeEmail(it) }
        }
    }

    /**
     * Null contacts give an empty list, and null or blank e-mails are dropped. Example: x, null
     * and a space become just x.
     */
    private fun contactEmails(data: RequestParkingData): List<String> =
        data.contacts.orEmpty().mapNotNull { it.email }.filter { it.isNotBlank() }

    private fun composeEmail(data: RequestParkingData) {
        // ACTION_SENDTO with a bare mailto URI limits the chooser to e-mail apps; the recipients
        // travel in the extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, contactEmails(data).toTypedArray())
        // A null or blank BCC address adds no BCC extra at all.
        data.fenbevioBccAddress?.takeIf { it.isNotBlank() }?.let {
            emailIntent.putExtra(Intent.EXTRA_BCC, arrayOf(it))
        }
        val details = data.messageDetails
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, details?.messageSubject)
        // Body example: message M and a link with text T and URL U give M, a blank line, then "T
        // U". A link with only a URL gives just the URL. With no message, only the link line is
        // left.
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            listOfNotNull(details?.message, details?.messageLink?.let { "${it.text.orEmpty()} ${it.link.orEmpty()}".trim() })
                .joinToString("\n\n")
        )
        // Cleared before the chooser opens, so a pick from an earlier attempt cannot count for
        // this one.
        emailClient = ""
        // Tracked once per tap, whether or not the user then picks an app.
        viewModel.trackSendingEmail()

        // The chooser reports the picked e-mail app to EmailRequestBroadcastReceiver; 214 brings
        // the user to the thank-you screen when the chooser returns.
        val sender = PendingIntent.getBroadcast(
            context, 214, Intent(context, EmailRequestBroadcastReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        ).intentSender
        // Started on the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(
            Intent.createChooser(emailIntent, getString(R.string.send_email_to_provider), sender),
            214
        )
    }

    /**
     * RESULT_CANCELED with emailClient already set by the receiver still navigates.
     * RESULT_CANCELED with emailClient empty stays here. Any other result code navigates whatever
     * emailClient holds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chooser closed without picking an e-mail app keeps the user here.
        if (requestCode == 214 && (resultCode != Activity.RESULT_CANCELED || emailClient.isNotEmpty())) {
            findNavController().navigate(thankYouActionId)
        }
    }
}

/*
 * Lets the user email an invitation to their employer from the receipt flow, then moves to a
 * thank-you screen. A button tap asks the shared ReceiptViewModel for invite data, and when
 * ldCompanyInviteData emits, composeEmailToEmployer builds a mailto intent and launches it. On API
 * 22 and later a chooser reports the picked app through a PendingIntent broadcast, and a local
 * "invite_company_email" broadcast reaching emailReceiver triggers the navigation. On older
 * releases, onActivityResult navigates instead. Each user step logs an analytics event tagged
 * "invite_via" = "receipt".
 */
package com.melmetor.fenbevio.ui.receipt.fragments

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
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentInviteCompanyBinding
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteCompanyFragment : BaseFragment() {

    private lateinit var binding: FragmentInviteCompanyBinding
    /**
     * Koin's sharedViewModel takes the ReceiptViewModel from the hosting activity, so this
     * fragment shares one instance, and its ldCompanyInviteData, with sibling fragments.
     */
    private val viewModel: ReceiptViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentInviteCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, after dropping any earlier registration, and unregistered in onDestroy;
        // the action string must match whatever sends the "invite_company_email" broadcast.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(emailReceiver)
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(emailReceiver, IntentFilter("invite_company_email"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.btnSendEmailToEmployer.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_email_my_employer",
                bundleOf("invite_via" to "receipt")
            )
            // This only requests the data; the email is built later, when ldCompanyInviteData
            // emits a non-null response.
            viewModel.getCompanyInviteData()
        }

        // LiveData gives its latest value to a newly active observer, so a response the shared
        // view model already holds reaches composeEmailToEmployer as soon as this observer starts.
        viewModel.ldCompanyInviteData.observe(viewLifecycleOwner, {
            it?.let { response -> composeEmailToEmployer(response) }
        })

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                "exit_invite_employer_info_view",
                bundleOf("invite_via" to "receipt")
            )
            activity?.onBackPressed()
        }
    }

    private fun composeEmailToEmployer(inviteCompanyData: InviteCompanyResponse) {
        // An explicit intent aimed at InviteCompanyBroadcastReceiver; the PendingIntent below
        // wraps it so the chooser can fire it after the user picks an app.
        val intentReceiver = Intent(context, InviteCompanyBroadcastReceiver::class.java)
        // API 31 (S) and later require every PendingIntent to declare mutability, and creating one
        // without it throws; FLAG_MUTABLE lets the chooser fill in the picked app. Older releases
        // only get FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // 214 is the request code shared by the chooser callback and onActivityResult
        val pendingIntent = PendingIntent.getBroadcast(context, 214, intentReceiver, flags)

        val emailIntent =
            Intent(Intent.ACTION_SENDTO)
        emailIntent.data =
            Uri.parse("mailto:")
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("")
        )
        emailIntent.putExtra(Intent.EXTRA_BCC, arrayOf(inviteCompanyData.fenbevioBccAddress))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            inviteCompanyData.messageDetails.messageSubject
        )
        // The body is the message, a newline, then the invitation URL: message "Join us" with URL
        // u gives "Join us\nu".
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            inviteCompanyData.messageDetails.message + "\n" + inviteCompanyData.invitationUrl
        )

        // The chooser overload that takes an IntentSender exists from API 22 (LOLLIPOP_MR1); older
        // devices start the mail intent directly and depend on onActivityResult to move on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startActivityForResult(Intent.createChooser(emailIntent, "Choose an Email client :", pendingIntent.intentSender), 214)
        } else {
            startActivityForResult(emailIntent, 214)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the fragment;
        // context!! requires the fragment to still be attached here.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(emailReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Below API 22 no chooser callback exists, so any result for request code 214, whether
        // sent or cancelled, goes to the thank-you screen.
        if (requestCode == 214 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            findNavController().navigate(R.id.action_inviteCompanyFragment_to_thankYouForInviteEmployerFragment)
        }
        // On API 22 and later, navigation for a sent email runs through emailReceiver, so this
        // branch only logs a cancellation.
        if (requestCode == 214 && resultCode == Activity.RESULT_CANCELED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            FenbevioTrack.trackEvent(
                "cancel_email_employer_on_mail_client",
                bundleOf("invite_via" to "receipt")
            )
        }
    }

    /**
     * Every local broadcast matching the filter registered in onViewCreated logs
     * "employer_invite_sent" and navigates to the thank-you screen.
     */
    private val emailReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            FenbevioTrack.trackEvent(
                "employer_invite_sent",
                bundleOf("invite_via" to "receipt")
            )
            findNavController().navigate(R.id.action_inviteCompanyFragment_to_thankYouForInviteEmployerFragment)
        }
    }
}

/*
 * Lets a user email an invite to their employer from the payments menu. Tapping the send button
 * asks the activity-shared PaymentMenuViewModel for invite data. When its LiveData emits, the
 * fragment builds a mailto intent and opens it for a result under request code 214. On newer
 * Android versions the flow finishes when the local "invite_company_email" broadcast reaches
 * emailReceiver, which logs the invite and navigates to a thank-you screen. On older versions
 * onActivityResult does that navigation instead. Every step logs a tracking event tagged with
 * invite_via "menu".
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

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
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.ui.receipt.fragments.InviteCompanyBroadcastReceiver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteCompanyFromMenuFragment : BaseFragment() {
    private lateinit var binding: FragmentInviteCompanyBinding

    /**
     * sharedViewModel scopes the view model to the host activity, so fragments under the same
     * activity share one instance and its data.
     */
    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    /**
     * Runs when the local "invite_company_email" broadcast arrives, so only while registered
     * between onViewCreated and onDestroy; it records the sent invite and leaves for the menu
     * flow's thank-you screen.
     */
    private val emailReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            FenbevioTrack.trackEvent(
                "employer_invite_sent",
                bundleOf(
                    "invite_via" to "menu"
                )
            )
            findNavController().navigate(R.id.action_inviteCompanyFromMenuFragment_to_thankYouForInviteEmployerFromMenuFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistering first keeps a single registration when the view is rebuilt, since the
        // receiver is only removed in onDestroy.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(emailReceiver)
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(emailReceiver, IntentFilter("invite_company_email"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.btnSendEmailToEmployer.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_email_my_employer",
                bundleOf(
                    "invite_via" to "menu"
                )
            )
            // The invite data comes back later through ldCompanyInviteData rather than as a return
            // value.
            viewModel.getCompanyInviteData()
        }

        // Each emission builds and opens a new email; tying the observer to viewLifecycleOwner
        // stops delivery once the view is gone.
        viewModel.ldCompanyInviteData.observe(viewLifecycleOwner) { inviteCompanyData ->
            composeEmailToEmployer(inviteCompanyData)
        }

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                "exit_invite_employer_info_view",
                bundleOf(
                    "invite_via" to "menu"
                )
            )
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The receiver stays registered while the fragment sits on the back stack without a view,
        // and is removed only when the fragment itself is destroyed.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(emailReceiver)
        super.onDestroy()
    }

    private fun composeEmailToEmployer(inviteCompanyData: InviteCompanyResponse) {
        val sessionIntent = Intent(context, InviteCompanyBroadcastReceiver::class.java)

        // With FLAG_UPDATE_CURRENT, repeated calls with the same request code and target reuse one
        // PendingIntent and replace its extras instead of creating another.
        val sender: PendingIntent = PendingIntent.getBroadcast(
            context,
            214,
            sessionIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Apps targeting API 31 (S) or higher must give every PendingIntent a mutability
                // flag. FLAG_MUTABLE lets the chooser fill in the picked app. Older versions do not
                // have it.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))

        // A copy of the invite goes to the BCC address from the response, and the subject comes
        // from its message details.
        intent.putExtra(Intent.EXTRA_BCC, arrayOf(inviteCompanyData.fenbevioBccAddress))
        intent.putExtra(
            Intent.EXTRA_SUBJECT, inviteCompanyData.messageDetails.messageSubject
        )
        // The body is the message text, a newline, then the invitation URL on its own line.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${inviteCompanyData.messageDetails.message}" + '\n' + "${inviteCompanyData.invitationUrl}"
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The broadcast fires once the user picks a mail client from the chooser
            startActivityForResult(
                Intent.createChooser(intent, "Choose an Email client :", sender.intentSender),
                214
            )
        } else {
            // Without the chooser callback, the mail app opens directly, and completion is
            // detected in onActivityResult.
            startActivityForResult(intent, 214)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On these older versions any result for code 214, canceled or not, goes to the thank-you
        // screen, because nothing reports whether a client was picked.
        if (requestCode == 214 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            findNavController().navigate(R.id.action_inviteCompanyFragment_to_thankYouForInviteEmployerFragment)
        }

        // On newer versions the broadcast handles navigation, so here a canceled result is only
        // tracked.
        if (requestCode == 214 && resultCode == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            FenbevioTrack.trackEvent(
                "cancel_email_employer_on_mail_client",
                bundleOf(
                    "invite_via" to "menu"
                ))
        }

    }
}

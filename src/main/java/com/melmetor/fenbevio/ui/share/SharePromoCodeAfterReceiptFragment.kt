/*
 * Loads promo content through the view model in onCreate, using the "action_list" argument, then
 * observes it to pick one of two screens. If the response has a priority message of type
 * "invite_unsupported_zones" with contacts, the screen shows a checkable list of zones to email;
 * otherwise it shows a single friend-invite prompt. Both screens open a system chooser, and
 * shareReceiver, registered on LocalBroadcastManager, handles the follow-up broadcast. The
 * shareClient field is cleared before each chooser opens and filled by the receiver, so
 * onActivityResult can tell a cancel from a completed pick. Analytics bundles are built from the
 * current LiveData value.
 */
package com.melmetor.fenbevio.ui.share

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentValuePropShareBinding
import com.melmetor.fenbevio.responsemodels.parking.Contact
import com.melmetor.fenbevio.responsemodels.parking.Details
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.share.recyclerview.InviteZoneProviderAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharePromoCodeAfterReceiptFragment : BaseFragment() {

    private lateinit var binding: FragmentValuePropShareBinding
    private val viewModel by viewModel<SharePromoCodeViewModel>()
    /**
     * Request code for the friend chooser. The email chooser uses the literal 214, and
     * onActivityResult checks for both codes.
     */
    private val INVITE_FRIEND_VALUE_PROP_REQUEST_CODE = 675
    /**
     * Empty means no sharing app has been reported since the last chooser opened. shareReceiver
     * sets it on the friend path, and trackFriendEvent reports it as the channel.
     */
    private var shareClient = ""

    companion object {
        fun newInstance() = SharePromoCodeAfterReceiptFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is requested once per fragment instance rather than per view, so a recreated
        // view only observes the value that is already loaded.
        viewModel.getValuePropContent(arguments?.get("action_list") as Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValuePropShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with the view. A null response or
        // result == false finishes the host activity instead of showing anything. Every later
        // value posted to ldValuePropContent runs showShareDetail again.
        viewModel.ldValuePropContent.observe(viewLifecycleOwner) { response ->
            if (response != null && response.result) {
                showShareDetail(response)
            } else {
                activity?.finish()
            }
        }
        // The receiver is unregistered before it is registered so that running this again for a
        // recreated view does not register it twice. LocalBroadcastManager ignores a receiver it
        // does not hold.
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(shareReceiver, IntentFilter("intent_action_invite_friends_value_prop"))
        }
    }

    private fun showShareDetail(response: ValuePropContentResponse) {
        val priorityMessageDetails = response.priorityMessageDetails
        // case - list of an invite mail client , display RV
        if (priorityMessageDetails != null && !priorityMessageDetails.details.contacts.isNullOrEmpty() && priorityMessageDetails.type == "invite_unsupported_zones") {
            FenbevioTrack.trackEvent("show_invite_recommended_providers_view", getProviderBundle())
            showInviteProviders(priorityMessageDetails.details)
        } else {
            // The screen name and the "invite_via" value both depend on isFromDynamicLink. No
            // channel is sent because no app has been picked yet.
            FenbevioTrack.setScreenName(
                if (viewModel.isFromDynamicLink()) "after_signup_promo" else "after_parking_promo_view",
                activity
            )
            trackFriendEvent("show_promo_view", false)
            showInviteFriends(response)
        }
    }

    private fun showInviteProviders(details: Details) {

        binding.tvValuePropTitle.text = details.messageSubject
        binding.ivValueProp.visibility = View.GONE
        binding.tvValuePropSubtitlePriority.visibility = View.VISIBLE
        binding.rvSendInviteZones.visibility = View.VISIBLE
        binding.tvValuePropSubtitlePriority.text = details.message
        binding.btnValuePropShare.text = details.buttonText

        // A tap flips isChecked on the Contact at that position inside the current LiveData value,
        // then sets the value again so observers run. The share button later reads isChecked from
        // the adapter's currentList.
        val userProviderAdapter =
            InviteZoneProviderAdapter(object : OnItemClickListener {
                override fun onItemClicked(position: Int) {

                    val contacts = viewModel.ldValuePropContent.value?.priorityMessageDetails?.details
                    val currentChecked = contacts?.contacts?.get(position)
                    if (currentChecked != null)
                        currentChecked.isChecked =
                            !viewModel.ldValuePropContent.value?.priorityMessageDetails?.details?.contacts?.get(position)?.isChecked!!

                    viewModel.setValuePropContent(viewModel.ldValuePropContent.value)
                }

                // The remaining listener callbacks do nothing on this screen.
                override fun onEditClicked(position: Int) {
                    return
                }

                override fun onShowMoreClicked(position: Int) {
                    return
                }

                override fun onRemoveItemClick(position: Int) {
                    return
                }
            })
        binding.rvSendInviteZones.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSendInviteZones.adapter = userProviderAdapter

        binding.btnValuePropShare.setOnClickListener {
            // send event
            val bundle = getProviderBundle()
            val invitedZones = StringBuilder()
            val messageIdsContacts = java.util.ArrayList<Pair<String, String>>()

            for (index in 0 until userProviderAdapter.currentList.count()) {
                if (userProviderAdapter.currentList[index].isChecked) {
                    invitedZones.append(userProviderAdapter.currentList[index].zoneId)
                    // Only the first zoneContact email of each checked zone is tracked here, while
                    // composeInviteZoneMessage sends to all of them. A checked zone with an empty
                    // zoneContact list is tracked with an empty email.
                    messageIdsContacts.add(
                        Pair(
                            userProviderAdapter.currentList[index].zoneId.toString(),
                            userProviderAdapter.currentList[index].zoneContact.firstOrNull()?.email.orEmpty()
                        )
                    )
                }

                if (index != userProviderAdapter.currentList.lastIndex) {
                    invitedZones.append(", ")
                }
            }
            viewModel.trackSendingEmail(messageIdsContacts)
            // The zone list and the message id are written to the "FenbevioAppLog" preferences.
            // apply() writes them asynchronously, so nothing waits for the disk.
            context?.getSharedPreferences(
                "FenbevioAppLog",
                Context.MODE_PRIVATE
            )?.edit()?.putString("invited_zones", invitedZones.toString())
                ?.apply()
            context?.getSharedPreferences(
                "FenbevioAppLog",
                Context.MODE_PRIVATE
            )?.edit()?.putString(
                "view_message_id",
                details.messageId
            )?.apply()
            // The same zone string goes to the view model and to the "tap_invite_provider" event
            // bundle.
            viewModel.setInvitedZones(invitedZones.toString())
            bundle.putString("invited_zones", invitedZones.toString())

            FenbevioTrack.trackEvent("tap_invite_provider", bundle)
            // Cleared before the chooser opens, so a cancel that arrives with no receiver
            // broadcast still sees it as empty in onActivityResult.
            shareClient = ""
            composeInviteZoneMessage(details, userProviderAdapter.currentList)
        }

        // On the provider screen, closing navigates to the map destination and then finishes the
        // host activity. It also sends its own tracking event.
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent(
                "tap_close_invite_provider",
                getProviderBundle()
            )
            findNavController().navigate(R.id.action_receiptActivity_to_mapActivity4)
            activity?.finish()
        }
        // The list is submitted after the adapter is attached, and ListAdapter diffs it
        // asynchronously. The click listener and the share button index into this same list.
        userProviderAdapter.submitList(details.contacts)
    }

    private fun showInviteFriends(response: ValuePropContentResponse) {
        // On the friend screen, closing tracks "exit_promo_view" without a channel and leaves
        // through the activity's back handling.
        binding.btnClose.setOnClickListener {
            trackFriendEvent("exit_promo_view", false)
            activity?.onBackPressed()
        }
        binding.tvValuePropTitle.text = response.promoViewMessageDetails?.messageSubject
        binding.tvValuePropSubtitlePriority.text = response.promoViewMessageDetails?.message
        binding.btnValuePropShare.text = response.promoViewMessageDetails?.buttonText
        binding.ivValueProp.visibility = View.VISIBLE
        binding.rvSendInviteZones.visibility = View.GONE
        // If shareMessageDetails or its message is null, tapping share still tracks
        // "friend_invite_initiated" but opens no chooser.
        val shareMessage = response.shareMessageDetails?.message
        binding.btnValuePropShare.setOnClickListener {
            trackFriendEvent("friend_invite_initiated", false)
            shareClient = ""
            shareMessage?.let { it1 -> composeInviteFriendMessage(it1) }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND with a fixed subject string resource. On API 22 and above,
     * the chooser gets an IntentSender and is started for a result. Below that it is started with
     * startActivity, so no result comes back and no cancel is tracked.
     */
    private fun composeInviteFriendMessage(shareContent: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.free_parking))
        shareIntent.type = "text/plain"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = Intent(context, BroadcastInviteFriendsValueProp::class.java)
            intent.action = "com.melmetor.fenbevio.ui.valueprop.invitefriends.share"
            // The chooser reports the picked app by firing this broadcast. From Android S onward
            // FLAG_MUTABLE lets the chooser fill in the picked app, and FLAG_UPDATE_CURRENT reuses
            // request code 0 for both share paths.
            val sender = PendingIntent.getBroadcast(
                context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
            startActivityForResult(
                Intent.createChooser(shareIntent, resources.getString(R.string.share), sender),
                INVITE_FRIEND_VALUE_PROP_REQUEST_CODE
            )
        } else {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    resources.getString(R.string.share)
                )
            )
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" limits the chooser to apps that handle mailto. Every
     * recipient goes in EXTRA_BCC. checkedIndex counts email addresses, not zones. For example,
     * two checked zones with 2 and 1 contacts give checkedIndex 3 and an array of 4: indices 0–2
     * hold those emails and index 3 holds the team address. Because emailLists always has exactly
     * checkedIndex entries, the "" fallback in getOrElse is never used. The body is the message, a
     * blank line, then the link text, a space and the link.
     */
    private fun composeInviteZoneMessage(details: Details, contactList: List<Contact>) {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:") // only email apps should handle this
        )
        val emailLists = ArrayList<String>()
        var checkedIndex = 0
        contactList.forEach { contact ->
            if (contact.isChecked) {
                for (i in 0 until contact.zoneContact.size) {
                    emailLists.add(contact.zoneContact[i].email)
                    checkedIndex += 1
                }
            }
        }
        // one extra slot at the end for the team's BCC address
        val zoneEmailContacts = Array(checkedIndex + 1) { emailLists.getOrElse(it) { "" } }
        //BCC Fenbevio team
        zoneEmailContacts[checkedIndex] = "requests+android@mailbox.example"
        emailIntent.putExtra(
            Intent.EXTRA_BCC,
            zoneEmailContacts
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, details.shareMessageDetails.messageSubject)
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            details.shareMessageDetails.message + "\n\n" + details.shareMessageDetails.messageLink.text + " " + details.shareMessageDetails.messageLink.link
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = Intent(context, BroadcastInviteFriendsValueProp::class.java)
            intent.action = "com.melmetor.fenbevio.ui.valueprop.invitefriends.share"
            val sender = PendingIntent.getBroadcast(
                context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
            // Request code 214 is what onActivityResult matches for the email path.
            startActivityForResult(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.send_email_to_provider), sender
                ),
                214
            )
        } else
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.send_email_to_provider)
                )
            )
    }

    /**
     * A cancel on either request code counts only while shareClient is still empty, meaning no app
     * was reported: the friend code tracks a cancel event and 214 tracks a provider cancel event.
     * Any other result for 214 navigates to the thank-you destination. Results for other codes
     * only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INVITE_FRIEND_VALUE_PROP_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && shareClient.isEmpty()) {
            trackFriendEvent("cancel_invite_friend_on_channel_select", false)
        } else if (requestCode == 214 && resultCode == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && shareClient.isEmpty()) {
            FenbevioTrack.trackEvent(
                "cancel_request_on_choosing_mail_client",
                getProviderBundle()
            )
        } else if (requestCode == 214) {
            findNavController().navigate(R.id.action_valuePropShareFragment_to_inviteProviderEmailThankYouFragment)
        }
    }

    /**
     * Navigates only while the current destination is valuePropShareFragment, because the action
     * belongs to that destination and navigating from elsewhere would not resolve it.
     */
    private fun openRateAppDialog() {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.valuePropShareFragment) {
            findNavController().navigate(R.id.action_valuePropShareFragment_to_rateAppDialogFragment)
        }
    }

    /**
     * Calling toString() on a null messageId yields the string "null", so the key is always
     * present in the bundle.
     */
    private fun getProviderBundle(): Bundle {
        val priorityMessageDetails =
            viewModel.ldValuePropContent.value?.priorityMessageDetails?.details
        return bundleOf(
            "request_via" to "recommendation",
            "view_message_id" to priorityMessageDetails?.messageId.toString(),
        )
    }

    /**
     * By default the bundle includes "channel", which is "null" when shareClient is empty. Callers
     * pass false for events sent before any app is chosen. The values differ when missing: a null
     * share message id becomes the string "null", while "view_message_id" falls back to the Int
     * -1.
     */
    private fun trackFriendEvent(eventName: String, isNeedChannel: Boolean = true) {
        val shareMessageDetails = viewModel.ldValuePropContent.value?.shareMessageDetails
        val promoViewMessageDetails = viewModel.ldValuePropContent.value?.promoViewMessageDetails
        val properties = bundleOf(
            "parking_count" to viewModel.parkingCount,
            "invite_via" to if (viewModel.isFromDynamicLink()) "dynamic_link" else "after_parking",
            "share_message_id" to shareMessageDetails?.messageId.toString(),
            "view_message_id" to (promoViewMessageDetails?.messageId ?: -1)
        )
        if (isNeedChannel) {
            properties.putString(
                "channel",
                shareClient.ifEmpty { "null" })
        }
        FenbevioTrack.trackEvent(eventName, properties)
    }

    /**
     * Clears the dynamic-link flag so that later views of this screen are tracked as after_parking
     * unless the flag is set again. The receiver is unregistered here, not in onDestroyView, so it
     * stays registered across view recreation.
     */
    override fun onDestroy() {
        viewModel.clearIsFromDynamicLink()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(shareReceiver)
        }
        super.onDestroy()
    }

    private val shareReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // If a priority message is present, the broadcast alone navigates to the thank-you
        // destination and any extras are ignored. On the friend path, a broadcast without the
        // "client_invite_friends_value_prop" extra is ignored. Otherwise the client is stored
        // before tracking, so the "finalize_friend_invite" event carries it as the channel and a
        // later cancel result is not counted.
        override fun onReceive(context: Context, intent: Intent) {
            val value = viewModel.ldValuePropContent.value
            if (value?.priorityMessageDetails != null) {
                findNavController().navigate(R.id.action_valuePropShareFragment_to_inviteProviderEmailThankYouFragment)
            } else {
                val client =
                    intent.getStringExtra("client_invite_friends_value_prop") ?: return
                shareClient = client
                trackFriendEvent("finalize_friend_invite")
            }
        }
    }
}

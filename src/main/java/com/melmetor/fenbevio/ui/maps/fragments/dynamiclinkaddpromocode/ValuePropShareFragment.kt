/*
 * Shows a post-parking or post-signup screen that asks the user either to email unsupported
 * parking zones or to share a promo message with friends. The choice is made from the
 * MapViewModel's value-prop LiveData, which the fragment observes and also edits when contacts are
 * checked. Each share opens a system chooser; on Android 5.1 and later, a broadcast PendingIntent
 * is attached and the chosen client arrives through a local broadcast into shareReceiver.
 * shareClient is the state shared between that receiver, onActivityResult and the tracking
 * helpers. It is cleared before every chooser launch, so a cancel is only tracked when no client
 * was reported.
 */
package com.melmetor.fenbevio.ui.maps.fragments.dynamiclinkaddpromocode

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
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.receipt.fragments.RateAppDialogFragment
import com.melmetor.fenbevio.ui.share.BroadcastInviteFriendsValueProp
import com.melmetor.fenbevio.ui.share.recyclerview.InviteZoneProviderAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ValuePropShareFragment: BaseFragment() {
    private lateinit var binding: FragmentValuePropShareBinding
    private val viewModel: MapViewModel by sharedViewModel()
    /**
     * Request code for the friend-share chooser, checked in onActivityResult. The provider-email
     * chooser uses 214 instead.
     */
    private val INVITE_FRIEND_VALUE_PROP_REQUEST_CODE = 675
    /**
     * Chosen share client, written by shareReceiver and read by onActivityResult and
     * trackFriendEvent. An empty value means no client has been reported since the last chooser
     * launch.
     */
    private var shareClient = ""
    /**
     * Last response drawn on this view. It is reset in onActivityCreated so that a recreated view
     * draws the current value again, even when the view model still holds the same object.
     */
    private var shownContent: ValuePropContentResponse? = null


    companion object {
        fun newInstance(): ValuePropShareFragment {
            return ValuePropShareFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentValuePropShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shownContent = null
        viewModel.ldValuePropContent.observe(viewLifecycleOwner) {
            // The same response object posted again after a checkbox toggle is not shown again.
            if (it != null && it.result && it !== shownContent) {
                shownContent = it
                showShareDetail(it)
            }
        }
        context?.let {
            // Registered here, after removing any registration left from an earlier view, and
            // unregistered in onDestroy, so the receiver outlives the view and can still react
            // while the chooser is in front.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(shareReceiver, IntentFilter("intent_action_invite_friends_value_prop"))
        }
    }

    private fun showShareDetail(valuePropResponse : ValuePropContentResponse) {
        val priorityMessageDetails = valuePropResponse.priorityMessageDetails
        // The recommendation view needs all three conditions: details present, at least one
        // contact, and the type string matching. Any other response, including one with an empty
        // contacts list, falls through to the friend-invite view.
        if (priorityMessageDetails != null && !priorityMessageDetails.details.contacts.isNullOrEmpty()
            && priorityMessageDetails.type == "invite_unsupported_zones") {
            // Recommendation view
            FenbevioTrack.trackEvent("show_invite_recommended_providers_view", getProviderBundle())
            showInviteProviders(priorityMessageDetails.details)
            return
        }
        // The screen name depends on whether the flow started from a dynamic link. That flag is
        // cleared in onDestroy.
        FenbevioTrack.setScreenName(if (viewModel.isFromDynamicLink()) "after_signup_promo" else "after_parking_promo_view", activity)
        trackFriendEvent("show_promo_view", false)
        showInviteFriends(valuePropResponse)
    }

    // Recommendation view
    private fun showInviteProviders(response: Details) {
        binding.tvValuePropTitle.text = response.messageSubject
        binding.ivValueProp.visibility = View.GONE
        binding.tvValuePropSubtitlePriority.visibility = View.VISIBLE
        binding.rvSendInviteZones.visibility = View.VISIBLE
        binding.tvValuePropSubtitlePriority.text = response.message
        binding.btnValuePropShare.text = response.buttonText
        // Only the item click is handled. The remove, edit and show-more callbacks do nothing on
        // this screen.
        val adapter = InviteZoneProviderAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                val data = viewModel.ldValuePropContent.value
                // Flips isChecked on the contact at this position inside the view model's current
                // value, then posts that same object back.
                data?.priorityMessageDetails?.details?.contacts?.get(position)?.let {
                    it.isChecked = !it.isChecked!!
                }
                viewModel.setValuePropContent(data)
                // The observer skips the same response, so the row is rebound here to show it.
                binding.rvSendInviteZones.adapter?.notifyItemChanged(position)
            }

            override fun onRemoveItemClick(position: Int) {
            }

            override fun onEditClicked(position: Int) {
            }

            override fun onShowMoreClicked(position: Int) {
            }
        })
        binding.rvSendInviteZones.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSendInviteZones.adapter = adapter
        // The zone list and the email pairs are built from the adapter's current list at tap time,
        // so they reflect every toggle made so far.
        binding.btnValuePropShare.setOnClickListener {
            val bundle = getProviderBundle()
            val builder = StringBuilder()
            val emailList = mutableListOf<Pair<String, String>>()
            // Only checked contacts add their zoneId and a tracking pair. The tracking pair uses
            // the email of the first zoneContact only, while composeInviteZoneMessage addresses
            // every zoneContact.
            repeat(adapter.currentList.size) {
                if (adapter.currentList[it].isChecked) {
                    builder.append(adapter.currentList[it].zoneId)
                    emailList.add("${adapter.currentList[it].zoneId}" to adapter.currentList[it].zoneContact[0].email)
                }
                if (it != adapter.currentList.lastIndex) {
                    builder.append(", ")
                }
            }
            viewModel.trackSendingEmail(emailList)
            // Stored in the FenbevioAppLog preferences before the email client opens, so the
            // invited zones and message id are on record even if the user leaves the app.
            context?.getSharedPreferences("FenbevioAppLog", Activity.MODE_PRIVATE)?.edit()?.putString(
                "invited_zones", builder.toString()
            )?.apply()
            context?.getSharedPreferences("FenbevioAppLog", Activity.MODE_PRIVATE)?.edit()?.putString(
                "view_message_id", response.messageId
            )?.apply()
            bundle.putString("invited_zones", builder.toString())
            FenbevioTrack.trackEvent("tap_invite_provider", bundle)
            // Cleared before the chooser opens, so a cancel result is not hidden by a client
            // recorded during an earlier share.
            shareClient = ""
            composeInviteZoneMessage(response, adapter.currentList)
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("tap_close_invite_provider", getProviderBundle())
            val ctx = context
            // Closing leads to the rate-app dialog when RateAppDialogFragment decides it is due
            // for the current parking count. Otherwise the activity handles it as a back press.
            if (ctx != null && RateAppDialogFragment.shouldShowDialog(viewModel.parkingCount, ctx)) {
                openRateAppDialog()
            } else {
                activity?.onBackPressed()
            }
        }
        // The list is submitted after the click handlers are wired, so every row's clicks reach
        // the listener above.
        adapter.submitList(response.contacts)
    }

    private fun showInviteFriends(valuePropResponse: ValuePropContentResponse) {
        binding.btnClose.setOnClickListener {
            trackFriendEvent("exit_promo_view", false)
            val ctx = context
            if (ctx != null && RateAppDialogFragment.shouldShowDialog(viewModel.parkingCount, ctx)) {
                openRateAppDialog()
            } else {
                activity?.onBackPressed()
            }
        }
        binding.tvValuePropTitle.text = valuePropResponse.promoViewMessageDetails?.messageSubject
        binding.tvValuePropSubtitlePriority.text = valuePropResponse.promoViewMessageDetails?.message
        binding.btnValuePropShare.text = valuePropResponse.promoViewMessageDetails?.buttonText
        binding.ivValueProp.visibility = View.VISIBLE
        binding.rvSendInviteZones.visibility = View.GONE
        val inviteContent = valuePropResponse.shareMessageDetails?.message
        // The message is read once, when the view is drawn. If shareMessageDetails or its message
        // is null, the button only tracks the tap and opens nothing.
        binding.btnValuePropShare.setOnClickListener {
            trackFriendEvent("friend_invite_initiated", false)
            shareClient = ""
            inviteContent?.let { it1 -> composeInviteFriendMessage(it1) }
        }
    }
   
    private fun composeInviteFriendMessage(shareContent: String) {
        val sendIntent: Intent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.free_parking))
        sendIntent.type = "text/plain"

        // The createChooser overload that takes an IntentSender only exists from API 22. Older
        // devices get a plain chooser with no client callback and no activity result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val broadcastIntent = Intent(context, BroadcastInviteFriendsValueProp::class.java)
            broadcastIntent.action = "com.melmetor.fenbevio.ui.valueprop.invitefriends.share"
            // From Android S on, a PendingIntent must state whether it is mutable. FLAG_MUTABLE
            // is needed because the chooser fills in the chosen component as an extra before
            // firing this broadcast.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Both compose methods build the same broadcast intent with request code 0, so they
            // share one PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras on each launch.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, flags)
            val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.share), pendingIntent.intentSender)
            startActivityForResult(shareIntent, INVITE_FRIEND_VALUE_PROP_REQUEST_CODE)
        } else {
            startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.share)))
        }
    }

    /**
     * Builds a mailto intent that sends the share message and link to every contact address of
     * each checked zone.
     */
    private fun composeInviteZoneMessage(response: Details, contactList: MutableList<Contact>) {
        val i = Intent(Intent.ACTION_SENDTO)
        i.data = Uri.parse("mailto:")
        var emails = mutableListOf<String>()
        var totalContacts = 0
        contactList.forEach {
            if (it.isChecked) {
                // Each zone can have several contacts. Every address is added, and totalContacts
                // counts them to size the BCC array.
                repeat(it.zoneContact.size) { counter ->
                    emails.add(it.zoneContact[counter].email)
                    totalContacts += 1
                }
            }
        }
        // One extra slot for the requests address
        var emailsAlsoSNS = Array<String>(totalContacts + 1){""}
        // Example: if two zones are checked with 2 and 1 contacts, totalContacts is 3. The array
        // then has 4 slots: indices 0 to 2 hold the zone addresses, and index 3 holds the fixed
        // requests address.
        repeat(totalContacts) {
            emailsAlsoSNS[it] = emails[it]
        }
        emailsAlsoSNS[emailsAlsoSNS.lastIndex] = "requests+android@app.example"
        i.putExtra(Intent.EXTRA_BCC, emailsAlsoSNS)
        i.putExtra(Intent.EXTRA_SUBJECT, response.shareMessageDetails.messageSubject)
        // The body is the message, a blank line, then the link text and the link separated by a
        // space.
        i.putExtra(Intent.EXTRA_TEXT, response.shareMessageDetails.message +
                "\n\n" + response.shareMessageDetails.messageLink.text + " " +
                response.shareMessageDetails.messageLink.link)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val broadcastIntent = Intent(context, BroadcastInviteFriendsValueProp::class.java)
            broadcastIntent.action = "com.melmetor.fenbevio.ui.valueprop.invitefriends.share"
            // Same mutability choice as in composeInviteFriendMessage, because this chooser also
            // fills in the chosen component.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, flags)
            val shareIntent = Intent.createChooser(i, getString(R.string.send_email_to_provider), pendingIntent.intentSender)
            startActivityForResult(shareIntent, 214)
        } else {
            startActivity(Intent.createChooser(i,  getString(R.string.send_email_to_provider)))
        }
    }


    /**
     * Listens on LocalBroadcastManager for the invite action registered in onActivityCreated. The
     * client name is read from the client_invite_friends_value_prop extra.
     */
    private val shareReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // While the provider recommendation is showing, any share broadcast records the client
            // and moves straight to the thank-you screen, skipping the friend-invite tracking below.
            viewModel.ldValuePropContent.value?.let {
                val details = it.priorityMessageDetails
                if (details != null && !details.details.contacts.isNullOrEmpty()
                    && details.type == "invite_unsupported_zones") {
                    intent.getStringExtra("client_invite_friends_value_prop")?.let { content -> shareClient = content }
                    findNavController().navigate(R.id.action_valuePropShareFragment_to_inviteProviderEmailThankYouFragment)
                    return
                }
            }
            // On the friend path, finalize_friend_invite is sent only when a client name is
            // present. It is tracked with the channel, which is now that client.
            intent.getStringExtra("client_invite_friends_value_prop")?.let { content ->
                shareClient = content
                trackFriendEvent("finalize_friend_invite")
            }
        }
    }

    /**
     * Each request code matches one chooser launched above. The SDK check mirrors the launch side,
     * since only the IntentSender path on API 22 and later starts these choosers for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INVITE_FRIEND_VALUE_PROP_REQUEST_CODE) {
            // The cancel is counted only when no client was reported. A chooser that returns
            // RESULT_CANCELED after a client was picked is not counted as a cancel.
            if (resultCode == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && shareClient.isEmpty()) {
                trackFriendEvent("cancel_invite_friend_on_channel_select", false)
            }
        } else if (requestCode == 214) {
            // The double negation means shareClient is empty. Any other outcome opens the
            // thank-you screen.
            if (resultCode == Activity.RESULT_CANCELED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && shareClient.isNotEmpty().not()) {
                FenbevioTrack.trackEvent("cancel_request_on_choosing_mail_client", getProviderBundle())
            } else if (findNavController().currentDestination?.id == R.id.valuePropShareFragment) {
                findNavController().navigate(R.id.action_valuePropShareFragment_to_inviteProviderEmailThankYouFragment)
            }
        }
    }

    /**
     * Navigates only while this fragment is the current destination, so a repeated tap cannot fire
     * the action from the dialog.
     */
    private fun openRateAppDialog() {
        val destination = findNavController().currentDestination
        if (destination != null && destination.id == R.id.valuePropShareFragment) {
            findNavController().navigate(R.id.action_valuePropShareFragment_to_rateAppDialogFragment)
        }
    }

    private fun getProviderBundle() : Bundle {
        val data = viewModel.ldValuePropContent.value
        // The message id comes from the priority details. The string template turns a missing id
        // into the text "null".
        val viewMessageId = data?.priorityMessageDetails?.details?.messageId
        return bundleOf(
            "request_via" to "recommendation",
            "view_message_id" to "$viewMessageId"
        )
    }

    /**
     * trackChannel defaults to true, so callers that mean to log before a client is known pass
     * false. With true and no client, channel is logged as the string "null".
     */
    private fun trackFriendEvent(eventName: String, trackChannel: Boolean = true) {
        val data = viewModel.ldValuePropContent.value
        val params = bundleOf(
            "parking_count" to viewModel.parkingCount,
            "invite_via" to if (viewModel.isFromDynamicLink()) "dynamic_link" else "after_parking",
            "share_message_id" to "${data?.shareMessageDetails?.messageId}",
            "view_message_id" to (data?.promoViewMessageDetails?.messageId ?: -1)
        )
        if (trackChannel) {
            params.putString("channel", if (shareClient.isEmpty()) "null" else shareClient)
        }
        FenbevioTrack.trackEvent(eventName, params)
    }

    /**
     * The receiver is unregistered here rather than when the view is destroyed, matching its
     * registration for the fragment's lifetime. The dynamic-link flag on the shared view model is
     * cleared, so a later visit is tracked as after-parking unless the flag is set again.
     */
    override fun onDestroy() {
        viewModel.clearIsFromDynamicLink()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
        }
        super.onDestroy()
    }
}

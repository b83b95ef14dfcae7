/*
 * Shows a friend-recruitment promo screen filled from a view model shared with the activity, and
 * lets the user send an invite message through the system share chooser while logging analytics
 * events. Content from the observed LiveData fills in and reveals the text and buttons. The invite
 * button builds an ACTION_SEND chooser. On API 22 and later, a local broadcast receiver stores the
 * chosen channel in shareClient, and onActivityResult treats a canceled result with no stored
 * channel as leaving the chooser without picking a target. The receiver is registered in
 * onActivityCreated and unregistered in onDestroy.
 */
package com.melmetor.fenbevio.ui.friendrecruitmentpromo.fragments

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentFriendRecruitmentPromoBinding
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.friendrecruitmentpromo.FriendRecruitmentPromoViewModel
import com.melmetor.fenbevio.ui.share.BroadcastInviteFriendsValueProp
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FriendRecruitmentPromoFragment : BaseFragment() {

    private lateinit var binding: FragmentFriendRecruitmentPromoBinding

    private val viewModel: FriendRecruitmentPromoViewModel by sharedViewModel()

    /**
     * Holds the channel reported for the current share. An empty value means none has been
     * reported yet, and trackEvent sends it as the text "null".
     */
    private var shareClient = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendRecruitmentPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            trackEvent("exit_promo_view", false)
            activity?.onBackPressed()
        }
        binding.btnInviteMoreFriends.setOnClickListener {
            // A tap only starts a share once the loaded content has a share message. Before that,
            // the tap is ignored.
            viewModel.ldContent.value?.shareMessageDetails?.message?.let {
                trackEvent("friend_invite_initiated", false)
                // Clearing this before each share keeps a channel from an earlier share from
                // hiding a cancel of this one in onActivityResult.
                shareClient = ""
                composeShareContent(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("after_recruit_promo_view", activity)

        // Null emissions are skipped. Each non-null emission logs show_promo_view again and
        // refreshes the views.
        viewModel.ldContent.observe(viewLifecycleOwner) {
            if (it != null) {
                trackEvent("show_promo_view", false)
                showContent(it)
            }
        }
        // Registration uses the fragment's context. It pairs with the unregister in onDestroy, and
        // if no context is attached here, neither call takes effect.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                shareReceiver,
                IntentFilter("intent_action_invite_friends_value_prop")
            )
        }
    }

    private fun showContent(value: ValuePropContentResponse) {
        binding.btnInviteMoreFriends.text = value.promoViewMessageDetails?.buttonText
        binding.tvFriendRecruitmentTitle.text = value.promoViewMessageDetails?.messageSubject
        binding.tvFriendRecruitmentContent.text = value.promoViewMessageDetails?.message

        binding.btnInviteMoreFriends.visibility = View.VISIBLE
        binding.tvFriendRecruitmentContent.visibility = View.VISIBLE
        binding.tvFriendRecruitmentTitle.visibility = View.VISIBLE
        binding.btnClose.visibility = View.VISIBLE
    }

    private fun composeShareContent(message: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.free_parking))
        intent.type = "text/plain"
        // The chooser overload with an IntentSender exists only from API 22. Older devices get a
        // plain chooser with no request code, so no channel or cancel event is ever logged there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The chooser reports the picked target to BroadcastInviteFriendsValueProp
            val shareIntent = Intent(context, BroadcastInviteFriendsValueProp::class.java)
            shareIntent.action = "com.melmetor.fenbevio.ui.valueprop.invitefriends.share"
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares.
            // Android 12 and later require a mutability flag, so FLAG_MUTABLE is added there to let
            // the chooser fill in the picked target.
            val pi = PendingIntent.getBroadcast(
                context, 0,
                shareIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    getString(R.string.share),
                    pi.intentSender
                ), INVITE_FRIEND_VALUE_PROP_REQUEST_CODE
            )
        } else {
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }

    // Receives the share channel the user picked in the chooser
    private val shareReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val clickedComponent =
                intent.getStringExtra("client_invite_friends_value_prop")
            // Only a non-null channel is stored and logged. finalize_friend_invite includes the
            // channel because includeChannel defaults to true.
            if (clickedComponent != null) {
                shareClient = clickedComponent

                trackEvent("finalize_friend_invite")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code separates the chooser's result from any other result delivered to this
        // fragment.
        if (requestCode == INVITE_FRIEND_VALUE_PROP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // An empty shareClient means the receiver reported no channel before the
                    // result came back. If a channel was already stored, the cancel event is not
                    // logged.
                    if (shareClient.isEmpty()) {
                        trackEvent("cancel_invite_friend_on_channel_select", false)
                    }
                }
            }
        }
    }

    /**
     * Builds the shared parameters from the current content for every event. The message ids pass
     * through toString, so a missing id or missing content is sent as the text "null". The channel
     * is added only when includeChannel is true. For example, with shareClient empty it is sent as
     * "null".
     */
    private fun trackEvent(event: String, includeChannel: Boolean = true) {
        val currentValue = viewModel.ldContent.value
        val bundle = bundleOf(
            "parking_count" to viewModel.parkingCount,
            "invite_via" to "after_recruit",
            "share_message_id" to currentValue?.shareMessageDetails?.messageId.toString(),
            "view_message_id" to currentValue?.promoViewMessageDetails?.messageId.toString()
        )
        if (includeChannel)
            bundle.putString(
                "channel",
                shareClient.ifEmpty {
                    "null"
                }
            )
        FenbevioTrack.trackEvent(event, params = bundle)
    }

    /**
     * Unregistering here balances the registration in onActivityCreated, so the receiver stops
     * updating shareClient once the fragment is destroyed.
     */
    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
        }
        super.onDestroy()
    }

    /**
     * Passed to startActivityForResult and matched in onActivityResult.
     */
    private val INVITE_FRIEND_VALUE_PROP_REQUEST_CODE = 619
}

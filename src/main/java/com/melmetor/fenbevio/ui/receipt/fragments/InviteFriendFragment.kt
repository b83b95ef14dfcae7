/*
 * Shows the user's referral code and promo discount and shares an invite message through the
 * system chooser, logging analytics at each step. Tapping invite clears shareClient and asks the
 * shared ReceiptViewModel for a share message; when ldShareMessage emits text, composeShareContent
 * opens the chooser. On API 22 and up, a local broadcast naming the chosen channel fills
 * shareClient and logs the finished invite, and onActivityResult logs a cancel only while
 * shareClient is empty. The receiver lives from onActivityCreated to onDestroy.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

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
import com.melmetor.fenbevio.databinding.FragmentInviteFriendBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteFriendFragment : BaseFragment() {

    private lateinit var binding: FragmentInviteFriendBinding
    /**
     * Koin scopes this to the host activity, so its state outlives this fragment.
     */
    private val viewModel by sharedViewModel<ReceiptViewModel>()
    /**
     * Chosen share channel; empty means none picked yet for the current invite.
     */
    private var shareClient = ""

    /**
     * Ignores broadcasts that lack the client_invite_friends_receipt extra.
     */
    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("client_invite_friends_receipt")?.let {
                shareClient = it
                // A null id is sent as the text "null" because of toString().
                val shareId = viewModel.ldShareMessage.value?.shareMessageDetails?.messageId
                FenbevioTrack.trackEvent(
                    "finalize_friend_invite",
                    bundleOf(
                        "parking_count" to viewModel.parkingCount,
                        "invite_via" to "receipt",
                        "share_message_id" to shareId.toString(),
                        "channel" to shareClient.ifEmpty { "null" }
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("free_parking", activity)

        // Every user-data emission refreshes both texts and replaces the invite button listener.
        viewModel.ldUserData.observe(viewLifecycleOwner) {
            val description = String.format(
                getString(R.string.sharing_value_prop_subtitle1),
                StringUtils.formatPriceWithCurrencySymbol(it.countryData.promoCodeDiscount, it.countryData.countryCurrency)
            )
            binding.tvInviteFriendSubtitle.text = description
            binding.tvUserReferralCode.text = it.personalData.promoCode

            binding.btnInviteFriend.setOnClickListener {
                // Reset so a channel from an earlier share cannot suppress this share's cancel
                // event.
                shareClient = ""
                FenbevioTrack.trackEvent(
                    "friend_invite_initiated",
                    bundleOf("invite_via" to "receipt")
                )
                // The chooser opens only once ldShareMessage, observed below, emits a non-null
                // message.
                viewModel.getShareMessage()
            }
        }

        binding.btnBack.setOnClickListener {
            // Delegates to the activity's back handling.
            activity?.onBackPressed()
        }

        viewModel.ldShareMessage.observe(viewLifecycleOwner) {
            it?.shareMessageDetails?.let { shareMessage ->
                shareMessage.message?.let { message ->
                    composeShareContent(message)
                }
            }
        }

        // With no context the receiver is never registered, so no channel events arrive.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(shareReceiver, IntentFilter("intent_action_invite_friends_receipt"))
        }
    }

    private fun composeShareContent(message: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.free_parking))
            type = "text/plain"
        }

        // On API 22+ the chooser reports the picked target through a broadcast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = Intent(context, BroadcastInviteFriendsReceipt::class.java).apply {
                action = "com.melmetor.fenbevio.ui.receipt.invitefriends.share"
            }
            // Fixed action and request code 0 make every share reuse one PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            val renewBroadcastIntent =
                PendingIntent.getBroadcast(
                    context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // API 31 and up require a mutability flag; mutable lets the chooser add
                        // the picked component.
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

            // Launched for result so a dismissed chooser reaches onActivityResult under
            // INVITE_FRIEND_RECEIPT_REQUEST_CODE.
            startActivityForResult(
                Intent.createChooser(
                    shareIntent,
                    resources.getString(R.string.share),
                    renewBroadcastIntent.intentSender
                ),
                INVITE_FRIEND_RECEIPT_REQUEST_CODE
            )
        } else {
            // Below API 22 the picked channel cannot be reported, so no finish or cancel event
            // follows.
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            INVITE_FRIEND_RECEIPT_REQUEST_CODE -> {
                // If the chooser returns RESULT_CANCELED after an app was picked, the non-empty
                // shareClient keeps this from counting as a cancel.
                if (resultCode == Activity.RESULT_CANCELED
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && shareClient.isEmpty()
                ) {
                    FenbevioTrack.trackEvent(
                        "cancel_invite_friend_on_channel_select",
                        bundleOf(
                            "parking_count" to viewModel.parkingCount,
                            "invite_via" to "receipt"
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        context?.let {
            // After this, channel broadcasts are no longer tracked.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
        }
        super.onDestroy()
    }
}

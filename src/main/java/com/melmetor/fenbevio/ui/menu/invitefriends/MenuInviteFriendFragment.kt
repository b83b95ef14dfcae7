/*
 * Shows an invite-a-friend screen that fills its subtitle and referral link from shared user data,
 * and opens the system share sheet with a message fetched from the view model. The share button
 * gets its handler only after the share message LiveData emits, so tapping before then does
 * nothing. On API 22 and above the chooser is started for a result and given a PendingIntent aimed
 * at BroadcastInviteFriendsMenu. A local receiver for "intent_action_invite_friends_menu" records
 * the chosen channel in shareClient. onActivityResult uses shareClient to tell a cancelled chooser
 * from a completed pick. The receiver is registered in onActivityCreated and removed in
 * onDestroyView.
 */
package com.melmetor.fenbevio.ui.menu.invitefriends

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
import com.melmetor.fenbevio.databinding.FragmentMenuInviteFriendBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuInviteFriendFragment : BaseFragment() {

    private lateinit var binding: FragmentMenuInviteFriendBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same user data and share message.
     */
    private val viewModel: MenuInviteFriendViewModel by sharedViewModel()

    /**
     * An empty value means no channel has been reported since the last tap; each tap resets it,
     * the receiver sets it, and onActivityResult reads it.
     */
    private var shareClient = ""

    /**
     * ldUserData can emit more than once, for example after refreshUserData, so this flag keeps
     * the screen-shown event to one per fragment instance.
     */
    private var isFirstOpen = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuInviteFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getShareMessage()

        viewModel.ldUserData.observe(viewLifecycleOwner) { userData ->
            if (userData == null) {
                viewModel.refreshUserData()
                return@observe
            }
            // Both branches format the same discount with the country currency; only the text
            // template changes once the recruitment cap is reached.
            val tagines = if (userData.personalData.recruitmentInfo.recruitmentCapReached) {
                getString(R.string.menu_free_parking_capped).format(
                    StringUtils.formatPriceWithCurrencySymbol(userData.countryData.promoCodeDiscount, userData.countryData.countryCurrency)
                )
            } else {
                getString(R.string.sharing_value_prop_subtitle1).format(
                    StringUtils.formatPriceWithCurrencySymbol(userData.countryData.promoCodeDiscount, userData.countryData.countryCurrency)
                )
            }
            binding.tvInviteFriendSubtitle.text = tagines
            binding.tvUserReferralCode.text = userData.personalData.dynamicLink

            if (isFirstOpen) {
                if (userData.personalData.recruitmentInfo.recruitmentCapReached) {
                    FenbevioTrack.trackEvent("show_send_free_parking_cap_reached")
                } else {
                    FenbevioTrack.trackEvent("show_send_free_parking")
                }
                isFirstOpen = false
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbInviteFriend.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.ldShareMessage.observe(viewLifecycleOwner) { response ->
            binding.btnInviteFriend.setOnClickListener {
                shareClient = ""
                FenbevioTrack.trackEvent(
                    "friend_invite_initiated", bundleOf(
                        "invite_via" to "promo_list"
                    )
                )
                // If the details or the message are null, no share sheet opens, but the initiated
                // event has already been tracked.
                response.shareMessageDetails?.message?.let { message ->
                    composeShareMessage(message)
                }
            }
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        FenbevioTrack.setScreenName("free_parking", activity as Activity?)

        // With no context attached, nothing is registered, and the matching unregister in
        // onDestroyView is skipped in the same way.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(shareReceiver, IntentFilter("intent_action_invite_friends_menu"))
        }

        binding.btnClose.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }


    private fun composeShareMessage(message: String) {
        //prepare intent
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.free_parking))
        intent.type = "text/plain"

        //check android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            //prepare broadcast
            val broadcastIntent =
                Intent(
                    context, BroadcastInviteFriendsMenu::class.java
                ).apply { action = "com.melmetor.fenbevio.ui.menu.invitefriends.share" }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares;
            // FLAG_MUTABLE is added from S, where the mutability flag must be given, so the
            // chooser can fill in the picked component.
            val broadcast = PendingIntent.getBroadcast(
                context,
                0,
                broadcastIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Starting for a result makes onActivityResult fire when the chooser closes.
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.share),
                    broadcast.intentSender
                ),
                INVITE_FRIEND_MENU_REQUEST_CODE
            )
        } else
            startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cancel event is logged only if the receiver has not recorded a channel. Below API 22
        // the chooser is started without a result, so this never runs there.
        if (requestCode == INVITE_FRIEND_MENU_REQUEST_CODE && resultCode == android.app.Activity.RESULT_CANCELED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && shareClient.isEmpty()
        ) {
            FenbevioTrack.trackEvent(
                "cancel_invite_friend_on_channel_select",
                bundleOf(
                    "parking_count" to viewModel.parkingCount,
                    "invite_via" to "promo_list"
                )
            )
        }
    }


    /**
     * The receiver is removed before super so it cannot fire into a view that is being torn down.
     */
    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(shareReceiver)
        }
        super.onDestroyView()
    }

    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra becomes an empty string, which is logged as the literal "null"
            // channel and still counts as no pick in onActivityResult.
            shareClient = intent.getStringExtra("client_invite_friends_menu").orEmpty()
            FenbevioTrack.trackEvent(
                "finalize_friend_invite", bundleOf(
                    "parking_count" to viewModel.parkingCount,
                    "invite_via" to "promo_list",
                    "share_message_id" to viewModel.ldShareMessage.value?.shareMessageDetails?.messageId.toString(),
                    "channel" to shareClient.ifEmpty {"null"},

                    )
            )
        }
    }
}

/*
 * Action and extra-key names that BroadcastInviteFriendsReceipt uses for its local broadcast.
 */
@file:JvmName("BroadcastInviteFriendReceiptKt")

package com.melmetor.fenbevio.ui.receipt.fragments

const val CLIENT_INVITE_FRIENDS_RECEIPT = "client_invite_friends_receipt"

const val INTENT_ACTION_INVITE_FRIENDS_RECEIPT = "intent_action_invite_friends_receipt"

/*
 * Holds the action and extra key shared by the chooser receiver and whatever listens for its local
 * broadcast.
 */
@file:JvmName("BroadcastInviteFriendsMenuKt")

package com.melmetor.fenbevio.ui.menu.invitefriends

const val CLIENT_INVITE_FRIENDS_MENU = "client_invite_friends_menu"

const val INTENT_ACTION_INVITE_FRIENDS_MENU = "intent_action_invite_friends_menu"

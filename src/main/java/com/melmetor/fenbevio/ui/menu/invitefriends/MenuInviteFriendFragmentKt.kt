/*
 * Holds the request code that matches the share chooser's result.
 */
@file:JvmName("MenuInviteFriendFragmentKt")

package com.melmetor.fenbevio.ui.menu.invitefriends

const val INVITE_FRIEND_MENU_REQUEST_CODE = 453

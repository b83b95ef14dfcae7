/*
 * Request code linking the invite chooser's result to InviteFriendFragment.
 */
@file:JvmName("InviteFriendFragmentKt")

package com.melmetor.fenbevio.ui.receipt.fragments

const val INVITE_FRIEND_RECEIPT_REQUEST_CODE = 564

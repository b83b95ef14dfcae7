/*
 * Bottom-sheet activity that only supplies the invite-friend navigation graph through the base
 * class's getGraphId hook.
 */
package com.melmetor.fenbevio.ui.menu.invitefriends

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BottomSheetActivity

class MenuInviteFriendActivity : BottomSheetActivity() {
    override fun getGraphId(): Int = R.navigation.invite_friend_nav_graph
}

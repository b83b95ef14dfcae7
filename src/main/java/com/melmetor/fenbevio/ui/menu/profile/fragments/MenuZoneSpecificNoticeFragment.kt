/*
 * Declares a screen whose only member is the profile menu view model shared with the host
 * activity.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuZoneSpecificNoticeFragment : BaseFragment() {
    private val viewModel by sharedViewModel<ProfileMenuViewModel>()
}

/*
 * Shows the profile menu screen, inflated through view binding, and watches the user data held by
 * a Koin-provided ProfileMenuViewModel so that the screen logs the user out as soon as that data
 * is null.
 */
package com.melmetor.fenbevio.v2.ui.menu.profile

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityProfileMenuV2Binding
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileMenuV2Activity : BaseActivity() {
    private lateinit var binding: ActivityProfileMenuV2Binding
    private val viewModel: ProfileMenuViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileMenuV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // LiveData hands the observer its current value once the activity is started, so user data
        // that is already null at launch also leads to logout.
        viewModel.ldUserData.observe(this) {
            if (it == null) {
                MyPrint.e("Profile Menu: user is empty!!! -> logout", "STATE")
                performLogout()
            }
        }
    }
}

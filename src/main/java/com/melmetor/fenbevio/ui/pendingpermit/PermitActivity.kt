/*
 * Shows the subscription sales page: it tags the screen and logs its display for analytics, then
 * asks the view model for the pending permit of the user named in the launch intent.
 */
package com.melmetor.fenbevio.ui.pendingpermit

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityPermitBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermitActivity : BaseActivity() {

    private lateinit var binding: ActivityPermitBinding

    private val viewModel: PermitViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FenbevioTrack.setScreenName("subscription", this)
        FenbevioTrack.trackEvent("show_sell_subscription_page")

        // Without a user_hash extra no permit request is made and the page stays as inflated.
        intent.getStringExtra("user_hash")?.let { userHash ->
            viewModel.getPendingPermit(userHash)
        }
    }

}
